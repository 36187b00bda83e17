/*
 * Checks the small action objects that carry callbacks. A content dialog's confirm button runs its
 * callback through a ClickAction and then closes, and two holder actions pass their arguments on
 * to a lambda. Arrays and counters let the lambdas report back to the test what they received.
 */
package app.ui.actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.cleaner.core.list.BaseItemHolder;
import app.main.core.feature.common.base.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ActionsTest {

    @Test
    public void dialogButtonsRunTheirActionThroughClickAction() {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        int[] calls = {0, 0};
        // display() shows the dialog, which ShadowDialog then returns as the latest one.
        new ContentDialog(activity).setOnConfirm(() -> calls[0]++).setOnCancel(() -> calls[1]++).display();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View confirm = dialog.findViewById(R.id.content_dialog_confirm);
        assertTrue(shadowOf(confirm).getOnClickListener() instanceof ClickAction);
        // Clicking confirm runs only the confirm callback and dismisses the dialog; the cancel
        // count stays at 0.
        confirm.performClick();
        assertEquals(1, calls[0]);
        assertEquals(0, calls[1]);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void actionHoldersRouteTheirCall() {
        Context context = RuntimeEnvironment.getApplication();
        FrameLayout frame = new FrameLayout(context);
        Object[] got = new Object[3];
        new FrameAction((f, position) -> {
            got[0] = f;
            got[1] = position;
        }).call(frame, 3);
        assertSame(frame, got[0]);
        assertEquals(3, got[1]);

        // The empty braces make an anonymous subclass, so a holder can be built around a plain
        // View.
        BaseItemHolder<Object> holder = new BaseItemHolder<Object>(new View(context)) {
        };
        new RunnableAction(h -> got[2] = h, holder).run();
        assertSame(holder, got[2]);
    }
}
