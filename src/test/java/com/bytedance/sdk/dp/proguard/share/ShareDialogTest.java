/*
 * Checks that a ShareDialog built with default settings lists three channels and that the second
 * of them is copy link. Tapping that channel's row must call onCopyLink on the listener and
 * dismiss the dialog.
 */
package com.bytedance.sdk.dp.proguard.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.proguard.setting.SettingManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShareDialogTest {
    @Test
    public void showsTheDefaultChannelsAndATapTellsTheListenerAndDismisses() {
        // settings without share channels (the reload that follows fails: no content server is set)
        SettingManager.getInstance().resetSettings();
        // Idles the main looper so that work posted by the reset has run before the dialog is
        // built.
        shadowOf(Looper.getMainLooper()).idle();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> heard = new ArrayList<>();
        ShareDialog dialog = ShareDialog.create(activity);
        dialog.setShareListener(new ShareDialog.ShareListener() {
            public void onReport() { heard.add("report"); }
            public void onCopyLink() { heard.add("copy"); }
            public void onPrivacySetting() { heard.add("privacy"); }
        });
        dialog.show();
        // Lets the dialog finish showing before its views are read.
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = dialog.findViewById(R.id.ttdp_recycler_view);
        // The RecyclerView is measured and laid out by hand in a 1000 by 300 box so that it
        // creates its child rows before they are read.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 300);
        assertEquals(3, list.getAdapter().getItemCount());
        TextView second = list.getChildAt(1).findViewById(R.id.ttdp_tv_title);
        assertEquals(activity.getString(R.string.ttdp_str_copylink), second.getText().toString());

        // The tap lands on the ttdp_ll_channel view inside the second row.
        list.getChildAt(1).findViewById(R.id.ttdp_ll_channel).performClick();

        assertEquals(List.of("copy"), heard);
        assertFalse(dialog.isShowing());
    }
}
