/*
 * Hands each community request of the nested call table to a request function or request object of
 * this package, and builds a few requests itself. The requests built here go through call: it
 * makes a painting service, runs one request on it, and turns any thrown exception other than
 * cancellation into an error answer carrying the localized network-error text. userBody supplies
 * their JSON body, which starts with the current user's id. A few calls make no request and answer
 * at once with that same error. No state is kept between calls, and each accessor hands out a
 * single shared object.
 */
package com.zenvetia.calligraphy.ui.bbs

import app.network2.ZenvetiaService
import app.resources.StringResourceIds
import app.userinfo.UserManager
import com.google.gson.JsonObject
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.net.retrofit.bean.RespBase
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespJavaBeanError
import com.zenvetia.calligraphy.ui.bbs.advertise.AdPosition
import com.zenvetia.calligraphy.ui.bbs.classwork.ClassWorkEntityObject
import com.zenvetia.calligraphy.ui.bbs.home.homeprime.HotTopicDataObject
import com.zenvetia.calligraphy.ui.bbs.makepic.MakePicMainBannerDataObject
import com.zenvetia.calligraphy.ui.bbs.mycomment.receive.PostCommentBean
import com.zenvetia.calligraphy.ui.bbs.note.OpenAndFreeClassDetailDataObject
import com.zenvetia.calligraphy.ui.bbs.painting.PaintingSearchDataObject
import com.zenvetia.calligraphy.ui.bbs.painting.StudentPaintingDataObject
import com.zenvetia.calligraphy.ui.bbs.postadapter.PostListViewObject
import com.zenvetia.calligraphy.ui.bbs.postdetail.PraiseListResponseViewObject
import com.zenvetia.calligraphy.ui.bbs.topic.TopicDetailDataObject
import com.zenvetia.calligraphy.ui.bbs.user.TaskDetailDataObject
import kotlin.coroutines.cancellation.CancellationException

/**
 * The open-API repository that BbsApiService goes through: its community calls are handed on to
 * the request functions of this package, each of which builds its body and calls
 * PaintingApiService.
 */
object RetrofitService {
    /**
     * Returns this same object, so the accessor and a direct reference reach one instance.
     */
    fun getOpenApiRetrofitService() = this

    /**
     * The nested call table has no fields, so every caller shares the same object.
     */
    fun getBbsInterface() = BbsInterface

    /**
     * Page length fixed for the two praise lists, whose methods take a page number but no page
     * length.
     */
    private const val PAGE_SIZE = 20

    /**
     * The answer of a call whose server path the program names nowhere (nothing calls these): it
     * fails as a request that could not be made.
     */
    private fun <T> unserved(): RespBase<T> = RespJavaBeanError(networkError())

    /**
     * Read from the application context's resources each time it is needed, with nothing cached.
     */
    private fun networkError() =
        AppContextHolder.getContext().getString(StringResourceIds.BBSRepository_string_network_error)

    /** Calls the painting service; a thrown call becomes the network error. */
    private suspend fun <T> call(block: suspend PaintingApiService.() -> RespBase<T>): RespBase<T> = try {
        // A new service is asked of ZenvetiaService.create for each request, and the block runs as
        // an extension on it, so the lambda calls the service's methods directly.
        ZenvetiaService.create(PaintingApiService::class.java).block()
    } catch (e: CancellationException) {
        // Cancellation has to pass through: turned into an error answer, a cancelled coroutine
        // would carry on as if the request had merely failed.
        throw e
    } catch (e: Exception) {
        // Any other exception, such as a network or parsing failure, is printed and replaced by
        // the network-error answer, so callers get an answer instead of that exception.
        e.printStackTrace()
        RespJavaBeanError(networkError())
    }

    /**
     * userId goes in first, then each pair in order. Values other than numbers, strings and
     * booleans, null included, are dropped together with their key. A repeated key, or one named
     * userId, replaces the earlier value, because Gson's JsonObject keeps one entry per name.
     * Example: userBody("pageNum" to 2, "pageSize" to 20) gives {"userId": the user id, "pageNum":
     * 2, "pageSize": 20}.
     */
    private fun userBody(vararg pairs: Pair<String, Any?>) = JsonObject().apply {
        addProperty("userId", UserManager.getInstance().getUserId())
        pairs.forEach { (key, value) ->
            when (value) {
                is Number -> addProperty(key, value)
                is String -> addProperty(key, value)
                is Boolean -> addProperty(key, value)
            }
        }
    }

