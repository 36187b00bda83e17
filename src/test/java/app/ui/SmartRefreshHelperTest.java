/*
 * Binds SmartRefreshHelper to a real SmartRefreshLayout and drives it with synchronous
 * observables. The initial loader runs on bind and feeds the refresh callback. Each load-more asks
 * the page loader for the next-page value from the last result, an empty page marks the list
 * finished, and failures finish the refresh or load unsuccessfully. The layout's state, success
 * and noMoreData fields are read directly.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import core.base.common.network.api.model.response.ApiResult;
import io.reactivex.rxjava3.core.Observable;

@RunWith(RobolectricTestRunner.class)
public class SmartRefreshHelperTest {
    /**
     * JUnit creates a new instance for each test, so each test gets its own layout.
     */
    private final SmartRefreshLayout layout = new SmartRefreshLayout(RuntimeEnvironment.getApplication());

    /**
     * Wraps the items and the next-page value in a successful ApiResult that emits once.
     */
    private static Observable<ApiResult<PageData<String>>> page(List<String> items, int next) {
        return Observable.just(new ApiResult<>(ApiResult.CODE_SUCCESS, "", new PageData<>(items, next)));
    }

    @Test
    public void refreshLoadsTheFirstPageLoadMoreAppendsAndAnEmptyPageEndsTheList() {
        List<Integer> asked = new ArrayList<>();
        List<List<String>> refreshed = new ArrayList<>();
        List<List<String>> loaded = new ArrayList<>();
        SmartRefreshHelper.SmartRefreshBuilder<String> builder = SmartRefreshHelper.create(layout);
        // The first page is "a" and "b" with next value 7. The page loader gives "c" with next
        // value 0 for page 7, and an empty page for anything else.
        builder.setInitialLoader(() -> page(List.of("a", "b"), 7))
                .setPageLoader(p -> {
                    asked.add(p);
                    return page(p == 7 ? List.of("c") : List.of(), 0);
                })
                .setRefreshCallback(refreshed::add)
                .setLoadMoreCallback(loaded::add)
                .setEnableLoadMore(true)
                .bind();
        // bind runs the initial loader at once, so the refresh callback already holds one page.
        assertEquals(List.of(List.of("a", "b")), refreshed);
        assertEquals(RefreshState.RefreshFinish, layout.state);
        assertTrue(layout.enableRefresh && layout.enableLoadMore && layout.success);

        // The first load-more asks for page 7 and gets "c". The list is not ended, because the
        // page was not empty.
        layout.autoLoadMore(0, 0, 1f, false);
        assertEquals(List.of(List.of("c")), loaded);
        assertFalse(layout.noMoreData);
        // The second load-more asks for 0 and gets an empty page, which sets noMoreData. The
        // recorded requests are 7, then 0.
        layout.autoLoadMore(0, 0, 1f, false);
        assertEquals(List.of(7, 0), asked);
        assertTrue(layout.noMoreData);

        // A new refresh runs the initial loader again and adds a second refresh result.
        assertTrue(layout.autoRefresh(0, 0, 1f, false));
        assertEquals(2, refreshed.size());
    }

    @Test
    public void aFailedResultOrErrorFinishesUnsuccessfully() {
        SmartRefreshHelper.SmartRefreshBuilder<String> builder = SmartRefreshHelper.create(layout);
        // A result code of 500 with no data counts as a failure, so the refresh finishes with
        // success false.
        builder.setInitialLoader(() -> Observable.just(new ApiResult<PageData<String>>(500, "down", null)))
                .setPageLoader(p -> Observable.error(new RuntimeException("offline")))
                .setEnableLoadMore(true)
                .bind();
        assertEquals(RefreshState.RefreshFinish, layout.state);
        assertFalse(layout.success);
        // An error from the page loader ends the load with LoadFinish and success false.
        layout.autoLoadMore(0, 0, 1f, false);
        assertEquals(RefreshState.LoadFinish, layout.state);
        assertFalse(layout.success);
    }
}
