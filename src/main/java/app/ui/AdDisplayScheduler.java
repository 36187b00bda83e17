/*
 * Decides whether to show an ad for an activity. tryShowAd drops activities that are resumed and
 * calls made while suppressed, then runs doShowAd 1.5 s later. doShowAd applies a global disable
 * flag, launch and foreground checks tied to showCount, a finishing check and the 60-second slot
 * gate in isAdAllowed before calling AdDisplayManager. suppressed and showCount belong to each
 * instance, while lastShownTimes is static, so the slot gate is shared by every scheduler in the
 * process.
 */
package app.ui;

import android.app.Activity;

import app.client.core.ad.manager.impl.display.AdDisplayManager;
import app.client.core.common.AppContextHolder;
import app.main.MainActivity;
import com.app.lib.core.ui.base.BaseActivity;
import apc.umraliliapciis.qfky.nmdgyy.ctrjxq.HomeKeyReceiver;

import java.util.HashMap;
import java.util.Map;

/**
 * 广告展示调度控制器
 *
 * 控制广告展示的时机与频率：
 * - 同一展示位 1 分钟内不重复展示
 * - 根据已展示次数与前后台状态决定是否跳过本次展示
 */
public class AdDisplayScheduler {

    // 为 true 时不再尝试展示
    private boolean suppressed = false;

    // 当前进程已展示次数
    private int showCount = 0;

    // 防止短时间频繁展示（key=展示位，value=上次检查时间戳）
    private static final Map<Integer, Long> lastShownTimes = new HashMap<>();

    /** 设置是否禁止广告展示 */
    public void setSuppressed(boolean value) {
        suppressed = value;
    }

    /** 延迟一段时间后禁止广告展示 */
    public void suppressAfterDelay(long delayMillis) {
        // Once the delayed task runs it sets suppressed to true, overriding any
        // setSuppressed(false) made during the delay.
        AppUtils.postDelayed(this::suppress, delayMillis);
    }

    /** 禁止广告展示 */
    private void suppress() {
        setSuppressed(true);
    }

    /**
     * 判断并尝试展示广告
     * @param activity 当前页面上下文
     * @param adUnitId 广告位ID
     */
    public void tryShowAd(Activity activity, String adUnitId) {
        // Only activities that are not resumed get past this point to the delayed display.
        if (HomeKeyReceiver.isActivityResumed(activity)) {
            DebugLogger.info(Labels.decode(""));
            return;
        }

        // 被外部禁止展示，直接返回
        if (suppressed) {
            DebugLogger.info(Labels.decode(""));
            return;
        }

        // 延迟 1.5 秒后再展示
        AppUtils.postDelayed(() -> doShowAd(activity, adUnitId), 1500L);
    }

    /**
     * 实际展示广告
     * 包含前后台状态与展示次数控制
     */
    private void doShowAd(Activity activity, String adUnitId) {
        // suppressed is not checked again here, so suppressing during the 1.5 s delay does not
        // cancel a call that is already scheduled.
        if (AppContextHolder.getInstance().isAdDisabled()) {
            return;
        }

        if (activity instanceof MainActivity) {
            // Because showCount must be above zero, the first display on MainActivity is never
            // skipped by this check.
            if (showCount > 0 && ForegroundChecker.isRecentlyLaunched() && AppUtils.isTopActivity(activity)) {
                    DebugLogger.info(Labels.decode(""));
                return;
            }
        }

        // Applies to any activity, but only once at least two displays have been counted.
        if (showCount > 1 && ForegroundChecker.isRecentlyForegrounded() && AppUtils.isTopActivity(activity)) {
                DebugLogger.info(Labels.decode(""));
            return;
        }

        DebugLogger.info(Labels.decode(""));

        // 检查 activity 是否已销毁，避免无效操作
        if (activity.isFinishing() || activity.isDestroyed()) {
            DebugLogger.warn(Labels.decode(""));
            return;
        }

        // 在特定展示位上限制广告展示频率
        if (isAdAllowed(50135)) {
            // The slot id is fixed at 50135, so adUnitId plays no part in the gate. showCount
            // below still increases when the gate blocks the ad.
            AdDisplayManager.getInstance()
                    .show(adUnitId);
        }

        // 进程内展示次数递增
        showCount++;
        // The cast throws ClassCastException for an activity that is not a BaseActivity, and it
        // runs whether or not an ad was shown.
        PageHelper.open((BaseActivity) activity, false);
    }

    /**
     * 判断广告是否应弹出（防止频繁弹）
     * 同一展示位距上次检查不足 60 秒时不允许；每次调用都会刷新该位的时间戳
     */
    public boolean isAdAllowed(int adSlotId) {
        Long lastShown = lastShownTimes.get(adSlotId);
        // The timestamp is stored before the check, so a blocked call also restarts the window:
        // calls at 0 s, 50 s and 100 s allow only the first.
        lastShownTimes.put(adSlotId, System.currentTimeMillis());

        // 如果间隔小于 60 秒
        if (lastShown != null && System.currentTimeMillis() - lastShown < 60_000) {
            // Both branches return false inside 60 s; being on first run only changes the log
            // level.
            if (StartupGuard.getInstance().isFirstRun()) {
                if (System.currentTimeMillis() - lastShown < 60_000) {
                    DebugLogger.warn(Labels.decode(""));
                    return false;
                }
            } else {
                DebugLogger.info(Labels.decode(""));
                return false;
            }
        }

        // Reached when the slot has no earlier timestamp or at least 60 s have passed.
        return true;
    }
}
