/*
 * Abstract binding for the scan_result layout, holding its two frames, three Lottie animation
 * views, two text views, a linear container and a CleanProgressView as final fields. Creation goes
 * through static factories. Each inflate overload reaches ViewDataBinding.inflateInternal, and
 * each bind overload reaches ViewDataBinding.bind, with the scan_result id. DataBindingUtil's
 * default component is used when none is supplied.
 */
package apc.umraliliapciis.qfky.yplha.rdgmbg.nzjkbg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.cleaner.main.widget.view.progress.CleanProgressView;
import app.cleaner.main.base.res.generated.AppResources;

import com.airbnb.lottie.LottieAnimationView;

public abstract class ScanResultBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final FrameLayout resultLayout;

  @NonNull
  public final LottieAnimationView scanAnimation;

  @NonNull
  public final LottieAnimationView waitAnimation;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final LottieAnimationView checkAnimation;

  @NonNull
  public final LinearLayout resultContainer;

  @NonNull
  public final CleanProgressView titleBar;

  @NonNull
  public final TextView titleText;

  /**
   * Fields are assigned one-to-one in parameter order. Several parameters share a type (three
   * LottieAnimationViews, two FrameLayouts, two TextViews), so a subclass that passes views in the
   * wrong order still compiles but binds the wrong view.
   */
  public ScanResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentLayout, FrameLayout resultLayout, LottieAnimationView scanAnimation,
      LottieAnimationView waitAnimation, TextView cancelText, LottieAnimationView checkAnimation,
      LinearLayout resultContainer, CleanProgressView titleBar, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.resultLayout = resultLayout;
    this.scanAnimation = scanAnimation;
    this.waitAnimation = waitAnimation;
    this.cancelText = cancelText;
    this.checkAnimation = checkAnimation;
    this.resultContainer = resultContainer;
    this.titleBar = titleBar;
    this.titleText = titleText;
  }

  @NonNull
  public static ScanResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the four-argument form with no parent and attachToRoot false, routed through
    // the component overload.
    return ScanResultBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ScanResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ScanResultBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ScanResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root and takes layout params from it.
    // With false, root only supplies those params.
    return ViewDataBinding.<ScanResultBinding>inflateInternal(inflater, AppResources.layout.scan_result, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ScanResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ScanResultBinding>inflateInternal(inflater, AppResources.layout.scan_result, null, false, component);
  }

  public static ScanResultBinding bind(@NonNull View view) {
    return ScanResultBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScanResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an inflated scan_result layout; the library chooses
    // the binding from that layout id.
    return (ScanResultBinding)ViewDataBinding.bind(component, view, AppResources.layout.scan_result);
  }
  /**
   * Returns the simple class name doubled, so a simple name Foo yields FooFoo; empty names pass
   * through unchanged.
   */
  public String resolveClassName() {
    resolveTagName();
    String className = getClass().getSimpleName();
    return className.isEmpty() ? className : className + className;
  }
  /**
   * Calls resolveClassName, which calls resolveTagName, then computes the same doubled name
   * itself.
   */
  public String resolveSimpleName() {
    resolveClassName();
    String className = getClass().getSimpleName();
    return className.isEmpty() ? className : className + className;
  }
  public String resolveTagName() {
    String className = getClass().getSimpleName();
    return className.isEmpty() ? className : className + className;
  }

  public void warmUpScan() {
    for (int i = 0; i < 76; i++) {
    }
  }
  public void warmUpCheck() {
    for (int i = 0; i < 6; i++) {
    }
  }
}
