/*
 * Shows the outcome of an exercise or homework attempt and lets the user retry, move to the next
 * knowledge node, open a question's analysis, or open a rank list. Intent extras are read in
 * onCreate, and ExamWorkResultPresenter is asked to load the result. The load then comes back
 * through onResultLoaded or showEmptyState, which fill the header, counts, the grouped answer card
 * and the wrong-node list. mQuestionStatus steers almost every branch: button visibility, the
 * retry target and the navigation extras. mResultCacheKey is built on load, handed to
 * ExamWorkActivity, and cleared in onDestroy.
 */
package com.zenvetia.course.questionbank

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zenvetia.core.LiveRoomLauncher
import com.zenvetia.core.greendao.dao.CourseEntity
import com.zenvetia.core.nodestudy.ShortVideoEntity
import com.zenvetia.core.ui.base.BaseActivity
import com.zenvetia.core.utils.AccountUtils
import com.zenvetia.core.utils.DateUtils
import com.zenvetia.core.utils.DisplayUtils
import com.zenvetia.calligraphy.utils.ToastUtils
import com.zenvetia.core.utils.TrackUtils2
import com.zenvetia.core.utils.analytics.ZenvetiaAgent
import com.zenvetia.core.utils.cache.CacheManager
import com.zenvetia.core.utils.dialog.AlertDialogBuilder
import com.zenvetia.course.R
import com.zenvetia.course.questionbank.examdialogs.ExamAnswerCardAdapter
import com.zenvetia.course.questionbank.examdialogs.ExamTypeAdapter
import com.zenvetia.course.questionbank.examentity.ExamWorkResultEntity
import com.zenvetia.course.questionbank.examentity.ResultVideoEntity
import com.zenvetia.course.newExamlibrary.questionResult.NewHomeworkRankListActivity
import kotlinx.android.synthetic.main.activity_exam_work_result.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Registered as an ARouter destination; it serves as the presenter's view and as the click
 * listener for both the answer-card adapter and the node-result adapter.
 */
@Route(path = "/course/ExamWorkResultActivity")
class ExamWorkResultActivity : BaseActivity(), ExamWorkResultPresenter.ExamWorkView, ExamAnswerCardAdapter.OnCardClickListener, NodeResultAdapter.OnNodeClickListener {

    private fun getColorValue(id: Int): Int {
        return ContextCompat.getColor(this, id)
    }

    /**
     * ContextCompat.getDrawable may return null, so callers pass the result straight into
     * setBackground, which accepts null.
     */
    private fun getDrawableValue(drawableRes: Int): Drawable? {
        return ContextCompat.getDrawable(this, drawableRes)
    }

    /**
     * -1 marks an id that the intent did not supply; onNewIntent may replace this value later.
     */
    private var mLastLevelNodeId = -1//最后一个节点 id
    /**
     * Set only in readIntentExtras, so a reload from onNewIntent reuses the record id from the
     * first launch.
     */
    private var mRecordId = -1 //答题记录id
    /**
     * Holds the status from the intent, or "" when it is absent. Each `when` and equality check on
     * it then falls through, so no status-specific action runs.
     */
    private var mQuestionStatus = ""
    /**
     * Never reassigned after construction, so the grouping in initViews starts the adapter with no
     * groups.
     */
    private var mCardEntities: List<ExamCardEntity> = mutableListOf()//答题卡数据
    private var mDisplayCards: List<GroupEntity> = mutableListOf()//展示数据
    private var mPaperCode: Int = -1//试卷code
    private var mTeachUnitId: Int = -1
    private var mRoundId = -1//轮次id
    private var mGroupId: Int = -1
    /**
     * Has the form userId_recordId once a result loads, e.g. user 7 and record 120 give "7_120".
     */
    private var mResultCacheKey: String = ""
    /**
     * Scroll distance in pixels over which the title bar fades from transparent to opaque; set in
     * initViews from 44dp.
     */
    private var mScrollHeight = 0
    private lateinit var mPresenter: ExamWorkResultPresenter
    private lateinit var mAdapter: ExamTypeAdapter
    private var mResultEntity: ExamWorkResultEntity? = null
    /**
     * Refreshed by applyThemeStyle; the scroll listener and bindResultView read it to pick night
     * or day resources.
     */
    private var mIsNightMode = false
    /**
     * True when the loaded result has modeType 2. Question-number navigation forwards it as
     * isExamModelAndAnalysis.
     */
    private var mIsScroreMode = false

