/*
 * Presenter for the almanac page's scrolling content, built from the page's activity, view model
 * and bindings. Its one action resets the page's NestedScrollView to the top.
 */
package app.calendar.core.ui.main.tabs.page;

import androidx.fragment.app.FragmentActivity;

import app.calendar.core.view.databinding.page.BannerViewBinding;
import app.calendar.core.view.databinding.page.FragmentLayoutBinding;
import app.lunar.main.base.mvp.presenter.core.BasePresenter;

/** The almanac page's content below the day pager: its scroll position. */
public class PageContentPresenter extends BasePresenter<FragmentActivity, PageViewModel> {
    private final BannerViewBinding banner;
    private final FragmentLayoutBinding layout;

    public PageContentPresenter(FragmentActivity activity, PageViewModel model,
                                BannerViewBinding banner, FragmentLayoutBinding layout) {
        super(activity, model);
        this.banner = banner;
        this.layout = layout;
    }

    /** The page first opens at its top. */
    public void loadInitialContent() {
        scrollToTop();
    }

    public void scrollToTop() {
        // Scrolls to x 0, y 0, which is the top-left corner of the scroll view's content.
        layout.scrollLayout.scrollTo(0, 0);
    }
}
