/*
 * Connects a WebView page and the app both ways. JavaScript calls invoke and on through the
 * "DPBridgeSdk" interface: invoke posts a parsed BridgeMessage to a main-Looper handler as what
 * 1024, and on records it as a subscriber by name. Replies and events go back as JSON strings
 * posted as what 1025, which a(Message) turns into a JavaScript call. Once destroy sets closed,
 * every entry point returns early.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.bytedance.sdk.dp.proguard.bp.OooO;
import com.bytedance.sdk.dp.proguard.k.OooO0OO;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 注入到 Android WebView JS 侧的桥接类
 */
public class JsBridge implements OooO.OooO00o {

    private WebView webView;
    private boolean closed = false;
    // action -> list of callbacks
    private Map<String, List<BridgeMessage>> subscribers = new ConcurrentHashMap<>();
    private OooO handler;
    private BridgeListener listener;

    private JsBridge(WebView webView) {
        this.webView = webView;
        init();
    }

    public static JsBridge create(@NonNull WebView webView) {
        return new JsBridge(webView);
    }


    @SuppressLint({"AddJavascriptInterface"})
    private void init() {
        // The handler is built on the main Looper with this bridge as its OooO.OooO00o, whose
        // a(Message) handles the 1024 and 1025 messages.
        handler = new OooO(Looper.getMainLooper(), this);
        webView.addJavascriptInterface(this, "DPBridgeSdk");
    }


    /**
     * Answers getVersion with version() and getAccountInfo with the "a_t" value only for a content
     * server page; other names get no reply here. The listener hears of every valid invoke,
     * answered or not, including a refused getAccountInfo.
     */
    private void handleInvoke(BridgeMessage invoker) {
        if (invoker == null || !invoker.isValid()) {
            return;
        }

        if ("getVersion".equals(invoker.name)) {
            BridgeResponse.create()
                    .setCallbackId(invoker.callbackId)
                    .put("version", version())
                    .send(this);
        } else if ("getAccountInfo".equals(invoker.name) && isContentServerPage()) {
            BridgeResponse.create()
                    .setCallbackId(invoker.callbackId)
                    .put("a_t", OooO0OO.OooO0O0().OooO())
                    .send(this);
        }

        if (listener != null) {
            listener.onInvoke(invoker.name, invoker);
        }
    }

    /** Only a page of the content server ({@link ApiConfig}) is given the account's token. */
    private boolean isContentServerPage() {
        String server = ApiConfig.getServer();
        String url = webView == null ? null : webView.getUrl();
        if (TextUtils.isEmpty(server) || TextUtils.isEmpty(url)) {
            return false;
        }
        Uri page = Uri.parse(url);
        Uri own = Uri.parse(server);
        // Authority covers host and port, so a page on the same host with another port or scheme
        // is refused.
        return TextUtils.equals(page.getScheme(), own.getScheme())
                && TextUtils.equals(page.getAuthority(), own.getAuthority());
    }

    private void sendToJs(String msg) {
        if (webView == null) {
            return;
        }
        try {
            // msg is spliced in unquoted, so it must be a JavaScript expression such as the JSON
            // from BridgeResponse.toJson.
            String jsMethod = "javascript:DpSdk2JSBridge._handleMessageFromApp("
                    + msg
                    + ")";
            if (Build.VERSION.SDK_INT >= 19) {
                // 19 之前无 evaluateJavascript 方法
                webView.evaluateJavascript(jsMethod, null);
            } else {
                webView.loadUrl(jsMethod);
            }
            ContentSdkLogger.debug("DPBridge", "send js msg: " + jsMethod);
        } catch (Throwable e) {
            ContentSdkLogger.error("DPBridge", "send js msg error: ", e);
        }
    }


    public JsBridge setListener(BridgeListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * 销毁一些资源
     */
    public void destroy() {
        closed = true;
        if (subscribers != null) {
            subscribers.clear();
        }

        Handler handler = this.handler;
        if (handler != null) {
            // A null token removes every queued invoke and send; webView is then cleared so
            // sendToJs does nothing.
            handler.removeCallbacksAndMessages(null);
        }

        webView = null;
    }

    /**
     * 可进行一些事件分发操作
     */
    public void dispatch(String action, BridgeResponse notifier) {
        if (closed) {
            return;
        }

        if (TextUtils.isEmpty(action) || notifier == null) {
            return;
        }

        List<BridgeMessage> listeners = subscribers.get(action);
        if (listeners == null || listeners.isEmpty()) {
            return;
        }

        for (BridgeMessage listener : listeners) {
            // One notifier serves every subscriber: its callback id is set and toJson taken right
            // away, so each posted string carries that subscriber's id.
            notifier.setCallbackId(listener.callbackId);
            postToJs(notifier.toJson());
        }
    }

    public void postToJs(String msg) {
        if (closed) {
            return;
        }

        if (TextUtils.isEmpty(msg)) {
            return;
        }

        Message message = handler.obtainMessage(1025, msg);
        handler.sendMessage(message);
    }

    @Override
    public void a(Message msg) {
        // Drops messages that were already being delivered when destroy ran.
        if (closed) {
            return;
        }

        if (msg == null) {
            return;
        }

        switch (msg.what) {
            case 1024:
                if (msg.obj instanceof BridgeMessage) {
                    try {
                        handleInvoke((BridgeMessage) msg.obj);
                    } catch (Throwable e) {
                        ContentSdkLogger.error("DPBridge", "invoke maybe error: ", e);
                    }
                }
                break;
            case 1025:
                if (msg.obj instanceof String) {
                    try {
                        sendToJs((String) msg.obj);
                    } catch (Throwable e) {
                        ContentSdkLogger.error("DPBridge", "send js maybe error: ", e);
                    }
                }
                break;
        }
    }

    /*-----------------for_js------------------*/
    @JavascriptInterface
    public void invoke(String msg) {
        ContentSdkLogger.debug("DPBridge", "invoke: " + msg);
        if (closed) {
            return;
        }
        BridgeMessage invoker = BridgeMessage.parse(msg);
        if (invoker == null || !invoker.isValid()) {
            return;
        }
        // Validated here and again in handleInvoke; only valid messages are queued as 1024.
        Message message = handler.obtainMessage(1024, invoker);
        handler.sendMessage(message);
    }

    @JavascriptInterface
    public void on(String msg) {
        ContentSdkLogger.debug("DPBridge", "on: " + msg);
        if (closed) {
            return;
        }
        BridgeMessage subscriber = BridgeMessage.parse(msg);
        if (subscriber == null || !subscriber.isValid()) {
            return;
        }
        // Each call adds an entry, so registering one name twice makes dispatch send to both; the
        // CopyOnWriteArrayList lets dispatch iterate while subscribers are added.
        List<BridgeMessage> ss = subscribers.get(subscriber.name);
        if (ss == null) {
            ss = new CopyOnWriteArrayList<>();
            subscribers.put(subscriber.name, ss);
        }
        ss.add(subscriber);
        if (listener != null) {
            listener.onSubscribe(subscriber.name, subscriber);
        }
    }

    @JavascriptInterface
    public String version() {
        // Also sent as the getVersion reply, so the page sees one value either way.
        return "2.7.1.0";
    }

}
