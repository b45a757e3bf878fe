/*
 * Backs a short-video course player: it holds the segment list, the segment now playing, chapters,
 * study progress, the user's gold and class time, the gift list, and chat and gift messages.
 * Network calls come in two styles, either coroutines on viewModelScope that do Retrofit work on
 * Dispatchers.IO, or RequestFactory calls with JsonCallback; both end by writing results into
 * LiveData that the view observes. Playback position is mapped to a segment by summing segment
 * durations in list order, so every time helper depends on shortVideoList being loaded first
 * through queryFragData. Incoming live or replayed messages are either turned into BarrageMessage
 * objects for chat or, for gift types, sent to GiftManager, with gift artwork looked up in the
 * loaded gift list.
 */
package com.zenvetia.course.ui.video.fragvideo

import android.app.Application
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.zenvetia.core.net.ApiHost
import com.zenvetia.core.net.request.RequestFactory
import com.zenvetia.core.net.request.callback.JsonCallback
import com.zenvetia.calligraphy.net.retrofit.bean.RespJavaBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespJavaBeanError
import com.zenvetia.calligraphy.net.retrofit.bean.RespJsonObj
import com.zenvetia.core.netretrofit.client.AccountRetrofitClient
import com.zenvetia.core.netretrofit.client.CourseRetrofitClient
import com.zenvetia.core.netretrofit.client.GiftRetrofitClient
import com.zenvetia.core.utils.AccountUtils
import com.zenvetia.core.utils.TrackUtils
import com.zenvetia.core.utils.JsonUtils
import com.zenvetia.core.utils.DisplayUtils
import com.zenvetia.calligraphy.utils.ToastUtils
import com.zenvetia.course.exam.ExamOptionEntity
import com.zenvetia.course.exam.ExamQuestionEntity
import com.zenvetia.course.ui.video.EmojiHelper
import com.zenvetia.course.ui.video.fragvideo.api.RetrofitServices
import com.zenvetia.course.ui.video.fragvideo.barrage.BarrageMessage
import com.zenvetia.course.ui.video.fragvideo.entity.FragShortVideoEntity
import com.zenvetia.course.ui.video.fragvideo.entity.GiftMessageEntity
import com.zenvetia.course.ui.video.fragvideo.gift.GiftManager
import com.melsanor.melsanor_live_sdk.websocket.packet.im.ImLiveReceiveMsgNotify
import com.melsanor.melsanor_live_sdk.websocket.packet.im.ImLiveSendMsgRes
import com.melsanor.melsanor_live_sdk.websocket.packet.im.PullVideoMsgRecord
import com.zalrerex.sdk.module.ChapterEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Call
import org.json.JSONArray
import org.json.JSONObject

/**
 * Mutable LiveData fields are kept private or public in pairs with read-only getters below; other
 * classes should observe the LiveData views rather than write to the fields.
 */
class FragmentVideoViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * 视频播放页面的片段列表
     */
    val shortVideoList = MutableLiveData<List<FragShortVideoEntity>>()
    /**
     * True only when the list is non-null and has at least one segment, so an empty list from a
     * failed query reads the same as no data.
     */
    private val hasShortVideos: LiveData<Boolean> = shortVideoList.map {
        !it.isNullOrEmpty()
    }


    /**
     * 当前的短视频
     */
    val currentShortVideo = MutableLiveData<FragShortVideoEntity>()

    /**
     * Filled only by queryStudyRecord; if the response lacks the field, org.json's optDouble
     * yields NaN, not 0.
     */
    private val studyProgress = MutableLiveData<Double>()
    /**
     * Ids of segments already played, added through addVideoId; the list is created on first use
     * and may hold duplicates.
     */
    private val videoIds = MutableLiveData<MutableList<Int>>()

    /**
     * Written by loadChapters and read by updateCurrentChapter, which does nothing until this list
     * is non-empty.
     */
    private val chapters = MutableLiveData<List<ChapterEntity>>()

    /**
     * 当前播放的章节
     */
    private val currentChapter = MutableLiveData<ChapterEntity>()

    //是否为回放
    val isReplay = MutableLiveData(true)
    /**
     * Exposed through sendingGift; nothing in this class changes it.
     */
    val isSendingGift = MutableLiveData(false)
    /**
     * An ObservableBoolean rather than LiveData, so data-binding layouts can read and toggle it
     * directly.
     */
    val showControls = ObservableBoolean(false)

    /**
     * Starts true and is exposed through firstLoad; this class never sets it.
     */
    val isFirstLoad = MutableLiveData(true)

    //金币数量
    val userGoldAmount = MutableLiveData<Double>()
    //课时数量
    val userClassTime = MutableLiveData<Double>()

    //礼物列表
    val giftList = MutableLiveData<List<GiftMessageEntity>>()

    //礼物是否发送成功
    val isGiftSent = MutableLiveData<Boolean>()

    /**
     * Has no start value, so observers of videoVisible get nothing until the view writes it.
     */
    val isVideoVisible = MutableLiveData<Boolean>()


    //// GETTER ////


    val videoVisible: LiveData<Boolean>
        get() = isVideoVisible

    val sendingGift: LiveData<Boolean>
        get() = isSendingGift

    val firstLoad: LiveData<Boolean>
        get() = isFirstLoad

    val isReplayData: LiveData<Boolean>
        get() = isReplay

    val giftSent: LiveData<Boolean>
        get() = isGiftSent

    val giftListData: LiveData<List<GiftMessageEntity>>
        get() = giftList


    /**
     * Fetches the user's gold and class time on IO, then posts both; any failure, exception or
     * missing field resolves to 0.0, so observers always receive a number.
     */
    fun queryGoldAmount(userId: String) {
        viewModelScope.launch {
            val rs = withContext(Dispatchers.IO) {
                val params = JSONObject()
                params.put("userId", userId)
                try {
                    // Exceptions are caught and turned into a response with code 0 and an error
                    // text, so the branch below handles them with the ordinary not-success path.
                    AccountRetrofitClient.create(RetrofitServices::class.java).getGoldAmount(params)
                } catch (e: Exception) {
                    RespJsonObj(0, "网络请求异常", null)
                }
            }

            if (rs.isSuccess) {
                // Each field is read separately; a missing goldNumber yields 0.0 even if classTime
                // is present.
                val gold = rs.value?.asJsonObject?.get("goldNumber")?.asDouble ?: 0.0
                val time = rs.value?.asJsonObject?.get("classTime")?.asDouble ?: 0.0
                userGoldAmount.postValue(gold.toDouble())
                userClassTime.postValue(time.toDouble())
            } else {
                userGoldAmount.postValue(0.0)
                userClassTime.postValue(0.0)
            }
        }
    }


    /**
     * 提交视频习题
     */
    fun submitVideoExercise(courseId: Int, studentId: Int, knowledgeNodeId: Int, answerTime: Int, optionEntity: ExamOptionEntity, entity: ExamQuestionEntity) {

        // Builds one answer record for a single question and submits it; the result is only read
        // into a message string and not published anywhere.
        viewModelScope.launch {
            val rs = withContext(Dispatchers.IO) {
                val params = JSONObject()
                params.put("unitId", courseId)
                params.put("studentId", studentId)
                params.put("lastLevelNodeId", knowledgeNodeId)

                // Uses the segment playing at call time, or 0 when none is set.
                params.put("videoId", currentShortVideo.value?.videoId ?: 0)
                params.put("status", "COMPLETE")

                val answerList = JSONArray()

                val answer = JSONObject()
                answer.put("questionId", entity.questionId)
                answer.put("sequence", entity.sequence)
                answer.put("questionType", entity.questionType)
                answer.put("answer", optionEntity.optionTitle)
                answer.put("answerTime", answerTime)

                // The server encoding here is 1 for a right answer and 2 for a wrong one, taken
                // from the option's correct flag.
                answer.put("correct", if (optionEntity.correct == 1) 1 else 2)
                answer.put("questionScore", entity.score)

                // Full question score for a right answer, else zero; for a 5-point question
                // answered wrongly this sends 5 as questionScore and 0 as stuScore.
                val stuScore = if (optionEntity.correct == 1) entity.score else 0.0f
                answer.put("stuScore", stuScore)

                answerList.put(answer)
                params.put("answerList", answerList)

                try {
                    CourseRetrofitClient.create(RetrofitServices::class.java)
                            .submitExercise(params)
                } catch (e: Exception) {
                    // A failed request becomes null, which the message line below reads through
                    // safe calls.
                    null
                }
            }
            val message = "submitVideoExercise rs:${rs?.rs} \trsdesp:${rs?.rsdesp} \tresultMessage:${rs?.value}"
        }
    }


    /**
     * 已经播放的视频
     */
    fun addCurrentVideoId() {
        // Records the current segment as played only when both the segment and its videoId are
        // set.
        if (currentShortVideo.value != null) {
            val videoId = currentShortVideo.value!!.videoId
            if (videoId != null) {
                addVideoId(videoId)
            }
        }
    }

    /**
     * Uses setValue, so it must run on the main thread.
     */
    fun addVideoId(videoId: Int) {
        if (videoIds.value == null) {
            videoIds.value = ArrayList<Int>()
        }
        videoIds.value!!.add(videoId)
    }

    /**
     * 从片段列表中获取当前时间的片段信息
     */
    fun findVideoAtTime(time: Int): FragShortVideoEntity? {
        // A missing or empty list yields null so callers can skip seeking.
        if (shortVideoList.value == null || shortVideoList.value!!.isEmpty()) {
            return null
        }
        val shorts = shortVideoList.value!!

        // Durations must share the unit of time. The loop adds durations in order and stops at the
        // first segment whose running end passes time. With durations 10, 20, 30 and time 25, the
        // sum reaches 10 then 30 and returns the second segment; a time past the total lands on
        // the last segment, as the loop never moves beyond size minus 1.
        if (time == 0) return shorts[0]


        var index = 0
        var count = 0
        while (index < shorts.size - 1) {
            count += shorts[index].duration.toInt()
            if (count > time) {
                break
            }
            index++
        }

        if (index >= shorts.size) {
            return null
        }

        return shorts[index]
    }

    /**
     * Sums the duration of the given segment and every segment after it, because drop removes the
     * ones before it. With durations 10, 20, 30, passing the first segment gives 60 and passing
     * the second gives 50. A segment not in the list gives 0.
     */
    fun getDurationBefore(shortVideo: FragShortVideoEntity): Long {
        val index = shortVideoList.value?.indexOf(shortVideo) ?: 0
        if (index == -1) {
            return 0
        }
        if (shortVideoList.value == null) return 0
        return shortVideoList.value!!.drop(index).map {
            it.duration
        }.sum()
    }

    /**
     * Sums durations of segments before the given one, giving its offset from the start; with
     * durations 10, 20, 30, the third segment starts at 30. Unknown segments or a missing list
     * give 0.
     */
    fun getVideoStartTime(shortVideo: FragShortVideoEntity): Long {
        val index = shortVideoList.value?.indexOf(shortVideo) ?: 0
        if (index == -1) {
            return 0
        }
        if (shortVideoList.value == null) return 0
        return shortVideoList.value!!.take(index).map {
            it.duration
        }.sum()
    }


    /**
     * False until any id has been recorded.
     */
    fun hasVideoId(videoId: Int): Boolean {
        if (videoIds.value != null) {
            return videoIds.value!!.contains(videoId)
        }
        return false
    }

    fun getChapters(): LiveData<List<ChapterEntity>> {
        return chapters
    }

    fun getCurrentChapter(): LiveData<ChapterEntity> {
        return currentChapter
    }


    /**
     * 获取当前播放片段的下标
     *
     * @return
     */
    fun getCurrentPlayVideoIndex(): Int {
        // Falls back to 0 when no list is loaded or the current segment is not in it, so callers
        // cannot tell "first segment" from "not found".
        var index = 0
        if (shortVideoList.value != null && shortVideoList.value!!.indexOf(currentShortVideo.value) != -1) {
            index = shortVideoList.value!!.indexOf(currentShortVideo.value)
        }
        val indexMessage = "getCurrentPlayVideoIndex = $index"
        val nameMessage = "getCurrentPlayVideoIndex name = ${currentShortVideo.value?.knowledgeNodeList?.firstOrNull()?.knowledgeNodeName}"
        val nodeIdMessage = "getCurrentPlayVideoIndex name = ${currentShortVideo.value?.knowledgeNodeList?.firstOrNull()?.knowledgeNodeId}"
        val videoIdMessage = "getCurrentPlayVideoIndex name = ${currentShortVideo.value?.videoId}"
        return index
    }

    /**
     * 当前的短视频 (the property's own getter holds the JVM name getCurrentShortVideo)
     */
    @JvmName("currentShortVideoLive")
    fun getCurrentShortVideo(): MutableLiveData<FragShortVideoEntity> {
        // Returns the mutable holder itself, so callers can set the current segment through it.
        return currentShortVideo
    }

    /**
     * 查询短视频片段列表
     */
    fun queryFragData(courseId: Int, studentId: Int, paperCode: String) {
        // Runs on the main dispatcher, so setValue is used. Failures and empty results both
        // publish an empty list, which makes hasShortVideos false.
        viewModelScope.launch {
            val rs = queryFragDataNet(courseId, studentId, paperCode)
            if (rs.isSuccess && !rs.value.isNullOrEmpty()) {
                shortVideoList.value = rs.value
            } else {
                shortVideoList.value = ArrayList()
            }
        }
    }

    /**
     * Does the network work on IO; any exception becomes an error bean with a message, so the
     * caller always gets a bean to test with isSuccess.
     */
    private suspend fun queryFragDataNet(courseId: Int, studentId: Int, paperCode: String): RespJavaBean<List<FragShortVideoEntity>> {
        return withContext(Dispatchers.IO) {
            val entity = JsonObject()
            entity.addProperty("studentId", studentId)
            entity.addProperty("paperCode", paperCode)
            entity.addProperty("unitId", courseId)
            try {
                CourseRetrofitClient.create(RetrofitServices::class.java).getVideoQuestions(entity)
            } catch (e: Exception) {
                RespJavaBeanError<List<FragShortVideoEntity>>("网络请求异常")
            }

        }
    }



    /**
     * 获取金币数量
     */
    fun getGoldAmount(): LiveData<Double> {
        return userGoldAmount
    }


    //获取课时数量
    fun getClassTime(): LiveData<Double> {
        return userClassTime
    }


    /**
     * 获取课程探究进度
     *
     * @return
     */
    fun getStudyProgress(): LiveData<Double> {
        return studyProgress
    }

    fun getFragmentList(): LiveData<List<FragShortVideoEntity>> {
        return shortVideoList
    }

    fun getHasShortVideos(): LiveData<Boolean> {
        return hasShortVideos
    }

    /**
     * The showControls property already compiles to a JVM getter named getShowControls, so this
     * function needs its own JVM name to avoid a clash.
     */
    @JvmName("showControlsField")
    fun getShowControls(): ObservableBoolean {
        return showControls
    }

    /// 业务逻辑
    private class ChapterListTypeToken : TypeToken<List<ChapterEntity>>()


    /**
     * 追加一个默认片段
     */
    fun appendShortVideo(total: Int) {
        /**
         * Adds one segment of type "normal" covering whatever the given total length has beyond
         * the summed segment durations. Because getDurationBefore is called on the first segment,
         * durations is the sum of the whole list. With total 125400 ms, ceil gives 126 s; with
         * segments of 30, 40 and 50 s, dur is 6. Nothing happens on an empty or missing list.
         */
        val vs = shortVideoList.value

        var first = vs?.firstOrNull()
        if (first != null) {
            val durations = getDurationBefore(first)
            val dur = Math.ceil(total / 1000.0).toLong() - durations


            val defaultShort = FragShortVideoEntity(
                    dur,
                    first.startSequence + dur * 1000,
                    null,
                    first.startSequence,
                    "normal",
                    0)
            // Copies the list so the previously published list is not modified; postValue makes
            // this callable from any thread.
            val mutableList = shortVideoList.value!!.toMutableList()

            mutableList.add(defaultShort)
            shortVideoList.postValue(mutableList)
        }



    }


    /**
     * 加载章节列表
     */
    fun loadChapters(unitId: Int) {
        // Chapters come from the live host; the unitId param is the only filter.
        val builder = RequestFactory.newBuilder()
        builder.url("${ApiHost.getLiveUrl()}/app/getLiveChapterInfoList")
        builder.addIntParam("unitId", unitId)
        builder.context(getApplication())
        val call = builder.build()

        call.enqueue(object : JsonCallback() {
            override fun onError(call: Call, e: Exception, id: Int) {
                super.onError(call, e, id)
                // A network error publishes an empty list, so observers still get a value.
                chapters.value = emptyList()
            }

            override fun onResponse(response: JSONObject, id: Int) {
                val chapter = response.optJSONArray("chapters")
                // Parses only when the array exists and has entries; otherwise publishes an empty
                // list.
                if ((chapter?.length() ?: 0) > 0) {

                    val list: List<ChapterEntity> = JsonUtils.parseList(chapter?.toString(), ChapterListTypeToken())
                    chapters.value = list
                } else {
                    chapters.value = emptyList()
                }
            }
        })
    }

    /**
     * 获取课程探究进度
     *
     * @param teachUnitId
     */
    fun queryStudyRecord(teachUnitId: Int) {
        // Skips ids of zero or below without a request.
        if (teachUnitId <= 0) return

        val request = RequestFactory.newBuilder()
        request.url(ApiHost.getStudyUrl() + "/studyRecord/getStudyRecordByUnitId")
        request.addIntParam("teachUnitId", teachUnitId)
        request.addParam("videoType", "normal")
        request.addParam("stuId", AccountUtils.getUserId(getApplication()))
        val call = request.build()
        call.enqueue(object : JsonCallback() {
            override fun onResponse(response: JSONObject, id: Int) {
                // optDouble returns NaN when the key is absent, and that NaN is posted as is.
                val progress = response.optDouble("studyProgress")
                studyProgress.postValue(progress.toDouble())
            }
        })
    }

    /**
     * 下一个视频
     */
    fun nextShortVideo() {
        // Does nothing until the segment list is loaded.
        shortVideoList.value ?: return

        // Logs the end of the current segment with the id of its first knowledge node, or 0 when
        // there is none.
        TrackUtils.trackEvent("short_viedo_over", "short_replay_page", currentShortVideo.value?.let { it.knowledgeNodeList?.firstOrNull()?.knowledgeNodeId } ?: 0)

        val maxIndex = shortVideoList.value!!.size - 1
        // If the current segment is not in the list, indexOf gives -1, so the first segment is
        // chosen; at the last segment nothing changes.
        var index = shortVideoList.value!!.indexOf(currentShortVideo.value)
        if (index < maxIndex) {
            currentShortVideo.value = shortVideoList.value!![index + 1]
        }
    }

    /**
     * 上传学习进度
     *
     * @param teachUnitId
     */
    fun insertStudyRecord(second: Double, teachUnitId: Int) {
        // Sends without a callback, so the result and any error are ignored here.
        val request = RequestFactory.newBuilder()
        request.url(ApiHost.getStudyUrl() + "/studyRecord/insertStudyRecord")
        request.addParam("stuId", AccountUtils.getUserId(getApplication()))
        request.addIntParam("teachUnitId", teachUnitId)
        request.addParam("studyProgress", second)
        request.addParam("watchDevice", "android")
        request.addParam("videoType", "normal")
        val call = request.build()
        call.enqueue<Any>(null)
    }

    /**
     * 加入直播间统计
     *
     * @param teachUnitId   教学单元id
     * @param statisticType 统计类型
     */
    fun joinLiveRecord(teachUnitId: Int, statisticType: Int) {
        // Ids of zero or below are skipped. The url is relative, unlike the other requests that
        // prefix an ApiHost base.
        if (teachUnitId <= 0) return
        val builder = RequestFactory.newBuilder()
        builder.url("mobile_uc/live/joinRecord.action")
        builder.addParam("userId", AccountUtils.getUserId(getApplication()))
        builder.addIntParam("teachUnitId", teachUnitId)
        builder.addIntParam("statisticsType", statisticType)

        builder.build().enqueue<Any>(null)
    }


    /**
     * 处理礼物消息
     */
    private fun handleGiftMessage(msgData: String, userId: String, name: String) {
        // msgData must be a JSON object; the JSONObject constructor throws JSONException on a
        // malformed payload and this method does not catch it.
        val entity = JSONObject(msgData)
        val id: Int = entity.optInt("id")
        val giftName: String = entity.optString("name")
        val price: Int = entity.optInt("price")
        val count: Int = entity.optInt("count")

        // Picture, animation file and type come from the loaded gift list by id; an unknown id or
        // an unloaded list leaves them as empty strings.
        val found = giftListData.value?.find {
            it.id == id
        }
        val giftImg = found?.giftPicUrl ?: ""
        val lottie = found?.giftLotteryZip ?: ""
        val type = found?.giftType ?: ""
        val giftMsg = GiftMessageEntity(id, userId, name, giftName, 1, price, giftImg, lottie, type, 0L, count)
        GiftManager.play(giftMsg)

    }


    /**
     * 礼物列表的解析类型
     */
    private class GiftListTypeToken : TypeToken<List<GiftMessageEntity>>()

    /**
     * 获取礼物列表
     */
    fun getLiveGiftList() {
        /**
         * Asks for the gift catalogue matching the current replay or live mode.
         */
        viewModelScope.launch {
            val rs = withContext(Dispatchers.IO) {
                val json = JSONObject()
                json.put("liveType", if (isReplayData.value == true) "replay" else "live")
                json.put("channel", "app")
                try {
                    GiftRetrofitClient.create(RetrofitServices::class.java).getLiveGiftList(json)
                } catch (e: Exception) {
                    RespJsonObj(0, "网络请求异常", null)
                }
            }

            if (rs.isSuccess) {
                val array = rs.value?.asJsonObject?.getAsJsonArray("giftList")
                val length = array?.size() ?: 0
                if (length < 1) {
                    giftList.postValue(ArrayList())
                    return@launch
                }

                // Each gift is stamped with the signed-in user's id and name before it is
                // published.
                val list: List<GiftMessageEntity> = JsonUtils.parseList(array.toString(), GiftListTypeToken())
                list.forEach {
                    it.userId = AccountUtils.getUserId(getApplication())
                    it.userName = AccountUtils.getUserName(getApplication())
                }
                giftList.postValue(list)
            } else {
                giftList.postValue(ArrayList())
            }
        }


    }


    /**
     * 发送礼物
     */
    fun sendGift(teachUnitid: Int, liveId: String, teacher263: String, giftId: Int, giftCount: Int, coinCount: Int) {
        // Sends the gift request on IO, then publishes the outcome on isGiftSent.
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                val json = JSONObject()
                json.put("userId", AccountUtils.getAccountId(getApplication()))
                json.put("teachUnitid", teachUnitid)
                json.put("liveType", if (isReplayData.value == true) "replay" else "live")
                json.put("liveId", liveId)
                json.put("channel", "app")
                json.put("teacher263", teacher263)
                json.put("giftId", giftId)
                json.put("giftCount", giftCount)
                json.put("coinCount", coinCount)
                try {
                    GiftRetrofitClient.create(RetrofitServices::class.java).sendGift(json)
                } catch (e: Exception) {
                    RespJsonObj(0, "网络请求异常", null)
                }

            }

            if (result.isSuccess) {
                isGiftSent.postValue(true)
                // Adjusts the balance locally instead of querying again: 100.0 gold minus a
                // coinCount of 30 posts 70.0. If the balance was never loaded, null is posted.
                userGoldAmount.postValue(getGoldAmount().value?.minus(coinCount))
            } else {
                isGiftSent.postValue(false)
                // Only the failure path shows a toast; success is signalled through giftSent
                // alone.
                ToastUtils.show(getApplication(), "礼物发送失败，请重新发送")
            }

        }

    }


    //将从服务端返回的消息转换为弹幕消息

    /**
     * 转换为弹幕消息
     */
    private fun toChatMessage(msg: PullVideoMsgRecord.MessageRecord): BarrageMessage {
        // Missing names fall back to a default student label.
        val sender = msg.user_name ?: "学员"
        val portrait = msg.user_portrait
        val sendTime = if (msg.message_ts.toString().isNotEmpty()) {
            // message_ts is scaled by 1000, treating it as seconds and producing milliseconds.
            msg.message_ts * 1000
        } else 0L
        val tag = msg.message_id
        val px = DisplayUtils.dp(getApplication(), 17f).toInt()
        // The emoji size is set just before build and reset right after, so this 17 dp size does
        // not carry over to other EmojiHelper calls.
        EmojiHelper.setEmojiSize(px, px)
        val sendContent = EmojiHelper.build(getApplication(), msg.message_content, "drawable", "melsanor")
        EmojiHelper.reset()


        return BarrageMessage(sender, portrait, sendTime, tag, sendContent, -1, 0)
    }

    /**
     * 弹幕消息列表
     */
    fun toChatMessages(messages: List<PullVideoMsgRecord.MessageRecord?>): List<BarrageMessage>? {
        // An empty input returns null rather than an empty list, while a non-empty input with no
        // chat entries returns an empty list.
        if (messages.isEmpty()) {
            return null
        }
        val list = ArrayList<BarrageMessage>()
        for (message in messages) {
            // Null entries are skipped, and only type 1 records become chat messages.
            if (message != null && message.message_type == 1) {
                list.add(toChatMessage(message))
            }
        }
        return list
    }

    /**
     * 弹幕消息
     */
    fun toReceivedMessage(message: ImLiveReceiveMsgNotify.DataBean): BarrageMessage? {
        // Only type 1 counts as chat; other types return null. Send time and tag are left as 0 for
        // live messages.
        if (message.msgType.toInt() != 1) {
            return null
        }
        val sender = message.name ?: "学员"
        val portrait = message.portrait
        val px = DisplayUtils.dp(getApplication(), 17f).toInt()
        EmojiHelper.setEmojiSize(px, px)
        val content = EmojiHelper.build(getApplication(), message.msgData, "drawable", "melsanor")
        EmojiHelper.reset()
        return BarrageMessage(sender, portrait, 0, 0, content, message.userLevel, 0)
    }


    fun toSentMessage(message: ImLiveSendMsgRes.DataBean): BarrageMessage? {
        // Here msgType is compared as the string "1", unlike the numeric check on received
        // messages.
        if (message.msgType != "1") {
            return null
        }
        val sender = message.name ?: "学员"
        val portrait = message.portrait
        val px = DisplayUtils.dp(getApplication(), 17f).toInt()
        EmojiHelper.setEmojiSize(px, px)
        val content = EmojiHelper.build(getApplication(), message.msgData, "drawable", "melsanor")
        EmojiHelper.reset()
        return BarrageMessage(sender, portrait, 0, 0, content, message.userLevel, 0)
    }

    /**
     * Null messages are ignored; only type 6 is handed to handleGiftMessage.
     */
    fun onLiveGiftMessage(msg: ImLiveReceiveMsgNotify.DataBean?) {
        msg ?: return
        if (msg.msgType.toInt() == 6) {
            handleGiftMessage(msg.msgData, msg.userId, msg.name)
        }
    }


    /**
     * Replays recorded history: each type 6 record is played as a gift in list order; other types
     * are skipped here and handled by toChatMessages.
     */
    fun onMessageRecords(messages: List<PullVideoMsgRecord.MessageRecord>?) {
        messages ?: return

        if (messages.isEmpty()) return
        for (message in messages) {
            if (message.message_type == 6) {
                handleGiftMessage(message.message_content, message.sender_id_str, message.user_name)
            }
        }
    }

    //根据播放时间更新当前章节
    fun updateCurrentChapter(time: Long) {
        // Does nothing until chapters are loaded and non-empty.
        if (getChapters().value == null || getChapters().value!!.isEmpty()) {
            return
        }
        // Chapter times are scaled by 1000 to match time in milliseconds, and the last chapter
        // starting strictly before time wins. With chapters at 0, 60 and 120 s and time 90000, the
        // 60 s chapter is chosen. At time 0 no chapter qualifies, so the last chapter is used.
        currentChapter.value = chapters.value!!.findLast {
            it.time.toDouble() * 1000 < time
        } ?: getChapters().value!!.last()

    }
}
