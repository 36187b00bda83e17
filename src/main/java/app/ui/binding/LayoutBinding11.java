package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import apc.obxapc.yth.xexdc.nsely.uzpoqa.svhskxpr.task.BoundView;

/** The binding of layout layout_11: its root, with no views or variables bound. */
public class LayoutBinding11 extends BoundView {
    public LayoutBinding11(DataBindingComponent component, View root) {
        super(component, root);
    }
}
