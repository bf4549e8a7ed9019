/*
 * Robolectric tests of the splash ad in SplashActivity. launch restarts the local server and app
 * state through AdTestSupport, signs in with devices, registers one platform for the splash slot
 * and sets up the activity. assertMainStarted checks the hand-off, which must both start
 * MainActivity and finish the splash. The ADSetting cache is global, so a show recorded by one
 * launch affects the next launch in the same test.
 */
package com.dalvafen.modulelogin.activity;

import static com.seldalor.casacop.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.bravora.commonutils.cache.ADSetting;
import com.bravora.commonutils.cache.GlobalCache;
import com.bravora.modulemain.activity.MainActivity;
import com.dalvafen.modulelogin.R;
import com.dalvafen.modulelogin.ad.AdTestSupport;
import com.dalvafen.modulelogin.ad.factory.ADFactory;
import com.google.gson.JsonObject;
import com.seldalor.casacop.cloud.CloudServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** The splash ad, through the launcher that hosts it. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private final ADSetting mSetting = GlobalCache.getADSetting();
    private CloudServer mServer;

    private ActivityController<SplashActivity> launch(int platform) throws Exception {
        mServer = AdTestSupport.freshStart("{}");
        AdTestSupport.signInWithDevices();
        // The platform number is part of the placement id, so 2 gives "sp-2".
        ADFactory.edit().put(platform, ADFactory.ADTYPE.SPLASH).put(platform, "app", null, "sp-" + platform, null, null)
                .commit();
        return Robolectric.buildActivity(SplashActivity.class).setup();
    }

    private static void assertMainStarted(SplashActivity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    private void showsThenOpensMainAfterAPausedDismiss(int platform, int counted) throws Exception {
        ActivityController<SplashActivity> controller = launch(platform);
        SplashActivity activity = controller.get();
        // Platform 2 puts its ad in a different container from the others.
        ViewGroup container = activity.findViewById(platform == 2 ? R.id.ad_container : R.id.splash_container);
        assertEquals(1, container.getChildCount());
        assertEquals(counted, mSetting.getShownTimesOf("splash"));
        // A counted show also records a non-zero last show time, while an uncounted one leaves it
        // at zero.
        assertEquals(counted == 1, mSetting.getShowTimeOf("splash") > 0);

        // While paused, six seconds pass without the splash moving on. The hand-off to the main
        // screen happens only once the activity resumes.
        controller.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertNull(shadowOf(activity).getNextStartedActivity());
        controller.resume();
        assertMainStarted(activity);
    }

    @Test
    public void adhubSplashShowsIsCountedAndWaitsForResume() throws Exception {
        showsThenOpensMainAfterAPausedDismiss(2, 1);
    }

    @Test
    public void inHouseSplashShowsUncounted() throws Exception {
        showsThenOpensMainAfterAPausedDismiss(0, 0);
    }

    @Test
    public void secondLaunchWithinAMinuteGoesStraightToMain() throws Exception {
        // The first launch records a show, so a second splash within the minute skips its ad
        // layout and goes straight to the main screen.
        launch(2);
        SplashActivity second = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(second.findViewById(R.id.splash_container));
        assertMainStarted(second);
    }

    @Test
    public void adBrightWaitsForPermissions() throws Exception {
        String[] permissions = {"a", "b", "c"};
        SplashActivity denied = launch(13).get();
        // One denied entry in the results is enough to send the splash straight to the main
        // screen. When every entry is granted, the ad is attached once the looper idles and the
        // splash stays open.
        denied.onRequestPermissionsResult(1024, permissions, new int[]{0, PackageManager.PERMISSION_DENIED, 0});
        assertMainStarted(denied);

        SplashActivity granted = launch(13).get();
        ViewGroup container = granted.findViewById(R.id.splash_container);
        assertEquals(0, container.getChildCount());
        granted.onRequestPermissionsResult(1024, permissions, new int[]{0, 0, 0});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, container.getChildCount());
        assertFalse(granted.isFinishing());
        // counted once shown, so a second one within the minute is refused
        assertEquals(1, mSetting.getShownTimesOf("splash"));
        assertNull(ADFactory.genSplash(granted, 13));
    }

    @Test
    public void adhubAndGroMoreConsumeBack() throws Exception {
        for (int platform : new int[]{2, 14}) {
            // The last show time is cleared each round so that the second platform is not refused
            // because of the first one's show.
            mSetting.putShowTimeOf("splash", 0L);
            SplashActivity activity = launch(platform).get();
            KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
            // onKeyDown returning true means back was consumed, and the splash stays open.
            assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
            assertFalse(activity.isFinishing());
        }
    }

    @Test
    public void showAndDurationReachTheAdLog() throws Exception {
        ActivityController<SplashActivity> controller = launch(2);
        // Six seconds of looper time let the ad run out and hand off. The log is awaited only
        // after destroy, and one record is expected with show 1, position 0 and a non-negative
        // exDur.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertMainStarted(controller.get());
        controller.pause().stop().destroy();
        waitFor(() -> mServer.adLogs.size() == 1);
        JsonObject record = mServer.adLogs.get(0);
        assertEquals(1, record.get("show").getAsInt());
        assertEquals(0, record.get("position").getAsInt());
        assertTrue(record.get("exDur").getAsInt() >= 0);
    }
}
