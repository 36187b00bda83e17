/*
 * Opens a news detail screen from static hand-off state rather than Intent extras. start stores
 * the params, and onCreate reads them together with the group id of the page that opened it.
 * onCreate then builds the layout in code, derives a RelatedRequest, registers the related-news ad
 * model and connects NewsDetailPresenter to NewsRelatedAdapter. onResume and onPause bracket each
 * visible stretch that is reported as the stay.
 */
package com.bytedance.sdk.dp.act;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.core.bunewsdetail.NewsDetailPresenter;
import com.bytedance.sdk.dp.core.bunewsdetail.NewsEventLogger;
import com.bytedance.sdk.dp.core.bunewsdetail.NewsRelatedAdapter;
import com.bytedance.sdk.dp.proguard.utils.ScreenUtils;

import app.ui.AdManager;
import app.ui.AppContext;
import app.ui.DetailParams;
import app.ui.DialogConfig;
import common.RelatedRequest;

/**
 * A news detail page: the opened item's title and, below it, its related news (NewsDetailPresenter
 * through NewsRelatedAdapter, whose rows open this page again). Reports go_detail when opened and
 * stay_page with the time shown each time it leaves the screen.
 */
public class DPNewsDetailActivity extends Activity {
    /**
     * Hand-off from start to onCreate. onCreate reads it but does not clear it, so it keeps the
     * last params passed to start.
     */
    private static DetailParams pending;
    /** The item of the page whose related row opened the next page. */
    private static long pendingFromGroupId;

    private NewsDetailPresenter presenter;
    private NewsEventLogger eventLogger;
    private long resumedAt;

    /**
     * Starting an activity from the application context rather than an activity requires
     * FLAG_ACTIVITY_NEW_TASK.
     */
    public static void start(DetailParams params) {
        pending = params;
        Intent intent = new Intent(AppContext.getContext(), DPNewsDetailActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppContext.getContext().startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DetailParams params = pending;
        // Read and reset the opener's group id, so a page opened any other way reports 0 as its
        // source.
        long fromGroupId = pendingFromGroupId;
        pendingFromGroupId = 0;
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        page.addView(title);
        setContentView(page);
        // With no params or item, the page shows an empty title and reports nothing. eventLogger
        // and presenter stay null, which onPause and onDestroy check for.
        if (params == null || params.item == null) {
            return;
        }
        title.setText(params.item.getTitle());
        if (params.widgetParams == null) {
            return;
        }
        // A video row opens the page with plain DetailParams, whose related category is the list's.
        RelatedRequest request;
        if (params instanceof RelatedRequest) {
            request = (RelatedRequest) params;
        } else {
            request = RelatedRequest.builder().setOption(params.related, params.relatedCategory)
                    .setCategoryName(params.relatedCategory).setItem(params.item).setParams(params.widgetParams);
            request.setNewsListener(params.newsListener);
        }
        eventLogger = new NewsEventLogger(request.categoryName, params.item, params.related,
                fromGroupId, false, null);
        eventLogger.reportGoDetail();

        // The ad width is the screen width in dp less the padding on both sides. For example, 360
        // dp with mPadding 16 gives 328.
        DialogConfig adModel = DialogConfig.create(request.params.mScene)
                .setTitle(request.params.mRelatedAdCodeId)
                .setGravity(request.params.hashCode())
                .setMessage(request.categoryName)
                .setWidth(ScreenUtils.px2dp(ScreenUtils.getScreenWidth(this)) - request.params.mPadding * 2)
                .setHeight(0);
        AdManager.getInstance().registerAndLoad(2, adModel, request.params.mAdListener);
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        // Zero height with weight 1 makes the list fill the space below the title.
        page.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        NewsRelatedAdapter adapter = new NewsRelatedAdapter(this, new NewsRelatedAdapter.NewsRelatedListener() {
            @Override
            public DialogConfig getAdModel() {
                return adModel;
            }

            @Override
            public void onDislike(View view, int position) {
                // The bounds check ignores stale positions, such as a second dislike on a row
                // already removed.
                if (position >= 0 && position < list.getAdapter().getItemCount()) {
                    ((NewsRelatedAdapter) list.getAdapter()).getItems().remove(position);
                    list.getAdapter().notifyItemRemoved(position);
                }
            }

            @Override
            public String getOption() {
                return request.categoryName;
            }

            @Override
            public RelatedRequest getParams() {
                return request;
            }

            @Override
            public void onDetailOpened() {
                // Stores this page's item, not the tapped row's, as the source group id that the
                // next page's onCreate reads and resets.
                pendingFromGroupId = params.item.getGroupId();
            }
        });
        list.setAdapter(adapter);

        presenter = new NewsDetailPresenter();
        presenter.setAdModel(adModel);
        presenter.setRelatedRequest(request);
        // A null result leaves the rows already shown in place.
        presenter.attachView(items -> {
            if (items != null) {
                adapter.setItems(items);
            }
        });
        presenter.requestRelatedNews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Uses the monotonic clock, so wall-clock changes do not skew the reported stay.
        resumedAt = SystemClock.elapsedRealtime();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (eventLogger != null) {
            // Reports only the time since the last resume, so each pause reports one visible
            // stretch.
            eventLogger.reportStayPage(SystemClock.elapsedRealtime() - resumedAt);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
