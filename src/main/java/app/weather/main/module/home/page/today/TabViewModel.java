/*
 * Holds the city the detail tab shows, and select publishes it to observers of selected.
 */
package app.weather.main.module.home.page.today;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.weather.main.module.task.model.viewmodel.state.HomeViewModel;

/** The city whose page the detail tab shows. */
public class TabViewModel extends ViewModel {
    public final MutableLiveData<HomeViewModel.Item> selected = new MutableLiveData<>();

    public void select(HomeViewModel.Item item) {
        // setValue must run on the main thread, and observers receive every item, null included.
        selected.setValue(item);
    }
}
