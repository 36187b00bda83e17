/*
 * Checks under Robolectric that a DislikeDialog shown at a point stays registered with
 * DialogManager while it is showing and places its content at the given y. It also checks that
 * tapping the not-interested row calls the config's onDislikeClick and then dismisses and
 * unregisters the dialog.
 */
package com.bytedance.sdk.dp.core.view.dislike;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.bytedance.sdk.dp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.ui.DialogManager;

@RunWith(RobolectricTestRunner.class)
public class DislikeDialogTest {
    /**
     * A real activity built and set up by Robolectric gives the dialog a window to attach to.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> heard = new ArrayList<>();

    @Test
    public void showsAtAPositionWhileRegisteredAndTheDislikeClosesIt() {
        DislikeDialog dialog = new DislikeDialog(activity, new DislikeDialog.DislikeConfig() {
            @Override
            public ItemInfo getItemInfo() {
                return new ItemInfo();
            }

            @Override
            public void onDislikeClick() {
                heard.add("dislike");
            }
        }, null);
        // Shown at x 10 and y 20, so the content view's y must then be exactly 20.
        dialog.showAt(10, 20);
        assertTrue(dialog.isShowing());
        assertTrue(DialogManager.get().getDialogs().contains(dialog));
        assertEquals(20f, DislikeDialog.getContentView(dialog).getY(), 0f);
        // performClick runs the row's listener at once, so the checks that follow need no looper
        // idling.
        dialog.findViewById(R.id.ttdp_dislike_not_interested).performClick();
        assertEquals(List.of("dislike"), heard);
        assertFalse(dialog.isShowing());
        assertFalse(DialogManager.get().getDialogs().contains(dialog));
    }
}
