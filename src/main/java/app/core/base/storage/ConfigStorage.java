package app.core.base.storage;

import android.content.Context;

/** The app's stored configs. */
public final class ConfigStorage {
    private final PosConfigStore posConfigStore;

    private ConfigStorage(Context context) {
        posConfigStore = new PosConfigStore(context.getApplicationContext().getSharedPreferences("pos_config", Context.MODE_PRIVATE));
    }

    /** The application's stores (the preferences behind them are the system's one copy). */
    public static ConfigStorage getInstance(Context context) {
        return new ConfigStorage(context);
    }

    public PosConfigStore getPosConfigStore() {
        return posConfigStore;
    }
}
