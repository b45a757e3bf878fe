/*
 * Builds the request body that publishes a community post, serialized to JSON through a
 * Moshi-generated adapter. Every companion factory starts from createBase, which stamps the
 * current user's id, nickname and avatar plus the app channel fields. Each factory then copies the
 * fields for one kind of post from its own source bean and fixes courseType, and contentType where
 * it applies. Any field a factory does not touch keeps its declared default, either null or an
 * empty string.
 */
package com.zenvetia.calligraphy.ui.bbs.send.bean

import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.base.IKeepEntity
import app.userinfo.UserManager

/**
 * The generated adapter uses the Kotlin property names as JSON keys by default, so renaming a
 * property such as is_original changes the key that is sent.
 */
@JsonClass(generateAdapter = true)
class SendPostReq : IKeepEntity {
    var userId: Int = 0
    var nickName: String? = null
    var avatarUrl: String? = null
    var title: String? = null
    var content: String? = null
    var coverPageUrl: String? = null
    var videoRatio: Int? = null
    var videoUrl: String? = null
    var picUrls: String? = null
    var is_original: Int? = null
    var contentType: Int? = null
    var isProtected: Int = 0  //笔记是否加密 默认不加密
    var noteType: Int? = null   //笔记类型 1公摄 2录播
    var sceneId: Int? = null  //录播场景
    var topicId: Int? = null  //话题ID
    var topicName: String? = null

    var courseType: String = "" //动态所属业务类型, QAA 每日练习， NEWS 每日资讯， NOTE 课程笔记， TOPIC 话题， CHECK_IN 打卡, FRIENDS 动态
    /**
     * Evaluated at construction time, so every instance picks up whatever AppConfig holds when
     * SendPostReq() runs.
     */
    var channelCode: String = AppConfig.instance.appDailyStudyKey //app渠道code
    var channelAppId: String = AppConfig.instance.appSource //app来源
    var skuType: String = "" //所属sku类型 1: 临帖 2：创作
    var mouldName: String = "" //所属模块名称（根据skuType区分，skuType=1为sku模块名称，skuType=2为创作类型名称）
    var courseName: String? = null // 课程名称
    var liveId: Int? = null  //直播ID
    var classId: Int? = null  //章节ID
    var liveTime: Long? = null  //直播时间（时间戳）
    var taskId: Int? = null  //作业Id/study_info_id
    var roundId: String = ""  //录播回合Id（素材id）
    var courseId: Int? = null  //课程id
    var classType: Int? = null  //课程类型 2 就是直播课程 其余均为录播课程
    var taskType: Int? = null  //作业类型(0: 无作业 1: 问答 2: 讨论)
    var courseTime: String = ""  //课程时间 
    var teacherName: String? = null  //老师姓名
    var picFrameId: Int? = null  //相框ID
    var extendField:String?=null
    var extendFieldType:Int?=null
    var activityId: Int? = null  //活动id
    var activityType: Int? = null  //活动类型 0:帖子，1：活动学习计划
    var checkDate: Long? = null  //打卡时间
    var roundDetailId: Int? = null  //片段id

