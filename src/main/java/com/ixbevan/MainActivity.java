/*
 * Hosts a full-screen WebView that loads a bundled HTML page and bridges that page to an ad
 * library. WebUtil registers this activity as the script object "android", so the page calls the
 * @JavascriptInterface methods. Those run on a WebView background thread and switch to the UI
 * thread before touching views or AdNetwork. Results and lifecycle events flow back by posting
 * javascript: URLs that call page functions. The bridge methods reach the UI thread through the
 * static instance set in onCreate, so they depend on onCreate having run.
 */
package com.ixbevan;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.ixbevan.util.WebUtil;

import adnetwork.AdNetwork;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class MainActivity extends AppCompatActivity {

    public static final String TAG = "TTTTT";
    /**
     * Set in onCreate and overwritten by each new activity, so after a recreate it points at the
     * newest one.
     */
    public static MainActivity instance;
    private WebView webview;
    /**
     * Null until the first showBanner creates it; after that it is only toggled between VISIBLE
     * and GONE.
     */
    private View banner;

    public static boolean isUnityActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(TAG, "--onCreate");
        MainActivity.instance = this;

        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        webview = new WebView(this);
        setContentView(webview);


        // Runs before loadUrl so that JavaScript and the "android" bridge are in place when the
        // page's scripts start.
        WebUtil.initWebView(webview, this);

        // Calls setAllowUniversalAccessFromFileURLs(false) by reflection on API 16 and above. Any
        // lookup or invoke failure is only printed, and onCreate carries on.
        try{
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                Class<?> clazz = webview.getSettings().getClass();
                Method method = clazz.getMethod("setAllowUniversalAccessFromFileURLs", boolean.class);
                if (method != null) {
                    method.invoke(webview.getSettings(), false);
                }
            }

        }catch(IllegalArgumentException e){
            e.printStackTrace();
        }catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }

        webview.loadUrl("file:///android_asset/web/index.html");

        // A WebView keeps a single client, so this one replaces the client that
        // WebUtil.initWebView installed, along with its key-event override. URL loading falls back
        // to the default behaviour.
        webview.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }
        });

    }



    /**
     * Shows a full-screen ad with the video ID and passes true, where the interstitial calls pass
     * false. The listener then reports the outcome to the page.
     */
    @JavascriptInterface
    public void showReward(){
        Log.e(TAG, "showReward" );
        MainActivity.instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                Log.e(TAG, "这里是视频里面的线程啊 " );
                AdNetwork.showFullScreen(MainActivity.this,
                        Const.IS_TEST ? Const.PLAT_TEST.VEDIO_ID : Const.PLAT_AD.VEDIO_ID, true,
                        new AdNetwork.Listener() {
                    @Override
                    public void onAdFinished(boolean rewarded) {
                        // Every finish without a reward goes to the page as sendFail().
                        if (rewarded) {
                            sendSuccss();
                        } else {
                            sendFail();
                        }
                    }
                });
            }
        });
    }

    @JavascriptInterface
    public void hideBanner(){
        Log.e(TAG, "hideBanner" );
        MainActivity.instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Does nothing if showBanner has not yet created a banner.
                if (banner != null) {
                    banner.setVisibility(View.GONE);
                }
            }
        });
    }
    @JavascriptInterface
    public void showBanner(){
        Log.e(TAG, "showBanner" );
        MainActivity.instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The first call creates the banner and keeps the returned view. Later calls only
                // make it visible again, so the banner is never created twice.
                if (banner == null) {
                    banner = AdNetwork.showBanner(MainActivity.this,
                            Const.IS_TEST ? Const.PLAT_TEST.BANNER_ID : Const.PLAT_AD.BANNER_ID);
                } else {
                    banner.setVisibility(View.VISIBLE);
                }
            }
        });
    }
    @JavascriptInterface
    public void showInterstitial(){
        Log.e(TAG, "showInterstitial" );
        MainActivity.instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // No listener is passed, so the page gets no completion callback.
                AdNetwork.showFullScreen(MainActivity.this, Const.IS_TEST
                        ? Const.PLAT_TEST.INTERSTITIAL_ID : Const.PLAT_AD.INTERSTITIAL_ID, false, null);
            }
        });
    }

    @JavascriptInterface
    public void showNativeAd(){
        Log.e(TAG, "showNativeAd" );
        MainActivity.instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Uses the same full-screen call with the native-interstitial ID and no listener.
                AdNetwork.showFullScreen(MainActivity.this, Const.IS_TEST
                        ? Const.PLAT_TEST.INTERSTITIAL_NATIVE_ID : Const.PLAT_AD.INTERSTITIAL_NATIVE_ID,
                        false, null);
            }
        });
    }
    /**
     * Posting through the WebView keeps loadUrl on the UI thread, whichever thread the ad callback
     * arrives on. The page must define a global sendAwards function.
     */
    public void sendSuccss(){
        Log.e(TAG, "sendSuccss" );
        webview.post(new Runnable() {
            @Override
            public void run() {
                webview.loadUrl("javascript:sendAwards()");
            }
        });

    }
    /**
     * Follows the same posting pattern, calling the page's sendFail().
     */
    public void sendFail(){
        Log.e(TAG, "sendFail" );
        webview.post(new Runnable() {
            @Override
            public void run() {
                webview.loadUrl("javascript:sendFail()");
            }
        });

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Forwarded on every onPause so the page can halt. onResume sends the matching resume
        // call.
        pauseGame();
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumeGame();
    }

    /**
     * Relies on webview being set. This holds because onPause and onResume only come after
     * onCreate.
     */
    public void pauseGame(){
        Log.e(TAG, "pauseGame" );
        webview.post(new Runnable() {
            @Override
            public void run() {
                webview.loadUrl("javascript:huhu_pause_game()");
            }
        });

    }


    /**
     * Also sent on the first onResume, right after onCreate.
     */
    public void resumeGame(){
        Log.e(TAG, "resumeGame" );
        webview.post(new Runnable() {
            @Override
            public void run() {
                webview.loadUrl("javascript:huhu_resume_game()");
            }
        });

    }


}
