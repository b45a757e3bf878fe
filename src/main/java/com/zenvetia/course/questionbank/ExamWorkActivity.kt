/*
 * Hosts one paper of questions in a pager for practice, exam or exam-analysis use, chosen by
 * intent extras. onCreate binds the layout, reads the extras, sets up guides and listeners, then
 * asks the presenter for the paper; the presenter calls back onQuestionsLoaded, which stores the
 * list, builds the adapter and restores the last position. Answers reported through
 * onQuestionAnswered pile up in toSubmitList and are flushed by submitAnswers in practice mode,
 * while exam mode submits the whole questionList with the timer value in onSubmitEvent. EventBus
 * delivers colour-mode, submit and re-exercise events between registration in onCreate and
 * unregistration in onDestroy.
 */
package com.zenvetia.course.questionbank

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.ColorFilter
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieValueCallback
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenvetia.core.LiveRoomLauncher
import com.zenvetia.core.net.request.callback.JsonCallback
import com.zenvetia.core.ui.base.BaseActivity
import com.zenvetia.core.utils.AccountUtils
import com.zenvetia.core.utils.CollectionUtils
import com.zenvetia.core.utils.DisplayUtils
import com.zenvetia.calligraphy.utils.ToastUtils
import com.zenvetia.core.utils.dialog.AlertDialogBuilder
import com.zenvetia.course.R
import com.zenvetia.course.databinding.ActivityExamWorkBinding
import com.zenvetia.course.exam.ExamPageData
import com.zenvetia.course.exam.ExamQuestionEntity
import com.zenvetia.course.questionbank.baseview.DayNightModel
import com.zenvetia.course.questionbank.baseview.ExamToolbarView
import com.zenvetia.course.questionbank.examdialogs.ExamCardDialog
import com.zenvetia.course.questionbank.examdialogs.ExamErrorDialog
import com.zenvetia.course.questionbank.examdialogs.ExamFinishDialog
import kotlinx.android.synthetic.main.activity_exam_work.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.TreeMap
import kotlin.math.roundToInt

/**
 * Registered under a router path, so callers open it by path and pass the extras read in
 * readIntentExtras.
 */
@Route(path = "/course/ExamWorkActivity")
class ExamWorkActivity : BaseActivity(), ExamWorkView, ExamToolbarView.TitleListener, ExamCardListener {

    /**
     * Assigned only in setupPager, the last step of onCreate; favourite, save and submit calls
     * rely on that step having run.
     */
    private lateinit var presenter: ExamWorkPresenter

    /**
     * Assigned in onQuestionsLoaded; getCurrentFragment and checkGoResultButton need it to be set
     * first.
     */
    private lateinit var pagerAdapter: ExamWorkAdapter

    /**
     * Question on the visible page, kept in step by onPageSelected, selectQuestion, showPage and
     * goNextQuestion; the toolbar reads its sequence and favourite flag.
     */
    private var currentEntity: ExamQuestionEntity? = null
    /**
     * Reset flag from the intent, passed unchanged to every paper request.
     */
    private var resetFlag = 0
    /**
     * Resume position from the server's lastIndex; showPage and showResumeGuide treat 0 or a value
     * at or past the list size as no resume.
     */
    private var lastQuestionIndex = 0
    /**
     * Sub-question count from the server's lastSubCount, normalised in onQuestionsLoaded before
     * the adapter gets it.
     */
    private var lastSubCount = 0

    private var isExamMode = false
    lateinit var nightModel: DayNightModel
    private var isAnalysisMode = false
    private var fromAnalysis = false

    /**
     * Non-null only while a guide animation is attached; showGuideAnim uses it to avoid adding a
     * second one.
     */
    private var guideAnimView: LottieAnimationView? = null

