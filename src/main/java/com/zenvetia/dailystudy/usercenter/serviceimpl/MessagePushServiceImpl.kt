/*
 * Turns the JSON payload of a tapped push notification into navigation, and is registered with the
 * router as a MessagePushService. init must run first, because every branch of
 * handleNotificationClick uses the stored context to start screens. The "msgSubType" field picks
 * the branch: most branches start an activity with FLAG_ACTIVITY_NEW_TASK, some record a
 * statistics action first, and course types hand off to JumpLiveRoom. Unknown subtypes do nothing,
 * and handlePushData is empty.
 */
package com.zenvetia.dailystudy.usercenter.serviceimpl

import android.content.Context
import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenvetia.calligraphy.ui.bbs.advertise.AdvertiseDataObject
import com.zenvetia.calligraphy.ui.bbs.advertise.AdvertiseViewModel
import com.zenvetia.calligraphy.ui.bbs.mine.AttentionType
import com.zenvetia.calligraphy.ui.bbs.mine.MyAttentionActivity
import com.zenvetia.calligraphy.ui.bbs.mycomment.MyCommentActivity
import com.zenvetia.calligraphy.ui.bbs.mypraise.MyPraiseActivity
import com.zenvetia.calligraphy.ui.bbs.painting.NewPaintingDetailActivity
import com.zenvetia.calligraphy.ui.bbs.postdetail.PostDetailActivity
import com.zenvetia.calligraphy.ui.bbs.topic.TopicDetailActivity
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.dailystudy.usercenter.entity.CourseTipEntry
import com.zenvetia.dailystudy.usercenter.utils.JumpLiveRoom
import com.zenvetia.router.messageservice.mipushservice.MessagePushService
import app.common.JsonUtils
import app.common.TimeUtils2
import app.userinfo.CacheStore as LocalSettings
import org.json.JSONObject

@Route(path = "/message/MessagePushServiceImpl")
class MessagePushServiceImpl : MessagePushService {
    /**
     * Null until init is called; branches that check it skip navigation while it is null.
     */
    private var context: Context? = null
    override fun init(context: Context?) {
        this.context = context
    }

    override fun handleNotificationClick(data: String?, jsonStr: String) {
        // An invalid payload or a missing "msgSubType" throws from JSONObject or getString, and
        // the exception reaches the caller.
        val obj = JSONObject(jsonStr)
        when (obj.getString("msgSubType")) {
            "COMMENT_AND_MARKWORK" -> {
                val intent1 = Intent(context, MyCommentActivity::class.java)
                // NEW_TASK is required because the stored context need not be an Activity, for
                // example an application context.
                intent1.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context?.startActivity(intent1)
            }
            "COMMENT" -> {
                StatisticsHelper.recordAction("push_pinglun_click", "PUSH")
                val intent1 = Intent(context, MyCommentActivity::class.java)
                intent1.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context?.startActivity(intent1)
            }
            "SYSTEM_MESSAGE" -> {
                if (context == null) {
                    return
                }
                // The whole payload, not a nested field, is mapped onto AdvertiseDataObject; a
                // null result ends handling silently.
                val advertiseDataObject = JsonUtils.fromJson(jsonStr, AdvertiseDataObject::class.java)
                        ?: return
                AdvertiseViewModel.showAdvertise(context!!, advertiseDataObject)
            }
            // Course messages carry the course entry as JSON in "linkUrl"
            "FREE", "PAID" -> try {
                val obj1 = JSONObject(jsonStr)
                // "linkUrl" holds a JSON string of its own; optString yields an empty string when
                // the key is missing.
                val data = JsonUtils.fromJson(
                        obj1.optString("linkUrl"),
                        CourseTipEntry.ListBean::class.java
                )
                JumpLiveRoom.jumpToLiveRoom(data)
            } catch (e: Exception) {
                // Any parse or jump failure is printed to standard output and not rethrown, so the
                // notification tap simply does nothing.
                println("MessagePushServiceImpl========" + e.message)
            }
            "TOPIC" -> if (context != null) {
                val intent = TopicDetailActivity.newIntent(
                        context!!, obj.optInt("topicId")
                )
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context?.startActivity(intent)
            }
            "TASK_NEWS" -> if (context != null && obj.optInt("taskId") > 0) {
                val intent = PostDetailActivity.buildIntent(
                        context!!, obj.optInt("taskId")
                )
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context?.startActivity(intent)
            }
            "FANS_AND_CONCERN" -> {
                StatisticsHelper.recordAction("push_fensi_click", "PUSH")
                if (context != null) {
                    val intent =
                            MyAttentionActivity.newIntent(context!!, AttentionType.FANS)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    context?.startActivity(intent)
                }
            }
            "THUMBSUP" -> {
                // The statistics action is recorded before any screen opens, so it counts taps
                // even when context is null.
                StatisticsHelper.recordAction("push_zan_click", "PUSH")
                val intent1 = Intent(context, MyPraiseActivity::class.java)
                intent1.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context?.startActivity(intent1)
            }
            "DAILYRECALL" -> {
                if (context == null) {
                    return
                }
                // The boolean argument is true only when recommendTime counts as recent under
                // TimeUtils2.isRecent and the cached "recallMsgOpusid" equals opusId. For example,
                // with opusId 42, a cached 42 and a recent time it is true, while the default
                // cache value of -1 makes it false.
                context?.startActivity(
                        NewPaintingDetailActivity.newIntent(
                                context!!, obj.optInt("opusId"), TimeUtils2.isRecent(
                                System.currentTimeMillis(), obj.optLong("recommendTime")
                        ) && LocalSettings.getInt(
                                "recallMsgOpusid", -1
                        ) == obj.optInt("opusId")
                        )
                )
            }
        }
    }

    /**
     * Receives raw push data but performs no action.
     */
    override fun handlePushData(map: Map<String, String>?) {

    }
}
