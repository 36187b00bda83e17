/*
 * Lazily created page fragment that joins header, content and footer presenters over one
 * PageViewModel with a banner ad platform. onInflateView inflates the root binding and binds the
 * header and banner bindings onto its content layout. onLazyCreateView then creates the view model
 * and presenters, subscribes to the model's page view, starts the ad, and registers the presenters
 * with a page wrapper that observes the lifecycle. Page data passed to setPageData waits in
 * pageData: it is applied at once when the fragment has resumed, otherwise on the wrapper's reload
 * callback. The ad platform is destroyed in onDestroyView.
 */
package app.calendar.core.ui.main.tabs.page;

import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import app.calendar.core.res.shared.module.values.AppResources;
import app.calendar.core.view.databinding.page.BannerViewBinding;
import app.calendar.core.view.databinding.page.CalendarBinding;
import app.calendar.core.view.databinding.page.FragmentLayoutBinding;
import app.calendar.core.framework.page.wrapper.factory.PageWrapperFactory;
import app.calendar.core.ad.platform.AdPlatform;
import cleaner.core.sdk.anim.clean.common.utils.PageModel;
import app.calendar.core.base.fragment.LazyFragment;

import app.ui.Analytics;
import app.ui.CalendarState;
import ui.StatusBarHelper;

public class AdFragment extends LazyFragment {
    private FragmentLayoutBinding layoutBinding;
    /**
     * Both the header and banner bindings are bound onto layoutBinding.contentLayout, so all three
     * bindings share one view hierarchy.
     */
    private CalendarBinding headerBinding;
    private BannerViewBinding bannerBinding;

    private PageViewModel viewModel;
    private AlmanacPresenter headerPresenter;
    private PageContentPresenter contentPresenter;
    private PageFooterPresenter footerPresenter;
    /**
     * Pending page data. clearPageData sets it back to null once the data has been pushed into the
     * view model state.
     */
    private PageModel pageData;
    /**
     * Set on the first onFragmentResume and never reset, so it tells the first resume apart from
     * later ones.
     */
    private boolean resumed;

    @Override
    public View onInflateView() {
        layoutBinding = FragmentLayoutBinding.inflate(getLayoutInflater());
        headerBinding = CalendarBinding.bind(layoutBinding.contentLayout);
        bannerBinding = BannerViewBinding.bind(layoutBinding.contentLayout);
        return layoutBinding.getRoot();
    }

    @Override
    public void onLazyCreateView() {
        super.onLazyCreateView();
        Analytics.track(getActivity(), 100300);

        // set up status bar height.
        StatusBarHelper.apply(getActivity(), layoutBinding.statusBar);

        PageWrapperFactory.PageWrapperBuild pageWrapperBuild = PageWrapperFactory.newBuild();

        // calendar view.
        viewModel = ViewModelProviders.of(this).get(PageViewModel.class);
        // All three presenters receive the same view model instance and the same root binding.
        headerPresenter = new AlmanacPresenter(getActivity(), viewModel, headerBinding, layoutBinding);
        contentPresenter = new PageContentPresenter(getActivity(), viewModel, bannerBinding, layoutBinding);
        footerPresenter = new PageFooterPresenter(getActivity(), viewModel, bannerBinding, headerBinding, layoutBinding);

        // ViewModel
        observeViews();

        initAd();

        // wrapper.
        pageWrapperBuild.addPage(headerPresenter)
                .addPage(contentPresenter)
                .addPage(footerPresenter)
                .setReloadListener(this::reloadPage);
        // Registers the builder, which holds the three presenters and the reload callback, as an
        // observer of this fragment's lifecycle.
        getLifecycle().addObserver(pageWrapperBuild);
    }

    @Override
    public void onDestroyView() {
        // ad view container.
        bannerBinding.adPlatform.destroy(getActivity());
        super.onDestroyView();
    }

