/*
 * A ProbeTask with no fields whose call() returns fetchK()'s result on each invocation. The class
 * is final and holds no state, so the shared INSTANCE behaves the same no matter who calls it or
 * how often.
 */
package apc.obxapc.yth.xexdc.lpbljo.xakjew.kuhoycgw.serial;

/** {@link ProbeContract.ProbeTask} wrapper around {@link ProbeContract.TaskResults#fetchK()}. */
public final class SpinWaitTaskK implements ProbeContract.ProbeTask {
    /**
     * One shared instance is offered; as the class has no fields, any number of callers can use it
     * without sharing anything through this class.
     */
    public static final SpinWaitTaskK INSTANCE = new SpinWaitTaskK();

    public void busyWait() {
        busyWaitLong();
        for (int j = 0; j < 48; j++) {}
    }

    public String getDoubledClassNameA() {
        getDoubledClassNameD();
        String n = getClass().getSimpleName();
        return n.isEmpty() ? n : n + n;
    }

    public String getDoubledClassNameB() {
        getDoubledClassNameC();
        String n = getClass().getSimpleName();
        return n.isEmpty() ? n : n + n;
    }

    public void busyWaitLong() {
        for (int j = 0; j < 18; j++) {}
    }

    public void busyWaitShort() {
        for (int j = 0; j < 70; j++) {}
    }

    public void busyWaitThenPause() {
        for (int j = 0; j < 77; j++) {}
    }

    public String getDoubledClassNameC() {
        getDoubledClassNameD();
        String n = getClass().getSimpleName();
        return n.isEmpty() ? n : n + n;
    }

    public String getDoubledClassNameD() {
        getDoubledClassNameB();
        String n = getClass().getSimpleName();
        return n.isEmpty() ? n : n + n;
    }

    /**
     * Nothing is stored between calls: fetchK() is called every time, and its value or exception
     * passes straight through.
     */
    @Override public final Object call() { return ProbeContract.TaskResults.fetchK(); }
}
