/*
 * Declares, as a single Retrofit service interface, the HTTP calls the community and painting
 * screens make to the backend gateway. It covers post and task feeds, comments, likes and follows,
 * topics, course details, the painting catalogue and quiz, ads and configuration. Callers get an
 * implementation from a Retrofit instance and call the suspend methods from coroutines. Each call
 * builds a request from its annotations and arguments and converts the reply into a
 * RespDataJavaBean wrapper; one call uses RespDataJsonObj instead. No state is held here, so calls
 * can be made in any order, though some actions come in pairs such as like and cancel-like.
 */
package com.zenvetia.calligraphy.ui.bbs

import com.google.gson.JsonObject
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJsonObj
import com.zenvetia.calligraphy.ui.bbs.advertise.AdvertiseDataObject
import com.zenvetia.calligraphy.ui.bbs.checkin.DailyCheckInDataObject
import com.zenvetia.calligraphy.ui.bbs.classwork.ChapterInfoDataObject
import com.zenvetia.calligraphy.ui.bbs.classwork.ClassWorkEntityObject
import com.zenvetia.calligraphy.ui.bbs.classwork.ClassWorkSubmitStatusEntityObject
import com.zenvetia.calligraphy.ui.bbs.home.homefocus.HomeFocusListEntityObject
import com.zenvetia.calligraphy.ui.bbs.home.homeprime.HotTopicDataObject
import com.zenvetia.calligraphy.ui.bbs.home.homeprime.SkuVipInfoDataObject
import com.zenvetia.calligraphy.ui.bbs.makepic.MakePicMainBannerDataObject
import com.zenvetia.calligraphy.ui.bbs.mycomment.receive.PostCommentBean
import com.zenvetia.calligraphy.ui.bbs.mywork.MyWorkTypeDataObject
import com.zenvetia.calligraphy.ui.bbs.mywork.NoteCourseDataObject
import com.zenvetia.calligraphy.ui.bbs.note.OpenAndFreeClassDetailDataObject
import com.zenvetia.calligraphy.ui.bbs.note.PaidClassDetailDataObject
import com.zenvetia.calligraphy.ui.bbs.page.PagePathDataObject
import com.zenvetia.calligraphy.ui.bbs.painting.PaintingCategoryResponseDataObject
import com.zenvetia.calligraphy.ui.bbs.painting.PaintingDetailDataObject
import com.zenvetia.calligraphy.ui.bbs.painting.PaintingHomeDataObject
import com.zenvetia.calligraphy.ui.bbs.painting.PaintingMainRecommendCategoryDataObject
import com.zenvetia.calligraphy.ui.bbs.painting.PaintingOtherWatchingDataObject
import com.zenvetia.calligraphy.ui.bbs.painting.PaintingPraiseCommentCountDataObject
import com.zenvetia.calligraphy.ui.bbs.painting.PaintingSearchDataObject
import com.zenvetia.calligraphy.ui.bbs.painting.PaintingSortResultDataObject
import com.zenvetia.calligraphy.ui.bbs.painting.PaintingVipDataObject
import com.zenvetia.calligraphy.ui.bbs.painting.StudentPaintingDataObject
import com.zenvetia.calligraphy.ui.bbs.painting.quiz.QuizJudgementDataObject
import com.zenvetia.calligraphy.ui.bbs.painting.quiz.QuizResponseDataObject
import com.zenvetia.calligraphy.ui.bbs.painting.quiz.QuizResultDataObject
import com.zenvetia.calligraphy.ui.bbs.postadapter.PostListEntityObject
import com.zenvetia.calligraphy.ui.bbs.postdetail.CommentListEntityObject
import com.zenvetia.calligraphy.ui.bbs.postdetail.PostCourseDataObject
import com.zenvetia.calligraphy.ui.bbs.postdetail.PostDetailEntityObject
import com.zenvetia.calligraphy.ui.bbs.postdetail.PostPraiseListEntityObject
import com.zenvetia.calligraphy.ui.bbs.postdetail.PostReportDataObject
import com.zenvetia.calligraphy.ui.bbs.postdetail.PostSubCommentEntityObject
import com.zenvetia.calligraphy.ui.bbs.postdetail.VideoExtInfo
import com.zenvetia.calligraphy.ui.bbs.topic.TopicDetailDataObject
import com.zenvetia.calligraphy.ui.bbs.user.TaskDetailDataObject
import com.zenvetia.calligraphy.ui.bbs.user.UserPageProfileEntityObject

