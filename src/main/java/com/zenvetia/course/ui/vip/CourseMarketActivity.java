/*
 * Shows a web page whose address comes from the launching intent's "LINK" extra, in a WebView set
 * up for JavaScript, zoom and a fitted single-column layout. onCreate sets the content view before
 * calling the base onCreate, and reads headerView only after it, then titles the header,
 * configures the WebView and loads the link.
 */
package com.zenvetia.course.ui.vip;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zenvetia.core.ui.base.BaseActivity;
import com.zenvetia.course.CourseIds;
import com.zenvetia.course.CourseLayouts;

public class CourseMarketActivity extends BaseActivity {

    private void configureWebView(WebView webView) {
        WebSettings settings = webView.getSettings();

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // For http and https addresses the view loads the URL itself and returns false.
                // Any other scheme returns true, so the WebView cancels that navigation and
                // nothing here opens it.
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    view.loadUrl(url);
                    return false;
                }
                return true;
            }
        });

        // 开启JS支持
        settings.setJavaScriptEnabled(true);
        // 设置可以支持缩放
        settings.setSupportZoom(true);
        // 设置出现缩放工具
        settings.setBuiltInZoomControls(true);
        // Pinch zoom stays on through the built-in controls while their on-screen buttons are
        // hidden.
        settings.setDisplayZoomControls(false);
        //扩大比例的缩放
        settings.setUseWideViewPort(true);
        //自适应屏幕
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(CourseLayouts.activity_market);
        super.onCreate(savedInstanceState);
        TextView titleText = (TextView) headerView.findViewById(CourseIds.actionbarTitle);
        titleText.setText("示例教育");
        WebView webView = (WebView) findViewById(CourseIds.market_webView);
        configureWebView(webView);

        webView.loadUrl(getIntent().getStringExtra("LINK"));

    }
}
