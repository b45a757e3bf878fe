/*
 * Shows the homework board of one class unit: a header with course, live time, teacher and
 * completed count, an optional example picture, a paged list of submitted homework posts, and a
 * submit button. The intent picks one of three modes (paid, free, class), and onCreate hands that
 * mode's ids to the view model. The view model then publishes the post list, the chapter info and
 * whether the user is in the class as observed values, and these drive the views. Post rows call
 * back through PostItemListener for likes, follows, sharing, image preview and detail pages, and
 * the preview result is written back into the same row object. The companion builds the intent for
 * each mode under several alias names.
 */
package com.zenvetia.calligraphy.ui.bbs.classwork

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.base.CommonDialog2
import com.zenvetia.calligraphy.ui.bbs.CommonShareChannelChoiceDialog
import com.zenvetia.calligraphy.ui.bbs.ViewModelFactories
import com.zenvetia.calligraphy.ui.bbs.follow
import com.zenvetia.calligraphy.ui.bbs.like
import com.zenvetia.calligraphy.ui.bbs.shareToSession
import com.zenvetia.calligraphy.ui.bbs.shareToTimeline
import com.zenvetia.calligraphy.ui.bbs.unfollow
import com.zenvetia.calligraphy.ui.bbs.unlike
import com.zenvetia.calligraphy.ui.bbs.page.BBSBasePageActivity
import com.zenvetia.calligraphy.ui.bbs.painting.NewPaintingDetailActivity
import com.zenvetia.calligraphy.ui.bbs.photopreview.PhotoPreviewActivity
import com.zenvetia.calligraphy.ui.bbs.postadapter.PostAdapter
import com.zenvetia.calligraphy.ui.bbs.postadapter.PostItemListener
import com.zenvetia.calligraphy.ui.bbs.postadapter.PostListViewObject
import com.zenvetia.calligraphy.ui.bbs.postadapter.PostTypeEnum
import com.zenvetia.calligraphy.ui.bbs.postadapter.addPostItemDecoration
import com.zenvetia.calligraphy.ui.bbs.postdetail.PostDetailActivity
import com.zenvetia.calligraphy.ui.bbs.send.SendPostActivity
import com.zenvetia.calligraphy.ui.bbs.send.bean.ImageBean
import com.zenvetia.calligraphy.ui.bbs.send.bean.SendPostSkipBean
import com.zenvetia.calligraphy.ui.bbs.sound.AudioPlayer
import com.zenvetia.calligraphy.ui.bbs.topic.TopicDetailActivity
import com.zenvetia.calligraphy.ui.bbs.user.TeacherIntroductionActivity
import com.zenvetia.calligraphy.ui.bbs.user.UserPageActivity
import com.zenvetia.calligraphy.utils.DensityHelper
import com.zenvetia.calligraphy.utils.EventTracker
import com.zenvetia.calligraphy.utils.ShareUtils
import com.zenvetia.calligraphy.utils.ToastUtils
import com.zenvetia.module.bbs.databinding.ActivityClassHomeworkBinding
import app.resources.LayoutRes
import app.resources.StringResourceIds
import bbsres.DrawableResourceIds
import app.res.common.DrawableIds
import app.res.common.CoreStringRes
import app.userinfo.AppPreferences

/**
 * Implements PostItemListener so the adapter built in setupRecyclerView sends each row action back
 * to this activity; refresh and load-more completion goes to binding.layoutSmart.
 */
class ClassHomeWorkActivity : BBSBasePageActivity(), PostItemListener {
    private lateinit var binding: ActivityClassHomeworkBinding
    /**
     * Created in setupRecyclerView, which onCreate runs before bindViewModel because the list
     * observer writes into this lateinit field.
     */
    private lateinit var adapter: PostAdapter

    /**
     * Tracking tag given to the adapter and sent with every event this page records.
     */
    private val pageTag: String = "shequ_showzuoye"

