/*
 * Shows the result of one exam or exercise record and routes the user onward from it. Intent
 * extras give the record and a questionStatus mode; that mode picks the ExamResultPresenter load
 * call, the tracking page name, which buttons are visible and where each button leads. The
 * presenter answers through onResultLoaded, onSuccess and onLoadError. onResultLoaded stores
 * resultEntity, which the redo and next buttons need before they act, and for some modes it
 * replaces recordId. It also posts a QuestionStatusEvent for chapter practice. Navigation goes
 * through ARouter to the homework page or to another instance of this page.
 */
package com.zenvetia.course.newExamlibrary.questionResult

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zenvetia.core.ui.base.BaseActivity
import com.zenvetia.core.utils.AccountUtils
import com.zenvetia.core.utils.CollectionUtils
import com.zenvetia.core.utils.CommonAlertDialog.AlertDialogBuilder
import com.zenvetia.core.utils.DisplayUtils
import com.zenvetia.calligraphy.utils.ToastUtils
import com.zenvetia.core.utils.TrackUtils2
import com.zenvetia.course.R
import com.zenvetia.course.entity.ExamDialogResultEntity
import com.zenvetia.course.entity.QuestionDetailEvent
import com.zenvetia.course.entity.QuestionStatusEvent
import com.zenvetia.course.newExamlibrary.AnswerSheetItem
import com.zenvetia.course.newExamlibrary.NewExamAnswerCardAdapter
import com.zenvetia.course.newExamlibrary.NewExamResultView
import kotlinx.android.synthetic.main.activity_new_exam_result_kt.*
import org.greenrobot.eventbus.EventBus

