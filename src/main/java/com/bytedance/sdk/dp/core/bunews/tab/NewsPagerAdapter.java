/*
 * Serves channel pages to a ViewPager from a list of TabFragmentItem, each of which supplies its
 * page view, tab info, refresh and scroll-to-top. Both public constructors accept a fragment
 * manager but ignore it. setFragments replaces the list without notifying the pager, so the caller
 * has to do that for the new pages to show.
 */
package com.bytedance.sdk.dp.core.bunews.tab;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bytedance.sdk.dp.DPWidgetNewsParams;

import java.util.ArrayList;
import java.util.List;

/**
 * The channels' pages. Each page is a list view that its TabFragmentItem keeps, so the pager works
 * the same under a support or a platform fragment.
 */
public class NewsPagerAdapter extends PagerAdapter {
    private final Context context;
    private final DPWidgetNewsParams params;
    private final List<TabFragmentItem> items = new ArrayList<>();

    public NewsPagerAdapter(Context context, androidx.fragment.app.FragmentManager fm, DPWidgetNewsParams params) {
        this(context, params);
    }

    public NewsPagerAdapter(Context context, android.app.FragmentManager fm, DPWidgetNewsParams params) {
        this(context, params);
    }

    private NewsPagerAdapter(Context context, DPWidgetNewsParams params) {
        this.context = context;
        this.params = params;
    }

    /**
     * The old items are destroyed before the swap, so they must not be reused afterwards.
     */
    public void setFragments(List<TabFragmentItem> tabs) {
        for (TabFragmentItem item : items) {
            item.destroy();
        }
        items.clear();
        items.addAll(tabs);
    }

    /** The page of this channel, or -1. */
    public int getPosition(String category) {
        // Linear search in which the first item with an equal category wins.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getTabInfo().category.equals(category)) {
                return i;
            }
        }
        return -1;
    }

    public String getCategory(int position) {
        return position >= 0 && position < items.size() ? items.get(position).getTabInfo().category : null;
    }

    public void refresh(int position) {
        // Out-of-range positions, such as the -1 returned by getPosition, are ignored.
        if (position >= 0 && position < items.size()) {
            items.get(position).refresh();
        }
    }

    public void scrollToTop(int position) {
        if (position >= 0 && position < items.size()) {
            items.get(position).scrollToTop();
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return items.get(position).getTabInfo().name;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        TabFragmentItem item = items.get(position);
        View view = item.getView(context, params);
        // getView has to return the same view on every call, because destroyItem and
        // isViewFromObject compare against it. The parent check avoids adding a view twice.
        if (view.getParent() == null) {
            container.addView(view);
        }
        return item;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Only detaches the view; the item keeps it, so a later instantiateItem adds it again.
        container.removeView(((TabFragmentItem) object).getView(context, params));
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return ((TabFragmentItem) object).getView(context, params) == view;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Items still listed move to their new index. Items dropped by setFragments return
        // POSITION_NONE, so the pager removes their pages.
        int i = items.indexOf(object);
        return i < 0 ? POSITION_NONE : i;
    }
}
