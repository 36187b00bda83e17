/*
 * Keeps one process-wide list of listeners, each of which may implement any of three listener
 * interfaces, and delivers every posted event on the main thread. post runs dispatch at once when
 * called on the main thread and otherwise queues it on a main-looper Handler. dispatch snapshots
 * the list under the lock and calls the listeners outside it. An object implementing several
 * interfaces receives the event once per matching interface.
 */
package com.bytedance.sdk.dp.proguard.bus;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import app.ui.BusEvent;
import app.ui.BusListener;
import app.ui.DataChangeListener;
import app.ui.DataEvent;
import common.Event;
import common.EventListener;

/**
 * The content SDK's data-change bus: one list of listeners of the three listener types; each event
 * reaches every listener whose type takes it, on the main thread.
 */
public final class DataChangeBus {
    private static final DataChangeBus INSTANCE = new DataChangeBus();

    private final List<Object> listeners = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private DataChangeBus() {
    }

    public static DataChangeBus getInstance() {
        return INSTANCE;
    }

    public void register(EventListener listener) {
        add(listener);
    }

    public void register(BusListener listener) {
        add(listener);
    }

    public void register(DataChangeListener listener) {
        add(listener);
    }

    public void addListener(BusListener listener) {
        add(listener);
    }

    /**
     * Removal uses equals, as contains does when adding.
     */
    public synchronized void unregister(Object listener) {
        listeners.remove(listener);
    }

    public void removeListener(BusListener listener) {
        unregister(listener);
    }

    private synchronized void add(Object listener) {
        // Null and an already registered listener are ignored, so registering the same object
        // twice still gives one delivery per matching interface.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void post(Event event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            dispatch(event);
        } else {
            mainHandler.post(() -> dispatch(event));
        }
    }

    private void dispatch(Event event) {
        List<Object> copy;
        synchronized (this) {
            // The copy lets a listener register or unregister during delivery without a
            // ConcurrentModificationException. Such changes take effect from the next event.
            copy = new ArrayList<>(listeners);
        }
        for (Object listener : copy) {
            // An EventListener receives every event with no type check. The other two interfaces
            // only receive events of their own event class.
            if (listener instanceof EventListener) {
                ((EventListener) listener).onEvent(event);
            }
            if (listener instanceof BusListener && event instanceof BusEvent) {
                ((BusListener) listener).onEvent((BusEvent) event);
            }
            if (listener instanceof DataChangeListener && event instanceof DataEvent) {
                ((DataChangeListener) listener).onDataChange((DataEvent) event);
            }
        }
    }
}
