package com.ixromex.zendeskmodel;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The support screens that are open, so that they can be finished together.
 */
public class ActivityCollector {
    public static List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    /** Returns whether the activity was collected. */
    public static boolean removeActivity(Activity activity) {
        return activities.remove(activity);
    }

    public static void finishAll() {
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
