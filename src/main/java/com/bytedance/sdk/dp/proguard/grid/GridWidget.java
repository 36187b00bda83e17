/*
 * Shows a two-column video grid. getLayoutOrView builds the RecyclerView, and initView attaches
 * GridItemProvider and a scroll listener. initData configures GridPresenter, attaches this widget
 * as its view and starts the first load. The presenter reports each page to onDataLoaded, which
 * replaces the rows on refresh and appends them on load-more. A tap opens DPDrawPlayActivity, and
 * destroy detaches the presenter.
 */
package com.bytedance.sdk.dp.proguard.grid;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.DPWidgetGridParams;
import com.bytedance.sdk.dp.act.DPDrawPlayActivity;
import com.bytedance.sdk.dp.proguard.fragment.BaseDPWidget;

import app.ui.DialogConfig;
import app.ui.LocationInfo;
import app.ui.SceneUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The video grid ({@code DPSdk.factory().createGrid}): two columns of videos that GridPresenter loads
 * and GridItemProvider shows; a tap opens the draw player page, and a scroll to the end loads the next page.
 */
public class GridWidget extends BaseDPWidget implements GridCallbacks.GridLoadCallback, GridItemProvider.GridAdListener {
    private final DPWidgetGridParams params;
    private final String scene;
    private final DialogConfig adModel;
    private final GridPresenter presenter = new GridPresenter();
    private GridItemProvider adapter;

    public GridWidget(DPWidgetGridParams params) {
        this.params = params;
        scene = SceneUtils.getScene(params.mScene);
        adModel = DialogConfig.create(scene).setGravity(params.hashCode());
    }

    @Override
    public Object getLayoutOrView() {
        RecyclerView list = new RecyclerView(getHostContext());
        list.setLayoutManager(new GridLayoutManager(getHostContext(), 2));
        return list;
    }

    @Override
    public void readArguments(@Nullable Bundle args) {
    }

    @Override
    public void initView(View rootView) {
        RecyclerView list = (RecyclerView) rootView;
        // onDataLoaded reads this adapter, so initView must have run before any page arrives.
        adapter = new GridItemProvider(getHostContext(), this, params, list, adModel, scene);
        list.setAdapter(adapter);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Only a downward scroll (dy > 0) that has reached the bottom, where
                // canScrollVertically(1) is false, loads more. Several scroll events at the bottom
                // each call loadMore.
                if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                    presenter.loadMore();
                }
            }
        });
    }

    @Override
    public void initData() {
        // Params and the ad model are set and the view attached before refresh, so the first
        // response has a view to report to.
        presenter.setGridParams(params, scene);
        presenter.setAdModelAndId(adModel);
        presenter.attachView(this);
        presenter.refresh();
    }

    @Override
    public void refresh() {
        presenter.refresh();
    }

    @Override
    public void destroy() {
        presenter.detachView();
    }

    @Override
    public void onDataLoaded(boolean isRefresh, List data) {
        // Null data leaves the shown rows as they are.
        if (data == null) {
            return;
        }
        List<Object> items = new ArrayList<>();
        // On load-more the current rows are copied first and the page is appended: 20 shown plus
        // 20 new gives 40. A refresh shows only the new page. setItems redraws the whole list
        // either way.
        if (!isRefresh) {
            items.addAll(adapter.getItems());
        }
        items.addAll(data);
        adapter.setItems(items);
    }

    @Override
    public void onItemClick(LocationInfo item, int position) {
        // Passes the tapped item together with the widget's scene and ad listener to the player
        // page.
        DPDrawPlayActivity.start(item, "", "", params.mScene, null, params.mAdListener, 64.0F);
    }

    @Override
    public void onItemShow(View adView, int position) {
    }
}