import org.json.JSONObject

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit creates a runtime proxy for this interface. Because every method is suspend, a non-2xx
 * HTTP status is thrown at the call site as an HttpException, while business errors inside a 2xx
 * reply arrive in the wrapper. Header strings are split at the first colon and the value is
 * trimmed. So "gateway: 1" and "gateway:1" both send gateway=1, and "common_params:
 * userId,painting" sends the value "userId,painting".
 */
interface PaintingApiService {

    /**
     * Looks up a chapter by task detail id. getClassChapterInfo at the end of the interface calls
     * the same URL keyed by classId instead, so the two requests differ only in which query
     * parameter is present.
     */
    @GET("/joint/api/sp/getChapterInfo")
    @Headers("gateway:1", "Unsafe: True", "common_params:painting")
    suspend fun getChapterInfo(@Query("taskDetailId") taskDetailId:Int): RespDataJavaBean<ChapterInfoDataObject>

    /**
     * The reply is paged: PostListEntityObject items sit inside PageResponseDataObject, which
     * resolves from this package because it is not imported. Paging fields go in the JsonObject
     * body the caller builds.
     */
    @Headers("gateway:1", "Unsafe: True", "common_params: userId,painting")
    @POST("/joint/social/task/selectLiveVideoTaskList")
    suspend fun getLiveVideoTasks(@Body params: JsonObject): RespDataJavaBean<PageResponseDataObject<PostListEntityObject>>

    @GET("/joint/app/ad/task/show")
    @Headers("gateway:1", "Unsafe: True", "common_params: userId,painting")
    suspend fun getTaskShow(
        @Query("skuId") skuId:String,
        @Query("userId") userId:Int?
        ): RespDataJavaBean<PostCourseDataObject>

    /**
     * Unlike most social calls, this one sends common_params with brandId rather than painting.
     * getVipByUsers further down uses the same header on a sibling path.
     */
    @Headers("gateway: 1", "Unsafe: True", "common_params: brandId")
    @POST("/miniMallFreeStudy/miniMallFreeStudy/memberInfo/isVip")
    suspend fun getVipInfo(@Body params: JsonObject): RespDataJavaBean<PaintingVipDataObject>

    /**取消评论点赞*/
    @Headers("gateway:1", "Unsafe: True", "common_params:painting")
    @POST("/joint/social/interactive/cancelThumbsupComment")
    suspend fun cancelThumbsUpComment(@Body params: JsonObject): RespDataJavaBean<Boolean>

    @Headers("gateway:1", "Unsafe: True", "common_params:painting")
    @POST("/joint/social/task/selectReportReason")
    suspend fun getReportReasons(@Body params: JsonObject): RespDataJavaBean<List<PostReportDataObject>>

    @Headers("gateway:1", "Unsafe: True", "common_params: userId,painting")
    @POST("/stApi/sartreApp/dailySign/list")
    suspend fun getDailyCheckIns(@Body params: JsonObject): RespDataJavaBean<DailyCheckInDataObject>

    /**
     * doPraisePost and cancelLikeTask are the like and undo pair for a post. Both return only a
     * Boolean in the wrapper, so the caller picks which one to send from the post's current state.
     */
    @Headers("gateway:1", "Unsafe: True", "common_params:painting")
    @POST("/joint/social/interactive/likeTask")
    suspend fun doPraisePost(@Body params: JsonObject): RespDataJavaBean<Boolean>

    @Headers("gateway:1", "Unsafe: True", "common_params:painting")
    @POST("/joint/social/interactive/cancelLikeTask")
    suspend fun cancelLikeTask(@Body params: JsonObject): RespDataJavaBean<Boolean>

    /**
     * The class, student, attention and recommend task lists share one shape: a JSON body in, a
     * paged PostListEntityObject list out. Only the recommend call adds userId to common_params.
     */
    @Headers("gateway:1", "Unsafe: True", "common_params:painting")
    @POST("/joint/social/task/classTaskList")
    suspend fun getClassTaskList(@Body params: JsonObject): RespDataJavaBean<PageResponseDataObject<PostListEntityObject>>

