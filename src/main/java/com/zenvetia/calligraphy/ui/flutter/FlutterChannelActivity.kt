/*
 * Hosts a Flutter container page and handles two router events that Flutter sends: a calendar
 * reminder toggle and a share request. onCreate registers one listener for both event keys and
 * keeps the handles, which onDestroy removes. A share request fetches share data on the IO
 * dispatcher, shows a share dialog, and for the two WeChat targets records a statistic, loads the
 * cover bitmap and shares. The calendar path adds or deletes a reminder event through
 * CalendarHelper on IO, then shows a toast on the main thread.
 */
package com.zenvetia.calligraphy.ui.flutter

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import android.view.Gravity
import androidx.annotation.DrawableRes
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.google.gson.JsonObject
import com.idlefish.flutterboost.containers.FlutterBoostActivity
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.base.CommonDialog2 as CommonDialog
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBeanError
import com.zenvetia.calligraphy.ui.FlutterWebShareDialog
import com.zenvetia.calligraphy.ui.ShareTarget
import com.zenvetia.calligraphy.ui.ZenvetiaShareWrapBean
import com.zenvetia.calligraphy.ui.flutter.param.CalendarRemindParam
import com.zenvetia.calligraphy.utils.AndroidUtils
import com.zenvetia.calligraphy.utils.CalendarHelper
import com.zenvetia.calligraphy.utils.ShareUtils
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.calligraphy.utils.ToastUtils
import app.network2.ZenvetiaService
import app.userinfo.UserManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import router.RouterDispatcher
import router.RouterEventListener
import router.RouterListenerHandle
import org.json.JSONObject
import permission.PermissionRationale

class FlutterChannelActivity: FlutterBoostActivity() {
    /**
     * Holds one handle per addEventListener call; onDestroy removes each one so the dispatcher
     * stops calling a listener that captures this destroyed activity.
     */
    private val listeners : MutableList<RouterListenerHandle> = mutableListOf()

    /**
     * The same listener is registered under both keys, so handleFlutterMessage must tell the
     * events apart by key.
     */
    private fun registerListeners(listener: RouterEventListener) {
        listeners.add(RouterDispatcher.instance().addEventListener("openOriginCalendar", listener))
        listeners.add(RouterDispatcher.instance().addEventListener("punchDateClickShare", listener))
    }

    /**
     * Runs in lifecycleScope, so the request is cancelled if the activity is destroyed; a failed
     * response or a null value ends the coroutine with nothing shown.
     */
    private fun doShare(activityId: Int) {
        lifecycleScope.launch {
            val shareResp = requestShareInfo(activityId)
            if (shareResp.isSuccessDataNotNull()) {
                shareResp.value?.let {
                    // optString yields an empty string for a missing key, so absent fields become
                    // empty text rather than null.
                    val shareBean = ZenvetiaShareWrapBean(
                        it.optString("pic"),
                        0,
                        it.optString("title"),
                        it.optString("subTitle"),
                        it.optString("h5Url")
                    )
                    // The callback starts its own coroutine because getBitmap suspends; the dialog
                    // is dismissed after the when block for every target, including those with no
                    // share branch.
                    val dialog = FlutterWebShareDialog(
                        this@FlutterChannelActivity,
                        shareBean
                    ) { target, shareInfoBean, dialog ->
                        lifecycleScope.launch {
                            when(target) {
                                ShareTarget.WX_FRIENDS -> {
                                    // The statistic is recorded before the cover is loaded, so it
                                    // is logged even if the bitmap load returns null.
                                    StatisticsHelper.recordActions(
                                        "app103",
                                        "page1004",
                                        activityId.toString()
                                    )
                                    ShareUtils.shareToWxFriends(
                                        this@FlutterChannelActivity,
                                        shareInfoBean.title,
                                        shareInfoBean.content,
                                        shareInfoBean.pageUrl,
                                        getBitmap(
                                            this@FlutterChannelActivity,
                                            shareInfoBean.cover,
                                        )
                                    )
                                }
                                ShareTarget.WX_TIMELINE -> {
                                    StatisticsHelper.recordActions(
                                        "app102",
                                        "page1004",
                                        activityId.toString()
                                    )
                                    ShareUtils.shareToWxTimeline(
                                        this@FlutterChannelActivity,
                                        shareInfoBean.title,
                                        shareInfoBean.content,
                                        shareInfoBean.pageUrl,
                                        getBitmap(
                                            this@FlutterChannelActivity,
                                            shareInfoBean.cover,
                                        )
                                    )
                                }
                                else -> {}
                            }
                            dialog.dismiss()
                        }
                    }
                    dialog.show()
                }
            }
        }
    }

