/*
 * Formats dates through a cache of SimpleDateFormat instances keyed by pattern, and also holds
 * small int checks and a string merge helper. format takes the class lock and then calls
 * getFormat, which returns the cached formatter or builds one for the default locale and stores
 * it. The shared static map and the formatters in it are only reached through format, so they are
 * only touched while that lock is held.
 */
package app.ui;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.core.util.ObjectsCompat;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class DateFormatHelper {
    public static final DateFormatHelper INSTANCE = new DateFormatHelper();

    /**
     * Holds one formatter per pattern string for the life of the process; no code removes entries.
     */
    private static Map<String, SimpleDateFormat> formatCache = new HashMap();

    private DateFormatHelper() {
    }

    /**
     * Both blocks lock the same class object, so the inner one re-enters a monitor already held.
     * SimpleDateFormat keeps mutable state, so a cached instance must not format on two threads at
     * once.
     */
    public static String format(Date date, String format) {
        String result;
        Class<DateFormatHelper> cls = DateFormatHelper.class;
        synchronized (cls) {
            synchronized (cls) {
                result = getFormat(format).format(date);
            }
        }
        return result;
    }

    /**
     * A failed lookup is logged and falls through to building a new formatter; a failed put is
     * logged and the new formatter is still returned, just uncached.
     */
    private static SimpleDateFormat getFormat(String str) {
        try {
            if (formatCache.containsKey(str)) {
                return formatCache.get(str);
            }
        } catch (Exception e) {
            Log.e(EncodedStrings.decode(""), e.getMessage());
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(str, Locale.getDefault());
        try {
            formatCache.put(str, simpleDateFormat);
        } catch (Exception e2) {
            Log.e(EncodedStrings.decode(""), e2.getMessage());
        }
        return simpleDateFormat;
    }

    /**
     * For example, 5 gives true and 4 gives false; negative odd values also give true, since their
     * low bit is set in two's complement.
     */
    public final boolean hasLowBit(int i) {
        return (i & 1) == 1;
    }

    public final boolean isTypeOne(int i) {
        return i == 1;
    }

    public final boolean isTypeTwo(int i) {
        return i == 2;
    }

    @NotNull
    public final String mergeWithSeparator(@Nullable String str, @Nullable String str2) {
        // Returns the decoded constant when either input is empty or equal to that constant.
        if (TextUtils.isEmpty(str)
                || TextUtils.isEmpty(str2)
                || TextUtils.equals(EncodedStrings.decode(""), str)
                || TextUtils.equals(EncodedStrings.decode(""), str2)) {
            return EncodedStrings.decode("");
        }
        boolean contains =
                str != null ? str.contains(EncodedStrings.decode("")) : false;
        if (!contains) {
            contains =
                    str2 != null ? str2.contains(EncodedStrings.decode("")) : false;
        }
        // If either string contains the decoded marker, or the two are equal, str is returned
        // alone; otherwise the two are joined with the decoded separator.
        return !contains && !ObjectsCompat.equals(str, str2) ? str + EncodedStrings.decode("") + str2 : str;
    }
}
