/*
 * Polls, on the Timer thread, whether the activity's adWaiter trigger is still running. Once it
 * has stopped, polling ends and, on the main thread, the banner is shown for five seconds and then
 * hidden again.
 */
package app.main;

import app.common.sdk.stats.report.event.EventReporter;
import app.common.sdk.widget.container.BannerContainer;

import app.common.core.support.util.ThreadUtils;

import java.util.Timer;
import java.util.TimerTask;

class AdHideTask extends TimerTask {

    final AdBannerListener listener;
    final Timer timer;

    public AdHideTask(AdBannerListener listener, Timer timer) {
        this.listener = listener;
        this.timer = timer;
    }

    @Override
    public void run() {
        boolean showing = MainActivity.getAdWaiter(listener.activity).isRunning();
        if (!showing) {
            // Cancelling here ends the one-second polling, so each load shows the banner at most
            // once.
            timer.cancel();
            BannerContainer bannerAd = listener.banner;
            ThreadUtils.runOnMainThread(() -> showBanner(bannerAd));
        }
    }

    private static void showBanner(BannerContainer bannerAd) {
        EventReporter.track(610187);
        bannerAd.setShow(true);
        ThreadUtils.runOnMainThreadDelayed(() -> hideBanner(bannerAd), 5000);
    }

    private static void hideBanner(BannerContainer bannerAd) {
        bannerAd.setShow(false);
    }
}
