/*
 * Wraps a Retrofit interface for the live-class REST endpoints in static helpers. Each helper
 * builds one call, runs it on the io scheduler, delivers results to the caller's Observer on the
 * Android main thread and returns the original Observable. Two clients live in static fields. api
 * follows the proxy host and port set through setProxy or clearProxy and is rebuilt when they
 * change; defaultApi is built once without a proxy and serves only the URL-based no-body and form
 * POST helpers. initContext should run before the first request, because both clients are built
 * with appContext.
 */
package com.zalrerex.sdk.http;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.zalrerex.sdk.module.NetWorkEntity;
import com.zalrerex.utils.LogUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * 描述：     数据接口信息
 */
public class ApiService {

    /**
     * Host for every client; getApi and getDefaultApi assign the same literal again each time they
     * build, so a value written here from outside is overwritten at the next build.
     */
    public static String baseUrl = "https://open.talk-fun.com";
    /**
     * Created lazily by getCompositeDisposable and set back to null by disposeAll, so each
     * disposal is followed by a fresh container.
     */
    private static CompositeDisposable compositeDisposable;
    private static Context appContext;
    /**
     * Proxy settings that getApi reads when it builds api; hasProxy treats them as set only when
     * the host is non-empty and the port is above zero.
     */
    private static String proxyHost;
    private static int proxyPort;
    /**
     * Proxy-aware client; setting it to null makes getApi rebuild it with the current proxy
     * fields.
     */
    private static ZalrerexApi api;
    /**
     * Client without proxy, built once and never reset by setProxy or clearProxy.
     */
    private static ZalrerexApi defaultApi;

    interface ZalrerexApi {
        @GET("/apps/access.php")
        Observable<ResponseBody> getTokenWithAccessKey(@Query("access_key") String key);

        @GET("/live/init.php")
        Observable<ResponseBody> initLive(@Query("access_token") String accessToken);

        @GET("/live/liveEvent.php")
        Observable<ResponseBody> getLiveEvent(@Query("type") String type, @Query("access_token") String accessToken, @Query("st") int st);

        @GET("/live/sign.php")
        Observable<ResponseBody> sign(@Query("access_token") String accessToken, @Query("action") String action, @Query("signId") String id);

        @GET("/live/network.php")
        Observable<ResponseBody> setOperator(@Query("act") String action, @Query("type") String type, @Query("sourceName") String sourceName, @Query("access_token") String accessToken);

        /**
         * Same path as setOperator, with act selecting a listing; the reply is decoded into
         * NetWorkEntity rather than a raw body, so the Retrofit instance must carry a converter
         * that can build that type.
         */
        @GET("/live/network.php")
        Observable<NetWorkEntity> getOperators(@Query("act") String action, @Query("pullUrl") String pullUrl, @Query("version") int version, @Query("access_token") String accessToken);

        @GET("/live/command.php")
        Observable<ResponseBody> getCommand(@Query("access_token") String accessToken, @Query("page") int page);

        @GET("/live/interaction.php")
        Observable<ResponseBody> interaction(@Query("action") String action, @Query("content") String content, @Query("access_token") String accessToken);

        @GET("/live/flower.php")
        Observable<ResponseBody> sendFlower(@Query("act") String act, @Query("access_token") String accessToken);

        /**
         * Overload without vodLive, chosen by initPlayback2 when vodLive is 0 so that the query
         * parameter is left out entirely.
         */
        @GET("/live/playback.php")
        Observable<ResponseBody> initPlayback(@Query("callback") String callback, @Query("access_token") String accessToken);

        @GET("/live/playback.php")
        Observable<ResponseBody> initPlayback(@Query("callback") String callback, @Query("access_token") String accessToken, @Query("vodLive") int vodLive);

        @GET("/live/vote.php")
        Observable<ResponseBody> vote(@Query("vid") String vid, @Query("action") String action, @Query("option") String option, @Query("access_token") String accessToken);

        @GET("/live/questions.php")
        Observable<ResponseBody> getQuestionList(@Query("access_token") String accessToken);

        @GET("/live/questions.php")
        Observable<ResponseBody> getPlaybackQuestionList(@Query("callback") String callback, @Query("access_token") String accessToken, @Query("start_duration") int startDuration, @Query("end_duration") int endDuration);

        /**
         * Form POST where each map entry becomes one url-encoded field.
         */
        @FormUrlEncoded
        @POST
        Observable<ResponseBody> postRxRequest(@Url String url, @FieldMap Map<String, String> params);

        @GET
        Observable<ResponseBody> getRxRequest(@Url String url);

        @GET
        Observable<ResponseBody> getRxRequest(@Url String url, @HeaderMap Map<String, String> headers);

        /**
         * Response<Void> discards the body, so the subscriber sees only the status code and
         * headers.
         */
        @GET
        Observable<Response<Void>> getRxRequestNoBody(@Url String url);

        @FormUrlEncoded
        @POST
        Observable<Response<Void>> postRequestNoBody(@Url String url, @FieldMap Map<String, String> params);

