/*
 * Builds and shows an exit confirmation dialog tied to an activity's lifecycle. The constructor
 * registers an observer, and on ON_CREATE that observer builds the dialog control. One button is
 * wired to a callback that only records an event; the other records an event and runs the exit
 * callback. The observer then requests an ad view, which is placed inside the dialog once it
 * loads. show displays the dialog and relies on the control built at ON_CREATE, so it must come
 * after that event; ON_DESTROY requests another ad for the activity.
 */
package app.ui.exitdialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.settings.BaseDialog;
import app.settings.DialogBuilder;
import app.analytics.event.report.internal.tracker.EventTracker;

import com.androidweather.projects.coldwarm.R;

import app.ui.AdLoader;
import app.ui.Action;
import app.ui.DensityUtil;
import common.OnViewLoadedListener;
import app.ui.StringDecoder2;

public class ExitDialogHelper {

    // 退出时的对话框
    private ExitDialogControl dialogControl;

    private Activity activity;
    private Lifecycle lifecycle;
    // 确定关闭当前的界面
    private Action exitCallback;

    /**
     * When the lifecycle is the activity's own, as from newInstance, and is already created, the
     * androidx registry delivers ON_CREATE during addObserver, so the control is built before this
     * returns.
     */
    public ExitDialogHelper(Activity activity, Lifecycle lifecycle, Action exitCallback) {
        this.activity = activity;
        this.lifecycle = lifecycle;
        this.exitCallback = exitCallback;
        lifecycle.addObserver(new MyLifecycleObserver());
    }

    /**
     * Starts the ad request that fills the dialog; it does not show the dialog itself.
     */
    public static void launchDialog(ExitDialogHelper currentDialogHelper, Activity activity) {
        currentDialogHelper.showExitDialog(activity);
    }

    private void showExitDialog(Activity activity) {
        // Width in dp for the ad: screen width in dp minus 32 and minus 60. For example, a 360 dp
        // screen gives 268.
        float dpWidth = DensityUtil.pxToDp(DensityUtil.getScreenWidthPx()) - 32 - 60;
        AdLoader.loadFloatAd(activity,
                StringDecoder2.decode(""),
                dpWidth,
                0.0F,
                new OnViewLoadedListener() {
                    @Override
                    public void onLoaded(View v) {
                        // The loaded view may arrive before or after the dialog is bound;
                        // setCustomView either stores it or attaches it at once.
                        getDialogControl(ExitDialogHelper.this).setCustomView(v);
                    }
                });
    }

    public static final ExitDialogHelper newInstance(AppCompatActivity activity, Action exitCallback) {
        return new ExitDialogHelper(activity, activity.getLifecycle(), exitCallback);
    }

    /**
     * Records an event, hands the dismiss callback to the control, then shows it.
     */
    public void show(Action onDismissCallback) {
        EventTracker.track(610100);
        dialogControl.setOnDismissCallback(onDismissCallback);
        dialogControl.show();
    }

