/*
 * Base activity for the app's screens. onCreate colours the status bar, then fills the content
 * view with either a plain layout or a data binding layout chosen by LayoutResolver. It then
 * registers with EventBus, runs onInitialize through a StartupChain callback, and notifies the
 * application-scoped AppViewModel. Permission requests go through one lazily created
 * PermissionRequester; results come back through onRequestPermissionsResult and end in the onGive
 * or onDenied callback. Flags must be set before onCreate for FLAG_NO_BACK to take effect;
 * FLAG_BACK_LOCKED is read on each back press.
 */
package com.app.lib.core.ui.base;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import app.ui.exitdialog.ActivityConfig;
import app.weather.trend.LifecycleLogger;
import app.weather.trend.StartupChain;
import app.weather.trend.WindowLockProvider;
import app.epidemic.linkage.Callbacks;
import apc.obxapc.yth.xexdc.gwmurz.StatusBarUtils;
import apc.obxapc.yth.xexdc.lpbljo.xakjew.kuhoycgw.serial.PrefsStore;
import app.ui.graphics.StopWatch;
import app.ui.graphics.ActivityWatcher;
import app.permission.request.PermissionRequester;
import app.permission.request.PermissionRequest;
import app.permission.request.PermissionState;
import app.common.core.support.util.AppUtils2;

import com.blankj.utilcode.util.BarUtils;

import support.Notifier;
import support.Callback;
import app.ui.LogUtils2;
import support.ViewModelHost;
import app.ui.EventBus;
import support.IntentHelper;
import app.ui.Action;
import support.Action3;
import support.LayoutResolver;
import app.ui.StringDecoder2;

import java.util.Arrays;
import java.util.Map;

public class BaseActivity<ViewDataBind extends ViewDataBinding> extends AppCompatActivity implements WindowLockProvider, ViewModelHost {

    /**
     * Bit flag read in onBackPressed; when set, back presses are logged instead of handled.
     */
    public static final int FLAG_BACK_LOCKED = 0x00000001;
    /**
     * Bit flag read once in onCreate; when set, the transparent status bar step is skipped. Both
     * flags combine, e.g. setFlags(FLAG_BACK_LOCKED | FLAG_NO_BACK) gives 3.
     */
    public static final int FLAG_NO_BACK = 0x00000002;
    /**
     * Assigned only on the binding-layout path of onCreate; stays null when a plain layout is used
     * or neither layout id is above zero.
     */
    public ViewDataBind binding;
    // 状态
    private int flags;
    // 生命周期观察者
    private ActivityConfig lifecycleHelper;
    // 权限请求helper
    private PermissionRequester permissionHelper;
    // Activity result 执行的操作
    private Action3<Integer, Integer, Intent> activityResultAction;
    // state是否已经保存
    private boolean stateSaved;
    /**
     * Created on the first getWindowLock call and then reused for the life of the activity.
     */
    private Callbacks windowLock;
    /**
     * Built once from this activity's ViewModelStore, so repeated lookups of one class return the
     * same model until the activity is finished.
     */
    private ViewModelProvider activityViewModelProvider;
    private ViewModelProvider appViewModelProvider;

    // 设置启动时间工具
    private StopWatch progressTracker = StopWatch.create(StringDecoder2.decode(""));

