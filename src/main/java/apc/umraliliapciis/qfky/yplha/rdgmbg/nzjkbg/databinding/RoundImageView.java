/*
 * An ImageView that can tie one side's size to the other through a ratio and draw its image with
 * rounded corners. Every constructor calls initAttributes, which reads the ratios and the radius
 * from the HeightRatioImageView styleable. onMeasure applies the ratios. When there is a drawable
 * and a positive radius, onDraw renders the drawable into a bitmap, masks it to a rounded
 * rectangle in roundCorners, and draws the result over the view. In every other case the normal
 * ImageView drawing runs.
 */
package apc.umraliliapciis.qfky.yplha.rdgmbg.nzjkbg.databinding;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import app.main.module.core.base.kit.res.AppResources;

import app.ui.DensityUtils;

/**
 * description: 可设置宽高比例和圆角的 ImageView
 */
public class RoundImageView extends AppCompatImageView {
    /**
     * The value -1 means unset. onMeasure checks heightRatio first, so when both ratios are set,
     * the height ratio wins.
     */
    private float heightRatio = -1.0f;
    private float widthRatio = -1.0f;

    /**
     * Read from XML as a dp value, and onDraw converts it to pixels on every draw. A value of zero
     * or less turns rounding off.
     */
    private float cornerRadius = 0;
    /**
     * Shared by roundCorners and onDraw. roundCorners leaves a SRC_IN xfermode on it, which is why
     * onDraw resets it before drawing.
     */
    private Paint maskPaint;
    private Context context;

    public RoundImageView(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    /**
     * Fills a rounded rectangle the size of the bitmap on a new ARGB_8888 bitmap, then draws the
     * source with SRC_IN. Only pixels inside the rounded shape keep the image, and the corners
     * stay transparent. A new bitmap is allocated on every call.
     */
    private Bitmap roundCorners(Bitmap bitmap, float radius) {   // 实现圆角效果
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(),
                bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final int color = 0xff424242;
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        final RectF rectF = new RectF(rect);

        maskPaint.setAntiAlias(true);
        // Clears the canvas to fully transparent, so the corners outside the rounded rectangle
        // stay empty after the SRC_IN pass.
        canvas.drawARGB(0, 0, 0, 0);
        maskPaint.setColor(color);
        bitmap.getWidth();
        canvas.drawRoundRect(rectF, radius, radius, maskPaint);
        // Set only after the mask is drawn; the mask itself must be drawn normally to give SRC_IN
        // something to keep.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, maskPaint);
        return output;
    }

    /**
     * @param drawable 将矩形Drawable转为Bitmap类型，以加载圆角矩阵
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        // Uses the drawable's intrinsic size. Bitmap.createBitmap needs both sides to be positive,
        // so a drawable with no intrinsic size makes it throw.
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();

        // A drawable that is not opaque gets ARGB_8888 so its alpha is kept; an opaque one uses
        // the smaller RGB_565.
        Bitmap bitmap = Bitmap.createBitmap(w, h, drawable.getOpacity() != PixelFormat.OPAQUE ?
                Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;

    }

    /**
     * With null attrs the defaults stand: both ratios are -1 and the radius is 0, so the view
     * behaves like a plain ImageView.
     */
    private void initAttributes(Context context, AttributeSet attrs) {
        this.context = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, AppResources.styleable.HeightRatioImageView);

        heightRatio = typedArray.getFloat(AppResources.styleable.HeightRatioImageView_heightRatio, heightRatio);
        widthRatio = typedArray.getFloat(AppResources.styleable.HeightRatioImageView_widthRatio, widthRatio);

        cornerRadius = typedArray.getFloat(AppResources.styleable.HeightRatioImageView_radius, 0);
        typedArray.recycle();

        maskPaint = new Paint();
    }

    @Override
    public void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();  // 获取资源图片
        // Falling back here also skips the bitmap work for every view that has no radius.
        if (drawable == null || cornerRadius <= 0) {
            super.onDraw(canvas);  // 没有图片或没有设置圆角将使用原生 onDraw() 方法
            return;
        }

        Bitmap sourceBitmap = drawableToBitmap(drawable);  // 转为 Bitmap

        // 圆角值按屏幕密度换算后绘制圆角
        Bitmap mBitmap = roundCorners(sourceBitmap, DensityUtils.dp2px(context, cornerRadius));

        Rect src = new Rect(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
        // The bitmap is stretched to fill the whole view, so scaleType and padding have no effect
        // on this path.
        Rect dst = new Rect(0, 0, getWidth(), getHeight());
        // Clears the SRC_IN mode that roundCorners left, so the final bitmap is drawn normally.
        maskPaint.reset();
        canvas.drawBitmap(mBitmap, src, dst, maskPaint);

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super runs first so the ImageView measures its content, then setMeasuredDimension below
        // overwrites the result.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSize;
        int heightSize;

        // Example: heightRatio 0.5 with a width spec of 600 gives a height of 300; widthRatio 1.5
        // with a height spec of 200 gives a width of 300. Any value above -1 counts as set, so 0
        // yields a zero size.
        if (heightRatio > -1) {
            widthSize = MeasureSpec.getSize(widthMeasureSpec);
            float ratio = heightRatio;
            heightSize = (int) (widthSize * ratio);
        } else if (widthRatio > -1) {
            heightSize = MeasureSpec.getSize(heightMeasureSpec);
            float ratio = widthRatio;
            widthSize = (int) (heightSize * ratio);
        } else {
            widthSize = MeasureSpec.getSize(widthMeasureSpec);
            heightSize = MeasureSpec.getSize(heightMeasureSpec);
        }
        // The sizes come from the spec sizes whatever the spec mode is, so wrap_content takes the
        // parent's limit.
        setMeasuredDimension(widthSize, heightSize);
    }

    public String getImageTag() {
        getImageTagBase();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) return simpleName;
        return simpleName + simpleName;
    }

    public String getImageTagAlt() {
        getImageTagFull();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) return simpleName;
        return simpleName + simpleName;
    }

    public String getImageTagBase() {
        getImageTagFull();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) return simpleName;
        return simpleName + simpleName;
    }

    public String getImageTagFull() {
        getImageTagAlt();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) return simpleName;
        return simpleName + simpleName;
    }

    public void idleOne() {
        for (int idleInd = 0; idleInd < 88 ; idleInd++) {
        }
    }

    public void idleTwo() {
        for (int idleInd = 0; idleInd < 63 ; idleInd++) {
        }
    }

    public void idleThree() {
        for (int idleInd = 0; idleInd < 55 ; idleInd++) {
        }
    }

    public void idleFour() {
        for (int idleInd = 0; idleInd < 59 ; idleInd++) {
        }
    }
}
