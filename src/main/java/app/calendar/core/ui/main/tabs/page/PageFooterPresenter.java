package app.calendar.core.ui.main.tabs.page;

import androidx.fragment.app.FragmentActivity;

import app.calendar.core.view.databinding.page.BannerViewBinding;
import app.calendar.core.view.databinding.page.CalendarBinding;
import app.calendar.core.view.databinding.page.FragmentLayoutBinding;
import app.lunar.main.base.mvp.presenter.core.BasePresenter;
import app.lunar.main.base.mvp.presenter.core.TitleBarEvent;

/** The almanac page's footer (its banner slot, which AdFragment fills). */
public class PageFooterPresenter extends BasePresenter<FragmentActivity, PageViewModel> {
    public PageFooterPresenter(FragmentActivity activity, PageViewModel model, BannerViewBinding banner,
                               CalendarBinding calendar, FragmentLayoutBinding layout) {
        super(activity, model);
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onTitleBarEvent(TitleBarEvent titleBarEvent) {
    }
}
