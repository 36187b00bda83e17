package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import apc.obxapc.yth.xexdc.nsely.uzpoqa.svhskxpr.task.BoundView;

/** The binding of layout layout_17: its root, with no views or variables bound. */
public class LayoutBinding17 extends BoundView {
    public LayoutBinding17(DataBindingComponent component, View root) {
        super(component, root);
    }
}
