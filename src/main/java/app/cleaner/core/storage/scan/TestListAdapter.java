/*
 * Binds each saved test to a row: the title text, a rounded thumbnail loaded by Glide, and two
 * listeners. One listener opens the detail screen and the other deletes the test.
 */
package app.cleaner.core.storage.scan;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.quiz.main.res.generated.android.values.AppResources;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.ui.CornerTransform;
import app.ui.DensityUtils;

import java.util.List;

public class TestListAdapter extends BaseQuickAdapter<TestListResponse.ListDTO, BaseViewHolder> {
    public final TestListActivity activity;

    /**
     * The layout id and the data list go to the base adapter. The activity is kept so that
     * listeners can reach its view model.
     */
    public TestListAdapter(TestListActivity activity, int itemvert, List<TestListResponse.ListDTO> deviceList) {
        super(itemvert, deviceList);
        this.activity = activity;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, TestListResponse.ListDTO logsDTO) {
        ImageView iv = holder.getView(AppResources.id.item_test_iv);
        TextView tv = holder.getView(AppResources.id.item_test_tv);
        LinearLayout ll = holder.getView(AppResources.id.item_test_ll);

        tv.setText(logsDTO.getTitle());

        Button delete = holder.getView(AppResources.id.item_delete_btn);

        // The corner radius is 4 dp converted to pixels for the current screen. The same
        // placeholder drawable is shown while loading and when the load fails.
        Glide.with(activity).load(logsDTO.getImgUrl()).transform(new CornerTransform(DensityUtils.dp2px(getContext(), 4.0F)))
                .placeholder(AppResources.drawable.image_placeholder)
                .error(AppResources.drawable.image_placeholder).into(iv);

        // New listeners are created on every bind, so each one captures the item now shown in this
        // recycled holder.
        ll.setOnClickListener(new ItemClickListener(this, logsDTO));

        delete.setOnClickListener(new DeleteClickListener(this, logsDTO, holder));
    }
}
