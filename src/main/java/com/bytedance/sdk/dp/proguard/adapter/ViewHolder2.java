/*
 * Wraps one list row and caches its child views by id in a SparseArray, so each findViewById runs
 * once per id per row. The setters look views up through that cache and skip the work when the id
 * is not in the row. They return the holder, so calls can be chained. Images are loaded through
 * ImageLoader.
 */
package com.bytedance.sdk.dp.proguard.adapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.proguard.image.ImageLoader;

/** A row of the content lists ({@link BaseAdapter}): finds and fills its views by id. */
public class ViewHolder2 extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    public ViewHolder2(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        // A failed lookup stores null, so a missing id is searched again on every call. The cast
        // to T is unchecked: it fails at the caller's assignment when the view is of another
        // class.
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return (T) view;
    }

    public <T extends View> T findView(int id) {
        return getView(id);
    }

    public View getItemView() {
        return itemView;
    }

    public ViewHolder2 setText(int id, CharSequence text) {
        TextView view = getView(id);
        if (view != null) {
            view.setText(text);
        }
        return this;
    }

    public ViewHolder2 setTextResource(int id, int resId) {
        TextView view = getView(id);
        // -1 is taken as "no resource" and leaves the current text unchanged.
        if (view != null && resId != -1) {
            view.setText(resId);
        }
        return this;
    }

    public ViewHolder2 setTextColor(int id, int color) {
        TextView view = getView(id);
        if (view != null) {
            view.setTextColor(color);
        }
        return this;
    }

    public ViewHolder2 setImageResource(int id, int resId) {
        ImageView view = getView(id);
        // -1 is taken as "no resource" and leaves the current image unchanged.
        if (view != null && resId != -1) {
            view.setImageResource(resId);
        }
        return this;
    }

    public ViewHolder2 setOnClickListener(int id, View.OnClickListener listener) {
        View view = getView(id);
        if (view != null) {
            view.setOnClickListener(listener);
        }
        return this;
    }

    /** Loads the image at url into the ImageView, decoded at about width x height. */
    public ViewHolder2 loadImage(int id, String url, int width, int height) {
        ImageView view = getView(id);
        if (view != null) {
            // With width or height 0 no size is set, so Glide sizes the image from the view. A
            // null or empty url loads nothing, and the view keeps whatever drawable it already
            // had.
            ImageLoader.with(view.getContext()).load(url).resize(width, height).build().centerCrop().into(view);
        }
        return this;
    }

    public ViewHolder2 setImage(int id, String url, int width, int height) {
        return loadImage(id, url, width, height);
    }
}
