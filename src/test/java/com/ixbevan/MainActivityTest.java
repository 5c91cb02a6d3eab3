/*
 * Robolectric tests that launch MainActivity through the app's launcher intent and check that it
 * hosts a full-screen WebView with a JavaScript bridge. They also check how ad requests and
 * lifecycle changes show up in the activity's content view and in the URLs the WebView loads.
 * start() builds the activity and captures the WebView and its first URL right after create(),
 * before the rest of the lifecycle runs. Each test then drives activity methods or the controller
 * and reads the results from the content view's children or from the WebView's shadow.
 */
package com.ixbevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import adnetwork.AdNetwork;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private ViewGroup content;
    private WebView webview;
    private String pageUrl;

    @Before
    public void start() {
        Context context = RuntimeEnvironment.getApplication();
        // The launch intent comes from the package manager, so the test also proves that
        // MainActivity is the manifest's launcher entry; if there is no launcher entry, launch is
        // null and getComponent() throws here.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        controller = Robolectric.buildActivity(MainActivity.class, launch).create();
        activity = controller.get();
        content = activity.findViewById(android.R.id.content);
        // Assumes the WebView is the content view's first child, and reads pageUrl right after
        // create(), so pageUrl is the URL loaded during onCreate.
        webview = (WebView) content.getChildAt(0);
        pageUrl = shadowOf(webview).getLastLoadedUrl();
        // The remaining lifecycle steps run after pageUrl is captured, so no URL loaded while
        // starting or resuming can replace it.
        controller.start().postCreate(null).resume().visible();
    }

    private String lastUrl() {
        // Idling the main looper first runs any posted work, so a URL loaded through a post has
        // reached the shadow before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(webview).getLastLoadedUrl();
    }

    private View lastAd() {
        // Ad views are added after the WebView, so the newest child is the ad just shown; when no
        // ad is attached this returns the WebView itself.
        return content.getChildAt(content.getChildCount() - 1);
    }

    @Test
    public void startsFullScreenWithThePageAndTheBridge() throws Exception {
        System.out.println("page loaded: " + pageUrl);
        assertEquals("file:///android_asset/web/index.html", pageUrl);
        // Opening the asset throws an IOException if web/index.html is not packaged, so this
        // proves the loaded URL points at a real file.
        activity.getAssets().open("web/index.html").close();
        assertTrue((activity.getWindow().getAttributes().flags
                & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        // A single child means no ad view is attached at start.
        assertEquals(1, content.getChildCount());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, webview.getLayoutParams().height);
        assertSame(activity, shadowOf(webview).getJavascriptInterface("android"));
        assertFalse(webview.getSettings().getAllowFileAccessFromFileURLs());
        assertFalse(webview.getSettings().getAllowUniversalAccessFromFileURLs());
    }

    @Test
    public void rewardedVideoWatchedToTheEndSendsAwards() {
        activity.showReward();
        View ad = lastAd();
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, ad.getLayoutParams().height);
        // Advancing the clock by exactly VIDEO_MILLIS runs the delayed task that marks the video
        // as watched; performClick returns true only because the ad has a click listener.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AdNetwork.VIDEO_MILLIS));
        assertTrue(ad.performClick());
        assertEquals("javascript:sendAwards()", lastUrl());
        assertEquals(1, content.getChildCount());
    }

    @Test
    public void rewardedVideoClosedEarlySendsFail() {
        activity.showReward();
        // Stopping one millisecond short, for example at 4999 ms when VIDEO_MILLIS is 5000, means
        // the delayed task has not run yet, so the close counts as early.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AdNetwork.VIDEO_MILLIS - 1));
        lastAd().performClick();
        assertEquals("javascript:sendFail()", lastUrl());
        assertEquals(1, content.getChildCount());
    }

    @Test
    public void bannerShowsAtTheBottomAndHides() {
        // Hiding before any banner exists must neither fail nor add a view.
        activity.hideBanner();
        assertEquals(1, content.getChildCount());
        activity.showBanner();
        View banner = lastAd();
        assertEquals(2, content.getChildCount());
        assertEquals(android.view.Gravity.BOTTOM,
                ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
        // Hiding keeps the banner attached and only sets it to GONE, and showing it again reuses
        // the same view, so the child count stays at 2 rather than growing.
        activity.hideBanner();
        assertEquals(View.GONE, banner.getVisibility());
        activity.showBanner();
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(2, content.getChildCount());
    }

    @Test
    public void interstitialClosesBackToTheGame() {
        activity.showInterstitial();
        assertEquals(2, content.getChildCount());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, lastAd().getLayoutParams().height);
        lastAd().performClick();
        assertEquals(1, content.getChildCount());
    }

    @Test
    public void nativeAdWithTheEmptyShippedIdShowsNothingAndLogsWhy() {
        activity.showNativeAd();
        assertEquals(1, content.getChildCount());
        // Relies on the warning being the first log entry for this tag, which holds only while the
        // activity's native ad unit id is empty.
        assertTrue(ShadowLog.getLogsForTag(AdNetwork.TAG).get(0).msg.contains("empty"));
    }

    @Test
    public void pausingAndResumingTellThePage() {
        // Pausing and resuming must each load a javascript: URL into the page that calls the
        // game's pause or resume function.
        controller.pause();
        assertEquals("javascript:huhu_pause_game()", lastUrl());
        controller.resume();
        assertEquals("javascript:huhu_resume_game()", lastUrl());
    }
}
