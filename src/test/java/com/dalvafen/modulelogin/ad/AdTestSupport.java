/*
 * Resets the ad module between tests by reflection and seeds the shared state the ad code reads:
 * the ODM configuration, the cloud server data, a signed-in user and a device list in preferences.
 * Tests call freshStart first and then signInWithDevices or setOdm as the case needs. setOdm comes
 * after freshStart because freshStart reloads the ODM manager from the application.
 */
package com.dalvafen.modulelogin.ad;

import android.app.Application;
import android.content.Context;

import com.bravora.commonutils.cache.UserCache;
import com.bravora.commonutils.odm.JAODMManager;
import com.bravora.commonutils.utils.JAGson;
import com.dalvafen.modulelogin.ad.factory.ADFactory;
import com.dalvafen.modulelogin.ad.platform.AdBright;
import com.dalvafen.modulelogin.ad.platform.AdMob;
import com.dalvafen.modulelogin.ad.platform.Adhub;
import com.dalvafen.modulelogin.ad.platform.GroMore;
import com.dalvafen.modulelogin.ad.platform.Kaijia;
import com.dalvafen.modulelogin.ad.platform.Sige;
import com.dalvafen.modulelogin.ad.platform.TopOn;
import com.seldalor.casacop.R;
import com.seldalor.casacop.cloud.CloudServer;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/** Test helper: a fresh ad module state (a test is a new process for the app) and a signed-in user with devices. */
public final class AdTestSupport {
    private AdTestSupport() {
    }

    /** Forgets the platforms' process-wide singletons and ADFactory's cached ads; starts the cloud stand-in. */
    public static CloudServer freshStart(String cloudData) throws Exception {
        // Only these classes are reset; a platform class not listed keeps its static state from
        // one test to the next.
        for (Class<?> c : new Class<?>[]{Adhub.class, AdBright.class, GroMore.class, Kaijia.class, TopOn.class,
                Sige.class, AdMob.class, ADFactory.class}) {
            for (Field field : c.getDeclaredFields()) {
                // Final statics are skipped because reflection cannot reassign a static final
                // field. Every non-final static in these classes must be a reference type, since
                // set(null, null) throws on a primitive field.
                if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())) {
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
        }
        Application app = RuntimeEnvironment.getApplication();
        JAODMManager.load(app);
        CloudServer server = CloudServer.start(app.getString(R.string.cloud_server_url));
        server.setData(cloudData);
        return server;
    }

    public static void signInWithDevices() {
        UserCache.getInstance().setUserName("alice");
        // Writes a one-device JSON list under device_list in habit_cache; commit() is synchronous,
        // so the value is stored before the method returns.
        RuntimeEnvironment.getApplication().getSharedPreferences("habit_cache", Context.MODE_PRIVATE).edit()
                .putString("device_list", "[{\"id\":\"dev1\"}]").commit();
    }

    public static void setOdm(String json) {
        // Replaces the manager's singleton with one parsed by Gson, so fields absent from the JSON
        // keep Gson's defaults.
        JAODMManager.mJAODMManager = JAGson.getInstance().fromJson(json, JAODMManager.class);
    }
}
