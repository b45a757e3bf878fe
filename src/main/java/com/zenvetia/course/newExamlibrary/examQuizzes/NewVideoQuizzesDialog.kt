/*
 * Runs a quiz as an activity whose window is sized as a bottom or right-hand panel, showing one
 * question per pager page and keeping an answer sheet in step with answers saved on the device.
 * onCreate reads the intent extras and sizes the window, then initViews creates the
 * QuizzesPresenter and adapter and asks for questions according to `from`. The presenter calls
 * back onQuestionListLoaded, which fills `questions`, builds the answer sheet and restores the
 * last page. saveAnswers stores answers through ExamAnswerDaoUtil under recordId, and
 * loadStoredAnswers reads them back so they can be counted against expectedAnswerCount before
 * submitting. Before it shows the answer-sheet dialog, every navigation path saves the current
 * fragment's answer.
 */
package com.zenvetia.course.newExamlibrary.examQuizzes

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.OrientationEventListener
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenvetia.core.greendao.dao.ExamAnswerStoreEntity
import com.zenvetia.core.ui.base.BaseActivity
import com.zenvetia.core.utils.AccountUtils
import com.zenvetia.core.utils.CollectionUtils
import com.zenvetia.core.utils.DisplayUtils
import com.zenvetia.calligraphy.utils.ToastUtils
import com.zenvetia.core.utils.TrackUtils2
import com.zenvetia.course.CourseLayouts
import com.zenvetia.course.CourseStyles
import com.zenvetia.course.DrawableRes
import com.zenvetia.course.ExamFragmentCallback
import com.zenvetia.course.entity.ExamPointLabelEntity
import com.zenvetia.course.entity.IntelliPushResultEntity
import com.zenvetia.course.entity.WrongQuestionLableEntity
import com.zenvetia.course.exam.ExamActivity
import com.zenvetia.course.exam.ExamAnswerEntity
import com.zenvetia.course.exam.ExamAnswerRequest
import com.zenvetia.course.exam.ExamBaseFragment
import com.zenvetia.course.exam.ExamAnswerDaoUtil
import com.zenvetia.course.exam.ExamListUtil
import com.zenvetia.course.exam.ExamPageData
import com.zenvetia.course.exam.ExamQuestionEntity
import com.zenvetia.course.newExamlibrary.AiRobotDialog
import com.zenvetia.course.newExamlibrary.AnswerSheetDialog
import com.zenvetia.course.newExamlibrary.AnswerSheetItem
import com.zenvetia.course.newExamlibrary.CorrectMistakeDialog
import com.zenvetia.course.newExamlibrary.HomeworkActionListener
import com.zenvetia.course.newExamlibrary.NavigationListener
import com.zenvetia.course.newExamlibrary.NewExamHelper
import com.zenvetia.course.newExamlibrary.NewExamTitleView
import com.zenvetia.course.newExamlibrary.SubmitConfirmDialog
import com.zenvetia.course.newExamlibrary.homework.ExamPagerAdapter
import com.zenvetia.course.newExamlibrary.questionResult.QuestionResultDialog
import com.zenvetia.course.ui.video.OrientationHelper
import com.zenvetia.course.ui.video.VideoListener
import com.zenvetia.course.ui.vip.homework.HomeworkQuestionViewPager
import kotlinx.android.synthetic.main.item_video_new_quizzes_dialog.*
import org.greenrobot.eventbus.EventBus

/**
 * [NewVideoQuizzesDialog.java]课程练习弹框
 */
@Route(path = "/course/NewVideoQuizzesDialog")
open class NewVideoQuizzesDialog : BaseActivity(), QuizzesSubmitListener, NewExamTitleView.TitleActionListener, HomeworkQuestionViewPager.ChangeViewCallback, VideoListener, HomeworkActionListener, QuizzesCallback, NavigationListener, QuestionListener {


    /**
     * Starts as the intent extra and is replaced by the page data's record id in updatePageInfo.
     * It keys stored answers, the last visited question and the submit request.
     */
    private var recordId = 0
    /**
     * Compared with defaultOrientation in onCreate to pick the bottom or right panel layout, and
     * passed on to CorrectMistakeDialog.
     */
    private var orientation = 0
    /**
     * Defaults to 1 when the extra is absent. The value 2 loads a homework record, 1 loads a
     * paper, and any other value requests nothing in initViews.
     */
    private var from = 0
    private var teachUnitId = 0
    private var paperCode: String? = null
    private var courseName: String? = null
    private var relId: String? = null
    private var isOnlive = true
    /**
     * Seeded from the intent, then replaced by the stored last question in restoreCurrentPage
     * outside answer mode, and by taps on the answer sheet.
     */
    private var selectQuestionId = 0
    /**
     * Stays 0, so an orientation extra of 0 or a missing one selects the bottom panel.
     */
    private var defaultOrientation = 0
    /**
     * Fixed at 1 and only exposed to subclasses through getQuizMode.
     */
    private val quizMode = 1
    private var presenter: QuizzesPresenter? = null
    private var pagerAdapter: ExamPagerAdapter? = null
    /**
     * Stays false in this class and is handed to the title view's configure call.
     */
    private var titleEnabled = false
    private var orientationHelper: OrientationHelper? = null
    private var loadingDialog: AiRobotDialog? = null
    /**
     * Kept equal to the pager position by onPageSelected. The favorite, remove, report and
     * next/previous-question actions use it to find their question.
     */
    private var currentIndex = 0 //当前分页
    /**
     * Counts answers rather than sheet items: a fill-in question with 4 blanks adds 4 here but
     * only one sheet item. It is only added to, inside buildAnswerSheet.
     */
    private var expectedAnswerCount = 0 //应该回答问题的总个数
    private var mistakeDialog: CorrectMistakeDialog? = null
    /**
     * Sequence of the final answerable entry, set in onQuestionListLoaded and passed to the pager
     * adapter.
     */
    private var lastSequence = 0
    /**
     * Chooses between the presenter's new-quiz load and paper load when from is 1.
     */
    private var isNewQuizzes = false


