/*
 * Shows PrivacyDialog twice on a Robolectric activity and records which callback fires. Clicking
 * the settle view must call onSettle and dismiss the dialog, and cancelling the second dialog must
 * call onCancel2. The heard list checks both the callbacks and their order.
 */
package com.bytedance.sdk.dp.core.privacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.bytedance.sdk.dp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PrivacyDialogTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> heard = new ArrayList<>();

    @Test
    public void privacyDialogSettlesOrCancels() {
        PrivacyDialog.Callback callback = new PrivacyDialog.Callback() {
            @Override
            public void onSettle() {
                heard.add("settle");
            }

            @Override
            public void onCancel2() {
                heard.add("cancel");
            }
        };
        PrivacyDialog dialog = new PrivacyDialog(activity, callback);
        dialog.show();
        dialog.findViewById(R.id.ttdp_tv_settle).performClick();
        assertFalse(dialog.isShowing());
        dialog = new PrivacyDialog(activity, callback);
        dialog.show();
        dialog.cancel();                                     // the back key
        // Dialog delivers cancel through a posted message, so onCancel2 runs only once the main
        // looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("settle", "cancel"), heard);
    }
}
