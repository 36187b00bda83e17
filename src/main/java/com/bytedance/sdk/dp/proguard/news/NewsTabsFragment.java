/*
 * Hosts the news feed as a pager of channel tabs with a sliding tab strip. readArguments fills the
 * channel list from ChannelManager for the scene in params. initView then runs setupTabs, which
 * builds a NewsPagerAdapter on the matching fragment manager, turns each channel into a tab, picks
 * the starting page and styles the strip. The page listener keeps currentPosition in step with the
 * pager, and refresh and scrollToTop act on that page. destroy releases ads in AdManager by
 * params.hashCode().
 */
package com.bytedance.sdk.dp.proguard.news;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.bytedance.sdk.dp.DPLuck;
import com.bytedance.sdk.dp.DPWidgetNewsParams;
import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.core.bunews.tab.NewsPagerAdapter;
import com.bytedance.sdk.dp.core.bunews.tab.NewsPagerSlidingTab;
import com.bytedance.sdk.dp.core.bunews.tab.NewsViewPager;
import com.bytedance.sdk.dp.core.bunews.tab.TabFragmentItem;
import com.bytedance.sdk.dp.proguard.setting.SettingManager;
import com.bytedance.sdk.dp.proguard.utils.ScreenUtils;

import app.ui.AdManager;
import app.ui.BaseContract;
import app.ui.BasePresenterView;
import app.ui.ChannelConfig;
import app.ui.ChannelManager;
import app.ui.LuckListenerFactory;

import java.util.ArrayList;
import java.util.List;

public class NewsTabsFragment extends BasePresenterView implements NewsTabsContract.NewsTabsChangeListener {
    private NewsViewPager viewPager;
    private NewsPagerSlidingTab tabStrip;
    private DPWidgetNewsParams params;
    private NewsPagerAdapter pagerAdapter;


    /**
     * Filled by loadChannels and read by setupTabs, so channels must be loaded before the views
     * are set up or the pager gets no tabs.
     */
    private List<ChannelConfig.Channel> channels = new ArrayList<>();
    private List<TabFragmentItem> tabItems = new ArrayList<>();