    /**
     * Counts sheet items, one per plain question or per sub-question of a multi-part question.
     */
    private var questionCount = 0
    /**
     * Counts ESSAY questions whose canAnswer is 0; their sheet items start at status 2.
     */
    private var unansweredEssayCount = 0

    /**
     * Created lazily in onStart, then enabled in onStart and disabled in onStop, so orientation
     * events arrive only while the activity is started.
     */
    private var orientationListener: OrientationEventListener? = null
    /**
     * Set false in onCreate. When true, it hides the guide, skips the stored-page restore, changes
     * tracking labels and lets back finish without confirmation.
     */
    private var isAnswerMode = false
    /**
     * When false, back and the title's back action finish at once instead of asking for
     * confirmation.
     */
    private var canExit = true

    /**
     * 课后习题的问题列表
     */
    private var questions: MutableList<ExamQuestionEntity> = mutableListOf()
    /**
     * 答题卡题目列表
     */
    private var answerSheetItems: MutableList<AnswerSheetItem> = arrayListOf()
    /**
     * 答案列表
     */
    private var answers: MutableList<ExamAnswerEntity>? = arrayListOf()

    /**
     * 缓存课程练习 quizId
     *
     * @param recordId 记录id
     */
    private fun saveQuizId(recordId: Int) {
        // Persists the record id through ExamAnswerDaoUtil with this activity as context.
        ExamAnswerDaoUtil.saveRecordId(this, recordId)
    }

    /**
     * 构建答题卡数据
     */
    private fun buildAnswerSheet() {
        // An empty list leaves the sheet and both counters unchanged.
        if (CollectionUtils.isEmpty(questions)) {
            return
        }
        questions.toString()
        for (questionEntity in questions) {
            val type: String = questionEntity.questionType

            // Questions without a type get no sheet item and add nothing to the counters.
            if (TextUtils.isEmpty(type)) {
                continue
            }

            // Multi-part types get one sheet item per sub-question. Single types get one item per
            // question.
            when (type) {
                //解析题、阅读理解题、综合题
                "MANY_TO_MANY", "READING_COMPREHENSION", "COMPREHENSIVE" -> {
                    //多个问题的问题列表
                    val items = buildSubAnswerItems(questionEntity) ?: continue
                    // For COMPREHENSIVE, each sub-question adds answers by its own type. For
                    // example, sub-questions SINGLE_CHOICE, ORDER_FILL_BLANK with 3 blanks and
                    // JUDGE_ESSAY with 2 parts give 1+3+2=6 expected answers but only 3 sheet
                    // items.
                    if (type == "COMPREHENSIVE") {
                        val subQuestions = questionEntity.subQuestion
                                ?: continue
                        for ((_, subQuestion) in subQuestions.withIndex()) {
                            subQuestion ?: continue
                            val subQuestionType = subQuestion.questionType ?: continue
                            when (subQuestionType) {
                                "JUDGE_ESSAY" -> {
                                    expectedAnswerCount += subQuestion.subQuestion?.size ?: 0
                                }

                                "ORDER_FILL_BLANK", "DISORDER_FILL_BLANK" -> {
                                    expectedAnswerCount += subQuestion.blankList?.size ?: 0
                                }

                                else -> {
                                    expectedAnswerCount++
                                }
                            }
                        }
                    } else {
                        // The other two multi-part types expect one answer per sub-question,
                        // matching the sheet item count.
                        expectedAnswerCount += items.size
                    }
                    questionCount += items.size
                    answerSheetItems.addAll(items)
                }
                //选择题、填空题、判断题、论述题
                "SINGLE_CHOICE", "MULTI_CHOICE", "JUDGE_CHOICE", "DISORDER_FILL_BLANK", "ORDER_FILL_BLANK", "JUDGE_ESSAY", "ESSAY" -> {
                    // JUDGE_ESSAY counts its sub-questions, fill-in types count their blanks, and
                    // every other type counts 1. For example, a DISORDER_FILL_BLANK with 4 blanks
                    // adds 4.
                    if (type == "JUDGE_ESSAY") {
                        expectedAnswerCount += questionEntity.subQuestion?.size ?: 0
                    } else if (type == "ORDER_FILL_BLANK" || type == "DISORDER_FILL_BLANK") {
                        expectedAnswerCount += questionEntity.blankList?.size ?: 0
                    } else {
                        expectedAnswerCount++
                    }
                    questionCount++
                    val item = AnswerSheetItem()
                    // Every type starts answerable; only ESSAY takes canAnswer from the question.
                    item.setCanAnswer(1)
                    if (type == "ESSAY") {
                        if (questionEntity.canAnswer == 0) {
                            unansweredEssayCount++
                        }
                        //论述题为默认已交卷
                        item.setStatus(if (questionEntity.canAnswer == 0) 2 else questionEntity.correct)
                        item.setCanAnswer(questionEntity.canAnswer)
                    } else {
                        item.setStatus(questionEntity.correct)
                    }
                    // updateAnswerState finds this item by questionId, so the id must be the one
                    // saveAnswers later passes.
                    item.setQuestionId(questionEntity.questionId)
                    item.setSequence(questionEntity.sequence)
                    answerSheetItems.add(item)
                }

                else ->{}
            }
        }
    }