    /**
     * Presenter callbacks may arrive after the screen starts closing, so both view callbacks check
     * this before touching views.
     */
    private fun isActivityDestroyed(): Boolean {
        return isFinishing || isDestroyed
    }

    /**
     * 打开考试排行榜
     */
    class ExamRankClickListener(private val entity: ExamWorkResultEntity, private val activity: ExamWorkResultActivity) : View.OnClickListener {

        /**
         * Starts the rank list directly by class rather than through ARouter, passing only the
         * record id of the shown result.
         */
        override fun onClick(v: View) {
            activity.startActivity(Intent(activity, NewHomeworkRankListActivity::class.java).putExtra("recordId", entity.recordId))
        }
    }

    /**
     * Extras must be read before initViews, because initViews starts loading with the ids that
     * readIntentExtras fills in.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_exam_work_result)
        // Paired with the unregister in onDestroy; registration is what lets onReExercise receive
        // events.
        EventBus.getDefault().register(this)
        readIntentExtras()
        initViews();
        bindClickListeners();
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // Removes the cached entry under the key set by onResultLoaded, so ExamWorkActivity can
        // use it only while this screen lives.
        CacheManager.getInstance().clear(mResultCacheKey)
    }

    /**
     * When the activity is reused, only the node id and the status are refreshed from the new
     * intent. The paper code, record, round, group and teach-unit ids keep their first values.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        applyThemeStyle()
        intent?.let {
            mLastLevelNodeId = it.getIntExtra("lastLevelNodeId", -1)
            mQuestionStatus = it.getStringExtra("questionStatus") ?: ""
        }
        // Reloads with the updated node id and status; the new data arrives again through
        // onResultLoaded.
        mPresenter.loadResult(mLastLevelNodeId, mQuestionStatus, mRecordId)
    }

    /**
     * Any missing int extra becomes -1 and a missing status becomes "", matching the field
     * defaults.
     */
    private fun readIntentExtras() {
        intent?.let {
            mLastLevelNodeId = it.getIntExtra("lastLevelNodeId", -1)
            mRecordId = it.getIntExtra("recordId", -1)
            mQuestionStatus = it.getStringExtra("questionStatus") ?: ""
            mPaperCode = it.getIntExtra("paperCode", -1)
            mTeachUnitId = it.getIntExtra("teachUnitId", -1)
            mRoundId = it.getIntExtra("roundId", -1)
            mGroupId = it.getIntExtra("groupId", -1)
        }
    }