    /**
     * Created on first access with the shared bbs factory.
     */
    private val viewModel: ClassHomeWorkViewModel by viewModels {
        ViewModelFactories.createFactory(this)
    }

    /**
     * Lets onStart tell the first start, right after onCreate began loading, apart from a return
     * to the page.
     */
    private var isFirstStart = true

    /**
     * ClassMode ordinal the page was opened with; a missing extra reads as 0, so the page then
     * acts as whichever mode has ordinal 0.
     */
    private val workType by lazy {
        intent.getIntExtra("bundleData", 0)
    }

    /**
     * The id extras below are each read once, on first use, and any absent extra reads as 0. Paid
     * mode sets workId, classId and unitId; free mode sets courseId, classId, unitId and
     * unitExtra; class mode sets courseId and workInfo.
     */
    private val workId by lazy {
        intent.getIntExtra("bundleDataExt", 0)
    }

    private val classId by lazy {
        intent.getIntExtra("bundleDataExt1", 0)
    }

    private val courseId by lazy {
        intent.getIntExtra("bundleDataExt2", 0)
    }

    private val unitId by lazy {
        intent.getIntExtra("bundleDataExt5", 0)
    }

    private val unitExtra by lazy {
        intent.getIntExtra("bundleDataExt6", 0)
    }

    /**
     * Only class mode puts this entity into the intent; in the other modes it is null.
     */
    private val workInfo by lazy {
        intent.getParcelableExtra<ClassWorkEntityObject>("bundleDataExt3")
    }

    /**
     * Receives the like / comment state of a post back from the photo preview.
     */
    private val resultLauncher = registerForActivityResult(postResultContract()) {
        // Declared as a property so it is registered before the activity starts, as the result API
        // requires; the array is decoded in onResultReceived.
        onResultReceived(it)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding is set before super.onCreate and before setupRecyclerView and bindViewModel,
        // since both use it.
        binding = DataBindingUtil.setContentView(this, LayoutRes.activity_class_homework)
        binding.lifecycleOwner = this
        super.onCreate(savedInstanceState)
        setupRecyclerView()
        bindViewModel()

        // Starts loading for the mode in workType; a value that matches none of the three ordinals
        // starts nothing.
        when (workType) {
            ClassMode.PAID.ordinal -> {
                viewModel.startPaidClass(classId, workId)
            }
            ClassMode.FREE.ordinal -> {
                viewModel.startFreeClass(courseId, classId, unitId, unitExtra)
            }
            ClassMode.BFCLASS.ordinal -> {
                viewModel.startBfClass(courseId, workInfo)
            }
        }

        // Recorded once per creation, not on each return to the page.
        EventTracker.track("shequ_showzuoye_show", pageTag)
    }

    override fun onStart() {
        super.onStart()
        // The homework is loaded on every start, the first one included.
        viewModel.loadHomeWork()
        // reload the list when coming back to the page
        if (!isFirstStart) {
            viewModel.refreshPage()
        }
        isFirstStart = false
    }

