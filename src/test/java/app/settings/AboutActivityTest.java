/*
 * Starts AboutActivity under Robolectric and reads its name and version text views. Tapping the
 * version view turns on LogUtils2 logging only on the eleventh tap, and that tap shows exactly one
 * toast.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import apc.obxapc.yth.xexdc.gmbmgkjs.sqmxne.ktd.databinding.ResourceIds;
import app.ui.LogUtils2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {
    @Test
    public void showsNameAndVersionAndElevenTapsEnableDebug() {
        // Logging is switched off first, so the outcome depends only on the taps below and not on
        // state left by another test.
        LogUtils2.setEnabled(false);
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("Cold Warm Weather", ((TextView) activity.findViewById(ResourceIds.id.apciieadrq)).getText().toString());
        TextView version = activity.findViewById(ResourceIds.id.apciieaebi);
        assertEquals("1.0", version.getText().toString());
        // The first ten taps must change nothing: the flag stays off and no toast appears.
        for (int i = 0; i < 10; i++) {
            version.performClick();
        }
        assertFalse(LogUtils2.isEnabled());
        assertNull(ShadowToast.getLatestToast());
        version.performClick();
        assertTrue(LogUtils2.isEnabled());
        assertEquals(1, ShadowToast.shownToastCount());
    }
}
