/*
 * Presenter for the almanac page's footer; its constructor passes the activity and view model to
 * BasePresenter.
 */
package app.calendar.core.ui.main.tabs.page;

import androidx.fragment.app.FragmentActivity;

import app.calendar.core.view.databinding.page.BannerViewBinding;
import app.calendar.core.view.databinding.page.CalendarBinding;
import app.calendar.core.view.databinding.page.FragmentLayoutBinding;
import app.lunar.main.base.mvp.presenter.core.BasePresenter;

/** The almanac page's footer (its banner slot, which AdFragment fills). */
public class PageFooterPresenter extends BasePresenter<FragmentActivity, PageViewModel> {
    /**
     * Takes the same banner and layout bindings as PageContentPresenter, plus the day pager's
     * binding, and stores none of them.
     */
    public PageFooterPresenter(FragmentActivity activity, PageViewModel model, BannerViewBinding banner,
                               CalendarBinding calendar, FragmentLayoutBinding layout) {
        super(activity, model);
    }
}
