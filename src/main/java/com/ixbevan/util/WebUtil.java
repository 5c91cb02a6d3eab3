/*
 * Configures a WebView for a locally bundled page. It turns on JavaScript and DOM storage, exposes
 * the given context to scripts as "android", ties remote debugging to the build's DEBUG flag,
 * disables caching and stops file-URL pages from reaching other origins. It also installs a client
 * that claims every key event.
 */
package com.ixbevan.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dradavia.cmd.BuildConfig;

/**
 * WebUtil
 * <p>-网页工具</p>
 *
 */
public class WebUtil {

    @SuppressLint("SetJavaScriptEnabled")
    public static void initWebView(WebView webview, Context context) {
        webview.setBackgroundColor(Color.BLACK);
        webview.getSettings().setJavaScriptEnabled(true);

        webview.removeJavascriptInterface("searchBoxJavaBridge_");
        // Scripts can only call methods of this context that carry @JavascriptInterface;
        // MainActivity passes itself.
        webview.addJavascriptInterface(context, "android");

        // This setting is static, so it applies to every WebView in the process.
        WebView.setWebContentsDebuggingEnabled(BuildConfig.DEBUG);

        //　for localstorage
        webview.getSettings().setDomStorageEnabled(true);
        String cacheDirPath = context.getCacheDir().getAbsolutePath();
        webview.getSettings().setAllowFileAccess(true);
        webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        // config webview
        webview.getSettings().setDatabaseEnabled(true);
        // Keeps pages loaded from file URLs from reading other file and remote URLs.
        webview.getSettings().setAllowFileAccessFromFileURLs(false);
        webview.getSettings().setAllowUniversalAccessFromFileURLs(false);


        webview.setWebViewClient(new WebViewClient() {//处理webview对于键盘事件优先级的响应
            @Override
            public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
                // Returning true means the WebView does not handle any key, including Back.
                return true;
            }
        });

    }


}
