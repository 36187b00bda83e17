package app.weather.feature.home.base.list.card;

import android.content.Context;

import androidx.annotation.LayoutRes;

import app.cleaner.core.list.BaseItemHolder;

/** A card of a list (home page cards, settings rows): its layout, how it fills its holder, and what a tap on it does. */
public class BaseCard {
    @LayoutRes
    public final int layoutId;

    public BaseCard(@LayoutRes int layoutId) {
        this.layoutId = layoutId;
    }

    public void bindItem(BaseItemHolder<?> holder) {
    }

    public void onItemClick(Context context) {
    }
}
