/*
 * Starts the app in two stages. startCloud reads cloud_server_url from strings.xml and the data
 * set, and starts CloudServer before any app code runs. start seeds the user and device caches
 * from the data's app_state, waits for the ad settings, builds the launch intent and passes it to
 * show up to three times. show renders one screen, prints its view tree, saves a PNG and returns
 * the intent of the next screen, so the chain stops at the first screen that opens nothing.
 */
package com.seldalor.casacop;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bravora.commonutils.cache.GlobalCache;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.seldalor.casacop.cloud.CloudServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The start (README): runs the app under Robolectric, its host here. Starts the cloud stand-in with the data set
 * start-data.json (and signs its user in on this device), launches -Dactivity (default: the launcher) with each
 * -Dextra.KEY=VALUE as a string extra, prints the view tree and writes target/screenshots/NAME.png; then follows
 * the screens it opens. Not a test: surefire runs it only when named with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    /**
     * The raw data set text, read once in startCloud and parsed again in start for its app_state.
     */
    private static String sData;

    /** Before the app starts, since it asks the cloud for its ad configuration as it starts. */
    @BeforeClass
    public static void startCloud() throws Exception {
        String strings = new String(Files.readAllBytes(Paths.get("src/main/res/values/strings.xml")), UTF_8);
        // Captures the element text up to the first <. The assertion fails the run if strings.xml
        // has no such entry.
        Matcher url = Pattern.compile("name=\"cloud_server_url\"[^>]*>([^<]+)<").matcher(strings);
        assertTrue(url.find());
        sData = new String(Files.readAllBytes(Paths.get("src/test/resources/start-data.json")), UTF_8);
        CloudServer.start(url.group(1)).setData(sData);
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the installer grants the normal permissions that the manifest asks for
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
        // app_state holds user_name and device_list as strings, which are written into the two
        // preference files the app reads.
        JsonObject state = JsonParser.parseString(sData).getAsJsonObject().getAsJsonObject("app_state");
        // commit writes synchronously, so the values exist before the first screen reads them.
        app.getSharedPreferences("user_cache", Context.MODE_PRIVATE).edit()
                .putString("user_name", state.get("user_name").getAsString()).commit();
        app.getSharedPreferences("habit_cache", Context.MODE_PRIVATE).edit()
                .putString("device_list", state.get("device_list").getAsString()).commit();
        // Blocks until the app's ad settings from the cloud are in effect. waitFor fails after ten
        // seconds.
        Waits.waitFor(GlobalCache.getADSetting()::isConfigurationEffective);

        Intent intent = new Intent(app, Class.forName(
                System.getProperty("activity", "com.dalvafen.modulelogin.activity.SplashActivity")));
        for (Map.Entry<Object, Object> e : System.getProperties().entrySet()) {
            String key = e.getKey().toString();
            // For example, -Dextra.user=bob adds the extra user=bob, because substring(6) drops
            // the six-character prefix "extra.".
            if (key.startsWith("extra.")) {
                intent.putExtra(key.substring(6), e.getValue().toString());
            }
        }
        // Follows at most three screens, and stops earlier when a screen opens nothing.
        for (int i = 0; intent != null && i < 3; i++) {
            intent = show(intent);
        }
    }

    /** Shows the screen and returns the intent of the next screen it opens, if any. */
    @SuppressWarnings("unchecked")
    private static Intent show(Intent intent) throws Exception {
        Class<? extends Activity> target = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // visible attaches the window, so the decor view is printed and drawn as it would appear
        // on screen.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(target, intent).setup().visible();
        Activity activity = controller.get();
        // Runs the tasks posted during start-up, so any screen or permission request started then
        // is recorded.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // a permission request is answered as a user who taps Allow does
        while (next != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction())) {
            ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
            // Granting at the application level makes later permission checks pass as well as
            // answering this request.
            shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
            // all PERMISSION_GRANTED (0)
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                    new int[request.requestedPermissions.length]);
            shadowOf(Looper.getMainLooper()).idle();
            // After the answer, the activity may ask again or start the next screen, so the loop
            // checks again.
            next = shadowOf(activity).getNextStartedActivity();
        }
        View decor = activity.getWindow().getDecorView();
        System.out.println("== " + target.getName());
        print(decor, "");
        // Every screenshot is 480 by 800 pixels.
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        draw(decor, canvas, 480, 800);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("dialog:");
            print(dialog.getWindow().getDecorView(), "  ");
            // Centres the 300 by 200 dialog on the screen: (480 − 300) / 2 = 90 across and (800 −
            // 200) / 2 = 300 down.
            canvas.translate(90, 300);
            draw(dialog.getWindow().getDecorView(), canvas, 300, 200);
        }
        // Named after the activity's simple name, so a screen shown twice overwrites its earlier
        // image.
        File file = new File("target/screenshots", target.getSimpleName() + ".png");
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
        // Ten seconds of looper time let delayed steps run, such as a timed move to the next
        // screen, so such a screen is still followed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // An intent found before the wait, for example one started right after a permission
        // answer, takes precedence.
        if (next == null) {
            next = shadowOf(activity).getNextStartedActivity();
        }
        if (activity.isFinishing()) {
            // A finishing activity is taken through the rest of its lifecycle before the next
            // screen is built.
            controller.pause().stop().destroy();
        }
        return next;
    }

    private static void draw(View view, Canvas canvas, int width, int height) {
        // Exact measure specs force the view to the given size whatever its layout parameters ask
        // for.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        view.draw(canvas);
    }

    private static void print(View view, String indent) {
        // Views without an id get no # suffix.
        String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        // Prints one line per view, for example a TextView line ending in #tv_title "Hello",
        // indented two spaces per level.
        System.out.println(indent + view.getClass().getName() + (id.isEmpty() ? "" : " #" + id) + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