        /**
         * JSON POST; the fixed header declares the content type and the RequestBody is sent as
         * given.
         */
        @Headers("Content-Type: application/json")
        @POST
        Observable<Response<Void>> postRequestNoBody(@Url String url, @Body RequestBody json);
    }

    /**
     * @param url
     * @param observer
     * @return
     */
    public static Observable<Response<Void>> fetchRxRequestNoBody(String url, Observer<Response<Void>> observer) {
        // Goes through defaultApi, so a configured proxy does not apply. Subscribing here starts
        // the request; the returned Observable lacks the scheduler operators, and subscribing to
        // it again sends a second request.
        Observable<Response<Void>> observable = getDefaultApi().getRxRequestNoBody(url);
        // subscribeOn(io) moves the network call off the caller's thread, and
        // observeOn(mainThread) delivers onNext, onError and onComplete on the UI thread so the
        // observer can touch views.
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        return observable;
    }

    /**
     * 自定义请求
     *
     * @param url
     * @param params
     * @param observer
     */
    public static Observable<ResponseBody> postRequest(String url, Map<String, String> params, Observer<ResponseBody> observer) {
        // Also uses defaultApi, unlike the token-based helpers below, which go through the
        // proxy-aware api.
        Observable<ResponseBody> observable = getDefaultApi().postRxRequest(url, params);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        return observable;
    }

    /**
     * 以 JSON 请求体发送 POST 请求，不读取响应体
     *
     * @param url
     * @param body
     * @param observer
     */
    public static Observable<Response<Void>> postJsonRequestNoBody(String url, RequestBody body, Observer<Response<Void>> observer) {
        // Uses the no-proxy client as well; the observer gets only the Response status and
        // headers, never a body.
        Observable<Response<Void>> observable = getDefaultApi().postRequestNoBody(url, body);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        return observable;
    }

    /**
     * 自定义请求
     *
     * @param url
     * @param observer
     */
    public static Observable<ResponseBody> fetchRxRequest(String url, Observer<ResponseBody> observer) {
        // Uses api, which is built with the current proxy fields, so the same URL follows whatever
        // setProxy or clearProxy last stored.
        Observable<ResponseBody> observable = getApi().getRxRequest(url);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        return observable;
    }


