/*
 * The first dislike page: a single padded text row that adds itself to the flipper. A tap reports
 * the dislike to the holder's config, if one is set, and then dismisses the dialog.
 */
package com.bytedance.sdk.dp.core.view.dislike;

import android.view.View;
import android.widget.TextView;

import com.bytedance.sdk.dp.R;

import app.ui.DislikePage;

/** The dislike dialog's first page: one "not interested" row that reports the dislike and closes. */
public class DislikeMainPage implements DislikePage {
    private final TextView view;

    public DislikeMainPage(DPPageFlipper flipper, DislikeDialog dialog, DislikeDialog.ConfigHolder holder) {
        view = new TextView(flipper.getContext());
        // A fixed id lets code that holds the flipper find this row.
        view.setId(R.id.ttdp_dislike_not_interested);
        view.setText(R.string.ttdp_dislike_not_interested);
        // The same outside padding is applied to all four sides.
        int padding = flipper.getResources().getDimensionPixelSize(R.dimen.ttdp_dislike_list_item_horizontal_outside_padding);
        view.setPadding(padding, padding, padding, padding);
        view.setOnClickListener(v -> {
            // With no config the tap still closes the dialog, but no dislike is reported.
            if (holder.mConfig != null) {
                holder.mConfig.onDislikeClick();
            }
            dialog.dismiss();
        });
        // Adding itself at construction fixes its child index, and the flipper shows child 0
        // first.
        flipper.addView(view);
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public void onSelected() {
    }
}
