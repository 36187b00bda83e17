package app.weather.main.module.widget.pager;

import androidx.fragment.app.FragmentManager;

import app.core.client.ui.widget.pager.PageAdapter;

/** The main screen's page adapter: one page per tab view id. */
public abstract class TabPagerAdapter extends PageAdapter {
    public TabPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }
}
