/*
 * Supplies no-op defaults for every callback the fragment proxies forward, so a handler overrides
 * only what it needs; createView, getArguments and getResources2 return null unless overridden.
 */
package com.bytedance.sdk.dp.proguard.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Package-private, so code outside this package reaches it only through subclasses such as
 * BaseDPWidget.
 */
class FragmentLifecycleHandler {

    public FragmentLifecycleHandler() {
    }

    @Nullable
    public View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return null;
    }

    public void onAttach(Context context) {

    }

    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    }

    public void onDetach() {

    }

    public void applyArguments(@Nullable Bundle bundle) {

    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
    }

    public void onHiddenChanged(boolean hidden) {
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onDestroyView() {
    }

    @Nullable
    public Bundle getArguments() {
        return null;
    }

    public Resources getResources2() {
        return null;
    }
}
