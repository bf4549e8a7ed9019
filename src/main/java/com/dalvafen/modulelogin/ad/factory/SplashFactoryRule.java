/*
 * Gates splash ad creation and counts the splash ads shown, in parallel with NativeFactoryRule but
 * with more preconditions and a higher limit. Creation is refused when there is no user name, when
 * ads are disabled, or when the device list cache is empty. After that, the time rules refuse it
 * at ten or more shows on the same day as the last recorded show, or when that show was at most
 * one minute ago. Counts are kept in GlobalCache on Android 10 and later, and in LoadNum/num.txt
 * otherwise.
 */
package com.dalvafen.modulelogin.ad.factory;

import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import com.dalvafen.bussiness.ad.ISplashAD;
import com.dalvafen.modulelogin.ad.factory.ADFactory.ADTYPE;
import com.bravora.commonutils.cache.GlobalCache;
import com.bravora.commonutils.cache.HabitCache;
import com.bravora.commonutils.cache.UserCache;
import com.bravora.commonutils.utils.DateUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;

public class SplashFactoryRule {

    protected static boolean noNeedToProductSplash() {
        UserCache userCache = UserCache.getInstance();

        // These three checks come before the time rules, so a refused user never triggers the
        // count reset below.
        if (TextUtils.isEmpty(userCache.getUserName())) {
            return true;
        }

        if (!userCache.isAdEnabled()) {
            return true;
        }
        String deviceListCache = HabitCache.getDeviceListCache();
        if (TextUtils.isEmpty(deviceListCache)) {
            return true;
        }

        // A stored time of 0 means nothing has been recorded since the last reset; the count is
        // reset again and the splash is allowed.
        long timeMills = GlobalCache.getADSetting().getShowTimeOf(ADTYPE.SPLASH.getName());
        if (timeMills == 0) {
            updateTimesOfSplashShown(0);
            return false;
        }

        final long time = System.currentTimeMillis();

        // 同一天广告展示10次
        if (DateUtil.isTheSameDay(timeMills, time, "GMT")) {
            //间隔1分钟
            long intervalTime = time - timeMills;
            // Example: nine shows with the last one two minutes ago is allowed. Nine shows with
            // the last one 30 seconds ago, or ten shows at any interval, is refused. This limit
            // uses >= 10, whereas the native rule uses > 3.
            if (getTimesOfSplashShown() >= 10) {
                return true;
            } else if (intervalTime >= 0 && intervalTime <= 1*60*1000) {
                return true;
            }
        } else {
            // A show on an earlier day resets the count and sets the stored time to 0, so the
            // splash is allowed now.
            updateTimesOfSplashShown(0);
        }

        return false;
    }

    public static void performASplashShown(ISplashAD splashAD) {
        if (null != splashAD) {
            // Only loaded ads are counted; the call updates the show time read by the interval
            // check and adds one to the count.
            if (splashAD.isLoaded()) {
                updateTimesOfSplashShown(null);
            }

        }
    }

    private static int getTimesOfSplashShown() {
        final int size;
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.Q) {
            size = GlobalCache.getADSetting().getShownTimesOf(ADTYPE.SPLASH.getName());
        } else {
            // Shares the LoadNum directory with the native rule but uses its own file, so the two
            // counts never mix.
            String str = readFiles("num.txt");
            if (TextUtils.isEmpty(str)) {
                writeFiles("0","num.txt");
                size = 0;
            } else {
                size = Integer.parseInt(str);
            }
        }
        return size;
    }

    private static void updateTimesOfSplashShown(Integer numBersOfTimes) {
        // null adds one show to the count and updates the time; 0 resets both. Any other value
        // would be stored as the count as given.
        if (null == numBersOfTimes) {
            GlobalCache.getADSetting().putShowTimeOf(ADTYPE.SPLASH.getName(), null);
            numBersOfTimes = getTimesOfSplashShown() + 1;
        } else if (numBersOfTimes == 0) {
            GlobalCache.getADSetting().putShowTimeOf(ADTYPE.SPLASH.getName(), 0L);

        }

        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.Q) {
            GlobalCache.getADSetting().putShownTimesOf(ADTYPE.SPLASH.getName(), numBersOfTimes);
        } else {
            writeFiles(""+numBersOfTimes,"num.txt");
        }
    }

    private static File getNumFile(String fileName) {
        final String sdPath = Environment.getExternalStorageDirectory().getAbsolutePath();

        final File dir = new File(sdPath, "LoadNum");
        if (!dir.exists()) {
            dir.mkdirs();
        }

        return new File(dir, fileName);
    }

    private static String readFiles(String fileName) {
        String str = null;
        try {
            File numFile = getNumFile(fileName);
            final FileInputStream in = new FileInputStream(numFile);
            final BufferedReader reader = new BufferedReader(new InputStreamReader(in));
            // Only the first line is read, and any failure, such as a missing file, returns null.
            str = reader.readLine();
            in.close();
            reader.close();

        } catch (Exception e) {
            // Ignore
        }
        return str;
    }

    private static void writeFiles(String str, String fileName) {
        try {
            final File numFile = getNumFile(fileName);
            // Replaces the whole file with the count's text; errors are swallowed, leaving the
            // previous value or no file.
            FileOutputStream out = new FileOutputStream(numFile);
            byte[] buff = str.getBytes();
            out.write(buff);
            out.close();
        } catch (Exception e) {
            // Ignore
        }
    }
}