    companion object {
        /**
         * Reads the user fields through get() at call time, so the request reflects the session
         * that is active at that moment. The channel fields are written again with the same
         * AppConfig values their initializers already used.
         */
        fun createBase(): SendPostReq {
            val req = SendPostReq()
            req.userId = UserManager.userId().get()
            req.nickName = UserManager.nickName().get()
            req.avatarUrl = UserManager.avatarUrl().get()
            req.channelCode = AppConfig.instance.appDailyStudyKey
            req.channelAppId = AppConfig.instance.appSource
            return req
        }

        /**
         * Unlike the other factories, this one sets no contentType or content. courseType comes
         * straight from the caller's bean, not from a fixed constant.
         */
        fun createFromSkip(paramsBean: SendPostSkipBean): SendPostReq {
            val req = createBase()
            req.courseId = paramsBean.courseId
            req.roundId = paramsBean.roundId
            req.courseTime = paramsBean.courseTime
            req.courseType = paramsBean.courseType
            req.teacherName = paramsBean.teacherName
            req.mouldName = paramsBean.mouldName
            req.skuType = paramsBean.skuType
            req.classId = paramsBean.courseId
            req.roundDetailId=paramsBean.roundDetailId
            return req
        }

        /**
         * 来自每日练习
         */
        fun createFromAsk(sendAskBean: SendAskBean): SendPostReq {
            val req = createBase()
            req.mouldName = sendAskBean.mouldName
            req.skuType = sendAskBean.skuType
            req.content = sendAskBean.content
            req.contentType = 1
            req.courseType = "QAA"
            req.taskType = sendAskBean.taskTypeId
            req.courseName = sendAskBean.courseName
            req.liveId = sendAskBean.liveId
            req.classId = sendAskBean.classId
            req.courseId = sendAskBean.courseId
            req.classType = sendAskBean.classType
            return req
        }


        /**
         * Fixes contentType to 1 and courseType to "NOTE". It also carries the live-lesson fields
         * liveId and liveTime and the protection flag.
         */
        fun createFromNotes(sendNotesBean: SendNotesBean): SendPostReq {
            val req = createBase()
            req.mouldName = sendNotesBean.mouldName
            req.skuType = sendNotesBean.skuType
            req.content = sendNotesBean.content
            req.contentType = 1
            req.courseType = "NOTE"
            req.isProtected = sendNotesBean.isProtected
            req.courseName = sendNotesBean.courseName
            req.noteType = sendNotesBean.noteType
            req.liveId = sendNotesBean.liveId
            req.liveTime = sendNotesBean.liveTime
            req.classId = sendNotesBean.classId
            req.courseId = sendNotesBean.courseId
            req.classType = sendNotesBean.classType
            return req
        }

        /**
         * The topic is read from the first entry of skuBean.list only. If skuBean is null or the
         * list is empty, getOrNull(0) yields null, so topicId and topicName stay null and skuType
         * falls back to "".
         */
        fun createTopic(sendInfoCache: SendCacheBean): SendPostReq {
            val req = createBase()
            req.skuType = sendInfoCache.skuBean?.skuType ?: ""
            req.content = sendInfoCache.content
            req.contentType = 1
            req.courseType = "TOPIC"
            req.topicId = sendInfoCache.skuBean?.list?.getOrNull(0)?.taskTypeId
            req.topicName = sendInfoCache.skuBean?.list?.getOrNull(0)?.taskTypeName
            req.extendFieldType=sendInfoCache.extendFieldType
            req.extendField=sendInfoCache.extendField
            return req
        }


        /**
         * Shares its field mapping with createCheckIn except for courseType and the check-in-only
         * fields.
         */
        fun createFriends(paramsBean: SendStationPost): SendPostReq {
            val req = createBase()
            req.content = paramsBean.content
            req.taskType = paramsBean.skuCategoryBean?.taskTypeId
            // contentType depends only on whether videoBean is present: a video gives 2, and no
            // video gives 1, even when the post has pictures.
            req.contentType = if (paramsBean.videoBean != null) 2 else 1//视频2  或者其他1
            req.taskId = paramsBean.taskId //获取到的作业id，是study_info_id
            req.courseType = "FRIENDS"
            req.courseId = paramsBean.courseId
            // A null roundId becomes "" because the field is non-null.
            req.roundId = paramsBean.roundId?.toInt()?.toString() ?: ""
            return req
        }
        /**
         * Same base mapping as createFriends, plus the activity and check-in date fields.
         */
        fun createCheckIn(paramsBean: SendStationPost): SendPostReq {
            val req = createBase()
            req.content = paramsBean.content
            req.taskType = paramsBean.skuCategoryBean?.taskTypeId
            req.contentType = if (paramsBean.videoBean != null) 2 else 1 //视频2  或者其他1
            req.taskId = paramsBean.taskId //获取到的作业id，是study_info_id
            req.courseType = "CHECK_IN"
            req.courseId = paramsBean.courseId
            req.roundId = paramsBean.roundId?.toInt()?.toString() ?: ""
            // activityId is taken from the cache's extendFieldType, and the next line takes
            // topicName from its extendField. A null sendInfoCache leaves both null.
            req.activityId = paramsBean.sendInfoCache?.let { it.extendFieldType }
            req.topicName = paramsBean.sendInfoCache?.let { it.extendField }
            req.activityType = paramsBean.activityType
            req.checkDate = paramsBean.checkDate
            return req
        }
        /**
         * is_original is 1 when isOriginCraete is true and 0 otherwise, and taskType comes from
         * the first sku list entry.
         */
        fun createNews(sendInfoCache: SendCacheBean): SendPostReq {
            val req = createBase()
            req.skuType = sendInfoCache.skuBean?.skuType ?: ""
            req.title = sendInfoCache.title
            req.content = sendInfoCache.content
            req.is_original = if (sendInfoCache.isOriginCraete) 1 else 0
            req.contentType = 1
            req.courseType = "NEWS"
            req.taskType = sendInfoCache.skuBean?.list?.getOrNull(0)?.taskTypeId
            return req
        }

        /**
         * Here the same isOriginCraete flag drives isProtected instead. For example, true gives
         * isProtected = 1.
         */
        fun createNote(sendInfoCache: SendCacheBean): SendPostReq {
            val req = createBase()
            req.skuType = sendInfoCache.skuBean?.skuType ?: ""
            req.isProtected = if (sendInfoCache.isOriginCraete) 1 else 0
            req.content = sendInfoCache.content
            req.contentType = 1
            req.courseType = "NOTE"
            return req
        }

        /**
         * Builds a "QAA" post from cached input. It differs from createFromAsk in taking skuType
         * and taskType from skuBean and leaving the course fields unset.
         */
        fun createFromCache(sendInfoCache: SendCacheBean): SendPostReq {
            val req = createBase()
            req.skuType = sendInfoCache.skuBean?.skuType ?: ""
            req.content = sendInfoCache.content
            req.contentType = 1
            req.courseType = "QAA"
            req.taskType = sendInfoCache.skuBean?.list?.getOrNull(0)?.taskTypeId
            return req
        }
    }
}
