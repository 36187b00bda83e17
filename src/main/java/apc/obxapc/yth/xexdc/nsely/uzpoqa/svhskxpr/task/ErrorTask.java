/*
 * Handles a failed location lookup on a pool thread. ResponseListener.onError wraps itself in this
 * task and submits it to ThreadUtils' cached pool. When the task runs, it calls the listener's
 * empty-result path. That path removes the DataStore entry under the key from the same decode call
 * that handleResponse writes to, then finishes the request on the listener's RequestHandler.
 */
package apc.obxapc.yth.xexdc.nsely.uzpoqa.svhskxpr.task;

public final class ErrorTask implements Runnable {

    /**
     * The listener whose handleEmpty is called when the task runs. It is not checked here, so a
     * null listener fails only at run time, when invokeEmpty dereferences it.
     */
    public final ResponseListener listener;

    public ErrorTask(ResponseListener listener) {
        this.listener = listener;
    }

    public void spinOne() {
        int i = 0;

        while (i < 66) {
            i++;
        }
    }

    public void spinTwo() {
        int i = 0;

        while (i < 17) {
            i++;
        }
    }

    public void spinThree() {
        int i = 0;

        while (i < 38) {
            i++;
        }
    }

    public void spinFour() {
        int i = 0;

        while (i < 54) {
            i++;
        }
    }

    @Override
    public final void run() {
        // Goes through the static invokeEmpty because handleEmpty is private to ResponseListener.
        ResponseListener.invokeEmpty(listener);
    }

    public String getTagA() {
        getTagB();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String getTagB() {
        getTagA();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }
}
