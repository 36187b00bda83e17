package app.ui;

import android.content.Intent;

import java.util.Locale;

/**
 * App-wide intent/region helper; {@link #isChinaRegion()} tells whether the device is set to the China region,
 * {@link #prepare} readies an intent to be started from any context.
 */
public class IntentFactory {
    public static final IntentFactory instance = new IntentFactory();

    public boolean isChinaRegion() {
        return "CN".equalsIgnoreCase(Locale.getDefault().getCountry());
    }

    /** Adds FLAG_ACTIVITY_NEW_TASK, so the intent can be started from a non-activity context. */
    public static Intent prepare(Intent intent) {
        return intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
}
