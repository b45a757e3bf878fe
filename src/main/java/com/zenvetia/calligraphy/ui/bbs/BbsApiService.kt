/*
 * Wraps the community module's remote calls as suspend functions, so a caller on any dispatcher
 * can fetch feeds, post details, painting and quiz data, class homework and user profiles. Nearly
 * every method moves onto the injected coroutine context, looks up the endpoint interface through
 * RetrofitService on each call, and returns the response wrapper unchanged, so any exception
 * thrown by the call reaches the caller. Three methods instead create a PaintingApiService through
 * the imported factory and turn any Exception into an error wrapper that carries a localized
 * network-error message. The class has no mutable state; its only field is the context, so calls
 * need no set order.
 */
package com.zenvetia.calligraphy.ui.bbs

import com.google.gson.JsonObject
import com.zenvetia.calligraphy.net.retrofit.bean.RespJavaBeanError
import com.zenvetia.calligraphy.base.AppContextHolder
import app.resources.StringResourceIds
import app.network2.ZenvetiaService as ApiServiceFactory
import com.zenvetia.calligraphy.net.retrofit.bean.RespBase
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJsonObj
import com.zenvetia.calligraphy.ui.bbs.advertise.AdPosition
import com.zenvetia.calligraphy.ui.bbs.advertise.AdvertiseDataObject
import com.zenvetia.calligraphy.ui.bbs.checkin.DailyCheckInDataObject
import com.zenvetia.calligraphy.ui.bbs.classwork.ChapterInfoDataObject
import com.zenvetia.calligraphy.ui.bbs.classwork.ChapterUiState
import com.zenvetia.calligraphy.ui.bbs.classwork.ClassWorkEntityObject
import com.zenvetia.calligraphy.ui.bbs.home.homefocus.HomeFocusItem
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
import com.zenvetia.calligraphy.ui.bbs.postadapter.PostListViewObject
import com.zenvetia.calligraphy.ui.bbs.postdetail.CommentListResponseViewObject
import com.zenvetia.calligraphy.ui.bbs.postdetail.PostCourseDataObject
import com.zenvetia.calligraphy.ui.bbs.postdetail.PostDetailCommentListViewObject
import com.zenvetia.calligraphy.ui.bbs.postdetail.PostDetailViewObject
import com.zenvetia.calligraphy.ui.bbs.postdetail.PostReportDataObject
import com.zenvetia.calligraphy.ui.bbs.postdetail.PostSubCommentViewObject
import com.zenvetia.calligraphy.ui.bbs.postdetail.PraiseListResponseViewObject
import com.zenvetia.calligraphy.ui.bbs.topic.TopicDetailDataObject
import com.zenvetia.calligraphy.ui.bbs.user.TaskDetailDataObject
import com.zenvetia.calligraphy.ui.bbs.user.UserPageProfileViewObject

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The context passed here is where each request body runs and defaults to Dispatchers.IO; a caller
 * can supply another context, such as a single-thread dispatcher, and every method that wraps its
 * call in customCoroutine will use it.
 */
