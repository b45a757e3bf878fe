/*
 * Loads chat-page data from the backend service and the Tencent IM SDK and publishes it to the UI
 * through read-only LiveData views of private mutable fields. Each network call runs on
 * Dispatchers.IO inside a try/catch that turns any exception into an error bean, so callers check
 * success flags instead of catching. The coroutines start in viewModelScope, which writes the
 * LiveData after withContext returns. findSiteIdByImGroupId feeds its result into getLivingRemind,
 * and both copy successful values into DataStore under fixed keys. The quick-reply list goes
 * through the companion's syncQuickReply, which keeps a copy in CacheStore for one day.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.page.vm

import store.DataStore
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network2.ZenvetiaService as ServiceFactory
import app.userinfo.CacheStore
import app.userinfo.UserManager
import com.bumptech.glide.Glide
import com.google.gson.JsonObject
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.base.bean.ContactBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataInnerJavaBeanError
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBeanError
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJsonObjError
import com.zenvetia.calligraphy.ui.bbs.advertise.AdvertiseDataObject
import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tuikit.tuichat.bean.GroupMemberInfo
import com.tencent.qcloud.tuikit.tuichat.ui.view.bean.HelloInfoBean
import com.tencent.qcloud.tuikit.tuichat.ui.view.bean.QuickReplyWrapBean
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * ClassName MineViewModel
 */
class MineViewModel : ViewModel() {

    /**
     * Each backing field changes only when a request succeeds, so a failed call leaves the last
     * good value, or null if none arrived.
     */
    private val _liveRemindEntity = MutableLiveData<LivingRemindBean?>()
    private val _quickReplyData = MutableLiveData<List<String>?>()
    private val _groupConfig = MutableLiveData<List<AdvertiseDataObject>?>()
    private val _siteIdByGroupId = MutableLiveData<Int?>()

    /**
     * Either the service response or an error bean that wraps the caught exception is returned, so
     * getGroupConfig only needs to check isSuccessDataNotNull.
     */
    private suspend fun reqGroupConfig(
        jsonObject: JsonObject
    ) = withContext(Dispatchers.IO) {
            try {
                ServiceFactory.create(MineInterface::class.java).getGroupConfig(jsonObject)
            } catch (e: Exception) {
                RespDataJavaBeanError(myException = e)
            }
        }

    private suspend fun reqHelloInfo(
        jsonObject: JsonObject
    ): RespDataJavaBean<HelloInfoBean> = withContext(
        Dispatchers.IO
    ) {
        try {
            ServiceFactory.create(MineInterface::class.java).getHelloInfo(jsonObject)
        } catch (e: Exception) {
            RespDataJavaBeanError(myException = e)
        }
    }

    /**
     * Starts a chain of two requests: the site id for the IM group is resolved first, then used as
     * the siteId for the live reminder request.
     */
    fun findSiteIdByImGroupId(
        imGroupId: String
    ) {
        viewModelScope.launch {
            val base = withContext(Dispatchers.IO) {
                try {
                    val jsonObject = JsonObject().apply {
                        addProperty("imGroupId", imGroupId)
                    }
                    ServiceFactory.create(MineInterface::class.java).findSiteIdByImGroupId(jsonObject)
                } catch (e: Exception) {
                    // This error bean takes the place of the response, so the isSuccess check
                    // below decides whether anything is stored or requested next.
                    RespDataInnerJavaBeanError("网络请求异常",
                        e)
                }
            }
            // On failure nothing is stored or published, and getLivingRemind is not called.
            if (base.isSuccess) {
                // The value is also kept in DataStore under "SiteIdByGroupId" so code that does
                // not observe this view model can read it.
                DataStore.getInstance().put("SiteIdByGroupId", base.value)
                _siteIdByGroupId.value = base.value
                getLivingRemind(base.value)
            }
        }
    }

