package apc.obxapc.yth.xexdc.lpbljo.xakjew.kuhoycgw.serial;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import ui.MediaSource;

/** A MediaHolder whose views are looked up in {@link #bindViews}, once its root is in the frame. */
public abstract class MediaViewHolder<T extends MediaSource> extends MediaHolder<T> {
    public MediaViewHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public void onAttach(View root) {
        super.onAttach(root);
        bindViews(root);
    }

    public void bindViews(View container) {
    }
}