    @Headers("gateway:1", "Unsafe: True", "common_params:painting")
    @POST("/joint/social/task/studentTaskList")
    suspend fun getStudentTaskList(@Body params: JsonObject): RespDataJavaBean<PageResponseDataObject<PostListEntityObject>>

    @Headers("gateway:1", "Unsafe: True", "common_params:painting")
    @POST("/joint/social/task/attentionTaskList")
    suspend fun getAttentionTaskList(@Body params: JsonObject): RespDataJavaBean<PageResponseDataObject<PostListEntityObject>>

    @Headers("gateway:1", "Unsafe: True", "common_params: userId,painting")
    @POST("/joint/social/task/recommendTaskList")
    suspend fun getRecommendTaskList(@Body params: JsonObject): RespDataJavaBean<PageResponseDataObject<PostListEntityObject>>

    /**
     * The path argument is substituted whole into "{path}". encoded = true stops Retrofit from
     * percent-escaping the slashes, so the default "/joint/social/task/choiceList" reaches the
     * server unchanged. A caller can pass another path to reuse this body and response type for a
     * different feed. Kotlin fills in the default on the caller's side, so the proxy always
     * receives a concrete path. No common_params header is sent.
     */
    @Headers("gateway:1", "Unsafe: True")
    @POST("{path}")
    suspend fun queryPrimePosts(
        @Body params: JsonObject,
        @Path("path", encoded = true) path: String = "/joint/social/task/choiceList"
    ): RespDataJavaBean<PageResponseDataObject<PostListEntityObject>>

    /**课程练习*/
    @Headers("gateway:1", "Unsafe: True")
    @POST("/stApi/sartreApp/courseRound/courseInfo")
    suspend fun getClassWorkCourseInfo(@Body params: JsonObject): RespDataJavaBean<ClassWorkEntityObject>

    /**
     * Returns the submit status as its own object, whereas getUserClassAndRoundStatus below
     * returns a bare Boolean.
     */
    @Headers("gateway:1", "Unsafe: True", "common_params:painting")
    @POST("/joint/social/task/isSubmit")
    suspend fun getClassWorkSubmitStatus(@Body params: JsonObject): RespDataJavaBean<ClassWorkSubmitStatusEntityObject>

    @Headers("gateway:1", "Unsafe: True", "common_params:painting")
    @POST("/joint/social/task/selectUserClassAndRoundStatus")
    suspend fun getUserClassAndRoundStatus(@Body params: JsonObject): RespDataJavaBean<Boolean>

    @Headers("gateway:1", "Unsafe: True", "common_params:painting")
    @POST("/joint/social/task/extraHandle")
    suspend fun extraHandle(@Body params: JsonObject): RespDataJavaBean<Boolean>

    /**点赞评论*/
    @Headers("gateway:1", "Unsafe: True", "common_params:painting")
    @POST("/joint/social/interactive/thumbsupComment")
    suspend fun thumbsUpComment(@Body params: JsonObject): RespDataJavaBean<Boolean>

    /**
     * Returns the stored comment as a CommentListEntityObject, the same item type that
     * getAllComments pages through, so the result matches the items already in a comment list.
     */
    @Headers("gateway:1", "Unsafe: True", "common_params:painting")
    @POST("/joint/social/interactive/pushComment")
    suspend fun pushComment(@Body params: JsonObject): RespDataJavaBean<CommentListEntityObject>

    /**
     * Posts to the same courseInfo URL as getClassWorkCourseInfo but has the reply parsed as
     * TaskDetailDataObject. Both views of one payload must stay in step if the server response
     * changes.
     */
    @Headers("gateway:1", "Unsafe: True")
    @POST("/stApi/sartreApp/courseRound/courseInfo")
    suspend fun getCourseRoundInfo(@Body params: JsonObject): RespDataJavaBean<TaskDetailDataObject>


    /**用户获得某个任务的评论和回复*/
    @Headers("gateway:1", "Unsafe: True", "common_params:painting")
    @POST("/joint/social/interactive/findAllComment")
    suspend fun getAllComments(@Body params: JsonObject): RespDataJavaBean<PageResponseDataObject<CommentListEntityObject>>

