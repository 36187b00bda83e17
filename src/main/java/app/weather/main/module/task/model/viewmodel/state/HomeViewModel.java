package app.weather.main.module.task.model.viewmodel.state;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

/** The main screen's cities and the selected one. */
public class HomeViewModel extends ViewModel {

    /** A city shown on the main screen. */
    public static class Item {
        public final long id;

        public Item(long id) {
            this.id = id;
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

    /** Asks the pages to load their data again (after a permission was granted). */
    public void reload() {
        reloads.setValue(reloads.getValue() + 1);
    }

    public void onPageResume() {
    }

    public void selectItem(Item item) {
        selected.setValue(item);
    }
}