    /**
     * The URL takes priority over the resource id, and an empty URL counts as missing. For
     * example, coverUrl "" with a coverId set decodes that resource. Any failure, including a
     * failed Glide load, returns null.
     */
    suspend fun getBitmap(
        context: Context,
        coverUrl: String?,
        coverId: Int?= null
    ): Bitmap? {
        return withContext(
            Dispatchers.IO
        ) {
            try {
                when {
                    // Glide's submit().get() blocks until the image arrives, which is why this
                    // branch runs on Dispatchers.IO.
                    coverUrl?.isNotEmpty() == true -> {
                        Glide.with(context)
                            .asBitmap()
                            .load(coverUrl)
                            .submit()
                            .get()
                    }
                    coverId != null -> {
                        BitmapFactory.decodeResource(context.resources, coverId)
                    }
                    else -> null
                }
            } catch (e: Exception) {
                null
            }
        }
    }

    val groupConfig: LiveData<List<AdvertiseDataObject>?>
        get() = _groupConfig

    /**
     * Returns the response or error bean straight to the caller. No LiveData is updated.
     */
    suspend fun getGroupRecommendCourse(skuId: Int) = withContext(Dispatchers.IO) {

        try {
            ServiceFactory.create(MineInterface::class.java).groupRecommendCourse(skuId)
        } catch (e: Exception) {
            RespDataJavaBeanError(myException = e)
        }
    }

    val liveRemindEntity: LiveData<LivingRemindBean?>
        get() = _liveRemindEntity

    /**
     * A null siteId leaves the "siteId" property out of the request, so only the user id is sent.
     */
    fun getLivingRemind(siteId: Int?) {
        viewModelScope.launch {
            val base = withContext(Dispatchers.IO) {
                try {
                    val jsonObject = JsonObject().apply {
                        addProperty("userId", UserManager.getInstance().getUserId())
                        if (siteId != null) {
                            addProperty("siteId", siteId)
                        }
                    }
                    ServiceFactory.create(MineInterface::class.java).livingRemind(jsonObject)
                } catch (e: Exception) {
                    RespDataInnerJavaBeanError("网络请求异常",
                        e)
                }
            }
            if (base.isSuccess) {
                // The reminder is cached in DataStore under "LivingRemindEntity" as well as
                // published.
                DataStore.getInstance().put("LivingRemindEntity", base.value)
                _liveRemindEntity.value = base.value
            }
        }
    }

    /**
     * Runs two separate checks that can each load quick replies. One is friendshipFlag 0 in the
     * hello info for imId. The other is a ContactBean stored under "need_add_friend" with
     * needAddFriend set. If both hold, syncQuickReply runs twice and the second result overwrites
     * the first. Within the one-day cache window, that second call reads the cache.
     */
    fun getQuickReply(imId: String) {
        viewModelScope.launch {
            val bean = DataStore.getInstance().get("need_add_friend") as ContactBean?
            val jsonObject = JsonObject().apply {
                addProperty("toImUserId", imId)
            }
            val beanHello = reqHelloInfo(jsonObject)
            if (beanHello.isSuccessDataNotNull) {
                // The non-null assertion is guarded by the isSuccessDataNotNull check above.
                val helloData = beanHello.value!!
                if (helloData.friendshipFlag == 0) {
                    _quickReplyData.value = syncQuickReply()
                }
            }

            if (bean != null && bean.needAddFriend) {
                _quickReplyData.value = syncQuickReply()
            }
        }
    }

    val quickReplyData: LiveData<List<String>?>
        get() = _quickReplyData


    /**
     * Turns the SDK's callback into a suspend call. It looks for the login user only in the member
     * list returned by this single request. An SDK error and a missing member both resume with
     * null.
     */
    suspend fun getSelfGroupInfo(groupId: String): GroupMemberInfo? {
        return suspendCancellableCoroutine {
            V2TIMManager.getGroupManager().getGroupMemberList(
                groupId,
                0,
                0L,
                object : V2TIMValueCallback<V2TIMGroupMemberInfoResult> {
                    override fun onError(code: Int, desc: String) {
                        it.resume(null, null)
                    }

                    override fun onSuccess(v2TIMGroupMemberInfoResult: V2TIMGroupMemberInfoResult) {
                        val info = v2TIMGroupMemberInfoResult.memberInfoList.find { member ->
                            member.userID == V2TIMManager.getInstance().loginUser
                        }
                        if (info == null) {
                            it.resume(null, null)
                        } else {
                            // The SDK member record is converted into the chat module's
                            // GroupMemberInfo before it is returned.
                            val groupMemberInfo =
                                GroupMemberInfo().covertTIMGroupMemberInfo(info)
                            it.resume(groupMemberInfo, null)
                        }
                    }
                }
            )
        }
    }

