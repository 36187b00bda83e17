package com.bytedance.sdk.dp.proguard.t;

import com.bytedance.sdk.dp.proguard.fragment.BaseDPWidget;

/**
 * Widget base of the presenter pages: OooOo0 runs once the views are bound (after initView), and
 * OooO0OO when the widget is destroyed.
 */
public abstract class OooO0OO extends BaseDPWidget {
    private Object luckListener;

    public void OooOo0() {
    }

    public void OooO0OO() {
    }

    @Override
    public void initData() {
        OooOo0();
    }

    @Override
    public void destroy() {
        super.destroy();
        OooO0OO();
    }

    public void setLuckListener(Object listener) {
        luckListener = listener;
    }
}