    /**用户给某个任务评论和回复*/
    @Headers("gateway:1", "Unsafe: True", "common_params:painting")
    @POST("/joint/social/interactive/pusMultiComment")
    suspend fun pushMultiComment(@Body params: JsonObject): RespDataJavaBean<PostSubCommentEntityObject>

    /**用户获得多级评论*/
    @Headers("gateway:1", "Unsafe: True", "common_params:brandId")
    @POST("/joint/social/interactive/selectMultiComment")
    suspend fun getMultiComments(@Body params: JsonObject): RespDataJavaBean<List<PostSubCommentEntityObject>>


    /**用户主页基本信息*/
    @Headers("gateway:1", "Unsafe: True")
    @POST("/joint/social/interactive/stuBaseInfo")
    suspend fun getStudentBaseInfo(@Body params: JsonObject): RespDataJavaBean<UserPageProfileEntityObject>

    /**
     * clickAttention and cancelAttention follow and unfollow a user. Each returns only a Boolean,
     * so any displayed follow state has to be updated by the caller.
     */
    @Headers("gateway:1", "Unsafe: True", "common_params:painting")
    @POST("/joint/social/interactive/clickAttention")
    suspend fun clickAttention(@Body params: JsonObject): RespDataJavaBean<Boolean>

    @Headers("gateway:1", "Unsafe: True", "common_params:painting")
    @POST("/joint/social/interactive/cancelAttention")
    suspend fun cancelAttention(@Body params: JsonObject): RespDataJavaBean<Boolean>

    /**
     * Returns a paged list of the users who liked a post, as PostPraiseListEntityObject items in
     * the standard page wrapper.
     */
    @Headers("gateway:1", "Unsafe: True", "common_params:painting")
    @POST("/joint/social/interactive/findThumbsUpInfo")
    suspend fun getThumbsUpInfo(@Body params: JsonObject): RespDataJavaBean<PageResponseDataObject<PostPraiseListEntityObject>>

    /**优质作品 分页*/
    @Headers("gateway:1", "Unsafe: True", "common_params:painting")
    @POST("/joint/social/interactive/recommendList")
    suspend fun getRecommendList(@Body param: JsonObject): RespDataJavaBean<PageResponseDataObject<HomeFocusListEntityObject>>

    /**
     * Fetches course detail as PaidClassDetailDataObject. Open and free classes go through
     * getCourseDetail, a GET that takes six query ids.
     */
    @Headers("gateway:1", "Unsafe: True", "common_params: userId,painting")
    @POST("/stApi/sartreApp/courseRound/courseDetail")
    suspend fun getPaidCourseDetail(@Body params: JsonObject): RespDataJavaBean<PaidClassDetailDataObject>


    /**
     * Returns one post as PostDetailEntityObject, with the post's identifiers carried in the body.
     */
    @Headers("gateway:1", "Unsafe: True", "common_params:painting")
    @POST("/joint/social/task/taskDetail")
    suspend fun getTaskDetail(@Body params: JsonObject): RespDataJavaBean<PostDetailEntityObject>

    /**朋友发送的评论*/
    @Headers("gateway:1", "Unsafe: True", "common_params:painting")
    @POST("/joint/social/mine/replyList")
    suspend fun getReplyList(@Body params: JsonObject): RespDataJavaBean<PageResponseDataObject<PostCommentBean>>

    /**公开任务列表*/
    @Headers("gateway:1", "Unsafe: True", "common_params:painting")
    @POST("/joint/social/interactive/stuTaskList")
    suspend fun getStudentInteractiveTasks(@Body params: JsonObject): RespDataJavaBean<PageResponseDataObject<PostListEntityObject>>

    /**我的任务列表*/
    @Headers("gateway:1", "Unsafe: True", "common_params:painting")
    @POST("/joint/social/mine/myTaskList")
    suspend fun getMyTaskList(@Body params: JsonObject): RespDataJavaBean<PageResponseDataObject<PostListEntityObject>>