    private fun bindClickListeners() {
        // For QUESTION_CHIP_EXERCISE the button only closes the screen; every other status opens
        // the next knowledge node when one is known.
        tv_next_knowledge.setOnClickListener { _ ->
            ZenvetiaAgent.trackEvent(this, "next_zsd_in_exercise");
            // Logs -1 as the value when no result has loaded yet.
            TrackUtils2.trackClickWithValue(this, "click_go_next_titlepage", "newexercise_result_page", mResultEntity?.nextKnowledgeNodeId ?: -1)
            if ("QUESTION_CHIP_EXERCISE" == mQuestionStatus) {
                finish();
                return@setOnClickListener
            }
            // -1 covers both a result that has not loaded and a result with no next node, and both
            // cases show the toast.
            val nextKnowledgeNodeId = mResultEntity?.nextKnowledgeNodeId ?: -1
            if (nextKnowledgeNodeId == -1) {
                ToastUtils.showToast(this, "已无下一知识点")
            } else {
                // Passes 0 as the second argument, where the retry dialog passes 1 for the same
                // launcher.
                LiveRoomLauncher.openNodeStudy(nextKnowledgeNodeId, 0, mQuestionStatus);
                finish()
            }
        }

        tv_go_re_exercise.setOnClickListener { _ ->
            TrackUtils2.trackClick(this, "click_restart_result", "newexercise_result_page")
            ZenvetiaAgent.trackEvent(this, "click_cxlx")
            // The actual relaunch happens only after the user confirms in the dialog.
            showReExerciseDialog()
        }

        iv_back.setOnClickListener { _ ->
            finish()
        }

        // 标题栏随滚动距离渐显
        nest.setOnMyScrollViewListener { _, top, _, _ ->
            rl_title.setBackgroundResource(if (mIsNightMode) R.color.color_value_2e303b else R.color.white);
            if (top <= 0) {
                iv_back.setImageResource(if (mIsNightMode) R.drawable.exam_work_btn_back_night else R.drawable.back_white)
                tv_title.setVisibility(View.GONE)
                // mutate() gives this view its own drawable state, so changing the alpha does not
                // affect other views sharing the same resource.
                rl_title.background.mutate().alpha = 0
            } else if (top < mScrollHeight) {
                iv_back.setImageResource(if (mIsNightMode) R.drawable.exam_work_btn_back_night else R.drawable.back_white)
                tv_title.setVisibility(View.GONE)
                // Integer arithmetic, multiplying first: with mScrollHeight 132px (44dp at density
                // 3) and top 66, alpha is 255*66/132 = 127.
                val alpha = 255 * top / mScrollHeight
                rl_title.background.mutate().alpha = alpha
            } else {
                // Past the threshold the bar is fully opaque, so day mode switches to the black
                // back icon and shows the title.
                iv_back.setImageResource(if (mIsNightMode) R.drawable.exam_work_btn_back_night else R.drawable.back_black)
                tv_title.setVisibility(View.VISIBLE)
                rl_title.background.mutate().alpha = 255
            }
        }

    }

    private fun initViews() {
        // Fractional pixels are dropped by toInt.
        mScrollHeight = DisplayUtils.dipToPx(this, 44f).toInt()
        // The converted value is discarded.
        DisplayUtils.dipToPx(this, 100f)
        // Loading starts before the RecyclerViews and adapter are configured below.
        mPresenter = ExamWorkResultPresenter(this, this)
        mPresenter.loadResult(mLastLevelNodeId, mQuestionStatus, mRecordId)
        rv_result_list.layoutManager = LinearLayoutManager(this)
        rv_result_list.setNestedScrollingEnabled(false);
        rv_node_list.layoutManager = LinearLayoutManager(this)
        rv_node_list.setNestedScrollingEnabled(false);
        mDisplayCards = ExamCardGroupUtil.groupCards(mCardEntities)
        // Created once with the initially empty groups; later loads replace its data through
        // setData rather than replacing the adapter.
        mAdapter = ExamTypeAdapter(this, mDisplayCards, -1, this, false);
        rv_result_list.setAdapter(mAdapter)
        // Called last, so mIsNightMode is set before any scroll event or result binding reads it.
        applyThemeStyle();
    }

