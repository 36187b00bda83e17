package app.client.core.feature.ui.ads.floatad;

import android.view.View;
import android.view.ViewGroup;

import app.ui.AdStepLogger;
import support.SimpleAdListener;
import app.ui.StringDecoder2;

class SplashAdListener extends SimpleAdListener {
    public final SplashAdTask owner;

    public SplashAdListener(SplashAdTask owner) {
        this.owner = owner;
    }

    private void notifyViewReady(View view) {
        SplashAdTask.onViewReady(owner, view);
    }

    @Override
    public void onAdShow() {
        super.onAdShow();
        AdStepLogger.info(StringDecoder2.decode(""));
    }

    @Override
    public void onClosed() {
        super.onClosed();
        ViewGroup adContainer = owner.adContainer;
        if (adContainer != null) {
            adContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(int code, String message) {
        super.onError(code, message);
        AdStepLogger.debugArgs(StringDecoder2.decode(""), code, message);
        SplashAdTask.completeTask(owner);
    }

    @Override
    public void onLoaded(View view) {
        super.onLoaded(view);
        AdStepLogger.info(StringDecoder2.decode(""));
        owner.post(new ViewReadyTask(this, view));
    }

    public static void dispatchViewReady(SplashAdListener listener, View view) {
        listener.notifyViewReady(view);
    }
}
