package com.ixbevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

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
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        controller = Robolectric.buildActivity(MainActivity.class, launch).create();
        activity = controller.get();
        content = activity.findViewById(android.R.id.content);
        webview = (WebView) content.getChildAt(0);
        pageUrl = shadowOf(webview).getLastLoadedUrl();
        controller.start().postCreate(null).resume().visible();
    }

    @Test
    public void startsFullScreenWithThePageAndTheBridge() throws Exception {
        System.out.println("page loaded: " + pageUrl);
        assertEquals("file:///android_asset/web/index.html", pageUrl);
        activity.getAssets().open("web/index.html").close();
        assertTrue((activity.getWindow().getAttributes().flags
                & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertEquals(1, content.getChildCount());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, webview.getLayoutParams().height);
        assertSame(activity, shadowOf(webview).getJavascriptInterface("android"));
    }
}
