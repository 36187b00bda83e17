package app.client.core.modules.home.activity;

import app.client.core.feature.splash.info.SplashInfo;

/** The splash screen as the float-ad step SplashAdTask sees it: its content can be replaced by a layout. */
public abstract class HomeActivity extends SplashInfo {

    public void setContentLayout(int layoutId) {
        setContentView(layoutId);
    }
}
