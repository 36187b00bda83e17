/*
 * Opens the detail screen for a tapped row and passes it the result saved under the row's aid,
 * which is null when no result was stored for that aid.
 */
package app.cleaner.core.storage.scan;

import android.view.View;

public class ItemClickListener implements View.OnClickListener {
    public final TestListAdapter adapter;
    public final TestListResponse.ListDTO item;

    public ItemClickListener(TestListAdapter adapter, TestListResponse.ListDTO item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        TestDetailActivity.start(adapter.activity,
                TestListActivity.getViewModel(adapter.activity).getSavedResult(item.getAid()), true, 0);
    }
}
