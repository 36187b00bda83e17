/*
 * Hosts the main tabbed screen. onCreate builds a pager whose fragments are keyed by tab id, wires
 * the TabGroup so each selection switches the page and status bar style, then checks a
 * deep-linked, saved or default tab. onInitialize adds the top native banner, starts adWaiter and
 * chains the agreement dialog, the permission request and the clean-tab animation. adWaiter is
 * created with handleExitFlow, which either runs pending ActionHub work or shows a rating dialog
 * under the window lock. Back presses go through the exit dialog and HomeAdManager before the app
 * exits.
 */
package app.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import app.weather.main.module.core.config.ConfigReceiverHost;
import app.core.client.ui.widget.pager.PagerView;
import app.weather.main.module.widget.pager.TabPagerAdapter;
import app.weather.main.module.feature.shared.helper.timing.DetailFragment;
import app.ui.exitdialog.ExitDialogHelper;
import app.weather.main.module.feature.shared.helper.timing.PeriodCounter;
import app.weather.main.module.feature.shared.helper.timing.TimedTrigger;
import app.weather.main.module.lifecycle.observer.ResumeObserver;
import app.weather.main.module.lock.WindowLock;
import app.download.db.EventMessage;
import apc.obxapc.yth.xexdc.lpbljo.xakjew.kuhoycgw.serial.PrefsStore;
import apc.obxapc.yth.xexdc.lpbljo.xakjew.kuhoycgw.serial.Registry;
import app.main.module.core.page.home.tools.epidemic.ActionHub;
import app.weather.main.module.dialog.prompt.rating.FeedPromptDialog;
import app.ui.actions.ContentDialog;
import com.app.lib.core.ui.base.BaseActivity;
import com.app.lib.core.ui.base.AppViewModel;
import app.weather.main.module.task.model.viewmodel.state.HomeViewModel;
import app.weather.core.module.page.main.viewmodel.task.WeatherViewModel;
import app.weather.main.module.ui.tab.badge.view.SpecialPermissions;
import app.weather.main.module.ui.tab.badge.view.TabGroup;
import app.ui.graphics.RedPointHelper;
import app.weather.main.module.permission.check.util.PermissionHelper;
import app.weather.main.module.home.page.today.TabViewModel;
import app.weather.main.module.home.page.today.HomeFragment;
import app.settings.LoadingDialog;
import app.common.sdk.context.AppContextHolder;
import app.common.sdk.privacy.consent.state.tracker.ConsentTracker;
import app.common.sdk.stats.report.event.EventReporter;
import app.common.sdk.banner.view.NativeAdView;
import app.common.sdk.content.feed.FeedFragment;
import app.common.sdk.ad.exit.HomeAdManager;
import app.common.sdk.tools.debug.panel.ToolsFragment;
import app.common.sdk.tools.debug.panel.ApplicationRestarter;
import app.common.sdk.widget.container.BannerContainer;
import app.common.core.support.util.AppUtils2;
import app.common.core.support.util.ThreadUtils;
import app.common.core.support.util.DeviceChecker;
import app.common.sdk.support.util.StatusBarUtils;
import app.common.sdk.tab.clean.view.animation.CleanTabView;

import com.androidweather.projects.coldwarm.R;
import com.blankj.utilcode.util.ActivityUtils;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import app.ui.AdLoader;
import shared.ExitTracker;
import shared.ToastHelper;
import app.ui.AppConfig;
import app.ui.Action;
import app.ui.LogUtils2;
import app.ui.StringDecoder2;
import shared.ActivityInitializer;
import shared.Managers;
import shared.AgreementDialog;
import shared.EventSubscriber;
import shared.SdkBridge;
import shared.LaunchFlags;
import shared.StateChecker;
import shared.LayoutId;

import kotlin.Unit;

@LayoutId(R.layout.apcilyadtr)
public class MainActivity extends BaseActivity<ViewDataBinding> {

    public void warmUpFirst() { for (int i = 0; i < 24; i++) { } }
    public void warmUpSecond() { for (int i = 0; i < 77; i++) { } }
    public void warmUpThird() { for (int i = 0; i < 64; i++) { } }
    public String getDoubledClassName2() { getDoubledClassNameAlt(); String name = getClass().getSimpleName(); return name.isEmpty() ? name : (name + name); }
    public String getDoubledClassNameAlt() { String name = getClass().getSimpleName(); return name.isEmpty() ? name : (name + name); }
    public String getDoubledClassNameTwo() { getDoubledClassName2(); String name = getClass().getSimpleName(); return name.isEmpty() ? name : (name + name); }
    public String getDoubledClassNameThree() { getDoubledClassName2(); String name = getClass().getSimpleName(); return name.isEmpty() ? name : (name + name); }

    /**
     * Bundle key under which onSaveInstanceState stores the checked tab id and restoreTabState
     * reads it back.
     */
    private static final String STATE_TAB_KEY = StringDecoder2.decode("");

