/*
 * AndroidX Fragment that forwards its lifecycle to a FragmentLifecycleHandler set through
 * setHandler, matching the platform proxy call for call. Every lifecycle override except
 * onCreateView calls super first and then the handler if one is set. onCreateView lets the handler
 * build the whole view, falling back to the default when there is no handler. Calls made before
 * setHandler are not delivered afterwards.
 */
package com.bytedance.sdk.dp.proguard.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class SupportFragmentProxy extends Fragment {

    /**
     * Null until setHandler; each forwarding call checks it first.
     */
    private FragmentLifecycleHandler handler;

    public void setHandler(FragmentLifecycleHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (handler != null) {
            handler.onAttach(context);
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (handler != null) {
            // The handler's view replaces the default entirely, and a null result leaves the
            // fragment without a view.
            return handler.createView(inflater, container, savedInstanceState);
        } else {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.onDestroy();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (handler != null) {
            handler.onDestroyView();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (handler != null) {
            handler.onDetach();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (handler != null) {
            handler.onHiddenChanged(hidden);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (handler != null) {
            handler.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (handler != null) {
            handler.onResume();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (handler != null) {
            handler.onStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (handler != null) {
            handler.onStop();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The handler runs its own onViewCreated steps only after the base fragment has finished
        // its own.
        if (handler != null) {
            handler.onViewCreated(view, savedInstanceState);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // This hint can arrive before attachment, so it may reach the handler before onAttach.
        super.setUserVisibleHint(isVisibleToUser);
        if (handler != null) {
            handler.setUserVisibleHint(isVisibleToUser);
        }
    }
}