@Route(path = "/course/NewExamResultActivity")
class NewExamResultActivity : BaseActivity(),
        ExamResultPresenter.View,
        NewExamResultView {

    /**
     * Record whose result is shown; in chapter and question-group modes onResultLoaded overwrites
     * it with the result's fakeRecordId, so later navigation carries that id instead.
     */
    private var recordId = -1

    /**
     * Mode string read from the intent; it is compared against literal status names throughout,
     * and a null or unlisted value matches none of the load branches.
     */
    private var questionStatus: String? = null

    /**
     * Tracking page name passed to every TrackUtils2 event; it is set once by initPageName from
     * questionStatus.
     */
    private var pageName: String? = null

    private var presenter: ExamResultPresenter? = null

    private var headerView: NewExamResultHeaderView? = null

    private var answerCardAdapter: NewExamAnswerCardAdapter? = null

    /**
     * Pixel height of the 48dp action bar, used as the scroll distance over which the bar fades
     * in.
     */
    private var actionBarHeight: Float = 0f

    /**
     * Last result from the presenter; null until onResultLoaded runs, and the redo and next
     * buttons do nothing while it is null.
     */
    private var resultEntity: ExamDialogResultEntity? = null

    /**
     * Count of chapter questions answered so far: it starts from the intent value and grows by
     * each loaded answer list, e.g. 10 passed in plus 5 answers gives 15.
     */
    private var doneChapterCount: Int = 0

    private var teachUnitId = 0

    private var lastNodeId = -1

    private var isReport = false

    private var questionName : String? = ""

    private var isSubmitted = false

    /**
     * Starts empty and is handed to the adapter at construction; the real answers arrive later
     * through setAnswerList.
     */
    private var questions: List<AnswerSheetItem> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_new_exam_result_kt)
        super.onCreate(savedInstanceState)
        // Extras must be read first, because initPageName and loadResult both branch on
        // questionStatus.
        readIntentExtras()
        initPageName()
        loadResult()
        // headerView and answerCardAdapter are created here, after loadResult; callbacks reach
        // them through safe calls, so a result delivered before this point would not update them.
        initRecyclerView()
        initScrollListener()
        initClickListeners()
    }

    private fun initScrollListener() {
        val recyclerView = findViewById<RecyclerView>(R.id.exam_result_list)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Alpha rises linearly with scroll offset until it reaches actionBarHeight, e.g.
                // with a 144px bar a 72px offset gives 72 / 144 * 255 = 127. Past that height the
                // bar stays fully opaque.
                val scrollHeight = recyclerView.computeVerticalScrollOffset().toFloat()
                if (scrollHeight < actionBarHeight) {
                    // mutate() gives this view its own drawable state so the alpha change does not
                    // spread to other users of the same background.
                    customActionBar.background.mutate().alpha = (scrollHeight / actionBarHeight * 255).toInt()
                } else {
                    customActionBar.background.mutate().alpha = 255
                }
            }
        })
    }


    private fun readIntentExtras() {
        recordId = intent.getIntExtra("recordId", 0)
        questionStatus = intent.getStringExtra("questionStatus")
        teachUnitId = intent.getIntExtra("teachUnitId", 0)
        questionName = intent.getStringExtra("questionName")
        lastNodeId = intent.getIntExtra("lastNodeId", 0)
        doneChapterCount = intent.getIntExtra("doneChapterCount", 0)
        isReport = intent.getBooleanExtra("isReport", false)
    }

    private fun loadResult() {
        presenter = ExamResultPresenter(this)
        presenter?.attachView(this)
        // Each mode uses a different presenter call; chapter practice also passes lastNodeId, and
        // any other status loads nothing.
        when {
            "MISTAKE_EXERCISE" == questionStatus || "COLLECTION_EXERCISE" == questionStatus -> presenter?.loadMistakeResult(recordId)
            "QUESTION_GROUP_MISTAKE_HOMEWORK" == questionStatus || "QUESTION_STUDY_ANALYSIS" == questionStatus -> presenter?.loadResultByStatus(recordId, questionStatus)
            "CHAPTER_EXERCISE" == questionStatus -> presenter?.loadChapterResult(recordId, lastNodeId)
        }
    }

    private fun initClickListeners() {
        // Opens the homework page with from = 2 on the current record to view the analysis;
        // question_analysis_into below sends the same extras.
        exam_find_result.setOnClickListener {
            TrackUtils2.trackEvent(this, "click_checkAnalysis", pageName)
            ARouter.getInstance().build("/course/NewHomeworkActivity")
                    .withInt("teachUnitId", teachUnitId)
                    .withInt("from", 2)
                    .withString("questionStatus", questionStatus)
                    .withInt("recordId", recordId)
                    .navigation()
        }

        question_analysis_into.setOnClickListener {
            TrackUtils2.trackEvent(this, "click_checkAnalysis", pageName)
            ARouter.getInstance().build("/course/NewHomeworkActivity")
                    .withInt("teachUnitId", teachUnitId)
                    .withInt("from", 2)
                    .withInt("recordId", recordId)
                    .withString("questionStatus", questionStatus)
                    .navigation()
        }

        question_refesh_into.setOnClickListener {
            TrackUtils2.trackEvent(this, "click_reDoRealPaper", pageName)
            // Redo needs the loaded result for the node id, so taps before loading are ignored.
            resultEntity ?: return@setOnClickListener

            if ("CHAPTER_EXERCISE" == questionStatus) {
                // Chapter practice asks for confirmation first, then reopens the current node with
                // resetFlag 1.
                AlertDialogBuilder(this)
                        .setTitle(getString(R.string.chapter_dialog_tv_title))
                        .setMessage(getString(R.string.chapter_dialog_tv_content))
                        .setNegativeText("取消")
                        .setPositiveText("确定")
                        .setPositiveClickListener(View.OnClickListener {
                            ARouter.getInstance().build("/course/NewHomeworkActivity")
                                    .withInt("from", 1)
                                    .withInt("lastLevelNodeId", resultEntity?.currentKnowledgeNodeId ?: 0)
                                    .withInt("resetFlag", 1)
                                    .withInt("recordId", recordId)
                                    .withString("questionStatus", "CHAPTER_EXERCISE")
                                    .navigation()
                            // After leaving, a QuestionStatusEvent is posted for the current node
                            // with a zero count and hasFinish 0.
                            finish()
                            EventBus.getDefault().post(QuestionStatusEvent(resultEntity?.currentKnowledgeNodeId
                                    ?: 0, 0, "CHAPTER_EXERCISE", 0))
                        })
                        .create()
                        .show()
            } else {
                // Other modes redo at once with from = 1 and pass isReport along; no reset flag is
                // sent.
                ARouter.getInstance().build("/course/NewHomeworkActivity")
                        .withInt("teachUnitId", teachUnitId)
                        .withInt("from", 1)
                        .withInt("lastLevelNodeId", resultEntity?.currentKnowledgeNodeId
                                ?: 0)
                        .withInt("recordId", recordId)
                        .withString("questionStatus", questionStatus)
                        .withBoolean("isReport", isReport)
                        .navigation()
                finish()
            }
        }

        question_next_konwledge.setOnClickListener {
            resultEntity ?: return@setOnClickListener
            // -1 marks that there is no next node. Unless an unfinished chapter node can be
            // reopened, the user gets a toast and stays on this page.
            if (resultEntity?.nextKnowledgeNodeId == -1 &&
                    !("CHAPTER_EXERCISE" == questionStatus && resultEntity?.hasFinish == 0)) {
                TrackUtils2.trackEvent(this, "click_continuePractice", pageName)
                ToastUtils.showToast(this, "当前已经是最后一个知识点")
                return@setOnClickListener
            }

            if ("CHAPTER_EXERCISE" == questionStatus) {
                // An unfinished chapter is reopened on its current node with resetFlag 0, carrying
                // the accumulated doneChapterCount.
                if (resultEntity?.hasFinish == 0) {
                    TrackUtils2.trackEvent(this, "click_continue_practice", pageName)
                    ARouter.getInstance().build("/course/NewHomeworkActivity")
                            .withInt("from", 1)
                            .withInt("lastLevelNodeId", resultEntity?.currentKnowledgeNodeId
                                    ?: 0)
                            .withInt("resetFlag", 0)
                            .withString("questionStatus", "CHAPTER_EXERCISE")
                            .withInt("doneChapterCount", doneChapterCount)
                            .navigation()
                    finish()
                } else {
                    TrackUtils2.trackEvent(this, "click_continuePractice", pageName)
                    // A finished chapter does not navigate here; it posts the next node id in a
                    // QuestionDetailEvent and closes, leaving the move to whoever receives the
                    // event.
                    EventBus.getDefault().post(QuestionDetailEvent(resultEntity?.nextKnowledgeNodeId
                            ?: 0))
                    finish()
                }
            } else {
                TrackUtils2.trackEvent(this, "click_continuePractice", pageName)
                // If the next record was already submitted, its result page opens (this same
                // route); otherwise the homework page opens on the next node, still passing the
                // current recordId.
                if (resultEntity?.submit == 1) { // 是否已提交
                    isSubmitted = true
                    ARouter.getInstance().build("/course/NewExamResultActivity")
                            .withInt("recordId", resultEntity?.nextKnowledgeNodeRecordId
                                    ?: 0)
                            .withString("questionName", resultEntity?.nextKnowledgeNodeRecordName
                                    ?: "")
                            .withString("questionStatus", questionStatus)
                            .navigation()
                } else {
                    isSubmitted = false
                    ARouter.getInstance().build("/course/NewHomeworkActivity")
                            .withInt("teachUnitId", teachUnitId)
                            .withInt("from", 1)
                            .withInt("lastLevelNodeId", resultEntity?.nextKnowledgeNodeId
                                    ?: 0)
                            .withInt("recordId", recordId)
                            .withString("recordName", resultEntity?.nextKnowledgeNodeRecordName ?: "")
                            .withString("questionStatus", questionStatus)
                            .navigation()
                }
                finish()
            }
        }
    }

    /**
     * 设置页面打点名称
     */
    private fun initPageName() {
        // A null or unrecognised status falls into the class-work page name.
        when (questionStatus) {
            "MISTAKE_EXERCISE", "COLLECTION_EXERCISE" -> pageName = "mistakes_practice_result_page"
            "CHAPTER_EXERCISE" -> pageName = "chapterPracticeResult"
            else -> pageName = "resultOfClassWork"
        }
    }

    private fun initTitle() {
        // Computed here, so the scroll fade depends on initRecyclerView calling initTitle before
        // any scrolling occurs.
        actionBarHeight = DisplayUtils.dpToPx(this, 48f)
        // The title is only replaced when the intent supplied a non-empty name.
        if (!TextUtils.isEmpty(questionName)) {
            setTitleText(questionName)
        }
    }

    private fun initRecyclerView() {
        initTitle()
        val recyclerView = findViewById<RecyclerView>(R.id.exam_result_list)
        // Answer card is a five-column grid with the score header added as the adapter's header
        // row.
        val gridLayoutManager = GridLayoutManager(this, 5)
        recyclerView.layoutManager = gridLayoutManager

        headerView = NewExamResultHeaderView(this)
        answerCardAdapter = NewExamAnswerCardAdapter(this, questions, this, true)
        answerCardAdapter?.addHeaderView(headerView!!)

        recyclerView.adapter = answerCardAdapter
    }

    private fun showErrorView(show: Boolean) {
        view_no_data.setButtonVisible(false)
        view_no_data.setNoNetworkPicture(R.drawable.zenvetia_has_problem_pic)
        view_no_data.setNoNetworkTips("好像出了点问题，请重新试一下吧")
        // Replaces the content with a no-data view and hides the list, the analysis button and the
        // bottom bar.
        view_no_data.visibility = View.VISIBLE
        exam_find_result.visibility = View.GONE
        exam_result_list.visibility = View.GONE
        question_bottom_bar_layout.visibility = View.GONE
    }

    override fun onResultLoaded(resultEntity: ExamDialogResultEntity?) {

        resultEntity ?: return
        this.resultEntity = resultEntity
        // The score header is filled before the answer check, so it is updated even when the
        // answer list turns out empty.
        headerView?.updateScore(resultEntity.answerTime, resultEntity.totalScore, resultEntity.paperScore)

        // An empty or null answer list is treated as a failed load.
        if (CollectionUtils.isEmpty(resultEntity.studentAnswerInfo)) {
            showErrorView(false)
            return
        }

        answerCardAdapter?.setAnswerList(resultEntity.studentAnswerInfo)

        if ("CHAPTER_EXERCISE" == questionStatus) {
            // Chapter mode switches to the result's fakeRecordId; while the chapter is unfinished,
            // the redo area and divider are hidden and the next button reads as continue.
            recordId = resultEntity.fakeRecordId
            if (resultEntity.hasFinish == 0) {
                ll_refresh_into.visibility = View.GONE
                tv_line.visibility = View.GONE
                question_next_konwledge.text = "继续做题"
            }
            // The answer count is added to doneChapterCount, and the new total is broadcast with
            // the node id and finish flag.
            resultEntity.studentAnswerInfo ?: return
            doneChapterCount += resultEntity.studentAnswerInfo!!.size
            EventBus.getDefault().post(QuestionStatusEvent(resultEntity.currentKnowledgeNodeId,
                    doneChapterCount, "CHAPTER_EXERCISE", resultEntity.hasFinish))
        } else if ("QUESTION_GROUP_MISTAKE_HOMEWORK" == questionStatus || "QUESTION_STUDY_ANALYSIS" == questionStatus) {
            recordId = resultEntity.fakeRecordId
        }
    }

    /**
     * Tapping a question cell opens the homework page in analysis mode (from = 2) focused on that
     * question id.
     */
    override fun onQuestionSelected(questionId: Int) {

        // Before leaving, the account flag is cleared and the header is reset.
        AccountUtils.setFlag(this, false)
        headerView?.reset()
        TrackUtils2.trackEvent(this, "click_subjectButton", pageName)
        ARouter.getInstance().build("/course/NewHomeworkActivity")
                .withInt("teachUnitId", teachUnitId)
                .withInt("from", 2)
                .withInt("recordId", recordId)
                .withInt("selectQuestionId", questionId)
                .withString("questionStatus", questionStatus)
                .navigation()
    }

    override fun onLoadError() {
        showErrorView(true)
    }

    override fun onSuccess() {
        exam_result_list.visibility = View.VISIBLE
        // Mistake, collection, question-group and study-analysis modes show only the analysis
        // button; every other mode, chapter practice included, shows the bottom action bar
        // instead.
        if ("MISTAKE_EXERCISE" == questionStatus || "COLLECTION_EXERCISE" == questionStatus || "QUESTION_GROUP_MISTAKE_HOMEWORK" == questionStatus || "QUESTION_STUDY_ANALYSIS" == questionStatus) {
            exam_find_result.visibility = View.VISIBLE
            question_bottom_bar_layout.visibility = View.GONE
        } else {
            exam_find_result.visibility = View.GONE
            question_bottom_bar_layout.visibility = View.VISIBLE
        }
    }

}