    /**
     * These view ids double as page keys: onTabSelected passes the id itself to setCurrentItem and
     * createFragment switches on it, so they must stay compile-time constants for the switch
     * cases. The fourth and sixth ids have no fragment case.
     */
    public static final int tabFirstId = com.brivirix.party.tts.R.id.ssrlfCE4Yqiksl;
    public static final int tabSecondId = com.brivirix.party.tts.R.id.ssrlfC9gNj8CQy;
    public static final int tabThirdId = com.brivirix.party.tts.R.id.ssrlfCHERVrcWN;
    public static final int tabFourthId = com.brivirix.party.tts.R.id.ssrlfCYA6lIxFa;
    public static final int tabFifthId = com.brivirix.party.tts.R.id.ssrlfCuOiEd0Sh;
    public static final int tabSixthId = com.brivirix.party.tts.R.id.ssrlfC1DkWNqAY;

    /**
     * Assigned in onCreate; stays null if that construction threw, and then finishWithAd's call
     * throws and takes its catch path.
     */
    private HomeAdManager homeAd = null;
    /**
     * Only items added in initTabs take part in selection, and its change listener is
     * onTabSelected.
     */
    private final TabGroup<TabGroup.Item<View>> tabSwitcher = new TabGroup<>();
    /**
     * Built in the constructor so its lifecycle observer is registered before any lifecycle event
     * is dispatched.
     */
    private final AdLifecycleHelper dialogHelper;
    /**
     * Exit dialog used by onBackPressed; its exit action is finishWithAd.
     */
    private ExitDialogHelper adLauncher;
    /**
     * Set once tryShowAd manages to start adWaiter; it is never reset, so later tab switches stop
     * trying.
     */
    private boolean adShown = false;
    /**
     * Set by checkAdOnResume; until then tryShowAd returns at once.
     */
    private boolean resumed = false;
    /**
     * Non-null only between showLoadingDialog and a dismiss that did not throw.
     */
    private LoadingDialog loadingDialog;
    private CleanTabView cleanTab;
    private PagerView viewPager;
    private RedPointHelper tipBadge;
    private RedPointHelper titleBadge;
    private RedPointHelper settingsBadge;
    /**
     * Started by waitForAd and polled through getAdWaiter by AdHideTask to decide when the banner
     * may show.
     */
    private final TimedTrigger adWaiter = new TimedTrigger(this, StringDecoder2.decode(""), this::handleExitFlow);
    /**
     * A Boolean so that null means the stored flag has not yet been read by this activity
     * instance.
     */
    private Boolean firstRun;

    /**
     * Both observers are registered here, before onCreate, so MainLifecycleObserver still receives
     * ON_CREATE.
     */
    public MainActivity() {
        this.dialogHelper = new AdLifecycleHelper(this, getLifecycle());
        getLifecycle().addObserver(new MainLifecycleObserver(this));
    }

    /**
     * Ties process-wide hooks to this activity's lifecycle: reporting is attached on create, the
     * application view model is told on each resume, and on destroy a splash ad is requested
     * before the shared managers are cleared and released.
     */
    public static final class MainLifecycleObserver implements LifecycleObserver {
        private MainActivity activity;

