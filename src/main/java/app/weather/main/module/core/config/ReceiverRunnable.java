/*
 * Carries a ConfigReceiver onto a worker thread. ConfigReceiver.onReceive submits an instance to
 * the cached pool, and run() calls dispatchRequest so the config request starts off the main
 * thread. Each instance is bound to one receiver through its final field.
 */
package app.weather.main.module.core.config;

public final class ReceiverRunnable implements Runnable {
    public final ConfigReceiver receiver;

    public String classNameTwice() {
        classNameDoubled();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String classNameDoubled() {
        classNameTwice();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public ReceiverRunnable(final ConfigReceiver receiver) {
        this.receiver = receiver;
    }

    public void idleLoopA() {
        for (int idleMa0 = 0; idleMa0 < 92; idleMa0++) {
        }
    }

    public void idleLoopB() {
        for (int idleNb1 = 0; idleNb1 < 6; idleNb1++) {
        }
    }

    public void idleLoopC() {
        for (int idleOc2 = 0; idleOc2 < 42; idleOc2++) {
        }
    }

    /**
     * Only forwards; the request builder and its listener are set up inside
     * ConfigReceiver.requestConfig.
     */
    @Override
    public final void run() {
        ConfigReceiver.dispatchRequest(this.receiver); //请求
    }
}
