/*
 * Drives login, token login, logout and config fetching against remote endpoints, and keeps the X5
 * and system WebView cookie stores in step with the cookies each response returns. Each network
 * method calls the listener's onStart first, and on completion calls onFinish before onSuccess or
 * onFailure. After a successful login or token login, CookieSyncTask writes the response cookies
 * on a background thread. A Callback2 (ReloadCallback or LogoutCallback) then runs on the main
 * thread to save trip info, refresh browsers and report success. removeCookies expires cookies by
 * URL in both stores while holding the CookieUtil lock, and clearCookies and logout reuse it.
 */
package login;

import android.text.TextUtils;

import com.tencent.smtt.sdk.CookieManager;
import com.weidian.open.lib.WDBrowser;

import util.LogUtil;
import http.HttpClient;
import session.UserSession;
import net.ConfigRequestCallback;
import net.HttpCallback;
import net.LogoutRequestCallback;
import core.AppContext;
import listeners.LoginListener;
import model.LoginRequest;
import model.ReloadInfo;
import cookiestore.CookieUtil;
import data.LoginResponse;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/**
 * 登陆授权管理类
 */
public class AuthManager {

    /**
     * Count of consecutive fetchConfig failures, shared by every fetchConfig call on this
     * instance; reset to 0 on success or when a failure is finally reported to the caller.
     */
    public int failCount =0;

    /**
     * Completion hook that CookieSyncTask posts to the main thread once it has written the
     * cookies.
     */
    public interface Callback2 {
        void onDone();
    }

    /**
     * Holds what ReloadCallback needs after a login cookie sync: the reload target, the browser to
     * refresh, the string later passed to saveTripInfo, and the caller's listener.
     */
    class ReloadContext {
        ReloadInfo info;
        WDBrowser webView;
        String openUserId;
        AuthManager authManager;
        LoginListener listener;
    }

    /**
     * Same role as ReloadContext on the token-login path, read by LogoutCallback; it carries no
     * browser or reload info.
     */
    class LogoutContext {
        String openUserId;
        AuthManager authManager;
        LoginListener listener;
    }

    //执行cookie同步
    public final void startCookieSync(List<LoginResponse.LoginData.CookieItem> payload, String localCookie, Callback2 onDone) {
        // Returns at once: saving localCookie and writing the cookies happen on a new thread, and
        // onDone is posted to the main thread afterwards, so cookies are not yet set when this
        // call returns.
        new Thread(new CookieSyncTask(this, localCookie, payload, onDone)).start();
    }


       //获取配置信息
        public void fetchConfig(LoginListener listener) {
            // Wraps the caller's listener to add retries: a failure is absorbed and the request
            // sent again until failCount reaches 3.
            LoginListener listener2 = new LoginListener() {
                @Override
                public void onSuccess() {
                    failCount = 0;
                    if (listener != null) {
                        listener.onSuccess();
                    }
                }

                @Override
                public void onFailure(String error) {
                    // Trace from failCount 0: three failures raise it to 1, 2 and 3, with a retry
                    // after each; the fourth failure sees 3, resets it and reports, so at most
                    // four requests are made.
                    if (failCount >= 3) {
                        failCount = 0;
                        if (listener != null) {
                            listener.onFailure(error);
                        }
                    } else {
                        failCount++;
                        // The retry passes the original listener, so it is wrapped anew and the
                        // caller gets onStart again, after the onFinish that ConfigCallback
                        // already sent for the failed attempt.
                        fetchConfig(listener);
                    }
                }

                @Override
                public void onStart() {
                    if (listener != null) {
                        listener.onStart();
                    }
                }

                @Override
                public void onFinish() {
                    if (listener != null) {
                        listener.onFinish();
                    }
                }
            };

            // Fired through the wrapper so the caller's onStart runs before the request is sent.
            listener2.onStart();

            // ConfigCallback stores the returned config in UserSession and reports through
            // listener2, which decides whether to retry.
            ConfigCallback callback = new ConfigCallback(this, listener2);
            Map<String, Object> paramsMap = new HashMap<>();
            paramsMap.put("appKey", AppContext.getInstance().getAppKey());
            HttpClient.request("https://oauth.open.example/config/get", paramsMap, false,
                    new ConfigRequestCallback(callback));
        }



    /**
     * 保存本地tripInfo信息
     *
     * @param openUserId
     */
        public final void saveTripInfo(final String openUserId) {
            // A null or empty id clears the in-memory trip info and leaves the persisted value
            // untouched.
            if (TextUtils.isEmpty(openUserId)) {
                UserSession.setTripInfo(null);
                return;
            }
            // Stays empty if building the JSON throws, in which case an empty string is persisted.
            String tripInfo = "";
            try {
                // {"openUserId":"","appName":""}
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("openUserId", openUserId);
                jsonObject.put("appName", null);
                tripInfo = jsonObject.toString();
            } catch (Exception e) {
            }
            // Persists the JSON through HttpClient.saveString; on this path the in-memory
            // UserSession trip info is not set.
            HttpClient.saveString(AppContext.getInstance().getContext(),
                    "wd_trip_info_sp_key", tripInfo);
        }