    /**
     * Returns null when url is null or empty and coverId is null, or when any exception is thrown;
     * a non-empty url takes precedence over coverId. Glide's submit().get() blocks the calling
     * thread, which is why the work runs on Dispatchers.IO. For example, url "" with coverId null
     * gives null.
     */
    private suspend fun getBitmap(context: Context,
                                  url: String?,
                                  @DrawableRes coverId: Int? = null): Bitmap? = withContext(Dispatchers.IO){
        try {
            if(!url.isNullOrEmpty()){
                return@withContext Glide.with(context)
                    .asBitmap()
                    .load(url)
                    .submit()
                    .get()
            } else if (coverId != null) {
                return@withContext BitmapFactory.decodeResource(context.resources, coverId)
            }
        }catch (e:Exception){
        }
        return@withContext null
    }

    /**
     * Passes the parameter on unchanged to requestCalendarRemind.
     */
    private fun addCalendarReminder(param: CalendarRemindParam) {
        requestCalendarRemind(param)
    }

    /**
     * The positive button opens this app's system settings page so the user can grant the
     * permission; the negative button only closes the dialog.
     */
    fun showPermissionDialog() {
        CommonDialog.Builder(this)
            .setTitle("请允许获取添加日历提醒所需的权限")
            .setMessage("由于您没有允许需要的权限，添加日历提醒失败，请开启权限后再次进行打卡提醒。")
            .setGravity(Gravity.START)
            .setPositiveText("确定")
            .setPositiveClickListener {
                val intent = Intent()
                intent.action = ACTION_APPLICATION_DETAILS_SETTINGS
                // The "package" scheme with this app's packageName selects this app's entry in the
                // details settings screen.
                intent.data = Uri.fromParts("package", packageName, null)
                startActivity(intent)
            }
            .setNegativeText("取消")
            .build()
            .show()
    }


    /**
     * The add and delete calls receive the same title and description text, so turning a reminder
     * off for a given param title uses the same strings that turning it on used.
     */
    fun requestCalendarPermission(param: CalendarRemindParam) {
        lifecycleScope.launch {
            val title =
                AndroidUtils.getAppName(this@FlutterChannelActivity) + "${param.title ?: ""}打卡时间到 快来打卡"
            // Missing dates become 0L and are passed to CalendarHelper as they are.
            val start = param.startDate ?: 0L
            val end = param.endDate ?: 0L
            // Only a value of exactly 1 means open; null or any other number takes the delete
            // branch.
            val isOpen = param.isOpen == 1
            withContext(Dispatchers.IO) {
                if (isOpen) {
                    CalendarHelper.addEventWithReminder(
                        this@FlutterChannelActivity.contentResolver,
                        start,
                        end,
                        title,
                        "打卡提醒"
                    )
                } else {
                    CalendarHelper.deleteEvents(
                        this@FlutterChannelActivity.contentResolver,
                        title,
                        "打卡提醒"
                    )
                }
            }
            // Runs after the IO block returns, back on the lifecycleScope dispatcher, so the toast
            // is shown only once the calendar call has finished.
            ToastUtils.showToast(if (isOpen) "提醒已开启" else "提醒已关闭")
        }
    }

    fun proceedRequest(request: PermissionRationale) {
        request.proceed()
    }



    /**
     * Any exception while building the body or making the call is turned into a
     * RespDataJavaBeanError, so the caller never sees a throw and relies on isSuccessDataNotNull.
     */
    private suspend fun requestShareInfo(activityId: Int): RespDataJavaBean<JSONObject> {
        return withContext(Dispatchers.IO) {
            try {
                val paramBean = JsonObject().apply {
                    addProperty("activityId", activityId)
                    addProperty("shareUserId", UserManager.getCurrentUser().userId)
                    addProperty("sourceCode", "APP")
                }
                val body = JsonObject()
                // The activity id is sent twice, as the top-level "id" and inside "param" as
                // "activityId".
                body.addProperty("id", activityId)
                body.addProperty("appId", AppConfig.appBrandKey)
                body.add("param", paramBean)
                ZenvetiaService.create(ShareInfoService::class.java).getShareInfo(body)
            } catch (e: Exception) {
                RespDataJavaBeanError<JSONObject>(myException = e)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerListeners { key, args ->
            handleFlutterMessage(args, key)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        listeners.forEach { it.remove() }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes the request code and grant results on to the two-argument
        // onRequestPermissionsResult overload.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    private fun handleFlutterMessage(args: Map<*, *>, key: String?) {
        "收到flutter消息:$args"
        if(key == "openOriginCalendar") {
            // Each value is cast straight from the map; a missing key gives null for that field.
            val param = CalendarRemindParam(args["isOpen"] as Int?,args["title"] as String?,args["startDate"] as Long?,args["endDate"] as Long?)
            addCalendarReminder(param)
        } else if(key == "punchDateClickShare") {
            (args["activityId"] as Int?)?.let {
                doShare(it)
            }
        }
    }

}
