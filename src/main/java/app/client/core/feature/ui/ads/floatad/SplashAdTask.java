package app.client.core.feature.ui.ads.floatad;

import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ui.exitdialog.ActivityConfig;
import app.client.core.modules.flow.base.BaseSplashTask;
import app.client.core.modules.home.activity.HomeActivity;
import app.weather.main.module.ui.view.anim.lottie.ConsentDialog;
import app.weather.main.module.ui.view.anim.lottie.CountDialog;
import app.client.core.modules.ui.widget.dialog.reward.TextPromptDialog;
import apc.obxapc.yth.xexdc.lpbljo.xakjew.kuhoycgw.serial.PrefsStore;
import app.ui.graphics.AdBannerBuilder;

import com.brivirix.party.tts.R;

import support.AdLoader;
import support.AdState;
import support.AppUtil;
import app.ui.DateFormatter;
import app.ui.DensityUtil;
import app.ui.AdStepLogger;
import app.ui.StringDecoder2;
import support.TimeRangeUtil;

import java.text.MessageFormat;
import java.text.SimpleDateFormat;

public class SplashAdTask extends BaseSplashTask {

    public ViewGroup adContainer;


    public interface ViewState {
        int STEP_ZERO = 0;
        int STEP_ONE = 1;
        int STEP_TWO = 2;
        int STEP_THREE = 3;
    }

    private AdState adState;
    private String adId;
    private String adPlacement;
    private static final String lastShownTimeKey = StringDecoder2.decode("");
    private static final String dailyCountKey = StringDecoder2.decode("");
    private static final String launchCountKey = StringDecoder2.decode("");
    public SplashAdTask(AdState adState, HomeActivity homeActivity, String adId, String adPlacement, ActivityConfig activityConfig) {
        super(homeActivity, activityConfig);
        this.adState = adState;
        this.adId = adId;
        this.adPlacement = adPlacement;
    }

    public static void completeTask(SplashAdTask task) {
        task.complete();
    }

    public static void onViewReady(SplashAdTask task, View view) {
        task.setupContent(view);
    }


    private final static void recordShown(long timeMillis) {
        PrefsStore.putLong(lastShownTimeKey, timeMillis);
        PrefsStore.putInt(dailyCountKey, PrefsStore.getInt(dailyCountKey, 0) + 1);
    }

