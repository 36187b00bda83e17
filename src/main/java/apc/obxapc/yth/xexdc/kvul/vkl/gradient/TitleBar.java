package apc.obxapc.yth.xexdc.kvul.vkl.gradient;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import app.main.module.core.base.kit.res.AppResources;

/**
 * The app's title bar (apc.umraliliapciis…TitleBar) with the calls of the settings-style pages: a
 * colour style, a text title and a left icon with its own action.
 */
public class TitleBar extends apc.umraliliapciis.qfky.yplha.rdgmbg.nzjkbg.databinding.TitleBar {
    /** LIGHT: white bar, dark title. */
    public enum Style { LIGHT }

    public TitleBar(Context context) {
        super(context);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStyle(Style style) {
        setBackgroundColor(Color.WHITE);
        getTitleBarTitle().setTextColor(Color.BLACK);
    }

    public String getTitle() {
        return getTitleBarTitle().getText().toString();
    }

    public void setLeftIcon(@DrawableRes int icon, View.OnClickListener onClick) {
        ImageView back = findViewById(AppResources.id.iv_back);
        back.setImageResource(icon);
        back.setVisibility(VISIBLE);
        back.setOnClickListener(onClick);
    }

    /** Drawables around the title text (left, top, right, bottom; null for none). */
    public void setDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        getTitleBarTitle().setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
    }
}