    /**
     * Index of the shown page; set in setupTabs and by pageChangeListener, and read by refresh and
     * scrollToTop.
     */
    private int currentPosition;
    private String pendingTabKey = null;
    private int pendingTabIndex = -1;
    /**
     * Registered on the tab strip in setupTabs; only selection changes are handled, and scroll
     * callbacks are ignored.
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int position) {
            if (currentPosition != position) {
                currentPosition = position;
            }
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    };

    public NewsTabsFragment() {
    }

    @Override
    public void initView(View view) {
        // The luck listener is created for the news-feed-tabs scene before the tabs exist.
        setLuckListener(LuckListenerFactory.create(getHostContext(), DPLuck.SCENE_NEWS_FEED_TABS));
        tabStrip = (NewsPagerSlidingTab) findView(R.id.ttdp_news_tab_channel);
        viewPager = (NewsViewPager) findView(R.id.ttdp_news_vp_content);
        setupTabs();
    }

    @Override
    public void readArguments(@Nullable Bundle bundle) {
        loadChannels();
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public Object getLayoutOrView() {
        return R.layout.ttdp_news_frag_tabs;
    }

    @Override
    public BaseContract.Presenter createPresenter() {
        return createPresenter2();
    }

    public NewsPresenter createPresenter2() {
        return new NewsPresenter();
    }

    public int indexOfTab(String channelId) {
        // pagerAdapter is created only in setupTabs, so this method and getTabKey need the views
        // to be initialised first.
        return pagerAdapter.getPosition(channelId);
    }

    public void setupTabs() {
        if (hasSupportFragment()) {
            FragmentManager fragmentManager = supportFragment.getChildFragmentManager();
            pagerAdapter = new NewsPagerAdapter(getHostActivity(), fragmentManager, params);
        } else {
            android.app.FragmentManager fragmentManager;
            // Framework fragments gained getChildFragmentManager in API 17; older devices fall
            // back to the hosting fragment's own manager.
            if (Build.VERSION.SDK_INT >= 17) {
                fragmentManager = frameworkFragment.getChildFragmentManager();
            } else {
                fragmentManager = frameworkFragment.getFragmentManager();
            }
            pagerAdapter = new NewsPagerAdapter(getHostActivity(), fragmentManager, params);
        }


        List<TabFragmentItem> tabs = buildTabs();
        // The adapter is attached even when there are no tabs, so the strip always has a pager
        // with an adapter.
        viewPager.setAdapter(pagerAdapter);
        // buildTabs returns null when there are no channels, so an empty channel list skips page
        // setup and leaves currentPosition unchanged.
        if (tabs != null && !tabs.isEmpty()) {
            viewPager.setOffscreenPageLimit(clampOffscreenLimit(tabs.size()));
            pagerAdapter.setFragments(tabs);
            pagerAdapter.notifyDataSetChanged();
            currentPosition = findCurrentTabIndex();
            // A saved "last_selected_item_pos" argument wins over the pending tab key. It is
            // applied without animation, and currentPosition is then read back from the pager so
            // it matches the page actually shown.
            if (getArguments() != null && getArguments().containsKey("last_selected_item_pos")) {
                viewPager.setCurrentItem(getArguments().getInt("last_selected_item_pos"), false);
                currentPosition = viewPager.getCurrentItem();
            } else {
                viewPager.setCurrentItem(currentPosition);
            }
        }
        // The strip is bound only after the adapter has its fragments, so it can draw one tab per
        // page.
        tabStrip.setViewPager(viewPager);
        tabStrip.setOnPageChangeListener(pageChangeListener);
        tabStrip.setRoundCornor(true);
        tabStrip.setEnableIndicatorAnim(true);
        try {
            tabStrip.setIndicatorColor(Color.parseColor(SettingManager.getInstance().getStaticUrl()));
        } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
            // a setting that is not a color string (such as a URL, or empty) leaves the strip's own indicator color
        }
        // The indicator is a fixed 20 dp wide, converted to pixels.
        tabStrip.setIndicatorWidth(ScreenUtils.dp2px(20f));

    }

    private int findCurrentTabIndex() {
        // Resolves the starting page from getCurrentTabKey. A null key, a missing adapter, or a
        // key the adapter cannot place (negative position) all fall back to the first tab.
        if (getCurrentTabKey() == null) {
            return 0;
        }
        if (pagerAdapter == null) {
            return 0;
        }
        int index = 0;
        index = pagerAdapter.getPosition(getCurrentTabKey());
        if (index >= 0) {
            return index;
        }
        return 0;
    }


    private List<TabFragmentItem> buildTabs() {
        List<TabFragmentItem> tabs = new ArrayList<>();
        // Returns null rather than an empty list when there are no channels; setupTabs checks for
        // this.
        if (channels.isEmpty()) {
            return null;
        }
        for (ChannelConfig.Channel localChannelEntity : channels) {
            TabFragmentItem fragItem;
            // Both branches build the same TabInfo from the channel's category and name.
            if (hasSupportFragment()) {
                fragItem = new TabFragmentItem(new NewsPagerSlidingTab.TabInfo(
                        localChannelEntity.getCategory(), localChannelEntity.getName()));
            } else {
                fragItem = new TabFragmentItem(new NewsPagerSlidingTab.TabInfo(
                        localChannelEntity.getCategory(), localChannelEntity.getName()));
            }

            tabs.add(fragItem);

        }

        return tabs;
    }

    private int clampOffscreenLimit(int tabCount) {
        // With no params, or a limit of zero or less, every tab is kept; otherwise the configured
        // limit is used, then clamped to 1..tabCount. With 6 tabs, limit 3 gives 3, limit 10 gives
        // 6 and limit 0 gives 6.
        int limit;
        if (params == null || params.mOffscreenPageLimit <= 0) {
            limit = tabCount;
        } else {
            limit = params.mOffscreenPageLimit;
        }
        if (limit < 1) {
            limit = 1;
        }
        if (limit > tabCount) {
            limit = tabCount;
        }
        return limit;
    }

    public void setParams(@NonNull DPWidgetNewsParams params) {
        this.params = params;

    }

    private void loadChannels() {
        channels.clear();
        // Without params the channels are fetched for an empty scene, so setParams has to be
        // called before the arguments are read.
        channels.addAll(ChannelManager.getChannels(params == null ? "" : params.mScene));
    }

    @Override
    public void onTabsUpdated(boolean forceUpdate, List tabs) {
    }

    public String getTabKey(int index) {
        return pagerAdapter.getCategory(index);
    }

    public String getDefaultTabKey() {
        return "";
    }

    public String getCurrentTabKey() {
        // Precedence is an explicit pending key, then a pending index looked up in the adapter,
        // then the default key.
        if (!TextUtils.isEmpty(pendingTabKey)) {
            return pendingTabKey;
        } else if (pendingTabIndex >= 0) {
            return getTabKey(pendingTabIndex);
        } else {
            return getDefaultTabKey();
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        if (params != null) {
            // params.hashCode() is also what NewsAdCard passes to setGravity when it builds its
            // default ad config, so the same value identifies the ads to release.
            AdManager.getInstance().release(params.hashCode());
        }
    }

    @Override
    public void refresh() {
        // Skipped while the activity is missing or finishing, or before setupTabs has created the
        // adapter; otherwise only the page at currentPosition is refreshed.
        if (getHostActivity() == null || getHostActivity().isFinishing() || pagerAdapter == null) {
            return;
        }
        pagerAdapter.refresh(currentPosition);
    }

    @Override
    public void scrollToTop() {
        if (getHostActivity() == null || getHostActivity().isFinishing() || pagerAdapter == null) {
            return;
        }
        pagerAdapter.scrollToTop(currentPosition);
    }
}
