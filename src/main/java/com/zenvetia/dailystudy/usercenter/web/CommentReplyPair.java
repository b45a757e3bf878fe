package com.zenvetia.dailystudy.usercenter.web;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The web page's JavaScript bridge, added to its WebView as "JSBridge": each call the page makes
 * runs the host's operation of the same name on the main thread (JSON arguments as JSON text),
 * and the host answers the page by calling back the JavaScript function the page named.
 */
public class CommentReplyPair {
    private final WebBridgeCallback host;

    /** The bridge of the host's page; the WebView is the one it is added to. */
    public CommentReplyPair(WebBridgeCallback host, WebView webView) {
        this.host = host;
    }

    /** Calls the page's function of that name; an empty name calls nothing. */
    public static void evaluateScript(WebView webView, String function) {
        if (webView == null || function == null || function.isEmpty()) {
            return;
        }
        webView.post(() -> webView.evaluateJavascript(function + "()", null));
    }

    /** Calls the page's function of that name with a status word ("paysuccess", "payfail"). */
    public static void evaluateScriptWithStatus(WebView webView, String function, String status) {
        if (webView == null || function == null || function.isEmpty()) {
            return;
        }
        webView.post(() -> webView.evaluateJavascript(function + "(" + JSONObject.quote(status) + ")", null));
    }

    private static JSONObject json(String text) {
        try {
            return new JSONObject(text == null || text.isEmpty() ? "{}" : text);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    @JavascriptInterface
    public void callJsSuccess(String data) {
        host.runOnUiThread(() -> host.callJsSuccess(json(data)));
    }

    @JavascriptInterface
    public void sendResponse(String response) {
        host.runOnUiThread(() -> host.sendResponse(json(response)));
    }

    @JavascriptInterface
    public void showConfirmDialog(boolean withCancel, String title, String jsFunction) {
        host.runOnUiThread(() -> host.showConfirmDialog(withCancel, title, jsFunction));
    }

    @JavascriptInterface
    public void setRefreshEnabled(boolean enabled) {
        host.runOnUiThread(() -> host.setRefreshEnabled(enabled));
    }

    @JavascriptInterface
    public void shareContent(String data, String title, String jsFunction) {
        host.runOnUiThread(() -> host.shareContent(json(data), title, jsFunction));
    }

    @JavascriptInterface
    public String getPageUrl() {
        return host.getPageUrl();
    }

    @JavascriptInterface
    public void loadUrl(String url) {
        host.runOnUiThread(() -> host.loadUrl(url));
    }

    @JavascriptInterface
    public void setPageTitle(String title) {
        host.runOnUiThread(() -> host.setPageTitle(title));
    }

    @JavascriptInterface
    public void refreshPage() {
        host.runOnUiThread(host::refreshPage);
    }

    @JavascriptInterface
    public void finishPage() {
        host.runOnUiThread(host::finishPage);
    }

    @JavascriptInterface
    public void dismissLoading() {
        host.runOnUiThread(host::dismissLoading);
    }
}
