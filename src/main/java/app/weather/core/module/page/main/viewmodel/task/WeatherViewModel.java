package app.weather.core.module.page.main.viewmodel.task;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import apc.obxapc.yth.xexdc.nsely.uzpoqa.svhskxpr.task.WeatherViewData;

/** The weather pages' model: the city whose weather they show. */
public class WeatherViewModel extends ViewModel {
    public final MutableLiveData<WeatherViewData> viewLiveData = new MutableLiveData<>();
}