    private final static void resetCountIfNewDay(long currentTime) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder2.decode(""));
        long lastShownTime = PrefsStore.getLong(lastShownTimeKey, 0L);

        boolean isNewDay = !DateFormatter.formatDate(lastShownTime, dateFormat)
                .equals(DateFormatter.formatDate(currentTime, dateFormat));

        if (!isNewDay) {
            int lastSlot = getTimeSlot(lastShownTime);
            int currentSlot = getTimeSlot(currentTime);
            isNewDay = (lastSlot != currentSlot);

            if (isNewDay) {
                AdStepLogger.info(StringDecoder2.decode(""));
            }
        } else {
            AdStepLogger.info(StringDecoder2.decode(""));
        }

        if (isNewDay) {
            PrefsStore.putInt(dailyCountKey, 0);
        }
    }

    private final static int getTimeSlot(long timeMillis) {
        if (TimeRangeUtil.isInRange(StringDecoder2.decode(""), StringDecoder2.decode(""), timeMillis)) {
            return 1;
        } else if (TimeRangeUtil.isInRange(StringDecoder2.decode(""), StringDecoder2.decode(""), timeMillis)) {
            return 2;
        }
        return 0;
    }

    public final static int getDailyCount() {
        return PrefsStore.getInt(dailyCountKey, 0);
    }

    public final static int advanceLaunchCount() {
        int current = PrefsStore.getInt(launchCountKey, 0);
        if (current >= 3) {
            PrefsStore.putInt(launchCountKey, 0);
        } else {
            PrefsStore.putInt(launchCountKey, current + 1);
        }
        return current;
    }

    public final static long getLastShownTime() {
        return PrefsStore.getLong(lastShownTimeKey, 0L);
    }

    public static boolean canShowAd() {
        long now = System.currentTimeMillis();
        AdStepLogger.infoArgs(StringDecoder2.decode(""), DateFormatter.formatTime(now));

        long installTime = AppUtil.getInstallTime();
        if (installTime <= 0) {
            AdStepLogger.debug(StringDecoder2.decode(""));
            return false;
        }
        AdStepLogger.infoArgs(StringDecoder2.decode(""), DateFormatter.formatTime(installTime));
        if (now - installTime < 15 * 60 * 1000) {
            AdStepLogger.debug(StringDecoder2.decode(""));
            return false;
        }

        resetCountIfNewDay(now);

        int todayCount = getDailyCount();
        int maxCount = 0;
        int intervalLimit = 0;

        // Quota and minimum spacing depend on the current time window; outside both windows nothing is shown.
        if (TimeRangeUtil.isInRange(StringDecoder2.decode(""), StringDecoder2.decode(""), now)) {
            maxCount = 2;
            intervalLimit = 3 * 60 * 60 * 1000;
        } else if (TimeRangeUtil.isInRange(StringDecoder2.decode(""), StringDecoder2.decode(""), now)) {
            maxCount = 4;
            intervalLimit = 2 * 60 * 60 * 1000;
        }

        AdStepLogger.debugArgs(StringDecoder2.decode(""), todayCount);

        if (todayCount >= maxCount) {
            AdStepLogger.debugArgs(StringDecoder2.decode(""), maxCount);
            return false;
        }

        long timeSinceLast = now - getLastShownTime();
        if (timeSinceLast < intervalLimit) {
            long remainingMinutes = (intervalLimit - timeSinceLast) / (60 * 1000);
            AdStepLogger.debugArgs(StringDecoder2.decode(""), remainingMinutes);
            return false;
        }

        return true;
    }
    private void setupContent(View view) {

        long nowMillis = System.currentTimeMillis();
        recordShown(nowMillis);

        int countValue = advanceLaunchCount();
        AdStepLogger.infoArgs(StringDecoder2.decode(""), countValue);
        switch (countValue) {
            case 3:
                AdStepLogger.info(StringDecoder2.decode(""));
                getActivity().setContentLayout(com.androidweather.projects.coldwarm.R.layout.apcilyaeie);
                break;
            case 2:
                AdStepLogger.info(StringDecoder2.decode(""));
                getActivity().setContentLayout(com.androidweather.projects.coldwarm.R.layout.apcilyaeqr);
                break;
            case 1:
                AdStepLogger.info(StringDecoder2.decode(""));
                getActivity().setContentLayout(com.androidweather.projects.coldwarm.R.layout.apcilyadzc);
                break;
            case 0:

                AdStepLogger.info(StringDecoder2.decode(""));
                getActivity().setContentLayout(com.androidweather.projects.coldwarm.R.layout.apcilyaegw);
                break;
        }

        adContainer = (ViewGroup) getActivity().findViewById(R.id.ssrlfCODy9IENj);
        adContainer.addView(view);

        AdBannerBuilder builder =
                AdBannerBuilder.create((TextView) getActivity().findViewById(R.id.ssrlfC9W0lecNv),
                                getActivity().findViewById(R.id.ssrlfC2R6jQwXE))
                        .setSeconds(2)
                        .bindLifecycle(getActivity().getLifecycle())
                        .build();


        builder.start();

        getActivity().findViewById(R.id.ssrlfC2R6jQwXE).setOnClickListener(this::onSkipClicked);

        TextView contentLabel = (TextView) getActivity().findViewById(R.id.ssrlfCHJGEedSg);


        switch (countValue) {
            case 3:

                getActivity().findViewById(R.id.ssrlfCCgsHh7Oq).
                        setOnClickListener(this::showRewardPrompt);
                break;

            case 2:

                getActivity().findViewById(R.id.ssrlfCCgsHh7Oq)
                        .setOnClickListener(this::showPrivacyDialog);
                break;

            case 1: {

                double decimalValue = AppUtil.randomDouble(4.0, 8.0);
                String composedText = MessageFormat.format(StringDecoder2.decode(""),
                        decimalValue);
                SpannableString styledText = new SpannableString(MessageFormat.format(StringDecoder2.decode(""), composedText));
                AppUtil.highlight(0xFFFF5500, styledText, composedText);
                contentLabel.setText(styledText);

                getActivity().findViewById(R.id.ssrlfCCgsHh7Oq)
                        .setOnClickListener(v -> showFormattedDialog(composedText, v));
                break;
            }

            case 0: {

                int numericValue = AppUtil.randomInt(65, 75);
                String composedText = MessageFormat.format(StringDecoder2.decode(""), numericValue);
                SpannableString styledText = new SpannableString(MessageFormat.format(StringDecoder2.decode(""), composedText));
                AppUtil.highlight(0xFFFF5500, styledText, composedText);
                contentLabel.setText(styledText);

                getActivity().findViewById(R.id.ssrlfCCgsHh7Oq)
                        .setOnClickListener(v -> showCountDialog(numericValue, v));
                break;
            }
        }
    }

    public String doubledName() {
        repeatedName();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String repeatedName() {
        pairedName();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String pairedName() {
        doubledName();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }


    @Override
    public void call() throws Throwable {
        super.call();
        showSplashAd();
    }

    private void showSplashAd() {
        AdStepLogger.info(StringDecoder2.decode(""));
        int maxWidth = DensityUtil.pxToDp(DensityUtil.getScreenWidth()) - 120 - 16;

        SplashAdListener callback = new SplashAdListener(SplashAdTask.this);
        AdLoader.loadFullScreenAd(
                true,
                getActivity(),
                adId,
                maxWidth,
                0.0F,
                callback
        );
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AdLoader.showDrawAd(getActivity(), adId);
        AdLoader.showInterstitialAd(getActivity(), adPlacement);
    }

    public void spin() {
        for (int i = 0; i < 78; i++) {}
    }

    public void idle() {
        for (int i = 0; i < 44; i++) {}
    }

    public void pause() {
        for (int i = 0; i < 91; i++) {}
    }

    private void showRewardPrompt(View view) {
        ConsentDialog dialog = new ConsentDialog(
                SplashAdTask.this,
                (ViewGroup) getActivity().findViewById(R.id.ssrlfCyQg1MB7s),
                adPlacement,
                AppUtil.randomInt(30, 50)
        );

        dialog.setTitle(StringDecoder2.decode(""))
                .onResult(this::onAgreeResult)
                .onDismiss(this::onAgreeSkipped)
                .show();
    }

    private void showPrivacyDialog(View view) {
        TextPromptDialog dialog = new TextPromptDialog(
                SplashAdTask.this,
                (ViewGroup) getActivity().findViewById(R.id.ssrlfCyQg1MB7s),
                adPlacement
        );

        dialog.setMessage(StringDecoder2.decode(""))
                .onResult(this::onPrivacyResult)
                .onDismiss(this::onPrivacyDeclined)
                .show();
    }

    private void showFormattedDialog(String input, View view) {
        TextPromptDialog dialog = new TextPromptDialog(
                SplashAdTask.this,
                (ViewGroup) getActivity().findViewById(R.id.ssrlfCyQg1MB7s),
                adPlacement
        );

        String formatted = MessageFormat.format(StringDecoder2.decode(""), input);
        dialog.setMessage(formatted)
                .onResult(this::onFormattedResult)
                .onDismiss(this::onFormattedSkipped)
                .show();
    }

    private void showCountDialog(int targetCount, View view) {
        CountDialog dialog = new CountDialog(
                SplashAdTask.this,
                (ViewGroup) getActivity().findViewById(R.id.ssrlfCyQg1MB7s),
                adPlacement,
                targetCount
        );

        dialog.setTitle(StringDecoder2.decode(""))
                .onResult(this::onCountResult)
                .onDismiss(this::onRewardSkipped)
                .show();
    }

    private void onAgreeResult(Boolean result) {
        adState.rewardGranted = result;
        if(result) {
            adState.needsAd = false;
        }
    }
    private void onPrivacyResult(Boolean result) {
        adState.rewardGranted = result;
        if(result) {
            adState.needsAd = false;
        }
    }
    private void onFormattedResult(Boolean result) {
        adState.rewardGranted = result;
        if(result) {
            adState.needsAd = false;
        }
    }
    private void onCountResult(Boolean result) {
        adState.rewardGranted = result;
        if(result) {
            adState.needsAd = false;
        }
    }

    private void onAgreeSkipped() {
        complete();
    }
    private void onPrivacyDeclined() {
        complete();
    }
    private void onFormattedSkipped() {
        complete();
    }
    private void onRewardSkipped() {
        complete();
    }

    private void onSkipClicked(View view) {
        complete();
    }
    
}
