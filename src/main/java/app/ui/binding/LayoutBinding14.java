package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import apc.obxapc.yth.xexdc.nsely.uzpoqa.svhskxpr.task.BoundView;

/** The binding of layout layout_14: its root, with no views or variables bound. */
public class LayoutBinding14 extends BoundView {
    public LayoutBinding14(DataBindingComponent component, View root) {
        super(component, root);
    }
}
