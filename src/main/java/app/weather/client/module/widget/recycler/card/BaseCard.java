package app.weather.client.module.widget.recycler.card;

import android.content.Context;

import androidx.annotation.LayoutRes;

import app.cleaner.core.list.BaseItemHolder;

/** A row of an ItemList: its layout, how it fills its holder and what a tap on it does. */
public class BaseCard {
    @LayoutRes
    public final int layoutId;

    public BaseCard(@LayoutRes int layoutId) {
        this.layoutId = layoutId;
    }

    public void bindHolder(BaseItemHolder<?> holder) {
    }

    public void onItemClick(Context context) {
    }
}
