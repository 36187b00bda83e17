/*
 * Handles a tap on a row's delete button: it drops the test from saved storage by its aid, removes
 * the same item from the adapter, and then closes the row's swipe menu.
 */
package app.cleaner.core.storage.scan;

import android.view.View;

import app.quiz.main.res.generated.android.values.AppResources;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

public class DeleteClickListener implements View.OnClickListener {
    public final TestListAdapter adapter;
    public final TestListResponse.ListDTO item;
    public final BaseViewHolder holder;

    public DeleteClickListener(TestListAdapter adapter, TestListResponse.ListDTO item, BaseViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        TestListViewModel viewModel = TestListActivity.getViewModel(adapter.activity);
        // Storage is updated before the row leaves the list, so a later reload of saved tests no
        // longer returns this item.
        viewModel.removeSavedTest(item.getAid());
        adapter.removeAt(adapter.getItemPosition(item));
        SwipeMenuLayout secondLevelSml = holder.getView(AppResources.id.item_swipe_sml);
        secondLevelSml.quickClose();
    }
}
