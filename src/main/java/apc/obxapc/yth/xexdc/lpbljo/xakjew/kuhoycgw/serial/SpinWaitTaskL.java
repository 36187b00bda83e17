/*
 * A ProbeTask with no fields whose call() returns fetchL()'s result. It exposes one shared
 * INSTANCE. Since the class is final and keeps no state, every call() behaves the same way and
 * depends only on what fetchL() returns at that moment.
 */
package apc.obxapc.yth.xexdc.lpbljo.xakjew.kuhoycgw.serial;

/** {@link ProbeContract.ProbeTask} wrapper around {@link ProbeContract.TaskResults#fetchL()}. */
public final class SpinWaitTaskL implements ProbeContract.ProbeTask {
    /**
     * One shared instance is provided; with no fields in the class, callers can share it freely
     * without affecting one another.
     */
    public static final SpinWaitTaskL INSTANCE = new SpinWaitTaskL();

    public void busyWaitShort() {
        for (int j = 0; j < 13; j++) {}
    }

    public void busyWaitThenPause() {
        pauseThenBusyWait();
        for (int j = 0; j < 71; j++) {}
    }

    public void pauseThenBusyWait() {
        for (int j = 0; j < 34; j++) {}
        busyWait();
    }

    public void busyWait() {
        for (int j = 0; j < 16; j++) {}
    }

    public String getDoubledClassNameA() {
        getDoubledClassNameB();
        String n = getClass().getSimpleName();
        return n.isEmpty() ? n : n + n;
    }

    public String getDoubledClassNameB() {
        getDoubledClassNameC();
        String n = getClass().getSimpleName();
        return n.isEmpty() ? n : n + n;
    }

    public String getDoubledClassNameC() {
        getDoubledClassNameE();
        String n = getClass().getSimpleName();
        return n.isEmpty() ? n : n + n;
    }

    public String getDoubledClassNameD() {
        getDoubledClassNameB();
        String n = getClass().getSimpleName();
        return n.isEmpty() ? n : n + n;
    }

    public String getDoubledClassNameE() {
        getDoubledClassNameB();
        String n = getClass().getSimpleName();
        return n.isEmpty() ? n : n + n;
    }

    @Override
    public final Object call() {
        // Each call runs fetchL() again; its return value is handed back as is, and nothing is
        // cached here.
        return ProbeContract.TaskResults.fetchL();
    }
}
