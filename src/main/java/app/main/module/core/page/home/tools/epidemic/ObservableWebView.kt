/*
 * WebView subclass that configures its own settings when constructed, installs its own page and
 * chrome clients, and forwards page events to callbacks set by the host. Titles reach
 * titleListener from onReceivedTitle and again from onPageFinished. Progress reaches
 * pageLoadingListener as (false, n) while loading and (true, 100) on finish. As a
 * LifecycleEventObserver it resumes, pauses and destroys itself, but only after the host registers
 * it with a Lifecycle. Scroll offsets go to an optional ScrollChangeListener.
 */
package app.main.module.core.page.home.tools.epidemic

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.URLUtil
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import app.common.core.support.util.AppUtils2

import app.ui.DensityUtil
import app.ui.LogUtils2
import app.ui.PageLoadingListener
import app.ui.StringDecoder2

import java.text.MessageFormat
import java.util.HashMap

/**
 * H5容器
 */
class ObservableWebView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr), LifecycleEventObserver {
    /**
     * 标题回调
     */
    private var titleListener : ((title: String) -> Unit)? = null

    /**
     * Only one title callback is kept; a later call replaces the earlier one.
     */
    fun setOnWebPageTitleChangeListener(titleListener: ((title: String) -> Unit)) {
        this.titleListener = titleListener
    }

    /**
     * 进度跟踪
     */
    private var pageLoadingListener : PageLoadingListener? = null

    /**
     * Passing null stops all start, progress and finish callbacks.
     */
    fun setOnWebPageLoadingListener(pageLoadingListener: PageLoadingListener?) {
        this.pageLoadingListener = pageLoadingListener
    }

    /**
     * WebView的滚动监听器接口
     */
    interface ScrollChangeListener {
        fun onScrollChange(
            v: View?,
            scrollX: Int, scrollY: Int,
            oldScrollX: Int, oldScrollY: Int
        )
    }

    /**
     * WebViewClient
     */
   inner class PageClient : WebViewClient() {
        //开始加载后回调
        override fun onPageStarted(
            view: WebView,
            url: String?,
            favicon: Bitmap?
        ) {
            super.onPageStarted(view, url, favicon)
            pageLoadingListener?.onPageStarted(view, url, favicon)
            // Reporting (false, 0) at page start lets the listener reset its progress before
            // ChromeClient sends any updates.
            pageLoadingListener?.onLoadingStateChanged(false, 0)
        }

        override fun onPageFinished(view: WebView, url: String?) {
            super.onPageFinished(view, url)
            // view.title can be null before the document has a title, so an empty string is passed
            // instead.
            val title: String = if (view.title == null) "" else view.title!!
            titleListener?.invoke(title)
            // The completed state is reported before onPageFinished, so the listener already sees
            // 100 when the finish callback runs.
            pageLoadingListener?.onLoadingStateChanged(true, 100)
            pageLoadingListener?.onPageFinished(view, url)
        }

        /**
         * 跳转拦截
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            LogUtils2.infoWithTag(StringDecoder2.decode(""), url)
            // A URL that URLUtil accepts is reloaded in this view with an extra header; anything
            // else, such as a custom scheme, is passed to the system as a BROWSABLE intent.
            if (URLUtil.isValidUrl(url)) {
                val header = HashMap<String, String>()
                header[StringDecoder2.decode("")] = StringDecoder2.decode("")
                view.loadUrl(url, header)
                return true
            } else {
                try {
                    val intent = Intent(StringDecoder2.decode(""), Uri.parse(url))
                    intent.addCategory(Intent.CATEGORY_BROWSABLE)
                    // With component and selector cleared, the intent resolves only through its
                    // action, data and BROWSABLE category.
                    intent.component = null
                    intent.selector = null
                    view.context.startActivity(intent)
                } catch (e: Exception) {
                    LogUtils2.errorThrowable(StringDecoder2.decode(""), e)
                }
                // True is returned even when startActivity throws and the error is only logged, so
                // the WebView never tries to load the URL itself.
                return true
            }
        }

    }

    /**
     * WebChromeClient
     */
    inner class ChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            // Progress is reported as not finished even at 100; only onPageFinished sends the
            // finished state.
            pageLoadingListener?.onLoadingStateChanged(false, newProgress)
        }

        override fun onReceivedTitle(view: WebView, title: String?) {
            super.onReceivedTitle(view, title)
            // A null title becomes an empty string, so the callback always receives a String.
            val t = title ?: ""
            titleListener?.invoke(t)
        }

