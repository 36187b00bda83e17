/*
 * Inflates two view-binding classes with an inflater built on the Robolectric application and
 * asserts that every bound field was found. It then binds an empty frame to show that bind rejects
 * a view lacking the bound children.
 */
package app.client.core.feature.databinding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
    @Test
    public void inflateWithEveryBoundView() {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        LoadingViewBinding loading = LoadingViewBinding.inflate(inflater);
        assertNotNull(loading.messageText);
        assertNotNull(loading.animationView);
        // The loading layout's root is the frame itself, so getRoot and containerFrame must be the
        // same object.
        assertSame(loading.getRoot(), loading.containerFrame);

        SearchListBinding search = SearchListBinding.inflate(inflater);
        // All fourteen fields go into one array so a single loop checks each of them for null.
        for (Object view : new Object[]{search.firstCustomView, search.titleText, search.subtitleText, search.headerLayout,
                search.contentLayout, search.frameContainer, search.iconImage, search.secondCustomView, search.labelText,
                search.valueText, search.listView, search.inputField, search.footerLayout, search.gridView}) {
            assertNotNull(view);
        }
        // a view without the bound children is refused, naming the first missing id
        NullPointerException missing = assertThrows(NullPointerException.class,
                () -> LoadingViewBinding.bind(new FrameLayout(RuntimeEnvironment.getApplication())));
        // Only the end of the message is compared, so any text the binding puts before the id name
        // does not affect the test.
        assertTrue(missing.getMessage().endsWith("ssrlfC8eSCXLjO"));
    }
}
