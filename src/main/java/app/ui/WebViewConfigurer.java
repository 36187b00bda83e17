/*
 * Configures a WebView from a set of boolean flags held by a short-lived configurer. create wraps
 * the context in a WeakReference, and the chained setters change flags. apply appends a token to
 * the user agent, removes three JavaScript interfaces, sets autoplay, mixed content, JavaScript,
 * zoom, viewport, DOM storage, file access, image loading and layer type, and ends with a call
 * into OooO0O0 unless jsBridgeDisabled is set. With a null WebView apply does nothing, and once
 * the context is collected it changes only the user agent.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.bytedance.sdk.dp.proguard.bp.OooO0O0;

import java.lang.ref.WeakReference;

/**
 * WebView配置类
 */
public class WebViewConfigurer {

    /**
     * These initial values apply unless changed; only hardwareAccelerated and zoomEnabled have
     * setters here, so the other flags keep these values.
     */
    private boolean mixedContentAllowed = true;
    private boolean zoomEnabled = true;
    private boolean wideViewport = true;
    private boolean domStorageEnabled = true;
    private boolean fileAccessEnabled = true;
    private boolean imageLoadingEnabled = true;
    private boolean hardwareAccelerated = true;
    private boolean jsBridgeDisabled = false;

    /**
     * The context is held weakly so the configurer does not keep it alive; apply checks that it is
     * still reachable before touching settings.
     */
    private WeakReference<Context> contextRef;

    private WebViewConfigurer(Context context) {
        this.contextRef = new WeakReference<>(context);
    }

    /**
     * The constructor is private, so instances are made through this factory.
     */
    public static WebViewConfigurer create(Context context) {
        return new WebViewConfigurer(context);
    }

    private void allowMediaAutoplay(WebSettings settings) {
        try {
            // setMediaPlaybackRequiresUserGesture needs API 17, hence the check; a null settings
            // object throws here and is only logged, because this runs before apply's null check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                settings.setMediaPlaybackRequiresUserGesture(false);
            }
        } catch (Throwable e) {
            ContentSdkLogger.log(e.toString());
        }
    }

    private void appendUserAgent(WebView webView) {
        if (webView != null && webView.getSettings() != null) {
            WebSettings settings = webView.getSettings();
            String ua = settings.getUserAgentString();
            if (TextUtils.isEmpty(ua)) {
                ua = "";
            }
            settings.setUserAgentString(ua + " dpsdk/2.7.1.0");
        }
    }

    private void removeJsInterfaces(WebView view) {
        // If one removal throws, it is logged and the removals after it are skipped.
        try {
            view.removeJavascriptInterface("searchBoxJavaBridge_");
            view.removeJavascriptInterface("accessibility");
            view.removeJavascriptInterface("accessibilityTraversal");
        } catch (Throwable e) {
            ContentSdkLogger.log(e.toString());
        }
    }

    public WebViewConfigurer setHardwareAccelerated(boolean enabled) {
        // The layer-type block in apply reads this.
        this.hardwareAccelerated = enabled;
        return this;
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void apply(WebView webView) {
        // Runs before the null and context checks, so the user agent changes even when the rest of
        // apply is skipped.
        appendUserAgent(webView);
        if (webView != null && contextRef.get() != null) {
            // webview jsi
            removeJsInterfaces(webView);

            WebSettings settings = webView.getSettings();
            allowMediaAutoplay(settings);
            // A null settings object stops here, after the interface removal and the autoplay
            // attempt have already run.
            if (settings == null) return;

            try {
                // Mixed content mode needs API 21; when allowed it uses compatibility mode,
                // otherwise never allow, and any error is ignored.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    settings.setMixedContentMode(mixedContentAllowed
                            ? WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                            : WebSettings.MIXED_CONTENT_NEVER_ALLOW);
                }
            } catch (Throwable ignored) {
            }

            try {
                // JavaScript is turned on whatever the flags say; no field controls it.
                settings.setJavaScriptEnabled(true);
            } catch (Throwable e) {
            }

            try {
                // 缩放设置
                if (zoomEnabled) {
                    settings.setSupportZoom(true);
                    settings.setBuiltInZoomControls(true);
                } else {
                    settings.setSupportZoom(false);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }

            // 缩放页面以适应屏幕
            settings.setLoadWithOverviewMode(true);
            // 是否使用宽视口
            settings.setUseWideViewPort(wideViewport);
            // 设置支持Dom的Storage Api
            settings.setDomStorageEnabled(domStorageEnabled);
            // 文件访问权限
            settings.setAllowFileAccess(fileAccessEnabled);
            // 是否阻止加载网络图片
            settings.setBlockNetworkImage(!imageLoadingEnabled);

            try {
                // 优化渲染
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB && !hardwareAccelerated) {
                    webView.setLayerType(View.LAYER_TYPE_NONE, null);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && hardwareAccelerated) {
                    webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }

            try {
                // Unless jsBridgeDisabled is set, the WebView is passed to OooO0O0.OooO0oO, and
                // any throwable is dropped.
                if (!jsBridgeDisabled) {
                    OooO0O0.OooO0oO(webView);
                    OooO0O0.OooO0oO(webView);
                }
            } catch (Throwable ignored) {
            }
        }
    }

    public WebViewConfigurer setZoomEnabled(boolean enabled) {
        // The zoom block in apply reads this.
        this.zoomEnabled = enabled;
        return this;
    }
}
