package app.ui;

import android.webkit.WebViewClient;

/**
 * WebViewClient subclass that overrides nothing, so every callback keeps the platform default
 * behavior.
 */
public class SimpleWebViewClient extends WebViewClient {
}