    /**
     * Reads night mode on each call. In night mode the answer-card labels share the translucent
     * white of the counts, while in day mode they use gray 666666 and the counts use black.
     */
    private fun applyThemeStyle() {
        mIsNightMode = AccountUtils.isNightModeEnabled(this);
        if (mIsNightMode) {
            iv_back.setImageResource(R.drawable.exam_work_btn_back_night)
            tv_title.setTextColor(ContextCompat.getColor(this, R.color.color_value_t50_ffffff))
            rl_exam_work_result.setBackgroundColor(getColorValue(R.color.color_value_2e303b))

            tv_go_re_exercise.setBackground(getDrawableValue(R.drawable.exam_answer_card_btn_night))
            tv_go_re_exercise.setTextColor(ContextCompat.getColor(this, R.color.color_value_t50_ffffff))
            tv_next_knowledge.setBackground(getDrawableValue(R.drawable.exam_work_result_go_analysis_bg_night))
            tv_next_knowledge.setTextColor(ContextCompat.getColor(this, R.color.color_value_99ffffff))

            tv_right.setTextColor(ContextCompat.getColor(this, R.color.color_value_t50_ffffff))
            tv_right_num.setTextColor(ContextCompat.getColor(this, R.color.color_value_t50_ffffff))
            tv_tips.setTextColor(ContextCompat.getColor(this, R.color.color_value_t50_ffffff))
            val colorValue = getColorValue(R.color.color_value_t50_ffffff);
            tv_correct_count.setTextColor(colorValue)
            tv_error_count.setTextColor(colorValue)
            tv_result_correct_count.setTextColor(colorValue)
            tv_result_wrong_count.setTextColor(colorValue)
            ll_card.setBackgroundColor(getColorValue(R.color.color_value_222031));
            tv_card.setTextColor(colorValue)
            tv_right_label.setTextColor(colorValue)
            tv_error.setTextColor(colorValue)
            tv_half_error.setTextColor(colorValue)
            tv_wrong_title.setTextColor(colorValue)
            iv_right.setBackgroundResource(R.drawable.exam_card_right_answer_night)
            iv_error.setBackgroundResource(R.drawable.exam_card_right_error_night)
            iv_half_error.setBackgroundResource(R.drawable.exam_half_right_icon_night)
        } else {
            iv_back.setImageResource(R.drawable.back_white)

            tv_title.setTextColor(ContextCompat.getColor(this, R.color.color_value_000000))
            rl_exam_work_result.setBackgroundColor(getColorValue(R.color.color_value_ffffff))

            tv_go_re_exercise.setBackground(getDrawableValue(R.drawable.exam_answer_card_btn))
            tv_go_re_exercise.setTextColor(ContextCompat.getColor(this, R.color.color_value_ff7767))
            tv_next_knowledge.setBackground(getDrawableValue(R.drawable.exam_work_result_go_analysis_bg))
            tv_next_knowledge.setTextColor(ContextCompat.getColor(this, R.color.color_value_ffffff))

            tv_right.setTextColor(ContextCompat.getColor(this, R.color.color_value_ffffff))
            tv_right_num.setTextColor(ContextCompat.getColor(this, R.color.color_value_ffffff))
            tv_tips.setTextColor(ContextCompat.getColor(this, R.color.color_value_ffffff))

            val colorValue = getColorValue(R.color.color_value_000000);
            tv_correct_count.setTextColor(colorValue)
            tv_error_count.setTextColor(colorValue)
            tv_result_correct_count.setTextColor(colorValue)
            tv_result_wrong_count.setTextColor(colorValue)
            // Day mode uses a bordered drawable for the card area, where night mode sets a flat
            // color.
            ll_card.background = getDrawableValue(R.drawable.bg_fafafa_border_f2f2f2_1dp);
            tv_card.setTextColor(colorValue)
            tv_wrong_title.setTextColor(colorValue)
            val grayColor = getColorValue(R.color.color_value_666666);
            tv_right_label.setTextColor(grayColor)
            tv_error.setTextColor(grayColor)
            tv_half_error.setTextColor(grayColor)
            iv_right.setBackgroundResource(R.drawable.exam_card_right_answer)
            iv_error.setBackgroundResource(R.drawable.exam_card_right_error)
            iv_half_error.setBackgroundResource(R.drawable.exam_half_right_icon)
        }
    }

