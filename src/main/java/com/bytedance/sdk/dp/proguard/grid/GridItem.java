/*
 * Defines the grid's video cell. It accepts any LocationInfo and inflates the cell layout into the
 * RecyclerView, sized to half the list's width with a 16:9 portrait height. It binds the cover
 * image and the title and forwards taps to the listener. setRecyclerView must be called before
 * createItemView, which reads the list's context and width.
 */
package com.bytedance.sdk.dp.proguard.grid;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.DPWidgetGridParams;
import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.proguard.holder.ViewHolder2;

import app.ui.BaseItem;
import app.ui.LocationInfo;

/** A video cell of the grid (two columns): the cover and the title; a click tells the listener. */
class GridItem extends BaseItem {
    private GridItemProvider.GridAdListener listener;
    private RecyclerView recyclerView;
    private DPWidgetGridParams gridParams;
    private String scene;

    static int getItemWidth(int recyclerWidth) {
        // Example: a 1080 px wide list gives 540 px cells. An odd width drops the remainder, so
        // 1081 also gives 540.
        return recyclerWidth / 2;
    }

    static int getItemHeight(int recyclerWidth) {
        // The multiplication comes before the division: 541 * 16 / 9 = 961, where dividing first
        // would give 960.
        return getItemWidth(recyclerWidth) * 16 / 9;
    }

    public void setListener(GridItemProvider.GridAdListener listener) {
        this.listener = listener;
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public void setGridParams(DPWidgetGridParams gridParams, String scene) {
        this.gridParams = gridParams;
        this.scene = scene;
    }

    @Override
    public Object createItemView() {
        View root = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.ttdp_item_grid, recyclerView, false);
        ViewGroup.LayoutParams params = root.getLayoutParams();
        // A list that is not yet laid out has width 0, and then the layout's own sizes are kept.
        // The sizes are only set when the inflated root has LayoutParams, which inflating with a
        // parent supplies.
        if (params != null && recyclerView.getWidth() > 0) {
            params.width = getItemWidth(recyclerView.getWidth());
            params.height = getItemHeight(recyclerView.getWidth());
        }
        return root;
    }

    @Override
    public boolean matches(Object data, int index) {
        return data instanceof LocationInfo;
    }

    @Override
    public void bindView(ViewHolder2 holder, Object data, int position) {
        LocationInfo item = (LocationInfo) data;
        // Prefers the cover image and falls back to the first entry of the image list. With
        // neither it gives null, and a null url loads nothing.
        String cover = item.getCoverImage() != null ? item.getCoverImage().getUrl()
                : item.getImageList() != null && !item.getImageList().isEmpty() ? item.getImageList().get(0).getUrl() : null;
        // A size of 0 x 0 sets no resize, so the image is decoded at the view's size.
        holder.setImage(R.id.ttdp_grid_item_cover, cover, 0, 0);
        holder.setText(R.id.ttdp_grid_item_desc, item.getTitle());
    }

    @Override
    public void onItemClick(com.bytedance.sdk.dp.proguard.adapter.ViewHolder2 holder, Object item, int position) {
        // Nothing happens when no listener has been set.
        if (listener != null) {
            listener.onItemClick((LocationInfo) item, position);
        }
    }
}