    public static void disposeAll() {
        // Disposing and then dropping the reference matters: a disposed CompositeDisposable
        // immediately disposes anything added to it later. The next getCompositeDisposable call
        // creates a new one, and a second disposeAll does nothing because of the null check.
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
            compositeDisposable = null;
        }
    }

    /**
     * 通过accessKey获取token
     */
    public static Observable<ResponseBody> fetchAccessToken(String accessKey, Observer<ResponseBody> observer) {
        Observable<ResponseBody> observable = getApi().getTokenWithAccessKey(accessKey);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        return observable;
    }

    /**
     * 初始化直播
     */
    public static Observable<ResponseBody> initLive2(String token, Observer<ResponseBody> observer) {
        Observable<ResponseBody> observable = getApi().initLive(token);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        return observable;
    }

    /**
     * 请求列表
     *
     * @param type
     * @param token
     * @param st
     * @param observer
     */
    public static Observable<ResponseBody> fetchLiveEvent(String type, String token, int st, Observer<ResponseBody> observer) {
        Observable<ResponseBody> observable = getApi().getLiveEvent(type, token, st);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        return observable;
    }

    /**
     * 签到
     *
     * @param token
     * @param signId
     * @param observer
     */
    public static Observable<ResponseBody> signIn(String token, String signId, Observer<ResponseBody> observer) {
        // The action query is fixed to sign, so only the token and the sign id vary between calls.
        Observable<ResponseBody> observable = getApi().sign(token, "sign", signId);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        return observable;
    }

    /**
     * 切换直播渠道
     *
     * @param action
     * @param type
     * @param accessToken
     * @param observer
     */
    public static Observable<ResponseBody> updateOperator(String action, String type, String accessToken, Observer<ResponseBody> observer) {
        // Arguments shift position: act is fixed to get, the action argument fills the type query
        // and the type argument fills sourceName. For example, updateOperator("a", "b", t, o)
        // requests act=get&type=a&sourceName=b.
        Observable<ResponseBody> observable = getApi().setOperator("get", action, type, accessToken);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        return observable;
    }

    /**
     * 请求操作节点
     *
     * @param type
     * @param accessToken
     * @param observer
     */
    public static Observable<NetWorkEntity> fetchOperators(String type, String accessToken, Observer<NetWorkEntity> observer) {
        // act is fixed to list and version to 2, and the type argument is sent as pullUrl.
        Observable<NetWorkEntity> observable = getApi().getOperators("list", type, 2, accessToken);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        return observable;
    }

    /**
     * 命令
     *
     * @param accessToken
     * @param observer
     */
    public static Observable<ResponseBody> fetchCommand(String accessToken, int page, Observer<ResponseBody> observer) {
        // The page number is passed straight through, so paging is driven entirely by the caller.
        Observable<ResponseBody> observable = getApi().getCommand(accessToken, page);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        return observable;
    }

    /**
     * 提交
     *
     * @param type
     * @param content
     */
    @SuppressLint("CheckResult")
    public static Observable<ResponseBody> sendQuestion(String type, String content, Observer<ResponseBody> observer) {
        // The action is fixed to question, and the type argument is the value that travels as
        // access_token.
        Observable<ResponseBody> observable = getApi().interaction("question", content, type);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        return observable;
    }

    /**
     * 发送鲜花
     *
     * @param accessToken
     * @param observer
     */
    public static Observable<ResponseBody> sendFlower2(String accessToken, Observer<ResponseBody> observer) {
        // act is fixed to send, leaving the token as the only input.
        Observable<ResponseBody> observable = getApi().sendFlower("send", accessToken);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        return observable;
    }

    /**
     * 初始化回放
     *
     * @param callback
     * @param accessToken
     * @param vodLive
     * @param observer
     * @return
     */
    public static Observable<ResponseBody> initPlayback2(String callback, String accessToken, int vodLive, Observer<ResponseBody> observer) {
        Observable<ResponseBody> observable;
        // A vodLive of 0 picks the overload without that parameter, so the URL carries only
        // callback and access_token; any other value, such as 1, adds vodLive=1.
        if (vodLive == 0) {
            observable = getApi().initPlayback(callback, accessToken);
        } else {
            observable = getApi().initPlayback(callback, accessToken, vodLive);
        }

        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        return observable;
    }

    /**
     * 获取问答
     *
     * @param type
     * @param observer
     */
    public static Observable<ResponseBody> fetchQuestionList(String type, Observer<ResponseBody> observer) {
        // The type argument is sent as the access_token query value.
        Observable<ResponseBody> observable = getApi().getQuestionList(type);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        return observable;
    }

    /**
     * 投票
     *
     * @param vid
     * @param option
     * @param token
     * @param observer
     */
    public static Observable<ResponseBody> vote2(String vid, String option, String token, Observer<ResponseBody> observer) {
        // action is fixed to vote, while vid, option and token go through unchanged.
        Observable<ResponseBody> observable = getApi().vote(vid, "vote", option, token);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        return observable;
    }

    public static void initContext(Context context) {
        // Only the first call stores anything, and it keeps the application context rather than
        // the one passed, so a static field does not hold an Activity. Later calls are ignored
        // even when they pass a different context.
        if (appContext == null) {
            appContext = context.getApplicationContext();
        }
    }

    public static void setProxy(String hostName, int port) {
        // Dropping api and then calling getApi rebuilds the proxy-aware client at once with the
        // new host and port, while defaultApi keeps its no-proxy setup. An empty host or a port of
        // 0 or below still builds a client, but hasProxy then reports false.
        proxyHost = hostName;
        proxyPort = port;
        api = null;
        api = getApi();
    }

    public static void setHostList(List<List<String>> hostList) {
        // A null list is ignored and RetrofitGenerator is left untouched.
        if (hostList == null) return;
        RetrofitGenerator.setHostList(hostList);
    }

    public static boolean hasProxy() {
        // Example: a host with port 8080 gives true, while after clearProxy the host is null and
        // the port is -1, giving false.
        return !TextUtils.isEmpty(proxyHost) && proxyPort > 0;
    }

    public static void clearProxy() {
        LogUtil.log("ApiServer", "取消代理");
        // The port becomes -1 so that hasProxy turns false, and api is rebuilt at once without
        // proxy values.
        proxyHost = null;
        proxyPort = -1;
        api = null;
        api = getApi();
    }

    public static CompositeDisposable getCompositeDisposable() {
        // Double-checked lazy creation, locked on CompositeDisposable.class; it returns the same
        // instance until disposeAll clears it.
        if (compositeDisposable == null) {
            synchronized (CompositeDisposable.class) {
                if (compositeDisposable == null) {
                    compositeDisposable = new CompositeDisposable();
                }
            }
        }

        return compositeDisposable;
    }


    /**
     * Builds the proxy-aware client on first use, or after setProxy or clearProxy set it to null.
     * The second null check inside the lock stops two threads from both building it.
     */
    private static ZalrerexApi getApi() {
        if (api == null) {
            synchronized (ApiService.class) {
                if (api == null) {
                    // 使用代理时同样走 https
                    baseUrl = "https://open.talk-fun.com";
                    api = RetrofitGenerator.createRetrofit(appContext, baseUrl, proxyHost, proxyPort).create(ZalrerexApi.class);
                }
            }
        }
        return api;
    }

    private static ZalrerexApi getDefaultApi() {
        if (defaultApi == null) {
            baseUrl = "https://open.talk-fun.com";
            // An empty host and port -1 are passed so that this client is built without the proxy
            // settings, whatever setProxy stored.
            defaultApi = RetrofitGenerator.createRetrofit(appContext, baseUrl, "", -1).create(ZalrerexApi.class);
        }
        return defaultApi;
    }
}