    /**点赞列表*/
    @Headers("gateway:1", "Unsafe: True", "common_params:painting")
    @POST("/joint/social/mine/thumbsupList")
    suspend fun getThumbsUpList(@Body params: JsonObject): RespDataJavaBean<PageResponseDataObject<PostCommentBean>>

    /**我的评论列表*/
    @Headers("gateway:1", "Unsafe: True", "common_params:painting")
    @POST("/joint/social/mine/myComment")
    suspend fun getMyComments(@Body params: JsonObject): RespDataJavaBean<PageResponseDataObject<PostListEntityObject>>

    /**我的点赞列表*/
    @Headers("gateway:1", "Unsafe: True", "common_params:painting")
    @POST("/joint/social/mine/myThumbsUpDetail")
    suspend fun getMyThumbsUpDetail(@Body params: JsonObject): RespDataJavaBean<PageResponseDataObject<PostListEntityObject>>

    /**专栏课程列表*/
    @Headers("gateway: 1", "Unsafe: True")
    @POST("/joint/social/column/taskList")
    suspend fun getColumnTaskList(@Body params: JsonObject): RespDataJavaBean<PageResponseDataObject<PostListEntityObject>>

    /**话题详情*/
    @Headers("gateway:1", "Unsafe: True", "common_params:painting")
    @POST("/joint/social/topic/topicDetail")
    suspend fun getTopicDetail(@Body params: JsonObject): RespDataJavaBean<TopicDetailDataObject>

    /**
     * Returns a raw Gson JsonObject inside the wrapper. Callers read fields by name, and a missing
     * field yields null from JsonObject.get rather than a parse error.
     */
    @Headers("gateway:1", "Unsafe: True", "common_params:painting")
    @POST("/joint/social/topic/subscribeTopic")
    suspend fun subscribeTopic(@Body params: JsonObject): RespDataJavaBean<JsonObject>

    @Headers("gateway:1", "Unsafe: True", "common_params:painting")
    @POST("/joint/social/topic/selectTopicTaskList")
    suspend fun getTopicTaskList(@Body params: JsonObject): RespDataJavaBean<PageResponseDataObject<PostListEntityObject>>

    /**
     * Adds userId to common_params and returns NoteCourseDataObject items in the page wrapper.
     */
    @Headers("gateway:1", "Unsafe: True", "common_params: userId,painting")
    @POST("/joint/social/task/selectNoteCourseList")
    suspend fun getNoteCourseList(@Body params: JsonObject): RespDataJavaBean<PageResponseDataObject<NoteCourseDataObject>>

    /**
     * Not paged: the whole list of MyWorkTypeDataObject arrives in one reply.
     */
    @Headers("gateway:1", "Unsafe: True", "common_params: userId,painting")
    @POST("/joint/social/task/selectUserSubmitTaskList")
    suspend fun getUserSubmitTaskList(@Body params: JsonObject): RespDataJavaBean<List<MyWorkTypeDataObject>>

    /**
     * Every parameter is a non-null Int, so all six are always sent; for example, courseType=0 is
     * still transmitted. The caller must supply a value for each id even when one does not apply.
     */
    @GET("/joint/app/api/studentStudy/getCourseDetail")
    @Headers("gateway: 1", "Unsafe: True", "common_params: userId,painting")
    suspend fun getCourseDetail(
        @Query("userId") userId: Int,
        @Query("liveId") liveId: Int,
        @Query("courseId") courseId: Int,
        @Query("classId") classId: Int,
        @Query("courseType") courseType: Int,
        @Query("taskDetailId") taskDetailId: Int,
    ): RespDataJavaBean<OpenAndFreeClassDetailDataObject>


    /**
     * As with getTaskShow, a null userId leaves that parameter out. The payload is the URL as a
     * plain string.
     */
    @GET("/stApi/sartreApp/qrCode/getQrCodeUrl")
    @Headers("gateway:1", "Unsafe: True", "common_params: userId,painting")
    suspend fun getQrCodeUrl(
        @Query("sourceCode") sourceCode: String,
        @Query("userId") userId: Int?
    ): RespDataJavaBean<String>

    /**广告位*/
    @Headers("gateway:1", "Unsafe: True", "common_params: userId,painting")
    @POST("/joint/app/api/ad/listExistNull")
    suspend fun listAdvertises(@Body params: JsonObject): RespDataJavaBean<List<AdvertiseDataObject>>

