/*
 * Robolectric tests for BaseBindingActivity through a small Page subclass, plus a check on
 * JunkItem's defaults. Page records the order of its init hooks, so the test can show that the
 * binding is already set when initParam runs and that initData follows. The same test then swaps
 * fragments in the content frame with switchFragment and checks which fragments are added and
 * hidden.
 */
package apc.umraliliapciis.qfky.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.androidweather.projects.coldwarm.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.ui.binding.HourlyForecastBinding;

@RunWith(RobolectricTestRunner.class)
public class BaseBindingActivityTest {
    /** A page over a layout that the binding mapper knows. */
    public static class Page extends BaseBindingActivity<ViewDataBinding> {
        /**
         * Each hook appends a step; initParam also records whether the binding had been set before
         * it ran.
         */
        final List<String> steps = new ArrayList<>();

        @Override
        public Fragment createPrimaryFragment() {
            return new Fragment();
        }

        @Override
        public int getLayoutId(Bundle savedInstanceState) {
            // hourly_forecast is a data-binding layout, and the test expects the base class to
            // produce an HourlyForecastBinding for it, set as the content view's first child.
            return R.layout.hourly_forecast;
        }

        @Override
        public void initParam() {
            steps.add("param " + (binding != null));
        }

        @Override
        public void initData() {
            steps.add("data");
        }
    }

    @Test
    public void bindsTheLayoutThenInitsAndSwitchesFragments() {
        Page page = Robolectric.buildActivity(Page.class).setup().get();
        assertTrue(page.getBinding() instanceof HourlyForecastBinding);
        assertSame(page.getBinding().getRoot(), ((android.view.ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0));
        assertEquals(List.of("param true", "data"), page.steps);

        Fragment first = page.createPrimaryFragment();
        Fragment second = new Fragment();
        page.switchFragment(android.R.id.content, null, first, "first");
        // Pending transactions are executed before each check, so the added and hidden states read
        // below are current.
        page.getSupportFragmentManager().executePendingTransactions();
        assertTrue(first.isAdded());
        page.switchFragment(android.R.id.content, first, second, "second");
        page.getSupportFragmentManager().executePendingTransactions();
        assertTrue(second.isAdded() && first.isHidden() && !second.isHidden());
        // Switching back to the first fragment must hide the second and show the first again.
        page.switchFragment(android.R.id.content, second, first, "first");
        page.getSupportFragmentManager().executePendingTransactions();
        assertTrue(second.isHidden() && !first.isHidden());
    }

    @Test
    public void junkItemKeepsItsData() {
        File file = new File("a.apk");
        JunkItem<File> item = new JunkItem<>(file).setName("a");
        assertSame(file, item.getT());
        // A new JunkItem is expected to start out selected and to hand back the same File it was
        // given.
        assertTrue(item.isSelect());
    }
}
