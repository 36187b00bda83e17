package app.weather.client.core.bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import apc.obxapc.yth.xexdc.nsely.uzpoqa.svhskxpr.task.BoundView;

/** The binding of layout layout_18: its root, with no views or variables bound. */
public class LayoutBinding18 extends BoundView {
    public LayoutBinding18(DataBindingComponent component, View root) {
        super(component, root);
    }
}