    /**
     * Returns the simple class name written twice, e.g. "MainActivity" gives
     * "MainActivityMainActivity"; an empty name stays empty, and the chained call's result is
     * discarded.
     */
    public String getDoubledClassName() {
        getRepeatedClassName();
        String name = this.getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    public String getRepeatedClassName() {
        getTwiceClassName();
        String name = this.getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    public String getTwiceClassName() {
        String name = this.getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    /**
     * Static and instance-free, so it only reports whether every listed permission is already
     * granted; it requests nothing.
     */
    public static Boolean hasPermissions(String... permissions) {
        return PermissionRequester.areAllGranted(permissions);
    }

    /**
     * Records just the event name; the source owner is ignored because the logger is always given
     * this activity.
     */
    private void logLifecycleEvent(LifecycleOwner source, Lifecycle.Event event) {
        LifecycleLogger.log(this, event.toString());
    }

    /**
     * Reached only from the StartupChain callback set in onCreate, so onInitialize runs when that
     * chain finishes, not directly inside onCreate.
     */
    private void runOnCreateHook() {
        onInitialize();
    }

    /**
     * Exactly one callback runs per result: onGive only if the map reports every permission
     * granted, otherwise onDenied.
     */
    private static void dispatchPermissionResult(Callback onGive, Callback onDenied, Map map) {
        if (PermissionState.allGranted(map)) {
            onGive.invoke();
        } else {
            onDenied.invoke();
        }
    }

    public ViewGroup getContentView() {
        return findViewById(android.R.id.content);
    }

    public boolean isLocationEnabled() {
        LocationManager manager =
                (LocationManager) this.getSystemService(StringDecoder2.decode(""));
        boolean enabled = manager.isProviderEnabled(StringDecoder2.decode(""));
        return enabled;
    }

    /**
     * 请求权限
     *
     * @param permissions 期望的权限
     * @return 如果权限请求成功
     */
    public boolean checkAndRequestPermissions(Callback onGive,
            Callback onDenied, Action onJumpSet,
            int code, String... permissions) {

        // 检查应用权限
        if (!hasPermissions(permissions)) {

            // When a specific permission is among those asked for, a stored preference flag is set
            // before anything else happens.
            if (permissions != null && permissions.length > 0 && Arrays.asList(permissions).contains(
                    StringDecoder2.decode(""))) {
                PrefsStore.putBoolean(StringDecoder2.decode(""),
                        true);
            }

            LogUtils2.infoMessage(StringDecoder2.decode(""));

            // The first-request flag is kept per request code by appending the code to the key, so
            // code 7 and code 8 are tracked apart; the first call for a code records it and asks
            // directly.
            if (!PrefsStore.getBoolean(
                    StringDecoder2.decode("") + code)) {
                PrefsStore.putBoolean(
                        StringDecoder2.decode("") + code,
                        true);

                // 首次申请
                LogUtils2.infoMessage(StringDecoder2.decode(""));
                // 申请权限
                requestPermissions(onGive, onDenied, permissions);
                return false;
            }

            // On later calls for the same code, a permanently denied permission sends the user to
            // the app's settings page with code as the request code; onJumpSet is called without a
            // null check here, so it must be non-null.
            if (PermissionRequester.isPermanentlyDenied(this, permissions)) {
                // 引导用户到设置开启
                startActivityForResult(
                        IntentHelper.createAppSettingsIntent(AppUtils2.getOwnPackageName()),
                        code);
                onJumpSet.call();
            } else {
                requestPermissions(onGive, onDenied, permissions);
            }
            return false;
        }

        // 检查定位服务
        LogUtils2.infoMessage(StringDecoder2.decode(""));

        // Granted permissions are not enough: true is returned only when location is also enabled,
        // otherwise the location settings screen is opened.
        if (!this.isLocationEnabled()) {
            startLocationSettings(onJumpSet, code);
            return false;
        }

        return true;
    }

    public ActivityConfig getLifecycleHelper() {
        // Double-checked creation locked on the class object, which all instances share; the
        // helper is bound to this activity's Lifecycle.
        if (lifecycleHelper == null) {
            synchronized (BaseActivity.class) {
                if (lifecycleHelper == null) {
                    lifecycleHelper = new ActivityConfig(getLifecycle());
                }
            }
        }

        return lifecycleHelper;
    }

    public PermissionRequester getPermissionHelper() {
        // Kept in a field so the requester that issued a request is the same one that receives
        // results in onRequestPermissionsResult.
        if (permissionHelper == null) {
            permissionHelper = new PermissionRequester(this);
        }

        return permissionHelper;
    }

    public ViewDataBind getBinding() {
        return binding;
    }

    /**
     * Holds a single action; setting a new one replaces the old, and it is called for every result
     * regardless of request code.
     */
    public void setActivityResultAction(
            Action3<Integer, Integer, Intent> action) {
        this.activityResultAction = action;
    }

    /**
     * Overwrites all bits at once, so combine flags with | rather than calling this twice.
     */
    public void setFlags(int flag) {
        this.flags = flag;
    }

    public void startLocationSettings(@Nullable Action onJumpSet, int code) {
        try {
            // onJumpSet runs only after the settings screen launched; if launching throws, a
            // notice is shown and onJumpSet is skipped.
            startActivityForResult(new Intent(StringDecoder2.decode("")),
                    code);
            if (onJumpSet != null) {
                onJumpSet.call();
            }
        } catch (Exception e) {
            Notifier.INSTANCE.show(StringDecoder2.decode(""));
            e.getMessage();

        }
    }

    public BaseActivity getActivity() {
        return this;
    }

    public Context getContext() {
        return this;
    }

    //region ViewModelHost

    @Override
    public <T extends ViewModel> T getViewModelAtActivity(Class<T> modelClass) {
        if (activityViewModelProvider == null) {
            activityViewModelProvider = new ViewModelProvider(this);
        }

        return activityViewModelProvider.get(modelClass);
    }

    @Override
    public <T extends ViewModel> T getViewModelAtApplication(Class<T> modelClass) {
        // Built on the application's ViewModelStore, so every activity using it shares one
        // instance per model class; it throws if the application is missing or is not a
        // ViewModelStoreOwner.
        if (appViewModelProvider == null) {
            Application application = getApplication();
            if (application == null) {
                throw new NullPointerException(StringDecoder2.decode(""));
            }

            if (application instanceof ViewModelStoreOwner) {
                appViewModelProvider =
                        new ViewModelProvider((ViewModelStoreOwner) application);
            } else {
                throw new NullPointerException(StringDecoder2.decode(""));
            }
        }

        return appViewModelProvider.get(modelClass);
    }

    //endregion

    //region WindowLockProvider

    @Override
    public Callbacks getWindowLock() {
        if (windowLock == null) {
            windowLock = new Callbacks();
        }
        return windowLock;
    }

    //endregion WindowLockProvider

    //region Lifecycle

    @Override
    public void onActivityResult(int requestCode,
            int resultCode,
            @Nullable Intent data) {

        // The superclass runs first so fragments get the result before the stored action sees it.
        super.onActivityResult(requestCode, resultCode, data);

        if (activityResultAction != null) {
            activityResultAction.call(requestCode, resultCode, data);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        LifecycleLogger.log(this, StringDecoder2.decode(""));
    }

    @Override
    public void onBackPressed() {
        // Only the FLAG_BACK_LOCKED bit is tested; other bits in flags do not affect back
        // handling.
        if ((flags & FLAG_BACK_LOCKED) == 0) {
            super.onBackPressed();
        } else {
            LogUtils2.errorWithTag(StringDecoder2.decode(""), StringDecoder2.decode(""));
        }
    }

    /** A view of the page's layout; the pages look up only views their layout has, so the result is taken as not null. */
    @NonNull
    @Override
    public <T extends View> T findViewById(int id) {
        return super.findViewById(id);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        // Registered before super.onCreate so the watcher sees the activity from its earliest
        // lifecycle point.
        ActivityWatcher.watch(this);

        this.stateSaved = false;
        // Status bar colour and icon mode are applied before super.onCreate and before any layout
        // is set.
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT);
        BarUtils.setStatusBarLightMode(this, false);

        super.onCreate(savedInstanceState);

        // 处理透明状态栏
        if ((flags & FLAG_NO_BACK) == 0) {
            StatusBarUtils.makeStatusBarTransparent(this);
        }

        // The stopwatch is restarted here so the tagged logs below measure only layout setup for
        // this creation.
        progressTracker.reset();

        BaseActivity self = this;

        LayoutResolver resolver = LayoutResolver.INSTANCE;

        int layoutId = resolver.getLayoutId(self);

        // layout
        progressTracker.logTagged(StringDecoder2.decode(""));

        // A plain layout id above zero wins; only when it is zero or below is the binding layout
        // tried, and if both are zero or below no content view is set here.
        if (layoutId > 0) {
            setContentView(layoutId);

            progressTracker.logTagged(StringDecoder2.decode(""));
        } else {
            int bindingId = resolver.getBindingLayoutId(self);
            progressTracker.logTagged(StringDecoder2.decode(""));

            if (bindingId > 0) {
                self.binding = DataBindingUtil.setContentView(self, bindingId);
                // Giving the binding this activity as lifecycle owner lets LiveData bound in the
                // layout update only while the activity is active.
                self.binding.setLifecycleOwner(this);
            }

            progressTracker.logTagged(StringDecoder2.decode(""));
        }

        progressTracker.logTagged(StringDecoder2.decode(""));

        // A failed registration is logged rather than thrown, so creation continues without event
        // delivery.
        try {
            EventBus.getDefault().register(this);
        } catch (Exception e) {
            LogUtils2.logError(e);
        }

        (new StartupChain(self)).setCallback(() -> {
            self.runOnCreateHook();
        }).start();

        // Called after layout and startup chain are set up; this throws if the application cannot
        // provide a ViewModelStore.
        getViewModelAtApplication(AppViewModel.class).onActivityCreated();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Mirrors the registration in onCreate; a failure here is logged only.
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            LogUtils2.logError(e);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LifecycleLogger.log(this, StringDecoder2.decode(""));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
            @NonNull String[] permissions,
            @NonNull int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forwarding results to the shared requester triggers the listener set in
        // requestPermissions, which picks onGive or onDenied; the AppViewModel is told afterwards.
        this.getPermissionHelper()
                .onRequestPermissionsResult(requestCode, permissions, grantResults);
        this.getViewModelAtApplication(AppViewModel.class).onPermissionResult();
    }

    @Override
    public void onRestart() {
        super.onRestart();

        LifecycleLogger.log(this, StringDecoder2.decode(""));
    }

    @Override
    public void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // A restored state means the activity is live again, so the saved marker is cleared, as
        // onCreate also does.
        this.stateSaved = false;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Marked after the superclass has written the bundle; it stays true until onCreate or
        // onRestoreInstanceState resets it.
        this.stateSaved = true;
    }

    //endregion Lifecycle

    //region interface

    public void requestPermissions(Callback onGive,
            Callback onDenied, String... permissions) {
        // The same preference flag as in checkAndRequestPermissions is set here, so direct callers
        // of this method record it too.
        if (permissions != null && permissions.length > 0 && Arrays.asList(permissions).contains(
                StringDecoder2.decode(""))) {
            PrefsStore.putBoolean(StringDecoder2.decode(""),
                    true);
        }

        PermissionRequest request = this.getPermissionHelper().request(permissions);
        // The listener is attached before execute so a result that arrives immediately still
        // reaches onGive or onDenied.
        request.setResultListener(
                (map) -> dispatchPermissionResult(onGive, onDenied, map));

        request.execute();
    }

    /**
     * Empty hook for subclasses, run once per creation through the StartupChain callback.
     */
    public void onInitialize() {
    }

    public void idleShort() {
        for (int i = 0; i < 93; i++) {
        }
    }

    public void idleLong() {
        for (int i = 0; i < 60; i++) {
        }
    }

    //endregion interface
}
