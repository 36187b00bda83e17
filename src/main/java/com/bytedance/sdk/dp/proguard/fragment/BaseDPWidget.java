/*
 * Hosts a widget's content inside either an AndroidX fragment or a platform fragment, created
 * lazily by getFragment or getFragment2 and bound back to this object so the fragment's lifecycle
 * calls land here. createView wraps the subclass's view in a FrameLayout with an overlay container
 * on top, and onViewCreated then runs readArguments, initView and initData in that order. Hidden
 * changes, the user-visible hint and resume/pause are folded into a shared visible flag and the
 * onUserVisible/onUserInvisible hooks. Arguments, context, activity and fragment managers come
 * from whichever fragment exists; lookups that check both try supportFragment first.
 */
package com.bytedance.sdk.dp.proguard.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bytedance.sdk.dp.IDPWidget;

import app.ui.AppContext;
import app.ui.ToastUtils;

public abstract class BaseDPWidget extends FragmentLifecycleHandler implements IDPWidget {
    // 根布局
    public View rootView;
    /**
     * Overlay layer added after rootView, so views put here by addToContainer draw above the
     * content; null until createView runs.
     */
    public FrameLayout container;
    /**
     * Set lazily by getFragment; while non-null it takes precedence over frameworkFragment for
     * arguments, context and activity.
     */
    public Fragment supportFragment;
    public android.app.Fragment frameworkFragment;

    // Activity
    private Activity hostActivity;

    // 用户可见且处于前台
    private boolean visible = true;

    /**
     * Not read anywhere in this class.
     */
    private boolean loaded = false;

    // 是否有返回键响应
    @Override
    public boolean canBackPress() {
        return true;
    }

    /**
     * Receives the subclass's own content view, not the wrapping FrameLayout that createView
     * returns; runs after readArguments.
     */
    public abstract void initView(View rootView);

    /**
     * Gets getArguments(), which is null when no fragment holds arguments.
     */
    public abstract void readArguments(@Nullable Bundle args);

    public abstract void initData();

