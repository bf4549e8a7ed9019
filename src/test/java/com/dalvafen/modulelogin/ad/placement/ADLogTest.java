/*
 * Checks that an Adhub native placement reports to the cloud ad log. A load with an empty native
 * placement id gives one failure record, and a working one gives a show record and then a click
 * record with the same adId. start configures exposure 2, builds the native ad on the Adhub
 * singleton, and runs onCreate, load and show in that order. Its listener keeps the view passed to
 * onAdShow so the click test can press it. Log records arrive asynchronously, so assertions wait
 * on the server's record count.
 */
package com.dalvafen.modulelogin.ad.placement;

import static com.seldalor.casacop.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import com.dalvafen.bussiness.ad.IADListener;
import com.dalvafen.modulelogin.ad.AdTestSupport;
import com.dalvafen.modulelogin.ad.factory.ADFactory;
import com.dalvafen.modulelogin.ad.placement.nat.AdhubNativeAD;
import com.dalvafen.modulelogin.ad.platform.Adhub;
import com.google.gson.JsonObject;
import com.seldalor.casacop.cloud.CloudServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A placement's failure, show and click reach the cloud's ad log. */
@RunWith(RobolectricTestRunner.class)
public class ADLogTest {
    private final Application mApp = RuntimeEnvironment.getApplication();
    /**
     * Set only by the onAdShow overload that carries a view; it stays null if only the other
     * overload is called.
     */
    private View mShown;

    private AdhubNativeAD start(String nativePlacement) {
        ADFactory.edit().put(2, "ah", null, "ah-sp", nativePlacement, null).commit();
        Adhub.instance().obtainSplash(mApp);
        AdhubNativeAD ad = new AdhubNativeAD(mApp, Adhub.instance());
        ad.setADListener(new IADListener() {
            public void onAdReady() {
            }

            public void onAdShow(boolean isNative) {
            }

            public void onAdShow(boolean isNative, View view) {
                mShown = view;
            }

            public void onAdFailed(boolean isNative, String error) {
            }

            public void onAdClick(String params) {
            }

            public void onAdDismissed() {
            }
        });
        // onCreate, load and show run in this order; the click test needs show to deliver the view
        // through the listener.
        ad.onCreate(mApp, null);
        ad.load();
        ad.show();
        return ad;
    }

    @Test
    public void failureIsLogged() throws Exception {
        CloudServer server = AdTestSupport.freshStart("{}");
        // An empty native placement id makes the load fail, which should produce exactly one log
        // record.
        start("");
        waitFor(() -> server.adLogs.size() == 1);
        JsonObject record = server.adLogs.get(0);
        // The failure record is expected to carry error "1" as a string, position 2, type 4 and an
        // adId.
        assertEquals("1", record.get("error").getAsString());
        assertEquals(2, record.get("position").getAsInt());
        assertEquals(4, record.get("type").getAsInt());
        assertTrue(record.has("adId"));
    }

    @Test
    public void showAndClickAreLogged() throws Exception {
        CloudServer server = AdTestSupport.freshStart("{}");
        start("ah-nb");
        waitFor(() -> server.adLogs.size() == 1);
        JsonObject show = server.adLogs.get(0);
        assertEquals(1, show.get("show").getAsInt());
        // The show record carries no click field; a click gets a record of its own.
        assertTrue(!show.has("click"));
        mShown.performClick();
        waitFor(() -> server.adLogs.size() == 2);
        JsonObject click = server.adLogs.get(1);
        assertEquals(1, click.get("click").getAsInt());
        // Click and show share one adId, which ties the two records together; exDur only has to be
        // non-negative.
        assertEquals(show.get("adId"), click.get("adId"));
        assertTrue(click.get("exDur").getAsInt() >= 0);
    }
}
