/*
 * Bridges React Native to native Android features: JS calls rnCallEvent for data and actions, or
 * rnSkipPage for navigation, passing an action name and optional JSON text, and each branch
 * answers through the JS Callback with "success" or "fail" plus optional text. Construction seeds
 * ProvinceStore with the default province and then resolves the current province through a chain
 * of cache, then network, then the stored city name. It also registers a receiver whose
 * WeChat-login and province-selection events come back through the listener overrides at the
 * bottom. Every resolved province passes through onReceiveCurrentProvince, which updates
 * CurrentProvince and pushes a "selectedProvince" event to JS. Profile edits start independent
 * async requests that write to AccountUtils only after a successful reply.
 */
package com.zenvetia.dailystudy

import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.text.TextUtils
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import cn.finalteam.galleryfinal.utils.DeviceUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.google.gson.JsonObject
import com.zenvetia.core.CurrentProvince
import com.zenvetia.core.LiveRoomLauncher
import com.zenvetia.core.LoginStatus
import com.zenvetia.core.ProfileNavigator
import com.zenvetia.core.ProvinceStore
import com.zenvetia.core.SchoolReport
import com.zenvetia.core.greendao.dao.CourseEntity
import com.zenvetia.core.net.NetConfig as NetEnv
import com.zenvetia.core.net.request.RequestBuilder
import com.zenvetia.core.net.request.RequestFactory
import com.zenvetia.core.net.request.callback.ErrorToastCallback
import com.zenvetia.core.net.request.callback.JsonCallback
import com.zenvetia.core.rn.EventWrap
import com.zenvetia.core.rn.RNEventSender
import com.zenvetia.core.utils.AccountUtils
import com.zenvetia.core.utils.CacheRequester
import com.zenvetia.core.utils.CoreKeys
import com.zenvetia.core.utils.DialogUtils
import com.zenvetia.core.utils.DisplayUtils
import com.zenvetia.core.utils.DistrictModel
import com.zenvetia.calligraphy.utils.ToastUtils
import com.zenvetia.core.utils.WeChatInstallChecker
import com.zenvetia.core.utils.cache.CacheManager
import com.zenvetia.course.ui.video.fragvideo.sell.HomeViewModel
import com.zenvetia.dailystudy.calendar.CalendarRemindHelper
import com.zenvetia.dailystudy.usercenter.ui.setting.AboutUsActivity
import com.zenvetia.dailystudy.usercenter.ui.setting.ChangePassWordActivity
import com.zenvetia.mall.order.success.PaySuccessActivity
import okhttp3.Call
import org.json.JSONObject

/**
 * Implements both receiver listener interfaces, so the receiver built in init can hand login and
 * province events straight back to this module instance.
 */
class RNCallNativeModule(val mContext: ReactApplicationContext) : ReactContextBaseJavaModule(mContext), FreeStudyBroadcastReceiver.WxLoginListener, FreeStudyBroadcastReceiver.ProvinceSelectListener {

    /**
     * Built on first read only, so creating the module does not construct the view model.
     */
    val viewModel: HomeViewModel by lazy { HomeViewModel(mContext) }

    //省份
    val provinceName = ObservableField("北京市") //获取省份名称
    /**
     * The name and id start as a default pair, and each lookup path sets both before notifying, so
     * they change together; selectProvince later reads the name back as the picker's current city.
     */
    val provinceId = ObservableInt(4) //获取省份Id

    companion object {
        const val requestCode = 111
    }

