/*
 * Checks how Adhub falls back to the ODM advert list when the cloud data is empty. With an ODM
 * list set after freshStart, Adhub takes the entry of its own type. The second test shows that a
 * disabled entry yields no splash placement but is still taken as the platform's setting.
 * Replacing the ODM list afterwards does not change the result for the same singleton.
 */
package com.dalvafen.modulelogin.ad.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.dalvafen.modulelogin.ad.AdTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/** BaseADPlatform reads the ODM advert list when the cloud gave the platform nothing. */
@RunWith(RobolectricTestRunner.class)
public class ODMFallbackTest {
    private final Application mApp = RuntimeEnvironment.getApplication();

    @Test
    public void theEntryOfThePlatformsTypeIsUsed() throws Exception {
        AdTestSupport.freshStart("{}");
        // Adhub reads the type 4 entry, and the type 10 entry is ignored. Its id becomes the app
        // id, and id_gdt and nativeId_tt come back as gdt_aid# and tt_nbid#.
        AdTestSupport.setOdm("{'jaGeneral': {'advert': [{'type': 10, 'id': 'ab', 'enable': true, 'splash': 'ab-sp'},"
                + " {'type': 4, 'id': 'ah-odm', 'key': 'k', 'enable': true, 'splash': 'ah-sp', 'id_gdt': 'g1',"
                + " 'nativeId_tt': 't1'}]}}");
        Adhub adhub = Adhub.instance();
        assertNotNull(adhub.obtainSplash(mApp));
        assertEquals("ah-sp", adhub.getPlacementIdOfSplash());
        assertEquals("ah-odm", adhub.getAppId());
        assertEquals(Map.of("gdt_aid#", "g1", "tt_nbid#", "t1"), adhub.getExtraIds());
    }

    @Test
    public void aDisabledEntryGivesNoPlacementButStopsReloading() throws Exception {
        AdTestSupport.freshStart("{}");
        AdTestSupport.setOdm("{'jaGeneral': {'advert': [{'type': 4, 'id': 'ah-off', 'enable': false, 'splash': 'sp'}]}}");
        Adhub adhub = Adhub.instance();
        // The disabled entry gives no placement, yet its id is already taken as the app id.
        assertNull(adhub.obtainSplash(mApp));
        assertEquals("ah-off", adhub.getAppId());
        AdTestSupport.setOdm("{'jaGeneral': {'advert': [{'type': 4, 'id': 'ah-on', 'enable': true, 'splash': 'sp'}]}}");
        // The enabled list set now is not read, because this singleton has already taken its
        // entry.
        assertNull(adhub.obtainSplash(mApp));
    }
}