    val siteIdByGroupId: LiveData<Int?>
        get() = _siteIdByGroupId

    /**
     * Sends activityId twice: as "id" at the top level and inside the nested "param" object,
     * together with the sharing user and the fixed source "APP".
     */
    suspend fun reqShareInfo(activityId: Int) = withContext(Dispatchers.IO) {
        try {
            val param = JsonObject().apply {
                addProperty("activityId", activityId)
                addProperty("shareUserId", UserManager.getInstance().getUserId())
                addProperty("sourceCode", "APP")
            }
            val jsonObject = JsonObject().apply {
                addProperty("id", activityId)
                addProperty("appId", AppConfig.instance.getAppBrandKey())
                add("param", param)
            }
            ServiceFactory.create(MineInterface::class.java).getShareInfo(jsonObject)
        } catch (e: Exception) {
            RespDataJavaBeanError(myException = e)
        }
    }

    /**
     * Fetches the caller's own group member info first so the current name card can be sent with
     * the VIP flag. The server response, or the error bean, is discarded.
     */
    fun updateUserNameCard(imGroupId: String,
        isVip: Boolean
    ) {
        viewModelScope.launch {
            withContext(
                Dispatchers.IO
            ) {
                // This is a suspend call and completes before the request body is built. If it
                // returns null, "userNameCard" is left out.
                val info = getSelfGroupInfo(imGroupId)
                try {
                    val jsonObject = JsonObject().apply {
                        addProperty("imGroupId", imGroupId)
                        addProperty("isVip", isVip)
                        if (info != null && !info.nameCard.isNullOrEmpty()) {
                            // The "#[vip]#" marker is stripped before sending. For example,
                            // "abc#[vip]#" is sent as "abc".
                            addProperty("userNameCard", info.nameCard.replace("#[vip]#", ""))
                        }
                    }
                    ServiceFactory.create(MineInterface::class.java).updateUserNameCard(jsonObject)
                } catch (e: Exception) {
                    RespDataJsonObjError("网络请求异常",
                        e)
                }
            }
        }
    }

    /**
     * Publishes the group config only when the response succeeded and carried non-null data.
     */
    fun getGroupConfig(groupId: String) {
        viewModelScope.launch {
            val jsonObject = JsonObject().apply {
                addProperty("imGroupId", groupId)
            }
            val bean = reqGroupConfig(jsonObject)
            if (bean.isSuccessDataNotNull) {
                _groupConfig.value = bean.value
            }
        }
    }

    companion object {
        /**
         * The CacheStore key under which syncQuickReply keeps the wrapped list and its timestamp.
         */
        const val QUICK_REPLY_TAG = "im_quick_reply_tag"

        private suspend fun reqQuickReply(): RespDataJavaBean<List<String>> {
            return withContext(Dispatchers.IO) {
                try {
                    ServiceFactory.create(MineInterface::class.java).getQuickReply()
                } catch (e: Exception) {
                    RespDataJavaBeanError(myException = e)
                }
            }
        }

        /**
         * The cache age uses abs, so a stored time up to a day ahead of the clock also counts as
         * fresh. A list cached 23 hours ago is reused. At 25 hours, a new request is made.
         */
        suspend fun syncQuickReply(): List<String>? {
            return withContext(Dispatchers.IO) {
                val bean = CacheStore.getObject(
                    QUICK_REPLY_TAG,
                    QuickReplyWrapBean::class.java
                ) as QuickReplyWrapBean?

                // a cached list younger than one day is reused without a request
                if (bean != null && abs(bean.time - System.currentTimeMillis()) < 24 * 60 * 60 * 1000L) {
                    return@withContext bean.data
                }
                val resp = reqQuickReply()
                // Only a successful, non-empty list is cached. A failed or empty response leaves
                // the old entry untouched but is still returned below, so the caller may get null
                // or an empty list.
                if (resp.isSuccessDataNotEmpty) {
                    val data = resp.data!!
                    CacheStore.putObject(
                        QUICK_REPLY_TAG,
                        QuickReplyWrapBean(data)
                    )
                }
                resp.data
            }
        }
    }
}
