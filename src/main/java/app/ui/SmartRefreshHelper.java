/*
 * Wires a SmartRefreshLayout to paged network loaders. Pull-to-refresh calls the first-page loader
 * and load-more calls the page loader; each result is unwrapped from its ApiResult, ends the
 * layout's animation and goes to the matching callback. The builder collects loaders, callbacks
 * and the load-more flag through chained setters. bind must come last because it reads them,
 * installs the listeners and starts the first load. The last PageData received is shared state
 * that supplies the page number for the next load-more.
 */
package app.ui;

import androidx.annotation.NonNull;

import core.base.common.network.api.model.response.ApiResult;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.List;

public class SmartRefreshHelper {

    /**
     * Only wraps the layout; nothing is attached until bind.
     */
    public static SmartRefreshBuilder create(SmartRefreshLayout layout) {
        return new SmartRefreshBuilder(layout);
    }


    /**
     * Receives the currentPage of the last PageData received, or 1 if none, without any increment.
     */
    public interface PageLoader<T> {
        Observable<ApiResult<PageData<T>>> loadPage(Integer page);
    }


    /**
     * Supplies the first page on bind and on every pull-to-refresh.
     */
    public interface InitialPageLoader<T> {
        Observable<ApiResult<PageData<T>>> loadFirstPage();
    }


    /**
     * Receives only the list of the page just loaded, not an accumulated list, so appending on
     * load-more is up to the caller.
     */
    public interface DataCallback<T> {
        void onDataLoaded(List<T> list);
    }


    public static final class SmartRefreshBuilder<T> {
        /**
         * Held weakly so pending network subscriptions, which reference the builder, do not keep
         * the layout alive after its screen is gone; each use checks for null.
         */
        private WeakReference<SmartRefreshLayout> layoutRef;

        private InitialPageLoader<T> initialLoader;
        private PageLoader<T> pageLoader;
        private DataCallback<T> refreshListener;
        private DataCallback<T> loadMoreListener;

        private boolean enableLoadMore;
        /**
         * Last page received by either load. loadInitial overwrites it even when the layout is
         * gone; loadMore overwrites it only with a non-null result.
         */
        private PageData<T> pageData;

        public SmartRefreshBuilder(SmartRefreshLayout layout) {
            layoutRef = new WeakReference<>(layout);
        }

        public SmartRefreshBuilder<T> setLoadMoreCallback(DataCallback<T> loadMoreListener) {
            this.loadMoreListener = loadMoreListener;
            return this;
        }

        public SmartRefreshBuilder<T> setPageLoader(PageLoader<T> pageLoader) {
            this.pageLoader = pageLoader;
            return this;
        }

        public SmartRefreshBuilder<T> setInitialLoader(InitialPageLoader<T> initialLoader) {
            this.initialLoader = initialLoader;
            return this;
        }

        public SmartRefreshBuilder<T> setRefreshCallback(DataCallback<T> refreshListener) {
            this.refreshListener = refreshListener;
            return this;
        }

        public SmartRefreshBuilder<T> setEnableLoadMore(boolean enableLoadMore) {
            this.enableLoadMore = enableLoadMore;
            return this;
        }


        /**
         * Does nothing if the layout was already collected. Refresh is always enabled, while
         * load-more follows the flag set before this call, so setting the flag later does not
         * reach the layout. The first page is requested immediately.
         */
        public void bind() {
            if (layoutRef == null || layoutRef.get() == null) return;
            layoutRef.get().setEnableRefresh(true);
            layoutRef.get().setEnableLoadMore(enableLoadMore);
            layoutRef.get().setOnRefreshListener(new RefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    loadInitial();
                }
            });

            layoutRef.get().setOnLoadMoreListener(new LoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    loadMore();
                }
            });
            loadInitial();
        }


        private void loadInitial() {
            if (this.initialLoader == null) return;
            // handleResult turns the ApiResult stream into its PageData, so success and failure
            // each land in one of the consumers below.
            this.initialLoader.loadFirstPage()
                    .compose(RxHelper.handleResult())
                    .subscribe(new Consumer<PageData<T>>() {
                        @Override
                        public void accept(PageData<T> result) throws Throwable {
                            // Stored before the layout check, so the next load-more starts from
                            // this page even if the view is gone.
                            pageData = result;
                            if (layoutRef.get() == null) return;
                            layoutRef.get().finishRefresh();
                            if (SmartRefreshBuilder.this.refreshListener != null) {
                                SmartRefreshBuilder.this.refreshListener.onDataLoaded(SmartRefreshBuilder.this.pageData.getList());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable e) throws Throwable {
                            onRefreshError(e);
                        }
                    });
        }

        private void loadMore() {
            if (pageLoader == null) return;
            // With no page yet it asks for page 1; otherwise it passes the last response's
            // currentPage unchanged, so moving to the next page is up to the loader or the
            // server's reply.
            Integer currentPage = 1;
            if (pageData != null) {
                currentPage = pageData.getCurrentPage();
            }
            LogUtil.debug("SmartRefresh loadMore >>>>> currentPage:" + currentPage);
            pageLoader.loadPage(currentPage)
                    .compose(RxHelper.handleResult())
                    .subscribe(new Consumer<PageData<T>>() {
                        @Override
                        public void accept(PageData<T> result) throws Throwable {
                            if (layoutRef.get() == null) return;
                            // A null page leaves the stored state and the loading indicator
                            // untouched.
                            if (result == null) return;
                            pageData = result;
                            LogUtil.debug("SmartRefresh loadMore >>>>>" + pageData.toString());
                            // An empty page marks the end: the layout shows its no-more-data state
                            // instead of finishing normally.
                            if (pageData.getList().size() == 0) {
                                layoutRef.get().finishLoadMoreWithNoData();
                            } else {
                                layoutRef.get().finishLoadMore();
                            }
                            if (SmartRefreshBuilder.this.loadMoreListener != null) {
                                SmartRefreshBuilder.this.loadMoreListener.onDataLoaded(pageData.getList());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Throwable {
                            onLoadMoreError(throwable);
                        }
                    });
        }


        /**
         * Logs the message and marks the refresh as failed; the previous pageData is kept.
         */
        private void onRefreshError(Throwable throwable) throws Throwable {
            LogUtil.debug(throwable.getMessage());
            if (layoutRef.get() == null) return;
            layoutRef.get().finishRefresh(false);
        }

        /**
         * Marks the load-more as failed without logging; pageData is kept, so the next attempt
         * asks for the same page number.
         */
        private void onLoadMoreError(Throwable throwable) throws Throwable {
            if (layoutRef.get() == null) return;
            layoutRef.get().finishLoadMore(false);
        }
    }


}