    /**
     * Copies six fields into a new entity. A null input yields an empty entity rather than null.
     */
    private fun toExamAnswer(answerStoreEntity: ExamAnswerStoreEntity?): ExamAnswerEntity{
        var examAnswer = ExamAnswerEntity()
        answerStoreEntity?:run {
            return examAnswer
        }

        examAnswer.setAnswer(answerStoreEntity.getAnswer());
        examAnswer.setAnswerTime(answerStoreEntity.getAnswerTime());
        examAnswer.setQuestionId(answerStoreEntity.getQuestionId());
        examAnswer.setQuestionSubId(answerStoreEntity.getQuestionSubId());
        examAnswer.setQuestionType(answerStoreEntity.getQuestionType());
        examAnswer.setSequence(answerStoreEntity.getSequence());
        return examAnswer
    }

    private fun loadStoredAnswers() {
        // When nothing is stored for recordId, `answers` keeps whatever it held before.
        val storedAnswers = ExamAnswerDaoUtil.getStoredAnswers(this, recordId)
        storedAnswers?.let {
            if(null == answers){
                answers = arrayListOf()
            }else {
                answers!!.clear()
            }
            // Replaces the held list with stored rows whose canAnswer is not 1.
            for(i in storedAnswers.indices){
                if(it[i].getCanAnswer() != 1){
                    answers?.add(toExamAnswer(it[i]))
                }
            }
        }
    }

    /**
     * 数据是否全部答完
     *
     * @return 是否都已作答了
     */
    private fun isAllAnswered(): Boolean {
        // Reloads first so the check sees answers saved since the last read.
        loadStoredAnswers()
        // Counts must match exactly. For example, 5 stored answers against 6 expected returns
        // false.
        if(answers.isNullOrEmpty() || answers!!.size != expectedAnswerCount){
            return false
        }

        answers?.let {localAnswers->
            for(i in localAnswers.indices){
                // Any null or empty answer text also makes the paper incomplete.
                val studentAnswer = localAnswers[i].getAnswer() ?:let {
                    return false
                }
                if(TextUtils.isEmpty(studentAnswer)){
                    return false
                }
            }
        }
        return true
    }

    private fun readIntentExtras() {
        // Missing extras fall back to recordId 0, from 1, isOnlive true and isNewQuizzes false.
        intent.apply {
            recordId = getIntExtra("recordId", 0)
            orientation = getIntExtra("orientation", 0)
            from = getIntExtra("from", 1)
            teachUnitId = getIntExtra("teachUnitId", 0)
            getIntExtra("teacherId", 0)
            paperCode = getStringExtra("paperCode")
            courseName = getStringExtra("courseName")
            relId = getStringExtra("relId")
            isOnlive = getBooleanExtra("isOnlive", true)
            selectQuestionId = getIntExtra("selectQuestionId", 0)
            isNewQuizzes = getBooleanExtra("isNewQuizzes", false)
        }
    }

    /**
     * 构建子题列表
     *
     * @param pQuestionEntity 父项Item
     * @return 构建子题列表
     */
    private fun buildSubAnswerItems(pQuestionEntity: ExamQuestionEntity?): List<AnswerSheetItem>? {
        // Returns null when there is no parent or no sub-question list, and the caller then skips
        // the question.
        if (pQuestionEntity == null || pQuestionEntity.subQuestion == null) {
            return null
        }
        val itemArrayList = ArrayList<AnswerSheetItem>()
        pQuestionEntity.subQuestion?.let {
            for (i in it.indices) {
                val item = AnswerSheetItem()
                // Status and canAnswer come from the parent, while id and sequence come from each
                // sub-question.
                if (pQuestionEntity.questionType == "ESSAY") {
                    item.setCanAnswer(pQuestionEntity.canAnswer)
                    //论述题为默认已交卷
                    item.setStatus(if (pQuestionEntity.canAnswer == 0) 2 else pQuestionEntity.correct)
                } else {
                    item.setCanAnswer(1)
                    item.setStatus(pQuestionEntity.correct)
                }
                // Sub-question ids let updateAnswerState and onAnswerSheetItemSelected address
                // individual sub-questions.
                item.setQuestionId(it[i].questionId)
                item.setSequence(it[i].sequence)
                itemArrayList.add(item)
            }
        }

        return itemArrayList
    }

