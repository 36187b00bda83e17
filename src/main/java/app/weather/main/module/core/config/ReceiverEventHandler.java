/*
 * Adapts the request listener callback to ConfigReceiver. onEvent casts the payload to ApiResponse
 * and passes the event and response to ConfigReceiver.dispatchResult, which stores a successful
 * result and notifies the host. A payload that is not an ApiResponse fails the cast with
 * ClassCastException.
 */
package app.weather.main.module.core.config;

import app.epidemic.linkage.ApiResponse;

import app.ui.AdEvent;
import app.ui.EventListener;

public final class ReceiverEventHandler implements EventListener {
    /**
     * Final and set once, so each handler always reports to the ConfigReceiver it was built for.
     */
    public final ConfigReceiver receiver;

    public String classNameTwice() {
        classNameCopied();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String classNameDoubled() {
        classNameCopied();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    /**
     * Calls classNameTwice, which calls classNameCopied, then returns the simple name doubled, as
     * in ReceiverEventHandlerReceiverEventHandler.
     */
    public String classNameRepeated() {
        classNameTwice();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String classNameCopied() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public void idleLoopA() {
        for (int idleV0 = 0; idleV0 < 28; idleV0++) {
        }
    }

    public ReceiverEventHandler(final ConfigReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public final void onEvent(final AdEvent aDEvent, final Object o) {
        ConfigReceiver.dispatchResult(this.receiver, aDEvent, (ApiResponse) o);
    }

    public void idleLoopB() {
        for (int idleW1 = 0; idleW1 < 43; idleW1++) {
        }
    }
}
