// Stand-in for the content SDK's obfuscated toast builder (com.bytedance.sdk.dp.proguard.bo.OooO0o).
package com.bytedance.sdk.dp.proguard.bo;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

/**
 * A plain Android toast: OooO00o(context) starts one, b(view) gives its view, a(id, text) puts the text
 * into that view's TextView of the id (or the toast's own text without a view), b(ms) its length,
 * OooO00o(gravity, x, y) its place, c() shows it; OooO0O0(activity) cancels the one showing.
 */
public final class OooO0o {
    private static Toast showing;

    private final Context context;
    private View view;
    private CharSequence text;
    private int duration = Toast.LENGTH_SHORT;
    private int gravity = -1;
    private int x;
    private int y;

    private OooO0o(Context context) {
        this.context = context;
    }

    public static OooO0o OooO00o(Context context) {
        return new OooO0o(context);
    }

    public static void OooO0O0(Activity activity) {
        if (showing != null) {
            showing.cancel();
            showing = null;
        }
    }

    public OooO0o b(View view) {
        this.view = view;
        return this;
    }

    public OooO0o a(int textViewId, String text) {
        this.text = text;
        TextView label = view == null ? null : view.findViewById(textViewId);
        if (label != null) {
            label.setText(text);
        }
        return this;
    }

    public OooO0o b(int millis) {
        duration = millis > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
        return this;
    }

    public OooO0o OooO00o(int gravity, int x, int y) {
        this.gravity = gravity;
        this.x = x;
        this.y = y;
        return this;
    }

    public void c() {
        Toast toast;
        if (view != null) {
            toast = new Toast(context);
            toast.setView(view);
            toast.setDuration(duration);
        } else {
            toast = Toast.makeText(context, text, duration);
        }
        if (gravity != -1) {
            toast.setGravity(gravity, x, y);
        }
        OooO0O0(null);
        showing = toast;
        toast.show();
    }
}