    private fun initOrientationListener() {
        orientationListener = object : OrientationEventListener(this) {
            override fun onOrientationChanged(orientation: Int) {
                // Forwards raw degrees. Until initViews creates orientationHelper, the safe call
                // drops them.
                orientationHelper?.onOrientationChanged(orientation)
            }
        }
    }


    /**
     * 初始化viewpager
     */
    private fun initViews() {
        presenter = QuizzesPresenter(this, this)
        // The adapter starts with the still-empty list; onQuestionListLoaded later fills it
        // through updateQuestions.
        pagerAdapter = ExamPagerAdapter(questions, lastSequence, from, selectQuestionId, recordId, this, supportFragmentManager, "QUESTION_EXAM_QUIZZES")
        dialog_new_quizzes_viewpager.adapter = pagerAdapter
        dialog_new_quizzes_title.configure(true, from, titleEnabled, this)
        dialog_new_quizzes_viewpager.setChangeViewCallback(this)
        // The presenter answers asynchronously through onQuestionListLoaded or showNoData.
        if(from == 2){
            presenter?.loadHomeworkRecord(recordId, "QUESTION_EXAM_QUIZZES")
        }else if(from == 1){
            if (isNewQuizzes){
                presenter?.loadNewQuizzes(paperCode, teachUnitId)
            }else{
                presenter?.loadPaperQuestions(paperCode, teachUnitId)
            }
        }

        orientationHelper = OrientationHelper(this)
        initClickListeners()
    }

    /**
     * Updates only the first sheet item whose id matches. Its status becomes 2 when canAnswer is 0
     * or the answer is non-empty, and 0 otherwise. For example, canAnswer 1 with "" gives 0.
     */
    private fun updateAnswerState(questionId: Int, studentAnswer: String?, canAnswer: Int) {
        if (CollectionUtils.isEmpty(answerSheetItems)) {
            return
        }
        for (i in answerSheetItems.indices) {
            if (answerSheetItems[i] == null || answerSheetItems[i].getQuestionId() != questionId) {
                continue
            }
            if (canAnswer == 0) {
                answerSheetItems[i].setStatus(2)
            } else if (TextUtils.isEmpty(studentAnswer)) {
                answerSheetItems[i].setStatus(0)
            } else {
                answerSheetItems[i].setStatus(2)
            }
            break
        }
    }

    private fun restoreCurrentPage() {
        if (!isAnswerMode) {
            // Outside answer mode, the stored last question overrides the intent's
            // selectQuestionId.
            selectQuestionId = ExamListUtil.getLastQuestionId(this, recordId)
        }

        // An id of 0 means nothing to restore, so the pager stays on its first page.
        if (selectQuestionId == 0) {
            return
        }
        var page = ExamListUtil.findIndex(questions, selectQuestionId)
        // An id missing from the list falls back to the first page.
        if (page == -1) {
            page = 0
        }
        dialog_new_quizzes_viewpager.setCurrentItem(page, false)
        // Indexes `questions` directly; onQuestionListLoaded calls this only after adding a
        // non-empty list.
        dialog_new_quizzes_title.setFavorite(questions[page].favorite == 1)
    }

    /**
     * 初始化点击事件
     */
    private fun initClickListeners() {
        // The guide has two steps: tapping step one reveals step two, and tapping step two hides
        // it and records the guide as shown. Later opens, and answer mode, hide step one from the
        // start.
        if (AccountUtils.isQuizzesGuideShown(this) || isAnswerMode) {
            dialog_new_quizzes_one.visibility = View.GONE
        }

        dialog_new_quizzes_one.setOnClickListener {
            dialog_new_quizzes_one.visibility = View.GONE
            dialog_new_quizzes_two.visibility = View.VISIBLE
        }

        dialog_new_quizzes_two.setOnClickListener {
            dialog_new_quizzes_two.visibility = View.GONE
            AccountUtils.setQuizzesGuideShown(this)
        }
    }

    //作业答完显示答题卡
    override fun onSwipeBeyondLastPage() {
        // Saves the visible page's input before opening the sheet, so the sheet opens with that
        // input saved.
        if (isAnswerMode) {
            return
        }
        val fragment = pagerAdapter?.getFragmentAt(dialog_new_quizzes_viewpager.currentItem)
        if (fragment != null && fragment is ExamBaseFragment) {
            (fragment as ExamBaseFragment).saveCurrentAnswer()
        }
        showShareDialog()
    }


    /**
     * 当前试题收藏事件
     */
    override fun onFavoriteChanged(isFavorite: Boolean) {
        // Guards an index beyond the list. The stored flag lets onPageSelected show the right icon
        // when the page is revisited.
        if (questions.size <= currentIndex) {
            return
        }
        dialog_new_quizzes_title.setFavorite(isFavorite)
        questions[currentIndex].favorite = if (isFavorite) 1 else 0
    }


    override fun onRemoveClick() {
        // Records a WRONG action for the current question, only while currentIndex is inside the
        // list.
        presenter?.takeIf { questions.size > currentIndex }?.let {
            if (questions[currentIndex] == null) {
                return
            }
            it.recordQuestionAction("WRONG", questions[currentIndex].questionId, currentIndex)
        }
    }

