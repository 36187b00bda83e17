package apc.obxapc.yth.xexdc.kvul.vkl.gradient;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A screen's title bar: a back (left) button and a title with optional compound drawables. */
public class TitleBar extends LinearLayout {
    /** LIGHT: a white bar with dark text. */
    public enum Style {
        LIGHT
    }

    private final ImageView leftButton;
    private final TextView titleView;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        leftButton = new ImageView(context);
        leftButton.setScaleType(ImageView.ScaleType.CENTER);
        leftButton.setVisibility(GONE);
        addView(leftButton, new LayoutParams(size, size));
        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setGravity(Gravity.CENTER_VERTICAL);
        addView(titleView, new LayoutParams(0, size, 1f));
    }

    public void setStyle(Style style) {
        setBackgroundColor(Color.WHITE);
        titleView.setTextColor(0xFF212121);
    }

    /** Shows the left button with {@code icon}; a click runs {@code onClick}. */
    public void setLeftIcon(int icon, View.OnClickListener onClick) {
        leftButton.setImageResource(icon);
        leftButton.setOnClickListener(onClick);
        leftButton.setVisibility(VISIBLE);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /** Drawables around the title, as TextView#setCompoundDrawablesWithIntrinsicBounds. */
    public void setDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        titleView.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
    }
}
