/*
 * Shows a web page with a title bar, a progress bar and a lock overlay that covers the content
 * until a reward ad unlocks it. The intent supplies the URL ("html"), the title and, when
 * "web_zgjm" is set, a keyword. In that mode the page reports its current content key through the
 * hmJs bridge, and the activity checks the UnlockManager store under a "zhougongjiemeng_" key to
 * show or hide the overlay. PageClient pushes visited http(s) URLs onto a stack as pages start and
 * finish. The back button pops that stack to reload the previous page, skipping listed payment
 * URLs and finishing when too few entries remain.
 */
package app.client.main.web;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;

import app.client.main.res.shared.module.lib.R;
import app.client.main.ui.layout.binding.WebActivityBinding;
import apc.umraliliapciis.qfky.nmdgyy.ctrjxq.BaseActivity;
import apc.umraliliapciis.qfky.yplha.rdgmbg.nzjkbg.databinding.TitleBar;

import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import app.ui.graphics.ActivityWatcher;
import app.ui.AppInstallChecker;
import app.common.sdk.context.AppContextHolder;
import app.ui.KeywordInfo;
import app.ui.RewardAd;
import app.ui.UnlockManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Stack;

/**
 * Every view is reached through binding, and pageClient and the keyword fields are read by the
 * bridge, the ad listener and the back handling, so all of them live on the activity.
 */
public class WebViewActivity extends BaseActivity {

    /**
     * Inflated first in onCreate; onDestroy and the overlay helpers assume it is non-null.
     */
    private WebActivityBinding binding;
    private PageClient pageClient;
    /**
     * URL from the "html" extra: loaded first, checked by loadPage for the Referer hosts, and the
     * source of the initial code parameter.
     */
    private String html = "";
    /**
     * Current content key: it starts as the formatted intent keyword and is replaced by each hmJs
     * callBackInput value; currentUnlockKey may rewrite it in place.
     */
    private String pageUrl = "";
    private String keyword = "";
    /**
     * Set after an error page is loaded, so the next back press closes the activity instead of
     * returning to the failed page.
     */
    private boolean exitOnBack;
    /**
     * Created only when zgjmEnabled is set, and destroyed in onDestroy.
     */
    private RewardAd rewardAd;
    private boolean zgjmEnabled;

    @Override
    @SuppressLint("JavascriptInterface")
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = WebActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        bindBackClick();
        String title = "";        // 标题

        Intent intent = getIntent();
        if (intent != null) {
            html = intent.getStringExtra("html");

            title = intent.getStringExtra("title");
            // 周公解梦页面
            zgjmEnabled = intent.getBooleanExtra("web_zgjm", false);
            // A keyword "x" becomes getString(webview_zgjm_keyword, "x"), and pageUrl gets the
            // same value, so currentUnlockKey has a key before the page reports one.
            keyword = intent.getStringExtra("web_zgjm_keyword");
            if (!TextUtils.isEmpty(keyword)) {
                keyword = getString(R.string.webview_zgjm_keyword, keyword);
                pageUrl = keyword;
            }
        }

