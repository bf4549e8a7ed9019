/*
 * Checks the router's route tables. fill runs each of the five module tables' handle into one
 * HashMap from key strings to activity classes. The tests check the combined size, several keys
 * whose text differs from the class they map to, and that a class looked up by its key launches
 * under Robolectric.
 */
package com.chenenyu.router.apt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.chenenyu.router.template.RouteTable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class RouteTableTest {

    private static Map<String, Class<?>> fill() {
        Map<String, Class<?>> map = new HashMap<>();
        for (RouteTable table : new RouteTable[]{new AppRouteTable(), new ModuleDeviceRouteTable(), new ModuleLoginRouteTable(),
                new ModuleMainRouteTable(), new ModulePersonRouteTable()}) {
            table.handle(map);
        }
        return map;
    }

    @Test
    public void tablesFillTheMapAndOddKeysResolveAsWritten() {
        Map<String, Class<?>> map = fill();
        // A map's size counts distinct keys, so 172 is the number of distinct keys across all five
        // tables, and a key shared between tables counts once.
        assertEquals(172, map.size());
        // Each pair checks that a key resolves to the class given, even where the key's package or
        // simple name differs from that class's. Lookups use the key exactly as written.
        assertEquals(com.dalvafen.EseeNetProj.wxapi.WXEntryActivity.class,
                map.get("com.dalvafen.EseeNetProj.wxapi.WXEntryActivity"));
        assertEquals(com.dalvafen.modulelogin.activity.SplashActivity.class,
                map.get("com.dalvafen.modulelogin.activity.MySplashActivity"));
        assertEquals(com.chunhui.moduleperson.activity.information.PersonalInformationActivity.class,
                map.get("com.chunhui.moduleperson.activity.information.personInformationActivity"));
        assertEquals(com.chunhui.moduleperson.activity.help.DianJiangStoreActivity.class,
                map.get("com.chunhui.moduleperson.activity.help.TestWebViewCookiekActivity"));
        assertEquals(com.dalvafen.device.activity.wired.SearchWiredDeviceActivity.class,
                map.get("com.dalvafen.device.activity.discover.SearchWiredDeviceActivity"));
        assertEquals(com.bravora.modulemain.activity.backup.VideoBackupConfigActivity.class,
                map.get("com.bravora.modulemain.activity.VideoBackupConfigActivity"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aClassTakenFromItsKeyOpens() {
        // The map's values are typed Class<?>, so the cast is unchecked. setup runs the activity
        // to resumed, and it must not be finishing itself.
        Class<? extends Activity> target = (Class<? extends Activity>)
                fill().get("com.chunhui.moduleperson.activity.about.AboutActivity");
        Activity activity = Robolectric.buildActivity(target).setup().get();
        assertFalse(activity.isFinishing());
    }
}