    private fun bindViewModel() {
        // Base-class wiring for the view model; binding.layoutSmart is then tied to the same view
        // model for refresh and load more.
        bindViewModel(viewModel)
        bindRefreshLayout(binding.layoutSmart, viewModel)

        viewModel.getHomeWorkList().observe(this) {
            // Each emission replaces the adapter's whole list.
            adapter.setPostList(it)
        }

        viewModel.getChapterInfo().observe(this) {
            // Completed shows the see-submitted text, otherwise the submit text; onSubmitClick
            // branches on the same haveCompleted check.
            binding.submitText.text = if(it.haveCompleted()) AppContextHolder.context().getString(StringResourceIds.ClassHomeWorkActivity_string_see_submitted_work) else AppContextHolder.context().getString(StringResourceIds.ClassHomeWorkActivity_string_submit_work)
        }

        binding.submitText.setOnClickListener {
            onSubmitClick(it)
        }

        binding.ivBack.setOnClickListener {
            onBackClick(it)
        }

        viewModel.getUserInClass().observe(this) {
            // Users not in the class never see the submit button, so only members can reach
            // onSubmitClick.
            binding.submitText.visibility = if(it) View.VISIBLE else View.GONE
        }

        // This is a second observer on the chapter info, and both run for every emission. Inside it
        // its value is normally set, so taskType comes from it, with classWorkEntity and
        // then 0 as fallbacks. The example picture and its title show only for task type 1 with a
        // non-empty URL.
        viewModel.getChapterInfo().observe(this) {
            // the example picture is only shown for task type 1
            val value = if (viewModel.getChapterInfo().value != null) {
                viewModel.getChapterInfo().value?.classWork?.taskType
            } else if (viewModel.getClassWorkEntity() == null) {
                0
            } else {
                viewModel.getClassWorkEntity()?.taskType
            }
            if (value == 1) {
                if (TextUtils.isEmpty(it.classWork.taskDetail)) {
                    binding.ivPics.visibility = View.GONE
                    binding.tvExampleTitle.visibility = View.GONE
                } else {
                    binding.ivPics.visibility = View.VISIBLE
                    binding.tvExampleTitle.visibility = View.VISIBLE
                    Glide.with(binding.ivPics)
                        .load(it.classWork.taskDetail)
                        .placeholder(DrawableIds.icon_placeholder)
                        .into(binding.ivPics)
                }
            } else {
                binding.ivPics.visibility = View.GONE
                binding.tvExampleTitle.visibility = View.GONE
            }

            // Header fields are refreshed on every emission, whichever branch the picture took.
            binding.includeHead.tvTitle.text = it.classWork.courseName
            binding.includeHead.tvTime.text = it.liveTime
            binding.includeHead.tvTeacherName.text = it.classWork.lecturerName
            // The completed count is shown as a plain number.
            binding.tvCount.text = it.getCompletedCount().toString()
        }

        // One listener serves both the teacher name and the avatar.
        val teacherClickListener = View.OnClickListener {
            this.onTeacherClick(it)
        }
        binding.includeHead.tvTeacherName.setOnClickListener(teacherClickListener)
        binding.includeHead.ivTeacherAvatar.setOnClickListener(teacherClickListener)
    }

