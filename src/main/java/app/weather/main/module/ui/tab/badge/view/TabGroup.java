package app.weather.main.module.ui.tab.badge.view;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of tab views of which one is checked (selected state) at a time: clicking a tab checks it and
 * tells the listener.
 */
public class TabGroup<T extends TabGroup.Item<View>> {

    /** What the listener is told: the checked tab. */
    public interface Selection {
        View getView();
    }

    public interface OnRadioChangeListener {
        void onChanged(Selection selection);
    }

    /** One tab, known by its view's id. */
    public static class Item<V extends View> implements Selection {
        private final V view;

        public Item(V view) {
            this.view = view;
        }

        @Override
        public V getView() {
            return view;
        }
    }

    private final List<T> items = new ArrayList<>();
    private OnRadioChangeListener listener;
    private T checked;

    public void addItem(T item) {
        items.add(item);
        item.getView().setOnClickListener(view -> check(view.getId()));
    }

    public void setOnRadioChangeListener(OnRadioChangeListener listener) {
        this.listener = listener;
    }

    /** Checks the tab whose view has this id; nothing happens when it is already checked or not in the group. */
    public void check(int viewId) {
        if (checked != null && checked.getView().getId() == viewId) {
            return;
        }
        for (T item : items) {
            if (item.getView().getId() == viewId) {
                if (checked != null) {
                    checked.getView().setSelected(false);
                }
                checked = item;
                item.getView().setSelected(true);
                if (listener != null) {
                    listener.onChanged(item);
                }
                return;
            }
        }
    }

    public T getCheckedItem() {
        return checked;
    }

    public int getCheckedId() {
        return checked == null ? View.NO_ID : checked.getView().getId();
    }
}
