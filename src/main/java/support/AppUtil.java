package support;

import android.content.pm.PackageManager;
import android.text.Spannable;
import android.text.style.ForegroundColorSpan;

import java.util.concurrent.ThreadLocalRandom;

import app.common.core.support.util.AppUtils2;

/** Helpers of the splash prompts: install time, random numbers, coloured text. */
public class AppUtil {

    /** When the app was first installed (epoch ms), 0 when unknown. */
    public static long getInstallTime() {
        try {
            return AppUtils2.getApplication().getPackageManager()
                    .getPackageInfo(AppUtils2.getOwnPackageName(), 0).firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            return 0L;
        }
    }

    /** A random number in [min, max). */
    public static double randomDouble(double min, double max) {
        return ThreadLocalRandom.current().nextDouble(min, max);
    }

    /** A random number in [min, max], both included. */
    public static int randomInt(int min, int max) {
        return ThreadLocalRandom.current().nextInt(min, max + 1);
    }

    /** Colours the first occurrence of the part in the text (nothing when absent or empty). */
    public static void highlight(int color, Spannable text, String part) {
        int start = part.isEmpty() ? -1 : text.toString().indexOf(part);
        if (start >= 0) {
            text.setSpan(new ForegroundColorSpan(color), start, start + part.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