    override fun showAiRobotDialog() {
        // One dialog is created lazily and reused. It is not shown again while already showing or
        // while finishing.
        if (loadingDialog != null && loadingDialog!!.isShowing) {
            return
        }
        if (loadingDialog == null) {
            loadingDialog = AiRobotDialog(this, CourseStyles.aiRobotTheme)
        }
        if (!isFinishing && !loadingDialog!!.isShowing) {
            loadingDialog!!.show()
        }
    }

    override fun updatePageInfo(pageData: ExamPageData?) {
        // Null page data shows the empty-content view instead of the network-error one.
        pageData?:run{
            showNoData(false)
            return
        }

        // From here on, saves, stored-answer reads and submission use the record id from the page
        // data.
        recordId = pageData.getRecordId()
        paperCode = pageData.getPaperCode()
        pageData.getPaperName()
    }

    /**
     * 改错
     */
    override fun onReportErrorClick() {
        if (questions.size <= currentIndex) {
            return
        }
        // The tracking label depends on answer mode; the dialog itself does not.
        if (isAnswerMode) {
            TrackUtils2.trackEvent(this, "click_wrongButton", "answerOfQuestion")
        } else {
            TrackUtils2.trackEvent(this, "click_wrongButton", "doClassWork")
        }
        if (mistakeDialog != null) {
            mistakeDialog = null
        }
        // A fresh dialog is built for the current question on every click and replaces the
        // previous reference.
        mistakeDialog = CorrectMistakeDialog(this, CourseStyles.correctMistakDialogTheme, questions[currentIndex]?.questionId!!, isAnswerMode, 0, orientation)
        mistakeDialog?.setCanceledOnTouchOutside(false)
        mistakeDialog?.show()
    }

    /**
     * Returns the live list, so subclasses see the status changes made by updateAnswerState.
     */
    protected fun getAnswerSheetItems(): List<AnswerSheetItem> {
        return answerSheetItems
    }

    protected fun getCourseName(): String? {
        return courseName
    }

    protected fun getQuizMode(): Int {
        return quizMode
    }

    protected fun getOrientation(): Int {
        return orientation
    }

    protected fun getRecordId(): Int {
        return recordId
    }

    protected fun getRelId(): String? {
        return relId
    }

    override fun hideAiRobotDialog() {
        // Does nothing once the activity is finishing or destroyed, or when no dialog is showing.
        if (isFinishing || isDestroyed || loadingDialog == null || !loadingDialog!!.isShowing) {
            return
        }
        // An IllegalArgumentException from dismiss is ignored.
        try {
            loadingDialog?.dismiss()
        } catch (e: IllegalArgumentException) {
        }
    }

    protected fun getTeachUnitId(): Int {
        return teachUnitId
    }

    //答题卡点击交卷
    override fun onAnswerCardClick() {
        // Unlike onSwipeBeyondLastPage, this also opens the sheet in answer mode.
        TrackUtils2.trackEvent(this, "click_answerSheet", "doClassWork")
        val fragment = pagerAdapter?.getFragmentAt(dialog_new_quizzes_viewpager.currentItem)
        if (fragment != null && fragment is ExamBaseFragment) {
            fragment.saveCurrentAnswer()
        }
        showShareDialog()
    }

    /**
     * 跳转到答题卡中点击的题目
     *
     * @param questionId 题目id
     */
    override fun onAnswerSheetItemSelected(questionId: Int) {
        // Sheet items for multi-part questions carry sub-question ids, so findIndex maps them to
        // the page of their parent.
        selectQuestionId = questionId
        TrackUtils2.trackEvent(this, "click_answerSheetNumber", "doClassWork")
        val requestPos = ExamListUtil.findIndex(questions, questionId)
        if (dialog_new_quizzes_viewpager != null) {
            dialog_new_quizzes_viewpager.setCurrentItem(requestPos, false)
            // After the jump, the visible fragment is asked to focus that sub-question, but only
            // once its view exists and it implements ExamFragmentCallback.
            val examBaseFragment = ExamActivity.getCurrentFragment(supportFragmentManager) ?: return
            if (examBaseFragment.isViewCreated() && examBaseFragment is ExamFragmentCallback) {
                (examBaseFragment as ExamFragmentCallback).selectSubQuestion(questionId)
            }
        }
    }

    /**
     * isFavorite is the state before the click. true is tracked as unsave and sent as a FAVORITE
     * action; false is tracked as save and sent to favoriteQuestion.
     */
    override fun onFavoriteClick(isFavorite: Boolean) {
        if (presenter == null || questions.size <= currentIndex) {
            return
        }
        if (isFavorite) {
            if (isAnswerMode) {
                TrackUtils2.trackEvent(this, "click_unsaveButton", "answerOfQuestion")
            } else {
                TrackUtils2.trackEvent(this, "click_unsaveButton", "doClassWork")
            }

            presenter?.recordQuestionAction("FAVORITE", questions[currentIndex].questionId, currentIndex)
        } else {
            if (isAnswerMode) {
                TrackUtils2.trackEvent(this, "click_saveButton", "answerOfQuestion")
            } else {
                TrackUtils2.trackEvent(this, "click_saveButton", "doClassWork")
            }
            presenter?.favoriteQuestion(questions[currentIndex].questionId)
        }
    }