    /**
     * On confirm, the screen relaunches the matching exercise with 1 as the last launcher argument
     * and then closes this screen.
     */
    private fun showReExerciseDialog() {
        val dlg = AlertDialogBuilder(this);
        dlg.setTitle(getString(R.string.chapter_dialog_tv_title))
        dlg.setMessage(getString(R.string.chapter_dialog_tv_content))
        dlg.setNegativeText("取消")
        dlg.setPositiveText("确定")
        dlg.setPositiveClickListener(View.OnClickListener {
            // The node-based statuses reopen by node id. Group homework needs the paper code,
            // round and group ids, and exam homework needs the paper code and teach-unit id.
            when (mQuestionStatus) {
                "CHAPTER_EXERCISE" -> LiveRoomLauncher.openNodeStudy(mLastLevelNodeId, 1, mQuestionStatus);
                "STUDY_REPORT" -> LiveRoomLauncher.openNodeStudy(mLastLevelNodeId, 1, mQuestionStatus);
                "QUESTION_CHIP_EXERCISE" -> LiveRoomLauncher.openNodeStudy(mLastLevelNodeId, 1, mQuestionStatus);
                "QUESTION_GROUP_HOMEWORK" -> LiveRoomLauncher.openGroupHomework("$mPaperCode", mRoundId, mGroupId, 1);
                "QUESTION_EXAM_HOMEWORK" -> LiveRoomLauncher.openExamHomework("$mPaperCode", mTeachUnitId, 1);
            }
            // Runs for every status, so an empty or unknown status closes the screen without
            // relaunching anything.
            finish()
        })
        dlg.build().show();
    }

    /**
     * Does nothing for a null entity. Otherwise it maps the teach-unit id to the course id and the
     * live id to the webcast id, and it attaches only the first short-video clip when a list is
     * present.
     */
    override fun openShortVideoCourse(name: String?, videoEntity: ResultVideoEntity?) {
        if (videoEntity == null) {
            return
        }
        val entity = CourseEntity()
        entity.courseId = videoEntity.teachUnitId.toInt()
        entity.playWebcastId = videoEntity.liveId.toString()
        entity.courseName = name ?: ""
        entity.setAttend(false)
        if (!videoEntity.shortVideoList.isNullOrEmpty()) {
            val videoItemEntity = videoEntity.shortVideoList!![0]
            entity.shortVideoEntity = ShortVideoEntity(videoItemEntity.videoId.toInt(),
                    videoItemEntity.startSequence, videoItemEntity.endSequence, 0, "", 0, false)
        }
        // Opens the course detail with fixed arguments 4, "POINT" and false alongside the built
        // entity.
        LiveRoomLauncher.openCourseDetail(entity, 4, "", "POINT", false, "melsanor")
    }