    private fun onSubmitClick(view: View) {
        // A logged-out user only gets a dialog whose positive button opens login through
        // LoginClickListener with action 0.
        val login = AppPreferences.loginStatus.get()
        if (!login) {
            // No dialog is shown while the activity is finishing.
            if (this is Activity && !isFinishing) {
                CommonDialog2.Builder(this)
                    .setTitle(CoreStringRes.core_warm_prompt)
                    .setContent(CoreStringRes.core_no_permission_prompt)
                    .setNegativeButton(CoreStringRes.recent_watch_right_cancel)
                    .setPositiveButton(CoreStringRes.core_login)
                    .setPositiveButtonClickListener(LoginClickListener(0, this))
                    .create()
                    .show()
            }
            return
        }

        // Local copy of the property; it is the value checked against the sku set below.
        val unitId = this.unitId
        // Null when the preference holds nothing, and then the sku check below fails and the post
        // editor path is taken.
        val normalHomeWorkSkus = AppPreferences.normalHomeWorkSku.getOrNull()
        val chapterUiState = viewModel.getChapterInfo().value
        // Nothing happens until the chapter info has a value, so taps before the load completes are
        // ignored.
        chapterUiState?.let {
            // Completed means a submission exists; its taskId, or 0 if missing, opens the post
            // detail.
            if(it.haveCompleted()) {
                // already submitted: open the submitted post
                startActivity(PostDetailActivity.navigate(this,
                    chapterUiState.submitStatus.taskId ?: 0, 10))
            }
            else {
                // Submission goes ahead only when the homework flag (normalHomeWorkEnabled) equals
                // 1. Any other value shows a toast and opens nothing.
                if(AppPreferences.normalHomeWorkEnabled.get() == 1) {
                    // The branch depends on whether the normal-homework sku set holds unitId. In
                    // BFCLASS mode unitId is never put into the intent, so the lookup uses 0. A
                    // match opens the homework detail page for the current mode; otherwise the
                    // post editor opens.
                    if(normalHomeWorkSkus?.contains(unitId) == true) {
                        when(workType) {
                            ClassMode.PAID.ordinal -> {
                                startActivity(HomeWorkDetailActivity.navigator(this, workId, classId))
                            }
                            ClassMode.FREE.ordinal -> {
                                startActivity(HomeWorkDetailActivity.navigatorFree(this, courseId, classId, unitId, unitExtra))
                            }
                            ClassMode.BFCLASS.ordinal -> {
                                startActivity(HomeWorkDetailActivity.navigatorClassWork(this, courseId, workInfo!!))
                            }
                        }
                    }
                    else {
                        // first submission: open the post editor
                        val fixTime = it.liveTime.replace(".", "-")
                        val work = it.classWork
                        // Null ids become 0 and are turned into strings, so a null roundId gives
                        // "0"; skuId becomes an empty string unless it is above 0, so 0 gives ""
                        // and 12 gives "12".
                        val skipBean = SendPostSkipBean(
                            work.id ?: 0,
                            (work.roundId ?: 0).toString(),
                            fixTime, work.workCourseType.orEmpty(),
                            work.lecturerName, work.courseName,
                            (work.brandId ?: 0).toString(),
                            if((work.skuId ?: 0)>0) {work.skuId.toString()}else{""},
                            work.roundDetailId
                        )
                        startActivity(SendPostActivity.newIntent(this, skipBean))
                    }
                }else{
                    // Shown when the homework flag is not 1; the submit flow ends here.
                    ToastUtils.showToast(this, "\u60a8\u6682\u65f6\u6ca1\u6709\u4f5c\u4e1a\u53ef\u63d0\u4ea4")
                }
            }
        }
    }

    private fun onBackClick(view: View) {
        // Ends the activity without setting a result.
        finish()
    }

    private fun onTeacherClick(view: View) {
        // Falls back to lecturer id 0 when the chapter info has not arrived yet.
        val startActivityIntent: Intent = TeacherIntroductionActivity.createIntent(this, viewModel.getChapterInfo().value?.classWork?.lecturerId ?: 0)
        startActivity(startActivityIntent)
        EventTracker.track("shequ_showzuoye_laoshi_click", pageTag)
    }

    private fun setupRecyclerView() {
        // Rows are built without the author (showAuthor false) and report their actions to this
        // activity through setCallback.
        adapter = PostAdapter(
            this,
            pageTag,
            true,
            AppContextHolder.context().getString(StringResourceIds.ClassHomeWorkActivity_string_no_work),
            showAuthor = false
        ).apply {
            setCallback(this@ClassHomeWorkActivity)
        }

        binding.recyclerView.run {
            adapter = this@ClassHomeWorkActivity.adapter
            layoutManager = LinearLayoutManager(this@ClassHomeWorkActivity)
            // Rows are separated by a 10dp gap in a fixed light colour; dp2px converts the 10dp
            // for the screen density.
            addPostItemDecoration(
                DensityHelper.dp2px(
                    this@ClassHomeWorkActivity,
                    10f
                ).toInt(), Color.parseColor("#F6F7FA")
            )
        }
    }

    private fun onResultReceived(it: Array<out Any?>?) {
        // A null or empty result changes nothing.
        if (it.isNullOrEmpty()) {
            return
        }
        // The slots are fixed: 0 is the row object set in onPostImageClick, 1 the like count, 2
        // the liked flag, 3 the comment count and 4 whether to go on to the detail page. Writing
        // the row's observable values updates that row in the list.
        val extra = it[0] as PostListViewObject
        extra.thumbsUpNum.value = it[1] as Int
        extra.likeIt.value = it[2] as Boolean
        extra.commentNum.value = it[3] as Int
        val isFinish = it[4] as Boolean

        if (isFinish) {
            // Uses the listener's default position and album index.
            intentPostDetail(extra)
        }
    }

