/*
 * Starts a request on a WeatherController.RequestHandler: run passes the owner to the static
 * startRequest. The listener paths that ErrorTask and ResponseTask drive end the request with
 * finishRequest on a handler.
 */
package apc.obxapc.yth.xexdc.nsely.uzpoqa.svhskxpr.task;

public final class SpinTask implements Runnable {

    public final WeatherController.RequestHandler owner;

    public SpinTask(WeatherController.RequestHandler owner) {
        this.owner = owner;
    }

    public void pauseShort() {
        int i = 0;

        while (i < 10) {
            i++;
        }
    }

    public void pauseMedium() {
        int i = 0;

        while (i < 47) {
            i++;
        }
    }

    public void pauseLong() {
        int i = 0;

        while (i < 43) {
            i++;
        }
    }

    public void pauseExtra() {
        int i = 0;

        while (i < 61) {
            i++;
        }
    }

    @Override
    public final void run() {
        WeatherController.RequestHandler.startRequest(owner);
    }

    /**
     * Calls getTagB and discards its result, then builds the same doubled name itself.
     */
    public String getTagA() {
        getTagB();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    /**
     * Returns the runtime class's simple name written twice; for this final class that is
     * "SpinTaskSpinTask". An empty simple name is returned unchanged.
     */
    public String getTagB() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }
}