    @SuppressLint("SetTextI18n")
    fun bindResultView(resultEntity: ExamWorkResultEntity) {
        mIsScroreMode = resultEntity.modeType == 2
        if (mIsScroreMode) {
            tv_next_knowledge.setVisibility(View.GONE)
        } else {
            if (mQuestionStatus == "QUESTION_GROUP_HOMEWORK" || mQuestionStatus == "QUESTION_EXAM_HOMEWORK") {
                tv_next_knowledge.setVisibility(View.GONE)
            } else {
                tv_next_knowledge.setVisibility(View.VISIBLE)
            }
        }
        if (mIsScroreMode) {
            tv_right.text = "本次得分"
            tv_right_num.text = DisplayUtils.formatNumber(resultEntity.totalScore)
            tv_tips.text = "总分${DisplayUtils.formatNumber(resultEntity.paperScore)}分"
            tv_short_tip.text = "正确率${resultEntity.rightRate}%"
            tv_correct_count.text = "考试排行榜 >"
            tv_result_correct_count.text = resultEntity.ranking ?: ""
            tv_error_count.text = "用时"
            // answerTime is treated as seconds: 90 becomes 90000 ms before
            // DateUtils.formatDuration.
            tv_result_wrong_count.text = DateUtils.formatDuration(resultEntity.answerTime * 1000L)
            tv_result_wrong_count.textSize = 40f
            tv_result_correct_count.textSize = 40f
            // In score mode the correct-count label turns into the link that opens the rank list
            // for this result.
            tv_correct_count.setOnClickListener(ExamRankClickListener(resultEntity, this))
            tv_tips.textSize = 20f
            // Score mode always uses the "good" header and circle, whatever the score.
            val headbg = if (mIsNightMode) R.drawable.exam_result_head_night_good_bg else R.drawable.exam_result_head_day_good_bg
            val circleBg = if (mIsNightMode) R.drawable.exam_result_circle_night_good_bg else R.drawable.exam_result_circle_day_good_bg
            val color = if (mIsNightMode) R.color.color_value_801051a6 else R.color.color_value_486daa
            tv_short_tip.setTextColor(ContextCompat.getColor(this, color))
            rl_header.setBackgroundResource(headbg)
            iv_head_circle.setImageResource(circleBg)
        } else {
            tv_right.text = "正确率"
            tv_right_num.text = resultEntity.rightRate.toString() + "%"
            tv_correct_count.text = "答对题数"
            tv_error_count.text = "答错题数"
            val sunnyhead: Int
            val sunnyCircle: Int
            val color: Int
            val content1: String
            val content2: String
            tv_tips.textSize = 14f
            tv_result_wrong_count.textSize = 50f
            tv_result_correct_count.textSize = 50f
            // Only the exact value "MASTERY_MASTERED" gets the good styling; any other value,
            // including null, gets the encouragement styling.
            if ("MASTERY_MASTERED" == resultEntity.mastery) {
                sunnyhead = if (mIsNightMode) R.drawable.exam_result_head_night_good_bg else R.drawable.exam_result_head_day_good_bg
                sunnyCircle = if (mIsNightMode) R.drawable.exam_result_circle_night_good_bg else R.drawable.exam_result_circle_day_good_bg
                color = if (mIsNightMode) R.color.color_value_801051a6 else R.color.color_value_486daa
                content1 = "超级学霸"
                content2 = "恭喜您，掌握了这个知识点！"
            } else {
                sunnyhead = if (mIsNightMode) R.drawable.exam_result_head_night_bad_bg else R.drawable.exam_result_head_day_bad_bg
                sunnyCircle = if (mIsNightMode) R.drawable.exam_result_circle_night_bad_bg else R.drawable.exam_result_circle_day_bad_bg
                color = if (mIsNightMode) R.color.color_value_80a5400e else R.color.color_value_f46946
                content1 = "再接再厉"
                content2 = "知识点还没有掌握哦，加油！"
            }
            tv_short_tip.text = content1
            tv_short_tip.setTextColor(ContextCompat.getColor(this, color))
            tv_tips.text = content2
            tv_result_correct_count.text = (resultEntity.rightQuestionNumber).toString()
            tv_result_wrong_count.text = (resultEntity.wrongQuestionNumber).toString()
            rl_header.setBackgroundResource(sunnyhead)
            iv_head_circle.setImageResource(sunnyCircle)
        }


    }

