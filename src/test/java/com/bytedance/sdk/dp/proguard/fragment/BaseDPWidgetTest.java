/*
 * Checks the callbacks a BaseDPWidget subclass gets when its fragment is added. They come in this
 * order: readArguments with the applied bundle, then initView, initData and onUserVisible. The
 * support fragment from getFragment is the same instance on each call and reports hide and show as
 * invisible then visible. The platform fragment from getFragment2 goes through the same setup with
 * null arguments and exposes the hosting activity.
 */
package com.bytedance.sdk.dp.proguard.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseDPWidgetTest {
    /**
     * Records each callback so that both content and order can be compared.
     */
    private final List<String> calls = new ArrayList<>();

    private final BaseDPWidget widget = new BaseDPWidget() {
        @Override
        public void initView(View rootView) {
            calls.add("initView");
        }

        @Override
        public void readArguments(Bundle args) {
            // Records the scene argument, or null when no bundle was given.
            calls.add("readArguments " + (args == null ? null : args.getString("scene")));
        }

        @Override
        public void initData() {
            calls.add("initData");
        }

        // The widget's layout is a single TextView with id text1, which findView later locates.
        @Override
        public Object getLayoutOrView() {
            TextView view = new TextView(getHostContext());
            view.setId(android.R.id.text1);
            return view;
        }

        @Override
        public void onUserVisible() {
            calls.add("visible");
        }

        @Override
        public void onUserInvisible() {
            calls.add("invisible");
        }
    };

    @Test
    public void widgetInASupportFragmentIsSetUpAndHearsHiddenAndShown() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Bundle args = new Bundle();
        args.putString("scene", "home");
        // The fragment is created before the arguments are applied; the call list shows that
        // readArguments still receives them.
        widget.getFragment();
        widget.applyArguments(args);
        // commitNow runs the transaction synchronously, so every start-up callback has been
        // recorded by the next assertion.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, widget.getFragment()).commitNow();
        assertSame(widget.getFragment(), widget.getFragment());
        assertEquals(List.of("readArguments home", "initView", "initData", "visible"), calls);
        assertEquals(android.R.id.text1, widget.findView(android.R.id.text1).getId());
        // Cleared so that only the hide and show callbacks are compared.
        calls.clear();
        activity.getSupportFragmentManager().beginTransaction().hide(widget.getFragment()).commitNow();
        activity.getSupportFragmentManager().beginTransaction().show(widget.getFragment()).commitNow();
        assertEquals(List.of("invisible", "visible"), calls);
    }

    @Test
    public void widgetInAPlatformFragmentIsSetUpToo() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The platform transaction is only committed, not run at once, so the main looper is idled
        // next to run it.
        activity.getFragmentManager().beginTransaction().add(android.R.id.content, widget.getFragment2()).commit();
        shadowOf(Looper.getMainLooper()).idle();
        // No arguments were applied on this path, so readArguments receives null.
        assertEquals(List.of("readArguments null", "initView", "initData", "visible"), calls);
        assertSame(activity, widget.getHostActivity());
    }
}
