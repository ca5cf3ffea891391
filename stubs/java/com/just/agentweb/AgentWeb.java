package com.just.agentweb;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Stand-in for the AgentWeb library's AgentWeb (stubs/, see README): puts an android WebView (with an optional
 * progress bar) into the given parent, loads the URL, shows the main-frame error layout over it when the page
 * fails (a tap on it reloads), forwards the life cycle, clears the cache and takes the back key within the page.
 */
public class AgentWeb {
    public enum SecurityType { DEFAULT_CHECK, STRICT_CHECK }

    final Activity activity;
    final FrameLayout frame;
    final WebView webView;
    private final ProgressBar indicator;
    private final int errorLayout, errorClickId;
    private View errorView;
    private final WebLifeCycle lifeCycle;

    public static AgentBuilder with(Activity activity) { return new AgentBuilder(activity); }

    private AgentWeb(AgentBuilder b) {
        activity = b.activity;
        errorLayout = b.errorLayout;
        errorClickId = b.errorClickId;
        frame = new FrameLayout(activity);
        webView = new WebView(activity);
        frame.addView(webView, new FrameLayout.LayoutParams(-1, -1));
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        if (b.securityType == SecurityType.STRICT_CHECK) { // no local file access for the page
            settings.setAllowFileAccess(false);
            settings.setAllowFileAccessFromFileURLs(false);
            settings.setAllowUniversalAccessFromFileURLs(false);
        }
        if (b.indicator) {
            indicator = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
            int height = Math.round(3 * activity.getResources().getDisplayMetrics().density);
            frame.addView(indicator, new FrameLayout.LayoutParams(-1, height));
        } else {
            indicator = null;
        }
        webView.setWebViewClient(new DefaultWebClient(this, b.openWays, b.interceptUnknown));
        webView.setWebChromeClient(new WebChromeClient() {
            @Override public void onProgressChanged(WebView view, int newProgress) { showProgress(newProgress); }
        });
        b.parent.addView(frame, b.layoutParams);
        lifeCycle = new WebLifeCycle(webView);
    }

    void showProgress(int progress) {
        if (indicator == null) return;
        indicator.setProgress(progress);
        indicator.setVisibility(progress < 100 ? View.VISIBLE : View.GONE);
    }

    /** The main frame failed: the error layout covers the WebView until it is tapped, which reloads. */
    void showMainFrameError() {
        if (errorLayout == 0 || errorView != null) return;
        errorView = activity.getLayoutInflater().inflate(errorLayout, frame, false);
        View clickView = errorClickId == -1 ? errorView : errorView.findViewById(errorClickId);
        if (clickView != null) clickView.setOnClickListener(v -> {
            frame.removeView(errorView);
            errorView = null;
            webView.setVisibility(View.VISIBLE);
            webView.reload();
        });
        webView.setVisibility(View.INVISIBLE);
        frame.addView(errorView, new FrameLayout.LayoutParams(-1, -1));
        showProgress(100);
    }

    public AgentWeb ready() { return this; }

    public AgentWeb go(String url) {
        webView.loadUrl(url);
        return this;
    }

    public WebLifeCycle getWebLifeCycle() { return lifeCycle; }

    public void clearWebCache() { webView.clearCache(true); }

    /** The back key goes back in the page's history; true when it did. */
    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK || !webView.canGoBack()) return false;
        webView.goBack();
        return true;
    }

    /** The builder chain: parent, indicator, error page, security, other apps; createAgentWeb() builds it. */
    public static final class AgentBuilder {
        final Activity activity;
        ViewGroup parent;
        ViewGroup.LayoutParams layoutParams;
        boolean indicator, interceptUnknown;
        int errorLayout, errorClickId = -1;
        SecurityType securityType = SecurityType.DEFAULT_CHECK;
        DefaultWebClient.OpenOtherPageWays openWays = DefaultWebClient.OpenOtherPageWays.ASK;

        AgentBuilder(Activity activity) { this.activity = activity; }

        public AgentBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        public AgentBuilder useDefaultIndicator() { indicator = true; return this; }

        /** The layout shown when the main frame fails; a tap on clickViewId (-1: anywhere on it) reloads. */
        public AgentBuilder setMainFrameErrorView(int layoutRes, int clickViewId) {
            errorLayout = layoutRes;
            errorClickId = clickViewId;
            return this;
        }

        public AgentBuilder setSecurityType(SecurityType type) { securityType = type; return this; }

        public AgentBuilder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays ways) { openWays = ways; return this; }

        /** Links of a scheme that no installed app handles are swallowed instead of loaded. */
        public AgentBuilder interceptUnkownUrl() { interceptUnknown = true; return this; }

        public AgentWeb createAgentWeb() { return new AgentWeb(this); }
    }
}