    /**
     * Opens the large image preview of a post.
     */
    override fun onPostImageClick(viewObject: PostListViewObject, images: List<String>, position: Int) {
        // Each URL is wrapped in an ImageBean, keeping the original order.
        val imgList = ArrayList(images.map {
            ImageBean(it)
        })
        val intent = PhotoPreviewActivity.createIntent(
            this, imgList, initialPosition = position,
            showLikeButton = true, praiseCount = viewObject.thumbsUpNum.value ?: 0, praised = viewObject.likeIt.value ?: false,
            showCommentButton = true, commentCount = viewObject.commentNum.value ?: 0,
            postId = viewObject.taskId, content = viewObject.content, courseType = viewObject.courseType
        )
        // The row is stored before launch so the returned result can be applied to it in
        // onResultReceived.
        postResultContract().setViewObject(viewObject)
        resultLauncher.launch(intent)

        EventTracker.track("shequ_showzuoye_tupian_click", pageTag)
    }

    /**
     * Paintings open the painting detail, other posts open the post detail.
     */
    override fun intentPostDetail(vo: PostListViewObject, position: Int, albumItem: Int) {
        // A positive mpId marks a painting, which opens without the removal holder or the tracking
        // event.
        if (vo.mpId > 0) {
            val startActivityIntent: Intent = NewPaintingDetailActivity.newIntent(
                this,
                vo.mpId
            )
            startActivity(startActivityIntent)
            return
        }
        // remember the clicked post so it can be removed when deleted in the detail page
        postDetailResultHolder().setViewObject(vo)
        postDetailResultHolder().setPosition(position)
        // The callback removes the row at the position captured at this click.
        postDetailResultHolder().setOnRemoveCallback {
            adapter.removeItem(position)
        }
        postDetailLauncher().launch(PostDetailActivity.navigate(this, vo.taskId, 10))
        // Position and album index are sent as strings with the event.
        EventTracker.trackValues("shequ_showzuoye_guanzhu_click", pageTag, arrayOf(position.toString(), albumItem.toString()))
    }

    /**
     * Avatar click opens the user page.
     */
    override fun onCount(userType: Int) {
        // userType is passed unchanged to UserPageActivity.newIntent.
        startActivity(UserPageActivity.newIntent(this, userType))

        EventTracker.track("shequ_showzuoye_geren_click", pageTag)
    }

    override fun onTopicClick(topicId: Int) {
        startActivity(
            TopicDetailActivity.newIntent(
                this,
                topicId
            )
        )
    }

    /**
     * The tracked value is "1" for like and "2" for unlike; callBack goes to the view model as its
     * toast callback.
     */
    override fun onToggle(postId: Int, ifLike: Boolean, callBack: () -> Unit) {
        if (ifLike) {
            viewModel.like(postId, needToastCallback = callBack)
            EventTracker.track("shequ_showzuoye_dianzan_click", pageTag, "1")
        }
        else {
            viewModel.unlike(postId, needToastCallback = callBack)
            EventTracker.track("shequ_showzuoye_dianzan_click", pageTag, "2")
        }
    }

