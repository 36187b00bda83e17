package app.ui;

import android.content.Intent;

import java.util.Locale;

/** App-wide intent/region helper; {@link #isChinaRegion()} tells whether the device is set to the China region. */
public class IntentFactory {
    public static final IntentFactory instance = new IntentFactory();

    /** Readies an intent that opens one of the app's pages from any context (activity or not). */
    public static Intent prepare(Intent intent) {
        return intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    public boolean isChinaRegion() {
        return "CN".equalsIgnoreCase(Locale.getDefault().getCountry());
    }
}
