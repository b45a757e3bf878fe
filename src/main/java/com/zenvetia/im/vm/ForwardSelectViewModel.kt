/*
 * Builds the list of chats a topic post can be forwarded to and sends the post into those chats
 * through the Tencent IM SDK. getForwardInfoList fetches contacts and activity groups in parallel
 * on the IO dispatcher and merges them into a sectioned list published through items. The screen
 * marks rows as checked, and filterCheckedContacts then publishes the checked rows through
 * contacts. forwardPost sends a topic card, plus an optional text, to each target through
 * sendForwardMessage and then publishes forwardResult.
 */
package com.zenvetia.im.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network2.ZenvetiaService as ApiServiceFactory
import app.userinfo.UserManager
import com.google.gson.JsonObject
import com.zenvetia.calligraphy.base.AppRuntime
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBeanError
import com.zenvetia.calligraphy.ui.bbs.postdetail.ShareTopicWrapBean
import com.zenvetia.calligraphy.utils.ToastUtils
import com.zenvetia.im.ForwardSelectActivity
import com.zenvetia.im.entity.AddressBookEntity
import com.zenvetia.im.entity.SectionForwardInfo
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSendCallback
import com.tencent.qcloud.tuikit.tuichat.bean.message.custommsg.TopicMsgBean
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder
import app.common.JsonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ForwardSelectViewModel : ViewModel() {

    /**
     * A mixed list of SectionForwardInfo headers each followed by its AddressBookEntity rows, so
     * consumers must type-check every element.
     */
    private val items = MutableLiveData<List<Any>>()
    private val contacts = MutableLiveData<List<AddressBookEntity>>()
    /**
     * Pairs a success flag with the targets that were sent to; forwardPost only ever posts true.
     */
    private val forwardResult = MutableLiveData<Pair<Boolean, List<AddressBookEntity>>>()


    fun getItems(): LiveData<List<Any>> {
        return items
    }

    fun getContacts(): LiveData<List<AddressBookEntity>> {
        return contacts
    }

    fun getForwardResult(): LiveData<Pair<Boolean, List<AddressBookEntity>>> {
        return forwardResult
    }

    fun getForwardInfoList() {
        viewModelScope.launch {
            val friendListJob = async {
                val param = JsonObject()
                param.addProperty("userId", UserManager.getInstance().getUserId())
                reqFriendList(param)
            }

            val groupListJob = async {
                val param = JsonObject()
                param.addProperty("bizCode", "act")
                reqGroupList(param)
            }

            // Both requests are already running concurrently, so the await order only decides when
            // this coroutine resumes, not the row order, which is set below.
            val response2 = groupListJob.await()
            val response1 = friendListJob.await()

            val finalList = mutableListOf<Any>()

            val activityList: ArrayList<AddressBookEntity> = arrayListOf()
            val headTeacherList: ArrayList<AddressBookEntity> = arrayListOf()
            // The check guards the value!! below; when a source fails it adds nothing, and the
            // other source still renders.
            if (response1.isSuccessDataNotEmpty()) {
                // 添加用户数据
                val userList = response1.value!!
                activityList.addAll(userList.filter { it.groupType == 0 })
                // Only groupType 1 rows are deduplicated by imUserId, and rows of any other
                // groupType than 0 or 1 are dropped; e.g. users A(0), B(1), B(1), C(2) give
                // activity [A] and head teachers [B].
                headTeacherList.addAll(userList.filter { it.groupType == 1 }.distinctBy { it.imUserId })
            }

            if (response2.isSuccessDataNotEmpty()) {
                // 添加群组数据
                val groupList = response2.value!!
                groupList.forEach {
                    // 将群组的 groupType 置为 0， 归入用户类型一起渲染
                    it.groupType = 0
                    // After merging, activityGroup is the only flag that still separates these
                    // group rows from groupType 0 user rows.
                    it.activityGroup = true
                }
                // Groups are appended after the groupType 0 users, so they end the first section.
                activityList.addAll(groupList)
            }

            // A header is added only for a non-empty section, and clearing showDivider mutates the
            // last entity object of that section.
            if (activityList.isNotEmpty()) {
                finalList.add(SectionForwardInfo("我加入的群"))
                finalList.addAll(activityList)
                activityList.last().showDivider = false
            }
            if (headTeacherList.isNotEmpty()) {
                finalList.add(SectionForwardInfo("我的班主任"))
                finalList.addAll(headTeacherList)
                headTeacherList.last().showDivider = false
            }

            // If both requests fail, an empty list is still posted, so observers receive an empty
            // state.
            items.value = finalList
        }
    }

    fun filterCheckedContacts() {
        // Before items has loaded this yields an empty list; headers are removed by
        // filterIsInstance below.
        val contactList = items.value ?: listOf<Any>().filterIsInstance<AddressBookEntity>()
        contacts.value = contactList.filterIsInstance<AddressBookEntity>().filter { it.checked }
    }

    /**
     * 获取好友列表
     */
    private suspend fun reqFriendList(param: JsonObject): RespDataJavaBean<List<AddressBookEntity>> = withContext(Dispatchers.IO) {
        // Any exception from creating the service or making the call becomes an error bean with a
        // fixed message, so the await in getForwardInfoList does not throw.
        try {
            val api = ApiServiceFactory.instance.create(AddressBookApi::class.java)
            api.listContacts(param)
        } catch (e: Exception) {
            e.printStackTrace()
            RespDataJavaBeanError<List<AddressBookEntity>>("网络请求异常", e)
        }
    }

    /**
     * 获取群聊列表
     */
    private suspend fun reqGroupList(param: JsonObject): RespDataJavaBean<List<AddressBookEntity>> = withContext(Dispatchers.IO) {
        try {
            val api = ApiServiceFactory.instance.create(AddressBookApi::class.java)
            api.listImGroupUsers(param)
        } catch (e: Exception) {
            e.printStackTrace()
            RespDataJavaBeanError<List<AddressBookEntity>>("网络请求异常", e)
        }
    }

    /**
     * share is dereferenced with !! once per target, so it must be non-null whenever forwardList
     * is non-empty; an empty list sends nothing but still posts the result.
     */
    fun forwardPost(postContent: String?, share: ShareTopicWrapBean?, forwardList: List<AddressBookEntity>) {
        viewModelScope.launch {
            forwardList.forEach {
                // 转发给好友只给ImInfo，转发给群就只给groupId
                val topicAbstract = (share?.postContent)?.take(50) ?: ""

                val customInfoBean = TopicMsgBean(
                    share!!.senderAvatar,
                    share.authorType,
                    share.authorTypeLabel,
                    share.postId,
                    share.coverPageUrl,
                    share.videoRatio,
                    topicAbstract,
                    share.contentType,
                    share.senderUserId,
                    share.senderUserName
                )
                customInfoBean.type = "topicShareInfo"
                // data is filled from JsonUtils.toJsonData of the bean before the whole bean is
                // serialized with toJson.
                customInfoBean.data = JsonUtils.toJsonData(customInfoBean)
                val customInfoText = JsonUtils.toJson(customInfoBean)
                // The abstract serves as both the description and the UTF-8 extension bytes of the
                // custom message.
                val cardMsg = ChatMessageBuilder.buildCustomMessage(customInfoText, topicAbstract, topicAbstract.toByteArray())
                val v2TIMMessage = cardMsg.v2TIMMessage
                sendForwardMessage(it, v2TIMMessage, 1)

                // The text comes from the postContent argument, not share.postContent; the delays
                // make targets and their messages go out strictly in sequence.
                if (!postContent.isNullOrEmpty()) {
                    delay(200)
                    // 发送文本消息
                    val textMsg = ChatMessageBuilder.buildTextMessage(postContent).v2TIMMessage
                    sendForwardMessage(it, textMsg, 2)
                }
            }
            // Sends are not awaited, so success is reported without waiting for any callback; only
            // a single target gets the extra 500 ms pause.
            if (forwardList.size == 1) {
                delay(500)
            }
            forwardResult.value = Pair(true, forwardList)
        }
    }

    /**
     * Rows with groupType 0 are sent as group messages to imGroupId, and all others as one-to-one
     * messages to imUserId; false and null go to the online-only flag and the offline push info.
     */
    private fun sendForwardMessage(curInfo: AddressBookEntity, message: V2TIMMessage, priority: Int) {
        V2TIMManager.getMessageManager().sendMessage(
            message,
            if (curInfo.groupType != 0) curInfo.imUserId else null,
            if (curInfo.groupType == 0) curInfo.imGroupId else null,
            priority,
            false,
            null,
            object : V2TIMSendCallback<V2TIMMessage> {
                override fun onProgress(progress: Int) {

                }

                override fun onSuccess(message: V2TIMMessage) {
                    if (AppRuntime.Companion.getInstance().isDebug()) {
                        ForwardSelectActivity.TAG
                        "sendMessage onSuccess V2TIMMessage:$message"
                    }
                }

                // A failure shows only a toast and does not change forwardResult.
                override fun onError(code: Int, desc: String) {
                    ForwardSelectActivity.TAG
                    "sendMessage onError code:$code desc:$desc"
                    ToastUtils.showToast("出现异常，请稍后再试")
                }

            }
        )
    }

}
