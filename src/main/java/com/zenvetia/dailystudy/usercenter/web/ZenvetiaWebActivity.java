/*
 * Hosts one WebView page that loads the "url" intent extra with JavaScript and DOM storage on, a
 * tagged user agent and a CommentReplyPair object exposed to the page as JSBridge. The bridge
 * object is built with this activity and the WebView, and the activity answers through its
 * WebBridgeCallback methods: page title, share and close button visibility, share data, and
 * requests to save and share a picture. A picture request first goes through a storage or media
 * permission request, then a download whose outcome names a success or fail JavaScript callback.
 * The WebView clients handle navigation, SSL and permission prompts and file choosing, and
 * lifecycle hooks call page functions on appear and disappear. Views are bound in onCreate and
 * initViews, so bridge and client callbacks rely on that setup having run.
 */
package com.zenvetia.dailystudy.usercenter.web;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ConsoleMessage;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenvetia.calligraphy.base.BaseBottomDialog;
import com.zenvetia.calligraphy.base.CommonDialog2;
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJsonObj;
import com.zenvetia.calligraphy.ui.ZenvetiaShareWrapBean;
import com.zenvetia.calligraphy.ui.ZenvetiaWebShareDialog;
import com.zenvetia.calligraphy.ui.ShareTarget;
import com.zenvetia.calligraphy.utils.AndroidUtils;
import com.zenvetia.calligraphy.utils.StatisticsHelper;
import com.zenvetia.calligraphy.utils.pay.BasePayActivity;
import com.zenvetia.core.RouteNavigator;
import com.zenvetia.core.rn.EventWrap;
import com.zenvetia.dailystudy.HomeActivity;
import com.zenvetia.dailystudy.usercenter.launching.WxLoginEvent;
import com.zenvetia.dailystudy.usercenter.ui.main.find.zhouyi.ZhouYiViewModel;
import com.umeng.umcrash.UMCrash;

import java.lang.reflect.Field;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

import kotlin.Unit;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import app.res.LayoutIds;
import app.res.StringResources;
import app.res.ViewIds;
import app.resources.StringResourceIds;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import permission.PermissionRationale;
import permissions.dispatcher.GrantableRequest;

import app.common.AppConfig;
import app.common.DensityUtils;
import app.common.EventTracker;
import util.GestureBoostHelper;
import app.common.ToastUtils;
import app.common.WeChatHelper;

import bridge.RnBridge;

/**
 * Opened by ARouter path; the web view reads its start URL and optional title from the launching
 * intent.
 */
@Route(path = "/app/ZenvetiaWebActivity")
public class ZenvetiaWebActivity extends BasePayActivity implements WebBridgeCallback {

    private boolean isAuthorized;
    private String authToken;
    private String redirectUrl;
    WebView webView;
    private TextView closeButton;
    private View shareButton;
    private TextView titleView;
    private ProgressBar progressBar;

    private String pageTag;

    /**
     * Created in setupWebView and registered under the name JSBridge; its static helpers also run
     * the named callbacks used by the result handlers below.
     */
    private CommentReplyPair jsBridge;

    /**
     * Pending file-chooser reply, kept from onShowFileChooser until onActivityResult with request
     * code 273 answers it and clears it.
     */
    private ValueCallback<Uri[]> filePathCallback;

    /**
     * Set true in the constructor; when false, close does nothing, back only walks WebView
     * history, and onPageFinished leaves the close button as it is.
     */
    @Autowired
    boolean cancelable;
    /**
     * Starts as the app name string and is replaced by a non-empty "title" extra.
     */
    private String titleText;
    private String initUrl;
    private JSONObject dataJson;
    private JSONObject extraJson;

    private boolean wasLoaded;
    /**
     * Becomes true at the first onPageFinished and is returned as "isLoadFinished" in the result
     * intent when back or close finishes the page.
     */
    private boolean isLoadFinished;

    /**
     * Request code for the app settings screen opened from the permission dialog.
     */
    private int settingsRequestCode;
    private ZenvetiaWebShareDialog shareDialog;

    /**
     * URL of the navigation most recently started, returned by getPageUrl even before that page
     * finishes.
     */
    private String currentPageUrl;
    /**
     * Latest share payload from sendResponse; the share button does nothing until it is set.
     */
    private JSONObject shareJson;

