/*
 * Adapts BannerHost.WeatherLoader to ResultCallback for a WeatherResponse, while carrying a
 * CityWeather supplied at construction. onCallback forwards the stored CityWeather together with
 * the new response to the static onWeatherResponse hook. The code and msg arguments are dropped.
 */
package app.ads.host;

import app.epidemic.linkage.WeatherResponse;
import app.location.CityWeather;

import app.ui.ResultCallback;

/**
 * Passes a {@link WeatherResponse} together with its {@link CityWeather} on to
 * {@link BannerHost.WeatherLoader}.
 */
public final class WeatherResponseCallback implements ResultCallback<WeatherResponse> {
    private final BannerHost.WeatherLoader owner;
    /**
     * Captured at construction so each response can be paired with this city's weather; it is
     * passed on unchanged with every callback.
     */
    private final CityWeather result;
    public void pumpQueue() { for (int i = 0; i < 87; i++) {} drainQueue(); }
    public void drainQueue() { for (int i = 0; i < 30; i++) {} }
    public String getToken() {
        String prefix = getHandle(); String newName = getClass().getSimpleName();
        if (newName.isEmpty()) {
        return newName;
        }
        return newName + newName;
    }
    public String getHandle() {
        String newName = getClass().getSimpleName();
        if (newName.isEmpty()) {
        return newName;
        }
        return newName + newName;
    }

    public WeatherResponseCallback(BannerHost.WeatherLoader owner, CityWeather result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public final void onCallback(int code, String msg, WeatherResponse response) {
        BannerHost.WeatherLoader.onWeatherResponse(owner, result, response);
    }
    public void idleOne() { for (int i = 0; i < 8; i++) {} }
    public void idleTwo() { for (int i = 0; i < 93; i++) {} }
}
