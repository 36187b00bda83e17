/*
 * A connectivity broadcast receiver that calls the refresh listener with false whenever a
 * connectivity change arrives while a network is available.
 */
package com.bytedance.sdk.dp.proguard.trigger;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import app.ui.NetworkUtils;
import app.ui.RefreshTriggerListener;
import app.ui.TncEnvironment;

/** Asks for a config refresh when the device comes back online. */
public class NetworkProbe extends BroadcastReceiver {
    private final TncEnvironment environment;
    private RefreshTriggerListener listener;

    public NetworkProbe(TncEnvironment environment) {
        this.environment = environment;
    }

    public void setTriggerListener(RefreshTriggerListener listener) {
        this.listener = listener;
        // Registration happens only here, so onReceive gets no broadcasts until a listener has
        // been set.
        environment.getContext().registerReceiver(this, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The sticky connectivity broadcast delivered at registration is ignored, so registering
        // does not by itself trigger a refresh.
        if (listener != null && !isInitialStickyBroadcast() && NetworkUtils.isNetworkAvailable(context)) {
            listener.onTrigger(false);
        }
    }
}
