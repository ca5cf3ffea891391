/*
 * Only the WebResourceRequest callbacks are overridden, which Android calls from API 23 for errors
 * and API 24 for links; on older versions failures go unreported and other-scheme links load in
 * the WebView, while AgentWeb's own client also overrides the older overloads.
 */
package com.just.agentweb;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import java.net.URISyntaxException;

/**
 * Stand-in for AgentWeb's DefaultWebClient (stubs/, see README): the WebViewClient that reports main-frame
 * failures to its AgentWeb and sends links of other schemes to other apps as OpenOtherPageWays says.
 */
public class DefaultWebClient extends WebViewClient {
    public enum OpenOtherPageWays { DERECT, ASK, DISALLOW }

    private final AgentWeb agentWeb;
    private final OpenOtherPageWays ways;
    private final boolean interceptUnknown;

    DefaultWebClient(AgentWeb agentWeb, OpenOtherPageWays ways, boolean interceptUnknown) {
        this.agentWeb = agentWeb;
        this.ways = ways;
        this.interceptUnknown = interceptUnknown;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) { agentWeb.showProgress(0); }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        if (request.isForMainFrame()) agentWeb.showMainFrameError();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Uri uri = request.getUrl();
        String scheme = uri.getScheme();
        if ("http".equals(scheme) || "https".equals(scheme)) return false;
        Intent intent;
        try {
            intent = "intent".equals(scheme) ? Intent.parseUri(uri.toString(), Intent.URI_INTENT_SCHEME)
                    : new Intent(Intent.ACTION_VIEW, uri);
        } catch (URISyntaxException e) {
            return interceptUnknown;
        }
        if (agentWeb.activity.getPackageManager().resolveActivity(intent, 0) == null) return interceptUnknown;
        if (ways == OpenOtherPageWays.DERECT) {
            open(intent);
        } else if (ways == OpenOtherPageWays.ASK) {
            new AlertDialog.Builder(agentWeb.activity)
                    .setMessage("是否允许打开其他应用？")
                    .setPositiveButton(android.R.string.ok, (d, w) -> open(intent))
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
        }
        return true;
    }

    private void open(Intent intent) {
        try {
            agentWeb.activity.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
            // the app went away since it was resolved
        }
    }
}
