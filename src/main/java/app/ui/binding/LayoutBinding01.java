package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import apc.obxapc.yth.xexdc.nsely.uzpoqa.svhskxpr.task.BoundView;

/** The binding of layout layout_01: its root, with no views or variables bound. */
public class LayoutBinding01 extends BoundView {
    public LayoutBinding01(DataBindingComponent component, View root) {
        super(component, root);
    }
}
