package app.ui;

/** The native-ad body under the name its card factory uses ({@link NativeAdContentView}). */
public class NativeAdContentViewFactory extends NativeAdContentView {
}
