package app.calendar.core.ui.main.tabs.page;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import apc.umraliliapciis.qfky.ui.BaseBindingActivity;
import apc.umraliliapciis.qfky.yplha.rdgmbg.nzjkbg.databinding.CommonFrameBinding;
import app.calendar.core.res.shared.module.values.AppResources;

/** The almanac page: the calendar's AdFragment in the frame's content (the tools tab opens it). */
public class AlmanacActivity extends BaseBindingActivity<CommonFrameBinding> {
    @Override
    public Fragment createPrimaryFragment() {
        return new AdFragment();
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return AppResources.layout.common_frame;
    }

    @Override
    public void initParam() {
    }

    @Override
    public void initData() {
        // a recreated page gets its fragment back from the fragment manager
        if (getSupportFragmentManager().findFragmentById(binding.contentLayout.getId()) == null) {
            getSupportFragmentManager().beginTransaction().add(binding.contentLayout.getId(), createPrimaryFragment()).commit();
        }
    }
}
