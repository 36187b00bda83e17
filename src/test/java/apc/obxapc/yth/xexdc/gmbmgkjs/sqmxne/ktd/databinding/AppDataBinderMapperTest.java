/*
 * Checks under Robolectric that DataBindingUtil turns layout_01 and layout_18 into their binding
 * classes. It also checks how AppDataBinderMapper treats other input: null for an unmapped layout,
 * zero for a null tag, and an exception for layout_02 on a bare view.
 */
package apc.obxapc.yth.xexdc.gmbmgkjs.sqmxne.ktd.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.androidweather.projects.coldwarm.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ui.binding.LayoutBinding01;
import app.weather.client.core.bindings.LayoutBinding18;

@RunWith(RobolectricTestRunner.class)
public class AppDataBinderMapperTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void dataBindingInflatesTheAppLayoutsAndRefusesOthers() {
        LayoutInflater inflater = LayoutInflater.from(context);
        assertTrue(DataBindingUtil.inflate(inflater, R.layout.layout_01, null, false) instanceof LayoutBinding01);
        assertTrue(DataBindingUtil.inflate(inflater, R.layout.layout_18, null, false) instanceof LayoutBinding18);
        AppDataBinderMapper mapper = new AppDataBinderMapper();
        // hourly_forecast is not a layout the mapper binds, so it returns null instead of
        // throwing.
        assertNull(mapper.getDataBinder(null, new View(context), R.layout.hourly_forecast));
        assertEquals(0, mapper.getLayoutId(null));
        // The same kind of bare View passed with layout_02 raises a RuntimeException, unlike the
        // null returned for hourly_forecast.
        assertThrows(RuntimeException.class, () -> mapper.getDataBinder(null, new View(context), R.layout.layout_02));
    }
}