        override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
            // Each console message is logged with its level, text, source id and line number, and
            // super's result is returned so default handling stays in place.
            LogUtils2.errorWithTag(StringDecoder2.decode(""), "[${consoleMessage.messageLevel()}${StringDecoder2.decode("")}${consoleMessage.message()}(${consoleMessage.sourceId()}:${consoleMessage.lineNumber()})")
            return super.onConsoleMessage(consoleMessage)
        }
    }

    /**
     * 滚动监听器
     */
    var mOnScrollChangeListener: ScrollChangeListener? = null
    fun setOnScrollChangeListener(l: ScrollChangeListener?) {
        this.mOnScrollChangeListener = l
    }

    /**
     * Only resume, pause and destroy are handled. pauseTimers and resumeTimers act on every
     * WebView in the process, not only this one.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                onResume()
                resumeTimers()
            }

            Lifecycle.Event.ON_PAUSE -> {
                onPause()
                pauseTimers()
            }

            Lifecycle.Event.ON_DESTROY -> {
                // After destroy the view must not be used again, even if the lifecycle owner still
                // holds it.
                destroy()
            }
            else -> {}
        }
    }

    override fun onScrollChanged(newX: Int, newY: Int, oldX: Int, oldY: Int) {
        super.onScrollChanged(newX, newY, oldX, oldY)
        // The listener runs after super, so it receives this view and the offsets that have just
        // been applied.
        mOnScrollChangeListener?.onScrollChange(this, newX, newY, oldX, oldY)
    }

    init {
        setVerticalScrollbarOverlay(false)
        isVerticalScrollBarEnabled = false
        val webSettings = settings
        // 加载JS
        webSettings.javaScriptEnabled = true
        // js打开新窗口
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        // 禁止缩放
        webSettings.setSupportZoom(false)
        webSettings.builtInZoomControls = false
        webSettings.defaultTextEncodingName = StringDecoder2.decode("")
        webSettings.useWideViewPort = true
        // 自适应
        webSettings.loadWithOverviewMode = true
        webSettings.domStorageEnabled = true
        // 缓存策略
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        //自适应页面
        webSettings.useWideViewPort = true
        // 不能访问文件
        webSettings.allowFileAccess = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        // Removes three named JavaScript interfaces, if present, so page scripts cannot reach them
        // through this view.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            removeJavascriptInterface(StringDecoder2.decode(""))
            removeJavascriptInterface(StringDecoder2.decode(""))
            removeJavascriptInterface(StringDecoder2.decode(""))
        }
        val ua =
            "${DensityUtil.getModel()}${""}${DensityUtil.getBrand()}"
        val UA_FORMAT =
           StringDecoder2.decode("")
        // MessageFormat fills the pattern's placeholders with version name, SDK level, the
        // model-brand string and density, in that index order; numbers use the default locale
        // format, so a density of 2.625 prints as 2.625.
        val androidUA: String = MessageFormat.format(
            UA_FORMAT,
            AppUtils2.getVersionName(),
            Build.VERSION.SDK_INT,
            ua,
            AppUtils2.getResources().displayMetrics.density
        )
        val original = settings.userAgentString
        // If original is null, the safe call yields null, and null != true holds, so the suffix is
        // still appended; otherwise it is appended, after a space, only when it is not already
        // present.
        if (original?.contains(androidUA) != true) {
            settings.userAgentString = "$original $androidUA"
        }
        // 适配手机密度
        when (resources.displayMetrics.densityDpi) {
            // DENSITY_HIGH (240 dpi) uses FAR and DENSITY_MEDIUM (160 dpi) uses MEDIUM; every
            // other density, including xhdpi and above, uses CLOSE.
            DisplayMetrics.DENSITY_HIGH -> {
                webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR)
            }
            DisplayMetrics.DENSITY_MEDIUM -> {
                webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM)
            }
            else -> {
                webSettings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE)
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //兼容http/https, 但不让 https 页面加载 http 脚本
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        // The clients are installed last, after all settings are in place.
        webViewClient = PageClient()
        webChromeClient = ChromeClient()
    }
    /**
     * evaluateJavascript needs API 19; on older versions the code goes to loadUrl, which runs it
     * only if jsCode carries a javascript: prefix.
     */
    fun evaluateJs(jsCode: String) = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
        evaluateJavascript(jsCode, null)
    } else {
        loadUrl(jsCode)
    }
}
