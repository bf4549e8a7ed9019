/*
 * Robolectric tests of the native ad on the main screen. configure resets the app and local server
 * through AdTestSupport.freshStart, zeroes the last native show time and registers one platform
 * for the native slot in ADFactory. launch sets up MainActivity and drains the main looper before
 * anything is checked. The ADSetting cache is global, so show counts and times carry from one
 * launch to the next within a test, and they are set explicitly where a case depends on them.
 */
package com.bravora.modulemain.activity;

import static com.seldalor.casacop.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bravora.commonutils.cache.ADSetting;
import com.bravora.commonutils.cache.GlobalCache;
import com.dalvafen.bussiness.ad.IAD;
import com.dalvafen.modulelogin.ad.AdTestSupport;
import com.dalvafen.modulelogin.ad.factory.ADFactory;
import com.google.gson.JsonObject;
import com.seldalor.casacop.cloud.CloudServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** The native ad, through the main screen that hosts it. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;
    private final ADSetting mSetting = GlobalCache.getADSetting();
    private CloudServer mServer;

    /**
     * The platform number is both the registry key and part of the placement id, so 13 gives
     * "nb-13". The returned server is kept so tests can read its ad logs.
     */
    private void configure(int platform) throws Exception {
        mServer = AdTestSupport.freshStart("{}");
        mSetting.putShowTimeOf("native", 0L);
        ADFactory.edit().put(platform, ADFactory.ADTYPE.NATIVE)
                .put(platform, "app", "key", null, "nb-" + platform, Map.of("gdt_nbid#", "gdt-nb")).commit();
    }

    /** The ad view shown in the screen's content, or null. */
    private static View shownAd(MainActivity activity) {
        // Assumes the content root's first child is a ViewGroup whose first child, if there is
        // one, is the ad.
        ViewGroup content = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        return content.getChildCount() == 0 ? null : content.getChildAt(0);
    }

    private static MainActivity launch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling the main looper runs queued callbacks, so an ad attached asynchronously is in
        // place when launch returns.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Depth-first search for the first TextView whose text equals the given string. Returns null
     * if there is none.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void eachNativePlacementIsShownAndCounted() throws Exception {
        for (int platform : new int[]{2, 3, 13, 14}) {
            configure(platform);
            // The count is reset for each platform, so each pass expects exactly one show.
            mSetting.putShownTimesOf("native", 0);
            assertTrue("platform " + platform, shownAd(launch()) != null);
            assertEquals(1, mSetting.getShownTimesOf("native"));
        }
    }

    @Test
    public void theRuleLimitsShowsThroughTheScreen() throws Exception {
        configure(13);
        assertTrue(shownAd(launch()) != null);
        assertEquals(null, shownAd(launch()));
        // Backdating the last show by 61 seconds lets one more show through each time, bringing
        // the count to 4. After that the same backdating is refused, and only a full day's gap
        // allows a show again.
        for (int shows = 2; shows <= 4; shows++) {
            mSetting.putShowTimeOf("native", System.currentTimeMillis() - 61_000);
            assertTrue(shownAd(launch()) != null);
        }
        assertEquals(4, mSetting.getShownTimesOf("native"));
        mSetting.putShowTimeOf("native", System.currentTimeMillis() - 61_000);
        assertEquals(null, shownAd(launch()));
        mSetting.putShowTimeOf("native", System.currentTimeMillis() - DAY);
        assertTrue(shownAd(launch()) != null);
    }

    @Test
    public void aClickIsLoggedWithDurationAndSource() throws Exception {
        configure(13);
        View ad = shownAd(launch());
        // The show record is awaited first, so the click becomes the second log entry, at index 1.
        waitFor(() -> mServer.adLogs.size() == 1);
        ((ViewGroup) ad).getChildAt(0).performClick();
        waitFor(() -> mServer.adLogs.size() == 2);
        JsonObject click = mServer.adLogs.get(1);
        assertEquals(1, click.get("click").getAsInt());
        // For platform 13 the test expects adSource 8 and an exDur field in the click record.
        assertEquals(8, click.get("adSource").getAsInt());
        assertTrue(click.has("exDur"));
    }

    @Test
    public void aCloseOrDislikeRemovesTheAd() throws Exception {
        for (int platform : new int[]{3, 13, 14}) {
            configure(platform);
            MainActivity activity = launch();
            // The close or dislike control is found by its visible text "X", and after the click
            // the content must be empty again.
            find(shownAd(activity), "X").performClick();
            assertEquals("platform " + platform, null, shownAd(activity));
        }
    }

    @Test
    public void noSecondRequestWhileOneIsOut() throws Exception {
        for (int platform : new int[]{13, 14}) {
            configure(platform);
            // A bare Activity is used so that only this ad object issues loads, not the main
            // screen.
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            IAD ad = ADFactory.genNative(activity, platform);
            int[] shows = {0};
            ad.onCreate(activity, null);
            ad.setADListener(new com.dalvafen.bussiness.ad.IADListener() {
                public void onAdReady() {
                }

                public void onAdShow(boolean isNative) {
                }

                public void onAdShow(boolean isNative, View view) {
                    shows[0]++;
                }

                public void onAdFailed(boolean isNative, String error) {
                }

                public void onAdClick(String params) {
                }

                public void onAdDismissed() {
                }
            });
            // Two loads before the looper runs must yield a single show callback, so the second
            // load is expected to be ignored while the first is pending.
            ad.load();
            ad.load();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(1, shows[0]);
        }
    }
}
