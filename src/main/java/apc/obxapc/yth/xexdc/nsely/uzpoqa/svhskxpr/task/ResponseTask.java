/*
 * Handles a successful location lookup on a pool thread. ResponseListener.onResponse builds this
 * Runnable from itself, the LocationInfo and its AccountManager, then submits it to the cached
 * pool. run hands the three captured values to ResponseListener.invokeResponse. That method builds
 * and stores the CityWeather, passes it to the AccountManager and finishes the request. The fields
 * are final and set once, so the task delivers exactly the response it was created with.
 */
package apc.obxapc.yth.xexdc.nsely.uzpoqa.svhskxpr.task;

import app.location.LocationInfo;
import app.main.AccountManager;

public final class ResponseTask implements Runnable {

    public final ResponseListener listener;
    /**
     * The response as received by onResponse. run passes this same reference on, so the
     * CityWeather is built from it on the pool thread.
     */
    public final LocationInfo response;
    /**
     * Receives updateWeather. When built in onResponse, this is the listener's own account field.
     */
    public final AccountManager callback;

    public ResponseTask(ResponseListener listener,
                        LocationInfo response,
                        AccountManager callback) {
        this.listener = listener;
        this.response = response;
        this.callback = callback;
    }

    public void spinOne() {
        int i = 0;

        while (i < 9) {
            i++;
        }
    }

    public void spinTwo() {
        int i = 0;

        while (i < 20) {
            i++;
        }
    }

    public void spinThree() {
        int i = 0;

        while (i < 63) {
            i++;
        }
    }

    public void spinFour() {
        int i = 0;

        while (i < 93) {
            i++;
        }
    }

    public void spinFive() {
        int i = 0;

        while (i < 17) {
            i++;
        }
    }

    @Override
    public final void run() {
        // A static call because handleResponse is private. The store, the account update and
        // finishRequest all happen on whichever pool thread runs this task.
        ResponseListener.invokeResponse(listener, response, callback);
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
        getTagC();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String getTagC() {
        getTagD();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String getTagD() {
        getTagB();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }
}
