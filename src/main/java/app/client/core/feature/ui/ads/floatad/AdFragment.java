/*
 * Runs a task that loads a floating ad and, once the ad is loaded, shows it together with a prompt
 * and a dialog. call starts loadSplashAd, which asks AdManager for the ad with an AdListener. The
 * listener's onLoaded posts a ViewShowTask, which reaches showAd through requestShowAd. showAd
 * inflates the ad layout, adds the ad view and wires a close button. It also fills the prompt text
 * according to config.getType(). The prompt opens an AdLoader dialog that writes the user's answer
 * into the shared PromptConfig. Closing, dialog completion or a load error finishes the task, and
 * onDestroy then requests a draw ad and an interstitial ad.
 */
package app.client.core.feature.ui.ads.floatad;

import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.client.core.feature.dialog.consent.prompt.loader.AdLoader;
import app.client.core.feature.task.base.BaseTask;
import app.client.core.feature.splash.info.SplashInfo;
import app.ui.exitdialog.ActivityConfig;
import app.ui.graphics.AdBannerBuilder;

import com.brivirix.party.tts.R;

import common.AdManager;
import app.ui.CompletionCallback;
import app.ui.DensityUtil;
import app.ui.AdStepLogger;
import app.ui.StringDecoder2;
import common.PromptConfig;
import common.TextHelper;

import java.text.MessageFormat;

/**
 * adContainer is null until showAd runs; AdListener.onClosed checks it before hiding.
 */
public class AdFragment extends BaseTask {
    private String adSlotId;
    private String adSlotCode;
    /**
     * PromptConfig shared with the caller; the dialogs write accepted and declined into it.
     */
    private PromptConfig config;
    public ViewGroup adContainer;

    public AdFragment(PromptConfig adSettings, SplashInfo splashInfo, String adId, String adCode, ActivityConfig context) {
        super(splashInfo, context);
        this.config = adSettings;
        this.adSlotId = adId;
        this.adSlotCode = adCode;
    }

    /**
     * Static bridge that lets AdListener end this task from the same package.
     */
    public static void requestFinish(AdFragment fragment) {
        fragment.finishTask();
    }

    /**
     * Static bridge used by the listener chain to run showAd on a loaded ad view.
     */
    public static void requestShowAd(AdFragment fragment, View view) {
        fragment.showAd(view);
    }

    @Override
    public void call() throws Throwable {
        super.call();
        // 加载广告
        loadSplashAd();
    }

    private void loadSplashAd() {
        AdStepLogger.d(StringDecoder2.decode(""));
        // The size is the screen width converted by pxToDp, minus 136 in total; e.g. if pxToDp
        // returns 360, the request uses 224.
        int adHeight = DensityUtil.pxToDp(DensityUtil.getScreenWidth()) - 120
                - 16;
        AdManager.loadFloatAd(getActivity(), this.adSlotId, adHeight, 0f,
                new AdListener(this));
    }

    private void showAd(View view) {
        // The ad layout must be added before the findViewById calls below, because those ids live
        // inside it.
        getActivity().addContentLayout(com.androidweather.projects.coldwarm.R.layout.apcilyaexi);
        adContainer = (ViewGroup) getActivity().findViewById(R.id.ssrlfCODy9IENj);
        adContainer.addView(view);

        // Builds the banner from a TextView and the close view with setSeconds(2), and ties it to
        // the activity lifecycle before start.
        AdBannerBuilder.create((TextView) getActivity().findViewById(R.id.ssrlfC9W0lecNv),
                        getActivity().findViewById(R.id.ssrlfC2R6jQwXE))
                .setSeconds(2).bindLifecycle(getActivity().getLifecycle()).build()
                .start();

        getActivity().findViewById(R.id.ssrlfC2R6jQwXE).setOnClickListener(this::onCloseClicked);

        // Type 0 shows a formatted amount and type 1 shows a generated number; any other type
        // leaves the prompt text and its click handler unset.
        switch (config.getType()) {
            case 0:
                AdStepLogger.d(StringDecoder2.decode(""));
                // The formatted amount is both inserted into the message and highlighted, so the
                // highlight matches the text actually shown.
                final String agreementText = TextHelper.formatAmount(config.getAmount());
                SpannableString spanString = new SpannableString(
                        MessageFormat.format(StringDecoder2.decode(""), agreementText));
                // The same constant, -43776, is passed for every highlight in this method.
                TextHelper.highlight(-43776, spanString,
                        agreementText);
                ((TextView) getActivity().findViewById(R.id.ssrlfCHJGEedSg)).setText(spanString);
                getActivity().findViewById(R.id.ssrlfCCgsHh7Oq).setOnClickListener(this::showConsentDialog);
                break;
            case 1:
                AdStepLogger.d(StringDecoder2.decode(""));
                // ageText is built once from this random value and captured by the click lambda,
                // so the text shown and the detail dialog get the same number.
                int age = TextHelper.randomInt(100, 500);
                final String ageText = MessageFormat.format(StringDecoder2.decode(""), age);
                final String agreementTitle = StringDecoder2.decode("");
                SpannableString spanString1 = new SpannableString(
                        MessageFormat.format(StringDecoder2.decode(""), agreementTitle, ageText));
                // Both the title and the number are highlighted in the same spannable before it is
                // set on the TextView.
                TextHelper.highlight(-43776, spanString1,
                        agreementTitle);
                TextHelper.highlight(-43776, spanString1,
                        ageText);
                ((TextView) getActivity().findViewById(R.id.ssrlfCHJGEedSg)).setText(spanString1);
                getActivity().findViewById(R.id.ssrlfCCgsHh7Oq).setOnClickListener(
                        (View view1) -> AdFragment.this.showDetailDialog(ageText, view1));
                break;
            default:
                break;
        }
    }

