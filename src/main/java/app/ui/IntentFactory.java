package app.ui;

import java.util.Locale;

/** App-wide intent/region helper; {@link #isChinaRegion()} tells whether the device is set to the China region. */
public class IntentFactory {
    public static final IntentFactory instance = new IntentFactory();

    public boolean isChinaRegion() {
        return "CN".equalsIgnoreCase(Locale.getDefault().getCountry());
    }
}