        public MainLifecycleObserver(MainActivity activity) {
            this.activity = activity;
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
        public void onCreate() {
            EventReporter.attach(activity);
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        public void onResume() {
            activity.getViewModelAtApplication(AppViewModel.class).onAppResumed();
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        public void onDestroy() {
            AdLoader.showSplashAd(activity, StringDecoder2.decode(""));
            Managers.first().clear();
            Managers.second().release();
            Managers.third().release();
        }
    }

    private void addDebugButton() {
        ViewGroup decorView = (ViewGroup) findViewById(android.R.id.content);
        Button forceStopButton = new Button(getContext());
        decorView.addView(forceStopButton, -2, -2);
        forceStopButton.setText(StringDecoder2.decode(""));
        forceStopButton.setOnClickListener(view -> onHelpClicked(view));
    }

    private void onHelpClicked(View view) {
        ApplicationRestarter.restart(getActivity());
    }

    /**
     * Starts adWaiter through checkAdOnResume, then, only when the master flag is on, adds a
     * native ad to the banner container at match-parent width and wrap-content height (-1, -2). A
     * failing start is logged and the empty ad view stays in place.
     */
    private void loadNativeAd() {
        checkAdOnResume();
        if (AppConfig.PrefFlags.isMasterEnabled()) {
            BannerContainer bannerView = (BannerContainer) findViewById(com.brivirix.party.tts.R.id.ssrlfCEHyhitou);
            // The listener reveals the container after the ad loads and adWaiter has stopped.
            NativeAdView upAd = AdLoader.createNativeAd(getContext(), StringDecoder2.decode(""), new AdBannerListener(this, bannerView));
            bannerView.addView(upAd, -1, -2);
            try {
                upAd.start();
            } catch (Exception e) {
                LogUtils2.logError(e);
            }
        }
    }

    /**
     * Attaches red-point badges: a daily-rule badge on one tab view and one-time badges on the
     * label text and on the settings view, whose badge setAdAreaVisible later consults.
     */
    private void initTabViews() {
        View tabView = findViewById(com.brivirix.party.tts.R.id.ssrlfCoFcsnmAa);
        tipBadge = new RedPointHelper(tabView);
        tipBadge.setRule(new RedPointHelper.DailyRule(StringDecoder2.decode("")));
        TextView tabText = (TextView) findViewById(com.brivirix.party.tts.R.id.ssrlfC4hx2ZoVp);
        // The label shows a number from Registry.randomInt with bounds 12 and 20, drawn anew each
        // time the screen is built.
        tabText.setText(String.valueOf(Registry.randomInt(12, 20)));
        titleBadge = new RedPointHelper(tabText);
        titleBadge.setRule(new RedPointHelper.OneTimeRule());
        tabView = findViewById(com.brivirix.party.tts.R.id.ssrlfCNd4qu3vS);
        settingsBadge = new RedPointHelper(tabView);
        settingsBadge.setRule(new RedPointHelper.OneTimeRule());
    }

    /**
     * Runs when the first tab is selected. On its first call for this activity it reads the stored
     * flag (default true) and writes false at once, so the prompt is skipped while the flag was
     * still unset. Later, the feed prompt shows only when the special permission is missing and
     * the day counter reports at least 3: elapsed 2 skips it, elapsed 3 shows it.
     */
    private void checkRatingPrompt() {
        if (firstRun == null) {
            String key = StringDecoder2.decode("");
            firstRun = PrefsStore.getBoolean(key, true);
            PrefsStore.putBoolean(key, false);
        }
        if (firstRun) {
            return;
        }
        if (!dialogHelper.isAdReady()) {
            PeriodCounter weekCounter = new PeriodCounter(StringDecoder2.decode(""), PeriodCounter.Unit.DAY);
            if (weekCounter.elapsed() >= 3) {
                // The prompt waits for a window-lock token, which runCallback releases when the
                // dialog is dismissed.
                getWindowLock().acquire((callback) -> showPrivacyPrompt(weekCounter, callback));
            }
        }
    }

    /**
     * Items are added in the order second, third, fifth, first; the fourth and sixth tabs are
     * never added, so here they only get visibility changes. Audit users lose the fifth tab, the
     * clean tab and the settings view; other users let the clean tab's animation toggle the ad
     * area.
     */
    private void initTabs() {
        tabSwitcher.setOnRadioChangeListener(tab -> onTabSelected(tab));
        tabSwitcher.addItem(new TabGroup.Item<>(findViewById(tabSecondId)));
        tabSwitcher.addItem(new TabGroup.Item<>(findViewById(tabThirdId)));
        if (ConfigReceiverHost.isAuditUser()) {
            findViewById(tabFifthId).setVisibility(View.GONE);
        } else {
            tabSwitcher.addItem(new TabGroup.Item<>(findViewById(tabFifthId)));
        }
        tabSwitcher.addItem(new TabGroup.Item<>(findViewById(tabFirstId)));
        // The fourth tab is hidden when the master flag is off or the app context disables the
        // tab.
        if ((!AppConfig.PrefFlags.isMasterEnabled()) || AppContextHolder.getInstance().isTabDisabled()) {
            findViewById(tabFourthId).setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty("")) {
            findViewById(tabSixthId).setVisibility(View.GONE);
        } else {
            getAppViewModel().entryVisible.observe(this, visible -> updateBadgeVisibility(visible));
        }
        cleanTab = (CleanTabView) findViewById(com.brivirix.party.tts.R.id.ssrlfCjBhOEApT);
        if (ConfigReceiverHost.isAuditUser()) {
            cleanTab.setVisibility(View.GONE);
            findViewById(com.brivirix.party.tts.R.id.ssrlfCNd4qu3vS).setVisibility(View.GONE);
            cleanTab.setAuditUser(true);
        } else {
            cleanTab.setOnCleanTabAnimationVisibilityChange(visible -> setAdAreaVisible(visible));
        }
        if (TextUtils.isEmpty("")) {
            findViewById(tabSixthId).setVisibility(View.GONE);
        }
    }

    /**
     * If the checked permission is already held, the action runs directly. Otherwise, with needGeo
     * the three-permission list is requested and either result callback continues the action;
     * without needGeo the action runs only while a stored flag (default true) is still set, after
     * clearing it, so later calls do nothing.
     */
    private void requestPermissionsOrRun(boolean needGeo, Action action) {
        String[] permission = new String[]{StringDecoder2.decode(""), StringDecoder2.decode(""), StringDecoder2.decode("")};
        if (!PermissionHelper.areGranted(StringDecoder2.decode(""))) {
            if (needGeo) {
                requestPermissionList(action, permission);
            } else if (PrefsStore.getBoolean(StringDecoder2.decode(""), true)) {
                PrefsStore.putBoolean(StringDecoder2.decode(""), false);
                action.call();
            }
        } else {
            action.call();
        }
    }

    /**
     * Reports the grant, reloads the home view model and continues the chain; returns
     * Unit.INSTANCE because requestPermissions takes Kotlin function callbacks.
     */
    private Object onPermissionGranted(Action action) {
        EventReporter.trackWithLabel(620100, StringDecoder2.decode(""));
        getActivityViewModel().reload();
        action.call();
        return Unit.INSTANCE;
    }

    /**
     * A denial still continues the chain; the reload happens only if the checked permission is
     * held after all.
     */
    private Object onPermissionDenied(Action action) {
        if (PermissionHelper.areGranted(StringDecoder2.decode(""))) {
            getActivityViewModel().reload();
        }
        action.call();
        return Unit.INSTANCE;
    }

    /**
     * Audit users go through the agreement but skip the permission request (needGeo false). For
     * others LaunchFlags is disabled as soon as the chain starts, without waiting for the dialogs.
     */
    private void checkAdAndRun(Action action) {
        if (ConfigReceiverHost.isAuditUser()) {
            runWithPermission(action, false);
        } else {
            runWithPermission(action, true);
            LaunchFlags.setEnabled(false);
        }
    }

    private void requestPermissionList(Action action, String[] permission) {
        requestPermissions(() -> onPermissionGranted(action), () -> onPermissionDenied(action), permission);
    }

    /**
     * The dialog is considered only while a stored flag (default true) is set, and the flag is
     * cleared before showing, so it appears at most once; an already agreed user skips it. Agree
     * and close both report to ConsentTracker and continue the chain, and every other path calls
     * action immediately.
     */
    private void showAgreementDialog(Action action) {
        if (PrefsStore.getBoolean(StringDecoder2.decode(""), true)) {
            PrefsStore.putBoolean(StringDecoder2.decode(""), false);
            if (!AgreementDialog.isAgreed()) {
                ConsentTracker.getInstance().onDialogShown(this);
                new AgreementDialog().setCancelable(true).prepare().setListener(new AgreementDialog.Listener() {
                    @Override
                    public void onAgree() {
                        ConsentTracker.getInstance().onAccepted(MainActivity.this.getContext());
                        action.call();
                    }

                    @Override
                    public void onClose() {
                        ConsentTracker.getInstance().onClosed(MainActivity.this.getContext());
                        action.call();
                    }
                }).show(this, StringDecoder2.decode(""));
            } else {
                action.call();
            }
        } else {
            action.call();
        }
    }

    private void refreshTabAnimation() {
        cleanTab.startAnimation();
    }

    /**
     * Starts adWaiter with the configured timeout and marks the screen resumed, which enables
     * tryShowAd; the start result is ignored here.
     */
    private void checkAdOnResume() {
        waitForAd(AppConfig.TimeoutConfig.getTimeoutMillis());
        resumed = true;
    }

    /**
     * Called on each switch to a tab other than the second. After the first resume it retries with
     * a 3000 ms timeout until a start reports true, tracking attempt, success and failure as
     * separate events.
     */
    private void tryShowAd() {
        if (!resumed) {
            return;
        }
        if (!adShown) {
            EventReporter.track(620407);
            if (waitForAd(3000L)) {
                adShown = true;
                EventReporter.track(620408);
            } else {
                EventReporter.track(620409);
            }
        }
    }

    /**
     * Agreement dialog first, then the permission step, then the action.
     */
    private void runWithPermission(Action action, boolean needGeo) {
        showAgreementDialog(() -> requestPermissionsOrRun(needGeo, action));
    }

    /**
     * Starts the banner and adWaiter, runs agreement, permission and clean-tab animation in that
     * order, and routes activity results to onActivityResultHandle.
     */
    @Override
    public void onInitialize() {
        loadNativeAd();
        checkAdAndRun(() -> refreshTabAnimation());
        setActivityResultAction((requestCode, resultCode, data) -> onActivityResultHandle(requestCode, resultCode, data));
        ActivityInitializer.Companion.init(this, false);
    }

    /**
     * 2731 is the request code onEvent passes to checkAndRequestPermissions; on return the home
     * view model reloads only if the permission is now held.
     */
    private void onActivityResultHandle(Integer requestCode, Integer resultCode, Intent data) {
        if (requestCode == 2731) {
            boolean hasGranted = BaseActivity.hasPermissions(StringDecoder2.decode(""));
            if (hasGranted) {
                EventReporter.trackWithLabel(620100, StringDecoder2.decode(""));
                getActivityViewModel().reload();
            }
        }
    }

    /**
     * Fed by the clean-tab animation callback. Audit users get everything GONE. Otherwise the
     * fifth tab is INVISIBLE while the animation area shows and VISIBLE after; the settings view
     * follows the same rule only while its badge shows, else stays INVISIBLE. Example: visible
     * false with no badge leaves it INVISIBLE.
     */
    private void setAdAreaVisible(boolean visible) {
        if (ConfigReceiverHost.isAuditUser()) {
            findViewById(tabFifthId).setVisibility(View.GONE);
            findViewById(com.brivirix.party.tts.R.id.ssrlfCNd4qu3vS).setVisibility(View.GONE);
            cleanTab.setVisibility(View.GONE);
        } else {
            findViewById(tabFifthId).setVisibility(visible ? View.INVISIBLE : View.VISIBLE);
            if (settingsBadge.isShowing()) {
                findViewById(com.brivirix.party.tts.R.id.ssrlfCNd4qu3vS).setVisibility(visible ? View.INVISIBLE : View.VISIBLE);
            } else {
                findViewById(com.brivirix.party.tts.R.id.ssrlfCNd4qu3vS).setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Passes on TimedTrigger.start's result; tryShowAd treats true as a successful start.
     */
    private boolean waitForAd(long millis) {
        return adWaiter.start(millis);
    }

    /**
     * Confirm action of the feed prompt: requestAd either opens the special-permission settings or
     * only logs when the permission is already granted.
     */
    private void showInterstitialAd() {
        dialogHelper.requestAd();
        EventReporter.track(610199);
    }

    /**
     * Resets the day counter first, so the next check in handleExitFlow counts from now. Confirm
     * requests the permission, cancel only logs and reports, and dismiss runs pending work and
     * then releases the lock token.
     */
    private void showRatingPrompt(PeriodCounter timesCounter, WindowLock.Token callback) {
        timesCounter.reset();
        EventReporter.track(610090);
        ContentDialog dialog = new ContentDialog(getContext());
        dialog.setOnConfirm(this::requestAdOnExit)
                .setOnCancel(() -> MainActivity.logStartup())
                .setOnDismiss(() -> runAfterCleanup(callback))
                .display();
    }

    private void requestAdOnExit() {
        LogUtils2.infoWithTag(StringDecoder2.decode(""), StringDecoder2.decode(""));
        EventReporter.track(610091);
        dialogHelper.requestAd();
    }

    private static void logStartup() {
        LogUtils2.infoWithTag(
                StringDecoder2.decode(""), StringDecoder2.decode(""));
        EventReporter.track(610092);
    }

    /**
     * Pending ActionHub work runs before the token is released.
     */
    private void runAfterCleanup(WindowLock.Token callback) {
        flushAdCache();
        callback.release();
    }

    /**
     * Same shape as showRatingPrompt with the feed prompt: counter reset, report, confirm goes to
     * showInterstitialAd, cancel does nothing, and dismiss only releases the token without running
     * pending work.
     */
    private void showPrivacyPrompt(PeriodCounter timesCounter, WindowLock.Token callback) {
        timesCounter.reset();
        EventReporter.track(610198);
        FeedPromptDialog dialog = new FeedPromptDialog(getContext());
        dialog.setOnConfirm(() -> showInterstitialAd())
                .setOnCancel(() -> noopStatic())
                .setOnDismiss(() -> runCallback(callback)).display();
    }

    /**
     * Any tab other than the second first gives tryShowAd a chance to start adWaiter. Each case
     * reports an event, moves the pager to the page keyed by the same id and sets the status bar
     * style; only the fourth and fifth pass true to setLightStatusBar. The first and fifth clear
     * their badge rules, and the first also checks the rating prompt; ids without a case change
     * nothing.
     */
    private void onTabSelected(TabGroup.Selection radioButton) {
        int selectedTabId = radioButton.getView().getId();
        if (selectedTabId != tabSecondId) {
            tryShowAd();
        }
        switch (selectedTabId) {
            case tabSecondId: {
                EventReporter.track(610020);
                viewPager.setCurrentItem(tabSecondId);
                StatusBarUtils.setLightStatusBar(getActivity(), false);
                break;
            }
            case tabFirstId: {
                EventReporter.track(610154);
                tipBadge.clearRule();
                viewPager.setCurrentItem(tabFirstId);
                StatusBarUtils.setLightStatusBar(getActivity(), false);
                checkRatingPrompt();
                break;
            }
            case tabThirdId: {
                EventReporter.track(610142);
                viewPager.setCurrentItem(tabThirdId);
                StatusBarUtils.setLightStatusBar(getActivity(), false);
                break;
            }
            case tabFourthId: {
                EventReporter.track(610110);
                viewPager.setCurrentItem(tabFourthId);
                StatusBarUtils.setLightStatusBar(getActivity(), true);
                break;
            }
            case tabFifthId: {
                settingsBadge.clearRule();
                viewPager.setCurrentItem(tabFifthId);
                StatusBarUtils.setLightStatusBar(getActivity(), true);
                break;
            }
        }
    }

    /**
     * The sixth tab shows only when the entry is visible and the master flag, the toggle and the
     * device check all pass; otherwise it is hidden and the failing condition is logged.
     */
    private void updateBadgeVisibility(Boolean visible) {
        String log2;
        if (visible && AppConfig.PrefFlags.isMasterEnabled() && AppConfig.ToggleState.isEnabled() && DeviceChecker.isSupported()) {
            findViewById(tabSixthId).setVisibility(View.VISIBLE);
        } else {
            // The log suffix names the first condition that kept the entry hidden
            if (!visible) {
                log2 = StringDecoder2.decode("");
            } else {
                // Checked in the order master flag, device support, toggle, e.g. master on but
                // device unsupported picks the device suffix even when the toggle is also off.
                log2 = AppConfig.PrefFlags.isMasterEnabled() ? (
                        DeviceChecker.isSupported() ? (AppConfig.ToggleState.isEnabled() ? "" : StringDecoder2.decode("")) : StringDecoder2.decode("")
                ) : StringDecoder2.decode("");
            }
            LogUtils2.debugMessage(StringDecoder2.decode("") + log2);
            findViewById(tabSixthId).setVisibility(View.GONE);
        }

    }

    /**
     * Closes the loading dialog and reloads the home view model only if both checked permissions
     * are held.
     */
    private Object handleAdReady() {
        dismissLoadingDialog();
        if (PermissionHelper.areGranted(StringDecoder2.decode(""),
                StringDecoder2.decode(""))) {
            getActivityViewModel().reload();
        }
        return Unit.INSTANCE;
    }

    /**
     * Sets the same two flags as showAdGate, so the resume that follows the permission screen is
     * skipped by onResumeTab.
     */
    private void markAdShown() {
        getAppViewModel().ignoreNextResume = true;
        getAppViewModel().returningFromSettings = true;
    }

    /**
     * Reports, closes the loading dialog and reloads the home view model unconditionally.
     */
    private Object onAdFailed() {
        EventReporter.trackWithLabel(620100, StringDecoder2.decode(""));
        dismissLoadingDialog();
        getActivityViewModel().reload();
        return Unit.INSTANCE;
    }

    /**
     * Pins the dialog to the top of the window and keeps the reference for dismissLoadingDialog.
     */
    private void showLoadingDialog() {
        loadingDialog = new LoadingDialog(this);
        loadingDialog.getWindow().setGravity(Gravity.TOP);
        loadingDialog.show();
    }

    /**
     * A second call is a no-op because of the null check; if dismiss throws, the reference is kept
     * and the error printed.
     */
    private void dismissLoadingDialog() {
        if (loadingDialog != null) {
            try {
                loadingDialog.dismiss();
                loadingDialog = null;
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    // Used by the banner timer task
    public static TimedTrigger getAdWaiter(MainActivity activity) {
        return activity.adWaiter;
    }

    /**
     * A handled deep link takes precedence; otherwise the saved tab id, or the second tab by
     * default, is checked. It needs viewPager and the tab items set up first, which onCreate
     * ensures.
     */
    private void restoreTabState(Bundle savedInstanceState) {
        if (handleDeepLink(getIntent())) return;
        int tabId = tabSecondId;
        if (savedInstanceState != null) {
            tabId = savedInstanceState.getInt(STATE_TAB_KEY, tabId);
        }
        tabSwitcher.check(tabId);
    }

    /**
     * Checks the second tab and reports the deep-link selection.
     */
    private void selectDefaultTab() {
        tabSwitcher.check(tabSecondId);
        EventReporter.trackWithLabel(610132, StringDecoder2.decode(""));
    }

    /**
     * Shows the exit ad through HomeAdManager with finishApp as its callback; if anything throws,
     * including homeAd being null, the same exit steps run at once.
     */
    public void finishWithAd() {
        try {
            homeAd.showAdInExitDialog(() -> finishApp());
        } catch (Throwable e) {
            e.printStackTrace();
            ExitTracker.onExit();
            SdkBridge.onAppExit(AppUtils2.getApplication());
            // super.onBackPressed bypasses this class's override, so the exit dialog is not shown
            // again before finish.
            super.onBackPressed();
            finish();
        }
    }

    private void finishApp() {
        ExitTracker.onExit();
        SdkBridge.onAppExit(AppUtils2.getApplication());
        super.onBackPressed();
        finish();
    }

    /**
     * Called by ResumeObserver on each resume. A set ignoreNextResume consumes exactly one resume,
     * such as the return from settings opened by showAdGate; otherwise adWaiter starts again.
     */
    public void onResumeTab() {
        if (getAppViewModel().ignoreNextResume) {
            getAppViewModel().ignoreNextResume = false;
            return;
        }
        checkAdOnResume();
    }

    public TabViewModel getTabViewModel() {
        return getViewModelAtActivity(TabViewModel.class);
    }

    public AppViewModel getAppViewModel() {
        return getViewModelAtApplication(AppViewModel.class);
    }

    public HomeViewModel getActivityViewModel() {
        return getViewModelAtActivity(HomeViewModel.class);
    }

    /**
     * Leaving full-screen video consumes the press. Otherwise the exit dialog is shown under the
     * window lock, and the callback passed to show releases the token.
     */
    @Override
    public void onBackPressed() {
        boolean isPlaying = GSYVideoManager.backFromWindowFull(this);
        if (isPlaying) {
            return;
        }
        getWindowLock().acquire((callback) -> runAfterLock(callback));
    }

    private void runAfterLock(WindowLock.Token callback) {
        adLauncher.show(() -> releaseLock(callback));
    }

    private static void releaseLock(WindowLock.Token callback) {
        callback.release();
    }

    /**
     * Order matters: viewPager and its adapter are set before initTabs and restoreTabState,
     * because a tab selection calls viewPager.setCurrentItem.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Mirrors each viewData value of the home view model into WeatherViewModel's viewLiveData
        // while this activity's lifecycle is active.
        getActivityViewModel().viewData.observe(this, getViewModelAtActivity(WeatherViewModel.class).viewLiveData::setValue);
        EventReporter.track(610225);
        markLaunched();
        try {
            homeAd = new HomeAdManager(this);
            homeAd.setHomeAdOverListener(new HomeAdManager.OnAdOverListener() {
                @Override
                public void onAdOver() {
                    // Finishes every activity when the ad ends while this screen is not in the
                    // RESUMED state.
                    if (MainActivity.this.getLifecycle().getCurrentState() != Lifecycle.State.RESUMED) {
                        ActivityUtils.finishAllActivities();
                    }
                }
            });
        } catch (Throwable e) {
            e.printStackTrace();
        }
        adLauncher = ExitDialogHelper.newInstance(this, this::finishWithAd);
        new ResumeObserver(getLifecycle()).setOnResume(() -> onResumeTab());

        viewPager = (PagerView) findViewById(com.brivirix.party.tts.R.id.ssrlfCnTyorDGP);
        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment createFragment(int i) {
                Fragment fragment = null;
                switch (i) {
                    case tabSecondId:
                        fragment = new HomeFragment();
                        break;
                    case tabFirstId:
                        try {
                            SdkBridge.prepare();
                        } catch (Throwable e) {
                            AppContextHolder.getInstance().onFeedInitFailed();
                        }
                        try {
                            fragment = new FeedFragment();
                        } catch (Throwable e) {
                            ((ConfigReceiverHost) AppContextHolder.getInstance()).recoverFeed();
                            fragment = new FeedFragment();
                        }
                        break;
                    case tabThirdId:
                        fragment = new DetailFragment();
                        break;
                    case tabFifthId:
                        if (ConfigReceiverHost.isAuditUser()) {
                            fragment = null;
                        } else {
                            fragment = new ToolsFragment();
                        }
                        break;
                }
                return fragment;
            }
        });
        initTabViews();
        initTabs();
        restoreTabState(savedInstanceState);
        ApplicationRestarter.init(this, false);
    }

    /**
     * False when there are no extras or the link extra is empty; otherwise true if either matcher
     * accepts it. startForkBridge is tried first, so a match there skips viewFork.
     */
    private boolean handleDeepLink(Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras == null) return false;
        String forkUrl = extras.getString(StringDecoder2.decode(""));
        if (TextUtils.isEmpty(forkUrl)) {
            return false;
        }
        return (startForkBridge(forkUrl) || viewFork(forkUrl));
    }

    private boolean viewFork(String forkUrl) {
        if (StringDecoder2.decode("").equals(forkUrl)) {
            // The selection is posted 200 ms later through the pager's message queue.
            viewPager.postDelayed(this::selectDefaultTab, 200);
            return true;
        }
        return false;
    }

    private boolean startForkBridge(String forkUrl) {
        return StringDecoder2.decode("").equals(forkUrl);
    }

    /**
     * Reports a launch again and handles the new intent's link; the result is ignored, so an
     * unmatched link leaves the current tab.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        markLaunched();
        handleDeepLink(intent);
    }

    private void markLaunched() {
        EventReporter.track(610224);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ConfigReceiverHost.onMainDestroyed();
    }

    /**
     * Dispatches bus events by code. The first selects the item whose id is the event data in both
     * view models and switches to the third tab, logging any exception, such as from a null items
     * value. The second switches to the first tab. The third shows the loading dialog and requests
     * permissions with code 2731, which onActivityResultHandle also checks.
     */
    @EventSubscriber
    public void onEvent(EventMessage<Long> eventMessage) {
        if (eventMessage.getEventCode().equals(StringDecoder2.decode(""))) {
            try {
                getTabViewModel().select(getActivityViewModel().items.getValue().findById(eventMessage.getData()));
                getActivityViewModel().selectItem(getActivityViewModel().items.getValue().findById(eventMessage.getData()));
                tabSwitcher.check(tabThirdId);
            } catch (Exception e) {
                LogUtils2.logError(e);
            }
        } else if (eventMessage.getEventCode().equals(StringDecoder2.decode(""))) {
            tabSwitcher.check(tabFirstId);
        } else if (eventMessage.getEventCode().equals(StringDecoder2.decode(""))) {
            showLoadingDialog();
            getActivity().checkAndRequestPermissions(() -> onAdFailed(), () -> handleAdReady(), this::markAdShown,
                    2731, StringDecoder2.decode(""));
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Nothing is saved when no tab is checked, so restoreTabState falls back to the second
        // tab.
        if (tabSwitcher.getCheckedItem() != null) {
            outState.putInt(STATE_TAB_KEY, tabSwitcher.getCheckedId());
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState, @NonNull PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
    }

    @Override
    public void onResume() {
        super.onResume();
        getActivityViewModel().onPageResume();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private static void noopStatic() {
    }

    private static void runCallback(WindowLock.Token callback) {
        callback.release();
    }

    /**
     * Detaches itself from adWaiter first. Pending ActionHub work runs at once when the special
     * permission is granted, or while a stored flag (default true) is still set, after clearing
     * it. Otherwise the day counter decides: elapsed 1 runs the work now, elapsed 2 or more shows
     * the rating prompt under the window lock, whose dismiss runs the work.
     */
    private void handleExitFlow() {
        adWaiter.setCallback(null);
        String key = StringDecoder2.decode("");
        if (dialogHelper.isAdReady()) {
            LogUtils2.infoWithTag(
                    StringDecoder2.decode(""), StringDecoder2.decode(""));
            flushAdCache();
        } else if (PrefsStore.getBoolean(key, true)) {
            LogUtils2.infoWithTag(StringDecoder2.decode(""),
                    StringDecoder2.decode(""));
            PrefsStore.putBoolean(key, false);
            flushAdCache();
        } else {
            PeriodCounter weekCounter = new PeriodCounter(StringDecoder2.decode(""), PeriodCounter.Unit.DAY);
            if ((weekCounter.elapsed() < 2)) {
                flushAdCache();
                LogUtils2.infoWithTag(
                        StringDecoder2.decode(""), StringDecoder2.decode(""));
            } else {
                LogUtils2.infoWithTag(StringDecoder2.decode(""),
                        StringDecoder2.decode(""));
                getWindowLock().acquire((callback) -> showRatingPrompt(weekCounter, callback));
            }
        }

    }

    /**
     * Runs ActionHub's pending actions; AdLifecycleHelper makes the same call on resume.
     */
    private void flushAdCache() {
        ActionHub.runPending();
    }

    /**
     * Gates work on the special permission. When it is missing, requestAd marks resumePending,
     * shows a toast and 200 ms later opens the settings screen; the next ON_RESUME runs
     * ActionHub's pending actions only if StateChecker reports ready, and otherwise keeps them
     * pending for a later resume.
     */
    public final class AdLifecycleHelper {

        private boolean resumePending = false;
        private Context context;

        public AdLifecycleHelper(Context context, Lifecycle lifecycle) {
            this.context = context;
            lifecycle.addObserver((LifecycleEventObserver) (source, event) -> onLifecycleResume(source, event));
        }

        private void onLifecycleResume(LifecycleOwner source, Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_RESUME && resumePending) {
                if (StateChecker.isReady()) {
                    ActionHub.runPending();
                    resumePending = false;
                }
            }
        }

        /**
         * Returns whether the permission was already granted; when granted only an error message
         * is logged.
         */
        public boolean requestAd() {
            boolean adReady = SpecialPermissions.isGranted(context);
            if (!adReady) {
                resumePending = true;
                ToastHelper.Companion.showMessage(StringDecoder2.decode(""));
                ThreadUtils.runOnMainThreadDelayed(this::showAdGate, 200);
            } else {
                LogUtils2.errorMessage(StringDecoder2.decode(""));
            }
            return adReady;
        }

        public boolean isAdReady() {
            return SpecialPermissions.isGranted(context);
        }

        /**
         * Sets both view-model flags so that onResumeTab skips the resume on the way back from
         * settings.
         */
        private void showAdGate() {
            MainActivity.this.getAppViewModel().ignoreNextResume = true;
            MainActivity.this.getAppViewModel().returningFromSettings = true;
            SpecialPermissions.openSettings(context);
        }
    }

}