        /**
         * 登出账号
         */
        public void logout(final String openUserId, LoginRequest payload, final LoginListener listener) {
            if (listener != null) {
                listener.onStart();
            }
            //open.logout
            HttpCallback callback = new HttpCallback() {
                @Override
                public void onSuccess(Object obj, String extra) {
                    LoginResponse response = (LoginResponse) obj;
                    List<LoginResponse.LoginData.CookieItem> cookieItems = response != null && response.data != null
                            ? response.data.cookies : null;
                    // Success needs a non-empty cookie list in the response; those cookies' URLs
                    // are expired in both WebView stores before the session trip info is cleared.
                    if (cookieItems != null && !cookieItems.isEmpty()) {
                        removeCookies(cookieItems);
                        //清空存储在内存中的登录信息
                        UserSession.setTripInfo(null);
                        // An empty list is passed to refreshBrowsers here, while ReloadCallback
                        // passes a list holding the current browser.
                        List<WDBrowser> lstWebViews = new ArrayList<>();
                        //更新webviews
                        AppContext.getInstance().refreshBrowsers(lstWebViews);
                        if (listener != null) {
                            listener.onFinish();
                        }
                        if (listener != null) {
                            listener.onSuccess();
                        }
                    } else {
                        // A response without cookies still clears local cookies, using the
                        // session's stored login response, and is reported as a failure.
                        clearCookies();
                        if (listener != null) {
                            listener.onFinish();
                        }
                        if (listener != null) {
                            listener.onFailure("logout error: get cookie is null");
                        }
                    }
                }

                @Override
                public void onError(String error) {
                    //清空cookie
                    clearCookies();
                    if (listener != null) {
                        listener.onFinish();
                    }
                    if (listener != null) {
                        listener.onFailure("logout error: " + error);
                    }
                }
            };
            LogoutRequestCallback callback2 = new LogoutRequestCallback(callback);

            // The payload's params go in first, so clientId and openUserId overwrite any keys of
            // the same name from it.
            Map<String, Object> paramsMap = (payload != null) ? payload.toParams() : new HashMap<String,Object>();
            paramsMap.put("clientId", "android");
            paramsMap.put("openUserId", openUserId);
            HttpClient.callApi("open.logout", "1.0", paramsMap, callback2);
        }


        /**
         * post 获取token
         */
        public void authLogin(String getTokenUrl, final LoginListener listener) {
            if (listener != null) {
                listener.onStart();
            }
            // Token login sends no LoginRequest; it passes 1 here where login passes 0.
            HttpClient.requestLogin(getTokenUrl, null, 1, new HttpCallback() {
                @Override
                public void onSuccess(Object obj, String extra) {
                    LoginResponse response = (LoginResponse) obj;
                    List<LoginResponse.LoginData.CookieItem> cookieItems = response != null && response.data != null
                            ? response.data.cookies : null;
                    // Only a null list fails; an empty list still goes on to clear and sync, and
                    // the sync then writes nothing.
                    if (cookieItems == null) {
                        if (listener != null) {
                            listener.onFinish();
                        }
                        if (listener != null) {
                            listener.onFailure("auth login error: get cookie is null");
                        }
                    } else {
                        try {
                            // Cookies from the stored login response are expired before the new
                            // ones are synced, so their old keys do not survive the token login.
                            clearCookies();
                            LogoutContext logoutContext = new LogoutContext();
                            // The token URL is the value LogoutCallback later passes to
                            // saveTripInfo as openUserId.
                            logoutContext.openUserId = getTokenUrl;
                            logoutContext.authManager = AuthManager.this;
                            logoutContext.listener = listener;
                            LogoutCallback logout = new LogoutCallback(logoutContext);
                            // extra becomes the local cookie string to persist. The catch below
                            // only covers setting up the sync; exceptions on the background thread
                            // are not caught here.
                            startCookieSync(cookieItems, extra, logout);
                        } catch (Exception e) {
                            LogUtil.builder("auth login http:").append(e.toString());
                            if (listener != null) {
                                listener.onFinish();
                            }
                            if (listener != null) {
                                listener.onFailure(LogUtil.builder("auth login error:").append(e.toString()).toString());
                            }
                        }
                    }
                }

                @Override
                public void onError(String error) {
                    if (listener != null) {
                        listener.onFinish();
                    }
                    if (listener != null) {
                        listener.onFailure("auth login error:" + error);
                    }
                }
            });
        }

        /**
         * 清除本地cookie
         */
        public final void clearCookies() {
            try {
                // The session's last login response supplies the cookie URLs to expire.
                LoginResponse response = UserSession.getLoginResponse();
                // The persisted cookie string is emptied first, so it is cleared even if expiring
                // the browser cookies throws later.
                HttpClient.saveString(AppContext.getInstance().getContext(),
                        "wd_cookie_sp_key", "");
                List<LoginResponse.LoginData.CookieItem> cookieItems = response != null && response.data != null
                        ? response.data.cookies : null;
                if (cookieItems != null) {
                    //强制清除所有的cookies
                    removeCookies(cookieItems);
                }
            } catch (Exception e) {
                LogUtil.builder("clear cookie exception：").append(e.toString());
            }
        }

