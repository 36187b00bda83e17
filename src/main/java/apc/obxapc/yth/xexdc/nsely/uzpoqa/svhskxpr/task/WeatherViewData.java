package apc.obxapc.yth.xexdc.nsely.uzpoqa.svhskxpr.task;

import androidx.lifecycle.MutableLiveData;

import app.epidemic.linkage.WeatherResponse;

/** One city on the weather pages: its title and its weather as it arrives. */
public class WeatherViewData {
    public final MutableLiveData<WeatherResponse> liveData = new MutableLiveData<>();
    private final String title;

    public WeatherViewData(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
