package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import apc.obxapc.yth.xexdc.nsely.uzpoqa.svhskxpr.task.BoundView;

/** The binding of layout layout_10: its root, with no views or variables bound. */
public class LayoutBinding10 extends BoundView {
    public LayoutBinding10(DataBindingComponent component, View root) {
        super(component, root);
    }
}
