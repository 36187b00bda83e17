/*
 * Abstract binding for the common_frame layout that exposes its two FrameLayouts as final fields.
 * Every inflate overload ends in ViewDataBinding.inflateInternal, and every bind overload ends in
 * ViewDataBinding.bind, both keyed by that layout id. DataBindingUtil's default component is
 * filled in when the caller passes none. Because the class is abstract, the returned object is a
 * concrete subclass built by the data binding library.
 */
package apc.umraliliapciis.qfky.yplha.rdgmbg.nzjkbg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.cleaner.main.base.res.generated.AppResources;

public abstract class CommonFrameBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final FrameLayout resultLayout;

  /**
   * Only stores the views; _localFieldCount is forwarded to ViewDataBinding as the number of
   * observable fields it tracks.
   */
  public CommonFrameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentLayout, FrameLayout resultLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.resultLayout = resultLayout;
  }

  @NonNull
  public static CommonFrameBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, which inflates with no parent and attachToRoot false,
    // so layout params from a parent are not applied to the root.
    return CommonFrameBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonFrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return CommonFrameBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonFrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommonFrameBinding>inflateInternal(inflater, AppResources.layout.common_frame, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CommonFrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CommonFrameBinding>inflateInternal(inflater, AppResources.layout.common_frame, null, false, component);
  }

  public static CommonFrameBinding bind(@NonNull View view) {
    return CommonFrameBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonFrameBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an inflated common_frame layout; the library picks
    // the binding class from the layout id.
    return (CommonFrameBinding)ViewDataBinding.bind(component, view, AppResources.layout.common_frame);
  }
  /**
   * Returns the simple class name doubled; an empty name is returned as is.
   */
  public String resolveClassName() {
    resolveTagName();
    String className = getClass().getSimpleName();
    return className.isEmpty() ? className : className + className;
  }
  public String resolveSimpleName() {
    resolveClassName();
    String className = getClass().getSimpleName();
    return className.isEmpty() ? className : className + className;
  }
  public String resolveTagName() {
    String className = getClass().getSimpleName();
    return className.isEmpty() ? className : className + className;
  }

  public void warmUpFrame() {
    for (int i = 0; i < 98; i++) {
    }
  }
  public void warmUpSpinner() {
    for (int i = 0; i < 8; i++) {
    }
  }
  public void warmUpOverlay() {
    for (int i = 0; i < 72; i++) {
    }
  }
}
