/*
 * Renders the ad cells of the grid. It sizes each cell from the RecyclerView width and claims
 * every EmptyHolder placeholder as its row. On binding, it fetches the ad for its DialogConfig
 * from AdManager and puts that ad's view into the cell's frame, after registering a dislike
 * callback that reports through the shared GridAdListener. setRecyclerView must be called before
 * createItemView, which inflates against that RecyclerView.
 */
package com.bytedance.sdk.dp.proguard.grid;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.proguard.view.AdViewHelper;
import com.bytedance.sdk.dp.proguard.holder.ViewHolder2;

import app.ui.AdListeners;
import app.ui.AdManager;
import app.ui.BaseItem;
import app.ui.DialogConfig;
import app.ui.EmptyHolder;

class GridAdItem extends BaseItem {

    private GridItemProvider.GridAdListener listener;
    private DialogConfig adModel;
    private RecyclerView recyclerView;

    /**
     * Looks for an Activity in the cell's own context first, then in the RecyclerView's. If
     * neither is an Activity, no dislike callback is registered, but bindView still shows the ad.
     */
    private void showAd(ViewHolder2 helper, AdListeners ad, int position) {
        if (ad == null || helper == null) {
            return;
        }
        Activity activity = null;
        if (helper.getItemView() != null && helper.getItemView().getContext() instanceof Activity) {
            activity = (Activity) helper.getItemView().getContext();
        }
        if (activity == null) {
            if (recyclerView != null
                    && recyclerView.getContext() != null
                    && recyclerView.getContext() instanceof Activity) {
                activity = (Activity) recyclerView.getContext();
            }
        }
        if (activity == null) {
            return;
        }
        ad.setDislikeCallback(activity, new AdListeners.DislikeCallback() {
            @Override
            public void onSelected(int code, String message) {
                if (listener != null) {
                    // A dislike choice is passed on as onItemShow with a null view and this cell's
                    // adapter position; the code and message are not forwarded.
                    listener.onItemShow(null, position);
                }
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onShow() {

            }
        });
    }

    public void setListener(GridItemProvider.GridAdListener listener) {
        this.listener = listener;
    }

    @Override
    public Object createItemView() {
        View root = LayoutInflater.from(recyclerView.getContext())
                .inflate(R.layout.ttdp_item_grid_ad, recyclerView, false);
        ViewGroup.LayoutParams params = root.getLayoutParams();
        if (params == null) {
            return root;
        }
        int width = recyclerView.getWidth();
        // Before the first layout the width is 0, so the inflated size is kept. Afterwards the
        // cell takes the same computed size GridItem gives content cells.
        if (width > 0) {
            params.width = GridItem.getItemWidth(width);
            params.height = GridItem.getItemHeight(width);
        }
        root.setLayoutParams(params);
        return root;
    }

    @Override
    public void bindView(ViewHolder2 viewHolder2, Object data, int i) {
        FrameLayout frame = (FrameLayout) viewHolder2.getView(R.id.ttdp_grid_item_ad_frame);
        AdListeners ad = AdManager.getInstance().getAd(adModel);
        // With no ad available, the frame is cleared so it keeps nothing it showed before.
        if (ad == null) {
            frame.removeAllViews();
            return;
        }
        showAd(viewHolder2, ad, i);
        View root = ad.getAdView();
        if (root != null) {
            // Clearing first keeps a single ad view in a recycled frame. A null ad view leaves
            // whatever the frame already holds.
            frame.removeAllViews();
            frame.addView(root);
            AdViewHelper.decorate(frame);
        }
    }

    @Override
    public boolean matches(Object data, int index) {
        // Every EmptyHolder, which GridPresenter inserts at ad slots, is drawn by this item.
        return data instanceof EmptyHolder;
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public void setAdModel(DialogConfig adModel) {
        this.adModel = adModel;
    }
}
