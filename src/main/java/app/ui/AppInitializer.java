/*
 * Holds one lazily created instance that starts the SDK, registers consent listeners, and then
 * passes consent state changes to every registered listener on a cached thread pool. The
 * constructor runs once under double-checked locking. If any step throws, the error is logged and
 * the initialized flag stays false, so later notifications are dropped. notifyStateChanged
 * requires the agreement dialog to report agreement, then that flag, before it dispatches.
 */
package app.ui;

import app.core.lib.context.AppContextHolder;
import app.core.lib.sdk.SdkManager;
import app.common.core.support.util.ThreadUtils;
import shared.AgreementDialog;

import java.util.HashSet;
import java.util.Set;

public class AppInitializer {

    private static volatile AppInitializer instance;
    /**
     * HashSet gives no fixed notification order.
     */
    private final Set<ConsentListener> listeners = new HashSet<>();
    private boolean initialized = false;

    private AppInitializer() {
        try {
            // The second argument is true only when the client's enabled flag is exactly FALSE; a
            // null flag passes false.
            SdkManager.getInstance().init(AppContextHolder.getContext(), Boolean.FALSE.equals(AppComponents.getInstance().getClient().getEnabledFlag()));
            listeners.add(new ConsentForwarder());
            listeners.add(new ConsentRelay());
            listeners.add(new InstallSourceChecker());
            listeners.add(new ConsentObserver());
            listeners.add(new ConsentHandler());
            listeners.add(new ConsentReceiver());
            listeners.add(new PrivacyToggleListener());
            initialized = true;
        } catch (Throwable error) {
            DebugLogger.error(Labels.decode(""));
        }
    }

    public static AppInitializer getInstance() {
        if (instance == null) {
            synchronized (AppInitializer.class) {
                if (instance == null) {
                    instance = new AppInitializer();
                }
            }
        }
        return instance;
    }

    private void notifyListeners(boolean agreed) {
        for (ConsentListener listener : listeners) {
            listener.onStateChanged(agreed);
        }
    }

    public void notifyStateChanged(final boolean agreed) {
        try {
            if (!AgreementDialog.isAgreed()) {
                DebugLogger.info(Labels.decode(""));
                return;
            }
        } catch(Throwable ex) {
            // When the agreement check throws, the error is logged and dispatch still goes ahead.
            ex.printStackTrace();
            DebugLogger.error(Labels.decode(""));
        }

        if (!initialized) {
            DebugLogger.info(Labels.decode(""));
            return;
        }

        ThreadUtils.runInCachedPool(() -> notifyListeners(agreed));
    }
}
