/*
 * Checks ADFactory's rules for turning an exposure value into a splash or native placement. It
 * also covers the reuse of unloaded ads, how the factory's editor stores configuration in
 * ADSetting, and the daily and minimum-interval limits of the splash and native rules. Each test
 * starts from freshStart with empty cloud data and a signed-in user with one device, and uses a
 * plain activity as the context for factory calls. ADSetting is shared through GlobalCache, so
 * each rule test sets the show time and count it relies on.
 */
package com.dalvafen.modulelogin.ad.factory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.bravora.commonutils.cache.ADSetting;
import com.bravora.commonutils.cache.GlobalCache;
import com.dalvafen.bussiness.ad.IAD;
import com.dalvafen.bussiness.ad.ISplashAD;
import com.dalvafen.modulelogin.ad.AdTestSupport;
import com.dalvafen.modulelogin.ad.placement.nat.AdBrightNativeAD;
import com.dalvafen.modulelogin.ad.placement.nat.AdhubNativeAD;
import com.dalvafen.modulelogin.ad.placement.nat.GroMoreNativeAD;
import com.dalvafen.modulelogin.ad.placement.nat.TopOnNativeAD;
import com.dalvafen.modulelogin.ad.placement.splash.AdhubSplashAD;
import com.dalvafen.modulelogin.ad.placement.splash.JASplashAD;
import com.dalvafen.modulelogin.ad.placement.splash.KJSplashAD;
import com.dalvafen.modulelogin.ad.placement.splash.SigeSplashAD;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ADFactoryRulesTest {
    /**
     * One day in milliseconds (86,400,000), used to push a show time back into the previous day.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;
    private final Application mApp = RuntimeEnvironment.getApplication();
    private final ADSetting mSetting = GlobalCache.getADSetting();
    private Context mActivity;

    @Before
    public void setUp() throws Exception {
        AdTestSupport.freshStart("{}");
        AdTestSupport.signInWithDevices();
        // A plain Activity driven through setup serves as the context for every factory call.
        mActivity = Robolectric.buildActivity(android.app.Activity.class).setup().get();
    }

    private static void configureAll() {
        // Configures exposures 2, 3, 4 and 13 in one edit; in the later tests the ids ending in
        // -sp and -nb act as splash and native placements.
        ADFactory.edit().put(2, "ah", null, "ah-sp", "ah-nb", null).put(3, "to", "to-key", null, "to-nb", null)
                .put(4, "kj", null, "kj-sp", null, null).put(13, "ab", null, "ab-sp", "ab-nb", null).commit();
        // GroMore (14) gets its own commit because one edit keeps only four distinct platforms, as
        // configKeepsTheFirstPutOfAPlatformInFourSlots shows.
        ADFactory.edit().put(14, "gm", null, "gm-sp", "gm-nb", Map.of("tt_name#", "Casacop")).commit();
    }

    @Test
    public void exposureValuesGiveTheirPlatforms() {
        configureAll();
        // Exposure 0 yields JASplashAD even though nothing was put for 0.
        assertTrue(ADFactory.genSplash(mActivity, 0) instanceof JASplashAD);
        assertTrue(ADFactory.genSplash(mActivity, 2) instanceof AdhubSplashAD);
        assertTrue(ADFactory.genSplash(mActivity, 4) instanceof KJSplashAD);
        assertTrue(ADFactory.genNative(mActivity, 2) instanceof AdhubNativeAD);
        assertTrue(ADFactory.genNative(mActivity, 3) instanceof TopOnNativeAD);
        assertTrue(ADFactory.genNative(mActivity, 13) instanceof AdBrightNativeAD);
        assertTrue(ADFactory.genNative(mActivity, 14) instanceof GroMoreNativeAD);
        // Every other value up to 15, plus -1, gives null for both kinds. Values 1, 9 and 10 yield
        // placements only once ODM advert entries exist, as the next test shows.
        for (int expose : new int[]{1, 5, 6, 7, 8, 9, 10, 11, 12, 15, -1}) {
            assertNull(ADFactory.genSplash(mActivity, expose));
            assertNull(ADFactory.genNative(mActivity, expose));
        }
        // JASelf.instance() is expected to build a new object on every call.
        assertNotSame(com.dalvafen.modulelogin.ad.platform.JASelf.instance(),
                com.dalvafen.modulelogin.ad.platform.JASelf.instance());
    }

    @Test
    public void sigeAndAdMobComeFromTheirOdmEntries() {
        // The type 3 entry supplies the splash for exposure 1, and the type 8 entry is the only
        // native entry, serving exposures 9 and 10.
        AdTestSupport.setOdm("{'jaGeneral': {'advert': [{'type': 3, 'id': 'sg', 'enable': true, 'splash': 'sg-sp'},"
                + " {'type': 8, 'id': 'am', 'enable': true, 'nativeId': 'am-nb'}]}}");
        assertTrue(ADFactory.genSplash(mActivity, 1) instanceof SigeSplashAD);
        // getType reports the exposure value that was asked for, so the same entry gives types 9
        // and 10.
        assertEquals(9, ADFactory.genNative(mActivity, 9).getType());
        assertEquals(10, ADFactory.genNative(mActivity, 10).getType());
    }

    @Test
    public void anUnloadedAdIsReusedForTheSamePlatformOnly() {
        configureAll();
        ISplashAD splash = ADFactory.genSplash(mActivity, 2);
        // While the ad is not loaded, a second request for the same exposure returns the cached
        // object.
        assertSame(splash, ADFactory.genSplash(mActivity, 2));
        // A request for a different platform gets a new object rather than the cached one.
        assertNotSame(splash, ADFactory.genSplash(mActivity, 4));
        ISplashAD adhub = ADFactory.genSplash(mActivity, 2);
        // Once onCreate and show have made the placement loaded, the factory no longer hands it
        // out, and the next request for 2 builds a new one.
        adhub.onCreate(mActivity, null);
        adhub.show();
        assertTrue(adhub.isLoaded());
        assertNotSame(adhub, ADFactory.genSplash(mActivity, 2));
        IAD nat = ADFactory.genNative(mActivity, 13);
        // Native placements are cached per platform in the same way.
        assertSame(nat, ADFactory.genNative(mActivity, 13));
    }

    @Test
    public void configKeepsTheFirstPutOfAPlatformInFourSlots() {
        // Exposure 2 is put twice; the assertions show that the first put wins. GroMore, the fifth
        // distinct platform, is not stored, so its slot 0 stays null.
        ADFactory.edit().put(2, "first", null, "sp", null, null).put(2, "second", null, "sp", null, null)
                .put(3, "to", null, null, "nb", null).put(4, "kj", null, "sp", null, null)
                .put(13, "ab", null, "sp", null, null).put(14, "gm", null, "sp", null, null).commit();
        assertEquals("first", mSetting.getConfiguration4("Adhub")[0]);
        assertEquals("ab", mSetting.getConfiguration4("AdBright")[0]);
        assertNull(mSetting.getConfiguration4("GroMore")[0]);
        // A put with an ADTYPE takes effect without commit, because the expose platform is read
        // back at once.
        ADFactory.edit().put(2, ADFactory.ADTYPE.SPLASH);
        assertEquals(2, mSetting.getExposePlatformOf("splash"));
    }

    @Test
    public void splashRuleBlocks() {
        // With no recorded show time or count, and a signed-in user with devices, a splash is
        // allowed.
        assertFalse(SplashFactoryRule.noNeedToProductSplash());
        long now = System.currentTimeMillis();
        // A show 61 seconds ago clears the minimum interval, so 9 shows today still allow another,
        // while 10 reaches the daily cap.
        mSetting.putShowTimeOf("splash", now - 61_000);
        mSetting.putShownTimesOf("splash", 9);
        assertFalse(SplashFactoryRule.noNeedToProductSplash());
        mSetting.putShownTimesOf("splash", 10);
        assertTrue(SplashFactoryRule.noNeedToProductSplash());
        mSetting.putShownTimesOf("splash", 1);
        // A show 30 seconds ago is too recent, even with only one show counted.
        mSetting.putShowTimeOf("splash", now - 30_000);
        assertTrue(SplashFactoryRule.noNeedToProductSplash());
        // a new GMT day starts the count again
        mSetting.putShowTimeOf("splash", now - DAY);
        mSetting.putShownTimesOf("splash", 10);
        assertFalse(SplashFactoryRule.noNeedToProductSplash());
        assertEquals(0, mSetting.getShownTimesOf("splash"));
        assertEquals(0, mSetting.getShowTimeOf("splash"));

        // Clearing habit_cache drops the device list, and the splash rule then refuses.
        mApp.getSharedPreferences("habit_cache", Context.MODE_PRIVATE).edit().clear().commit();
        assertTrue(SplashFactoryRule.noNeedToProductSplash());
        AdTestSupport.signInWithDevices();
        // ad_enabled set to false in user_cache blocks both the splash and the native rule.
        mApp.getSharedPreferences("user_cache", Context.MODE_PRIVATE).edit().putBoolean("ad_enabled", false).commit();
        assertTrue(SplashFactoryRule.noNeedToProductSplash());
        assertTrue(NativeFactoryRule.noNeedToProductNative());
        mApp.getSharedPreferences("user_cache", Context.MODE_PRIVATE).edit().clear().commit();
        assertTrue(SplashFactoryRule.noNeedToProductSplash());
    }

    @Test
    public void nativeRuleBlocks() {
        long now = System.currentTimeMillis();
        // Native ads follow the same interval check with a cap of 4 a day: 3 shows allow another,
        // while 4 block.
        mSetting.putShowTimeOf("native", now - 61_000);
        mSetting.putShownTimesOf("native", 3);
        assertFalse(NativeFactoryRule.noNeedToProductNative());
        mSetting.putShownTimesOf("native", 4);
        assertTrue(NativeFactoryRule.noNeedToProductNative());
        mSetting.putShownTimesOf("native", 0);
        mSetting.putShowTimeOf("native", now - 30_000);
        assertTrue(NativeFactoryRule.noNeedToProductNative());
        // A day-old show time resets the native count to 0, as it does for splash.
        mSetting.putShowTimeOf("native", now - DAY);
        mSetting.putShownTimesOf("native", 4);
        assertFalse(NativeFactoryRule.noNeedToProductNative());
        assertEquals(0, mSetting.getShownTimesOf("native"));
    }
}
