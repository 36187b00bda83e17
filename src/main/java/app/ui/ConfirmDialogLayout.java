/*
 * Builds a confirm dialog in code rather than from XML: a full-screen RelativeLayout whose
 * background color comes from Labels, holding a centered vertical card with a bold title and a
 * bold button-styled TextView. All sizes are converted from dp (unit 1) or sp (unit 2) using the
 * display metrics. For 40 dp on a display of density 2.0, each margin is 80 px, truncated by the
 * int cast.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sdk.h.m.R;

public class ConfirmDialogLayout implements ViewFactory {
    @Override // app.ui.ViewFactory
    public View createView(Context context) {
        Resources resources = context.getResources();
        RelativeLayout relativeLayout = new RelativeLayout(context);
        relativeLayout.setBackgroundColor(Color.parseColor(Labels.get("")));
        LinearLayout linearLayout2 = new LinearLayout(context);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the card fills the width minus 40 dp on
        // each side.
        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(-1, -2);
        layoutParams3.leftMargin = (int) TypedValue.applyDimension(1, 40.0f, resources.getDisplayMetrics());
        layoutParams3.rightMargin = (int) TypedValue.applyDimension(1, 40.0f, resources.getDisplayMetrics());
        // Rule 13 with -1 is CENTER_IN_PARENT set to true, which centers the card both
        // horizontally and vertically.
        layoutParams3.addRule(13, -1);
        linearLayout2.setBackgroundResource(R.drawable.h_dialog_bg);
        linearLayout2.setOrientation(LinearLayout.VERTICAL);
        linearLayout2.setGravity(1);
        linearLayout2.setLayoutParams(layoutParams3);
        relativeLayout.addView(linearLayout2);
        TextView textView2 = new TextView(context);
        LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(-2, -2);
        // The same 32 dp value is reused as the top margin of both the title and the button.
        int applyDimension = (int) TypedValue.applyDimension(1, 32.0f, resources.getDisplayMetrics());
        textView2.setTextSize(2, 17.0f);
        textView2.setTextColor(Color.parseColor(Labels.get("")));
        textView2.setTypeface(Typeface.DEFAULT_BOLD);
        layoutParams4.topMargin = applyDimension;
        textView2.setText(Labels.get(""));
        textView2.setLayoutParams(layoutParams4);
        linearLayout2.addView(textView2);
        TextView textView3 = new TextView(context);
        // The button is the only view given an id, so it is the one view a caller can look up with
        // findViewById.
        textView3.setId(R.id.hhsscc_dfagf);
        LinearLayout.LayoutParams layoutParams5 = new LinearLayout.LayoutParams(-1, (int) TypedValue.applyDimension(1, 40.0f, resources.getDisplayMetrics()));
        layoutParams5.leftMargin = (int) TypedValue.applyDimension(1, 24.0f, resources.getDisplayMetrics());
        layoutParams5.rightMargin = (int) TypedValue.applyDimension(1, 24.0f, resources.getDisplayMetrics());
        layoutParams5.bottomMargin = (int) TypedValue.applyDimension(1, 24.0f, resources.getDisplayMetrics());
        textView3.setTextSize(2, 15.0f);
        textView3.setGravity(17);
        textView3.setTextColor(resources.getColor(17170443));
        textView3.setTypeface(Typeface.DEFAULT_BOLD);
        layoutParams5.topMargin = applyDimension;
        textView3.setText(Labels.get(""));
        textView3.setBackgroundResource(R.drawable.h_button_bg);
        textView3.setLayoutParams(layoutParams5);
        linearLayout2.addView(textView3);
        return relativeLayout;
    }
}
