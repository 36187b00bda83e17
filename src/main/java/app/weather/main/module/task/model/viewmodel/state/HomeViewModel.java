package app.weather.main.module.task.model.viewmodel.state;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

import apc.obxapc.yth.xexdc.nsely.uzpoqa.svhskxpr.task.WeatherController;
import apc.obxapc.yth.xexdc.nsely.uzpoqa.svhskxpr.task.WeatherViewData;
import app.epidemic.linkage.WeatherResponse;
import app.location.CityWeather;
import app.main.AccountManager;
import app.ui.StringDecoder2;
import app.weather.main.module.permission.check.util.PermissionHelper;
import kotlin.Pair;

/** The main screen's cities (the account's), the selected one and its weather. */
public class HomeViewModel extends ViewModel {

    /** A city shown on the main screen. */
    public static class Item {
        public final long id;
        public final CityWeather city;

        public Item(long id) {
            this(id, null);
        }

        public Item(long id, CityWeather city) {
            this.id = id;
            this.city = city;
        }
    }

    /** The cities, looked up by id. */
    public static class ItemList extends ArrayList<Item> {
        public Item findById(Long id) {
            for (Item item : this) {
                if (id != null && item.id == id) {
                    return item;
                }
            }
            return null;
        }
    }

    public final MutableLiveData<ItemList> items = new MutableLiveData<>(new ItemList());
    public final MutableLiveData<Item> selected = new MutableLiveData<>();
    /** How many times the pages were asked to load their data again. */
    public final MutableLiveData<Integer> reloads = new MutableLiveData<>(0);
    /** The selected city and its weather, for the weather pages. */
    public final MutableLiveData<WeatherViewData> viewData = new MutableLiveData<>();

    private final AccountManager account = AccountManager.Companion.getInstance();
    private final WeatherController.RequestHandler locator = new WeatherController.RequestHandler(account);
    private final Observer<Pair<CityWeather, WeatherResponse>> weatherObserver = this::onWeather;

    public HomeViewModel() {
        account.getWeather().observeForever(weatherObserver);
    }

    /** Asks the pages to load their data again (after a permission was granted): locates the user too. */
    public void reload() {
        reloads.setValue(reloads.getValue() + 1);
        locator.request();
        onPageResume();
    }

    /** Loads the account's cities and the selected city's weather; locates the user where none is located yet. */
    public void onPageResume() {
        if (PermissionHelper.areGranted(StringDecoder2.decode(""))
                && account.getCityList().stream().allMatch(city -> city.fixed)) {
            locator.request();
        }
        loadItems();
        Item item = selected.getValue();
        if (item != null && item.city != null) {
            account.updateWeather(item.city);
        }
    }

    public void selectItem(Item item) {
        show(item);
        if (item != null && item.city != null) {
            account.updateWeather(item.city);
        }
    }

    private void show(Item item) {
        selected.setValue(item);
        if (item != null && item.city != null) {
            viewData.setValue(new WeatherViewData(item.city.getHomeWeatherTitle()));
        }
    }

    /** The account's cities as items, their ids their places in the list; keeps the selection's place. */
    private void loadItems() {
        List<CityWeather> cities = account.getCityList();
        ItemList list = new ItemList();
        for (int i = 0; i < cities.size(); i++) {
            list.add(new Item(i, cities.get(i)));
        }
        items.setValue(list);
        Item current = selected.getValue();
        Item same = current == null || current.city == null ? null : find(list, current.city);
        if (same != null) {
            selected.setValue(same);
        } else if (!list.isEmpty()) {
            show(list.get(0));
        }
    }

    private void onWeather(Pair<CityWeather, WeatherResponse> update) {
        Item item = find(items.getValue(), update.getFirst());
        if (item == null) {
            loadItems();                        // a newly located city
            item = find(items.getValue(), update.getFirst());
        }
        if (item != null && item == selected.getValue() && viewData.getValue() != null) {
            viewData.getValue().liveData.setValue(update.getSecond());
        }
    }

    private static Item find(List<Item> list, CityWeather city) {
        for (Item item : list) {
            if (item.city != null && item.city.location.latitude == city.location.latitude
                    && item.city.location.longitude == city.location.longitude) {
                return item;
            }
        }
        return null;
    }

    @Override
    protected void onCleared() {
        account.getWeather().removeObserver(weatherObserver);
    }
}
