package app.ads.host;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import app.epidemic.linkage.WeatherResponse;
import app.location.CityWeather;
import app.ui.Action;
import app.ui.AdLoader;
import app.ui.BaseCard;

/**
 * A banner slot of a page: {@link #load} loads a template ad as wide as the screen for a card; the loaded
 * view is shown in the slot's container, and an error or the ad's close hides the container.
 */
public class BannerHost {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Activity activity;
    private final ViewGroup container;
    private final String adUnitId;

    public BannerHost(Activity activity, ViewGroup container, String adUnitId) {
        this.activity = activity;
        this.container = container;
        this.adUnitId = adUnitId;
    }

    public void load(BaseCard card) {
        AdLoader.loadFloatAd(activity, adUnitId, AdLoader.getAvailableWidthDp(), 0f, new BannerListener(this, card));
    }

    void post(Action action) {
        handler.post(action::call);
    }

    /** Shows the card's loaded ad view in the container, in place of what was there. */
    static void attachAd(BannerHost host, BaseCard card, View adView) {
        if (adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        host.container.removeAllViews();
        host.container.addView(adView);
        host.container.setVisibility(View.VISIBLE);
    }

    static void onBannerError(BannerHost host) {
        host.container.setVisibility(View.GONE);
    }

    static View getContainer(BannerHost host) {
        return host.container;
    }

    /** Follows the city whose weather the banner goes with. */
    public static class WeatherLoader {
        private CityWeather city;
        private WeatherResponse weather;

        static void onCityWeather(WeatherLoader loader, CityWeather city) {
            loader.city = city;
        }

        static void onWeatherResponse(WeatherLoader loader, CityWeather city, WeatherResponse weather) {
            loader.city = city;
            loader.weather = weather;
        }

        public CityWeather getCity() {
            return city;
        }

        public WeatherResponse getWeather() {
            return weather;
        }
    }
}