    /**优质作品内容分类*/
    @Headers("gateway:1", "Unsafe: True", "common_params: brandId")
    @POST("/miniMallFreeStudy/miniMallFreeStudy/painting/categoryScreen")
    suspend fun getPaintingCategoryScreen(): RespDataJavaBean<PaintingCategoryResponseDataObject>

    /**
     * Returns painting search results. getBrowseHistory and listHomePaintings return the same
     * PaintingSearchDataObject page type, so one list renderer can show all three.
     */
    @Headers("gateway:1", "Unsafe: True", "common_params: brandId")
    @POST("/miniMallFreeStudy/miniMallFreeStudy/painting/list")
    suspend fun listPaintings(@Body params: JsonObject): RespDataJavaBean<PageResponseDataObject<PaintingSearchDataObject>>

    /**开关控制*/
    @Headers("gateway:1", "Unsafe: True")
    @POST("/stApi/sartreApp/config/getBase")
    suspend fun getBaseConfig(@Body params: JsonObject): RespDataJavaBean<JsonObject>

    /**
     * Paged like listPaintings, with the paging fields placed in the JSON body.
     */
    @Headers("gateway:1", "Unsafe: True", "common_params: brandId")
    @POST("/miniMallFreeStudy/painting/browseHistory")
    suspend fun getBrowseHistory(@Body params: JsonObject): RespDataJavaBean<PageResponseDataObject<PaintingSearchDataObject>>

    /**
     * brandId is sent explicitly as a query parameter here, in addition to the brandId
     * common_params header. All three ids are required and non-null.
     */
    @GET("/miniMallFreeStudy/miniMallFreeStudy/painting/info")
    @Headers("gateway: 1", "Unsafe: True", "common_params:brandId")
    suspend fun getPaintingInfo(
        @Query("opusId") opusId: Int,
        @Query("brandId") brandId: String,
        @Query("userId") userId: Int
    ): RespDataJavaBean<PaintingDetailDataObject>

    /**
     * A GET with a single required userId; the answer is a bare Boolean.
     */
    @GET("/miniMallFreeStudy/painting/isComplete")
    @Headers("gateway: 1", "Unsafe: True", "common_params: brandId")
    suspend fun isPaintingComplete(@Query("userId") userId: Int): RespDataJavaBean<Boolean>

    /**
     * judgePainting returns a QuizJudgementDataObject, checkCorrectRate a QuizResultDataObject and
     * getOpusQuestions a QuizResponseDataObject. All three take their inputs in the JSON body and
     * send the brandId header.
     */
    @Headers("gateway:1", "Unsafe: True", "common_params: brandId")
    @POST("/miniMallFreeStudy/painting/judgment")
    suspend fun judgePainting(@Body params: JsonObject): RespDataJavaBean<QuizJudgementDataObject>

    @Headers("gateway:1", "Unsafe: True", "common_params: brandId")
    @POST("/miniMallFreeStudy/painting/checkCorrectRate")
    suspend fun checkCorrectRate(@Body params: JsonObject): RespDataJavaBean<QuizResultDataObject>

    @Headers("gateway:1", "Unsafe: True", "common_params: brandId")
    @POST("/miniMallFreeStudy/painting/opusQuestionList")
    suspend fun getOpusQuestions(@Body params: JsonObject): RespDataJavaBean<QuizResponseDataObject>

    /**
     * The reply type PaintingOtherWatchingDataObject is used by no other method here.
     */
    @Headers("gateway:1", "Unsafe: True", "common_params: brandId")
    @POST("/miniMallFreeStudy/miniMallFreeStudy/painting/replace")
    suspend fun replacePainting(@Body params: JsonObject): RespDataJavaBean<PaintingOtherWatchingDataObject>

    /**
     * skuId is an Int here, while getTaskShow takes skuId as a String, so callers holding one form
     * must convert it for the other call.
     */
    @GET("/miniMallFreeStudy/memberInfo/isVipProduct")
    @Headers("gateway: 1", "Unsafe: True", "common_params: brandId")
    suspend fun isVipProduct(@Query("skuId") skuId: Int): RespDataJavaBean<Boolean>