    private var paperId = -1
    private var questionList: List<ExamQuestionEntity> = ArrayList()
    /**
     * Pending answer records keyed by questionId, so repeat answers to one question stay one
     * entry; submitAnswers empties it.
     */
    private var toSubmitList = TreeMap<Int, ExamQuestionEntity>()
    /**
     * Question id to jump to on load; -1 means resume from the last position instead.
     */
    private var selectedQuestionId: Int = -1
    private var questionCount: Int = -1
    private var lastLevelNodeId = -1
    private var questionStatus = ""
    /**
     * Question types that QuestionGuide.helper may show a guide for; filled in initQuestionTypes.
     */
    private var questionTypeFlags = HashMap<String, Boolean>()

    private var paperCode: Int = -1
    private var teachUnitId: Int = -1
    private var roundId: Int = -1
    private var groupId: Int = -1

    /**
     * Passed unchanged to each paper request.
     */
    private var resultCacheKey = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If binding fails the activity returns before registering with EventBus, reading extras
        // or requesting data.
        try {
            bindLayout()
        } catch (e: Exception) {
            return
        }
        // Registered after binding, because the subscribers touch nightModel and the bound views.
        EventBus.getDefault().register(this)
        // Extras must be read before setupPager, which picks the request from questionStatus and
        // the ids.
        readIntentExtras()
        initViews()
        setupPager()
    }

    /**
     * 绑定布局
     */
    private fun bindLayout() {
        val binding = DataBindingUtil.setContentView<ActivityExamWorkBinding>(this, R.layout.activity_exam_work)
        nightModel = ViewModelProviders.of(this).get(DayNightModel::class.java)
        binding.vModel = nightModel
        // LiveData 绑定需要设置生命周期
        binding.lifecycleOwner = this
    }

    /**
     * EventBus 事件回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onColorModeEvent(event: ColorModeEvent) {
        // Re-reads the night-mode setting into the LiveData, and the binding redraws through the
        // lifecycle owner set in bindLayout.
        nightModel.isNightModel.value = AccountUtils.isNightMode(this)
        // 重新更新收藏状态
        exam_tool_bar.setFavChecked(currentEntity?.favorite == 1)

        // 移除向上滑动动画
        removeGuideAnim()
    }

    /**
     * 初始化控件
     */
    private fun initViews() {
        initQuestionTypes()
        initListeners()
    }

    /**
     * 设置事件监听
     */
    private fun initListeners() {
        // 屏蔽操作指引的点击事件传递
        iv_question_guide.setOnClickListener { }
        exam_tool_bar.setTitleListener(this)
        // 交卷
        tv_go_result.setOnClickListener { handleSubmitClick() }
        // Hiding the setting guide stores the flag so shouldShowSettingGuide is false next time,
        // then shows the resume guide that showPage put off.
        iv_setting_guide.setOnClickListener {
            AccountUtils.setSettingGuideVisible(this, false)
            iv_setting_guide.visibility = View.GONE
            showResumeGuide()
        }
        vp_exam_work.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                // Any page scroll removes the scroll-hint animation.
                removeGuideAnim()
            }

            override fun onPageSelected(position: Int) {
                // 当前题已在该页时不重复处理
                if (currentEntity == null || currentEntity!!.sequence != position + 1) {
                    currentEntity = questionList[position]
                    // Hides the go-result button unless the page is answerable and
                    // shouldShowGoResult allows it.
                    checkGoResultButton { tv_go_result.visibility = View.GONE }
                    refreshToolbar()
                }
            }
        })
    }

    /**
     * 初始化需要显示操作指引的题型
     */
    private fun initQuestionTypes() {
        // Keys are question type strings, matched against currentEntity.questionType in showGuide.
        questionTypeFlags["MULTI_CHOICE"] = true
        questionTypeFlags["ORDER_FILL_BLANK"] = true
        questionTypeFlags["COMPREHENSIVE"] = true
        questionTypeFlags["MANY_TO_MANY"] = true
        questionTypeFlags["ESSAY"] = true
        questionTypeFlags["JUDGE_ESSAY"] = true
    }

    /**
     * 根据试卷状态请求对应的试卷
     */
    private fun setupPager() {
        // Type 2 for exam or exam analysis, otherwise 1; only the group and assignment requests
        // take it.
        presenter = ExamWorkPresenter(this)
        // 做题页面类型 1：做题 2：考试模式或考试解析
        val type = when {
            isExamMode || isAnalysisMode -> 2
            else -> 1
        }

        // Any other questionStatus sends no request, so onQuestionsLoaded never runs and the pager
        // stays without an adapter.
        when (questionStatus) {
            "QUESTION_GROUP_HOMEWORK" -> presenter.requestGroupPaper(paperCode, roundId, groupId, resetFlag, type, "/groupExercise/paperContent", resultCacheKey)
            "QUESTION_EXAM_HOMEWORK" -> presenter.requestAssignmentPaper(paperCode, teachUnitId, resetFlag, type, "/assignments/paperContent", resultCacheKey)
            "CHAPTER_EXERCISE", "STUDY_REPORT", "QUESTION_CHIP_EXERCISE" -> presenter.requestChapterPaper(lastLevelNodeId, resetFlag, questionStatus, resultCacheKey)
        }
    }

    /**
     * 加载试卷数据回调
     */
    override fun onQuestionsLoaded(entity: ExamPageData?) {
        // The presenter may answer after the activity has started to finish; views are left alone
        // then.
        if (isActivityGone()) return
        if (entity == null || CollectionUtils.isEmpty(entity.questions)) {
            showEmpty(true)
            return
        }

        // 开始计时
        if (isExamMode) exam_tool_bar.start()
        applyExamData(entity)

        // Normalises lastSubCount: with lastQuestionIndex 3 and a third question (index 2) of 4
        // sub-questions, 4 becomes 0 because that question is complete, while 2 stays 2; 0, index
        // 0 or an index past the list keep the value.
        lastSubCount = when {
            lastSubCount == 0 -> 0
            lastQuestionIndex == 0 -> lastSubCount
            lastQuestionIndex > questionList.size -> lastSubCount
            else -> when (lastSubCount) {
                questionList[lastQuestionIndex - 1].subQuestion.size -> 0
                else -> lastSubCount
            }
        }
        pagerAdapter = ExamWorkAdapter(questionList, questionCount, supportFragmentManager, lastSubCount, -1, -1)
        vp_exam_work.setData(questionList, isExamMode)
        vp_exam_work?.adapter = pagerAdapter
        // An explicit question id from the intent wins over the resume position.
        if (selectedQuestionId != -1) {
            selectQuestion(selectedQuestionId)
        } else {
            showPage(lastQuestionIndex, lastSubCount)
        }
        // Re-checks the go-result button 300 ms later, after the adapter and current item were set
        // above.
        vp_exam_work?.postDelayed({ checkGoResultButton { tv_go_result.visibility = View.GONE } }, 300)
    }

    /**
     * 显示无数据或出错页面
     */
    override fun showEmpty(noQuestion: Boolean) {
        if (isActivityGone()) return
        iv_question_guide.visibility = View.GONE
        tv_go_result.visibility = View.GONE
        vp_exam_work.visibility = View.GONE
        exam_tool_bar.visibility = View.GONE
        no_data.visibility = View.VISIBLE
        no_data.setButtonVisible(false)
        // noQuestion is true for an empty paper; false gives the generic retry message.
        no_data.setNoNetworkTips(if (noQuestion) "该知识点下暂时没有题，换个知识点练习吧~" else "好像出了点问题，请重新试下~")
    }

    /**
     * 初始化页面
     */
    private fun showPage(lastSequence: Int, flag: Int) {
        // 定位到上次做题的位置
        val lastQuestionIndex = if (lastSequence == 0 || lastSequence >= questionList.size) 0
        else if (flag != 0) lastSequence - 1
        else lastSequence
        vp_exam_work?.setCurrentItem(lastQuestionIndex, false)

        // The setting guide comes first; the resume guide then waits for the tap handled in
        // initListeners.
        if (AccountUtils.shouldShowSettingGuide(this)) {
            iv_setting_guide.visibility = View.VISIBLE
        } else {
            iv_setting_guide.visibility = View.GONE
            showResumeGuide()
        }

        // 初始化修改顶部栏收藏图标
        currentEntity = questionList[vp_exam_work?.currentItem ?: 0]
        refreshToolbar()
    }

    /**
     * 读取启动参数
     */
    private fun readIntentExtras() {
        // Without an intent every field keeps its default.
        val intent = intent ?: return
        // 最底级节点id
        lastLevelNodeId = intent.getIntExtra("lastLevelNodeId", -1)
        // 重置标记
        resetFlag = intent.getIntExtra("resetFlag", 0)
        // 试卷状态
        questionStatus = intent.getStringExtra("questionStatus") ?: ""
        // 跳转到某一题
        selectedQuestionId = intent.getIntExtra("selectQuestionId", -1)
        // 试卷编号
        paperCode = intent.getIntExtra("paperCode", -1)
        // 教学单元id
        teachUnitId = intent.getIntExtra("teachUnitId", -1)
        // 轮次id
        roundId = intent.getIntExtra("roundId", -1)
        // 分组id
        groupId = intent.getIntExtra("groupId", -1)
        // 是否是考试模式
        isExamMode = intent.getBooleanExtra("isExamModel", false)
        // 是否是考试解析
        isAnalysisMode = intent.getBooleanExtra("isExamModelAndAnalysis", false)
        // 结果缓存key
        resultCacheKey = intent.getStringExtra("resultCacheKey") ?: ""
        // 是否从解析页进入
        fromAnalysis = intent.getBooleanExtra("fromAnalysis", false)
    }

    /**
     * 加载试卷数据成功
     */
    private fun applyExamData(entity: ExamPageData) {
        // 设置试卷试题集
        questionList = entity.questions
        // 赋值试卷ID
        paperId = entity.paperId
        // 设置试题总数
        questionCount = questionList.size
        // 上次做题的位置
        lastQuestionIndex = entity.lastIndex
        // 上次做到的子题数
        lastSubCount = entity.lastSubCount
    }

    /**
     * 选择跳转的题目，找不到时跳到第一题
     */
    override fun selectQuestion(quesId: Int) {
        selectedQuestionId = quesId
        // indexOfFirst returns -1 for an unknown id, which coerceAtLeast turns into 0, the first
        // question.
        val index = questionList.indexOfFirst { it.questionId == quesId }.coerceAtLeast(0)
        vp_exam_work?.setCurrentItem(index, false)
        currentEntity = questionList[index]
        refreshToolbar()
    }

    private fun getCurrentFragment(): BaseWorkFragment? = pagerAdapter.getFragment(vp_exam_work.currentItem)

    private fun refreshToolbar() {
        // Shows sequence over total; with no current question the progress reads 0.
        exam_tool_bar.updateProgress(currentEntity?.sequence ?: 0, questionCount)
        exam_tool_bar.setFavChecked(currentEntity?.favorite == 1)
    }

    /**
     * Presenter callbacks check this before touching views.
     */
    private fun isActivityGone(): Boolean = isFinishing || isDestroyed

    /**
     * 跳转到下一题,并刷新toolbar
     */
    fun goNextQuestion() {
        // 收起键盘
        hideSoftKeyboard()
        // correct 0 or 4 marks an unanswered question here and in showGuide and onShowCard;
        // practice mode stays put on those, exam mode always moves on.
        val correct = questionList[vp_exam_work.currentItem].correct
        if ((correct == 0 || correct == 4) && !isExamMode) return
        // Smooth scroll; on the last page the index stays the same, and currentEntity is re-read
        // from the pager.
        vp_exam_work.setCurrentItem(vp_exam_work.currentItem + 1)
        val currentItem = vp_exam_work.currentItem
        currentEntity = questionList[currentItem]
        refreshToolbar()
        showGuide(0)

        // 检查是否需要显示交卷按钮
        checkGoResultButton { tv_go_result.visibility = View.GONE }
    }

    /**
     * 切换收藏状态
     */
    override fun onFavoriteClick(checked: Boolean) {
        if (checked) {
            // -1 is sent as the id when no question is current.
            presenter.addFavorite(currentEntity?.questionId ?: -1)
        } else {
            presenter.removeFavorite("FAVORITE", currentEntity?.questionId ?: -1)
        }
    }

    /**
     * 记录已作答的题目，必要时保存答案并显示交卷按钮
     * 有子题的题目按子题合并到同一条记录中
     */
    fun onQuestionAnswered(hasDoneEntity: ExamQuestionEntity) {
        // For a question with no record yet the nullable check is false, so its first answer is
        // stored whole in the else branch; later answers to it merge their single sub-question at
        // index 0, replacing a record with the same sub id or appending.
        if (toSubmitList[hasDoneEntity.questionId].hasSubQuestions()) {
            val subQuestionCount = toSubmitList[hasDoneEntity.questionId]!!.subQuestion.size
            val editedIndex = (0 until subQuestionCount)
                .firstOrNull { toSubmitList[hasDoneEntity.questionId]!!.subQuestion[it].questionId == hasDoneEntity.subQuestion[0].questionId }
            if (editedIndex != null) {
                toSubmitList[hasDoneEntity.questionId]!!.subQuestion[editedIndex] = hasDoneEntity.subQuestion[0]
            } else {
                toSubmitList[hasDoneEntity.questionId]!!.subQuestion.add(hasDoneEntity.subQuestion[0])
            }
        } else {
            // 没有子题的题目直接记录
            toSubmitList[hasDoneEntity.questionId] = hasDoneEntity
        }

        //<editor-fold desc="修改交卷按钮显示">
        if (questionList.isEmpty()) return
        // The button shows when the answer is for the last question and either that answer has no
        // sub-questions or its last sub id equals the last sub id of the last question.
        val lastEntity = questionList.last()
        // 作答的是否为最后一道题
        val judgeQuestionId = lastEntity.questionId == hasDoneEntity.questionId
        // 最后一道题没有子题
        val judgeQuestionStatus = judgeQuestionId && CollectionUtils.isEmpty(hasDoneEntity.subQuestion)
        // 作答的是最后一道题的最后一个子题
        val judgeSubQuestionId = !CollectionUtils.isEmpty(hasDoneEntity.subQuestion) && !CollectionUtils.isEmpty(lastEntity.subQuestion) &&
                lastEntity.subQuestion?.lastOrNull()?.questionId == hasDoneEntity.subQuestion?.lastOrNull()?.questionId
        val judgeSubQuestionStatus = judgeQuestionId && judgeSubQuestionId

        when {
            // 此时显示交卷按钮
            judgeQuestionStatus || judgeSubQuestionStatus -> {
                // Exam mode only reveals the submit button; practice mode also saves everything
                // pending as COMPLETE.
                if (isExamMode) {
                    tv_go_result.text = "提交"
                    tv_go_result.visibility = View.VISIBLE
                } else {
                    tv_go_result.visibility = View.VISIBLE
                    submitAnswers("COMPLETE")
                }
            }
            // Checked only if the last-question case did not match; 10 distinct question ids
            // pending triggers a PARTIAL save, and answers to sub-questions of one question count
            // once.
            toSubmitList.size >= 10 && !isExamMode -> {
                submitAnswers("PARTIAL")
            }
        }
        // </editor-fold>
    }

    /**
     * 点击交卷按钮
     *
     * 非考试模式：跳转到结果页
     * 考试模式：有未答的题目时先弹出确认框，否则直接交卷
     */
    private fun handleSubmitClick() {
        // 1. 非考试模式
        if (!isExamMode) {
            // Practice mode saves pending records, then opens the result page and closes this one.
            submitAnswers("PARTIAL")
            // Opens the result page for this paper kind and finishes.
            handleReturnNav()
            return
        }

        // 2. 全部作答则直接交卷
        if (ExamListHelper.isAllAnswered(questionList)) {
            onSubmitEvent(null)
        }
        // 2.1 还有未答的题目时提示
        else {
            showExitDialog("检测到您还有未答的题目，确认是否提交？") {
                onSubmitEvent(null)
            }
        }
    }

    /**
     * 显示确认框
     */
    private fun showExitDialog(message: String, callback: () -> Unit) {
        // The callback runs only on the positive button; cancel just closes the dialog.
        AlertDialogBuilder(this)
            .setTitle("确认退出")
            .setMessage(message)
            .setNegativeText("取消")
            .setPositiveText("确定")
            .setPositiveListener(View.OnClickListener {
                callback()
            })
            .create()
            .show()
    }

    /**
     * 显示完成对话框
     */
    override fun showFinishDialog() {
        // Any exception while showing the dialog is ignored.
        try {
            ExamFinishDialog(this, isExamMode, fromAnalysis).show()
        } catch (e: Exception) {
        }
    }

    /**
     * 逐步保存用户的做题记录
     */
    private fun submitAnswers(status: String) {
        // The map is emptied before the save is sent, so those records are not built again; an
        // empty build sends nothing. Callers pass COMPLETE, PARTIAL or RETURNED.
        val v = ExamListHelper.buildSubmitList(toSubmitList.values, isExamMode)
        toSubmitList.clear()
        if (!v.isEmpty()) presenter.saveAnswers(lastLevelNodeId, paperId, status, v, questionStatus)
    }

    /**
     * 保存全部做题记录并交卷
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSubmitEvent(event: SubmitEvent?) {
        // Reached by EventBus and by direct calls with null; ignored outside exam mode.
        if (!isExamMode) return
        // 构造需要提交的数据
        val list = ExamListHelper.buildSubmitList(questionList as MutableCollection<ExamQuestionEntity>, isExamMode)
        // Timer milliseconds to whole seconds, e.g. 61499 gives 61 and 61500 gives 62.
        val i = (exam_tool_bar.answerTime / 1000f).roundToInt()
        presenter.submitPaper(paperId, i, list, questionStatus)
    }

    /**
     * 退出做题页
     */
    override fun onExit() {
        // Exam mode asks first and drops the answers on confirm; practice mode saves pending
        // records as RETURNED and closes at once.
        if (isExamMode) {
            showExitDialog("还未提交，退出后将不保存做题记录，确认退出？") { finish() }
        } else {
            submitAnswers("RETURNED")
            finish()
        }
    }

    /**
     * 考试倒计时结束
     */
    override fun onTimeout() {
        // Only in exam mode: opens the result page and finishes; this method submits nothing
        // itself.
        if (isFinishing || isDestroyed || !isExamMode) return
        handleReturnNav()
    }

    /**
     * 根据试卷状态确定节点id后交给 presenter 处理
     */
    fun requestQuestion(nodeId: Int, type: Int, activeSubSequence: Int, activeMainSequence: Int, questionType: String, answer: String, parentQuestionId: Int, callback: JsonCallback
    ) {
        // Homework modes use the node id given by the caller, chapter-style modes the stored
        // lastLevelNodeId, anything else -1.
        val chapterId = when (questionStatus) {
            "QUESTION_GROUP_HOMEWORK" -> nodeId
            "QUESTION_EXAM_HOMEWORK" -> nodeId
            "CHAPTER_EXERCISE", "STUDY_REPORT", "QUESTION_CHIP_EXERCISE" -> lastLevelNodeId
            else -> -1
        }

        // The main sequence goes before the sub sequence here, the reverse of this method's
        // parameter order.
        presenter.loadQuestion(chapterId, type, activeMainSequence, activeSubSequence, questionType, answer, parentQuestionId, paperId, callback)
    }

    /**
     * 返回按钮事件
     */
    override fun onBackPressed() {
        onExit()
    }

    /**
     * 收藏状态更新
     */
    override fun onFavoriteUpdated(isFavorite: Boolean) {
        if (isActivityGone()) return
        // Updates the cached entity so later toolbar refreshes and colour-mode redraws show the
        // new state.
        currentEntity?.favorite = if (isFavorite) 1 else 0
        exam_tool_bar.setFavChecked(isFavorite)
    }

    /**
     * 显示错误弹窗
     */
    fun showErrorDialog(errorType: Int) {
        // Any exception while showing the dialog is ignored.
        try {
            ExamErrorDialog(this, errorType).show()
        } catch (e: Exception) {
        }
    }

    /**
     * 显示卷面卡
     */
    override fun onShowCard() {
        // No card when the list is empty or the pager index lies past the list.
        if (questionList.isEmpty() || vp_exam_work.currentItem > questionList.size - 1) return
        val entityList = ArrayList<ExamCardEntity>(questionList.size)
        var lastDoneEntity: ExamQuestionEntity? = null
        questionList.forEach {
            entityList.add(ExamCardEntity(it.questionId, it.sequence, it.correct, it.questionType ?: ""))
            // Keeps the last question in list order whose correct is neither 0 nor 4.
            if (it.correct != 0 && it.correct != 4) lastDoneEntity = it
        }
        // 最后作答的题目的子题是否都已作答
        var isAllDone = true
        // With no answered question the entity is null, the check is false and isAllDone stays
        // true.
        if (lastDoneEntity.hasSubQuestions()) {
            for (it in lastDoneEntity!!.subQuestion) {
                if (it.correct == 0 || it.correct == 4) {
                    isAllDone = false
                    break
                }
            }
        }
        // The card highlights the entry for the visible page.
        val entity = entityList[vp_exam_work.currentItem]
        try {
            ExamCardDialog(this, entityList, entity, this, isAllDone, isExamMode).show()
        } catch (e: Exception) {
        }
    }

    fun removeGuideAnim() {
        guideAnimView?.let {
            // The field is cleared first so showGuideAnim can add a new view straight away.
            guideAnimView = null
            // The driving ValueAnimator is kept in the view tag by showGuideAnim; it repeats
            // forever, so it must be cancelled here.
            val valueAnimator = it.tag as? ValueAnimator
            valueAnimator?.cancel()
            it.tag = null
            it.cancelAnimation()
            it.removeAllAnimatorListeners()
            it.removeAllUpdateListeners()
            // The view leaves its parent 50 ms later rather than inside this call.
            it.postDelayed({
                (it.parent as? ViewGroup)?.removeView(it)
            }, 50)
        }
    }

    /**
     * 显示可向上滑动的动画提示
     */
    fun showGuideAnim() {
        if (guideAnimView != null) return
        guideAnimView = LottieAnimationView(applicationContext)
        // Tint follows night mode; the KeyPath "**" matches every layer, so the whole animation
        // takes the colour.
        val resColor = if (AccountUtils.isNightMode(this)) R.color.color_value_t50_ffffff else R.color.color_value_666666
        val color = SimpleColorFilter(resources.getColor(resColor))
        val keyPath = KeyPath("**")
        val callback = LottieValueCallback<ColorFilter>(color)
        guideAnimView?.setAnimation(R.raw.json_exam_choose_error_option_make_user_scroll_top_tip)
        guideAnimView?.addValueCallback(keyPath, LottieProperty.COLOR_FILTER, callback)
        // A 25 by 40 dp view, 55 dp above the bottom and centred.
        val layoutParams = RelativeLayout.LayoutParams(DisplayUtils.dpToPx(this, 25f).toInt(), DisplayUtils.dpToPx(this, 40f).toInt())
        layoutParams.bottomMargin = DisplayUtils.dpToPx(this, 55f).toInt()
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
        (findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as? RelativeLayout)?.addView(guideAnimView, layoutParams)
        // A linear, endlessly repeating 2-second animator sets the animation progress from 0 to 1
        // by hand.
        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.interpolator = LinearInterpolator()
        animator.repeatCount = ValueAnimator.INFINITE
        animator.duration = 2000
        guideAnimView?.tag = animator
        animator.addUpdateListener { guideAnimView?.setProgress((it.animatedValue) as Float) }
        animator.start()
        // Removes the hint after 5 seconds if nothing removed it first.
        Handler().postDelayed({ removeGuideAnim() }, 5000)
    }

    override fun getContext(): Context = this

    /**
     * true 证明题型中有子题
     */
    private fun ExamQuestionEntity?.hasSubQuestions(): Boolean = !CollectionUtils.isEmpty(this?.subQuestion)

    override fun onDestroy() {
        // Pairs with the registration in onCreate; the toolbar timer is released as well.
        EventBus.getDefault().unregister(this)
        exam_tool_bar.release()
        super.onDestroy()
    }

    /**
     * Opens the same paper kind again with 1 as the last argument, then closes this page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReExercise(event: ReExerciseEvent) {
        //重新做题必须要回到刚进来的时候，跳转需要考虑进来的路径
        when (questionStatus) {
            "QUESTION_GROUP_HOMEWORK" -> LiveRoomLauncher.startGroupExercise(paperCode.toString(), roundId, groupId, 1)
            "QUESTION_EXAM_HOMEWORK" -> LiveRoomLauncher.startAssignmentExercise(paperCode.toString(), teachUnitId, 1)
            "CHAPTER_EXERCISE", "STUDY_REPORT", "QUESTION_CHIP_EXERCISE" -> LiveRoomLauncher.startChapterExercise(lastLevelNodeId, 1, questionStatus)
        }
        finish()
    }

    private fun showGuide(delay: Long) {
        // 只有未作答的题目才显示操作指引
        if (currentEntity?.correct != 0 && currentEntity?.correct != 4) {
            return
        }
        QuestionGuide.helper.show(iv_question_guide, currentEntity?.questionType ?: "", this, questionTypeFlags, delay)
    }

    /**
     * 恢复到上次做题位置时给出提示，并显示操作指引
     */
    private fun showResumeGuide() {
        // Same bounds as showPage: a toast and a 3-second delayed guide only when resuming inside
        // the list.
        if (lastQuestionIndex == 0 || lastQuestionIndex >= questionList.size) {
            showGuide(0)
        } else {
            ToastUtils.show(this, "已定位至上次做题位置，继续练习")
            showGuide(3000)
        }
    }

    /**
     * Every caller passes an action that hides the button, run when it should not show.
     */
    private fun checkGoResultButton(action: () -> Unit) {
        val currentFragment = getCurrentFragment()
        if (currentFragment?.isAnswerable() == true && shouldShowGoResult(currentEntity)) {
            // 非考试模式显示查看结果，考试模式显示提交
            tv_go_result.visibility = View.VISIBLE
            tv_go_result.text = if (isExamMode) "提交" else "查看结果"
        } else action()
    }

    private fun shouldShowGoResult(it: ExamQuestionEntity?): Boolean {
        var show = true
        // False only in practice mode for an unanswered question; every caller passes
        // currentEntity, so the parameter and the field are the same object.
        if (it?.correct == 0 || currentEntity?.correct == 4) {
            show = false
            if (isExamMode) show = true
        }
        return show
    }

    fun updateGoResultButton(show: Boolean) {
        // Has no effect in practice mode.
        if (isExamMode) {
            if (show) {
                tv_go_result.text = "提交"
                tv_go_result.visibility = View.VISIBLE
            } else {
                tv_go_result.visibility = View.GONE
            }
        }
    }

    fun isExamMode(): Boolean {
        return isExamMode
    }

    fun isAnalysisMode(): Boolean {
        return isAnalysisMode
    }

    private fun handleReturnNav() {
        // Result page chosen by paper kind; an unknown questionStatus just finishes.
        when (questionStatus) {
            "QUESTION_GROUP_HOMEWORK" -> LiveRoomLauncher.showGroupResult(paperCode, roundId, groupId, paperId)
            "QUESTION_EXAM_HOMEWORK" -> LiveRoomLauncher.showAssignmentResult(paperCode, teachUnitId, paperId)
            "CHAPTER_EXERCISE", "STUDY_REPORT", "QUESTION_CHIP_EXERCISE" -> LiveRoomLauncher.showChapterResult(lastLevelNodeId, questionStatus)
        }
        finish()
    }
}