    /**
     * Same object as this, assigned in onCreate and used by handleWeixinScheme for toasts, package
     * lookup and starting activities.
     */
    private Context context;

    /**
     * Only non-view state is set here; views do not exist until onCreate.
     */
    public ZenvetiaWebActivity() {

        wasLoaded = false;
        isLoadFinished = false;

        titleText = AppConfig.getInstance().getString(StringResources.core_zenvetia);
        dataJson = new JSONObject();
        extraJson = new JSONObject();

        cancelable = true;
        settingsRequestCode = 1001;

        // The share dialog is created once per activity; onShare forwards the chosen target to
        // ZenvetiaWebShare and records a statistic only for the two WX targets, so other targets
        // share without one.
        shareDialog = ZenvetiaWebShareDialog.Companion.newInstance(new ZenvetiaWebShareDialog.Listener() {
            @Override
            public void onShare(@NonNull ShareTarget shareTarget, @NonNull ZenvetiaShareWrapBean target, @NonNull BaseBottomDialog dialog) {
                ZenvetiaWebShare.INSTANCE.sharePage(ZenvetiaWebActivity.this, shareTarget, target, dialog);
                if (shareTarget == ShareTarget.WX_FRIENDS) {
                    StatisticsHelper.INSTANCE.recordPage("app144", "page1010");
                } else if (shareTarget == ShareTarget.WX_TIMELINE) {
                    StatisticsHelper.INSTANCE.recordPage("app145", "page1010");
                }
            }

            @Override
            public void onViewReady() {
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Requires webView to be non-null, so onCreate calls it only after the null check.
     */
    private void setupWebView() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // LOAD_NO_CACHE makes every load fetch from the network instead of the HTTP cache.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setDomStorageEnabled(true);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

        jsBridge = new CommentReplyPair(this, webView);
        webView.addJavascriptInterface(jsBridge, "JSBridge");

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                currentPageUrl = url;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url != null) {
                    if (url.startsWith("mobile")) {
                        return true;
                    }
                    if (handleWeixinScheme(url)) {
                        return true;
                    }
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs on every finished page, including in-page navigations, so the loading shown
                // by loadInitialUrl or showPayDialog is dismissed here too.
                dismissLoading();
                isLoadFinished = true;

                // The close button is shown only once there is history to go back through, since
                // back alone would already leave a first page.
                if (cancelable) {
                    if (webView.canGoBack()) {
                        closeButton.setVisibility(View.VISIBLE);
                    } else {
                        closeButton.setVisibility(View.GONE);
                    }
                }

                // The finished URL is also checked against the identifier scheme, which can start
                // an in-app payment.
                handleIdentifierScheme(url);
            }

            @Override
            public void onReceivedSslError(final WebView view, final SslErrorHandler handler, SslError error) {
                // Lets the user decide per error: cancel calls handler.cancel and stops the load,
                // confirm calls handler.proceed and continues it.
                new CommonDialog2.Builder(view.getContext())
                        .setMessage(ZenvetiaWebActivity.this.getString(StringResources.al_ssl_cert_failed_tips))
                        .setNegativeButton(getString(StringResources.cancel))
                        .setNegativeListener(dialog -> handler.cancel())
                        .setPositiveButton(getString(StringResources.confirm))
                        .setPositiveListener(v -> handler.proceed())
                        .create().show();
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage message) {
                return super.onConsoleMessage(message);
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // 100 hides the bar; any lower value re-shows a hidden bar, so a later navigation
                // brings it back, for example 100 then 10 makes it visible again at 10.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    if (progressBar.getVisibility() == View.GONE) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                    progressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onPermissionRequest(PermissionRequest request) {
                // The page origin is put into the message; confirm grants every resource the page
                // asked for, deny refuses all, and the dialog is built non-cancelable so a button
                // choice answers the request.
                new CommonDialog2.Builder(ZenvetiaWebActivity.this)
                        .setMessage(getString(app.res.R.string.al_web_permission_tips, request.getOrigin()))
                        .setNegativeButton(getString(StringResources.cancel))
                        .setNegativeListener(v -> request.deny())
                        .setPositiveButton(getString(StringResources.confirm))
                        .setPositiveListener(v -> request.grant(request.getResources()))
                        .setCancelable(false)
                        .create().show();
            }

            @Override
            public boolean onShowFileChooser(WebView webView1, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
                // Returning true tells the WebView this activity will answer the callback; a new
                // chooser request replaces any callback still pending.
                filePathCallback = valueCallback;
                ZenvetiaWebActivity.this.openFileChooser();
                return true;
            }
        });

        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Consumes the long press only for image hits whose URL parses as a java.net.URL
                // and is shorter than 1024 characters; every other case returns false so the
                // WebView's own handling runs.
                if (webView == null) {
                    return false;
                }
                WebView.HitTestResult result = webView.getHitTestResult();
                hitTestResult = result;
                if (result == null) {
                    return false;
                }
                if (hitTestResult.getType() != WebView.HitTestResult.IMAGE_TYPE && hitTestResult.getType() != WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    return false;
                }
                // longClickUrl and longClickUrls are updated before validation, so a rejected URL,
                // such as a well-formed one of 2000 characters, still replaces the previous entry.
                longClickUrl = hitTestResult.getExtra();
                longClickUrls.clear();
                longClickUrls.add(longClickUrl);
                try {
                    new URL(longClickUrl);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    return false;
                }
                if (longClickUrl.length() >= 1024) {
                    return false;
                }

                return true;
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        // An inflation failure is swallowed; the WebView lookup then returns null and the null
        // check below closes the page.
        try {
            setContentView(LayoutIds.activity_web);
        } catch (Exception e) {

        }

        context = this;
        webView = (WebView) findViewById(ViewIds.activity_web_webview);
        progressBar = (ProgressBar) findViewById(ViewIds.activity_web_progressbar);

        super.onCreate(savedInstanceState);

        // Records an error event and finishes before any WebView setup or EventBus registration.
        if (webView == null) {
            EventTracker.trackError(this, "webView_not_found", "web_page");
            finish();
            return;
        }
        Window window = getWindow();
        // Hardware acceleration is requested for the window before the WebView is configured.
        window.addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

        UMCrash.enableJavaScriptBridge(webView);

        // Order matters: the intent gives initUrl, and the user agent is extended before the first
        // load so the initial request already carries it.
        readIntentParams();
        appendUserAgent();
        setupWebView();

        loadInitialUrl(initUrl, true);
        // Registered last, so an early finish above never registers; onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getToolbarLayoutId() {
        return LayoutIds.toolbar_web;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Exceptions are caught, so a toolbar layout lacking one of these ids leaves the later
        // fields null.
        try {
            findViewById(ViewIds.toolbar_web_iv_back).setOnClickListener(this::onBackClick);
            closeButton = (TextView) findViewById(ViewIds.toolbar_web_iv_close);
            closeButton.setOnClickListener(this::onCloseClick);
            titleView = (TextView) findViewById(ViewIds.toolbar_web_tv_title);
            shareButton = findViewById(ViewIds.toolbar_web_iv_share_button);
            shareButton.setOnClickListener(this::onShareClicked);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onBackClick(View btn) {
        handleBack();
    }

    private void onCloseClick(View btn) {
        handleClose();
    }

    private void onShareClicked(View btn) {
        AndroidUtils.AndroidUtilsHelper.playClickFeedback(btn);
        showShareDialog();
        StatisticsHelper.INSTANCE.recordPage("app143", "page1010");
    }

    /**
     * Every String posted on the default EventBus arrives here; only "finishH5" closes the page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinish(String event) {
        if (event.equals("finishH5")) {
            finish();
        }
    }

    void onHookEvent(String eventName) {

    }

    private static final String postUrlPrefix = "/community-pc-war/#post/";
    private static final String topicUrlPrefix = "/community-pc-war/#topic/";
    private static final String questionUrlPrefix = "/community-pc-war/#question/";
    private static final String homeworkDetailParam = "pagedetail=homework";
    private static final String adaptExerciseParam = "pagedetail=autoadaptexercise";

    private static final String communityBasePath = "/community-pc-war/";
    private static final String postPath = "post/";
    private static final String topicPath = "topic/";
    private static final String questionPath = "question/";
    private static final String exercisesPath = "static/exercises";

    /**
     * Accepts any MIME type; request code 273 links the result to filePathCallback in
     * onActivityResult, and a toast is shown if no chooser can start.
     */
    private void openFileChooser() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        try {
            startActivityForResult(Intent.createChooser(intent, "Image Chooser"), 273);
        } catch (Exception e) {
            ToastUtils.showToast(this, getString(StringResources.al_open_file_picker_failed));
        }
    }

    /**
     * State from the last image long press, refreshed by the long-click listener.
     */
    private ArrayList<String> longClickUrls = new ArrayList<>();
    private String longClickUrl;
    private WebView.HitTestResult hitTestResult;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxLoginEventBus(WxLoginEvent wxLoginEvent) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (webView == null) {
            return;
        }
        // Posted to the WebView's queue; the script calls JSBridgeOnPageAppear only when the page
        // defines it as a function, so pages without it are unaffected.
        webView.post(new Runnable() {
            @Override
            public void run() {
                try {
                    String call = "javascript:typeof JSBridgeOnPageAppear === 'function' && JSBridgeOnPageAppear()";
                    webView.loadUrl(call);
                } catch (Exception e) {
                }
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (webView == null) {
            return;
        }
        // Same guarded call for JSBridgeOnPageDisappear whenever the activity stops.
        webView.post(new Runnable() {
            @Override
            public void run() {
                try {
                    String call = "javascript:typeof JSBridgeOnPageDisappear === 'function' && JSBridgeOnPageDisappear()";
                    webView.loadUrl(call);
                } catch (Exception e) {
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The application context is passed, so afterwards the gesture-boost singleton refers to
        // it instead of this activity.
        clearGestureBoostContext(this.getApplicationContext());

        if (webView != null) {
            // destroy runs only when onCreate found the WebView.
            webView.destroy();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // WebPermissionHelper matches the request code and calls back into the granted, rationale
        // or never-ask-again methods below.
        WebPermissionHelper.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Shown after a permission is refused for good; the app name fills the message, and OK opens
     * this app's settings screen.
     */
    private void showPermissionRationale() {
        new CommonDialog2.Builder(ZenvetiaWebActivity.this)
                .setTitle(StringResourceIds.PhotoPreviewActivity_string_please_grant_right)
                .setMessage(getString(StringResourceIds.PhotoPreviewActivity_string_because_no_right_can_not_save, AndroidUtils.getAppName(ZenvetiaWebActivity.this)))
                .setGravity(Gravity.START)
                .setPositiveButton(StringResourceIds.PhotoPreviewActivity_string_ok)
                .setPositiveListener(this::openAppSettings)
                .setNegativeButton(StringResourceIds.PhotoPreviewActivity_string_cancel)
                .setCancelable(false)
                .create().show();
    }

    @Override
    public void onBackPressed() {
        handleBack();
    }

    /**
     * The package URI selects this app's own details page.
     */
    private void openAppSettings(View v) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, settingsRequestCode);
    }

    /**
     * OK continues the pending permission request through permissionRationale.proceed.
     */
    private void showSavePermissionDialog(PermissionRationale permissionRationale) {
        new CommonDialog2.Builder(ZenvetiaWebActivity.this)
                .setTitle(StringResourceIds.PhotoPreviewActivity_string_please_grant_right)
                .setMessage(StringResourceIds.PhotoPreviewActivity_string_we_need_right_to_save_pic)
                .setGravity(Gravity.START)
                .setPositiveButton(StringResourceIds.PhotoPreviewActivity_string_ok)
                .setPositiveListener(view -> permissionRationale.proceed())
                .setNegativeButton(StringResourceIds.PhotoPreviewActivity_string_cancel)
                .setCancelable(false)
                .create().show();
    }

    /**
     * Shows the loading indicator that onPageFinished later dismisses; isInitialLoad is not read.
     */
    private void loadInitialUrl(String url, boolean isInitialLoad) {
        webView.loadUrl(url);
        showLoading();
    }

    /**
     * Only stores the URL in pageTag; nothing here navigates the WebView.
     */
    @Override
    public void loadUrl(String url) {
        pageTag = url;
    }

    /**
     * With no intent, initUrl stays null and the default title is kept.
     */
    private void readIntentParams() {
        Intent intent = getIntent();

        if (intent == null) {
            return;
        }

        initUrl = intent.getStringExtra("url");

        String pageTitle = intent.getStringExtra("title");
        // An empty or missing title keeps the app-name default; setPageTitle skips the view if it
        // is not bound yet.
        if (!TextUtils.isEmpty(pageTitle)) {
            titleText = pageTitle;
            setPageTitle(pageTitle);
        }
    }

    @Override
    public void setRefreshEnabled(final boolean enabled) {
        // runOnUiThread lets this be called from any thread; INVISIBLE hides the share button but
        // keeps its toolbar space.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                shareButton.setVisibility(enabled ? View.VISIBLE : View.INVISIBLE);
            }
        });
    }

    /**
     * Hides only the toolbar back button; the activity keeps running and system back still calls
     * handleBack.
     */
    @Override
    public void finishPage() {
        findViewById(ViewIds.toolbar_web_iv_back).setVisibility(View.GONE);
    }

    @Override
    public void setPageTitle(String title) {
        if (titleView != null && title != null) {
            titleView.setText(title);
        }
    }

    /**
     * Hides only the close button; the page is not reloaded.
     */
    @Override
    public void refreshPage() {
        if (closeButton != null) {
            closeButton.setVisibility(View.GONE);
        }
    }

    /**
     * Starts the picture download and share directly, without the permission request that
     * shareContent goes through.
     */
    public void promptWithCallbacks(JSONObject data, String successCallback, String failCallback) {
        showPayDialog(data, successCallback, failCallback);
    }


    public void promptWithCallbacksAlt(JSONObject data, String successCallback, String failCallback) {
        showPayDialog(data, successCallback, failCallback);
    }


    /** The saved-picture share once storage may be written (WebPermissionHelper's granted action). */
    void doWithStoragePermission(JSONObject data, String successCallback, String failCallback) {
        showPayDialog(data, successCallback, failCallback);
    }

    /** The same once the pictures may be read and written (Android 13 and later). */
    void doWithMediaPermission(JSONObject data, String successCallback, String failCallback) {
        showPayDialog(data, successCallback, failCallback);
    }

    /**
     * Wraps the GrantableRequest so the shared save-permission dialog's OK continues it.
     */
    void showStorageRationale(GrantableRequest request) {
        showSavePermissionDialog(new PermissionRationale() {
            @Override
            public void proceed() {
                request.proceed();
            }

            @Override
            public void cancel() {
                request.cancel();
            }
        });
    }

    /**
     * Media and storage rationales share one dialog, as do the two never-ask-again cases below.
     */
    void showMediaRationale(GrantableRequest request) {
        showStorageRationale(request);
    }

    void onStorageNeverAskAgain() {
        showPermissionRationale();
    }

    void onMediaNeverAskAgain() {
        showPermissionRationale();
    }

    /**
     * API 33 and later ask for media permission, older releases for storage, for example API 32
     * takes the storage branch; WebPermissionHelper then reaches doWithMediaPermission or
     * doWithStoragePermission.
     */
    public void launchWeChatPay(JSONObject data, String successCallback, String failCallback) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            WebPermissionHelper.requestMediaPermission(this, data, successCallback, failCallback);
        } else {
            WebPermissionHelper.requestStoragePermission(this, data, successCallback, failCallback);
        }
    }

    private void showPayDialog(final JSONObject data, final String successCallback, final String failCallback) {
        showLoading();
        // The lambda returns null because it is a Kotlin function that must return Unit;
        // downloadPicShare's success flag goes to onPayResult.
        ZenvetiaWebShare.INSTANCE.downloadPicShare(this, data, (isSuccess) -> {
            onPayResult(successCallback, failCallback, isSuccess);
            return null;
        });
    }

    /**
     * Picks the success or fail callback name from the download outcome, then dismisses the
     * loading that showPayDialog started.
     */
    private Unit onPayResult(String successCallback, String failCallback, Boolean isSuccess) {
        if (isSuccess) {
            CommentReplyPair.evaluateScript(webView, successCallback);
        } else {
            CommentReplyPair.evaluateScript(webView, failCallback);
        }
        dismissLoading();
        return null;
    }

    /**
     * Chooses the callback from the payProduct response's isSuccess; no loading indicator is
     * involved here.
     */
    private Unit onZhouYiPayResult(String successCallback, String failCallback, RespDataJsonObj isSuccess) {
        if (isSuccess.isSuccess()) {
            CommentReplyPair.evaluateScript(webView, successCallback);
        } else {
            CommentReplyPair.evaluateScript(webView, failCallback);
        }
        return null;
    }

    public void showStoragePermissionDialog() {
        showPermissionRationale();
    }

    /**
     * Page share requests always go through the permission step in launchWeChatPay before anything
     * is downloaded.
     */
    @Override
    public void shareContent(JSONObject data, String successCallback, String failCallback) {
        launchWeChatPay(data, successCallback, failCallback);
    }

    @Override
    public void sendResponse(JSONObject data) {
        // Each call replaces the previous payload; showShareDialog reads it when the button is
        // tapped.
        shareJson = data;
    }

    /**
     * optString returns an empty string for any missing key, so a partial payload still opens the
     * dialog with blank fields.
     */
    private void showShareDialog() {
        if (shareJson == null) return;

        ZenvetiaShareWrapBean target = new ZenvetiaShareWrapBean(shareJson.optString("pic"),
                0,
                shareJson.optString("title"),
                shareJson.optString("content"),
                shareJson.optString("webpageUrl"));

        shareDialog.show(getSupportFragmentManager(), target);
    }

    private boolean handleWeixinScheme(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        if (url.startsWith("weixin://")) {
            if (!WeChatHelper.isWeChatInstalled(context)) {
                ToastUtils.showToast(context, "抱歉，您未安装微信，无法打开微信");
                return false;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent);
                return true;
            } else {
                ToastUtils.showToast(context, "手机没有应用支持此类型操作!");
            }
        }
        return false;
    }

    // 通过反射将 GestureBoostManager 单例持有的 mContext 替换为传入的 Context
    private void clearGestureBoostContext(Context context) {
        // Reflection failures are printed and ignored; get(null) reads the static
        // sGestureBoostManager, and mContext is replaced only when that instance exists.
        if (!GestureBoostHelper.isSupported()) {
            return;
        }
        try {
            Class<?> clz = Class.forName("android.gestureboost.GestureBoostManager");
            Field sGestureBoostManager = clz.getDeclaredField("sGestureBoostManager");
            sGestureBoostManager.setAccessible(true);

            Field mContext = clz.getDeclaredField("mContext");
            mContext.setAccessible(true);
            Object target = sGestureBoostManager.get(null);
            if (target != null) {
                mContext.set(target, context);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called for each finished URL; only URLs with the identifier prefix and a non-empty param
     * query value go to RouteNavigator.openAppPay, for example prefix?param=abc passes "abc",
     * while the prefix without param does nothing.
     */
    private void handleIdentifierScheme(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (url.startsWith("sunlandscheme://com.zenvetia.identifier")) {
            Uri uri = Uri.parse(url);
            String param = uri.getQueryParameter("param");
            if (!TextUtils.isEmpty(param)) {
                RouteNavigator.openAppPay(this, param);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Delivers a single Uri, or null when the user backed out or no data came back, which
        // tells the WebView the choice was cancelled; clearing the field keeps it to one reply.
        if (requestCode == 273 && filePathCallback != null) {
            filePathCallback.onReceiveValue(resultCode == RESULT_OK && data != null && data.getData() != null ? new Uri[]{data.getData()} : null);
            filePathCallback = null;
        }
        // Request code 999 reports to fixed callback names rather than ones sent by the page.
        if (requestCode == 999) {
            if (resultCode == RESULT_OK) {
                CommentReplyPair.evaluateScript(webView, "succeedCallback");
            } else {
                CommentReplyPair.evaluateScript(webView, "failedCallback");
            }
        }
    }

    private void appendUserAgent() {
        String ua = webView.getSettings().getUserAgentString();
        // Appends a space, zenvetia, the app version and -android to the WebView's default user
        // agent.
        ua += " zenvetia " + DensityUtils.getAppVersion() + "-android";
        webView.getSettings().setUserAgentString(ua);
    }

    /**
     * Does nothing when not cancelable. With the clickBackToHome extra, HomeActivity starts in a
     * new cleared task; otherwise the page returns RESULT_OK with isLoadFinished and finishes.
     */
    private void handleClose() {
        if (cancelable) {
            Intent intent = getIntent();
            boolean clickBackToHome = intent != null && intent.getBooleanExtra("clickBackToHome", false);
            if (clickBackToHome) {
                Intent homeIntent = new Intent(this, HomeActivity.class);
                homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(homeIntent);
            } else {
                EventTracker.trackEvent(this, "Click_Close", "Zenvetia_WebView", -1);
                Intent data = new Intent();
                data.putExtra("isLoadFinished", isLoadFinished);
                setResult(RESULT_OK, data);
                finish();
            }
        }
    }

    /**
     * WebView history is used first; only at the first page does back behave like close, logging
     * Click_Back instead of Click_Close.
     */
    private void handleBack() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else if (cancelable) {
            Intent intent = getIntent();
            boolean clickBackToHome = intent != null && intent.getBooleanExtra("clickBackToHome", false);
            if (clickBackToHome) {
                Intent homeIntent = new Intent(this, HomeActivity.class);
                homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(homeIntent);
            } else {
                EventTracker.trackEvent(this, "Click_Back", "Zenvetia_WebView", -1);
                Intent data = new Intent();
                data.putExtra("isLoadFinished", isLoadFinished);
                setResult(RESULT_OK, data);
                finish();
            }
            // Runs after finish or the home launch, since those do not stop this method; the
            // goToRnPage extra must be JSON with a non-empty source to send the gotoRNPage event,
            // and a missing or invalid extra throws into the catch below.
            String goToRnPage = getIntent().getStringExtra("goToRnPage");
            try {
                JSONObject jsonObject = new JSONObject(goToRnPage);
                String source = jsonObject.optString("source");
                if (!TextUtils.isEmpty(source)) {
                    RnBridge.INSTANCE.sendEvent("EventReminder", new EventWrap("gotoRNPage", goToRnPage));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only stores the three values; no dialog is shown here.
     */
    @Override
    public void showConfirmDialog(boolean isAuthorized, String authToken, String redirectUrl) {
        this.isAuthorized = isAuthorized;
        this.authToken = authToken;
        this.redirectUrl = redirectUrl;
    }

    public void requestSavePermission(PermissionRationale permissionRationale) {
        showSavePermissionDialog(permissionRationale);
    }

    public void showPermissionDenied() {
        showPermissionRationale();
    }

    @Override
    public String getPageUrl() {
        return currentPageUrl;
    }

    public void requestImageSave(PermissionRationale permissionRationale) {
        showSavePermissionDialog(permissionRationale);
    }

    /**
     * bundleData carries the pay outcome and bundleDataExt1 a JSON object naming the action and
     * the callbacks; actions other than the two below are ignored.
     */
    @Override
    public void onPayResultReceived(Context context, Intent intent) {
        if (intent != null) {
            boolean isSuccess = intent.getBooleanExtra("bundleData", false);
            String bundleExt1 = intent.getStringExtra("bundleDataExt1");
            try {
                JSONObject jsonObject = new JSONObject(bundleExt1);
                String action = jsonObject.optString("action");
                String successCallback = jsonObject.optString("succeedCallback");
                String failCallback = jsonObject.optString("failedCallback");
                // goToWXPay passes successCallback in both branches, with the status string
                // paysuccess or payfail.
                if ("goToWXPay".equals(action)) {
                    if (isSuccess) {
                        CommentReplyPair.evaluateScriptWithStatus(webView, successCallback, "paysuccess");
                    } else {
                        CommentReplyPair.evaluateScriptWithStatus(webView, successCallback, "payfail");
                    }
                } else if ("goToWXPay_ZhouYi".equals(action)) {
                    // optInt gives 0 when productId is missing; on success the activity-scoped
                    // ZhouYiViewModel runs payProduct and its response picks the callback, while
                    // failure runs the fail callback at once.
                    int productId = jsonObject.optInt("productId");
                    if (isSuccess) {
                        ZhouYiViewModel vm = new ViewModelProvider(this).get(ZhouYiViewModel.class);
                        vm.payProduct(productId, (success) -> onZhouYiPayResult(successCallback, failCallback, success));
                    } else {
                        CommentReplyPair.evaluateScript(webView, failCallback);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void callJsSuccess(final JSONObject data) {
        if (data == null) {
            return;
        }
        // Only share equal to 1 shows the share button; a missing key gives 0 and any other value
        // hides it, for example "share":2 makes it INVISIBLE. The value is also recorded as a
        // statistic.
        int share = data.optInt("share", 0);
        StatisticsHelper.INSTANCE.recordActionWithId("1000", "5100", share + "");
        int visibility = View.INVISIBLE;
        switch (share) {
            case 1:
                visibility = View.VISIBLE;
                break;
        }
        shareButton.setVisibility(visibility);
    }
}
