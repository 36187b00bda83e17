package com.bytedance.sdk.dp.core.bunews.tab;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.DPWidgetNewsParams;
import com.bytedance.sdk.dp.act.DPNewsDetailActivity;
import com.bytedance.sdk.dp.proguard.news.NewsCardAdapter;
import com.bytedance.sdk.dp.proguard.news.NewsContract;
import com.bytedance.sdk.dp.proguard.news.NewsPresenter;

import java.util.List;

import app.ui.AdManager;
import app.ui.DialogConfig;
import app.ui.LocationInfo;
import common.RelatedRequest;

/**
 * One channel's page: its tab, and the news list that NewsPresenter fills from the channel's feed
 * (refresh replaces the list, reaching its end loads more). A tap on a card opens its detail page;
 * an ad's dislike removes its row.
 */
public class TabFragmentItem implements NewsContract.View {
    private final NewsPagerSlidingTab.TabInfo tabInfo;
    private RecyclerView listView;
    private NewsCardAdapter adapter;
    private NewsPresenter presenter;

    public TabFragmentItem(NewsPagerSlidingTab.TabInfo tabInfo) {
        this.tabInfo = tabInfo;
    }

    public NewsPagerSlidingTab.TabInfo getTabInfo() {
        return tabInfo;
    }

    /** Builds the list once and loads its first page. */
    View getView(Context context, DPWidgetNewsParams params) {
        if (listView != null) {
            return listView;
        }
        DPWidgetNewsParams p = params != null ? params : DPWidgetNewsParams.obtain();
        presenter = new NewsPresenter();
        presenter.init(p, tabInfo.category, null, false);
        presenter.prepareAdRequest(null);
        presenter.attachView(this);
        // The list's ads load into the ad cache under the model the presenter places them by.
        DialogConfig adModel = presenter.getAdRequest();
        AdManager.getInstance().registerAndLoad(2, adModel, p.mAdListener);
        adapter = new NewsCardAdapter(context, (view, position) -> {
            if (position < 0 || position >= adapter.getItems().size()) {
                return;
            }
            Object item = adapter.getItems().get(position);
            if (view == null) {
                adapter.getItems().remove(position);
                adapter.notifyItemRemoved(position);
            } else if (item instanceof LocationInfo) {
                DPNewsDetailActivity.start(RelatedRequest.builder().setCategoryName(tabInfo.category)
                        .setItem((LocationInfo) item).setParams(p));
            }
        }, adModel, p, tabInfo.category);
        listView = new RecyclerView(context);
        listView.setLayoutManager(new LinearLayoutManager(context));
        listView.setAdapter(adapter);
        listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                    presenter.loadMore(tabInfo.category, 1);
                }
            }
        });
        presenter.refresh(tabInfo.category, 1);
        return listView;
    }

    void refresh() {
        if (presenter != null) {
            presenter.refresh(tabInfo.category, 1);
        }
    }

    void scrollToTop() {
        if (listView != null) {
            listView.scrollToPosition(0);
        }
    }

    void destroy() {
        if (presenter != null) {
            presenter.destroy();
        }
    }

    @Override
    public void onNewsLoaded(boolean isRefresh, List<Object> items) {
        // A failed load (null) keeps what is shown.
        if (items == null) {
            return;
        }
        if (isRefresh) {
            adapter.setItems(items);
        } else {
            adapter.getItems().addAll(items);
            adapter.notifyDataSetChanged();
        }
    }
}