        /**
         * 执行登录
         */
        public void login(String url, LoginRequest request, WDBrowser webView,
                          final ReloadInfo info, final LoginListener listener) {
            if (listener != null) {
                listener.onStart();
            }
            // Once cookies are synced, ReloadCallback reloads or navigates the caller's browser
            // and reports success.
            HttpClient.requestLogin(url, request, 0, new HttpCallback() {

                @Override
                public void onSuccess(Object obj, String extra) {
                    LoginResponse response = (LoginResponse) obj;
                    List<LoginResponse.LoginData.CookieItem> cookieItems = response != null && response.data != null
                            ? response.data.cookies : null;
                    // As in authLogin, only a null cookie list fails; unlike authLogin, existing
                    // cookies are not cleared first.
                    if (cookieItems == null) {
                        if (listener != null) {
                            listener.onFinish();
                        }
                        if (listener != null) {
                            listener.onFailure("login error: get cookie is null");
                        }
                    } else {
                        try {
                            ReloadContext reload = new ReloadContext();
                            reload.info = info;
                            reload.webView = webView;
                            // The login URL is the value ReloadCallback passes to saveTripInfo.
                            reload.openUserId = url;
                            reload.authManager = AuthManager.this;
                            reload.listener = listener;
                            ReloadCallback callback = new ReloadCallback(reload);
                            startCookieSync(cookieItems, extra, callback);
                        } catch (Exception e) {
                            LogUtil.builder("login http:").append(e.toString());
                            if (listener != null) {
                                listener.onFinish();
                            }
                            if (listener != null) {
                                listener.onFailure(LogUtil.builder("login error:").append(e.toString()).toString());
                            }
                        }
                    }
                }

                @Override
                public void onError(String error) {
                    if (listener != null) {
                        listener.onFinish();
                    }
                    if (listener != null) {
                        listener.onFailure("login error:" + error);
                    }
                }

            });
        }



    /**
     * Expires every cookie currently held for each distinct URL in the list, in both the X5 and
     * the system cookie store; a null or empty list does nothing.
     */
    public final void removeCookies(List<LoginResponse.LoginData.CookieItem> cookieItems) {
        if (cookieItems == null || cookieItems.isEmpty()) {
            return;
        }
        // The set drops duplicate URLs so each site is handled once; null items are skipped here,
        // and empty URLs are skipped in the loop below.
        Set<String> treeset = new HashSet<>();
        for (LoginResponse.LoginData.CookieItem item : cookieItems) {
            if (item == null) {
                continue;
            }
            treeset.add(item.url);
        }
        String[] arraySet = treeset.toArray(new String[treeset.size()]);
        CookieUtil cur = CookieUtil.getInstance();
        // The same CookieUtil lock is held by CookieSyncTask while it writes, so expiry and sync
        // writes do not interleave.
        cur.lock();
        for (int i = 0; i < arraySet.length; i++) {
            // X5 内核的 cookie
            String _url = arraySet[i];
            if (!TextUtils.isEmpty(_url)) {
                CookieManager cookieManager = CookieManager.getInstance();
                String cookie = cookieManager.getCookie(_url);
                // Cookie names are parsed from the store's current cookie string, and each name is
                // then overwritten on its own.
                List<String> _keyList = CookieUtil.parseKeys(cookie);
                if (_keyList != null && !_keyList.isEmpty()) {
                    int keyCnt = _keyList.size();
                    SimpleDateFormat sdf = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US);
                    // 2 * 24 * 3600 * 1000L is 172,800,000 ms, so each key gets value 0 and an
                    // expiry two days in the past, in US-locale HTTP date form, which marks it
                    // expired.
                    String expires = sdf.format(new Date(System.currentTimeMillis() - 2 * 24 * 3600 * 1000L));
                    for (int j = 0; j < keyCnt; j++) {
                        cookieManager.setCookie(_url, _keyList.get(j)+"=0; expires="+expires);
                    }
                    // Purges the entries just marked as expired.
                    cookieManager.removeExpiredCookie();
                }
            }

            // 系统 WebView 的 cookie
            _url = arraySet[i];
            if (!TextUtils.isEmpty(_url)) {
                android.webkit.CookieManager systemCookieManager = android.webkit.CookieManager.getInstance();
                String cookie = systemCookieManager.getCookie(_url);
                List<String> _keyList = CookieUtil.parseKeys(cookie);
                if (_keyList != null && !_keyList.isEmpty()) {
                    int keyCnt = _keyList.size();
                    SimpleDateFormat sdf = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US);
                    String expires = sdf.format(new Date(System.currentTimeMillis() - 2 * 24 * 3600 * 1000L));
                    for (int j = 0; j < keyCnt; j++) {
                        systemCookieManager.setCookie(_url, _keyList.get(j)+"=0; expires="+expires);
                    }
                    systemCookieManager.removeExpiredCookie();
                }
            }
        }
        cur.unlock();
    }

}
