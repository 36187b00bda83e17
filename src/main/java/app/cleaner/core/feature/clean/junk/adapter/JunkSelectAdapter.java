/*
 * Shows junk entries through a BaseQuickAdapter and tracks which of them the user has ticked.
 * Tapping a row's check box flips that item's select flag, redraws only that row and reports the
 * new total selected size to the optional Long callback. selectAll sets every flag and redraws the
 * whole list, but it does not invoke the callback. The mode fixed at construction decides, row by
 * row, whether APK icon and version are bound and whether the size text is hidden for BOOST. The
 * count, size and all or none queries rescan the current data on every call.
 */
package app.cleaner.core.feature.clean.junk.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import app.cleaner.core.res.generated.main.AppResources;
import cleaner.core.sdk.anim.clean.common.utils.SizeFormatter;
import apc.umraliliapciis.qfky.ui.JunkItem;
import apc.umraliliapciis.qfky.yplha.rdgmbg.nzjkbg.databinding.Callback;
import apc.umraliliapciis.qfky.yplha.rdgmbg.nzjkbg.databinding.ItemJunkBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

public class JunkSelectAdapter extends BaseQuickAdapter<JunkItem, BaseDataBindingHolder<ItemJunkBinding>> {

    /**
     * Set once in the constructor and compared against APK and BOOST in convert.
     */
    private JunkItem.JunkType mode;
    /**
     * May stay null, so toggleItemSelection checks it before calling.
     */
    private Callback<Long> selectionCallback;

    public JunkSelectAdapter(JunkItem.JunkType mode) {
        super(AppResources.layout.item_junk);
        this.mode = mode;
    }

    private void toggleItemSelection(JunkItem item, View view) {
        item.setSelect(!item.isSelect());
        // getItemPosition finds this item's row, so only that row is rebound with the new check
        // icon.
        notifyItemChanged(getItemPosition(item));

        if (selectionCallback != null) {
            // Passes the summed size of the selected items, so two selected items of 100 and 250
            // give 350.
            selectionCallback.call(getSelectedJunkSize());
        }
    }

    public void selectAll(boolean checked) {
        for (JunkItem item : getData()) {
            item.setSelect(checked);
        }
        // A full refresh is used because every row's check icon may have changed.
        notifyDataSetChanged();
    }

    /**
     * Calls getClassNameTwiceAlt, which in turn calls getClassNameTwiceOther, and discards both
     * results. Each of these methods returns the simple name written twice.
     */
    public String getClassNameTwice() {
        getClassNameTwiceAlt();
        String name = getClass().getSimpleName();
        if (name.isEmpty()) return name;
        return name + name;
    }

    public String getClassNameTwiceAlt() {
        getClassNameTwiceOther();
        String name = getClass().getSimpleName();
        if (name.isEmpty()) return name;
        return name + name;
    }

    public String getClassNameTwiceOther() {
        String name = getClass().getSimpleName();
        if (name.isEmpty()) return name;
        return name + name;
    }

    public int getSelectedCount() {
        int total = 0;
        for (JunkItem item : getData()) {
            if (item.isSelect()) {
                total++;
            }
        }
        return total;
    }

    public Callback<Long> getSelectCallback() {
        return selectionCallback;
    }

    public JunkSelectAdapter setSelectCallback(Callback<Long> callback) {
        this.selectionCallback = callback;
        return this;
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemJunkBinding> holder, JunkItem item) {
        ItemJunkBinding binding = holder.getDataBinding();
        // A holder without a data binding is left unbound.
        if (binding == null) return;

        // Only APK mode writes the icon and the version text.
        if (mode == JunkItem.JunkType.APK) {
            binding.icon.setImageDrawable(item.getDrawable());
            binding.versionText.setText(item.getVersionName());
        }

        int resId = item.isSelect() ? AppResources.drawable.ic_checked : AppResources.drawable.ic_unchecked;
        binding.selectBox.setImageResource(resId);
        binding.nameText.setText(item.getName());

        if (mode == JunkItem.JunkType.BOOST) {
            binding.sizeText.setVisibility(View.GONE);
        } else {
            binding.sizeText.setVisibility(View.VISIBLE);
            binding.sizeText.setText(SizeFormatter.formatFileSize(item.getJunkSize()).toFullString());
        }

        // The listener is set again on every bind, so the captured item matches the row's current
        // data.
        binding.selectBox.setOnClickListener((v) -> toggleItemSelection(item, v));
    }

    public boolean isNoneSelected() {
        for (JunkItem item : getData()) {
            // An empty list falls through to true, so it counts as none selected.
            if (item.isSelect()) return false;
        }
        return true;
    }

    public long getSelectedJunkSize() {
        // The sum is kept as a long, so totals beyond int range do not overflow.
        long total = 0;
        for (JunkItem item : getData()) {
            if (item.isSelect()) {
                total += item.getJunkSize();
            }
        }
        return total;
    }

    public boolean isAllSelected() {
        for (JunkItem item : getData()) {
            // An empty list also returns true here, so isAllSelected and isNoneSelected are both
            // true when there is no data.
            if (!item.isSelect()) return false;
        }
        return true;
    }

    // Empty loop with no effect.
    public void loopThirtySevenTimes() {
        for (int i = 0; i < 37; i++) {
        }
    }

    // Empty loop with no effect.
    public void loopThirteenTimes() {
        for (int i = 0; i < 13; i++) {
        }
    }

    // Empty loop with no effect.
    public void loopThirtyFiveTimes() {
        for (int i = 0; i < 35; i++) {
        }
    }
}
