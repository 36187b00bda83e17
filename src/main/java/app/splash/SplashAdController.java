/*
 * Runs one startup step that shows a native splash ad in a container and completes the step when
 * the ad ends, loading keeps failing or a deadline passes. call posts a load deadline and starts
 * loadAd, and a loaded ad swaps that deadline for a show deadline. Skip or time-over finishes the
 * step, while errors and loader timeouts retry up to three attempts in all. finish is the single
 * exit: guarded by the finished flag, it clears both pending deadlines and calls complete once,
 * after which retries, deadlines and delayed reloads do nothing.
 */
package app.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.core.base.launch.task.chain.node.StartupTask;
import app.core.base.stats.event.report.EventTracker;
import app.common.core.support.util.ThreadUtils;
import app.common.core.support.util.DeviceChecker;

import app.ui.AdLoader;
import app.ui.LogUtils2;
import app.ui.AdListenerAdapter;
import app.ui.StringDecoder2;
import app.ui.AppConfig;

public class SplashAdController extends StartupTask {

    private static final String TAG = StringDecoder2.decode("");
    private static final int MSG_LOAD_TIMEOUT = 1;
    private static final int MSG_SHOW_TIMEOUT = 2;

    /**
     * Built with the no-argument Handler constructor, so it is bound to the looper of the thread
     * that constructs the controller. Either message ends the step through finish.
     */
    private final Handler timeoutHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_LOAD_TIMEOUT:
                    LogUtils2.infoWithTag(StringDecoder2.decode(""), StringDecoder2.decode(""));
                    finish();
                    break;
                case MSG_SHOW_TIMEOUT:
                    LogUtils2.infoWithTag(StringDecoder2.decode(""), StringDecoder2.decode(""));
                    finish();
                    break;
            }
        }
    };

    private Activity activity;
    private ViewGroup container;
    private String posId;
    /**
     * Milliseconds from the connect timeout setting; this limits the wait from call until an ad
     * loads, across all retries.
     */
    private long loadTimeout;
    /**
     * Milliseconds from the read timeout setting; this is counted from the moment an ad reports it
     * has loaded.
     */
    private long showTimeout;
    private boolean finished = false;
    /**
     * Counts failed attempts; retryLoad finishes the step when it reaches 3.
     */
    private int retryCount;

    public SplashAdController(Activity activity, String posId, ViewGroup container) {
        this.activity = activity;
        this.container = container;
        this.posId = posId;
        this.loadTimeout = AppConfig.timeoutSettings.getConnectTimeoutMillis();
        this.showTimeout = AppConfig.timeoutSettings.getReadTimeoutMillis();
    }

    public static void finishFrom(SplashAdController controller) {
        controller.finish();
    }

    private void loadAd() {
        // A reload posted before finish ran can still fire, and this check keeps it from loading
        // again.
        if (finished) return;
        AdLoader.loadNativeAd(activity, posId, container, new AdListenerAdapter() {

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                EventTracker.trackEvent(610192);
                // Tracks the event, then swaps the load deadline for the show deadline.
                scheduleTimeout();
            }

            @Override
            public void onAdShow() {
                super.onAdShow();
                EventTracker.trackEvent(610190);
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
                EventTracker.trackEvent(610191);
            }

            @Override
            public void onAdSkip() {
                super.onAdSkip();
                // Skip and time-over both end the step straight away, with no retry.
                finish();
            }

            @Override
            public void onAdTimeOver() {
                super.onAdTimeOver();
                finish();
            }

            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
                // Errors are tracked, then retried the same way as a timeout reported by the
                // loader.
                EventTracker.trackEvent(610193);
                retryLoad();
            }

            @Override
            public void onTimeout() {
                super.onTimeout();
                retryLoad();
            }
        });
    }

    public static void scheduleTimeoutFrom(SplashAdController controller) {
        controller.scheduleTimeout();
    }

    public static void retryLoadFrom(SplashAdController controller) {
        controller.retryLoad();
    }

    private void reloadAd() {
        loadAd();
    }

    private void finish() {
        if (!finished) {
            LogUtils2.errorWithTag(TAG, StringDecoder2.decode(""));
            finished = true;
            // Removing both deadlines leaves no pending message for this controller once the step
            // is complete.
            timeoutHandler.removeMessages(MSG_LOAD_TIMEOUT);
            timeoutHandler.removeMessages(MSG_SHOW_TIMEOUT);
            complete();
        }
    }

    private void scheduleTimeout() {
        if (!finished) {
            LogUtils2.errorWithTag(TAG, StringDecoder2.decode(""));
            // The load deadline no longer applies once an ad has loaded. Only the show deadline
            // stays pending.
            timeoutHandler.removeMessages(MSG_LOAD_TIMEOUT);
            timeoutHandler.sendEmptyMessageDelayed(MSG_SHOW_TIMEOUT, showTimeout);
        }
    }

    private void retryLoad() {
        if (!finished) {
            LogUtils2.errorWithTag(TAG, StringDecoder2.decode(""));
            retryCount++;
            // First failure: the count becomes 1 and a reload runs after 100 ms. The second makes
            // it 2 and reloads. The third makes it 3 and finishes, so loadAd runs at most three
            // times, all under the single load deadline posted in call.
            if (retryCount >= 3) {
                finish();
            } else {
                ThreadUtils.runOnMainThreadDelayed(() -> reloadAd(), 100L);
            }
        }
    }

    public String doubledName() {
        twinName();
        final String value = getClass().getSimpleName();
        return value.isEmpty() ? value : value + value;
    }

    public String repeatedName() {
        doubledName();
        final String value = getClass().getSimpleName();
        return value.isEmpty() ? value : value + value;
    }

    public String twinName() {
        repeatedName();
        final String value = getClass().getSimpleName();
        return value.isEmpty() ? value : value + value;
    }

    public String echoedName() {
        repeatedName();
        final String value = getClass().getSimpleName();
        return value.isEmpty() ? value : value + value;
    }

    public String mirroredName() {
        doubledName();
        final String value = getClass().getSimpleName();
        return value.isEmpty() ? value : value + value;
    }

    @Override
    public void call() throws Throwable {
        // Unsupported devices complete the step at once, with no deadline posted and no ad loaded.
        if (!DeviceChecker.isSupported()) {
            finish();
            return;
        }
        // Posted before loadAd, so a loader that never calls back still ends the step.
        timeoutHandler.sendEmptyMessageDelayed(MSG_LOAD_TIMEOUT, loadTimeout);
        loadAd();
    }

    public void padBlock16() {
        for (int i = 0; i < 16; i++) {
        }
    }

    public void padBlock27() {
        for (int i = 0; i < 27; i++) {
        }
    }

}
