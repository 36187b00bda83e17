/*
 * Hosts a looping Lottie animation that starts playing when the view is built but stays hidden
 * until show() is called. hide and hideView both make it GONE again. All constructors chain into
 * the three-argument one, which does the setup.
 */
package com.brivirix.party.tts.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.brivirix.party.tts.R;

import app.ui.StringDecoder;

public class TTSView extends FrameLayout {

    private LottieAnimationView animationView;

    public TTSView(@NonNull Context context) {
        this(context, null);
    }

    public void hide() {
        animationView.setVisibility(GONE);
    }

    public void show() {
        animationView.setVisibility(VISIBLE);
    }

    public void hideView() {
        animationView.setVisibility(GONE);
    }

    public TTSView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflates the layout into this view, then looks up and configures the animation, so it must
     * run before any show or hide call.
     */
    public TTSView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // 加载布局
        LayoutInflater.from(context).inflate(R.layout.ssrlfc_layout_tts_view, this, true);

        // 初始化动画
        animationView = findViewById(R.id.ssrlfChGD8wXLK);
        animationView.setImageAssetsFolder(StringDecoder.decode(""));
        animationView.setAnimation(StringDecoder.decode(""));
        // A repeat count of -1 makes Lottie loop indefinitely.
        animationView.setRepeatCount(-1);
        animationView.playAnimation();
        // The animation keeps playing while GONE, so show() only has to flip visibility.
        animationView.setVisibility(GONE);
    }

}