    public class MyLifecycleObserver implements LifecycleObserver {
        private MyLifecycleObserver() {
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
        public void onCreate() {
            // The activity is the dialog context. LoggingCallback answers the button wired to the
            // positive callback, and ObserverCallback, which leads to notifyExit, answers the
            // other.
            setDialogControl(ExitDialogHelper.this, new ExitDialogControl(ExitDialogHelper.getActivity(ExitDialogHelper.this))
                    .setPositiveCallback(LoggingCallback.INSTANCE)
                    .setNegativeCallback(new ObserverCallback(this)));
            launchDialog(ExitDialogHelper.this, ExitDialogHelper.getActivity(ExitDialogHelper.this));
        }

        private static void trackDestroy() {
            EventTracker.track(610102);
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        public void onDestroy() {
            // Requests an ad using the activity that is being destroyed.
            AdLoader.showDrawAd(ExitDialogHelper.getActivity(ExitDialogHelper.this),
                    StringDecoder2.decode(""));
        }

        /**
         * 成功确定关闭当前界面
         */
        private void notifyExit() {
            EventTracker.track(610101);
            if (ExitDialogHelper.getExitCallback(ExitDialogHelper.this) != null) {
                ExitDialogHelper.getExitCallback(ExitDialogHelper.this).call();
            }
        }

        /**
         * Static entry used by LoggingCallback to record its event without holding an observer
         * instance.
         */
        public static void logDestroy() {
            trackDestroy();
        }

        /**
         * Static entry used by ObserverCallback to reach the private notifyExit.
         */
        public static void dispatchNotifyExit(MyLifecycleObserver observer) {
            observer.notifyExit();
        }
    }

    /**
     * Dialog builder with a fixed layout, a container for a loaded view and two button callbacks;
     * the setters return this for chaining.
     */
    public static final class ExitDialogControl extends DialogBuilder<ExitDialogControl> {
        private ViewGroup container;
        private View customView;

        public ExitDialogControl setPositiveCallback(Action callback) {
            positiveCallback = callback;
            return this;
        }

        // 关闭退出对话框
        private Action positiveCallback;

        public ExitDialogControl setNegativeCallback(Action callback) {
            negativeCallback = callback;
            return this;
        }

        private Action negativeCallback;

        public ExitDialogControl(Context context) {
            super(context);
            setLayoutRes(R.layout.apcilyadva);
        }

        @Override
        public void onBindDialog(BaseDialog baseDialog) {
            super.onBindDialog(baseDialog);
            container = (ViewGroup) baseDialog.findViewById(com.brivirix.party.tts.R.id.ssrlfCk3MnO70F);
            container.setVisibility(View.GONE);
            attachView();
            baseDialog.findViewById(com.brivirix.party.tts.R.id.ssrlfC9R5hsgkp)
                    .setOnClickListener(new PositiveClickListener(ExitDialogControl.this, baseDialog));

            baseDialog.findViewById(com.brivirix.party.tts.R.id.ssrlfCVMSvQU9Y)
                    .setOnClickListener(new NegativeClickListener(ExitDialogControl.this, baseDialog));
        }

        public ExitDialogControl setCustomView(View customView) {
            this.customView = customView;
            attachView();
            return this;
        }

        /**
         * Needs both a bound container and a view; if either is missing, the view waits for the
         * other call. A view held by another parent is removed from it first, and one already in
         * the container is left alone. Otherwise earlier children are cleared, so the container
         * holds only this view.
         */
        public void attachView() {
            if (container == null) {
                return;
            }

            if (customView == null) {
                return;
            }
            ViewParent parent = customView.getParent();
            if (parent != null && parent != container) {
                ((ViewGroup) parent).removeView(customView);
            }

            if (customView.getParent() == null) {
                if (container.getChildCount() > 0){
                    container.removeAllViews();
                }
                container.setVisibility(View.VISIBLE);
                container.addView(customView);
            }
        }

        /**
         * Dismisses first, then runs the callback; a null callback is skipped.
         */
        private void handleNegativeClick(BaseDialog baseDialog, View clickView) {
            baseDialog.dismiss();
            if (negativeCallback != null) {
                negativeCallback.call();
            }
        }

        private void handlePositiveClick(BaseDialog baseDialog, View clickView) {
            baseDialog.dismiss();
            if (positiveCallback != null) {
                positiveCallback.call();
            }
        }

        /**
         * Static entries that let the listener classes reach the private click handlers.
         */
        public static void dispatchNegative(ExitDialogControl control, BaseDialog baseDialog, View clickView) {
            control.handleNegativeClick(baseDialog, clickView);
        }

        public static void dispatchPositive(ExitDialogControl control, BaseDialog baseDialog, View clickView) {
            control.handlePositiveClick(baseDialog, clickView);
        }
    }

    /**
     * Static accessors used by the inner observer and the ad listener to reach private fields.
     */
    public static ExitDialogControl getDialogControl(ExitDialogHelper exitDialogHelper) {
        return exitDialogHelper.dialogControl;
    }

    public static ExitDialogControl setDialogControl(ExitDialogHelper exitDialogHelper, ExitDialogControl dialogControl) {
        return exitDialogHelper.dialogControl = dialogControl;
    }

    public static Activity getActivity(ExitDialogHelper exitDialogHelper) {
        return exitDialogHelper.activity;
    }

    public String getSimpleNameDoubled() {
        getSimpleNameTwice();
        String name = getClass().getSimpleName();
        if (name.isEmpty()) {
            return name;
        }
        return name + name;
    }

    public String getSimpleNameTwice() {
        getSimpleNameRepeated();
        String name = getClass().getSimpleName();
        if (name.isEmpty()) {
            return name;
        }
        return name + name;
    }

    public String getSimpleNameRepeated() {
        getSimpleNameTwice();
        String name = getClass().getSimpleName();
        if (name.isEmpty()) {
            return name;
        }
        return name + name;
    }

    public static Action getExitCallback(ExitDialogHelper exitDialogHelper) {
        return exitDialogHelper.exitCallback;
    }

    public void idleShort() {
        for (int i = 0; i < 14; i++) {
        }
    }

    public void idleMedium() {
        for (int i = 0; i < 32; i++) {
        }
    }

    public void idleLong() {
        for (int i = 0; i < 31; i++) {
        }
    }
}
