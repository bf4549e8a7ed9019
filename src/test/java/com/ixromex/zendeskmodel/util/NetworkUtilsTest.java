/*
 * Checks NetworkUtils.isConnectedOrConnecting under Robolectric through four states in sequence,
 * each building on the last: no permission, permission granted with Robolectric's default active
 * network, no active network, and a null context.
 */
package com.ixromex.zendeskmodel.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NetworkUtilsTest {

    @Test
    public void onlineOfflineAndWithoutPermission() {
        Application app = RuntimeEnvironment.getApplication();
        // Without ACCESS_NETWORK_STATE the answer is false, even though Robolectric's default
        // network is up.
        assertFalse(NetworkUtils.isConnectedOrConnecting(app));
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
        assertTrue(NetworkUtils.isConnectedOrConnecting(app));
        // Clearing the active network info is what turns the granted case back to false.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertFalse(NetworkUtils.isConnectedOrConnecting(app));
        assertFalse(NetworkUtils.isConnectedOrConnecting(null));
    }
}
