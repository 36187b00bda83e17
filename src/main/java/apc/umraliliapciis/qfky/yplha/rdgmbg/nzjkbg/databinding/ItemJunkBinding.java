/*
 * Holds the five views of a junk-list row, found with findViewById on the root when the binding is
 * built. With no variables or observed fields, every binding hook does nothing, so data must be
 * put on the views directly.
 */
package apc.umraliliapciis.qfky.yplha.rdgmbg.nzjkbg.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.androidweather.projects.coldwarm.R;

/** Data binding of layout item_junk (a junk-list row, no variables), written as the generated one would be. */
public class ItemJunkBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView versionText;
    @NonNull
    public final TextView sizeText;
    @NonNull
    public final ImageView selectBox;

    public ItemJunkBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // findViewById returns null for an id the layout lacks, despite the @NonNull field, so the
        // row layout must contain all five ids.
        icon = root.findViewById(R.id.icon);
        nameText = root.findViewById(R.id.name_text);
        versionText = root.findViewById(R.id.version_text);
        sizeText = root.findViewById(R.id.size_text);
        selectBox = root.findViewById(R.id.select_box);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returns false for every id, telling the caller that no variable was taken.
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