    /**
     * A GET with no parameters. The id comes back as an Int, the same type getPaintingInfo takes
     * for opusId.
     */
    @GET("/miniMallFreeStudy/painting/randomPaintingId")
    @Headers("gateway: 1", "Unsafe: True", "common_params: brandId")
    suspend fun getRandomPaintingId(): RespDataJavaBean<Int>


    /**
     * Posts the study confirmation and gets back only a Boolean; the body carries whatever
     * identifies the painting.
     */
    @POST("/miniMallFreeStudy/miniMallFreeStudy/painting/confirmStudyOpus")
    @Headers("gateway:1", "Unsafe: True", "common_params:brandId")
    suspend fun confirmStudyOpus(@Body params: JsonObject): RespDataJavaBean<Boolean>

    /**
     * A GET with no parameters, returning a PaintingSortResultDataObject.
     */
    @GET("/miniMallFreeStudy/painting/categoryChannel")
    @Headers("gateway: 1", "Unsafe: True", "common_params: brandId")
    suspend fun getCategoryChannel(): RespDataJavaBean<PaintingSortResultDataObject>

    /**
     * Returns RespDataJsonObj, the only method here not wrapped in RespDataJavaBean, so no typed
     * payload class is filled.
     */
    @GET("/miniMallFreeStudy/painting/recordBrowseHistory")
    @Headers("gateway: 1", "Unsafe: True", "common_params: brandId")
    suspend fun recordBrowseHistory(
        @Query("opusId") opusId: Int,
        @Query("userId") userId: Int
        ): RespDataJsonObj


    /**
     * Sends no common_params header; the payload is a list of strings.
     */
    @GET("/miniMallFreeStudy/painting/getBackgroundMusic")
    @Headers("gateway: 1", "Unsafe: True")
    suspend fun getBackgroundMusic(): RespDataJavaBean<List<String>>

    /**
     * Not paged: the hot topics arrive as a plain list of HotTopicDataObject.
     */
    @Headers("gateway:1", "Unsafe: True", "common_params:brandId")
    @POST("/joint/social/topic/hotCommentTopicList")
    suspend fun getHotCommentTopics(@Body params: JsonObject): RespDataJavaBean<List<HotTopicDataObject>>

    /**
     * Sends no common_params header, so nothing from that header accompanies the body; the reply
     * is a Boolean.
     */
    @Headers("gateway: 1", "Unsafe: True")
    @POST("/joint/drainage/experience/signUp/add")
    suspend fun addSignUp(@Body params: JsonObject): RespDataJavaBean<Boolean>

    /**
     * Two required Int query ids; the counts come back in a PaintingPraiseCommentCountDataObject.
     */
    @GET("/joint/social/masterpiece/selectTaskRecordCount")
    @Headers("gateway: 1", "Unsafe: True")
    suspend fun getTaskRecordCount(
        @Query("opusId") opusId: Int, @Query("userId") userId: Int
    ): RespDataJavaBean<PaintingPraiseCommentCountDataObject>

    /**
     * The body type is org.json's JSONObject, not Gson's JsonObject as elsewhere, so callers of
     * this method and of autoFinishTask must build that type.
     */
    @Headers("gateway: 1", "Unsafe: True")
    @POST("/joint/social/task/selectTaskDetailInfo")
    suspend fun getTaskDetailInfo(
        @Body params: JSONObject
    ): RespDataJavaBean<VideoExtInfo>

    /**
     * Returns an Int in the wrapper rather than a Boolean.
     */
    @Headers("gateway: 1", "Unsafe: True")
    @POST("/joint/integral/autoFinishTask")
    suspend fun autoFinishTask(@Body params: JSONObject): RespDataJavaBean<Int>

    /**
     * Returns activity posts, paged with the same PostListEntityObject item type as the other task
     * lists, and sends no common_params header.
     */
    @Headers("gateway: 1", "Unsafe: True")
    @POST("/joint/social/task2/activityList")
    suspend fun getActivityList(@Body param: JsonObject):
            RespDataJavaBean<PageResponseDataObject<PostListEntityObject>>

