/*
 * Adapter for the grid that registers two row types, a content GridItem and an ad GridAdItem, and
 * hands them the listener, RecyclerView, grid params, scene and ad model. createItems assigns both
 * fields. The constructor configures them only if they are already assigned when super(context)
 * returns, and updateParams later swaps in new params and a new ad model.
 */
package com.bytedance.sdk.dp.proguard.grid;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.DPWidgetGridParams;
import com.bytedance.sdk.dp.proguard.adapter.BaseAdapter;

import app.ui.BaseItem;
import app.ui.DialogConfig;
import app.ui.LocationInfo;

import java.util.ArrayList;
import java.util.List;

class GridItemProvider extends BaseAdapter {

    private GridItem gridItem;
    private GridAdItem gridAdItem;

    public GridItemProvider(
            Context context,
            GridAdListener listener,
            DPWidgetGridParams gridParams,
            RecyclerView recyclerView,
            DialogConfig adModel,
            String scene) {
        super(context);
        if (gridItem != null) {
            gridItem.setListener(listener);
            gridItem.setRecyclerView(recyclerView);
            gridItem.setGridParams(gridParams, scene);
        }
        if (gridAdItem != null) {
            gridAdItem.setAdModel(adModel);
            gridAdItem.setRecyclerView(recyclerView);
            gridAdItem.setListener(listener);
        }
    }

    public void updateParams(DPWidgetGridParams params, String scene, DialogConfig adModel) {
        // An empty scene drops the whole update, the ad model included. A null adModel keeps the
        // one already set.
        if (TextUtils.isEmpty(scene)) {
            return;
        }
        if (gridItem != null) {
            gridItem.setGridParams(params, scene);
        }
        if (gridAdItem != null && adModel != null) {
            gridAdItem.setAdModel(adModel);
        }
    }

    @Override
    public List<BaseItem> createItems() {
        List<BaseItem> List = new ArrayList<>();
        // Each call builds fresh items and replaces the fields, so later setters reach only the
        // newest pair.
        gridItem = new GridItem();
        gridAdItem = new GridAdItem();
        List.add(gridItem);
        List.add(gridAdItem);
        return List;
    }

    public interface GridAdListener {
        void onItemClick(LocationInfo locationInfo, int position);
        void onItemShow(View adView, int position);
    }

}
