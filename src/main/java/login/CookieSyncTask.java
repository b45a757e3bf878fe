/*
 * A background job that persists a local cookie string and writes each valid cookie item into both
 * the X5 and the system WebView cookie stores. When done, it posts the completion callback to the
 * main thread. AuthManager.startCookieSync starts it on a new thread. It takes the same CookieUtil
 * lock as AuthManager.removeCookies around each write.
 */
package login;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.smtt.sdk.CookieManager;

import util.LogUtil;
import core.AppContext;
import http.HttpClient;
import cookiestore.CookieUtil;
import data.LoginResponse;

import java.util.List;

public class CookieSyncTask implements Runnable {

    /**
     * Raw list of cookie items; run casts it to a CookieItem list.
     */
    public final List cookies;
    public final AuthManager.Callback2 callback;
    /**
     * Local cookie string to persist; it is skipped when null or empty.
     */
    public final String spValue;

    public CookieSyncTask(AuthManager authManager, String spValue, List cookieItems, AuthManager.Callback2 callback) {
        this.spValue = spValue;
        this.cookies = cookieItems;
        this.callback = callback;
    }

    @Override
    public void run() {
        if (!TextUtils.isEmpty(spValue)) {
            try {
                String setString = spValue != null ? spValue : "";
                HttpClient.saveString(AppContext.getInstance().getContext(),
                        "wd_cookie_sp_key", setString);
            } catch (Exception e) {
            }
        }
        for (LoginResponse.LoginData.CookieItem item : (List<LoginResponse.LoginData.CookieItem>) cookies) {
            // Items whose url, name or value is blank after trimming are skipped and do not stop
            // the sync.
            if (!TextUtils.isEmpty(item.url.trim()) && !TextUtils.isEmpty(item.name.trim())
                    && !TextUtils.isEmpty(item.value.trim())) {
                // Example: name "sid", value "abc", maxAge 3600 and httpOnly true give "sid=abc;
                // Max-Age=3600; HttpOnly"; name and value are trimmed, the URL is not.
                String newCookie = item.name.trim() + "=" + item.value.trim();
                String maxAge = item.maxAge.toString().trim();
                if (!TextUtils.isEmpty(maxAge)) {
                    newCookie += "; Max-Age=" + maxAge;
                }
                if (item.httpOnly) {
                    newCookie = LogUtil.concat(newCookie, "; HttpOnly");
                }
                CookieUtil cur = CookieUtil.getInstance();
                String url = item.url;
                cur.lock();
                CookieManager cookieManager = CookieManager.getInstance();
                // Cookie acceptance is switched on in both stores before each write.
                cookieManager.setAcceptCookie(true);
                cookieManager.setCookie(url, newCookie);
                android.webkit.CookieManager systemCookieManager = android.webkit.CookieManager.getInstance();
                systemCookieManager.setAcceptCookie(true);
                systemCookieManager.setCookie(url, newCookie);
                cur.unlock();
            }
        }

        // onDone is posted to the main thread, after every write on this thread has been issued.
        if (callback != null) {
            // 回到主线程通知同步完成
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.onDone();
                }
            });
        }
    }
}
