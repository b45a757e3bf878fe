/*
 * Declares what a web page bridge can call back into: returning JSON to the page, confirm dialogs,
 * sharing, loading and refreshing pages, title changes, and posting work to the UI thread.
 */
package com.zenvetia.dailystudy.usercenter.web;

import org.json.JSONObject;

public interface WebBridgeCallback {
    void callJsSuccess(JSONObject data);

    void sendResponse(JSONObject response);

    void showConfirmDialog(boolean withCancel, String title, String jsFunction);

    void setRefreshEnabled(boolean enabled);

    void shareContent(JSONObject data, String title, String jsFunction);

    String getPageUrl();

    void loadUrl(String url);

    void setPageTitle(String title);

    void refreshPage();

    void finishPage();

    void runOnUiThread(Runnable action);

    void dismissLoading();
}