    /**
     * The casts below change only the generic type of an answer. The JVM cannot check that at the
     * cast, so a wrong element type would show up later, where an item is read.
     */
    @Suppress("UNCHECKED_CAST")
    object BbsInterface {
        suspend fun recommendFocusUsers(page: Int, pageSize: Int) = recommendFocusUsersContinuation(page, pageSize)
        suspend fun focusPostList(page: Int, pageSize: Int) = loadFocusPost(page, pageSize)
        /**
         * Arguments go on as teascode, page, pageSize, claPrimSourceId, sortBy, not in this
         * method's order; keep that order if either signature changes.
         */
        suspend fun choicePostList(teascode: String, claPrimSourceId: String, page: Int, pageSize: Int, sortBy: String) =
            choicePostListCall(teascode, page, pageSize, claPrimSourceId, sortBy)
        suspend fun recommendTaskList(page: Int, pageSize: Int) = getRecommendTaskList(page, pageSize)
        /**
         * topicId moves to the front when handed on.
         */
        suspend fun columnPosts(pageNo: Int, pageSize: Int, topicId: Int) = getColumnPosts(topicId, pageNo, pageSize)
        suspend fun hotTopicList(claPrimSourceId: String) =
            getHomeSkuHotTopicList(claPrimSourceId) as RespBase<List<HotTopicDataObject>>
        suspend fun makePicMainBannerList() =
            makePicMainBannerListContinuation() as RespBase<List<MakePicMainBannerDataObject>>
        suspend fun clockInTopicPosts(activityType: Int, page: Int, pageSize: Int) = getClockInTopicPosts(activityType, page, pageSize)
        /**
         * The package function is named in full because, written plainly inside this object, the
         * call would resolve to this member itself and recurse without end; the other fully
         * qualified calls below avoid the same clash with a member.
         */
        suspend fun getTopicPostList(topicId: Int, type: Int, page: Int, pageSize: Int) =
            com.zenvetia.calligraphy.ui.bbs.getTopicPostList(topicId, type, page, pageSize)
        /**
         * A request object is built from the arguments, with opusId last, and invoked at once.
         */
        suspend fun getStudentCopyPaintingList(opusId: Int, page: Int, pageSize: Int) =
            GetStudentCopyPaintingListCoroutine(page, pageSize, opusId)()
        suspend fun commentToOthersWorkList(isPublicWork: Int, page: Int, pageSize: Int) = getCommentToOtherWorkList(page, pageSize)
        suspend fun searchPaintingList(page: Int, pageSize: Int, keyword: String, chapterId: String, clmChapterTypeId: String,
                                       clmTypeIds: String, categoryIds: String) =
            searchPaintingListCoroutine(page, pageSize, categoryIds, keyword, chapterId, clmChapterTypeId, clmTypeIds)
        /**
         * The nullable filters are handed on unchanged, with categoryIds moved ahead of keyword;
         * the answer is cast to a page of painting search items.
         */
        suspend fun homePaintingList(page: Int, pageSize: Int, keyword: String?, chapterId: String?, clmChapterTypeId: String?,
                                     clmTypeIds: String?, categoryIds: String?, randomId: Int?) =
            getHomePaintingList(page, pageSize, categoryIds, keyword, chapterId, clmChapterTypeId, clmTypeIds, randomId)
                as RespBase<PageResponseDataObject<PaintingSearchDataObject>>
        suspend fun homePainting(previousOpusId: Int?) = getHomePainting(previousOpusId)
        suspend fun paintingCategoryList() = PaintingCategoryListSuspendLambda()()
        suspend fun paintingPraiseCommentCount(opusId: Int) = PaintingCommentPraiseCountSuspendLambda(opusId)()
        suspend fun paintingDetail(opusId: Int) = paintingDetailCall(opusId)
        suspend fun paintingVip(opusId: Int) = getPaintingVipInfo(opusId)
        suspend fun paintingQuizIsComplete() = com.zenvetia.calligraphy.ui.bbs.paintingQuizIsComplete()
        suspend fun visitHistory(page: Int, pageSize: Int) = getPaintingVisitHistory(page, pageSize)
        suspend fun addReward() = AddRewardNumberCoroutine()()
        suspend fun reduceReward() = reduceRewardNumber()
        suspend fun getRandomPaintingId() = randomPaintingIdContinuation()
        suspend fun checkCorrectRate() = CheckCorrectRateCoroutine()()
        suspend fun randomQuiz() = opusQuestionList()
        suspend fun judgementPaintingQuiz(opusQuestionId: Int, opusOptionId: Int, ouqId: Int) =
            judgementPaintingQuizCall(opusQuestionId, opusOptionId, ouqId)
        /**
         * classId goes first, then roundId and courseId; any of them may be null.
         */
        suspend fun isUserInClass(roundId: Int?, courseId: Int?, classId: Int?) = isUserInClassContinuation(classId, roundId, courseId)
        /**
         * The body is {"userId", "pageNum", "pageSize"}; a failure comes back as the network-error
         * answer instead of throwing.
         */
        suspend fun studentPaintingList(page: Int, pageSize: Int): RespBase<PageResponseDataObject<StudentPaintingDataObject>> =
            call { getStudentOpus(userBody("pageNum" to page, "pageSize" to pageSize)) }
        suspend fun isVipProduct(skuId: Int) = IsVipProductSuspendLambda(skuId)()
        suspend fun dailyCheckIn(showDate: String) = getDailyCheckIn(showDate)
        suspend fun recordBrowseHistory(opusId: Int) = com.zenvetia.calligraphy.ui.bbs.recordBrowseHistory(opusId)
        suspend fun chapterInfo(roundDetailId: Int) = chapterInfoCall(roundDetailId)
        suspend fun BfClassHomeWorkInfo(classId: Int, courseType: String?) = classHomeWorkInfoCall(classId, courseType)
        suspend fun submitClassWork(classId: Int, entity: ClassWorkEntityObject) = BfClassHomeWorkInfoSuspendLambda(entity, classId)()
        suspend fun classHomeWorkList(page: Int, pageSize: Int, classId: Int, roundId: Int) =
            getClassHomeWorkList(classId, roundId, page, pageSize)
        suspend fun paintingSortList() = getPaintingSortList()
        suspend fun paintingRecommendCategory() = getPaintingRecommendCategoryList()
        /**
         * position must be exactly the name of an AdPosition constant, such as
         * "AD_APP_EC_DEFAULT". Any other text, lower case included, makes valueOf throw
         * IllegalArgumentException here, and call does not catch it on this path.
         */
        suspend fun getAdvertisement(skuId: String?, extMap: Map<String, Int>?, position: String) =
            com.zenvetia.calligraphy.ui.bbs.getAdvertisement(skuId, extMap, AdPosition.valueOf(position))
        suspend fun postDetailContent(postId: Int) = getPostDetailContent(postId)
        suspend fun postDetailInfo(postId: Int, page: Int, pageSize: Int) = getPostDetailCommentList(postId, page, pageSize)
        suspend fun postDetailPraiseList(postId: Int, page: Int, pageSize: Int) =
            getPostDetailPraiseList(postId, page, pageSize) as RespBase<PraiseListResponseViewObject>
        suspend fun postCourse(skuId: String) = getPostCourse(skuId)
        suspend fun praisePost(postId: Int) = com.zenvetia.calligraphy.ui.bbs.praisePost(postId)
        suspend fun unPraisePost(postId: Int) = UnPraisePostCoroutine(postId)()
        /**
         * reason is 0 when a caller gives none; reportComment below has the same default.
         */
        suspend fun reportPost(taskId: Int, reason: Int = 0) = com.zenvetia.calligraphy.ui.bbs.reportPost(taskId, reason)
        suspend fun deletePost(taskId: Int) = DeletePostFetcher.deletePost(taskId)
        suspend fun followUser(followedId: Int, avatarUrl: String, nickName: String) =
            FollowUserFetcher.followUser(followedId, avatarUrl, nickName)
        suspend fun unFollowUser(userId: Int) = unFollowUserCoroutine(userId)
        suspend fun reportComment(taskId: Int, commentId: Int, reason: Int = 0) =
            com.zenvetia.calligraphy.ui.bbs.reportComment(commentId, reason)
        suspend fun praisePostComment(commentId: Int) = com.zenvetia.calligraphy.ui.bbs.praisePostComment(commentId)
        /**
         * The body is {"userId": the user id, "commentId": commentId}.
         */
        suspend fun unPraisePostComment(commentId: Int): RespBase<Boolean> =
            call { cancelThumbsUpComment(userBody("commentId" to commentId)) }
        /**
         * Answers at once with the network-error failure and makes no request, as
         * postRewardCommentList, searchPostList and generaDrawPoster also do; callers see it as a
         * failed call.
         */
        suspend fun markPostComment(taskId: Int, commentId: Int): RespBase<Boolean> = unserved()
        suspend fun resetPostPublicState(taskId: Int) = switchPostPublicStatus(taskId)
        suspend fun postRewardCommentList(taskId: Int, page: Int): RespBase<PageResponseDataObject<PostCommentBean>> =
            unserved()
        suspend fun sendComment(postId: Int, content: String) = sendCommentContinuation(postId, content)
        suspend fun sendSubComment(commentId: Int, content: String) = sendSubCommentContinuation(commentId, content)
        /**
         * For comment 42 this sends {"userId": the user id, "commentId": 42, "handleType": 3,
         * "type": 2}.
         */
        suspend fun deletePostComment(commentId: Int): RespBase<Boolean> =
            call { extraHandle(userBody("commentId" to commentId, "handleType" to 3, "type" to 2)) }
        suspend fun taskDetailInfo(postId: Int): RespBase<TaskDetailDataObject> = TaskDetailInfoFetcher.getTaskDetailInfo(postId)
        suspend fun getMoreComments(commentId: Int) = com.zenvetia.calligraphy.ui.bbs.getMoreComments(commentId)
        suspend fun userPosts(userId: Int, page: Int, pageSize: Int) = UserPostsSuspendLambda(userId, page, pageSize)()
        /**
         * type is handed on as its decimal text, so 3 becomes "3".
         */
        suspend fun myWorkList(page: Int, pageSize: Int, sortBy: Int, type: Int) = getMyHomeWorkList(page, pageSize, type.toString())
        /**
         * The same request as focusPostList, with the same arguments.
         */
        suspend fun myFocusWorkList(page: Int, pageSize: Int) = loadFocusPost(page, pageSize)
        /**
         * Pages are always PAGE_SIZE, 20 items, long, whatever length the screen pages by;
         * otherPraiseMeWorkList does the same.
         */
        suspend fun myPraiseOtherWorkList(toBePraised: Int, page: Int) = GetMyPraiseOtherWorkListCoroutine(page, PAGE_SIZE)()
        suspend fun otherPraiseMeWorkList(praised: Int, page: Int) = OtherPraiseMeWorkListFetcher.getOtherPraiseMeWorkList(page, PAGE_SIZE)
        suspend fun myNoteCourseList(page: Int, pageSize: Int) = getMyNoteCourseList(page, pageSize)
        suspend fun searchPostList(page: Int, pageSize: Int, keyword: String?): RespBase<PageResponseDataObject<PostListViewObject>> =
            unserved()
        suspend fun myWorkTypes() = GetMyPostTypesCoroutine()()
        /**
         * The user id goes in as its own argument, not through userBody, followed by the five ids
         * in this method's order.
         */
        suspend fun openAndFreeClassDetail(liveId: Int, courseId: Int, classId: Int, courseType: Int, taskDetailId: Int):
            RespBase<OpenAndFreeClassDetailDataObject> =
            call { getCourseDetail(UserManager.getInstance().getUserId(), liveId, courseId, classId, courseType, taskDetailId) }
        suspend fun paidClassDetail(courseId: Int) = getPaidClassDetail(courseId)
        suspend fun getUserInfo(userId: Int) = com.zenvetia.calligraphy.ui.bbs.getUserInfo(userId)
        suspend fun generaDrawPoster(taskId: Int): RespBase<JsonObject> = unserved()
        /**
         * The answer is cast to a String answer, as the note on the table describes.
         */
        suspend fun qrCodeUrl(sourceCode: String) = getQrCodeUrl(sourceCode) as RespBase<String>
        suspend fun subscribeTopic(topicId: Int) = com.zenvetia.calligraphy.ui.bbs.subscribeTopic(topicId)
        suspend fun topicDetail(topicId: Int, isCount: Boolean): RespBase<TopicDetailDataObject> =
            TopicDetailFetcher.getTopicDetail(topicId, isCount)
        suspend fun reportList() = getReportList()
        suspend fun reqSignUpDrainageExperience(param: JsonObject) = reqSignUpDrainageExperienceContinuation(param)
        suspend fun getSkuVipSetting() = GetSkuVipSettingsCoroutine()()
        suspend fun getBackgroundMusicList() = getBackgroundMusic()
        suspend fun getOtherWatchingPaintingList() = OtherWatchingPaintingListFetcher.getOtherWatchingPaintingList()
        suspend fun getJsonHome() = getPaintingParams()
        /**
         * idKeyName and pageId swap places, as do sourceCode and roundDetailId; url and key keep
         * their places.
         */
        suspend fun getPagePath(pageId: Int, idKeyName: String, roundDetailId: Int, sourceCode: String, url: String, key: String) =
            com.zenvetia.calligraphy.ui.bbs.getPagePath(idKeyName, pageId, sourceCode, roundDetailId, url, key)
    }
}
