/*
 * Tracks a countdown together with a retry budget and pause and dismiss flags. The deadline is an
 * absolute wall-clock time set as now plus a delay. retry counts an attempt, clears both flags,
 * pushes the deadline one second ahead and reports whether the budget still allows another try.
 * Callers poll isExpired, isPaused and isDismissed to decide what to do.
 */
package app.ui.exitdialog;

final class AttemptTracker {

    private static final int RETRY_LIMIT = 2;
    private static final long RETRY_DELAY_MS = 1_000L;

    /**
     * Absolute time in epoch milliseconds, compared against System.currentTimeMillis.
     */
    private long deadline;
    private boolean paused = false;
    private boolean dismissed = false;
    private int attempts = 0;

    /**
     * The argument is used as a delay from now, not as a time: 5000 sets the deadline five seconds
     * after construction.
     */
    public AttemptTracker(long deadline) {
        resetDeadline(deadline);
    }

    /**
     * The limit is inclusive: attempts 1 and 2 pass, and attempt 3 fails.
     */
    private boolean canRetry() {
        return attempts <= RETRY_LIMIT;
    }

    /**
     * True once the current time reaches the deadline, including the exact millisecond.
     */
    public boolean isExpired() {
        return deadline <= System.currentTimeMillis();
    }

    public boolean isPaused() {
        return paused;
    }

    public boolean isDismissed() {
        return dismissed;
    }

    public void pause() {
        paused = true;
    }

    /**
     * @return true 可以重试，false 不可以重试
     */
    public boolean retry() {
        // The count goes up before the check, so on a fresh tracker the first and second calls
        // return true and the third returns false. The flags and the deadline are reset even when
        // it returns false.
        attempts++;
        paused = false;
        dismissed = false;
        resetDeadline(RETRY_DELAY_MS);
        return canRetry();
    }

    public void dismiss() {
        dismissed = true;
    }

    public void resetDeadline(long delay) {
        deadline = System.currentTimeMillis() + delay;
    }

    public void idleThenDelegate() {
        idleMedium();
        for (int i = 0; i < 48; i++) {
        }
        idleMedium();
    }

    public String getSimpleNameDoubled() {
        getSimpleNameTwice();
        String name = getClass().getSimpleName();
        if (name.isEmpty()) {
            return name;
        }
        return name + name;
    }

    public String getSimpleNameRepeated() {
        getSimpleNameDoubled();
        String name = getClass().getSimpleName();
        if (name.isEmpty()) {
            return name;
        }
        return name + name;
    }

    public String getSimpleNameTwice() {
        getSimpleNameRepeated();
        String name = getClass().getSimpleName();
        if (name.isEmpty()) {
            return name;
        }
        return name + name;
    }

    public String getSimpleNameThrice() {
        getSimpleNameTwice();
        String name = getClass().getSimpleName();
        if (name.isEmpty()) {
            return name;
        }
        return name + name;
    }

    public void idleShort() {
        for (int i = 0; i < 17; i++) {
        }
    }

    public void idleMedium() {
        for (int i = 0; i < 44; i++) {
        }
    }
}