    override fun onConfirm(viewObject: PostListViewObject, callBack: (() -> Unit)?) {
        // share cover: post cover, first image, fallback cover, otherwise an icon by post type
        var cover: String? = null
        var coverId: Int? = null
        // For example, a post with no cover URL but two pictures uses the first picture. With no
        // URL at all, a QA or NOTE post gets a drawable id, and any other type leaves both null.
        if(viewObject.coverPageUrl.isNotEmpty()) {
            cover = viewObject.coverPageUrl
        }else if(!viewObject.picUrls.isNullOrEmpty()){
            cover = viewObject.picUrls[0]
        }else if(viewObject.topicPicUrl.isNotEmpty()){
            cover = viewObject.topicPicUrl
        }else if (viewObject.courseType == PostTypeEnum.QAA) {
            coverId = DrawableResourceIds.icon_share_post_qa
        } else if (viewObject.courseType == PostTypeEnum.NOTE) {
            coverId = DrawableResourceIds.icon_share_post_note
        }

        // Share link for the post's taskId, using the same 10 that is passed to
        // PostDetailActivity.navigate in this file.
        val pageUrl = ShareUtils.getPostShareUrl(viewObject.taskId, 10, "shequ_APP")
        // A null or empty title falls back to the post content.
        val title = if (viewObject.title.isNullOrEmpty()) viewObject.content else viewObject.title

        val so = CommonShareChannelChoiceDialog.Companion
        CommonShareChannelChoiceDialog.Builder()
            .addChannel(so.timelineChannel())
            .addChannel(so.sessionChannel())
            .setOnChannelSelected { dialog, channel ->
                dialog.dismissAllowingStateLoss()
            // The dialog is dismissed first, allowing state loss, and the chosen channel is then
            // matched by equality against newly fetched channel objects.
            when (channel) {
                so.timelineChannel() -> {
                    viewModel.shareToTimeline(this, pageUrl,
                        title,
                        cover,
                        coverId)
                }

                so.sessionChannel() -> {
                    viewModel.shareToSession(this,
                        pageUrl,
                        title,
                        cover, coverId)
                }
            }
        }.build().show(supportFragmentManager, "CommonShareChannelChoiceDialog")
    }

    /**
     * Passes the int straight to the refresh layout's finishLoadMore.
     */
    override fun finishLoadMore(companyId: Int) {
        binding.layoutSmart.finishLoadMore(companyId)
    }

    override fun finishRefresh(contentType: Int) {
        binding.layoutSmart.finishRefresh(contentType)
    }

    /**
     * true marks the list as having no more data; false allows loading more again.
     */
    override fun setLoadingState(isOpen: Boolean) {
        if (isOpen) {
            binding.layoutSmart.finishLoadMoreWithNoMoreData()
        } else {
            binding.layoutSmart.resetNoMoreData()
        }
    }

    override fun followUser(
        uid: Int,
        haderpicture: String,
        nickname: String,
        follow: Boolean,
        postId: Int?,
        callBack: () -> Unit
    ) {

        // Follow sends the avatar and nickname along, while unfollow needs only the uid; both are
        // tracked with the same event.
        if (follow) {
            viewModel.follow(uid, haderpicture, nickname, needToastCallback = callBack)
        } else {
            viewModel.unfollow(uid, needToastCallback = callBack)
        }

        EventTracker.track("shequ_showzuoye_guanzhu_click", pageTag)
    }

    override fun onPause() {
        super.onPause()
        // Pauses the shared audio player so a post's audio stops when the page is left; nothing
        // resumes it on return.
        if (AudioPlayer.getInstance().isPlaying()) {
            AudioPlayer.getInstance().pause()
        }
    }

