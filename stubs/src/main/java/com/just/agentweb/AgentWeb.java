// Stand-in for AgentWeb (com.just.agentweb, not served on Maven Central): the piece of its
// internals that BrowserActivity drives, done with the platform WebView API.
package com.just.agentweb;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import androidx.collection.ArrayMap;

/** The state of one embedded browser: its view, clients, settings and helpers. */
public class AgentWeb {
    public AgentWeb owner;
    public ArrayMap<String, Object> javaObjects;
    public DefaultSettings webSettings;
    public CheckMode checkMode;
    public WebLayout webLayout;
    public UrlLoader urlLoader;
    public VideoHandler videoHandler;
    public boolean webClientEnabled;
    public boolean interceptUnknownScheme;
    public int openOtherPageWays;
    public LayoutUiController uiController;
    public Activity activity;
    public ViewGroup parentLayout;
    public PairBox backHandler;
    public BackInterceptor backInterceptor;
    public ViewCreator webCreator;
    public ValueBox indicatorController;
    public WebChromeClient webChromeClient;
    public WebViewClient webViewClient;
    public Object permissionInterceptor;
    /** Holds the WebView whose lifecycle (pause, resume, destroy) the activity drives. */
    public ValueBox webLifecycle;
}