class BbsApiService(
    private val customCoroutine: CoroutineContext = Dispatchers.IO,
) {

    //首页相依的接口，开始------------------------------------------------------------------>

    suspend fun requestRecommendFocusPage(page: Int, pageSize: Int): RespBase<PageResponseDataObject<HomeFocusItem>> {
        // withContext suspends the caller until the request returns and then resumes it on its own
        // context; page and pageSize pass through unchanged, with no local check for zero or
        // negative values.
        return withContext(customCoroutine) {
            // The Retrofit service and the interface are looked up on every call rather than held
            // in a field of this class.
            RetrofitService.getOpenApiRetrofitService().getBbsInterface().recommendFocusUsers(page, pageSize)
        }
    }

    /**
     * Follows the same pattern: the paging arguments pass through in signature order, and
     * exceptions from the call are not caught here.
     */
    suspend fun requestFocusPostListPage(page: Int, pageSize: Int): RespBase<PageResponseDataObject<PostListViewObject>> {
        return withContext(customCoroutine) {
            RetrofitService.getOpenApiRetrofitService().getBbsInterface().focusPostList(page, pageSize)
        }
    }

    /**
     * teascode defaults to an empty string, so callers that omit it still send a value. The
     * endpoint receives the arguments in another order than this signature. For example,
     * requestChoicePostListPage("hot", "3", 1, 20) calls choicePostList("", "3", 1, 20, "hot").
     */
    suspend fun requestChoicePostListPage(sortBy: String, claPrimSourceId: String, page: Int, pageSize: Int, teascode: String = ""): RespBase<PageResponseDataObject<PostListViewObject>> {
        return withContext(customCoroutine) {
            // sortBy, claPrimSourceId and teascode are all Strings, so a swap in this argument
            // list would still compile; keep it in step with choicePostList's parameter order.
            RetrofitService.getOpenApiRetrofitService().getBbsInterface().choicePostList(teascode, claPrimSourceId, page, pageSize, sortBy)
        }
    }

    /**
     * Returns the same page-of-PostListViewObject shape as the other feeds in this section.
     */
    suspend fun requestRecommendTaskPage(page: Int, pageSize: Int): RespBase<PageResponseDataObject<PostListViewObject>> {
        return withContext(customCoroutine) {
            RetrofitService.getOpenApiRetrofitService().getBbsInterface().recommendTaskList(page, pageSize)
        }
    }

    /**
     * topicId is an Int here and goes last, after the paging values; the hot-topic list below is
     * keyed by a String id instead.
     */
    suspend fun requestColumnPostsPage(pageNo: Int, pageSize: Int, topicId: Int): RespBase<PageResponseDataObject<PostListViewObject>> {
        return withContext(customCoroutine) {
            RetrofitService.getOpenApiRetrofitService().getBbsInterface().columnPosts(pageNo, pageSize, topicId)
        }
    }

    /**
     * Not paged: the whole list for one claPrimSourceId comes back in a single response.
     */
    suspend fun requestHotTopicList(claPrimSourceId: String): RespBase<List<HotTopicDataObject>> {
        return withContext(customCoroutine) {
            RetrofitService.getOpenApiRetrofitService().getBbsInterface().hotTopicList(claPrimSourceId)
        }
    }

    /**
     * Takes no arguments, so every call requests the same banner list.
     */
    suspend fun requestMakePicMainBannerList(): RespBase<List<MakePicMainBannerDataObject>> {
        return withContext(customCoroutine) {
            RetrofitService.getOpenApiRetrofitService().getBbsInterface().makePicMainBannerList()
        }
    }

    /**
     * activityType goes first, then the page number and size, in the same order as the signature.
     */
    suspend fun clockInTopicPosts(activityType: Int, currentPageNo: Int, pageSize: Int): RespBase<PageResponseDataObject<PostListViewObject>> {
        return withContext(customCoroutine) {
            RetrofitService.getOpenApiRetrofitService().getBbsInterface().clockInTopicPosts(activityType, currentPageNo, pageSize)
        }
    }

    suspend fun getTopicPostList(
        classId: Int,
        lessonId: Int,
        currentPageNo: Int,
        pageSize: Int,
    ): RespBase<PageResponseDataObject<PostListViewObject>> {
        // The class and lesson ids together pick the topic; the paging values follow them in the
        // same order.
        return withContext(customCoroutine) {
            RetrofitService.getOpenApiRetrofitService().getBbsInterface().getTopicPostList(classId, lessonId, currentPageNo, pageSize)
        }
    }

    /**
     * type is passed first, and the result uses the shared post-list item type.
     */
    suspend fun getStudentCopyPaintingList(type: Int, currentPageNo: Int, pageSize: Int): RespBase<PageResponseDataObject<PostListViewObject>> {
        return withContext(customCoroutine) {
            RetrofitService.getOpenApiRetrofitService().getBbsInterface().getStudentCopyPaintingList(type, currentPageNo, pageSize)
        }
    }

    /**
     * isPublicWork is an Int flag, not a Boolean, and is sent exactly as given.
     */
    suspend fun requestCommentToOthersWorkList(isPublicWork: Int, pageNo: Int, pageSize: Int): RespBase<PageResponseDataObject<PostListViewObject>> {
        return withContext(customCoroutine) {
            RetrofitService.getOpenApiRetrofitService().getBbsInterface().commentToOthersWorkList(isPublicWork, pageNo, pageSize)
        }
    }

    /**
     * All five filter strings are non-null here, so a caller with no filter must still pass a
     * value, such as an empty string; the order matches searchPaintingList.
     */
    suspend fun requestPaintingSearchList(
        pageNum: Int,
        pageSize: Int,
        keyword: String,
        chapterId: String,
        clmChapterTypeId: String,
        clmTypeIds: String,
        categoryIds: String,
    ): RespBase<PageResponseDataObject<PaintingSearchDataObject>> {
        return withContext(customCoroutine) {
            RetrofitService.getOpenApiRetrofitService().getBbsInterface()
                .searchPaintingList(pageNum, pageSize, keyword, chapterId, clmChapterTypeId, clmTypeIds, categoryIds)
        }
    }

    /**
     * Unlike requestPaintingSearchList, every filter and userId is nullable and defaults to null,
     * so requestHomePaintingList(1, 20) is a valid call that passes null for all six of them.
     */
    suspend fun requestHomePaintingList(
        pageNum: Int,
        pageSize: Int,
        keyword: String? = null,
        chapterId: String? = null,
        clmChapterTypeId: String? = null,
        clmTypeIds: String? = null,
        categoryIds: String? = null,
        userId: Int? = null,
    ): RespBase<PageResponseDataObject<PaintingSearchDataObject>> {
        return withContext(customCoroutine) {
            RetrofitService.getOpenApiRetrofitService().getBbsInterface()
                .homePaintingList(pageNum, pageSize, keyword, chapterId, clmChapterTypeId, clmTypeIds, categoryIds, userId)
        }
    }

    /**
     * messageCode is nullable and is passed on even when it is null.
     */
    suspend fun requestHomePainting(messageCode: Int?): RespBase<PaintingHomeDataObject> {
        return withContext(customCoroutine) {
            RetrofitService.getOpenApiRetrofitService().getBbsInterface().homePainting(messageCode)
        }
    }

    /**
     * Takes no arguments and returns one response object that wraps the categories.
     */
    suspend fun requestPaintingCategoryList(): RespBase<PaintingCategoryResponseDataObject> {
        return withContext(customCoroutine) {
            RetrofitService.getOpenApiRetrofitService().getBbsInterface().paintingCategoryList()
        }
    }

    /**
     * The same Int paintingId keys the counts, the detail and the VIP request below, so one id
     * from a list item can drive all three.
     */
    suspend fun requestPaintingPraiseCommentCount(paintingId: Int): RespBase<PaintingPraiseCommentCountDataObject> {
        return withContext(customCoroutine) {
            RetrofitService.getOpenApiRetrofitService().getBbsInterface().paintingPraiseCommentCount(paintingId)
        }
    }

    /**
     * The detail comes back as its own object, separate from the praise and comment counts.
     */
    suspend fun requestPaintingDetail(paintingId: Int): RespBase<PaintingDetailDataObject> {
        return withContext(customCoroutine) {
            RetrofitService.getOpenApiRetrofitService().getBbsInterface().paintingDetail(paintingId)
        }
    }

    /**
     * Returns the VIP data for one painting; any access rule applied to it lies in the caller.
     */
    suspend fun requestPaintingVip(paintingId: Int): RespBase<PaintingVipDataObject> {
        return withContext(customCoroutine) {
            RetrofitService.getOpenApiRetrofitService().getBbsInterface().paintingVip(paintingId)
        }
    }

    /**
     * The answer is a Boolean inside RespBase, so the caller must check the wrapper before it
     * reads the flag.
     */
    suspend fun requestPaintingQuizIsComplete(): RespBase<Boolean> {
        return withContext(customCoroutine) {
            RetrofitService.getOpenApiRetrofitService().getBbsInterface().paintingQuizIsComplete()
        }
    }

    /**
     * Visit history pages reuse PaintingSearchDataObject, so search results and history items
     * share one item type.
     */
    suspend fun requestVisitHistory(
        pageNum: Int,
        pageSize: Int,
    ): RespBase<PageResponseDataObject<PaintingSearchDataObject>> {
        return withContext(customCoroutine) {
            RetrofitService.getOpenApiRetrofitService().getBbsInterface().visitHistory(pageNum, pageSize)
        }
    }

    /**
     * Takes no arguments and returns RespBase<Any>, so the payload has no typed shape here.
     */
    suspend fun requestAddReward(): RespBase<Any> {
        return withContext(customCoroutine) {
            RetrofitService.getOpenApiRetrofitService().getBbsInterface().addReward()
        }
    }

    /**
     * Mirrors requestAddReward and also returns an untyped payload.
     */
    suspend fun requestReduceReward(): RespBase<Any> {
        return withContext(customCoroutine) {
            RetrofitService.getOpenApiRetrofitService().getBbsInterface().reduceReward()
        }
    }

    /**
     * The returned Int has the same type as the paintingId that requestPaintingDetail takes.
     */
    suspend fun requestGetRandomPaintingId(): RespBase<Int> {
        return withContext(customCoroutine) {
            RetrofitService.getOpenApiRetrofitService().getBbsInterface().getRandomPaintingId()
        }
    }

    /**
     * Takes no arguments; the result comes back as a QuizResultDataObject.
     */
    suspend fun requestCheckCorrectRate(): RespBase<QuizResultDataObject> {
        return withContext(customCoroutine) {
            RetrofitService.getOpenApiRetrofitService().getBbsInterface().checkCorrectRate()
        }
    }

    /**
     * Returns one QuizResponseDataObject per call with no argument.
     */
    suspend fun requestRandomQuiz(): RespBase<QuizResponseDataObject> {
        return withContext(customCoroutine) {
            RetrofitService.getOpenApiRetrofitService().getBbsInterface().randomQuiz()
        }
    }

    /**
     * The opus, question and question-type ids go through in signature order to
     * judgementPaintingQuiz.
     */
    suspend fun requestJudgementPaintingQuiz(opusId: Int, questionId: Int, questionType: Int): RespBase<QuizJudgementDataObject> {
        return withContext(customCoroutine) {
            RetrofitService.getOpenApiRetrofitService().getBbsInterface().judgementPaintingQuiz(opusId, questionId, questionType)
        }
    }

    /**
     * All three ids are nullable and default to null, so membership can be checked by sku, course
     * or class alone, for example requestIsUserInClass(classId = 7).
     */
    suspend fun requestIsUserInClass(skuId: Int? = null, courseId: Int? = null, classId: Int? = null): RespBase<Boolean> {
        return withContext(customCoroutine) {
            RetrofitService.getOpenApiRetrofitService().getBbsInterface().isUserInClass(skuId, courseId, classId)
        }
    }

    /**
     * Pages of StudentPaintingDataObject, fetched with the page number and size only.
     */
    suspend fun requestStudentPaintingList(pageNum: Int, pageSize: Int): RespBase<PageResponseDataObject<StudentPaintingDataObject>> {
        return withContext(customCoroutine) {
            RetrofitService.getOpenApiRetrofitService().getBbsInterface().studentPaintingList(pageNum, pageSize)
        }
    }

    /**
     * productId is the only argument, and the Boolean answer sits inside RespBase.
     */
    suspend fun requestIsVipProduct(productId: Int): RespBase<Boolean> {
        return withContext(customCoroutine) {
            RetrofitService.getOpenApiRetrofitService().getBbsInterface().isVipProduct(productId)
        }
    }

    /**
     * The mobile string is sent as given, with no local format check.
     */
    suspend fun requestDailyCheckIn(mobile: String): RespBase<DailyCheckInDataObject> {
        return withContext(customCoroutine) {
            RetrofitService.getOpenApiRetrofitService().getBbsInterface().dailyCheckIn(mobile)
        }
    }

    /**
     * Returns RespDataJsonObj directly instead of a RespBase, so callers read this result in a
     * different way from the methods around it.
     */
    suspend fun requestRecordBrowseHistory(paintingId: Int): RespDataJsonObj {
        return withContext(customCoroutine) {
            RetrofitService.getOpenApiRetrofitService().getBbsInterface().recordBrowseHistory(paintingId)
        }
    }

    /**
     * Calls chapterInfo with a chapter id. getClassChapterInfo returns the same type by class id
     * through another service, and it catches errors, while this method lets them propagate.
     */
    suspend fun requestBfClassHomeInfo(chapterId: Int): RespBase<ChapterInfoDataObject> {
        return withContext(customCoroutine) {
            RetrofitService.getOpenApiRetrofitService().getBbsInterface().chapterInfo(chapterId)
        }
    }

    /**
     * source is nullable and defaults to null; taskId selects the homework.
     */
    suspend fun requestBfClassHomeWorkInfo(taskId: Int, source: String? = null): RespBase<ChapterUiState> {
        return withContext(customCoroutine) {
            RetrofitService.getOpenApiRetrofitService().getBbsInterface().BfClassHomeWorkInfo(taskId, source)
        }
    }

    /**
     * Submitting returns a ChapterUiState, the same type the homework-info request returns, so the
     * response can stand in for a fresh fetch.
     */
    suspend fun requestAddBfClassHomeWork(taskId: Int, bfClassHomeWorkEntityObject: ClassWorkEntityObject): RespBase<ChapterUiState> {
        return withContext(customCoroutine) {
            RetrofitService.getOpenApiRetrofitService().getBbsInterface().submitClassWork(taskId, bfClassHomeWorkEntityObject)
        }
    }

    /**
     * sortBy and type are Ints here, with the same shape as requestMyWorkList's arguments.
     */
    suspend fun requestBfClassHomeWorkList(
        currentPageNo: Int,
        pageSize: Int,
        sortBy: Int,
        type: Int,
    ): RespBase<PageResponseDataObject<PostListViewObject>> {
        return withContext(customCoroutine) {
            RetrofitService.getOpenApiRetrofitService().getBbsInterface().classHomeWorkList(currentPageNo, pageSize, sortBy, type)
        }
    }

    /**
     * Takes no arguments; the sort options come back in one PaintingSortResultDataObject.
     */
    suspend fun requestPaintingSortListRequest(): RespBase<PaintingSortResultDataObject> {
        return withContext(customCoroutine) {
            RetrofitService.getOpenApiRetrofitService().getBbsInterface().paintingSortList()
        }
    }

    /**
     * Returns the recommended categories as a plain list, with no paging.
     */
    suspend fun requestPaintingRecommendCategoryRequest(): RespBase<List<PaintingMainRecommendCategoryDataObject>> {
        return withContext(customCoroutine) {
            RetrofitService.getOpenApiRetrofitService().getBbsInterface().paintingRecommendCategory()
        }
    }

    /**
     * The AdPosition itself is never sent: only its type property goes, and it goes last. For
     * example, requestAdvertise(pos) calls getAdvertisement(null, null, pos.type).
     */
    suspend fun requestAdvertise(adPosition: AdPosition, type: String? = null, params: Map<String, Int>? = null): RespBase<List<AdvertiseDataObject>> {
        return withContext(customCoroutine) {
            RetrofitService.getOpenApiRetrofitService().getBbsInterface().getAdvertisement(type, params, adPosition.type)
        }
    }
    //首页相依的接口，结束------------------------------------------------------------------>

    //帖子相依的接口，开始------------------------------------------------------------------>
    suspend fun getPostDetailContent(productionId: Int): RespBase<PostDetailViewObject> {
        // productionId is the Int post id that the rest of this section also takes.
        return withContext(customCoroutine) {
            RetrofitService.getOpenApiRetrofitService().getBbsInterface().postDetailContent(productionId)
        }
    }

    /**
     * Despite its name, this returns a page of comments for the post, paged by currentPageNo and
     * pageSize.
     */
    suspend fun getPostDetailInfo(productionId: Int, currentPageNo: Int, pageSize: Int): RespBase<CommentListResponseViewObject> {
        return withContext(customCoroutine) {
            RetrofitService.getOpenApiRetrofitService().getBbsInterface().postDetailInfo(productionId, currentPageNo, pageSize)
        }
    }

    /**
     * The praise list is paged in the same way as the comment list above.
     */
    suspend fun getPraiseListResponse(productionId: Int, currentPageNo: Int, pageSize: Int): RespBase<PraiseListResponseViewObject> {
        return withContext(customCoroutine) {
            RetrofitService.getOpenApiRetrofitService().getBbsInterface().postDetailPraiseList(productionId, currentPageNo, pageSize)
        }
    }

    /**
     * courseId is a String here, unlike most ids in this class.
     */
    suspend fun requestPostCourse(courseId: String): RespBase<PostCourseDataObject> {
        return withContext(customCoroutine) {
            RetrofitService.getOpenApiRetrofitService().getBbsInterface().postCourse(courseId)
        }
    }

    /**
     * Returns a Boolean result inside RespBase; the matching unpraise call follows.
     */
    suspend fun requestPraisePost(productionId: Int): RespBase<Boolean> {
        return withContext(customCoroutine) {
            RetrofitService.getOpenApiRetrofitService().getBbsInterface().praisePost(productionId)
        }
    }

    /**
     * Undoes requestPraisePost for the same productionId.
     */
    suspend fun requestUnPraisePost(productionId: Int): RespBase<Boolean> {
        return withContext(customCoroutine) {
            RetrofitService.getOpenApiRetrofitService().getBbsInterface().unPraisePost(productionId)
        }
    }

    /** Confirms the user's study of an opus (one credit spent), as the painting detail's credit dialog asks. */
    suspend fun getBooleanByIdC(opusId: Int): RespBase<Boolean> {
        // The body is built before the context switch, on the caller's thread, and the user id is
        // read from UserManager at that moment, so each call sends the current user.
        val body = JsonObject().apply {
            addProperty("userId", app.userinfo.UserManager.getInstance().getUserId())
            addProperty("opusId", opusId)
        }
        // This path uses ApiServiceFactory instead of RetrofitService and creates a
        // PaintingApiService on every call.
        return withContext(customCoroutine) {
            // The try block covers only the creation and the request; an exception while building
            // the body above is not caught here.
            try {
                ApiServiceFactory.create(PaintingApiService::class.java).confirmStudyOpus(body)
            } catch (e: Exception) {
                // Any Exception becomes a RespJavaBeanError that holds the localized network-error
                // text from the app context, so the caller gets an error response instead of a
                // throw.
                RespJavaBeanError(AppContextHolder.getContext().getString(StringResourceIds.BBSRepository_string_network_error))
            }
        }
    }

    /**
     * Reports the whole post by its id and returns a Boolean result.
     */
    suspend fun requestReportPost(productionId: Int): RespBase<Boolean> {
        return withContext(customCoroutine) {
            RetrofitService.getOpenApiRetrofitService().getBbsInterface().reportPost(productionId)
        }
    }

    /**
     * Deletes by post id; the response carries only a Boolean.
     */
    suspend fun requestDeletePost(productionId: Int): RespBase<Boolean> {
        return withContext(customCoroutine) {
            RetrofitService.getOpenApiRetrofitService().getBbsInterface().deletePost(productionId)
        }
    }

    /**
     * source and fromType are sent as given along with the followed user's id.
     */
    suspend fun requestFollowUser(followedId: Int, source: String, fromType: String): RespBase<Boolean> {
        return withContext(customCoroutine) {
            RetrofitService.getOpenApiRetrofitService().getBbsInterface().followUser(followedId, source, fromType)
        }
    }

    /**
     * Unfollowing takes only the user id and none of the source fields that following needs.
     */
    suspend fun requestUnFollowUser(followedId: Int): RespBase<Boolean> {
        return withContext(customCoroutine) {
            RetrofitService.getOpenApiRetrofitService().getBbsInterface().unFollowUser(followedId)
        }
    }

    /**
     * A comment report needs both the post id and the comment id.
     */
    suspend fun requestReportComment(productionId: Int, commentId: Int): RespBase<Boolean> {
        return withContext(customCoroutine) {
            RetrofitService.getOpenApiRetrofitService().getBbsInterface().reportComment(productionId, commentId)
        }
    }

    /**
     * Praise on a comment is keyed by commentId alone, without the post id.
     */
    suspend fun requestPraisePostComment(commentId: Int): RespBase<Boolean> {
        return withContext(customCoroutine) {
            RetrofitService.getOpenApiRetrofitService().getBbsInterface().praisePostComment(commentId)
        }
    }

    /**
     * Mirrors requestPraisePostComment for the same commentId.
     */
    suspend fun requestUnPraisePostComment(commentId: Int): RespBase<Boolean> {
        return withContext(customCoroutine) {
            RetrofitService.getOpenApiRetrofitService().getBbsInterface().unPraisePostComment(commentId)
        }
    }

    /**
     * Marking needs both ids, in post-then-comment order.
     */
    suspend fun requestMarkPostComment(productionId: Int, commentId: Int): RespBase<Boolean> {
        return withContext(customCoroutine) {
            RetrofitService.getOpenApiRetrofitService().getBbsInterface().markPostComment(productionId, commentId)
        }
    }

    /**
     * The result is an Int inside RespBase rather than a Boolean, so callers read a number from
     * it.
     */
    suspend fun resetPostPublicState(productionId: Int): RespBase<Int> {
        return withContext(customCoroutine) {
            RetrofitService.getOpenApiRetrofitService().getBbsInterface().resetPostPublicState(productionId)
        }
    }

    /**
     * Only the page number is sent; the page size is left to the endpoint.
     */
    suspend fun requestPostRewardCommentList(
        productionId: Int,
        currentPageNo: Int,
    ): RespBase<PageResponseDataObject<PostCommentBean>> {
        return withContext(customCoroutine) {
            RetrofitService.getOpenApiRetrofitService().getBbsInterface().postRewardCommentList(productionId, currentPageNo)
        }
    }

    /**
     * Returns the new top-level comment as a PostDetailCommentListViewObject, so it can be shown
     * without a reload.
     */
    suspend fun requestSendComment(productId: Int, message: String): RespBase<PostDetailCommentListViewObject> {
        return withContext(customCoroutine) {
            RetrofitService.getOpenApiRetrofitService().getBbsInterface().sendComment(productId, message)
        }
    }

    /**
     * A sub-comment comes back as a PostSubCommentViewObject, a different type from a top-level
     * comment.
     */
    suspend fun requestSendSubComment(productId: Int, message: String): RespBase<PostSubCommentViewObject> {
        return withContext(customCoroutine) {
            RetrofitService.getOpenApiRetrofitService().getBbsInterface().sendSubComment(productId, message)
        }
    }

    /**
     * Deletes by commentId alone and returns a Boolean result.
     */
    suspend fun requestDeletePostComment(commentId: Int): RespBase<Boolean> {
        return withContext(customCoroutine) {
            RetrofitService.getOpenApiRetrofitService().getBbsInterface().deletePostComment(commentId)
        }
    }

    //作业接口
    suspend fun requestTaskDetailInfo(taskId: Int): RespBase<TaskDetailDataObject> {
        // Fetches one homework task's details by its Int id.
        return withContext(customCoroutine) {
            RetrofitService.getOpenApiRetrofitService().getBbsInterface().taskDetailInfo(taskId)
        }
    }

    /**
     * Returns the extra sub-comments as a plain list, with no paging arguments.
     */
    suspend fun requestGetMoreComments(productId: Int): RespBase<List<PostSubCommentViewObject>> {
        return withContext(customCoroutine) {
            RetrofitService.getOpenApiRetrofitService().getBbsInterface().getMoreComments(productId)
        }
    }

    //帖子相依的接口，结束------------------------------------------------------------------>

    //用户相依的接口，开始------------------------------------------------------------------>

    suspend fun requestUserPostsPage(authorId: Int, currentPageNo: Int, pageSize: Int): RespBase<PageResponseDataObject<PostListViewObject>> {
        // authorId picks whose posts to list, followed by the paging values.
        return withContext(customCoroutine) {
            RetrofitService.getOpenApiRetrofitService().getBbsInterface().userPosts(authorId, currentPageNo, pageSize)
        }
    }

    /**
     * The arguments go in signature order, with sortBy and type after the paging values.
     */
    suspend fun requestMyWorkList(currentPageNo: Int, pageSize: Int, sortBy: Int, type: Int): RespBase<PageResponseDataObject<PostListViewObject>> {
        return withContext(customCoroutine) {
            RetrofitService.getOpenApiRetrofitService().getBbsInterface().myWorkList(currentPageNo, pageSize, sortBy, type)
        }
    }

    /** The my-work screen's page of one work type (its courseType, as the type list names it). */
    suspend fun searchPostPage(type: String, pageNum: Int, pageSize: Int): RespBase<PageResponseDataObject<PostListViewObject>> =
        withContext(customCoroutine) { getMyHomeWorkList(pageNum, pageSize, type) }

    /** One page of the notes taken in a course's live (the course-notes screen). */
    suspend fun getPostPageTripleD(liveId: Int, pageNum: Int, pageSize: Int): RespBase<PageResponseDataObject<PostListViewObject>> =
        getCourseNoteList(liveId, pageNum, pageSize)

    /**
     * Takes only paging values and returns post-list items.
     */
    suspend fun requestMyFocusWorkList(currentPageNo: Int, pageSize: Int): RespBase<PageResponseDataObject<PostListViewObject>> {
        return withContext(customCoroutine) {
            RetrofitService.getOpenApiRetrofitService().getBbsInterface().myFocusWorkList(currentPageNo, pageSize)
        }
    }

    /**
     * toBePraised is an Int sent as given, and the page size is left to the endpoint.
     */
    suspend fun requestMyPraiseOtherWorkList(
        toBePraised: Int,
        currentPageNo: Int,
    ): RespBase<PageResponseDataObject<PostListViewObject>> {
        return withContext(customCoroutine) {
            RetrofitService.getOpenApiRetrofitService().getBbsInterface().myPraiseOtherWorkList(toBePraised, currentPageNo)
        }
    }

    /**
     * Pages of PostCommentBean rather than post-list items, unlike requestMyPraiseOtherWorkList.
     */
    suspend fun requestOtherPraiseMeWorkList(
        praised: Int,
        currentPageNo: Int,
    ): RespBase<PageResponseDataObject<PostCommentBean>> {
        return withContext(customCoroutine) {
            RetrofitService.getOpenApiRetrofitService().getBbsInterface().otherPraiseMeWorkList(praised, currentPageNo)
        }
    }

    /**
     * Returns pages of NoteCourseDataObject, using the page number and size only.
     */
    suspend fun requestMyNoteCourseList(currentPageNo: Int, pageSize: Int): RespBase<PageResponseDataObject<NoteCourseDataObject>> {
        return withContext(customCoroutine) {
            RetrofitService.getOpenApiRetrofitService().getBbsInterface().myNoteCourseList(currentPageNo, pageSize)
        }
    }

    /**
     * The keyword is nullable and moves to the end of the endpoint's argument list, after the
     * paging values.
     */
    suspend fun requestSearchPostList(
        searchKeyword: String?,
        currentPageNo: Int,
        pageSize: Int,
    ): RespBase<PageResponseDataObject<PostListViewObject>> {
        return withContext(customCoroutine) {
            RetrofitService.getOpenApiRetrofitService().getBbsInterface().searchPostList(currentPageNo, pageSize, searchKeyword)
        }
    }

    /**
     * Returns the my-work types as one list.
     */
    suspend fun requestMyWorkTypes(): RespBase<List<MyWorkTypeDataObject>> {
        return withContext(customCoroutine) {
            RetrofitService.getOpenApiRetrofitService().getBbsInterface().myWorkTypes()
        }
    }

    /**
     * All five ids are required Ints and go through in signature order.
     */
    suspend fun requestOpenClassDetail(
        skuId: Int,
        courseId: Int,
        seriesCourseId: Int,
        cadreId: Int,
        clazzType: Int,
    ): RespBase<OpenAndFreeClassDetailDataObject> {
        return withContext(customCoroutine) {
            RetrofitService.getOpenApiRetrofitService().getBbsInterface()
                .openAndFreeClassDetail(skuId, courseId, seriesCourseId, cadreId, clazzType)
        }
    }

    /**
     * A paid class needs only its class id, unlike the five ids that an open class needs.
     */
    suspend fun requestPaidClassDetail(classId: Int): RespBase<PaidClassDetailDataObject> {
        return withContext(customCoroutine) {
            RetrofitService.getOpenApiRetrofitService().getBbsInterface().paidClassDetail(classId)
        }
    }

    /**
     * Returns a UserPageProfileViewObject for the given user id.
     */
    suspend fun requestGetUserInfo(userId: Int): RespBase<UserPageProfileViewObject> {
        return withContext(customCoroutine) {
            RetrofitService.getOpenApiRetrofitService().getBbsInterface().getUserInfo(userId)
        }
    }

    /**
     * The poster data comes back as a raw JsonObject with no typed model.
     */
    suspend fun generaDrawPoster(productionId: Int): RespBase<JsonObject> {
        return withContext(customCoroutine) {
            RetrofitService.getOpenApiRetrofitService().getBbsInterface().generaDrawPoster(productionId)
        }
    }

    /**
     * productionId is a String here, while the other post calls take an Int.
     */
    suspend fun getQrCodeUrl(productionId: String): RespBase<String> {
        return withContext(customCoroutine) {
            RetrofitService.getOpenApiRetrofitService().getBbsInterface().qrCodeUrl(productionId)
        }
    }

    /**
     * The response is a raw JsonObject, so callers parse fields themselves.
     */
    suspend fun requestSubscribeTopic(topicId: Int): RespBase<JsonObject> {
        return withContext(customCoroutine) {
            RetrofitService.getOpenApiRetrofitService().getBbsInterface().subscribeTopic(topicId)
        }
    }

    /**
     * isNote is sent along with the topic id.
     */
    suspend fun requestTopicDetail(topicId: Int, isNote: Boolean): RespBase<TopicDetailDataObject> {
        return withContext(customCoroutine) {
            RetrofitService.getOpenApiRetrofitService().getBbsInterface().topicDetail(topicId, isNote)
        }
    }

    /**
     * Takes no arguments and returns the report options as a list.
     */
    suspend fun requestReportList(): RespBase<List<PostReportDataObject>> {
        return withContext(customCoroutine) {
            RetrofitService.getOpenApiRetrofitService().getBbsInterface().reportList()
        }
    }

    // Always runs on the IO dispatcher, not on customCoroutine
    suspend fun requestUploadExperience(fObject: JsonObject): RespDataJavaBean<Boolean> {
        // fObject is sent unchanged, and the result type is RespDataJavaBean<Boolean>, not
        // RespBase.
        return withContext(Dispatchers.IO) {
            RetrofitService.getOpenApiRetrofitService().getBbsInterface().reqSignUpDrainageExperience(fObject)
        }
    }

    /**
     * Takes no arguments and returns the sku VIP settings object.
     */
    suspend fun getSkuVipSetting(): RespBase<SkuVipInfoDataObject> {
        return withContext(customCoroutine) {
            RetrofitService.getOpenApiRetrofitService().getBbsInterface().getSkuVipSetting()
        }
    }

    /**
     * Returns a plain list of strings.
     */
    suspend fun getBackgroundMusicList(): RespBase<List<String>> {
        return withContext(customCoroutine) {
            RetrofitService.getOpenApiRetrofitService().getBbsInterface().getBackgroundMusicList()
        }
    }


    /**
     * Takes no arguments and returns one PaintingOtherWatchingDataObject.
     */
    suspend fun getOtherWatchingPaintingListRequest(): RespBase<PaintingOtherWatchingDataObject> {
        return withContext(customCoroutine) {
            RetrofitService.getOpenApiRetrofitService().getBbsInterface().getOtherWatchingPaintingList()
        }
    }

    /**
     * The home data comes back as a raw JsonObject.
     */
    suspend fun getJsonHome(): RespBase<JsonObject> {
        return withContext(customCoroutine) {
            RetrofitService.getOpenApiRetrofitService().getBbsInterface().getJsonHome()
        }
    }

    /**
     * Defaults: productionId is the literal string "productionId", type is 0 and aliasName is
     * "community:product:detail". scene and path have no default but come after defaulted
     * parameters, so a caller that relies on the defaults must pass them by name.
     */
    suspend fun getPagePath(
        pageId: Int,
        productionId: String = "productionId",
        type: Int = 0,
        scene: String,
        path: String,
        aliasName: String = "community:product:detail",
    ): RespBase<PagePathDataObject> {
        // The arguments are forwarded in the same order as the signature.
        return withContext(customCoroutine) {
            RetrofitService.getOpenApiRetrofitService().getBbsInterface()
                .getPagePath(pageId, productionId, type, scene, path, aliasName)
        }
    }
    /** The chapter of a paid class's lesson (its homework task, if it has one). */
    suspend fun getClassChapterInfo(classId: Int): RespBase<ChapterInfoDataObject> = withContext(customCoroutine) {
        // Here the try covers both the service creation and the request, so a failure in either
        // gives the error wrapper.
        try {
            // The class id is passed straight to the service, without a JSON body.
            ApiServiceFactory.create(PaintingApiService::class.java).getClassChapterInfo(classId)
        } catch (e: Exception) {
            // Gives the same localized network-error response as the other factory-based methods.
            RespJavaBeanError(AppContextHolder.getContext().getString(StringResourceIds.BBSRepository_string_network_error))
        }
    }

    /** The homework of a class (by its course id), if it has one. */
    suspend fun getClassWorkByKey(classId: Int): RespBase<ClassWorkEntityObject> = withContext(customCoroutine) {
        // Unlike getBooleanByIdC, the body is built inside the try, so a failure there is caught
        // too.
        try {
            // The key is "courseID" with this exact casing, and it holds the classId argument; for
            // example, getClassWorkByKey(42) sends {"courseID":42}.
            val body = JsonObject().apply { addProperty("courseID", classId) }
            // The service is created again on each call, as in the other factory-based methods.
            ApiServiceFactory.create(PaintingApiService::class.java).getClassWorkCourseInfo(body)
        } catch (e: Exception) {
            // Any Exception, including one from service creation, becomes this error response.
            RespJavaBeanError(AppContextHolder.getContext().getString(StringResourceIds.BBSRepository_string_network_error))
        }
    }

    //用户相依的接口，结束------------------------------------------------------------------>

}
