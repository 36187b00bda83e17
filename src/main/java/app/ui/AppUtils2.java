/*
 * Static helpers for display formatting, width-based text cutting, clipboard copying, window
 * checks, day comparison and cached package details. formatDuration builds on splitMinutesSeconds,
 * and ellipsize on indexForWidth. Package name, version name and app name are read lazily through
 * AppContext into static fields; their getters share the class lock and retry the lookup on each
 * call while the cached value is empty.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.Window;

import androidx.annotation.NonNull;

import java.text.DecimalFormat;
import java.util.TimeZone;

public class AppUtils2 {
    /**
     * 秒数格式化成 分:秒
     */
    public static String formatDuration(long duration) {
        // Each part is padded to two digits: 125 seconds splits to [2, 5] and becomes "02:05";
        // minutes above 99 keep all their digits, so 6000 gives "100:00".
        long[] time = splitMinutesSeconds(duration);
        StringBuilder sb = new StringBuilder();
        // 分钟
        if (time[0] > 9) {
            sb.append(time[0]).append(":");
        } else {
            sb.append(0).append(time[0]).append(":");
        }

        if (time[1] > 9) {
            sb.append(time[1]);
        } else {
            sb.append(0).append(time[1]);
        }

        return sb.toString();
    }

    /**
     * Counts characters in U+4E00 to U+9FA5 as width 2 and all others as 1, and returns the index
     * of the first character that pushes the total past width: for "ab中" and width 3 the totals
     * are 1, 2, 4, so it returns 2. It returns 0 both when the whole text fits and when the first
     * character alone exceeds width.
     */
    public static int indexForWidth(String text, int width) {
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        int w = 0;
        int i = 0;
        for (i = 0; i < text.length(); i++) {
            String str = text.substring(i, i + 1);
            if (str.matches("[\u4e00-\u9fa5]")) {
                w += 2;
                if (w > width) {
                    return i;
                }
            } else {
                w += 1;
                if (w > width) {
                    return i;
                }
            }
        }
        return 0;
    }

    private static String packageName;

    public static synchronized String getPackageName4() {
        // Exceptions are swallowed, so packageName stays null while no Context is available.
        if (TextUtils.isEmpty(packageName) && AppContext.getContext() != null) {
            try {
                packageName = AppContext.getContext().getPackageName();
            } catch (Throwable e) {
            }
        }

        return packageName;
    }

    /**
     * 数字显示
     *
     * @param round1Or2 1:万， 2:w
     */
    public static String formatCount(int count, int round1Or2) {
        if (count < 0) {
            count = 0;
        }
        if (count < 10000) {
            return String.valueOf(count);
        }

        // Example: 123456 / 10000.0 = 12.3456, formatted with one decimal as "12.3" plus the
        // suffix; any round1Or2 other than 1 or 2 gives "0".
        float thousands = (float) (count / 10000.0);
        DecimalFormat fnum = new DecimalFormat("0.0");
        if (round1Or2 == 1) {
            return fnum.format(thousands) + "万";
        } else if (round1Or2 == 2) {
            return fnum.format(thousands) + "w";
        } else {
            return "0";
        }
    }

    @SuppressLint("ObsoleteSdkInt")
    public static void copyToClipboard(Context context, String content) {
        if (context == null) {
            return;
        }

        if (TextUtils.isEmpty(content)) {
            return;
        }
        try {
            // Above API 11 the ClipData clipboard is used, older versions fall back to the text
            // ClipboardManager; any failure is caught and the copy is silently skipped.
            if (Build.VERSION.SDK_INT > 11) {
                ClipboardManager c = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Lable", content);
                c.setPrimaryClip(clip);
            } else {
                android.text.ClipboardManager c = (android.text.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                c.setText(content);
            }
        } catch (Throwable t) {
            return;
        }
    }

    public static boolean hasWindowFeature(Window window, int featureId) {
        return window != null && window.hasFeature(featureId);
    }

    public static boolean hasWindowFlag(Window window, int flag) {
        // Requires every bit of flag to be set, not just one of them.
        return window != null && window.getAttributes() != null && (window.getAttributes().flags & flag) == flag;
    }


    private static String versionCode;
    private static String versionName;
    private static String appName;

    public static synchronized String getVersionName() {
        if (TextUtils.isEmpty(versionName)) {
            loadPackageInfo();
        }
        return versionName;
    }

    /**
     * Fills version code, version name and app name together from one PackageInfo lookup, so
     * either getter loads all three; a failure leaves the fields as they were.
     */
    private static void loadPackageInfo() {
        if (AppContext.getContext() == null) {
            return;
        }
        try {
            String packageName = getPackageName4();
            PackageManager packageManager = AppContext.getContext().getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
            versionCode = String.valueOf(packageInfo.versionCode);
            versionName = packageInfo.versionName;
            appName = packageInfo.applicationInfo.loadLabel(packageManager).toString();
        } catch (Throwable e) {
        }
    }

    public static synchronized String getAppName() {
        if (TextUtils.isEmpty(appName)) {
            loadPackageInfo();
        }
        return appName;
    }

    public static String ellipsize(String src, int width) {
        if (TextUtils.isEmpty(src)) {
            return "";
        }

        int index = indexForWidth(src, width);
        // Index 0 means no cut, so text whose first character already exceeds width is also
        // returned whole.
        if (index > 0) {
            return src.substring(0, index) + "...";
        }

        return src;
    }

    public static boolean isSameDay(long time1, long time2) {
        long delt = time2 - time1;
        // Times a full day or more apart can never share a calendar day, so only closer pairs need
        // the local day comparison.
        if (delt < 24 * 3600 * 1000L && delt > -24 * 3600 * 1000L) {
            return toEpochDay(time1) == toEpochDay(time2);
        }
        return false;
    }

    public static long toEpochDay(long time) {
        // Shifts the UTC millis by the default time zone's offset at that instant, then divides by
        // the milliseconds in a day to get a local day number.
        long millis = time + TimeZone.getDefault().getOffset(time);
        return millis / (24 * 3600 * 1000L);
    }

    /**
     * 秒数拆分为分钟和剩余秒数
     */
    @NonNull
    public static long[] splitMinutesSeconds(long duration) {
        long[] r = new long[2];
        r[0] = duration / 60; // 分钟
        r[1] = duration % 60; // 剩余秒数
        return r;
    }
}
