/*
 * Reacts to a native banner ad's callbacks. A click is reported as an event, and a finished load
 * starts a timer that runs AdHideTask.
 */
package app.main;

import app.common.sdk.stats.report.event.EventReporter;
import app.common.sdk.widget.container.BannerContainer;

import shared.NativeAdCallback;

import java.util.Timer;
import java.util.TimerTask;

class AdBannerListener extends NativeAdCallback {

    final BannerContainer banner;
    final MainActivity activity;

    public AdBannerListener(MainActivity activity, BannerContainer banner) {
        this.activity = activity;
        this.banner = banner;
    }

    @Override
    public void onClick() {
        super.onClick();
        EventReporter.track(610188);
    }

    @Override
    public void onLoaded() {
        super.onLoaded();
        Timer timer = new Timer();
        TimerTask task = new AdHideTask(this, timer);
        // The first run is after 3000 ms, then every 1000 ms; AdHideTask cancels this timer
        // itself.
        timer.schedule(task, 3000, 1000);
    }

}
