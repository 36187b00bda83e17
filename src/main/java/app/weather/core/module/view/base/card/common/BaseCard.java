package app.weather.core.module.view.base.card.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import util.CardLayout;

/**
 * A card of a weather page: it inflates the data-binding layout its {@link CardLayout} names and,
 * once on screen, sets up its views ({@link #onInitView}) and starts observing its view model
 * ({@link #observeLiveData}) for the page's lifecycle. The page tells it which day it shows and when
 * it resumes or pauses.
 */
public abstract class BaseCard<VM> extends FrameLayout {
    private final VM viewModel;
    private final LifecycleOwner lifecycleOwner;
    private final ViewDataBinding viewDataBind;
    private boolean initialized;
    private int position;

    public BaseCard(@NonNull Context context, VM viewModel, LifecycleOwner lifecycleOwner) {
        super(context);
        this.viewModel = viewModel;
        this.lifecycleOwner = lifecycleOwner;
        CardLayout layout = getClass().getAnnotation(CardLayout.class);
        viewDataBind = DataBindingUtil.inflate(LayoutInflater.from(context), layout.value(), this, true);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!initialized) {
            initialized = true;
            onInitView();
            observeLiveData();
        }
    }

    public abstract void onInitView();

    public abstract void observeLiveData();

    public ViewDataBinding getViewDataBind() {
        return viewDataBind;
    }

    public VM getViewMode() {
        return viewModel;
    }

    /** The day the card shows: 0 is today. */
    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    protected <T> void observe(LiveData<T> data, Observer<T> observer) {
        data.observe(lifecycleOwner, observer);
    }

    public void onResume() {
    }

    public void onPause() {
    }
}
