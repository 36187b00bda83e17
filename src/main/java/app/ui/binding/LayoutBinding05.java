package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import apc.obxapc.yth.xexdc.nsely.uzpoqa.svhskxpr.task.BoundView;

/** The binding of layout layout_05: its root, with no views or variables bound. */
public class LayoutBinding05 extends BoundView {
    public LayoutBinding05(DataBindingComponent component, View root) {
        super(component, root);
    }
}
