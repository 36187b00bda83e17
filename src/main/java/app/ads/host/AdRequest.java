package app.ads.host;

import androidx.lifecycle.Lifecycle;

import app.ui.exitdialog.ActivityConfig;

/** What an ad step is handed besides its screen: the screen's lifecycle (see {@link ActivityConfig}). */
public class AdRequest extends ActivityConfig {
    public AdRequest(Lifecycle lifecycle) {
        super(lifecycle);
    }
}