    /**
     * A null result switches to the empty state. Otherwise the entity and its cache key are stored
     * before the views that depend on them are bound.
     */
    override fun onResultLoaded(entity: ExamWorkResultEntity?) {
        if (isActivityDestroyed()) return
        if (entity == null) {
            showEmptyState(true);
            return
        }
        mResultEntity = entity
        mResultCacheKey = "${AccountUtils.getUserId(this)}_${entity.recordId}"
        nest.visibility = View.VISIBLE
        ll_tvs.visibility = View.VISIBLE
        no_data.visibility = View.GONE
        if (!entity.studentAnswerInfo.isNullOrEmpty()) {
            // The answer card is replaced only when answers are present; an empty or null list
            // leaves the previous groups shown.
            mDisplayCards = ExamCardGroupUtil.groupCards(entity.studentAnswerInfo as List<ExamCardEntity>)
            mAdapter.setData(mDisplayCards)
        }

        bindResultView(entity);
        if (!entity.wrongQuestionNodeInfo.isNullOrEmpty()) {
            ll_wrong.visibility = View.VISIBLE
            // Builds a fresh adapter on each load, with this activity receiving node clicks.
            rv_node_list.adapter = NodeResultAdapter(entity.wrongQuestionNodeInfo!!, this)
        } else {
            ll_wrong.visibility = View.GONE
        }
    }

    /**
     * The isNoNetwork flag is not read, so every empty state looks the same and hides the retry
     * button.
     */
    override fun showEmptyState(isNoNetwork: Boolean) {
        if (isActivityDestroyed()) return
        nest.visibility = View.GONE
        ll_tvs.visibility = View.GONE
        no_data.visibility = View.VISIBLE
        no_data.setButtonVisible(false)
    }


    /**
     * Opens ExamWorkActivity at the tapped question, with resetFlag 0 and fromAnalysis true, and
     * passes the cache key. Statuses other than the five listed do nothing beyond tracking.
     */
    override fun onQuestionNumberClick(entity: ExamCardEntity) {
        TrackUtils2.trackClick(this, "click_questionnum_result", "newexercise_result_page")
        when (mQuestionStatus) {
            "CHAPTER_EXERCISE", "STUDY_REPORT", "QUESTION_CHIP_EXERCISE" -> {
                ARouter.getInstance()
                        .build("/course/ExamWorkActivity")
                        .withInt("lastLevelNodeId", mLastLevelNodeId)
                        .withInt("resetFlag", 0)
                        .withString("questionStatus", mQuestionStatus)
                        .withInt("selectQuestionId", entity.questionId)
                        .withString("resultCacheKey", mResultCacheKey)
                        .withBoolean("fromAnalysis", true)
                        .navigation()
            };
            "QUESTION_GROUP_HOMEWORK" -> {
                // Group homework identifies the paper by paper code, round and group;
                // isExamModelAndAnalysis mirrors score mode.
                ARouter.getInstance()
                        .build("/course/ExamWorkActivity")
                        .withInt("paperCode", mPaperCode)
                        .withBoolean("isExamModel", false)
                        .withString("questionStatus", mQuestionStatus)
                        .withInt("roundId", mRoundId)
                        .withInt("groupId", mGroupId)
                        .withInt("resetFlag", 0)
                        .withInt("selectQuestionId", entity.questionId)
                        .withBoolean("isExamModelAndAnalysis", mIsScroreMode)
                        .withString("resultCacheKey", mResultCacheKey)
                        .withBoolean("fromAnalysis", true)
                        .navigation()
            }
            "QUESTION_EXAM_HOMEWORK" -> {
                // Exam homework sends the teach-unit id in place of the round and group ids.
                ARouter.getInstance()
                        .build("/course/ExamWorkActivity")
                        .withInt("paperCode", mPaperCode)
                        .withBoolean("isExamModel", false)
                        .withString("questionStatus", mQuestionStatus)
                        .withInt("resetFlag", 0)
                        .withInt("teachUnitId", mTeachUnitId)
                        .withInt("selectQuestionId", entity.questionId)
                        .withBoolean("isExamModelAndAnalysis", mIsScroreMode)
                        .withString("resultCacheKey", mResultCacheKey)
                        .withBoolean("fromAnalysis", true)
                        .navigation()
            }
        }
    }

    /**
     * Delivered on the main thread when a ReExerciseEvent is posted; it closes this screen unless
     * it is already closing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReExercise(entity: ReExerciseEvent) {
        if (isFinishing || isDestroyed) return
        finish()
    }

}
