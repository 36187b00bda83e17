package app.weather.client.core.bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import apc.obxapc.yth.xexdc.nsely.uzpoqa.svhskxpr.task.BoundView;

/** The binding of layout layout_04: its root, with no views or variables bound. */
public class LayoutBinding04 extends BoundView {
    public LayoutBinding04(DataBindingComponent component, View root) {
        super(component, root);
    }
}
