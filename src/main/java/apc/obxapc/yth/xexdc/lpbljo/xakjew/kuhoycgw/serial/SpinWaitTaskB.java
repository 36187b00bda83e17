/*
 * A ProbeTask with no fields, exposed as INSTANCE, whose call() returns fetchB()'s result each
 * time. Its name helpers return the simple class name written twice. getDoubledClassNameB computes
 * this directly, and getDoubledClassNameA and getDoubledClassNameC call B first and then return
 * the same value.
 */
package apc.obxapc.yth.xexdc.lpbljo.xakjew.kuhoycgw.serial;

/** {@link ProbeContract.ProbeTask} wrapper around {@link ProbeContract.TaskResults#fetchB()}. */
public final class SpinWaitTaskB implements ProbeContract.ProbeTask {
    public static final SpinWaitTaskB INSTANCE = new SpinWaitTaskB();

    public void busyWaitThenPause() {
        for (int j = 0; j < 48; j++) {}
        busyWait();
    }

    public void pauseThenBusyWait() {
        busyWait();
        for (int j = 0; j < 23; j++) {}
    }

    public void busyWaitThenRetry() {
        for (int j = 0; j < 47; j++) {}
        busyWaitThenPause();
    }

    public String getDoubledClassNameA() {
        // The result of B is discarded; the value returned is computed again below.
        getDoubledClassNameB();
        String n = getClass().getSimpleName();
        return n.isEmpty() ? n : n + n;
    }

    /**
     * The class is final, so getClass() is always SpinWaitTaskB, and its simple name is non-empty.
     * This always returns "SpinWaitTaskBSpinWaitTaskB".
     */
    public String getDoubledClassNameB() {
        String n = getClass().getSimpleName();
        return n.isEmpty() ? n : n + n;
    }

    public String getDoubledClassNameC() {
        getDoubledClassNameB();
        String n = getClass().getSimpleName();
        return n.isEmpty() ? n : n + n;
    }

    public void busyWait() {
        for (int j = 0; j < 31; j++) {}
    }

    @Override
    public final Object call() {
        // Nothing is stored between calls, so every call() runs fetchB() again and returns its
        // value unchanged.
        return ProbeContract.TaskResults.fetchB();
    }
}
