/*
 * Reflection-based event bus: register scans the subscriber's class and superclasses for annotated
 * one-parameter methods, and post hops to the main thread, where each stored method whose
 * parameter type accepts the event is called. Subscribers are keyed by object, so registering
 * again replaces the earlier list.
 */
package app.ui;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ConcurrentHashMap;

import app.common.core.support.util.ThreadUtils;
import shared.EventSubscriber;

/**
 * The app's event bus: a registered object's one-argument methods marked {@link EventSubscriber}
 * get each posted event that their parameter type accepts, on the main thread.
 */
public final class EventBus {
    private static final EventBus DEFAULT = new EventBus();

    private final Map<Object, List<Method>> subscribers = new ConcurrentHashMap<>();

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public void register(Object subscriber) {
        List<Method> methods = new CopyOnWriteArrayList<>();
        for (Class<?> type = subscriber.getClass(); type != null; type = type.getSuperclass()) {
            for (Method method : type.getDeclaredMethods()) {
                if (method.isAnnotationPresent(EventSubscriber.class) && method.getParameterTypes().length == 1) {
                    // Lets private and package-private subscriber methods be invoked.
                    method.setAccessible(true);
                    methods.add(method);
                }
            }
        }
        subscribers.put(subscriber, methods);
    }

    public void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    public void post(Object event) {
        // Delivery goes through ThreadUtils on the main thread, so handlers may touch views.
        ThreadUtils.runOnMainThread(() -> deliver(event));
    }

    private void deliver(Object event) {
        for (Map.Entry<Object, List<Method>> entry : subscribers.entrySet()) {
            for (Method method : entry.getValue()) {
                // isInstance matches subtypes: a method taking Object gets every event, and one
                // taking DataEvent also gets DataEvent's subclasses.
                if (method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.invoke(entry.getKey(), event);
                    } catch (IllegalAccessException | InvocationTargetException e) {
                        // A failing handler is logged and skipped; the loops go on to the
                        // remaining methods and subscribers.
                        LogUtils2.logError(e);
                    }
                }
            }
        }
    }
}
