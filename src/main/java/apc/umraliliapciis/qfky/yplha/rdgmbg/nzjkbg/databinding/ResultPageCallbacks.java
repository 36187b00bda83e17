/*
 * Result-page callbacks on top of DataInitializer: show a full-screen video ad with an
 * interstitial listener, or show the result fragment from a Bundle.
 */
package apc.umraliliapciis.qfky.yplha.rdgmbg.nzjkbg.databinding;

import android.os.Bundle;

import app.cleaner.main.ads.AdCallbacks;

/**
 * description: 结果页回调接口
 */
public interface ResultPageCallbacks extends DataInitializer {
    void onShowFullVideoAd(Bundle bundle, AdCallbacks.InterstitialAdListener interstitialAdListener);

    void onShowResultFragment(Bundle bundle);
}
