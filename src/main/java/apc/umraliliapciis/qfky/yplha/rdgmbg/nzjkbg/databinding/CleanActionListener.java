/*
 * Host-side callbacks covering an animation's start, end and error, result and interstitial-ad
 * display, activity finishing by tag, and a rubbish-size query.
 */
package apc.umraliliapciis.qfky.yplha.rdgmbg.nzjkbg.databinding;

import android.content.Context;

import app.cleaner.main.ads.AdCallbacks;

public interface CleanActionListener {

    void onActivityFinish(String tag);

    void onAnimationStart();

    void onShowResultFragment(Context context, String title);

    void onAnimationError();

    long getRubbishSize();

    void onAnimationEnd(Context context, String title);

    void onShowFullVideoAd(AdCallbacks.InterstitialAdListener listener);
}