    protected fun isOnliveMode(): Boolean {
        return isOnlive
    }

    /**
     * Uses the fragment found by ExamActivity.getCurrentFragment and saves only when its view is
     * created; saveFragmentAnswers does the same.
     */
    fun submitFragmentAnswers() {
        val examBaseFragment = ExamActivity.getCurrentFragment(supportFragmentManager)
        if (examBaseFragment != null && examBaseFragment.isViewCreated() && examBaseFragment is ExamFragmentCallback) {
            examBaseFragment.saveCurrentAnswer()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        //不显示标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(CourseLayouts.item_video_new_quizzes_dialog);
        super.onCreate(savedInstanceState)
        // Extras are read before sizing because orientation decides the panel shape.
        readIntentExtras()
        val p = window.attributes
        // Orientation 0 gives a full-width panel 455dp tall at the bottom; any other value gives a
        // full-height panel 375dp wide at the right.
        if (orientation == defaultOrientation) {
            window.setGravity(Gravity.BOTTOM)
            p.height =  DisplayUtils.dpToPx(this, 455F).toInt()
            p.width =  WindowManager.LayoutParams.MATCH_PARENT
        } else {
            window.setGravity(Gravity.RIGHT)
            p.width =  DisplayUtils.dpToPx(this, 375F).toInt()
            p.height = WindowManager.LayoutParams.MATCH_PARENT
        }
        isAnswerMode = false
        // Writing the attributes back applies the size and gravity set above.
        window.attributes = p

        NewExamHelper.init()
        initViews()
    }

    //回退
    override fun onFinish() {
        TrackUtils2.trackEvent(this, "click_backButton", "doClassWork")
        // Same rule as the back key: confirmation arrives later through onBackConfirmed, and the
        // dialog cannot be cancelled.
        if (isAnswerMode || !canExit) {
            finish()
        } else {
            val dialog = SubmitConfirmDialog(this, CourseStyles.commonDialogTheme, this, 0)
            dialog.setCancelable(false)
            dialog.show()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Returns true while the confirmation is showing, so the system does not also close the
        // activity; other keys go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isAnswerMode || !canExit) {
                finish()
                return false
            } else {
                val dialog = SubmitConfirmDialog(this, CourseStyles.commonDialogTheme, this, 0)
                dialog.setCancelable(false)
                dialog.show()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }


    override fun onStart() {
        super.onStart()
        // isForeground is shared across all instances and is what isShowing reports.
        Companion.isForeground = true
        // Created once per instance and re-enabled on every start.
        if (orientationListener == null) {
            initOrientationListener()
        }
        orientationListener?.enable()
    }

    override fun onStop() {
        super.onStop()
        Companion.isForeground = false
        orientationListener?.disable()
    }

    override fun onAnswerSheetSubmit() {
        TrackUtils2.trackEvent(this, "click_saveAnswerSheet", "doClassWork")
        // Reloads so the count includes the latest saves.
        loadStoredAnswers()
        // A count mismatch asks for confirmation instead of submitting. For example, 4 stored
        // answers against 6 expected opens the dialog, whose confirm path is onConfirmSubmit.
        if(answers == null || answers!!.size != expectedAnswerCount){
            val submitDialog = QuizzesSubmitDialog(this, CourseStyles.commonDialogTheme, this)
            submitDialog.setCancelable(false)
            submitDialog.show()
            submitDialog.setSubmitText("确认提交")
            return
        }

        // With a full count, submits at once; unlike isAllAnswered, empty answer texts are not
        // checked here.
        presenter?.submitAnswers(answers, recordId, "QUESTION_EXAM_QUIZZES")
    }

    fun nextPage() {
        // On the last page, it saves and opens the sheet instead of advancing.
        if (dialog_new_quizzes_viewpager.currentItem == questions.size - 1) {
            val fragment = pagerAdapter?.getFragmentAt(dialog_new_quizzes_viewpager.currentItem)
            if (fragment != null && fragment is ExamBaseFragment) {
                (fragment as ExamBaseFragment).saveCurrentAnswer()
            }
            showShareDialog()
        } else {
            //如果全部都答完了，就进入答题卡
            if (isAllAnswered()) {
                val fragment = pagerAdapter?.getFragmentAt(dialog_new_quizzes_viewpager.currentItem)
                if (fragment is ExamBaseFragment) {
                    (fragment as ExamBaseFragment).saveCurrentAnswer()
                }
                showShareDialog()
            } else {
                dialog_new_quizzes_viewpager.currentItem = (dialog_new_quizzes_viewpager.currentItem + 1)
            }
        }
    }

    override fun onBackConfirmed() {
        TrackUtils2.trackEvent(this, "click_backButtonYes", "doClassWork")
        finish()
    }

    override fun onSubmitSuccess() {
        // Posted before the finishing check, so subscribers hear of the submission even if the
        // activity is closing.
        EventBus.getDefault().post(ShowReportEvent)
        if (isFinishing || isDestroyed) {
            return
        }
        // Opens the result dialog for the submitted record with the course context read from the
        // intent.
        val reportDialog = QuestionResultDialog(this, CourseStyles.reportShareDialogTheme, recordId, teachUnitId, true, courseName, relId, isOnlive, "QUESTION_EXAM_QUIZZES")
        reportDialog.show()
    }

    //滑动下一问
    override fun goNextQuestion() {
        // The last page of the pager holds the final question of the paper.
        if (dialog_new_quizzes_viewpager.currentItem == questions.size - 1) {
            // Warns that this is the last question, then saves and opens the sheet.
            ToastUtils.showToast(this, "当前已是最后一题")
            val fragment = pagerAdapter?.getFragmentAt(dialog_new_quizzes_viewpager.currentItem)
            if (fragment != null && fragment is ExamBaseFragment) {
                (fragment as ExamBaseFragment).saveCurrentAnswer()
            }
            showShareDialog()
            return
        }
        if (isAllAnswered()) {
            val fragment = pagerAdapter?.getFragmentAt(dialog_new_quizzes_viewpager.currentItem)
            if (fragment != null && fragment is ExamBaseFragment) {
                (fragment as ExamBaseFragment).saveCurrentAnswer()
            }
            showShareDialog()
        } else {
            // Advances from currentIndex, which onPageSelected keeps equal to the pager position.
            dialog_new_quizzes_viewpager.currentItem = (currentIndex + 1)
        }
    }

    fun saveFragmentAnswers() {
        val examBaseFragment = ExamActivity.getCurrentFragment(supportFragmentManager)
        if (examBaseFragment != null && examBaseFragment.isViewCreated() && examBaseFragment is ExamFragmentCallback) {
            examBaseFragment.saveCurrentAnswer()
        }
    }

    //滑动上一页
    fun prevPage() {
        // The first page has no previous page, so nothing happens.
        if (dialog_new_quizzes_viewpager.currentItem == 0) {
            return
        }
        // Going back also opens the sheet instead of moving when every expected answer is stored.
        if (isAllAnswered()) {
            val fragment = pagerAdapter?.getFragmentAt(dialog_new_quizzes_viewpager.currentItem)
            if (fragment is ExamBaseFragment) {
                (fragment as ExamBaseFragment).saveCurrentAnswer()
            }
            showShareDialog()
        } else {
            dialog_new_quizzes_viewpager.currentItem = (dialog_new_quizzes_viewpager.currentItem - 1)
        }
    }

    override fun setOrientation(orientation: Int) {
        // Ignores the argument; closes the activity when its requested orientation is landscape.
        if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            finish()
        }
    }

    //滑动上一问
    override fun goPrevQuestion() {
        if (dialog_new_quizzes_viewpager.currentItem == 0) {
            return
        }
        // Moves from currentIndex; the first page is already excluded above.
        dialog_new_quizzes_viewpager.currentItem = (currentIndex - 1)
    }

    override fun onTimeUp() {
    }

    override fun showNoData(isNetWorkError: Boolean) {
        // Both cases show the same layout; only the empty-content case swaps in the empty picture
        // and message.
        if (isNetWorkError) {
            activity_new_homework_nodata_layout.visibility = View.VISIBLE
        } else {
            activity_new_homework_nodata_layout.visibility = View.VISIBLE
            iv_no_network_picture.setImageResource(DrawableRes.zenvetia_empty_pic)
            tv_no_network_tips.text = "该分类下暂时还没有内容哦~"
        }
    }

    /**
     * 提交答案列表，并重置该问题的答题状态
     *
     * @param question 该问题
     * @param answers  答案列表
     */
    override fun saveAnswers(question: ExamQuestionEntity?, answers: List<ExamAnswerEntity>?) {
        // The request carries the answers with this record id and the signed-in user id.
        val examAnswerRequest = ExamAnswerRequest().apply {
            setAnswers(answers)
            setRecordId(this@NewVideoQuizzesDialog.recordId)
            setUserId(AccountUtils.getUserId(this@NewVideoQuizzesDialog))
        }
        //保存问题答案
        val examAnswerRequestList = ExamAnswerDaoUtil.submitAnswers(examAnswerRequest) ?: return
        if (examAnswerRequestList.isEmpty()) {
            return
        }
        // Each returned request is stored; isAllAnswered and submission later read these back.
        for (i in examAnswerRequestList.indices) {
            ExamAnswerDaoUtil.saveAnswer(this, examAnswerRequestList[i])
        }
        // Without a question, the answers stay stored but the sheet is left unchanged.
        question?:run{
            return
        }
        val type = question.questionType
        //更新答题状态,答题卡
        if ("MANY_TO_MANY" == type || "READING_COMPREHENSION" == type || "COMPREHENSIVE" == type) {
            for (i in 0 until question.subQuestion.size) {
                updateAnswerState(question.subQuestion[i].questionId, question.subQuestion[i].studentAnswer, question.canAnswer)
            }
        } else if ("JUDGE_ESSAY" == type) {
            for (i in 0 until question.subQuestion.size) {
                // Every sub-question passes the parent questionId, and updateAnswerState
                // overwrites the same sheet item on each call. The first empty answer stops the
                // loop, so the item is answered only when every sub-question is filled.
                updateAnswerState(question.questionId, question.subQuestion[i].studentAnswer, question.canAnswer)
                if (TextUtils.isEmpty(question.subQuestion[i].studentAnswer)) {
                    break
                }
            }
        } else if ("ORDER_FILL_BLANK" == type || "DISORDER_FILL_BLANK" == type) {
            // As with JUDGE_ESSAY, every blank updates the single item for questionId, and the
            // first empty blank stops the loop. For example, blanks "a", "", "c" leave the item at 0.
            for (i in question.blankList.indices) {
                updateAnswerState(question.questionId, question.blankList[i].answer, question.canAnswer)
                if (TextUtils.isEmpty(question.blankList[i].answer)) {
                    break
                }
            }
        } else {
            // Plain types update the single item for the question's id with its student answer.
            updateAnswerState(question.questionId, question.studentAnswer, question.canAnswer)
        }
    }

    override fun onQuestionListLoaded(pageData: ExamPageData) {
        // A page with no questions shows the empty-content view instead.
        pageData?.takeIf { !CollectionUtils.isEmpty(it.getQuestions()) }?.let {
            updatePageInfo(it)
            // The title timer restarts for the newly loaded paper.
            dialog_new_quizzes_title.resetTimer()

            // 缓存quizId
            saveQuizId(it.getRecordId())

            // Questions are appended to the list the adapter already holds.
            questions.addAll(it.getQuestions())
            val lastQuestion = questions[questions.size - 1]
            // Takes the last sub-question's sequence when the final question has any. For example,
            // sub sequences 7, 8 and 9 give 9; otherwise the question's own sequence is used.
            lastSequence = if (lastQuestion?.subQuestion != null && lastQuestion.subQuestion.size > 0) {
                lastQuestion.subQuestion[lastQuestion.subQuestion.size - 1].sequence
            } else {
                questions[questions.size - 1].sequence
            }
            // The pager count and the adapter are updated before restoreCurrentPage, so the
            // restored position refers to loaded pages.
            dialog_new_quizzes_viewpager.setItemNum(questions.size)
            pagerAdapter?.updateQuestions(questions, lastSequence, from, selectQuestionId, recordId)

            buildAnswerSheet() //通过问题list生成答题卡list

            // Runs after the sheet is built, so a restored page already has its sheet items.
            restoreCurrentPage() //恢复用户所在页数
        }?: run{
            showNoData(false)
        }
    }

    /**
     * 通知viewpager切换页面，更新UI
     *
     * @param pos 位置
     */
    override fun onPageSelected(pos: Int) {
        if (questions.size <= currentIndex) {
            return
        }
        // Keeps currentIndex in step with the pager and refreshes the favorite icon from the
        // page's question.
        currentIndex = pos
        dialog_new_quizzes_title.setFavorite(questions[pos].favorite == 1)
    }

    /**
     * Open for subclasses. The dialog shares the live sheet list and reports item taps and submits
     * back to this activity.
     */
    protected open fun showShareDialog() {
        val dialog = AnswerSheetDialog(this, CourseStyles.shareDialogTheme, answerSheetItems, this)
        dialog.setCancelable(false)
        dialog.show()
    }

    override fun onProgressChanged(position: Int) {
    }

    override fun onPageScrolled(position: Int) {
        // The icon is cleared while scrolling, and onPageSelected sets it again for the new page.
        dialog_new_quizzes_title.setFavorite(false)
    }

    override fun onConfirmSubmit() {
        // Submits the answers as last read by loadStoredAnswers, without reading storage again.
        presenter?.submitAnswers(answers, recordId, "QUESTION_EXAM_QUIZZES")
    }

    //视频播放回调
    override fun onVideoReady() {

    }

    override fun onVideoPrepared() {

    }

    override fun onPlayStart() {

    }

    override fun onVideoBuffering() {

    }

    override fun seekTo(position: Int) {

    }

    override fun hasNextVideo(): Boolean {
        // Reports no next video, and isPlaying reports not playing, since this activity plays
        // nothing.
        return false
    }

    override fun isPlaying(): Boolean {
        return false
    }

    override fun onVideoError() {

    }

    /**
     * Label, push-result and page-data callbacks are ignored here.
     */
    override fun onWrongQuestionLabelLoaded(wrongQuestionLable: WrongQuestionLableEntity?) {

    }

    override fun onVideoProgress(pos: Int) {

    }

    override fun onIntelligentPushSubmitted(pushResult: IntelliPushResultEntity?) {

    }

    override fun onVideoResumed() {

    }

    override fun onVideoStopped() {

    }

    override fun onVideoPaused() {

    }

    override fun onExamPointLabelLoaded(labelEntity: ExamPointLabelEntity?) {

    }

    override fun onVideoSeeked() {

    }

    override fun onQuestionPageLoaded(pageData: ExamPageData?) {

    }

    override fun onVideoCompleted() {

    }

    override fun onVideoEnded() {

    }

    /**
     * One flag serves all instances: it is set by onStart and cleared by onStop of whichever
     * instance ran last.
     */
    companion object {
        private var isForeground = false
        fun isShowing(): Boolean {
            return isForeground
        }
    }
}
