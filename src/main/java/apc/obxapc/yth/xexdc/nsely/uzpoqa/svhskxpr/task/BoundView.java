/*
 * Data binding for a layout with no variables or observed fields. It only registers its root, and
 * each binding hook does nothing or reports that there is nothing to do.
 */
package apc.obxapc.yth.xexdc.nsely.uzpoqa.svhskxpr.task;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** The binding of layout bound_view (com.app.lib.core.ui.base.BindingMapper): a root with no variables. */
public class BoundView extends ViewDataBinding {

    public BoundView(DataBindingComponent component, View root) {
        // Zero local observed fields, since the layout binds no data.
        super(component, root, 0);
        // Tags the root so that the binding can later be found from that view.
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // False tells the caller that the variable id does not belong to this layout.
        return false;
    }
}
