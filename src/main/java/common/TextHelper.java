package common;

import java.util.Locale;

import support.AppUtil;

/** {@link AppUtil}'s text and number helpers for the float-ad step's twin, plus money amounts. */
public class TextHelper extends AppUtil {

    /** An amount with two decimals, e.g. 1.5 → "1.50". */
    public static String formatAmount(double amount) {
        return String.format(Locale.ROOT, "%.2f", amount);
    }
}