        binding.webView.setVerticalScrollbarOverlay(false);
        WebSettings webSettings = binding.webView.getSettings();
        // JavaScript must be on for the page to call the hmJs bridge.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);// 设置允许js弹窗
        webSettings.setDomStorageEnabled(true);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // Removes three interface names that older platform WebViews register by default, so
            // page scripts cannot call them.
            binding.webView.removeJavascriptInterface("searchBoxJavaBridge_");
            binding.webView.removeJavascriptInterface("accessibility");
            binding.webView.removeJavascriptInterface("accessibilityTraversal");
        }
        webSettings.setSaveFormData(false);
        webSettings.setSavePassword(false);
        webSettings.setSupportZoom(false);
        // Pages are always fetched from the network rather than the cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        binding.webView.setVerticalScrollBarEnabled(false);
        // Order matters: the map is seeded from the start URL, the bridge is registered before
        // loadPage so the first page can call it, and the ad exists before the button can show it.
        if (zgjmEnabled) {
            putKeywordUnlockChecked(html, keyword);
            // 暴露方法给js调用
            binding.webView.addJavascriptInterface(new JsBridge(), "hmJs");
            // 广告
            initRewardAd();
            binding.rewardButton.setOnClickListener(this::showRewardAd);
        }

        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                try {
                    if (binding.progressBar != null) {
                        // At 100 the bar is hidden, and the start URL is checked for content.php
                        // once per activity, guarded by unlockRequested, and only when a keyword
                        // came with the intent.
                        if (newProgress == 100) {
                            Log.d("setWebViewClient", "onProgressChanged: " + newProgress);
                            binding.progressBar.setVisibility(View.GONE);//加载完网页进度条消失
                            if (!unlockRequested) {
                                if (!TextUtils.isEmpty(keyword)) {
                                    checkContentPage(html);
                                }
                            }
                        } else {
                            // Re-shows the bar when a new load starts after an earlier page
                            // reached 100.
                            if (binding.progressBar.getVisibility() == View.GONE)
                                binding.progressBar.setVisibility(View.VISIBLE);
                            binding.progressBar.setProgress(newProgress);
                        }
                    }
                } catch (Exception e) {
                }
                super.onProgressChanged(view, newProgress);
            }
        });

        binding.titleBar.setTitle(title);
        pageClient = new PageClient();
        // The client is set before loadPage so the first page's start and finish are recorded on
        // the URL stack.
        binding.webView.setWebViewClient(pageClient);
        loadPage(html);
        Log.d("setWebViewClient", "onCreate html: " + html);
        ActivityWatcher.watch(this);

    }

    /**
     * pageClient is read when the click happens, after onCreate has assigned it, so the title
     * bar's back goes through the same handleBack as the system back.
     */
    private void bindBackClick() {
        binding.titleBar.setOnBackClickListener(new TitleBar.onBackClickListener() {
            @Override
            public void onBack() {
                handleBack(binding.webView, pageClient);
            }
        });
    }

    /**
     * The key is computed at click time, so the ad unlocks whatever page key the bridge reported
     * last.
     */
    private void showRewardAd(View v) {
        if (rewardAd != null) {
            rewardAd.show(currentUnlockKey());
        }
    }

    /**
     * The Referer header is added when the activity's html field starts with one of the listed
     * hosts; the URL actually loaded is the argument.
     */
    private void loadPage(String html2) {
        if (html.startsWith("http://site-one.example") ||
                html.startsWith("https://site-one.example") ||
                html.startsWith("https://site-two.example") ||
                html.startsWith("http://site-two.example")) {

            Log.d("setWebViewClient", "添加webviewHead");

            Map<String, String> extraHeaders = new HashMap<>();
            // 设置Referer
            extraHeaders.put("Referer", "http://site-three.example");

            // 加载URL
            binding.webView.loadUrl(html2, extraHeaders);
        }
        else
            binding.webView.loadUrl(html2);

    }

    // 内容页已检查过一次
    private boolean unlockRequested;

    /**
     * Runs for content.php URLs only; it uses the intent keyword as the key, shows the overlay
     * when the store has no unlock, then records the state in keywordUnlockMap under the URL's
     * code.
     */
    private void checkContentPage(String url) {
        if (!zgjmEnabled) return;
        if (url.contains("content.php")) {
            unlockRequested = true;
            String unlockedKey = buildUnlockKey(keyword);
            boolean unlockedFromRewardVideo = UnlockManager.getInstance(this).getStore()
                    .isUnlocked(unlockedKey);

            Log.d("setWebViewClient", "HmJs callBackInput: judge before show hasUnlockRewardVideo:" + unlockedFromRewardVideo + ", key:" + unlockedKey);

            if (!unlockedFromRewardVideo) {
                Log.d("setWebViewClient", "HmJs callBackInput: show reward");
                showOverlay();
            }
            putKeywordUnlock(url, pageUrl, unlockedFromRewardVideo);
        }
    }

    /**
     * Like checkContentPage, but the key comes from currentUnlockKey, the latest bridge value. It
     * runs for each http link the WebView intercepts and does not set unlockRequested.
     */
    private void checkZgjmPage(String url) {
        if (!zgjmEnabled) return;
        if (url.contains("content.php")) {
            String unlockedKey = currentUnlockKey();

            boolean unlockedFromRewardVideo = UnlockManager.getInstance(this).getStore()
                    .isUnlocked(unlockedKey);

            Log.d("setWebViewClient", "HmJs callBackInput: judge before show hasUnlockRewardVideo:" + unlockedFromRewardVideo + ", key:" + unlockedKey);

            if (!unlockedFromRewardVideo) {
                Log.d("setWebViewClient", "HmJs callBackInput: show reward");
                showOverlay();
            }
            // 如果解锁了，里面会更改解锁的状态
            putKeywordUnlock(url, pageUrl, unlockedFromRewardVideo);
        }
    }

    /**
     * For url "...content.php?code=AB" and keyword "x", map["ab"] becomes KeywordInfo("ab",
     * formatted "x", unlocked); an existing entry keeps its keyword and only has its unlock flag
     * overwritten.
     */
    private void putKeywordUnlock(String url, String keyword, boolean unlocked) {
        if (TextUtils.isEmpty(url)) {
            for (KeywordInfo keywordInfo : keywordUnlockMap.values()) {
            }
        }
        String code = getCodeParam(url);
        if (!TextUtils.isEmpty(code) && !TextUtils.isEmpty(keyword)) {
            // A keyword already starting with webview_zgjm_dream counts as formatted and is stored
            // as is.
            if (!keyword.startsWith(getString(R.string.webview_zgjm_dream))) {
                keyword = getString(R.string.webview_zgjm_keyword, keyword);
            }
            Log.d("setWebViewClient", "putZgjmKeyword 222 url: " + url + ",keyword:" + keyword + ",hasUnlock:" + unlocked);
            if (!keywordUnlockMap.containsKey(code)) {
                keywordUnlockMap.put(code, new KeywordInfo(code, keyword, unlocked));
            } else {
                keywordUnlockMap.get(code).unlock = unlocked;
            }
        }
    }

    /**
     * Seeds the map from the start URL before loading. The unlock state is read from the store,
     * not passed in.
     */
    private void putKeywordUnlockChecked(String url, String keyword) {
        String code = getCodeParam(url);
        if (!TextUtils.isEmpty(code) && !TextUtils.isEmpty(keyword)) {

            boolean unlocked = false;

            boolean hasDreamUnlock = false;
            if (!keyword.startsWith(getString(R.string.webview_zgjm_dream))) {

                hasDreamUnlock = UnlockManager.getInstance(this).getStore()
                        .isUnlocked(buildUnlockKey(keyword));

                // A raw keyword counts as unlocked if either its raw or its formatted key is
                // unlocked; the non-short-circuit | runs both store lookups.
                unlocked = hasDreamUnlock |
                        UnlockManager.getInstance(this).getStore()
                                .isUnlocked(buildUnlockKey(getString(R.string.webview_zgjm_keyword, keyword)));
                keyword = getString(R.string.webview_zgjm_keyword, keyword);
            } else {
                hasDreamUnlock = UnlockManager.getInstance(this).getStore()
                        .isUnlocked(buildUnlockKey(keyword));

                unlocked = hasDreamUnlock;
            }
            Log.d("setWebViewClient", "putZgjmKeyword 111 url: " + url + ",keyword:" + keyword + ",hasUnlock:" + unlocked);
            if (!keywordUnlockMap.containsKey(code)) {
                keywordUnlockMap.put(code, new KeywordInfo(code, keyword, unlocked));
            } else {
                keywordUnlockMap.get(code).unlock = unlocked;
            }
        }
    }

    /**
     * Returns the lowercased value of the first "code" pair in the text after the first "?". For
     * "p?a=1&code=AB" the result is "ab". Pairs without exactly one "=" are skipped, so "code="
     * and "code=a=b" are ignored. The key match is case-sensitive, and "" comes back when there is
     * no match.
     */
    private String getCodeParam(String url) {
        String cobdeParam = "";

        String[] urlContent = url.split("\\?");
        if (urlContent.length < 2) {
            return cobdeParam;
        }
        String tmp = urlContent[1];
        String[] values = tmp.split("\\&");
        if (values.length == 0) {
            return cobdeParam;
        }

        for (String s : values) {
            if (TextUtils.isEmpty(s)) {
                continue;
            }
            String[] keyValue = s.split("\\=");
            if (keyValue.length != 2) {
                continue;
            }
            String value = keyValue[1].toLowerCase();

            if ("code".equals(keyValue[0])) {
                return value;
            }
        }
        return cobdeParam;
    }

    /**
     * The ad is bound to the key current at creation; later shows pass the then-current key.
     */
    private void initRewardAd() {
        String unlockedKey = currentUnlockKey();

        if (rewardAd == null) {
            rewardAd = new RewardAd(this, "YOUR_REWARD_AD_ID", unlockedKey,
                    new RewardAd.Listener() {
                        @Override
                        public void onLoaded() {
                        }

                        @Override
                        public void onClosed() {
                            Log.d("setWebViewClient", "HmJs callBackInput show reward over: ");
                            hideOverlay();
                        }
                    });

            // The ad is only preloaded once the app context holder is initialized.
            if (AppContextHolder.isInitialized()) {
                rewardAd.load();
            }
        }


        Log.d("setWebViewClient", "HmJs callBackInput show reward ing: " + unlockedKey);
    }

    /**
     * 当前的解锁码，要保证是最新的
     */
    private String currentUnlockKey() {
        if (!TextUtils.isEmpty(pageUrl) && !pageUrl.startsWith(getString(R.string.webview_zgjm_dream))) {
            pageUrl = getString(R.string.webview_zgjm_keyword, pageUrl);
        }
        return buildUnlockKey(pageUrl);
    }

    // js接口名
    private final String jsInterfaceName = "hmJs";
    // 微信支付校验页面
    private final String payCheckUrl = "https://wx.tenpay.com/cgi-bin/mmpayweb-bin/checkmweb?";

    /**
     * 关键字和解锁的持有者, 多个key value
     */
    private Map<String, KeywordInfo> keywordUnlockMap = new HashMap<>();

    // 使用Html的方法传递来的内容
    @SuppressLint("JavascriptInterface")
    public class JsBridge {

        /**
         * Called by page script with its current content key; an empty value leaves the state
         * unchanged.
         */
        @JavascriptInterface
        public void callBackInput(String content) {
            Log.d("setWebViewClient", "HmJs callBackInput: " + content);
            if (TextUtils.isEmpty(content)) {
                return;
            }
            // The page calls in on the WebView's bridge thread, and pageUrl and the views belong
            // to the UI thread.
            runOnUiThread(() -> {
                pageUrl = content;
                boolean hasUnlock = UnlockManager.getInstance(WebViewActivity.this).getStore()
                        .isUnlocked(WebViewActivity.this.currentUnlockKey());
                Log.d("setWebViewClient", "HmJs callBackInput hasUnlock: " + hasUnlock);
                // The overlay is only shown when it is not already visible; an unlocked key hides
                // it.
                if (!hasUnlock && binding.overlay.getVisibility() != View.VISIBLE) {
                    showOverlay();
                } else if (hasUnlock) {
                    // 进入了以放行状态
                    hideOverlay();
                }
            });
        }
    }

    /**
     * Raising the overlay above the WebView and turning off scrolling blocks the content. Setting
     * a click listener makes the overlay clickable, so taps stop there instead of reaching the
     * page.
     */
    private void showOverlay() {
        binding.overlay.setVisibility(View.VISIBLE);
        binding.overlay.requestLayout();
        binding.overlay.bringToFront();
        binding.webView.setCanScroll(false);
        binding.overlay.setOnClickListener(v -> onOverlayClick(v));
    }

    /**
     * Code "k" yields "zhougongjiemeng_k"; every lookup and every ad unlock must build keys the
     * same way.
     */
    private String buildUnlockKey(String code) {
        return "zhougongjiemeng" + '_' + code;
    }

    private void hideOverlay() {
        // INVISIBLE keeps the overlay's layout space. The WebView and then the progress bar are
        // raised so the bar stays drawn above the page.
        binding.overlay.setVisibility(View.INVISIBLE);
        binding.webView.bringToFront();
        binding.progressBar.bringToFront();
        binding.webView.setCanScroll(true);
    }

    /**
     * super is not called, so back handling depends entirely on handleBack, including when to
     * finish.
     */
    @Override
    public void onBackPressed() {
        handleBack(binding.webView, pageClient);
    }

    /**
     * 后退事件
     *
     * @return 返回是否消费该事件
     */
    public boolean handleBack(WebView webView, PageClient pageClient) {
        Log.d("setWebViewClient", "pageGoBack: ");
        if (pageClient == null || webView == null) {
            return false;
        }
        if (exitOnBack) {
            exitOnBack = false;
            finish();
            return false;
        }

        // Returns the page below the current one, removing both from the stack.
        String url = pageClient.popLastPageUrl();
        Log.d("setWebViewClient", "pageGoBack url: " + url);
        if (!TextUtils.isEmpty(url)) {
            if (url.equals("http://www.site-four.example/sc/qudao26/yunshi/")) {
                Log.d("setWebViewClient", "pageGoBack 直接关闭: " + url);
                finish();
                return false;
            }
            if (zgjmEnabled) {
                // Deferred 250 ms after the reload starts, so the overlay is re-checked against
                // the stored unlock for that page's code.
                binding.webView.postDelayed(() -> checkOverlayAfterLoad(url), 250);
            }

            // A previous page matching these payment URLs is skipped: the recursion pops further
            // back, and its result is discarded.
            if (url.contains("mkt_remote.php") || url.startsWith("alipay")
                    || url.startsWith("https://mclient.alipay.com/")
                    || url.startsWith("https://payauth.alipay.com/appAssign.htm?")
                    || url.startsWith("https://m.site-four.example/pay/alipay/service_pay.php?")
                    || url.startsWith("https://m.site-four.example/pay/alipay/pay_mkt.php")
                    || url.startsWith("https://openapi.alipay.com/gateway.do?")
                    || url.startsWith("http://site-five.example/allluck/pay/mipay?")
                    || url.startsWith("https://site-six.example/api/payments/pay?")
                    || url.startsWith("https://site-seven.example/pay?")
                    || url.startsWith("https://site-seven.example/subscribe/sign?")
                    || url.startsWith("https://site-three.example/pay/wechatpay")
                    || url.startsWith("https://site-three.example/pay/Wechatpay")
                    || url.startsWith("https://site-eight.example/pay/wxh5_lf/pay_bridge.php?")
                    || url.startsWith("https://site-eight.example/pay/wxh5_lf/pay_bridge.php?")
                    || url.startsWith("http://site-one.example/pay/Alipay/")
                    || url.startsWith("https://wx.tenpay.com/cgi-bin/mmpayweb-bin/checkmweb?")) {
                Log.d("setWebViewClient", "pageGoBack 继续回退: " + url);
                handleBack(binding.webView, this.pageClient);
                return true;
            }
        }

        if (url != null) {
            // The reloaded URL is pushed again when PageClient sees it start.
            loadPage(url);
            return true;
        }
        // With fewer than two recorded pages there is nowhere to go back to.
        finish();
        return false;
    }

    /**
     * A URL without a code, or with a code not in the map, counts as unlocked. Otherwise the map
     * entry's flag is refreshed from the store using its stored keyword.
     */
    private boolean isKeywordUnlocked(String url) {
        String code = getCodeParam(url);
        if (TextUtils.isEmpty(code)) {
            return true;
        }
        Log.d("setWebViewClient", "mKeywordUnlockMap: " + keywordUnlockMap.toString());

        if (keywordUnlockMap.containsKey(code)) {
            boolean hasUnlock = UnlockManager.getInstance(this).getStore()
                    .isUnlocked(buildUnlockKey(keywordUnlockMap.get(code).keyword));
            keywordUnlockMap.get(code).unlock = hasUnlock;
            Log.d("setWebViewClient", "hasZgjmKeyWordUnlockByUrlCode: " + code + ",unLock:" + hasUnlock + ",url:" + url);
            return hasUnlock;
        }
        return true;
    }

    private void checkOverlayAfterLoad(String url) {
        // The call is posted with a delay, so the activity may already be finishing when it runs.
        if (isFinishing() || binding == null) {
            return;
        }
        if (isKeywordUnlocked(url)) {
            if (binding.overlay.getVisibility() == View.VISIBLE) {
                hideOverlay();
            }
            return;
        }
        showOverlay();
    }

    // 以下方法依次调用，到 classNameTwice 为止
    public String simpleNameTwice() {
        repeatedClassName();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String classNameTwice() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String doubledClassName() {
        simpleNameTwice();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String doubledSimpleName() {
        doubledClassName();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String repeatedClassName() {
        classNameTwice();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    @Override
    public void onDestroy() {
        FrameLayout webView = binding.webView;
        if (webView != null) {
            // The WebView is detached from its parent before it is stopped and destroyed; the hmJs
            // bridge is removed first so no script can call back during teardown.
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(binding.webView);
            }
            binding.webView.stopLoading();
            binding.webView.getSettings().setJavaScriptEnabled(false);
            binding.webView.clearHistory();
            binding.webView.clearView();
            binding.webView.removeAllViews();
            binding.webView.removeJavascriptInterface("hmJs");
            binding.webView.destroy();
        }
        RewardAd rewardAd = this.rewardAd;
        if (rewardAd != null) {
            rewardAd.destroy();
        }
        super.onDestroy();
    }

    /**
     * Keeps the back-navigation history: urlStack holds the order and urlSet rejects any URL
     * already anywhere on the stack.
     */
    public class PageClient extends WebViewClient {

        /**
         * 使用Stack存储用户打开的网页链接
         */
        private final Stack<String> urlStack = new Stack<>();
        /**
         * 使用Set存储用户打开的网页链接（主要用于快速判断是否包含）
         */
        private final Set<String> urlSet = new HashSet<>();
        /**
         * 重定向之前的url
         */
        private String urlBeforeRedirect;
        private boolean hasRedirect;

        private String mLastRecordedUrl;
        private List<String> urlList = new ArrayList<>();

        /**
         * Returns the top URL, or null when empty, so recordUrl can compare it without checking
         * the size.
         */
        private synchronized String peekUrl() {
            if (urlStack.size() > 0) {
                return urlStack.peek();
            }
            return null;
        }

        /**
         * Returns false, leaving the stack untouched, when the URL is already recorded.
         */
        private boolean pushUrl(String url) {
            if (urlSet.add(url)) {
                urlStack.push(url);
                return true;
            }
            return false;
        }

        /**
         * Called from both onPageStarted and onPageFinished, so each URL arrives twice; the
         * top-of-stack check and the set stop the second arrival from pushing again.
         */
        private void recordUrl(String url) {
            mLastRecordedUrl = url;
            Log.d("setWebViewClient", "recordUrl url: " + url + " ,mUrlBeforeRedirect:" + urlBeforeRedirect);
            if (TextUtils.isEmpty(url)) {
                return;
            }
            if (!url.equalsIgnoreCase(peekUrl())) {
                if (url.startsWith("http") || url.startsWith("https")) {
                    // The first arrival of a URL remembered as a redirect clears the marker and is
                    // not pushed.
                    if (!TextUtils.isEmpty(urlBeforeRedirect)) {
                        if (urlBeforeRedirect.equals(url)) {
                            urlBeforeRedirect = null;
                            return;
                        }
                    }
                    Log.d("setWebViewClient", "recordUrl push url: " + url);
                    pushUrl(url);
                }
            }
        }

        /**
         * 获取最后出现的网页链接
         */
        public String popLastPageUrl() {
            Log.d("setWebViewClient", "popLastPageUrl size: " + urlStack.size());
            if (urlStack.size() >= 2) {
                String url = urlStack.pop();
                urlSet.remove(url);
                url = urlStack.pop();
                urlSet.remove(url);
                return url;
            }
            return null;
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            // Network images are re-enabled once each page finishes.
            webView.getSettings().setBlockNetworkImage(false);
            Log.d("setWebViewClient", "onPageFinished url:" + url);
            recordUrl(url);
        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap faviconBitmap) {
            super.onPageStarted(webView, url, faviconBitmap);
            Log.d("setWebViewClient", "onPageStarted url:" + url);
            recordUrl(url);
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            // Any SSL error cancels the load.
            sslErrorHandler.cancel();
        }

        @Override
        public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
            super.onReceivedError(webView, errorCode, description, failingUrl);
            // The three listed codes load the bundled timeout page and set exitOnBack; other codes
            // are only logged.
            switch (errorCode) {
                case -2:
                case -6:
                case -8:
                    Log.d("setWebViewClient", "onReceivedError 3");
                    loadPage("file:///android_asset/webview/webview_network_time_out.html");
                    exitOnBack = true;
                    break;
            }
            Log.d("setWebViewClient", "onReceivedError 2: failingUrl:" + failingUrl + ",code:" + errorCode + ",desc:" + description);

        }

        @Override
        @SuppressLint("LongLogTag")
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            Log.d("setWebViewClient", "shouldUrlLoading url:" + url);
            if (url.startsWith("tel:")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                // NEW_TASK lets the external app open in its own task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                WebViewActivity.this.startActivity(intent);
                return true;
            } else if (url.startsWith("weixin://wap/pay?") || url.startsWith("alipay")) {
                if (url.startsWith("alipay")) {
                    // A payment scheme whose app is not installed shows a toast and is swallowed.
                    if (!AppInstallChecker.isAlipayInstalled(WebViewActivity.this)) {
                        Toast.makeText(WebViewActivity.this, R.string.webview_alipay_uninstall, Toast.LENGTH_LONG).show();
                        return true;
                    }
                } else if (url.startsWith("weixin://wap/pay?")) {
                    if (!AppInstallChecker.isWeixinInstalled(WebViewActivity.this)) {
                        Toast.makeText(WebViewActivity.this, R.string.webview_weixin_uninstall, Toast.LENGTH_LONG).show();
                        return true;
                    }
                }
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Uri uri = Uri.parse(url);
                intent.setData(uri);
                WebViewActivity.this.startActivity(intent);
                return true;
            } else if (url.startsWith("http") || url.startsWith("https")) {
                checkZgjmPage(url);
                // A hit-test type of 0 is treated as a redirect: the URL is remembered and the
                // WebView loads it itself, so recordUrl will skip it. Any other type is loaded and
                // pushed right away.
                if (webView.getHitTestResult().getType() == 0) {
                    Log.d("setWebViewClient", "shouldOverrideUrlLoading 进行了重定向操作");
                    // 代表进行了重定向操作
                    urlBeforeRedirect = url;
                    return false;
                } else {
                    Log.d("setWebViewClient", "shouldOverrideUrlLoading 没有进行重定向操作");
                    loadPage(url);
                    pushUrl(url);
                    return true;
                }


            }
            // Any scheme other than tel, the two payment schemes and http(s) is swallowed without
            // loading.
            return true;
        }
    }

    /**
     * Does nothing; it exists so the overlay has a click listener and consumes taps.
     */
    private static void onOverlayClick(View v) {}

    /**
     * Counts to 66 and returns, with no result or side effect.
     */
    public void pauseShortly() {
        int i = 0;
        while (i < 66) {
            i++;
        }
    }

    /**
     * Counts to 96 and returns, with no result or side effect.
     */
    public void pauseLong() {
        int i = 0;
        while (i < 96) {
            i++;
        }
    }

}
