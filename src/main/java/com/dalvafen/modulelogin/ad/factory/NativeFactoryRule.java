/*
 * Decides whether a new native ad may be created and counts the native ads shown. Creation is
 * blocked when ads are disabled for the user. It is also blocked when more than three shows were
 * counted on the same day as the last recorded show, or when that show was at most one minute ago.
 * A new day resets the count. The count lives in GlobalCache on Android 10 (Q) and later, and in
 * LoadNum/native_num.txt on external storage before that.
 */
package com.dalvafen.modulelogin.ad.factory;

import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import com.dalvafen.bussiness.ad.IAD;
import com.dalvafen.modulelogin.ad.factory.ADFactory.ADTYPE;
import com.bravora.commonutils.cache.GlobalCache;
import com.bravora.commonutils.cache.UserCache;
import com.bravora.commonutils.utils.DateUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;

public class NativeFactoryRule {

    protected static boolean noNeedToProductNative() {
        if (!UserCache.getInstance().isAdEnabled()) {
            return true;
        }

        // A stored time of 0 means no show has been recorded or the count was reset; the method
        // resets again and allows the ad.
        long timeMills = GlobalCache.getADSetting().getShowTimeOf(ADTYPE.NATIVE.getName());
        if (timeMills == 0) {
            updateTimesOfNativeShown(0);
            return false;
        }
        final long now = System.currentTimeMillis();

        // 同一天展示超过3次则不再展示
        if (DateUtil.isTheSameDay(timeMills, now, "GMT")) {
            //间隔1分钟
            long intervalTime = now - timeMills;
            // Example: with three shows counted and the last one 90 seconds ago, both checks pass.
            // At a count of 4, or with the last show 30 seconds ago, creation is refused. A
            // negative interval is not blocked by the interval check.
            if (getTimesOfNativeShown() > 3) {
                return true;
            } else if (intervalTime >= 0 && intervalTime <= 1*60*1000) {
                return true;
            }
        } else {
            // Resetting also sets the stored time to 0, so the next call takes the timeMills == 0
            // branch above.
            updateTimesOfNativeShown(0);
        }

        return false;
    }

    public static void performNativeShown(IAD nativeAD) {
        if (null != nativeAD) {
            // Only loaded ads count. The call records a show time, which the interval and same-day
            // checks read back, and adds one to the count.
            if (nativeAD.isLoaded()) {
                updateTimesOfNativeShown(null);
            }

        }
    }

    private static int getTimesOfNativeShown() {
        final int size;
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.Q) {
            size = GlobalCache.getADSetting().getShownTimesOf(ADTYPE.NATIVE.getName());
        } else {
            // A missing or unreadable file comes back null from readFiles and is treated as 0,
            // with "0" written for next time.
            String str = readFiles("native_num.txt");
            if (TextUtils.isEmpty(str)) {
                writeFiles("0","native_num.txt");
                size = 0;
            } else {
                size = Integer.parseInt(str);
            }
        }
        return size;
    }

    private static void updateTimesOfNativeShown(Integer numBersOfTimes) {
        // null means one more show: the time is updated and the count becomes the current count
        // plus 1. A value of 0 resets both time and count, and any other value is stored as the
        // count unchanged.
        if (null == numBersOfTimes) {
            GlobalCache.getADSetting().putShowTimeOf(ADTYPE.NATIVE.getName(), null);
            numBersOfTimes = getTimesOfNativeShown() + 1;
        } else if (numBersOfTimes == 0) {
            GlobalCache.getADSetting().putShowTimeOf(ADTYPE.NATIVE.getName(), 0L);

        }

        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.Q) {
            GlobalCache.getADSetting().putShownTimesOf(ADTYPE.NATIVE.getName(), numBersOfTimes);
        } else {
            writeFiles(""+numBersOfTimes,"native_num.txt");
        }
    }

    private static File getNumFile(String fileName) {
        // The directory is created on demand. If that fails, opening the file in readFiles or
        // writeFiles throws, and the exception is swallowed there.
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
            // Only the first line is read, and any exception leaves the result null.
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
            // Overwrites the file with the count as decimal text. Failures are ignored, so the
            // count simply does not persist.
            FileOutputStream out = new FileOutputStream(numFile);
            byte[] buff = str.getBytes();
            out.write(buff);
            out.close();
        } catch (Exception e) {
            // Ignore
        }
    }

}
