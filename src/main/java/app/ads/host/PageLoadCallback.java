/*
 * Adapts BannerHost.WeatherLoader to the ResultCallback interface for a CityWeather result.
 * onCallback forwards only the weather object to the static onCityWeather hook. The code and msg
 * arguments are dropped, so the loader receives the same call whatever the result code.
 */
package app.ads.host;

import app.location.CityWeather;

import app.ui.ResultCallback;

/**
 * Passes a loaded {@link CityWeather} on to {@link BannerHost.WeatherLoader}.
 */
public final class PageLoadCallback implements ResultCallback<CityWeather> {
    /**
     * The loader that receives every result; set once in the constructor.
     */
    private final BannerHost.WeatherLoader owner;
    public void warmUp() { settle(); for (int i = 0; i < 74; i++) {} }
    public String getTag() {
        getLabel(); String newName = getClass().getSimpleName();
        if (newName.isEmpty()) {
        return newName;
        }
        return newName + newName;
    }
    public String getLabel() {
        getTag(); String newName = getClass().getSimpleName();
        if (newName.isEmpty()) {
        return newName;
        }
        return newName + newName;
    }

    public PageLoadCallback(BannerHost.WeatherLoader owner) {
        this.owner = owner;
    }

    public void settle() { for (int i = 0; i < 59; i++) {} }

    @Override
    public final void onCallback(int code, String msg, CityWeather cityWeather) {
        BannerHost.WeatherLoader.onCityWeather(owner, cityWeather);
    }
}