    private void initAd() {
        bannerBinding.adPlatform.init(getActivity(), "512001");
        bannerBinding.adPlatform.setRollTime(10 * 1000);    // 10s
        bannerBinding.adPlatform.setTextColor(AppResources.color.common_black);
        // Only onLoaded acts, by showing the placeholder. The show, click, close and error
        // callbacks do nothing.
        bannerBinding.adPlatform.setListener(new AdPlatform.ADListener() {
            @Override
            public void onLoaded() {
                // ad view container.
                bannerBinding.adPlaceholder.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdShow() {

            }

            @Override
            public void onClick() {

            }

            @Override
            public void onClose() {

            }

            @Override
            public void onError(int code, String msg) {

            }
        });
        // Started only after the listener is set, so a load that completes right away still
        // reaches onLoaded.
        bannerBinding.adPlatform.start();
    }

    private void observeViews() {
        // Observing with the view lifecycle owner removes this observer when the fragment's view
        // is destroyed.
        viewModel.getPageView().observe(getViewLifecycleOwner(), view -> {
            // A view that already has a parent is skipped, since addView throws for such a view.
            // Otherwise the new view replaces whatever the container held.
            if (view.getParent() == null) {
                bannerBinding.adFrame.adContainer.removeAllViews();
                bannerBinding.adFrame.adContainer.addView(view);
                bannerBinding.adView.setVisibility(View.VISIBLE);
            }
        });

        // Starts loading; the result arrives through the observer registered above.
        viewModel.loadPageView(getActivity());
    }

    /**
     * Applies pending page data, otherwise refreshes the dates.
     */
    private void reloadPage() {
        // Example: data set before the first resume stays in pageData and is applied on the next
        // reload. With no pending data, or once resumed, a reload only refreshes the header dates.
        if (pageData == null || resumed) {
            headerPresenter.refreshDates();
        } else {
            // update page data.
            clearPageData();
        }
    }

    private void resetScroll() {
        // Applies the pending data first, then returns both the outer scroll layout and the
        // content presenter to the top. contentPresenter is null before onLazyCreateView.
        clearPageData();
        layoutBinding.scrollLayout.scrollTo(0, 0);
        if (contentPresenter != null) {
            contentPresenter.scrollToTop();
        }
    }

    @Override
    public void onFragmentResume(boolean first) {
        super.onFragmentResume(first);
        initImmersionBar();

        // The first resume loads the initial content. Later resumes pin the ad container's height,
        // reload the page view and mark the state as restored.
        if (!resumed) {
            resumed = true;
            if (contentPresenter != null) {
                contentPresenter.loadInitialContent();
            }
        } else {
            int height = bannerBinding.adFrame.adContainer.getHeight();
            // Pins the container to its current pixel height, so its size stays fixed while the
            // page view is reloaded and replaced. A height of 0 (not laid out yet) is left as is.
            if (height > 0) {
                bannerBinding.adFrame.adContainer.getLayoutParams().height = height;
            }

            viewModel.loadPageView(getActivity());
            ((CalendarState) viewModel.getState()).restored = true;
        }
    }

    public void setPageData(PageModel pageData) {
        // set page data.
        this.pageData = pageData;

        // Applied at once only when attached and already resumed; otherwise the data stays in
        // pageData.
        if (getContext() != null && resumed) {
            // update page data.
            resetScroll();
        }
    }

    /**
     * Pushes the pending data into the view model state, syncs the header calendar with the
     * state's calendar, reports the chosen date, then drops the pending reference.
     */
    private void clearPageData() {
        // set data.
        viewModel.getState().setPageModel(pageData);

        // The header sync is skipped while the presenter has not yet been created by
        // onLazyCreateView.
        if (headerPresenter != null) {
            headerPresenter.syncCalendarView(((CalendarState) viewModel.getState()).calendar);
            headerPresenter.onDateChosen(pageData);
        }
        // Cleared last so that onDateChosen still receives the data. A later reloadPage then falls
        // back to refreshing the dates.
        pageData = null;
    }
}
