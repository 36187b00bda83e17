/*
 * Receives AdManager callbacks for one AdFragment. A loaded view is posted to the fragment inside
 * a ViewShowTask, and that task later calls dispatchShow. A close hides the fragment's ad
 * container if it exists, and an error logs the code and message and then finishes the fragment.
 */
package app.client.core.feature.ui.ads.floatad;

import android.view.View;

import common.AdListenerAdapter;
import app.ui.StringDecoder2;
import app.ui.AdStepLogger;

class AdListener extends AdListenerAdapter {
    public final AdFragment adFragment;
    

    public AdListener(AdFragment frag) {
        adFragment = frag;
    }

    private void forwardShowAd(View v) {
        AdFragment.requestShowAd(adFragment, v);
    }

    @Override
    public void onLoaded(View v) {
        super.onLoaded(v);
        AdStepLogger.d(StringDecoder2.decode(""));
        // The view is not shown directly; it is posted to the fragment, and showAd runs when
        // ViewShowTask.call is invoked.
        adFragment.post(new ViewShowTask(this, v));
    }

    @Override
    public void onAdShow() {
        super.onAdShow();
        AdStepLogger.d(StringDecoder2.decode(""));
    }

    @Override
    public void onClosed() {
        super.onClosed();
        // adContainer stays null if showAd never ran, so a close that arrives before the ad is
        // shown has nothing to hide.
        if (adFragment.adContainer != null)
            adFragment.adContainer.setVisibility(View.GONE);
    }

    @Override
    public void onError(int error, String message) {
        super.onError(error, message);
        AdStepLogger.e(StringDecoder2.decode(""),
                error, message);
        // A failed load ends the task, so no ad layout is added.
        AdFragment.requestFinish(adFragment);
    }

    public static void dispatchShow(AdListener listener, View v) {
        listener.forwardShowAd(v);
    }
}
