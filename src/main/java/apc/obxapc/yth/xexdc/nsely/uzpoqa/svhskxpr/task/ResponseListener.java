/*
 * Receives the result of a location lookup and moves the follow-up work onto ThreadUtils' cached
 * pool. onResponse submits a ResponseTask and onError submits an ErrorTask, and each task calls
 * back into this listener through the static invoke methods. On success, a CityWeather is built
 * from the LocationInfo, put in DataStore and pushed to the AccountManager. On error, that
 * DataStore entry is removed. Both paths end with finishRequest on the shared RequestHandler, so
 * the request is finished whichever way the lookup ends.
 */
package apc.obxapc.yth.xexdc.nsely.uzpoqa.svhskxpr.task;

import app.location.CityWeather;
import app.location.LocationError;
import app.location.LocationInfo;
import app.main.AccountManager;
import app.ui.StringDecoder2;
import app.common.DataStore;
import app.common.LocationListener;
import app.common.NonNull;
import app.common.core.support.util.ThreadUtils;

class ResponseListener implements LocationListener {
    public final WeatherController.RequestHandler handler;
    public final AccountManager account;

    public ResponseListener(WeatherController.RequestHandler handler, AccountManager account) {
        this.handler = handler;
        this.account = account;
    }

    @Override
    public void onError(@NonNull LocationError error) {
        ThreadUtils.runInCachedPool(new ErrorTask(this));
    }

    @Override
    public void onResponse(@NonNull LocationInfo response) {
        // The account given at construction is passed as the callback, so updateWeather reaches
        // this listener's own AccountManager.
        ThreadUtils.runInCachedPool(new ResponseTask(this, response, account));
    }

    // Stores the weather built from the response, hands it to the account and ends the request.
    private void handleResponse(LocationInfo response, AccountManager callback) {
        CityWeather weather = new CityWeather(response);

        DataStore.put(StringDecoder2.decode(""), weather);

        // The weather is stored before the account is notified, so anything reading DataStore from
        // inside updateWeather sees the new value.
        callback.updateWeather(weather);

        // Runs last, after the store and account update, so the request is not marked finished
        // before its data is in place.
        WeatherController.RequestHandler.finishRequest(handler);
    }

    private void handleEmpty() {
        DataStore.remove(StringDecoder2.decode(""));

        WeatherController.RequestHandler.finishRequest(handler);
    }

    /**
     * Static bridge that lets the task classes in this package reach the private handlers. A null
     * instance throws NullPointerException.
     */
    public static void invokeResponse(ResponseListener instance, LocationInfo response, AccountManager callback) {
        instance.handleResponse(response, callback);
    }

    public static void invokeEmpty(ResponseListener instance) {
        instance.handleEmpty();
    }
}
