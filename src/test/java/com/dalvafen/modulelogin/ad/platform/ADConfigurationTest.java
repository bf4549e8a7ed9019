/*
 * Follows the exposure configuration from the cloud's ratio_ad answer, through ADManager, into
 * ADSetting and then into the platform singletons. Constructing an ADManager starts the request.
 * The test waits until AdBright's configuration appears, then checks expose platforms 2 and 13 and
 * each platform's ids. The second test shows that an answer whose ack is not "200", or that lacks
 * data, leaves the splash expose platform at -1 and the configuration not effective.
 */
package com.dalvafen.modulelogin.ad.platform;

import static com.seldalor.casacop.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.bravora.commonutils.cache.ADSetting;
import com.bravora.commonutils.cache.GlobalCache;
import com.dalvafen.modulelogin.ad.ADManager;
import com.dalvafen.modulelogin.ad.AdTestSupport;
import com.seldalor.casacop.cloud.CloudServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/** The exposure configuration from the cloud, through the ADManager that the app starts. */
@RunWith(RobolectricTestRunner.class)
public class ADConfigurationTest {
    /**
     * splashAd 2 and devNative 13 select the platforms. spid_gdt comes back among Adhub's extra
     * ids as gdt_spid#, while appid_tt and appname_tt come back among AdBright's as tt_aid# and
     * tt_name#.
     */
    private static final String CONFIGURATION = "{'ratio_ad': {'ack': '200', 'data': {'splashAd': 2, 'devNative': 13,"
            + " 'config': {'splashAd': {'appid': 'ah-app', 'appkey': 'ah-key', 'spid': 'ah-sp', 'spid_gdt': 'g-sp'},"
            + " 'devNative': {'appid': 'ab-app', 'nbid': 'ab-nb', 'appid_tt': 'tt-app', 'appname_tt': 'Casacop'}}}}}";

    private final Application mApp = RuntimeEnvironment.getApplication();
    private final ADSetting mSetting = GlobalCache.getADSetting();

    @Test
    public void configurationIsStoredAndReadBackByThePlatforms() throws Exception {
        CloudServer server = AdTestSupport.freshStart(CONFIGURATION);
        new ADManager(mApp);
        // Storing happens asynchronously, so the test polls on AdBright's slot 0 before reading
        // the expose values.
        waitFor(() -> mSetting.getConfiguration4("AdBright")[0] != null);
        assertEquals(2, mSetting.getExposePlatformOf("splash"));
        assertEquals(13, mSetting.getExposePlatformOf("native"));

        Adhub adhub = Adhub.instance();
        assertTrue(adhub.obtainSplash(mApp) != null);
        assertEquals("ah-app", adhub.getAppId());
        assertEquals("ah-key", adhub.getAppKey());
        assertEquals("ah-sp", adhub.getPlacementIdOfSplash());
        assertEquals(Map.of("gdt_spid#", "g-sp"), adhub.getExtraIds());
        AdBright adBright = AdBright.instance();
        assertTrue(adBright.obtainNative(mApp) != null);
        // AdBright is configured for native only here, so it has no splash placement.
        assertNull(adBright.obtainSplash(mApp));
        assertEquals("ab-app", adBright.getAppId());
        assertEquals(Map.of("tt_aid#", "tt-app", "tt_name#", "Casacop"), adBright.getExtraIds());

        // the configuration is effective now: no second request
        new ADManager(mApp);
        // A pause gives any unwanted second request time to reach the server, since waitFor cannot
        // wait for something that should not happen.
        Thread.sleep(200);
        // A single recorded request shows that the second ADManager did not fetch again.
        assertEquals(1, server.requests.size());
    }

    @Test
    public void anAnswerWithoutAck200OrDataStoresNothing() throws Exception {
        for (String answer : new String[]{"{'ratio_ad': {'ack': '500', 'data': {'splashAd': 2, 'devNative': 13}}}",
                "{'ratio_ad': {'ack': '200'}}"}) {
            // Each answer gets its own freshStart and server data.
            CloudServer server = AdTestSupport.freshStart(answer);
            new ADManager(mApp);
            waitFor(() -> server.requests.size() == 1);
            // After the request arrives, the pause lets processing of the answer finish before the
            // test checks that nothing was stored.
            Thread.sleep(200);
            assertEquals(-1, mSetting.getExposePlatformOf("splash"));
            assertTrue(!mSetting.isConfigurationEffective());
        }
    }
}
