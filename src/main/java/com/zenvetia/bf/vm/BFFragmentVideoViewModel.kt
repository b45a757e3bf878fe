/*
 * Holds the state of a video lesson page as LiveData and fills it from HTTP requests, from local
 * preferences and from live chat packets. Requests run in one of two ways. Some run in
 * viewModelScope coroutines that make the blocking call on Dispatchers.IO and publish back on the
 * main thread. Others go through callback HTTP clients whose handlers write LiveData directly. The
 * short video list acts as a shared timeline: lookups by second, start offsets and appended
 * segments all walk its durations in list order. A second set of properties and methods exposes
 * the same LiveData objects under other names, so a write through one name is seen through all of
 * them.
 */
package com.zenvetia.bf.vm

import android.app.Application
import android.graphics.Bitmap
import android.util.Log
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import barrage.BarrageItem
import callback.JsonCallback
import callback.OkHttpJsonCallback
import com.google.gson.reflect.TypeToken
import com.zenvetia.bf.entity.BFLottieInfoEntity
import com.zenvetia.bf.entity.CourseFieldEntity
import com.zenvetia.bf.entity.PosterInfoEntity
import com.zenvetia.bf.entity.ShareSwitchInfoEntity
import com.zenvetia.calligraphy.base.AppRuntime
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.calligraphy.utils.SingleLiveData
import com.zenvetia.core.greendao.dao.CourseEntity
import com.zenvetia.core.net.NetConfig
import com.zenvetia.calligraphy.net.retrofit.bean.RespJavaBean
import com.zenvetia.course.entity.KnowledgeLisEntity
import com.zenvetia.course.entity.TkChapterEntity
import com.zenvetia.course.ui.video.fragvideo.entity.CourseGoodsEntity
import com.zenvetia.course.ui.video.fragvideo.entity.FragShortVideoEntity
import com.zenvetia.course.ui.video.fragvideo.entity.GiftMessageEntity
import com.melsanor.melsanor_live_sdk.websocket.packet.im.ImLiveReceiveMsgNotify
import com.melsanor.melsanor_live_sdk.websocket.packet.im.ImLiveSendMsgRes
import com.melsanor.melsanor_live_sdk.websocket.packet.im.PullVideoMsgRecord
import app.common.DensityUtils
import app.common.JsonUtils
import app.common.SpKeys
import app.common.ToastUtils
import app.common.UserUtils
import com.zenvetia.course.ui.video.EmojiHelper
import jsonrequest.JsonHttpClient
import kotlin.math.ceil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Call
import org.json.JSONObject
import request.HttpRequests
import app.resources2.StringIds

/**
 * Takes the Application so the network and preference helpers can get a context through
 * getApplication().
 */
class BFFragmentVideoViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * In the code shown, only updateCurrentChapter writes this.
     */
    private val mCurrentChapter = MutableLiveData<TkChapterEntity>()
    private val mChapterList = MutableLiveData<List<TkChapterEntity>>()
    private val mVideoProgress = MutableLiveData<Double>()
    private val mKnowledgeList = MutableLiveData<List<KnowledgeLisEntity>>()
    /**
     * This is the timeline that the lookup and offset methods read. queryFragData replaces it, and
     * appendVideoSegment extends it.
     */
    private val mShortVideoList = MutableLiveData<List<FragShortVideoEntity>>()
    private val mPositionList = MutableLiveData<List<Int>>()
    /**
     * Built with map, so it recomputes only while something observes it. A null or empty list
     * gives false.
     */
    private val mHasShortVideos: LiveData<Boolean> = mShortVideoList.map { !it.isNullOrEmpty() }
    private val mCurrentShortVideo = MutableLiveData<FragShortVideoEntity>()
    /**
     * Starts true, so until something changes it, updateCourseField takes playWebcastId rather
     * than courseOnShowId.
     */
    private val mIsSoundOn = MutableLiveData(true)
    private val mIsPraiseShown = MutableLiveData(false)
    private val mIsFullScreen = MutableLiveData(true)
    private val avatarBitmap = MutableLiveData<Bitmap?>()
    private val mClassTime = MutableLiveData<Double>()
    private val mGoldAmount = MutableLiveData<Double>()
    private val mGiftList = MutableLiveData<List<GiftMessageEntity>>()
    private val mIsEvaluating = MutableLiveData<Boolean>()
    private val mCourseField = MutableLiveData<CourseFieldEntity>()
    private val mIsLoading = MutableLiveData<Boolean>()
    private val mLottieInfo = MutableLiveData<BFLottieInfoEntity>()
    private var mTaskId = MutableLiveData<Int>()
    /**
     * An ObservableBoolean for data binding, not LiveData. isVideoVisible and viewState both
     * return this same object.
     */
    private val mIsVideoVisible = ObservableBoolean(false)
    private var mIsPopupShown = MutableLiveData<Boolean>()
    private val mEvaluatePopTime = MutableLiveData<Int>()
    private val mShareSwitchInfo = MutableLiveData<ShareSwitchInfoEntity>()
    private val mSharePoster = SingleLiveData<PosterInfoEntity?>()

    /** Set by the page when the screen turns; the controls read it as isLandscape. */
    val landscapeState = MutableLiveData(false)
    /**
     * isLandscape, landscapeState(), landscapeLiveData() and fullScreenState() all hand out this
     * one LiveData, and portraitState inverts it.
     */
    val isLandscape: LiveData<Boolean> get() = landscapeState

    fun getShortVideoList(): LiveData<List<FragShortVideoEntity>> = mShortVideoList

    val isVideoVisible: ObservableBoolean
        get() = mIsVideoVisible

    fun getIsPraiseShownLiveData(): LiveData<Boolean> = mIsPraiseShown

    fun getIsFullScreenLiveData(): LiveData<Boolean> = mIsFullScreen

    fun getIsSoundOnLiveData(): LiveData<Boolean> = mIsSoundOn

    fun getIsPopupShownLiveData(): LiveData<Boolean> = mIsPopupShown

    fun getChapterListLiveData(): LiveData<List<TkChapterEntity>> = mChapterList

    /**
     * Returned as MutableLiveData so pages can set the playing video directly. currentShortVideo
     * and shortVideo expose the same object.
     */
    fun getCurrentShortVideoLiveData(): MutableLiveData<FragShortVideoEntity> =
        mCurrentShortVideo

    fun getIsPraiseShown(): MutableLiveData<Boolean> = mIsPraiseShown

    fun getIsFullScreen(): MutableLiveData<Boolean> = mIsFullScreen

    fun getIsSoundOn(): MutableLiveData<Boolean> = mIsSoundOn

    fun getIsEvaluating(): MutableLiveData<Boolean> = mIsEvaluating

    val isPopupShown: MutableLiveData<Boolean>
        get() = mIsPopupShown

    /**
     * goldAmount and classTime are exposed as writable, and fetchGoldAmount posts to both.
     */
    val goldAmount: MutableLiveData<Double>
        get() = mGoldAmount

    val classTime: MutableLiveData<Double>
        get() = mClassTime

    fun getGoldAmountLiveData(): LiveData<Double> = goldAmount

    fun getClassTimeLiveData(): LiveData<Double> = classTime

    fun getVideoProgressLiveData(): LiveData<Double> = mVideoProgress

    fun getGiftList(): MutableLiveData<List<GiftMessageEntity>> = mGiftList

    fun getShareSwitchInfoLiveData(): LiveData<ShareSwitchInfoEntity> = mShareSwitchInfo

    val sharePoster: SingleLiveData<PosterInfoEntity?> get() = mSharePoster

    fun getHasShortVideosLiveData(): LiveData<Boolean> {
        return mHasShortVideos
    }

    /**
     * Adds each duration to a running total until the total passes time. The loop never moves past
     * the last index, so any time beyond the total returns the last video. With durations 30, 40
     * and 50: time 10 stops at index 0 (30 > 10). Time 30 gives index 1, because 30 is not greater
     * than 30 but 70 is. Time 500 ends at index 2. A null or empty list gives null.
     */
    fun getVideoAtTime(time: Int): FragShortVideoEntity? {
        if (mShortVideoList.value.isNullOrEmpty()) {
            return null
        }
        val videos = mShortVideoList.value!!
        if (time == 0) {
            return videos[0]
        }
        var currentTime = 0
        var currentIndex = 0
        while (currentIndex < videos.size - 1) {
            currentTime += videos[currentIndex].duration.toInt()
            if (currentTime > time) {
                break
            }
            currentIndex++
        }
        return if (currentIndex >= videos.size) {
            null
        } else videos[currentIndex]
    }

    fun getCurrentChapterLiveData(): LiveData<TkChapterEntity> {
        return mCurrentChapter
    }

    fun getEvaluatePopTimeLiveData(): LiveData<Int> {
        return mEvaluatePopTime
    }

    /**
     * indexOf matches by equals. When there is no list, no current video, or the video is not in
     * the list, the index is 0, which callers cannot tell apart from the first video.
     */
    fun getCurrentPlayVideoIndex(): Int {
        val index = if (mShortVideoList.value?.indexOf(mCurrentShortVideo.value) ?: -1 != -1) {
            mShortVideoList.value?.indexOf(mCurrentShortVideo.value) ?: 0
        } else {
            0
        }
        Log.d("BFFragmentVideoViewModel", "getCurrentPlayVideoIndex = $index")
        Log.d("BFFragmentVideoViewModel", "getCurrentPlayVideoIndex name = ${mCurrentShortVideo.value?.knowledgeNodeList?.firstOrNull()?.knowledgeNodeName}")
        Log.d("BFFragmentVideoViewModel", "getCurrentPlayVideoIndex name = ${mCurrentShortVideo.value?.knowledgeNodeList?.firstOrNull()?.knowledgeNodeId}")
        Log.d("BFFragmentVideoViewModel", "getCurrentPlayVideoIndex name = ${mCurrentShortVideo.value?.videoId}")
        return index
    }

    /**
     * 更新成员变量数据
     */
    fun initFromCourse(courseEntity: CourseEntity) {
        // Runs in viewModelScope, so the load is cancelled when this ViewModel is cleared. The
        // ViewModel itself is handed to the loader to write into.
        viewModelScope.launch {
            loadCourseField(courseEntity, this@BFFragmentVideoViewModel)
        }
    }

    /**
     * Writes with setValue, so it must run on the main thread. The sound flag picks the id: sound
     * on uses playWebcastId, sound off uses courseOnShowId. That id and classId are both converted
     * with toInt().
     */
    fun updateCourseField(courseEntity: CourseEntity) {
        mTaskId.value = courseEntity.taskId
        mCourseField.value = CourseFieldEntity(
            courseEntity.brandId,
            courseEntity.taskDetailId,
            courseEntity.courseName ?: "",
            (if (getIsSoundOnLiveData().value == true) courseEntity.playWebcastId else courseEntity.courseOnShowId).toInt(),
            courseEntity.skuId,
            "",
            courseEntity.classId.toInt(),
            2
        )
    }

    /**
     * Posts to the joint base URL with user, class, live and channel headers. The response's data
     * object is parsed into the lottie info.
     */
    fun fetchClassLiveData(classId: String, liveId: String) {
        val url = NetConfig.getJointBaseUrl() + "/joint/app/api/productDeposit/classLiveData"
        JsonHttpClient.getInstance().postJson()
            .url(url)
            .addHeader("userId", UserUtils.getUserId(getApplication()))
            .addHeader("classId", classId)
            .addHeader("liveId", liveId)
            .addHeader("channelCode", "APP_DAILY_STUDY")
            .addHeader("channelAppId", "melsanor_app_android")
            .addCommonHeaders(getApplication())
            .build()
            .execute(object : JsonCallback() {
                override fun onError(call: Call?, e: Exception?, id: Int) {
                    e.toString()
                }

                // Writes with setValue, so this relies on the client calling onResponse on the
                // main thread.
                override fun onResponse(response: JSONObject?, id: Int) {
                    val objData = response?.optJSONObject("data")
                    mLottieInfo.value = JsonUtils.parseObject(objData?.toString(), BFLottieInfoEntity::class.java)
                }
            })
    }

    /**
     * Any result other than a successful non-empty list stores an empty list rather than null.
     * That turns the has-short-videos flag false, and list observers still fire. The write happens
     * after fetchFragData returns, back on the coroutine's main dispatcher.
     */
    fun queryFragData(courseId: Int, studentId: Int, paperCode: String) {
        viewModelScope.launch {
            fetchFragData(courseId, studentId, paperCode).let {
                if (it.isSuccess && it.value?.isNotEmpty() == true) {
                    mShortVideoList.value = it.value
                } else {
                    mShortVideoList.value = ArrayList()
                }
            }
        }
    }

    /**
     * The argument order changes here: requestFragData takes studentId, then paperCode, then
     * courseId.
     */
    private suspend fun fetchFragData(courseId: Int, studentId: Int, paperCode: String): RespJavaBean<List<FragShortVideoEntity>> {

        return withContext(Dispatchers.IO) { requestFragData(studentId, paperCode, courseId) }
    }

    /**
     * Reads the value that saveVideoProgress stores under the key
     * VIDEO_PROGRESS;userId;taskDetailId, so both methods must build the key the same way. A null
     * taskDetailId becomes the text null inside the key. A missing or non-numeric stored value
     * posts nothing, which leaves the previous progress in place.
     */
    fun fetchVideoProgress(taskDetailId: Int?) {
        val key = SpKeys.VIDEO_PROGRESS + ";" + UserUtils.getUserId(getApplication()) + ";"  + taskDetailId
        val json = UserUtils.getStringValue(getApplication(),key)
        json?.toDoubleOrNull()?.let { mVideoProgress.postValue(it) }
    }

    fun saveVideoProgress(position: Double?, taskDetailId: Int?) {
        val key = SpKeys.VIDEO_PROGRESS + ";" + UserUtils.getUserId(getApplication()) + ";" + taskDetailId
        UserUtils.putStringValue(getApplication(), key, position.toString())
    }

    /**
     * source is ignored; every call hides the popup.
     */
    fun dismissPopup(source: String?) {
        mIsPopupShown.value = false
    }

    /**
     * newTime is in milliseconds and is rounded up to whole seconds. The new segment covers
     * newTimeSeconds minus the time elapsed through the end of the last video. With durations 30
     * and 40 and newTime 95000, that is 95 - 70 = 25.
     */
    fun appendVideoSegment(newTime: Int) {
        // Rounds up to whole seconds: 95001 ms gives 96 s, while exactly 95000 ms gives 95 s.
        val newTimeSeconds = ceil(newTime / 1000.0).toLong()
        // When the list is null or empty, nothing is appended.
        val lastVideo = mShortVideoList.value?.lastOrNull()
        lastVideo?.let {
            val duration = getElapsedDuration(it) + it.duration
            // If newTime falls at or before the end of the last video, this is zero or negative,
            // and it goes into the segment unchanged.
            val additionalTime = newTimeSeconds - duration
            // The second argument shifts the last video's startSequence by 1000 per added second.
            // The fourth argument repeats the last video's startSequence.
            val newSegment = FragShortVideoEntity(
                additionalTime,
                it.startSequence + 1000 * additionalTime,
                null,
                it.startSequence,
                "normal",
                0
            )
            // Posts a new list with the segment added instead of changing the old one, so
            // observers receive a new list object.
            mShortVideoList.postValue(mShortVideoList.value!!.toMutableList().apply { add(newSegment) })
        }
    }

    /**
     * Sum of the durations of all short videos before [shortVideo].
     */
    fun getElapsedDuration(shortVideo: FragShortVideoEntity): Long {
        // indexOf matches by equals, and a video not in the list gives 0. A null list makes index
        // 0, so the chain yields null and the final elvis returns 0. For durations 30, 40 and 50
        // and the third video: 30 + 40 = 70.
        val index = mShortVideoList.value?.indexOf(shortVideo) ?: 0
        if (index == -1) {
            return 0L
        }
        return mShortVideoList.value?.take(index)?.map { it.duration }?.sum() ?: 0L
    }

    /**
     * Sum of the durations of all short videos before [shortVideo].
     */
    fun getVideoStartPosition(shortVideo: FragShortVideoEntity): Long {
        // Same computation as getElapsedDuration. getStartSeconds and getStartTime both delegate
        // here.
        val index = mShortVideoList.value?.indexOf(shortVideo) ?: 0
        if (index == -1) {
            return 0L
        }
        return mShortVideoList.value?.take(index)?.map { it.duration }?.sum() ?: 0L
    }

    /**
     * A failed request, a missing chapters array and an empty one all store an empty list. So
     * after each response or error, observers receive a non-null list.
     */
    fun fetchChapterList(unitId: Int) {
        HttpRequests.post().url(NetConfig.getBaseUrl() + "/app/getLiveChapterInfoList")
            .addIntParam("unitId", unitId)
            .addCommonParams(getApplication())
            .build()
            .execute(object : OkHttpJsonCallback() {
                override fun onError(call: Call, e: java.lang.Exception, id: Int) {
                    super.onError(call, e, id)
                    // super.onError runs first, then the chapter list is cleared.
                    mChapterList.value = emptyList()
                }

                override fun onResponse(response: JSONObject, id: Int) {
                    val chapters = response.optJSONArray("chapters")
                    if (chapters?.length() ?: 0 > 0) {
                        mChapterList.value = JsonUtils.parseList(chapters?.toString(), object : TypeToken<List<TkChapterEntity>>() {})
                    } else {
                        mChapterList.value = emptyList()
                    }

                }

            })
    }

    /**
     * findLast returns the last chapter in list order whose time is strictly less than longTime.
     * That is the latest chapter only when the list is sorted by time. A null time counts as 0.
     * With times 0, 120 and 300, longTime 200 gives the chapter at 120. longTime 0 matches nothing
     * and falls back to the first chapter. With no chapters, the method returns without changing
     * anything.
     */
    fun updateCurrentChapter(longTime: Long) {
        if(getChapterListLiveData().value.isNullOrEmpty()){
            return
        }
        val current = mChapterList.value!!.findLast { (it.time?.toDouble() ?: 0).toLong() < longTime } ?: getChapterListLiveData().value!!.first()
        mCurrentChapter.value = current
    }

    /**
     * Both a failed request and a null value store 600.
     */
    fun fetchEvaluatePopTime() {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) { requestEvaluatePopTime() }

            if (result.isSuccess) {
                mEvaluatePopTime.setValue(result.value ?: 600)
            } else {
                mEvaluatePopTime.setValue(600)
            }
        }
    }


    /**
     * Hands this ViewModel to loadTkData. loadClassInfo and fetchShareSwitchInfo both come through
     * here.
     */
    fun fetchTkData(classId: Int, taskDetailId: String?) {
        viewModelScope.launch { loadTkData(classId, this@BFFragmentVideoViewModel, taskDetailId) }
    }

    /**
     * A failed response, or one without data, stores null, so the observer is told either way.
     */
    fun fetchSharePoster(entity: ShareSwitchInfoEntity) {
        viewModelScope.launch {
            val sharePosterResp: RespDataJavaBean<PosterInfoEntity> = withContext(Dispatchers.IO) { requestSharePoster(entity) }
            if (sharePosterResp.isSuccessDataNotNull) {
                mSharePoster.setValue(sharePosterResp.value)
            } else {
                mSharePoster.setValue(null)
            }
        }
    }

    fun getTaskIdLiveData(): MutableLiveData<Int> = mTaskId

    fun getCourseFieldLiveData(): MutableLiveData<CourseFieldEntity> = mCourseField

    fun getIsLoading(): MutableLiveData<Boolean> = mIsLoading

    fun getLottieInfo(): MutableLiveData<BFLottieInfoEntity> = mLottieInfo

    /**
     * 获取直播礼物列表
     */
    fun fetchLiveGiftList() {
        // A failed fetch, a missing giftList and an empty one all post an empty list.
        // return@launch leaves only this coroutine.
        viewModelScope.launch {
            val giftList = withContext(Dispatchers.IO){ requestLiveGiftList() }
            if(giftList.isSuccess){
                val jsonArr = giftList.value?.optJSONArray("giftList")
                if (jsonArr?.length() ?: 0 < 1) {
                    mGiftList.postValue(ArrayList())
                    return@launch
                }
                val giftMessageList = JsonUtils.parseList(jsonArr.toString(), object : TypeToken<List<GiftMessageEntity>>() {})
                // Each gift is stamped with the current user's id and name before it is posted.
                giftMessageList?.forEach { item ->
                    item.userId = UserUtils.getUserId(getApplication())
                    item.userName = UserUtils.getUserName(getApplication())
                }
                mGiftList.postValue(giftMessageList)
            }else{
                mGiftList.postValue(ArrayList())
            }
        }
    }

    /**
     * Runs requestGiftAffordable on Dispatchers.IO and suspends the caller until it answers.
     * checkEvaluated also goes through here.
     */
    suspend fun checkGiftAffordable(balance: Int, giftId: Int): Boolean {
        return withContext(Dispatchers.IO) { requestGiftAffordable(balance, giftId) }
    }

    fun sendGift(teachUnitid: Int, liveId: String, teacher263: String, giftId: Int, giftCount: Int, coinCount: Int) {
        viewModelScope.launch {
            val response = withContext(Dispatchers.IO) {
                requestSendGift(
                    teachUnitid,
                    liveId,
                    teacher263,
                    giftId,
                    giftCount,
                    coinCount
                )
            }
            // On success, evaluating is set and the balance drops by coinCount: a balance of 100
            // sending 30 coins posts 70. If no balance was ever loaded, minus is skipped and null
            // is posted. On failure, evaluating is cleared and the send-error toast is shown.
            if (response.isSuccess) {
                mIsEvaluating.postValue(true)
                mGoldAmount.postValue(getGoldAmountLiveData().value?.minus(coinCount))
            } else {
                mIsEvaluating.postValue(false)
                ToastUtils.showToast(getApplication(), AppRuntime.getInstance().getContext().getString(StringIds.bf_gift_send_error))
            }
        }
    }

    /**
     * Only a success with data changes anything; otherwise the task id and course field keep their
     * values. The task id comes from roundId, and a null skuId becomes 0. courseId goes into the
     * slot where updateCourseField puts taskDetailId.
     */
    fun fetchCourseInfo(courseId: Int) {
        viewModelScope.launch {
            val courseInfo = withContext(Dispatchers.IO){ requestCourseInfo(courseId) }
            if(courseInfo.isSuccessDataNotNull){
                val entity = courseInfo.value!!
                getTaskIdLiveData().value = entity.roundId
                getCourseFieldLiveData().value = CourseFieldEntity(
                    entity.brandId,
                    courseId,
                    entity.courseName.orEmpty(),
                    entity.liveId,
                    entity.skuId ?: 0,
                    entity.skuName.orEmpty(),
                    0,
                    1
                )
            }

        }
    }

    /**
     * A missing goldNumber or classTime defaults to 0.0. A failed request posts 0.0 for both, so
     * every call posts a value for each.
     */
    fun fetchGoldAmount(userId: String) {
        viewModelScope.launch {
            val goldInfo = withContext(Dispatchers.IO) { requestGoldAmount(userId) }
            if (goldInfo.isSuccess) {
                val goldNum = goldInfo.value?.optDouble("goldNumber",0.0) ?: 0.0
                val classTimeNum = goldInfo.value?.optDouble("classTime",0.0) ?: 0.0
                goldAmount.postValue(goldNum)
                classTime.postValue(classTimeNum)
            } else {
                goldAmount.postValue(0.0)
                classTime.postValue(0.0)
            }
        }
    }

    /**
     * Ids of zero or below send nothing. The URL is relative and the callback is null, so the
     * response is never read here.
     */
    fun joinLiveRecord(courseId: Int, statisticsType: Int) {
        if (courseId <= 0) return
        HttpRequests.post().url("mobile_uc/live/joinRecord.action")
            .addParam("userId", UserUtils.getUserId(
                getApplication()
            ))
            .addIntParam("teachUnitId", courseId)
            .addIntParam("statisticsType", statisticsType)
            .build().execute<JSONObject>(null)
    }


    /************************* im chat message ************************/

    private fun toChatMessage(record: PullVideoMsgRecord.MessageRecord): BarrageItem {
        // A null user name falls back to the localized student label.
        val userName = record.user_name ?: AppRuntime.getInstance().getContext().getString(StringIds.bf_student)
        val userHeadPortrait = record.user_portrait
        // sendTime is message_ts times 1000, so 1700 becomes 1700000.
        val sendTime = if (record.message_ts.toString().isNotEmpty()) record.message_ts * 1000 else 0L
        val messageId = record.message_id
        // The 17 dp emoji size is set on EmojiHelper just before build, so the built text uses it,
        // and reset follows right after. The other two converters repeat the same three steps.
        val emojiSize = DensityUtils.dpToPx(getApplication(), 17.0f).toInt()
        EmojiHelper.setEmojiSize(emojiSize, emojiSize)
        val msg = EmojiHelper.build(
            getApplication(),
            record.message_content,
            "drawable",
            "melsanor"
        )
        EmojiHelper.reset()
        return BarrageItem(userName, userHeadPortrait, sendTime, messageId, msg, -1, 0)
    }


    /**
     * An empty input returns null. An input with no type 1 records returns an empty list. Null
     * entries are skipped.
     */
    fun toChatMessages(messages: List<PullVideoMsgRecord.MessageRecord?>): List<BarrageItem>? {
        if (messages.isEmpty()) return null
        val chatMessages: MutableList<BarrageItem> = ArrayList()
        for (m in messages) {
            if (m == null || m.message_type != 1) continue
            chatMessages.add(toChatMessage(m))
        }
        return chatMessages
    }

    /**
     * Only msgType 1 is converted; anything else returns null. Time and message id are set to 0,
     * and the sender's userLevel is kept, whereas history items get -1.
     */
    fun toChatMessageFromReceive(message: ImLiveReceiveMsgNotify.DataBean): BarrageItem? {
        if (message.msgType != 1) return null
        val userName = message.name ?: AppRuntime.getInstance().getContext().getString(StringIds.bf_student)
        val userHeadPortrait = message.portrait
        val emojiSize = DensityUtils.dpToPx(getApplication(), 17.0f).toInt()
        EmojiHelper.setEmojiSize(emojiSize, emojiSize)
        val msg = EmojiHelper.build(
            getApplication(),
            message.msgData,
            "drawable",
            "melsanor"
        )
        EmojiHelper.reset()
        return BarrageItem(userName, userHeadPortrait, 0L, 0, msg, message.userLevel, 0)
    }

    /**
     * Works like the receive case, except that msgType here is a string and must equal "1".
     */
    fun toChatMessageFromSend(message: ImLiveSendMsgRes.DataBean): BarrageItem? {
        if (message.msgType != "1") return null
        val userName = message.name ?: AppRuntime.getInstance().getContext().getString(StringIds.bf_student)
        val userHeadPortrait = message.portrait
        val emojiSize = DensityUtils.dpToPx(getApplication(), 17.0f).toInt()
        EmojiHelper.setEmojiSize(emojiSize, emojiSize)
        val msg = EmojiHelper.build(
            getApplication(),
            message.msgData,
            "drawable",
            "melsanor"
        )
        EmojiHelper.reset()
        return BarrageItem(userName, userHeadPortrait, 0L, 0, msg, message.userLevel, 0)
    }

    /************************* the video page's names for the above *************************/

    private var configUserId: String? = null

    /** Whether the lesson is a point (recorded) video; the page sets it, its parts read isPointVideo. */
    val pointVideoState = MutableLiveData<Boolean>()
    val isPointVideo: LiveData<Boolean> get() = pointVideoState

    /** Whether the all-free-lessons dialog is up, and whether the soft keyboard is. */
    val freeCourseDialogShown = MutableLiveData<Boolean>()
    val keyboardShown = MutableLiveData<Boolean>()

    val shortVideoList: LiveData<List<FragShortVideoEntity>>
        @JvmName("shortVideoListLive") get() = mShortVideoList
    val currentShortVideo: MutableLiveData<FragShortVideoEntity> get() = mCurrentShortVideo

    /** The stored watch progress (a fraction of the video) to seek to. */
    val seekProgress: LiveData<Double> get() = mVideoProgress

    /** Seconds of class the learner has watched, and the learner's gold (the gift balance). */
    val watchedDuration: LiveData<Double> get() = classTime
    /**
     * watchedDuration and userBalance are the classTime and goldAmount that fetchGoldAmount posts.
     */
    val userBalance: LiveData<Double> get() = goldAmount

    /** Seconds watched before the evaluation entrance shows. */
    val evaluateLimit: LiveData<Int> get() = mEvaluatePopTime

    val shareSwitchInfo: LiveData<ShareSwitchInfoEntity> get() = mShareSwitchInfo

    /**
     * seconds is passed straight on as the time that getVideoAtTime compares running durations
     * with.
     */
    fun findShortVideo(seconds: Int): FragShortVideoEntity? = getVideoAtTime(seconds)

    fun getStartSeconds(shortVideo: FragShortVideoEntity): Long = getVideoStartPosition(shortVideo)

    /**
     * Call this before loadConfig; otherwise loadConfig asks for an empty user id.
     */
    fun setUserId(userId: String?) {
        configUserId = userId
    }

    /** The learner's gold and watched class time, for the user set by setUserId. */
    fun loadConfig() = fetchGoldAmount(configUserId.orEmpty())

    /** The class's share switch (read as shareSwitchInfo). */
    fun loadClassInfo(classId: String?) = fetchTkData(classId?.toIntOrNull() ?: 0, null)

    /** The live room's sell settings (the goods' shaking animation). */
    fun loadLiveInfo(classId: String?, liveId: String?) = fetchClassLiveData(classId.orEmpty(), liveId.orEmpty())

    /** The lesson's course field from the server, by its task detail id. */
    fun loadTaskDetail(taskDetailId: Int) = fetchCourseInfo(taskDetailId)

    /** The lesson's course field from the lesson itself. */
    fun loadShortVideos(courseEntity: CourseEntity) = initFromCourse(courseEntity)

    /**
     * Makes the same call as loadShortVideos; both start initFromCourse.
     */
    fun loadCourseInfo(courseEntity: CourseEntity) = initFromCourse(courseEntity)

    /** The lesson's short videos (its quiz group's video segments). */
    fun loadQuizzes(courseId: Int, studentId: Int, groupId: String) = queryFragData(courseId, studentId, groupId)

    /** The lesson's chapters. */
    fun loadCourseDetail(courseId: Int) = fetchChapterList(courseId)

    /**
     * The id given here fills the taskDetailId part of the progress key, the same part
     * reportProgress writes.
     */
    fun loadVideoProgress(videoId: Int?) = fetchVideoProgress(videoId)

    fun reportProgress(progress: Double?, videoId: Int?) = saveVideoProgress(progress, videoId)

    /**
     * Ids of zero or below are dropped by the check in joinLiveRecord.
     */
    fun reportStudy(courseId: Int, type: Int) = joinLiveRecord(courseId, type)

    fun loadEvaluateLimit() = fetchEvaluatePopTime()

    /** Whether the learner has already evaluated the lesson. */
    suspend fun checkEvaluated(taskDetailId: Int, classType: Int): Boolean = checkGiftAffordable(taskDetailId, classType)

    /**
     * Arguments keep sendGift's order, with courseId going in as teachUnitid.
     */
    fun reportGift(courseId: Int, liveId: String, teacher: String, giftId: Int, count: Int, coins: Int) =
        sendGift(courseId, liveId, teacher, giftId, count, coins)

    fun convertReceiveMsg(message: ImLiveReceiveMsgNotify.DataBean): BarrageItem? = toChatMessageFromReceive(message)

    fun convertSendMsg(message: ImLiveSendMsgRes.DataBean): BarrageItem? = toChatMessageFromSend(message)

    fun convertHistoryMsgs(messages: List<PullVideoMsgRecord.MessageRecord?>): List<BarrageItem>? = toChatMessages(messages)

    /************************* the video control's and the classroom tabs' names *************************/

    private val noteSubmittedState = MutableLiveData<Boolean>()
    /**
     * No method in this class writes these three. Pages set them through isPaused, showViewAll and
     * noteSubmitted.
     */
    private val pausedState = MutableLiveData<Boolean>()
    private val viewAllShown = MutableLiveData<Boolean>()

    /**
     * isPoint, isReplay and isPlayback all return pointVideoState.
     */
    val isPoint: LiveData<Boolean> get() = pointVideoState
    val chapterList: LiveData<List<TkChapterEntity>> get() = mChapterList
    val currentChapter: LiveData<TkChapterEntity> get() = mCurrentChapter
    val courseField: LiveData<CourseFieldEntity> get() = mCourseField
    val courseFieldLiveData: MutableLiveData<CourseFieldEntity>
        @JvmName("courseFieldLive") get() = mCourseField
    val shareSwitchInfoLiveData: LiveData<ShareSwitchInfoEntity>
        @JvmName("shareSwitchInfoLive") get() = mShareSwitchInfo

    /** Whether the video shows (the control follows it). */
    val viewState: ObservableBoolean get() = mIsVideoVisible

    /** The portrait chat's names: the gift balance, the orientation, and a replay (the video's own sound). */
    fun getAmount(): LiveData<Double> = goldAmount

    /**
     * Returns portraitState, which is declared below. As a function it is only called after
     * construction, when the field already holds its object.
     */
    fun isPortrait(): LiveData<Boolean> = portraitState

    /** Not landscape; read at once (getValue) as well as observed. */
    private val portraitState = object : MediatorLiveData<Boolean>() {
        // landscapeState is declared earlier in the class, so it already exists when this init
        // adds it as a source. Moving portraitState above it would pass addSource an uninitialized
        // field.
        init {
            addSource(landscapeState) { value = !it }
        }

        // Overriding getValue makes a direct read follow landscapeState even while nothing
        // observes, when the mediator's source does not update it. Landscape true gives false;
        // false or unset gives true.
        override fun getValue(): Boolean = landscapeState.value != true
    }

    /** A replay is a point video (live status 4): its buttons stand in the chat, not in the input bar. */
    fun isReplay(): LiveData<Boolean> = pointVideoState

    /** Whether the pro live page's lesson may be shared (asked by its task and live). */
    fun fetchShareSwitchInfo(taskId: Int, liveId: String?) = fetchTkData(taskId, liveId)

    /** The short video playing. */
    val shortVideo: LiveData<FragShortVideoEntity> get() = mCurrentShortVideo

    /** True while the user has paused the video. */
    val isPaused: MutableLiveData<Boolean> get() = pausedState

    /** Whether the all-free-lessons entrance shows. */
    val showViewAll: MutableLiveData<Boolean> get() = viewAllShown

    /** A note was sent from the video: the notes tab reloads (notesChanged). */
    val noteSubmitted: MutableLiveData<Boolean> get() = noteSubmittedState
    /**
     * noteSubmitted and notesChanged are the same LiveData, one writable and one read-only.
     */
    val notesChanged: LiveData<Boolean> get() = noteSubmittedState

    /** The second a card's short video starts at. */
    fun getStartTime(shortVideo: FragShortVideoEntity): Long = getVideoStartPosition(shortVideo)

    /************************* the free lesson page's names for the page state *************************/

    /** Whether the teacher publishes the pushed goods himself (then the page shows no cached ones). */
    private val promotePublish = MutableLiveData(false)
    /**
     * loadGoodsBySaleType does not read saleType; it takes the type as an argument. This LiveData
     * is only set and observed by pages.
     */
    private val saleType = MutableLiveData<Int>()
    private val saleTypeGoods = MutableLiveData<List<CourseGoodsEntity>>()

    fun landscapeState(): MutableLiveData<Boolean> = landscapeState

    /** Whether the video plays with its sound (a replay), as the share and note dialogs read it. */
    val isSoundOnLiveData: LiveData<Boolean> get() = mIsSoundOn

    fun landscapeLiveData(): LiveData<Boolean> = landscapeState

    /** The page is full screen when it is landscape. */
    fun fullScreenState(): LiveData<Boolean> = landscapeState

    /** A replay (a point video) plays the replay webcast; a live lesson the on-show course. */
    fun isPlayback(): LiveData<Boolean> = pointVideoState

    fun promotePublishState(): MutableLiveData<Boolean> = promotePublish

    /** The sale type (1 deposit, 2 full price) the goods are offered in. */
    fun saleTypeChanged(): MutableLiveData<Int> = saleType

    fun goodsOfSaleType(): LiveData<List<CourseGoodsEntity>> = saleTypeGoods

    /** The live's goods offered in [type]. */
    fun loadGoodsBySaleType(type: Int, liveId: String?) {
        // A null liveId is sent as an empty string. The goods are parsed from the response's list
        // array and written with setValue, so onResponse must arrive on the main thread.
        HttpRequests.post().url(NetConfig.getBaseUrl() + "/app/live/goodsList")
            .addParam("liveId", liveId.orEmpty())
            .addIntParam("saleType", type)
            .addCommonParams(getApplication())
            .build()
            .execute(object : OkHttpJsonCallback() {
                override fun onResponse(response: JSONObject, id: Int) {
                    saleTypeGoods.value = JsonUtils.parseList(response.optJSONArray("list")?.toString(), object : TypeToken<List<CourseGoodsEntity>>() {})
                }
            })
    }
}