    /**
     * Must return either a View or an Integer layout id; anything else fails the cast in
     * createView.
     */
    public abstract Object getLayoutOrView();

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The flag is stored before the hooks run so a later onResume keeps a hidden widget
        // invisible.
        visible = !hidden;
        if (!hidden) {
            onUserVisible();
        } else {
            onUserInvisible();
        }
    }

    @Override
    @Nullable
    public View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Object layoutOrView = getLayoutOrView();
        // Example: returning a TextView uses it directly; returning a layout id inflates it
        // without attaching to the parent, because root adds it itself.
        if (layoutOrView instanceof View) {
            this.rootView = (View) layoutOrView;
        } else {
            this.rootView = inflater.inflate((Integer) layoutOrView, container, false);
        }
        FrameLayout root = new FrameLayout(inflater.getContext());
        // -1 is MATCH_PARENT for both width and height.
        root.addView(this.rootView, new FrameLayout.LayoutParams(-1, -1));
        this.container = new FrameLayout(inflater.getContext());
        root.addView(this.container);
        return root;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Toasts are cancelled before the cached activity is cleared, while getHostActivity can
        // still return it.
        ToastUtils.cancelToasts(getHostActivity());
        this.hostActivity = null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A non-Activity context throws ClassCastException here, which is swallowed and leaves
            // hostActivity unchanged; getHostActivity then falls back to the fragment's activity.
            hostActivity = (Activity) context;
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments are read before views are set up, and data is loaded only after the views
        // exist.
        readArguments(getArguments());
        initView(rootView);
        initData();
    }

    @Override
    public void applyArguments(@Nullable Bundle args) {
        // Arguments go to the support fragment if present, else the platform one; with neither,
        // nothing stores them.
        super.applyArguments(args);
        if (supportFragment != null) {
            supportFragment.setArguments(args);
        } else if (frameworkFragment != null) {
            frameworkFragment.setArguments(args);
        }
    }

    @Override
    public void refresh() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.visible = isVisibleToUser;
        if (this.visible) {
            onUserVisible();
        } else {
            onUserInvisible();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The visible hook fires on resume only when the widget is neither hidden nor hinted away,
        // but onPause fires the invisible hook unconditionally, so it can run twice in a row.
        if (this.visible) {
            onUserVisible();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        onUserInvisible();
    }

    @Nullable
    @Override
    public Bundle getArguments() {
        if (supportFragment != null) {
            return supportFragment.getArguments();
        }
        if (frameworkFragment != null) {
            return frameworkFragment.getArguments();
        }
        // The base implementation returns null, so with no fragment there are no arguments.
        return super.getArguments();
    }

    @Override
    public Resources getResources2() {
        // Uses the fallback chain of getHostContext, so it still resolves when no fragment is
        // attached.
        return getHostContext().getResources();
    }

    @Override
    public void scrollToTop() {
    }

    @Override
    public void destroy() {
    }

    @Override
    @Nullable
    public Fragment getReportFragment() {
        return null;
    }

    @Override
    @Nullable
    public android.app.Fragment getReportFragment2() {
        return null;
    }

    public <T extends View> T findView(@IdRes int resId) {
        // rootView is set only by createView, so calling this earlier fails.
        return rootView.findViewById(resId);
    }

    public boolean isFragmentAdded() {
        if (supportFragment != null) {
            return supportFragment.isAdded();
        } else if (frameworkFragment != null) {
            return frameworkFragment.isAdded();
        }
        return false;
    }

    public void onUserVisible() {
    }

    public void onUserInvisible() {
    }

    public void addToContainer(View v) {
        // Silently ignored before createView has built the container.
        if (v == null || container == null) {
            return;
        }
        container.addView(v, new FrameLayout.LayoutParams(-1, -1));
    }

    public boolean hasSupportFragment() {
        return supportFragment != null;
    }

    public Context getHostContext() {
        Context context = null;
        if (supportFragment != null) {
            context = supportFragment.getContext();
        } else if (frameworkFragment != null) {
            // Platform Fragment.getContext exists only from API 23, so older releases use the
            // fragment's activity.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                context = frameworkFragment.getContext();
            } else {
                context = frameworkFragment.getActivity();
            }
        }
        // When the fragment is detached or absent, the attached activity is used, then the
        // application context.
        if (context == null) {
            if (hostActivity != null) {
                context = hostActivity;
            } else {
                context = AppContext.getContext();
            }
        }
        return context;
    }

    public Activity getHostActivity() {
        // Caches the first activity found; onDetach clears it so it is looked up again.
        if (hostActivity == null) {
            if (supportFragment != null) {
                hostActivity = supportFragment.getActivity();
            } else if (frameworkFragment != null) {
                hostActivity = frameworkFragment.getActivity();
            }
        }
        return hostActivity;
    }

    public FragmentManager getSupportChildFragmentManager() {
        if (supportFragment != null) {
            return supportFragment.getChildFragmentManager();
        }
        return null;
    }

    public android.app.FragmentManager getFrameworkFragmentManager() {
        if (frameworkFragment != null) {
            // Platform child fragment managers exist only from API 17; older releases get the
            // fragment's own manager.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                return frameworkFragment.getChildFragmentManager();
            } else {
                return frameworkFragment.getFragmentManager();
            }
        }
        return null;
    }

    @NonNull
    @Override
    public Fragment getFragment() {
        // An existing proxy is rebound to this handler; a fragment that is not a proxy is returned
        // as is and forwards nothing here.
        if (supportFragment != null) {
            if (supportFragment instanceof SupportFragmentProxy) {
                ((SupportFragmentProxy) supportFragment).setHandler(this);
            }
            return supportFragment;
        }

        supportFragment = new SupportFragmentProxy();
        ((SupportFragmentProxy) supportFragment).setHandler(this);
        return supportFragment;
    }

    @NonNull
    @Override
    public android.app.Fragment getFragment2() {
        // Same reuse and lazy creation as getFragment, for the platform fragment type.
        if (frameworkFragment != null) {
            if (frameworkFragment instanceof FrameworkFragmentProxy) {
                ((FrameworkFragmentProxy) frameworkFragment).setHandler(this);
            }
            return frameworkFragment;
        }

        frameworkFragment = new FrameworkFragmentProxy();
        ((FrameworkFragmentProxy) frameworkFragment).setHandler(this);
        return frameworkFragment;
    }
}