    companion object {
        // purchased unit homework
        fun navigatorByWorkId(context: Context, workId: Int, classId: Int, unitId: Int): Intent {
            // Paid mode stores workId, classId and unitId; courseId, unitExtra and workInfo stay
            // unset and read as 0 or null.
            val intent = Intent().apply {
                putExtra("bundleData", ClassMode.PAID.ordinal)
                putExtra("bundleDataExt", workId)
                putExtra("bundleDataExt1", classId)
                putExtra("bundleDataExt5", unitId)
                setClass(context, ClassHomeWorkActivity::class.java)
            }
            return intent
        }

        // free unit homework
        fun navigatorByUnitInfo(context: Context, courseId: Int, classId: Int, unitId: Int, unitExtra: Int): Intent {
            // Free mode stores courseId, classId, unitId and unitExtra; workId is absent and reads
            // as 0.
            val intent = Intent().apply {
                putExtra("bundleData", ClassMode.FREE.ordinal)
                putExtra("bundleDataExt2", courseId)
                putExtra("bundleDataExt1", classId)
                putExtra("bundleDataExt5", unitId)
                putExtra("bundleDataExt6", unitExtra)
                setClass(context, ClassHomeWorkActivity::class.java)
            }
            return intent
        }


        // class homework
        fun navigatorByClazzInfo(context: Context, courseId: Int, bfInfoEntity: ClassWorkEntityObject): Intent {
            // Class mode stores only courseId and the entity, so classId and unitId read as 0 and
            // the submit sku check looks up 0.
            val intent = Intent().apply {
                putExtra("bundleData", ClassMode.BFCLASS.ordinal)
                putExtra("bundleDataExt2", courseId)
                putExtra("bundleDataExt3", bfInfoEntity)
                setClass(context, ClassHomeWorkActivity::class.java)
            }
            return intent
        }

        /** The learn page's form of navigatorByClazzInfo: opens a class's homework at once. */
        fun tryStartClassById(context: Context, classId: Int, bfInfoEntity: ClassWorkEntityObject) {
            // classId goes into the courseId slot of navigatorByClazzInfo.
            context.startActivity(navigatorByClazzInfo(context, classId, bfInfoEntity))
        }

        /** The learn page's form of navigatorByWorkId: a bought class's homework of one round. */
        fun newPaidInstance(context: Context, classId: Int, roundId: Int): Intent =
            navigatorByWorkId(context, roundId, classId, 0)

        /**
         * Same as newPaidInstance: roundDetailId becomes the workId and unitId is 0.
         */
        fun createPaidIntent(context: Context, classId: Int, roundDetailId: Int): Intent =
            newPaidInstance(context, classId, roundDetailId)

        /** The paid form under the names the learn pages and the post list call: a class's round, its sku. */
        fun newIntent(context: Context, classId: Int, roundId: Int, skuId: Int): Intent =
            navigatorByWorkId(context, roundId, classId, skuId)

        /**
         * Alias of newIntent, which maps roundId to workId and skuId to unitId, the value
         * onSubmitClick checks against the sku set.
         */
        fun newWorkIntent(context: Context, classId: Int, roundId: Int, skuId: Int): Intent =
            newIntent(context, classId, roundId, skuId)

        /** The free form: a course's round detail, its sku and brand. */
        fun newFreeIntent(context: Context, courseId: Int, roundDetailId: Int, skuId: Int, brandId: Int): Intent =
            navigatorByUnitInfo(context, courseId, roundDetailId, skuId, brandId)

        /** The class form: a class's homework task. */
        fun newPaidWorkIntent(context: Context, classId: Int, bfInfoEntity: ClassWorkEntityObject): Intent =
            navigatorByClazzInfo(context, classId, bfInfoEntity)

        /**
         * This overload takes ids instead of an entity and so resolves to paid mode, not class
         * mode.
         */
        fun newPaidWorkIntent(context: Context, classId: Int, roundId: Int, skuId: Int): Intent =
            newIntent(context, classId, roundId, skuId)

        /**
         * Another class-mode alias; classId again fills the courseId slot.
         */
        fun newClassWorkIntent(context: Context, classId: Int, bfInfoEntity: ClassWorkEntityObject): Intent =
            navigatorByClazzInfo(context, classId, bfInfoEntity)

        /** The homework page of each mode as the submit button opens it (HomeWorkDetailActivity). */
        fun navigator(context: Context, workId: Int, classId: Int): Intent =
            navigatorByWorkId(context, workId, classId, 0)

        /**
         * Returns an intent for this activity by passing every id, in order, to
         * navigatorByUnitInfo.
         */
        fun navigatorFree(context: Context, courseId: Int, classId: Int, unitId: Int, unitExtra: Int): Intent =
            navigatorByUnitInfo(context, courseId, classId, unitId, unitExtra)

        /**
         * Returns a class-mode intent for this activity, with courseId and the entity passed on
         * unchanged.
         */
        fun navigatorClassWork(context: Context, courseId: Int, bfInfoEntity: ClassWorkEntityObject): Intent =
            navigatorByClazzInfo(context, courseId, bfInfoEntity)
    }
}