    /**
     * initProvince runs before getLocation, so ProvinceStore holds the default pair even while the
     * cache or network lookup is still pending.
     */
    init {
        //通过api获取省份
        initProvince()
        getLocation()

        // Passing this satisfies both listener roles of the receiver at once.
        val wxReceiver = FreeStudyBroadcastReceiver(this)
        val filter = IntentFilter()
        filter.addAction("com.freestudy.app.ACTION_WE_CHAT_LOGIN")
        filter.addAction("com.freestudy.app.ACTION_SELECT_PROVINCE")
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app; the receiver is bound
        // to the application context, so it stays registered as long as that context lives.
        ContextCompat.registerReceiver(mContext, wxReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    /**
     * 检查昵称格式等
     */
    private fun checkNickname(nickName: String?, callback: Callback? = null): Boolean {
        // Three rejections, each reporting "fail" before returning false: an empty name, a name
        // equal to the stored one (stored "Tom", new "Tom" fails), or a name DisplayUtils rejects.
        // Because the fail callback is already sent here, the caller only acts on a true result.
        if (TextUtils.isEmpty(nickName)) {
            invokeFailCallBack(callback)
            return false
        } else if (AccountUtils.getNickName(mContext) == nickName) {
            invokeFailCallBack(callback)
            return false
        } else if (!DisplayUtils.isValidNickname(nickName)) {
            invokeFailCallBack(callback)
            return false
        }
        return true
    }

    /**
     * 检查权限
     */
    private fun checkPermission(activity: Activity?, requestCode: Int, vararg permissions: String): Boolean {
        // Without an activity nothing can be requested, so a null activity reports false and no
        // dialog appears.
        if (activity == null) return false
        // The flag is ANDed over every permission, so one denial makes the whole result false; an
        // empty list stays true.
        var targetPermission =  true
        permissions.forEach {
            targetPermission = targetPermission && (ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED)
        }
        if (!targetPermission) {
            // Asks for the whole list again, granted ones included, and returns false at once; the
            // user's answer arrives later in the activity's permission result, not here.
            ActivityCompat.requestPermissions(activity, permissions, requestCode)
        }
        return targetPermission
    }

    /**
     * 已缓存省份时从缓存（或接口）获取省份，否则根据定位城市匹配省份
     */
    private fun getLocation() {
        // A cached-location flag sends the lookup to the per-user cache; otherwise the stored city
        // name is matched directly.
        if (AccountUtils.isLocationCached(mContext)) {
            getLocationXCache()
        } else {
            getLocationXGPS()
        }
    }

    /**
     * 从缓存读取省份，缓存没有时从接口获取
     */
    private fun getLocationXCache() {
        // The cache entry is keyed by this URL plus the user id, the same key getLocationXNET
        // writes, so a later start can reuse a network reply.
        val url = NetEnv.getBaseUrl() + "/homepage/getProvinceByStuId"
        CacheRequester.request(mContext, url, AccountUtils.getUserId(mContext), object : CacheRequester.ResponseCallback {
            override fun onResponse(json: JSONObject?) {
                // A null response means no usable cache entry, so the network request takes over.
                if (json == null) {
                    getLocationXNET()
                    return
                }
                // optJSONObject yields null when "data" is missing, giving a null name and an id
                // of 0, and optInt also gives 0 for a missing id; both cases fail the check below.
                val name = json.optJSONObject("data")?.optString("provinceName")
                val id = json.optJSONObject("data")?.optInt("provinceId") ?: 0

                // A province counts only with a non-empty name and a positive id; anything else
                // falls through to the network request.
                if (!TextUtils.isEmpty(name) && id > 0) {
                    provinceId.set(id)
                    provinceName.set(name)
                    // Reads back the two values just set so that listeners and JS receive the same
                    // pair the fields now hold.
                    onReceiveCurrentProvince(this@RNCallNativeModule.provinceName.get()!!, this@RNCallNativeModule.provinceId.get())
                } else {
                    getLocationXNET()
                }
            }
        })
    }

    /**
     * Last step of the chain, with no further fallback: an empty city name or no match leaves both
     * fields unchanged and sends no event.
     */
    private fun getLocationXGPS() {
        val pName = AccountUtils.getCityName(mContext)
        if (!TextUtils.isEmpty(pName)) {
            // Each entry is read as [0] the province name String and [1] its id Int.
            for (name in DistrictModel.provinces) {
                // Only the first two characters are compared, so both names need at least two
                // characters; a city "ABCD" matches an entry named "ABXY".
                if ((pName.substring(0, 2)) == (name[0] as String).substring(0, 2)) {
                    provinceId.set(name[1] as Int)
                    provinceName.set(name[0] as String)
                    // The loop does not stop at a match, so every matching entry sets the fields
                    // and sends an event, and the last one is left in place.
                    onReceiveCurrentProvince(this@RNCallNativeModule.provinceName.get()!!, this@RNCallNativeModule.provinceId.get()) //RN 回调
                }
            }
        }
    }

    /**
     * Middle step: on any failure it calls its own onError, which hands over to the city-name
     * match, so each path ends in at most one province result.
     */
    private fun getLocationXNET() {
        val requestUrl = NetEnv.getBaseUrl() + "/homepage/getProvinceByStuId"
        val callback = object : JsonCallback() {
            override fun onSuccess(json: JSONObject?, requestId: Int) {
                if (json == null) {
                    // A null body is routed through onError so it takes the same fallback as a
                    // network failure.
                    onError(null, null, 0)
                    return
                }
                // The reply is stored before the province check below, under the key
                // getLocationXCache reads.
                CacheRequester.cache(mContext, requestUrl, AccountUtils.getUserId(mContext), 345600000L, json)
                val name = json.optJSONObject("data")?.optString("provinceName")
                val id = json.optJSONObject("data")?.optInt("provinceId") ?: 0

                // Same validity rule as the cache path: a non-empty name and a positive id.
                if (!TextUtils.isEmpty(name) && id > 0) {
                    provinceId.set(id)
                    provinceName.set(name)
                    onReceiveCurrentProvince(this@RNCallNativeModule.provinceName.get()!!, this@RNCallNativeModule.provinceId.get()) //RN 回调
                } else {
                    onError(null, null, 0)
                }
            }

            override fun onError(call: Call?, e: Exception?, requestId: Int) {
                getLocationXGPS()
            }
        }
        // The request is sent asynchronously, so the province may arrive well after the module's
        // init has returned.
        val requestFactory: RequestBuilder = RequestFactory.newBuilder()
        requestFactory.url(requestUrl)
        requestFactory.withContext(mContext)
        requestFactory.build().enqueue(callback)
    }

    /**
     * Copies only the default pair; later results go to CurrentProvince through
     * onReceiveCurrentProvince, not to ProvinceStore.
     */
    private fun initProvince() {
        val provinceStore = ProvinceStore.get()
        provinceStore.provinceName = provinceName.get()!!
        provinceStore.provinceId = provinceId.get()
    }

    /**
     * JS receives ("success", text), with text often null; React Native allows each Callback to be
     * invoked only once, so each path should reach one of these helpers at most once.
     */
    private fun invokeSuccessCallBack(callback: Callback?, text: String? = null) {
        callback?.invoke("success", text)
    }

    /**
     * Mirror of invokeSuccessCallBack with "fail" as the first argument; a null callback makes
     * both helpers do nothing.
     */
    private fun invokeFailCallBack(callback: Callback?, text: String? = null) {
        callback?.invoke("fail", text)
    }

    /**
     * runCatching turns missing or malformed text into null params, so each branch decides for
     * itself how to handle a missing payload.
     */
    @ReactMethod
    fun rnCallEvent(action: String?, text: String? = null, callback: Callback? = null) {
        val gson = JsonObject()
        val params = runCatching { JSONObject(text) }.getOrNull()

        when (action) {
            "configParam" -> {
                // A fixed value, independent of the device and of the account.
                gson.addProperty("config", "Release")
                invokeSuccessCallBack(callback, gson.toString())
            }

            "userInfo" -> {
                // When logged out, the reply is "fail" but still carries the same keys, filled
                // with empty strings except touristId, isWifi and orderSum, which hold real
                // values.
                if (AccountUtils.isLoggedIn(mContext)) {
                    gson.addProperty("userName", AccountUtils.getUserName(mContext))
                    gson.addProperty("touristId", AccountUtils.getTouristId(mContext))
                    gson.addProperty("mobile", AccountUtils.getMobile(mContext))
                    gson.addProperty("userId", AccountUtils.getUserCode(mContext))
                    gson.addProperty("FEMALE", AccountUtils.getGender(mContext))
                    gson.addProperty("nickName", AccountUtils.getNickName(mContext))
                    gson.addProperty(CoreKeys.KEY_IS_AUTHENTICATED, AccountUtils.isAuthenticated(mContext))
                    gson.addProperty("address", AccountUtils.getAddress(mContext))
                    gson.addProperty("birthday", AccountUtils.getBirthday(mContext))
                    gson.addProperty("district", AccountUtils.getDistrict(mContext))
                    gson.addProperty("userAuth", AccountUtils.getUserAuth(mContext))
                    gson.addProperty("orderSum", AccountUtils.getOrderSum(mContext))
                    gson.addProperty("gender", AccountUtils.getGender(mContext))
                    gson.addProperty(CoreKeys.KEY_IS_LOCATION_CACHED, AccountUtils.isLocationCached(mContext))
                    gson.addProperty("isWifi", DisplayUtils.isWifi(mContext))
                    // JsonObject keeps one value per key, so this write replaces the earlier
                    // orderSum.
                    gson.addProperty("orderSum", AccountUtils.getOrderSum(mContext))
                    invokeSuccessCallBack(callback, gson.toString())
                } else {
                    gson.addProperty("userName", "")
                    gson.addProperty("touristId", AccountUtils.getTouristId(mContext))
                    gson.addProperty("mobile", "")
                    gson.addProperty("userId", "")
                    gson.addProperty("FEMALE", "")
                    gson.addProperty("nickName", "")
                    gson.addProperty(CoreKeys.KEY_IS_AUTHENTICATED, "")
                    gson.addProperty("address", "")
                    gson.addProperty("birthday", "")
                    gson.addProperty("district", "")
                    gson.addProperty("userAuth", "")
                    gson.addProperty("orderSum", "")
                    gson.addProperty("gender", "")
                    gson.addProperty(CoreKeys.KEY_IS_LOCATION_CACHED, "")
                    gson.addProperty("isWifi", DisplayUtils.isWifi(mContext))
                    // Replaces the empty orderSum written above, so JS gets the stored sum even
                    // when logged out.
                    gson.addProperty("orderSum", AccountUtils.getOrderSum(mContext))
                    invokeFailCallBack(callback, gson.toString())
                }
            }

            "deviceInfo" -> {
                // Gives a value such as "android-33" for API level 33.
                gson.addProperty("osVersion", "android-" + Build.VERSION.SDK_INT)
                gson.addProperty("appVersion", DisplayUtils.getAppVersion(mContext))
                invokeSuccessCallBack(callback, gson.toString())
            }

            "locationInfo" -> {
                val latLng = AccountUtils.getLatLng(mContext)
                // The stored value is split as "longitude;latitude", so "116.4;39.9" gives
                // longitude "116.4" and latitude "39.9".
                val data = latLng.split(";")

                // With fewer than two parts, an empty object is still returned as "success".
                if (data.size > 1) {
                    gson.addProperty("longitude", data[0])
                    gson.addProperty("latitude", data[1])
                }

                invokeSuccessCallBack(callback, gson.toString())
            }

            "setCalendarRemind" -> {
                // Without parameters no callback is invoked; remindTime is in seconds, since
                // subscribeRemind multiplies it by 1000.
                if (params != null) {
                    subscribeRemind(
                        params.optLong("remindTime"),
                        params.optString("remindTitle"),
                        params.optString("remindNotes"),
                        callback
                    )
                }
            }

            "sendBroadcast" -> {
                // Needs a current activity, because the value is unwrapped with !!; a missing
                // orderId is sent as an empty string, and JS is not called back.
                PaySuccessActivity.sendPaySuccessBroadcast(
                    mContext.currentActivity!!,
                    params?.optString("orderId") ?: ""
                )
            }

            "callLogOut" -> {
                // The account is cleared first, then a "loginState" event with value "out" reaches
                // JS listeners, and only then is the caller answered.
                AccountUtils.logout(mContext)
                val callbackParams = JsonObject()
                callbackParams.addProperty("value", "out")
                RNEventSender.send(eventWrap = EventWrap("loginState", callbackParams.toString()))
                invokeSuccessCallBack(callback)
            }

            "updateUserInfo" -> {
                // Only the nickname change reports back to the callback; birthday, gender and
                // avatar run without one, and each is skipped when its field is empty (optString
                // gives "" for missing keys) or unchanged. The four requests finish in no fixed
                // order.
                if (params != null) {
                    val nickname = params.optString("nickName")
                    val birthday = params.optString("birthday")
                    val gender = params.optString("gender")
                    val avatarUrl = params.optString("avatarUrl")
                    if (checkNickname(nickname, callback)) {
                        modifyNickname(nickname, callback)
                    }
                    modifyBirthday(birthday)
                    modifyGender(gender)
                    modifyAvatarUrl(avatarUrl)
                }
            }

            "showCompleteToast" -> {
                // The three toast actions share one rule: missing params or empty text sends
                // "fail" and shows no toast.
                val text = params?.optString("text")

                if (!text.isNullOrEmpty()) {
                    ToastUtils.showCompleteToast(mContext, text)
                    invokeSuccessCallBack(callback)
                } else {
                    invokeFailCallBack(callback)
                }
            }

            "showFailToast" -> {
                val text = params?.optString("text")

                if (!text.isNullOrEmpty()) {
                    ToastUtils.showFailToast(mContext, text)
                    invokeSuccessCallBack(callback)
                } else {
                    invokeFailCallBack(callback)
                }
            }

            "showWarnText" -> {
                val text = params?.optString("text")

                if (!text.isNullOrEmpty()) {
                    ToastUtils.showWarnText(mContext, text)
                    invokeSuccessCallBack(callback)
                } else {
                    invokeFailCallBack(callback)
                }
            }

            "wxAuthenticate" -> {
                // The callback is parked in CacheManager under "wx_auth_call_back_success" and
                // answered later by onWxLoginCallback; without a callback nothing is stored or
                // shown.
                if (callback != null) {
                    CacheManager.getInstance().put("wx_auth_call_back_success", callback)
                    DialogUtils.showDialog(
                        mContext,
                        false,
                        mContext.getString(R.string.wx_app_not_installed_tips)
                    )
                }
            }

            "addTeacherWeChat" -> {
                // When installed, the teacher ID is copied to the clipboard and the checker is
                // notified; otherwise the same not-installed text is shown as a toast and sent
                // back as the fail text.
                if (WeChatInstallChecker.isInstalled(mContext)) {
                    DeviceUtils.copyToClipBoard(mContext, params?.optString("teacherWeChatID"))
                    ToastUtils.show(mContext, mContext.getString(R.string.video_add_teacher_copy_wechat))
                    WeChatInstallChecker.instance.onTeacherWeChatCopied(mContext)
                    invokeSuccessCallBack(callback)
                } else {
                    ToastUtils.show(mContext, mContext.getString(R.string.wx_app_not_installed_tips))
                    invokeFailCallBack(callback, mContext.getString(R.string.wx_app_not_installed_tips))
                }
            }

            else -> {
                // A null or unknown action lands here and gets "fail" with an errorMsg JSON that
                // names the action.
                gson.addProperty("errorMsg", "没有找到方法$action,请更新至最新版本app")
                invokeFailCallBack(callback, gson.toString())
            }
        }
    }

    /**
     * Navigation counterpart of rnCallEvent: it parses params the same way and has the same
     * unknown-action fallback.
     */
    @ReactMethod
    fun rnSkipPage(action: String?, text: String? = null, callback: Callback? = null) {
        val params = runCatching { JSONObject(text) }.getOrNull()

        when (action) {
            "callLogin" -> {
                LiveRoomLauncher.toLogin(mContext)
                invokeSuccessCallBack(callback)
            }

            "callPay" -> {
                val orderId = params?.optString("orderId")

                // A missing, empty or blank orderId is rejected before routing, so the pay page
                // always gets a non-blank id.
                if (orderId.isNullOrBlank()) {
                    invokeFailCallBack(callback)
                } else {
                    ARouter.getInstance()
                        .build("/mall/AppPayActivity").withString("orderId", params?.optString("orderId"))
                        .navigation(mContext)
                    invokeSuccessCallBack(callback)
                }
            }

            "callVideo" -> {
                // Fills a CourseEntity from params; roomId goes to both playWebcastId and
                // courseOnShowId, and absent numeric keys become 0 through optInt.
                if (params != null) {
                    val entity = CourseEntity()
                    entity.liveProvider = "melsanor"
                    entity.courseName = (params.optString("courseName"))
                    entity.playWebcastId = (params.optString("roomId"))
                    entity.courseOnShowId = (params.optString("roomId"))
                    entity.attend = (false)
                    entity.courseLiveStatus = (params.optInt("courseLiveStatus"))
                    entity.classId = params.optString("classId")
                    entity.teacherWeChatNumber = params.optString("wxId")
                    entity.free = (true)
                    entity.videoId = params.optInt("videoId")
                    entity.taskDetailId = params.optInt("taskDetailId")
                    LiveRoomLauncher.toVideoPlay(mContext, entity)
                    invokeSuccessCallBack(callback)
                } else {
                    invokeFailCallBack(callback)
                }
            }

            "callNativeWebView" -> {
                // Not validated: null params pass null title and url extras, and the result is
                // still "success".
                val title = params?.optString("title")
                val url = params?.optString("url")

                ARouter.getInstance().build("/app/ZenvetiaWebActivity")
                    .withString("url", url)
                    .withString("title", title)
                    .navigation()
                invokeSuccessCallBack(callback)
            }

            "test" -> {
                val intent = Intent(mContext, AndroidTestActivity::class.java)
                // The start comes from the application context rather than an activity, and
                // Android requires FLAG_ACTIVITY_NEW_TASK in that case; this branch sends no
                // callback.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                mContext.startActivity(intent)
            }

            "callAboutUs" -> {
                val intent = Intent(mContext, AboutUsActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                mContext.startActivity(intent)
                invokeSuccessCallBack(callback)
            }

            "changePassword" -> {
                // Same NEW_TASK requirement; like "test", this branch leaves the callback
                // uninvoked.
                val intent = Intent(mContext, ChangePassWordActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                mContext.startActivity(intent)
            }

            "schoolReport" -> {
                val schoolReport = SchoolReport()
                schoolReport.url = (NetEnv.getZenvetiaSchoolReport())
                schoolReport.open()
                invokeSuccessCallBack(callback)
            }

            "selectProvince" -> {
                // Opens the picker with the current province name; this module also implements
                // ProvinceSelectListener, whose onReceiveCurrentProvince handles a selected
                // province.
                ProfileNavigator.buildProvinceSelect()
                    .withString("currentCityName", provinceName.get())
                    .withBoolean("fromHomeMall", true)
                    .navigation(mContext)
                invokeSuccessCallBack(callback)
            }

            else -> {
                val gson = JsonObject()
                gson.addProperty("errorMsg", "没有找到方法$action,请更新至最新版本app")
                invokeFailCallBack(callback, gson.toString())
            }
        }
    }

    /**
     * 修改昵称
     */
    private fun modifyNickname(nickName: String?, callback: Callback? = null) {
        // The server signals acceptance with rs == 1; only then is the nickname saved locally,
        // otherwise errMsg is toasted and "fail" is sent.
        val jsonCallback = object : ErrorToastCallback() {
            override fun onSuccess(json: JSONObject?, requestId: Int) {
                if (json == null) {
                    invokeFailCallBack(callback)
                    return
                }
                val rs = json.optInt("rs", 0)
                if (rs == 1) {
                    AccountUtils.saveNickName(mContext, nickName)
                    invokeSuccessCallBack(callback)
                } else {
                    val errMsg = json.optString("errMsg")
                    ToastUtils.show(mContext, errMsg)
                    invokeFailCallBack(callback)
                }
            }

            // A transport failure shows a network-error toast and also reports "fail", so JS gets
            // exactly one answer.
            override fun onError(call: Call, e: Exception, requestId: Int) {
                ToastUtils.show(mContext, "网络连接异常")
                invokeFailCallBack(callback)
            }
        }
        val requestFactory: RequestBuilder = RequestFactory.newBuilder()
        requestFactory.url("login/userManage/changeNickNameNew")
        requestFactory.param("nickName", nickName)
        requestFactory.param("channelSource", "CS_APP_ANDROID")
        requestFactory.withContext(mContext)
        requestFactory.build().enqueue(jsonCallback)
    }

    /**
     * 修改生日
     */
    fun modifyBirthday(birthday: String?, callback: Callback? = null) {
        // Skipped without a request when the value is empty or equals the stored birthday, which
        // also covers the optString default of "".
        if (birthday.isNullOrEmpty() || AccountUtils.getBirthday(mContext) == birthday) { //传入为空或者相同则不修改
            invokeFailCallBack(callback)
            return
        }
        // Only onSuccess is overridden here; any non-null reply counts as success and saves the
        // requested birthday without reading the reply's content.
        val jsonCallback = object : JsonCallback() {
            override fun onSuccess(json: JSONObject?, requestId: Int) {
                if (json == null) {
                    invokeFailCallBack(callback)
                    return
                }
                AccountUtils.saveBirthday(mContext, birthday)
                invokeSuccessCallBack(callback)
            }
        }
        val requestFactory: RequestBuilder = RequestFactory.newBuilder()
        requestFactory.url("mobile_um/userManage/userInfoManage.action")
        requestFactory.param("userId", AccountUtils.getUserId(mContext))
        requestFactory.param("birthday", birthday)
        requestFactory.header("specifyVersion", "4.3.0")
        requestFactory.build().enqueue(jsonCallback)
    }

    /**
     * 修改性别
     */
    private fun modifyGender(gender: String?, callback: Callback? = null) {
        // Same skip rule as the birthday: an empty value or one equal to the stored gender sends
        // no request.
        if (gender.isNullOrEmpty() || AccountUtils.getGender(mContext) == gender) { //传入为空或者相同则不修改
            invokeFailCallBack(callback)
            return
        }
        val jsonCallback = object : JsonCallback() {
            override fun onSuccess(json: JSONObject?, requestId: Int) {
                if (json == null) {
                    invokeFailCallBack(callback)
                    return
                }

                // The saved gender is taken from the reply's "sex" field, not from the request, so
                // a reply without it saves "".
                val sex = json.optString("sex", "")
                AccountUtils.saveGender(mContext, sex)
                invokeSuccessCallBack(callback)
            }
        }
        val requestFactory = RequestFactory.newBuilder()
        requestFactory.url("mobile_um/userManage/userInfoManage.action")
        requestFactory.withContext(mContext)
        requestFactory.param("sex", gender)
        requestFactory.header("specifyVersion", "4.3.0")
        requestFactory.build().enqueue(jsonCallback)
    }

    /**
     * 修改头像地址
     */
    private fun modifyAvatarUrl(avatarUrl: String?, callback: Callback? = null) {
        // Skipped when the URL is empty or equal to the stored avatar; after a successful reply
        // the URL is saved and the user info is refreshed.
        if (avatarUrl.isNullOrEmpty() || AccountUtils.getAvatarUrl(mContext) == avatarUrl) { //传入为空或者相同则不修改
            invokeFailCallBack(callback)
        } else {
            val jsonCallback = object : JsonCallback() {
                override fun onSuccess(json: JSONObject?, requestId: Int) {
                    if (json == null) {
                        invokeFailCallBack(callback)
                        return
                    }
                    AccountUtils.saveAvatarUrl(mContext, avatarUrl)
                    AccountUtils.refreshUserInfo()
                    invokeSuccessCallBack(callback)
                }

                override fun onError(call: Call, e: Exception, requestId: Int) {
                    invokeFailCallBack(callback)
                }
            }
            val requestBuilder = RequestFactory.newBuilder()
            // Unlike the other profile calls, this one builds a full URL from the API base.
            requestBuilder.url(NetEnv.getApiUrl() + "login/um/uploadedFiles")
            requestBuilder.param("url", avatarUrl)
            requestBuilder.withContextParams(mContext)
            requestBuilder.build().enqueue(jsonCallback)
        }
    }

    //订阅提醒
    fun subscribeRemind(
        remindTime: Long,
        remindTitle: String?,
        remindNotes: String?,
        callback: Callback? = null
    ) {
        // With both permissions granted the event is added at once; remindTime 1700000000 seconds
        // gives a start of 1700000000000 ms and an end 600000 ms (ten minutes) later.
        val readCalendar = "android.permission.READ_CALENDAR"
        val writeCalendar = "android.permission.WRITE_CALENDAR"
        //无日历权限
        if (!checkPermission(
                mContext.currentActivity,
                42,
                readCalendar,
                writeCalendar
            )
        ) {
            // Without the permissions, the request is shown and a one-shot listener waits on
            // LoginStatus; the event is added only if that status is true at its next change.
            LoginStatus.instance().addOnPropertyChangedCallback(object :
                Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(observable: Observable?, i: Int) {
                    val loginStatus = observable as ObservableBoolean
                    // Detaches first, so one status change runs this block only once even if the
                    // status flips again.
                    loginStatus.removeOnPropertyChangedCallback(this)
                    if (loginStatus.get()) {
                        // With no current activity the content resolver passed here is null.
                        CalendarRemindHelper.addCalendarEvent(
                            mContext.currentActivity?.contentResolver,
                            remindTime * 1000L,
                            remindTime * 1000L + 10 * 60 * 1000L,
                            remindTitle,
                            remindNotes
                        )
                        invokeSuccessCallBack(callback)
                    } else {
                        invokeFailCallBack(callback)
                    }
                }
            })
        } else {
            CalendarRemindHelper.addCalendarEvent(
                mContext.currentActivity?.contentResolver,
                remindTime * 1000L,
                remindTime * 1000L + 10 * 60 * 1000L,
                remindTitle,
                remindNotes
            )
            invokeSuccessCallBack(callback)
        }
    }

    /**
     * Answers the callback parked by wxAuthenticate; if none was stored the lookup is null and
     * neither helper does anything. The entry is left in CacheManager after this call.
     */
    override fun onWxLoginCallback(loginName: String?) {
        val wxCallback = CacheManager.getInstance().get("wx_auth_call_back_success")
                as Callback?

        when {
            // A null or empty login name reports "fail" with empty text; any other name is passed
            // back as the success text.
            loginName.isNullOrEmpty() -> invokeFailCallBack(wxCallback, "")
            else -> {
                invokeSuccessCallBack(wxCallback, loginName)
            }
        }
    }

    /**
     * JS reaches this module under this exact name, so changing it breaks every JS call site.
     */
    override fun getName(): String {
        return "RNCallNativeModule"
    }

    /**
     * Sole exit point for a province result: the global CurrentProvince observables are updated
     * first, then JS gets "selectedProvince" with, for example, {"name":"X","id":12}.
     */
    override fun onReceiveCurrentProvince(name: String, id: Int) {
        CurrentProvince.name.set(name)
        CurrentProvince.id.set(id)
        val callbackParams = JsonObject()
        callbackParams.addProperty("name", name)
        callbackParams.addProperty("id", id)
        RNEventSender.send(eventWrap = EventWrap("selectedProvince", callbackParams.toString()))
    }
}
