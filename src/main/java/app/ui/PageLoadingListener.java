package app.ui;

import android.graphics.Bitmap;
import android.webkit.WebView;

/** Follows a web page while it loads: start, progress (finished flag and percent) and end. */
public interface PageLoadingListener {
    void onPageStarted(WebView view, String url, Bitmap favicon);

    void onLoadingStateChanged(boolean finished, int progress);

    void onPageFinished(WebView view, String url);
}