    /**
     * Returns one PaintingHomeDataObject for the painting home page, with the request fields in
     * the body.
     */
    @Headers("gateway: 1", "Unsafe: True", "common_params: brandId")
    @POST("/miniMallFreeStudy/miniMallFreeStudy/painting/homePage")
    suspend fun getPaintingHomePage(@Body param: JsonObject):
            RespDataJavaBean<PaintingHomeDataObject>

    @Headers("gateway:1", "Unsafe: True", "common_params:brandId")
    @POST("/miniMallFreeStudy/painting/homePaintingCategory")
    suspend fun getHomePaintingCategories(): RespDataJavaBean<List<PaintingMainRecommendCategoryDataObject>>

    @Headers("gateway:1", "Unsafe: True", "common_params: brandId")
    @POST("/miniMallFreeStudy/painting/homePaintingList")
    suspend fun listHomePaintings(@Body params: JsonObject): RespDataJavaBean<PageResponseDataObject<PaintingSearchDataObject>>

    /**
     * reduceRewardNumber and addRewardNumber return RespDataJavaBean<Any>. Gson therefore produces
     * whatever generic structure it finds, such as a map, list, number or string, so callers can
     * rely only on the wrapper's own fields.
     */
    @Headers("gateway:1", "Unsafe: True", "common_params: brandId")
    @POST("/miniMallFreeStudy/painting/reduceRewardNumber")
    suspend fun reduceRewardNumber(@Body params: JsonObject): RespDataJavaBean<Any>

    @Headers("gateway:1", "Unsafe: True", "common_params: brandId")
    @POST("/miniMallFreeStudy/painting/addRewardNumber")
    suspend fun addRewardNumber(@Body params: JsonObject): RespDataJavaBean<Any>

    /**
     * Despite the painting path, the reply uses the same PostListEntityObject page type as the
     * social task feeds.
     */
    @Headers("gateway:1", "Unsafe: True", "common_params:brandId")
    @POST("/miniMallFreeStudy/painting/studentCopyImage")
    suspend fun getStudentCopyImageList(@Body params: JsonObject): RespDataJavaBean<PageResponseDataObject<PostListEntityObject>>


    /**
     * Returns a SkuVipInfoDataObject for the users named in the body.
     */
    @Headers("gateway: 1", "Unsafe: True", "common_params: brandId")
    @POST("/miniMallFreeStudy/miniMallFreeStudy/memberInfo/vipByUsers")
    suspend fun getVipByUsers(@Body params: JsonObject): RespDataJavaBean<SkuVipInfoDataObject>

    /**
     * Returns an Int, unlike the Boolean returned by the other social toggles.
     */
    @Headers("gateway:1", "Unsafe: True", "common_params:painting")
    @POST("/joint/social/task/updatePublicStatus")
    suspend fun updatePublicStatus(@Body params: JsonObject): RespDataJavaBean<Int>

    /**
     * Returns StudentPaintingDataObject items in the page wrapper.
     */
    @POST("/miniMallFreeStudy/frame/studentOpus")
    @Headers("gateway:1", "Unsafe: True", "common_params: brandId")
    suspend fun getStudentOpus(@Body param: JsonObject): RespDataJavaBean<PageResponseDataObject<StudentPaintingDataObject>>

    /**
     * Resolves a page path from the body fields into a PagePathDataObject.
     */
    @POST("/joint/app/skipUrl/getPagePath")
    @Headers("gateway:1", "Unsafe: True", "common_params:painting")
    suspend fun getPagePath(@Body params: JsonObject): RespDataJavaBean<PagePathDataObject>

    /**
     * A GET with no parameters, returning the banner list as a plain list.
     */
    @GET("/miniMallFreeStudy/frame/banner/list")
    @Headers("gateway: 1", "Unsafe: True", "common_params: brandId")
    suspend fun getMakePicBanners(): RespDataJavaBean<List<MakePicMainBannerDataObject>>

    /** The chapter of a class's lesson: the same chapter info, looked up by the class. */
    @GET("/joint/api/sp/getChapterInfo")
    @Headers("gateway:1", "Unsafe: True", "common_params:painting")
    suspend fun getClassChapterInfo(@Query("classId") classId: Int): RespDataJavaBean<ChapterInfoDataObject>
}
