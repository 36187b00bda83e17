package app.lunar.main.databinding.layout.fragment;

import apc.umraliliapciis.qfky.yplha.rdgmbg.nzjkbg.databinding.TitleBar;

/** The almanac page's title bar; app.calendar.core.view.databinding.page.FragmentLayoutBinding binds it. */
public class FragmentLayoutBinding {
    public final TitleBar titleBar;

    protected FragmentLayoutBinding(TitleBar titleBar) {
        this.titleBar = titleBar;
    }
}
