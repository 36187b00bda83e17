package app.weather.client.core.bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import apc.obxapc.yth.xexdc.nsely.uzpoqa.svhskxpr.task.BoundView;

/** The binding of layout layout_02: its root, with no views or variables bound. */
public class LayoutBinding02 extends BoundView {
    public LayoutBinding02(DataBindingComponent component, View root) {
        super(component, root);
    }
}