    /**
     * Opens an AdLoader in the dialog container under the ad code; a result updates config, and
     * completion finishes the task.
     */
    private void showConsentDialog(View v) {
        new AdLoader(this,
                (ViewGroup) getActivity().findViewById(R.id.ssrlfCyQg1MB7s),
                this.adSlotCode)
                .setMessage(StringDecoder2.decode(""))
                .setOnResult(granted -> {
                    // A grant sets accepted and clears declined; a refusal sets accepted to false
                    // and leaves declined unchanged.
                    this.config.accepted = granted;
                    if (granted) this.config.declined = false;
                })
                .setOnComplete(
                        (CompletionCallback) () -> this.finishTask())
                .show();
    }

    /**
     * Same flow as showConsentDialog, but the message is formatted with the number that showAd
     * generated.
     */
    private void showDetailDialog(String str, View v) {
        new AdLoader(this,
                (ViewGroup) getActivity().findViewById(R.id.ssrlfCyQg1MB7s),
                this.adSlotCode)
                .setMessage(MessageFormat.format(StringDecoder2.decode(""), str))
                .setOnResult(granted -> {
                    this.config.accepted = granted;
                    if (granted) this.config.declined = false;
                })
                .setOnComplete(
                        (CompletionCallback) () -> this.finishTask())
                .show();
    }

    public String dupSimpleNameA() {
        dupSimpleNameC();
        String className = getClass().getSimpleName();
        if (className.isEmpty()) {
            return className;
        }

        
        return className + className;
    }

    public String dupSimpleNameB() {
        dupSimpleNameA();
        String className = getClass().getSimpleName();
        if (className.isEmpty()) {
            return className;
        }

        
        return className + className;
    }

    public String dupSimpleNameC() {
        dupSimpleNameD();
        String className = getClass().getSimpleName();
        if (className.isEmpty()) {
            return className;
        }

        
        return className + className;
    }

    public String dupSimpleNameD() {
        dupSimpleNameE();
        String className = getClass().getSimpleName();
        if (className.isEmpty()) {
            return className;
        }

        
        return className + className;
    }

    public String dupSimpleNameE() {
        dupSimpleNameB();
        String className = getClass().getSimpleName();
        if (className.isEmpty()) {
            return className;
        }

        
        return className + className;
    }

    /**
     * The close button ends the task straight away, without waiting for any dialog.
     */
    private void onCloseClicked(View v) {
        finishTask();
    }

    /**
     * After the base teardown, both ad requests use the same activity and the slot id and code
     * given to the constructor.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        AdManager.showDrawAd(this.getActivity(), this.adSlotId);
        AdManager.showInterstitialAd(this.getActivity(), this.adSlotCode);
    }

    public void delayLoop50() {
        
        for (int i = 0; i < 50; i++) {
            
           
        }
    }

    public void delayLoop62() {
        
        for (int i = 0; i < 62; i++) {
            
           
        }
    }

    public void delayLoop85() {
        
        for (int i = 0; i < 85; i++) {
            
           
        }
    }

    public void delayLoop86() {
        
        for (int i = 0; i < 86; i++) {
            
           
        }
    }

    public void delayLoop37() {
        
        for (int i = 0; i < 37; i++) {
            
           
        }
    }
}
