/*
 * A marquee text view whose background is a bar drawable built over a tiled pattern bitmap. Every
 * constructor loads the pattern and installs a solid bar in a fixed ARGB color. setGradientColors
 * swaps in a gradient bar, and setBackgroundColor is redirected to build a solid bar rather than a
 * plain color. Setting empty text hides the view.
 */
package apc.obxapc.yth.xexdc.kvul.vkl.gradient;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.weather.main.module.core.config.MarqueeTextView;
import app.client.base.module.resource.gen.R;

import util.TextHelper;

public class TextBackdropView extends MarqueeTextView {

    /**
     * This is the pattern bitmap decoded once per view and shared by every bar drawable the view
     * creates.
     */
    private Bitmap tileBitmap;

    public void idleLoop96(){for(int i=0;i<96;i++){}}

    public TextBackdropView(@NonNull Context context) {
        super(context);

        setBackdrop();
    }

    public void idleLoop10(){for(int i=0;i<10;i++){}}

    /**
     * The bitmap is decoded before setBackgroundColor is called, because the overridden
     * setBackgroundColor passes tileBitmap into the new drawable.
     */
    private void setBackdrop() {
        tileBitmap = BitmapFactory.decodeResource(getResources(),
                R.drawable.bar_pattern);
        setBackgroundColor(0xFF98ACD7);
    }

    public void idleLoop48(){for(int i=0;i<48;i++){}}

    /**
     * Replaces the current background with a new gradient bar; the pattern loaded in the
     * constructor is reused, so no bitmap is decoded again.
     */
    public void setGradientColors(int startColor, int endColor) {

        GradientBarDrawable barDrawable =
                new GradientBarDrawable(tileBitmap,
                        startColor,endColor);
        setBackground(barDrawable);
    }

    public String doubledSimpleName() { String n = getClass().getSimpleName(); return n.isEmpty() ? n : n+n; }

    /**
     * Any color set through this method becomes a SolidBarDrawable over the pattern tile instead
     * of a plain color background.
     */
    @Override
    public void setBackgroundColor(int color) {


        SolidBarDrawable backdrop = new SolidBarDrawable(tileBitmap, color);

        setBackground(backdrop);


    }

    public TextBackdropView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setBackdrop();
    }

    /**
     * GONE rather than INVISIBLE, so empty text also frees the view's layout space; later
     * non-empty text shows the view again.
     */
    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);

        if (TextHelper.isEmpty(text)) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
        }

    }

    public TextBackdropView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackdrop();
    }
}
