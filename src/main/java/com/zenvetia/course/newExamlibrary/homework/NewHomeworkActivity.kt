/*
 * Runs one screen of paged questions for many practice and review modes, chosen by the "from"
 * extra and the questionStatus string. onCreate reads the extras, and initViews builds the
 * QuizzesPresenter and ExamPagerAdapter, then loadQuestionData asks the presenter for the mode's
 * data. The presenter answers through callbacks such as onQuestionListLoaded and
 * onQuestionPageLoaded: these number the questions, append them to questionList, refresh the pager
 * and rebuild answerSheetItems and the counters. Answers typed in fragments reach saveAnswers,
 * which stores them through ExamAnswerDaoUtil. loadStoredAnswers reads them back into answerList,
 * and the submit and exit paths compare that list with questionCount. When from is 2 or 3 the
 * collection mode pages in more questions near the end, and it skips the answer-sheet and submit
 * flow.
 */
package com.zenvetia.course.newExamlibrary.homework

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zenvetia.core.greendao.dao.ExamAnswerStoreEntity
import com.zenvetia.core.greendao.dao.ExamPaperEntity
import com.zenvetia.core.ui.FinishEvent
import com.zenvetia.core.ui.PointLabelDialog
import com.zenvetia.core.ui.StudyAnalysisEvent
import com.zenvetia.course.exam.ExamActivity
import com.zenvetia.core.utils.AccountUtils
import com.zenvetia.core.utils.CollectionUtils
import com.zenvetia.core.utils.GlobalCallbackStore
import com.zenvetia.calligraphy.utils.ToastUtils
import com.zenvetia.core.utils.TrackUtils2
import com.zenvetia.course.ExamFragmentCallback
import com.zenvetia.course.R
import com.zenvetia.course.entity.ExamPointLabelEntity
import com.zenvetia.course.entity.IntelliPushResultEntity
import com.zenvetia.course.entity.QuestionStatusEvent
import com.zenvetia.course.entity.WrongQuestionLableEntity
import com.zenvetia.course.exam.ExamAnswerDaoUtil
import com.zenvetia.course.exam.ExamAnswerEntity
import com.zenvetia.course.exam.ExamAnswerRequest
import com.zenvetia.course.exam.ExamBaseFragment
import com.zenvetia.course.exam.ExamListUtil
import com.zenvetia.course.exam.ExamPageData
import com.zenvetia.course.exam.ExamQuestionEntity
import com.zenvetia.course.newExamlibrary.AiRobotDialog
import com.zenvetia.course.newExamlibrary.AnswerSheetDialog
import com.zenvetia.course.newExamlibrary.AnswerSheetItem
import com.zenvetia.course.newExamlibrary.ChapterSubmitDialog
import com.zenvetia.course.newExamlibrary.CorrectMistakeDialog
import com.zenvetia.course.newExamlibrary.HomeworkActionListener
import com.zenvetia.course.newExamlibrary.NavigationListener
import com.zenvetia.course.newExamlibrary.NewClozeQuestionFragment
import com.zenvetia.course.newExamlibrary.NewExamBottomTitleView
import com.zenvetia.course.newExamlibrary.NewExamSynthesiseQuestionFragment
import com.zenvetia.course.newExamlibrary.NewExamTitleView
import com.zenvetia.course.newExamlibrary.QuestionPushResultActivity
import com.zenvetia.course.newExamlibrary.SubmitConfirmDialog
import com.zenvetia.course.newExamlibrary.examQuizzes.QuestionListener
import com.zenvetia.course.newExamlibrary.examQuizzes.QuizzesCallback
import com.zenvetia.course.newExamlibrary.examQuizzes.QuizzesPresenter
import com.zenvetia.course.newExamlibrary.examQuizzes.QuizzesSubmitDialog
import com.zenvetia.course.newExamlibrary.examQuizzes.QuizzesSubmitListener
import com.zenvetia.course.newExamlibrary.questionResult.NewHomeWorkResultActivity
import com.zenvetia.course.newExamlibrary.questionResult.QuestionResultDialog
import com.zenvetia.course.newquestionlibrary.homepage.AIPracticeResultActivity
import com.zenvetia.course.ui.vip.homework.HomeworkQuestionViewPager
import com.zenvetia.course.util.CourseTimeFormatter
import kotlinx.android.synthetic.main.activity_new_homework_layout_kt.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Registered with ARouter under this path, so it can be opened by route as well as through the
 * companion's intent builders. The class is open, and goNextOrSubmit and goPrevious are open, so
 * subclasses can change the navigation.
 */
@Route(path = "/course/NewHomeworkActivity")
open class NewHomeworkActivity : ExamActivity() ,NewExamBottomTitleView.BottomTitleListener,
         HomeworkQuestionViewPager.ChangeViewCallback,QuestionListener,
        ChapterSubmitDialog.ChapterSubmitListener,HomeworkActionListener
          , NavigationListener,QuizzesCallback,QuizzesSubmitListener {

    // Id of the answer record. It first comes from the intent, and updatePageInfo replaces it with
    // the loaded page's value. It keys every stored answer and paper read or written through
    // ExamAnswerDaoUtil, and it goes with each submit.
    private var recordId:Int = 0;
    // Defaults to 1 when the extra is missing. 2 and 3 switch on isCollectionMode in onCreate. In
    // loadQuestionData, 2 loads a homework record, 1 dispatches on questionStatus and 3 loads
    // collection pages.
    private var from:Int = 1
    private var teachUnitId = 0
    private var paperCode:String? = null
    private var groupId:String? = null
    private var ordDetailId:Int = 0
    // Page size and page start for collection loads. In onPageChanged, pageStart moves forward by
    // pageSize in node mode, and it is set to the loaded count plus one in the other collection
    // mode.
    private var pageSize:Int = 0
    private var pageStart:Int = 0
    private var lastLevelNodeId:Int = 0
    private var times:Int = 0
    private var collectionType:Int = 0
    // Count of answerable units, rebuilt by parseQuestions: each blank, each judge-essay
    // sub-question and each plain question counts as one. onAnswerSheetSubmit, onFinish and
    // showAnswerSheet compare it with answerList.size plus blankEssayCount, and isAllAnswered
    // compares it with answerList.size alone.
    private var questionCount = 0
    private var answerSheetCount = 0
    // Number of ESSAY questions whose canAnswer is 0, counted in parseQuestions. The submit and
    // exit checks add it to the stored-answer count before comparing with questionCount.
    private var blankEssayCount:Int = 0
    private var subjectId:Int = 0
    private var recordName:String? = null
    // Totals from the loaded page data. onPageChanged stops paging once questionList reaches the
    // total that belongs to collectionType: 0 uses totalCountAll, 1 uses mistakeCount and 2 uses
    // favoriteCount. onQuestionRemoved decreases them.
    private var totalCountAll = 0
    private var mistakeCount = 0
    private var favoriteCount = 0
    // Pager index of the visible page, kept by onPageChanged. The favorite, remove and navigation
    // handlers use it to pick the entry in questionList, and finishWithResult returns it to the
    // caller in collection mode.
    protected var currentIndex:Int = 0;
    // Sequence number of the last loaded question or sub-question. In the two collection-node
    // statuses it is the page data's nodeIndex instead. It goes to the adapter, and goNextOrSubmit
    // compares it with the pager position in collection mode.
    private var currentSequence:Int = 0;
    private var pagerAdapter:ExamPagerAdapter? = null
    private var isReport = false
    private val intelligentSourcePage = 1// 智能练习
    // Starts at -1 and is only read from the intent, so the intelligent-practice event in
    // finishWithResult fires only for callers that pass 1 under this key.
    private var tokenSourcePage:Int = -1
    // Mode string, never null after readIntentExtras; a missing extra becomes an empty string. It
    // selects the loader, the title, the tracking key, the no-data message, the submit call and
    // the result screen.
    protected var questionStatus:String = ""
    private var sequenceType = 0
    private var knowledgeTreeId = 0
    private var doneChapterCount = 0
    private var wrongQuestionPushId = 0
    private var studyAnalysisId  = 0
    private var groupHomeResetFlag = 0
    // Set only by showNoData. Once it is true, onFinish skips every confirm dialog, and
    // finishWithResult posts no QuestionStatusEvent.
    private var hasNoData = false
    private var wrongQuestionLabel:WrongQuestionLableEntity? = null
    private var examPointLabel:ExamPointLabelEntity? = null
    private var aiRobotDialog:AiRobotDialog? = null
    // Starts at -1 and is replaced by updatePageInfo. onQuestionRemoved lowers it by the number of
    // units removed and passes it on through the rebuilt page data.
    private var nodeIndex = -1
    protected var isCollectionMode = false
    // Question to open first. It comes from the intent and changes when an answer-sheet cell is
    // tapped or a question is removed. In REAL_EXAM and MODEL_EXAM, scrollToPosition replaces it
    // with the stored paper's jumpQuestionIndex.
    private var selectQuestionId = 0
    // Answered count taken from the stored exam paper. countAnswered returns it only while
    // answerSheetItems is empty.
    private var answeredCount = 0
    private var quizzesPresenter:QuizzesPresenter? = null
    private var answerLocked = false
    // Tracking key, cached by getActionKey on its first non-empty result.
    private var actionKey:String? = null
    // Stored progress for this record: elapsed time, answered count and jump target. It is read in
    // loadExamPaper and used by scrollToPosition in REAL_EXAM and MODEL_EXAM.
    private var examPaper:ExamPaperEntity? = null
    // Defaults to -1 when the extra is missing and is passed unchanged to loadChapter.
    private var resetFlag = 0
    // Answers that are submitted. loadStoredAnswers rebuilds the list from ExamAnswerDaoUtil, and
    // each submit call sends it as it stands at that moment.
    private var answerList : MutableList<ExamAnswerEntity> = arrayListOf()
    // Every loaded top-level question, in pager order. Later pages are appended, and
    // onQuestionRemoved rebuilds the list. Page index i of the pager is questionList[i].
    protected var questionList : MutableList<ExamQuestionEntity> = arrayListOf()
    // One cell per answer-sheet entry, built by parseQuestions. Group questions give one cell per
    // sub-question. Status 2 marks a cell as answered, and status 0 is the empty state that
    // updateAnswerState and getJumpIndex rely on.
    private var answerSheetItems:MutableList<AnswerSheetItem> = arrayListOf()

    companion object {

        // Each builder sets only the extras its mode needs, under the same keys readIntentExtras
        // reads. Extras a builder leaves out fall back to that method's defaults, for example from
        // 1 and resetFlag -1.
        fun newIntent(context: Context, recordId: Int, from: Int, questionStatus: String, selectQuestionId: Int): Intent {
            val intent = Intent()
            intent.setClass(context, NewHomeworkActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("from", from)
            bundle.putInt("recordId", recordId)
            bundle.putString("questionStatus", questionStatus)
            bundle.putInt("selectQuestionId", selectQuestionId)
            intent.putExtras(bundle)
            return intent
        }

        // sequenceType and ordDetailId are passed on to loadMistakes when the mode is
        // MISTAKE_EXERCISE or COLLECTION_EXERCISE.
        fun newMistakeIntent(context: Context, recordId: Int, from: Int, questionStatus: String, subjectId: Int,
                             sequenceType: Int, ordDetailId: Int): Intent {
            val intent = Intent()
            intent.setClass(context, NewHomeworkActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("from", from)
            bundle.putInt("recordId", recordId)
            bundle.putString("questionStatus", questionStatus)
            bundle.putInt("subjectId", subjectId)
            bundle.putInt("sequenceType", sequenceType)
            bundle.putInt("ordDetailId", ordDetailId)
            intent.putExtras(bundle)
            return intent
        }

        // Used for paper-based homework. loadPaperQuestions receives paperCode and teachUnitId,
        // and teachUnitId is also passed to the homework result screen after submit.
        fun newHomeworkIntent(context: Context, paperCode: String?, teachUnitId: Int, from: Int, recordId: Int,
                              selectQuestionId: Int, questionStatus: String): Intent {
            val intent = Intent()
            intent.setClass(context, NewHomeworkActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("teachUnitId", teachUnitId)
            bundle.putString("paperCode", paperCode)
            bundle.putInt("from", from)
            bundle.putInt("recordId", recordId)
            bundle.putInt("selectQuestionId", selectQuestionId)
            bundle.putString("questionStatus", questionStatus)
            intent.putExtras(bundle)
            return intent
        }

        // Carries no recordId, so recordId stays 0 until updatePageInfo copies it from the loaded
        // chapter page. doneChapterCount only goes to the chapter result route.
        fun newChapterIntent(context: Context, lastLevelNodeId: Int, from: Int, resetFlag: Int, questionStatus: String,
                             doneChapterCount: Int): Intent {
            val intent = Intent()
            intent.setClass(context, NewHomeworkActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("lastLevelNodeId", lastLevelNodeId)
            bundle.putInt("from", from)
            bundle.putInt("resetFlag", resetFlag)
            bundle.putString("questionStatus", questionStatus)
            bundle.putInt("doneChapterCount", doneChapterCount)
            intent.putExtras(bundle)
            return intent
        }

        // Sets the paging extras (pageSize, pageStart, collectionType, times) that the from == 3
        // loaders and onPageChanged use.
        fun newCollectionIntent(context: Context, from: Int, subjectId: Int, ordDetailId: Int, collectionType: Int,
                                pageSize: Int, pageStart: Int, lastLevelNodeId: Int, questionStatus: String,
                                selectQuestionId: Int, times: Int): Intent {
            val intent = Intent()
            intent.setClass(context, NewHomeworkActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("ordDetailId", ordDetailId)
            bundle.putInt("collectionType", collectionType)
            bundle.putInt("from", from)
            bundle.putInt("pageSize", pageSize)
            bundle.putInt("pageStart", pageStart)
            bundle.putInt("subjectId", subjectId)
            bundle.putInt("selectQuestionId", selectQuestionId)
            bundle.putInt("lastLevelNodeId", lastLevelNodeId)
            bundle.putInt("times", times)
            bundle.putString("questionStatus", questionStatus)
            intent.putExtras(bundle)
            return intent
        }

        // Used for paper modes, where paperCode goes to loadRealExam or loadModelExam together
        // with recordId.
        fun newPaperIntent(context: Context, paperCode: String, recordId: Int, from: Int, questionStatus: String): Intent {
            val intent = Intent()
            intent.setClass(context, NewHomeworkActivity::class.java)
            val bundle = Bundle()
            bundle.putString("paperCode", paperCode)
            bundle.putInt("from", from)
            bundle.putInt("recordId", recordId)
            bundle.putString("questionStatus", questionStatus)
            intent.putExtras(bundle)
            return intent
        }
    }

    // The order matters. readIntentExtras must run before the collection flag is derived and
    // before initViews, because the views, the presenter loaders and the tracking key all read
    // from and questionStatus. The EventBus registration here is paired with unregister in
    // onDestroy.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_homework_layout_kt)

        EventBus.getDefault().register(this)

        readIntentExtras()
        if (from == 2 || from == 3) {
            isCollectionMode = true
        }
        initViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    // super is not called, so the back key goes through the same confirm and result flow as the
    // title bar's back action and does not close the screen directly.
    override fun onBackPressed() {
        onFinish()
    }

    // The adapter is created around the still-empty questionList, and the questions reach it later
    // through updateQuestions. loadQuestionData runs last because presenter callbacks touch the
    // title views and the pager set up above.
    private fun initViews() {

        quizzesPresenter = QuizzesPresenter(this, this)
        pagerAdapter = ExamPagerAdapter(questionList,currentSequence,from,selectQuestionId,
                recordId,this,supportFragmentManager,questionStatus)
        activity_new_homework_viewpager.adapter = pagerAdapter

        activity_new_homework_title.configure(false,from,answerLocked,this)
        activity_new_homework_title.initialize()
        activity_new_homework_bottom_title.setTitleListener(this)
        activity_new_homework_bottom_title.configure(from, answerLocked, questionStatus)
        updateTitle(from, questionStatus)
        activity_new_homework_viewpager.setChangeViewCallback(this)
        setupQuizzesDialogs()
        loadQuestionData()
    }

    // In collection mode, swiping past the end does nothing. Otherwise the current page's answer
    // is saved first, so the sheet's stored-answer check includes it.
    override fun onSwipeBeyondLastPage(){
        if (isCollectionMode){
            return
        }
        val fragment = pagerAdapter?.getFragmentAt(activity_new_homework_viewpager.currentItem)
        if (fragment != null && fragment is ExamBaseFragment) {
            fragment.saveCurrentAnswer()
        }
        showAnswerSheet()
    }

    // The command goes to the active leaf fragment, which can be nested inside a synthesise or
    // cloze fragment. Moving between questions is left to that fragment.
    override fun onNextQuestionClick() {
        trackAction("click_next_question")
        var fragment = getCurrentFragment()
        if (fragment != null) {
            fragment.showNextQuestion()
        }
    }

    override fun onPrevQuestionClick() {
        trackAction("click_prev_question")
        var fragment = getCurrentFragment()
        if (fragment != null) {
            fragment.showPrevQuestion()
        }
    }

    // isFavorite is the state before the tap. false calls favoriteQuestion, and true calls
    // recordQuestionAction with "FAVORITE" and the current index. The UI flag changes only when
    // the presenter calls onFavoriteChanged back.
    override fun onFavoriteClick(isFavorite: Boolean) {
        if (quizzesPresenter == null) return
        if (questionList.size > currentIndex && currentIndex >= 0) {
            if (!isFavorite) {
                trackAction("click_saveButton")
                quizzesPresenter?.favoriteQuestion(questionList[currentIndex].questionId)
            } else {
                trackAction("click_unsaveButton")
                quizzesPresenter?.recordQuestionAction("FAVORITE", questionList[currentIndex].questionId, currentIndex)
            }
        }
    }

    // The status maps to a question-type code for the dialog. For example, QUESTION_EXAM_HOMEWORK
    // gives 1, INTELLIGENT_EXERCISE gives 2 and any other status gives 0. The dialog cannot be
    // dismissed by touching outside it.
    override fun onCorrectMistakeClick() {
        if (questionList.size > currentIndex && currentIndex >= 0) {
             var questionType = when(questionStatus) {
                "QUESTION_EXAM_HOMEWORK" -> 1
                "INTELLIGENT_EXERCISE" -> 2
                else -> 0
            }
            trackAction("click_wrongButton")
            val dailog = CorrectMistakeDialog(this, R.style.correctMistakDialogTheme, questionList[currentIndex].questionId, isCollectionMode, questionType, 0)
            dailog.setCanceledOnTouchOutside(false)
            dailog.show()
        }
    }

    // Reached from QuizzesSubmitDialog after a partial-answer warning. It submits the answerList
    // that onAnswerSheetSubmit just reloaded, and the two study or push statuses use the
    // intelligent submit call.
    override fun onConfirmSubmit() {
        if (questionStatus == "QUESTION_STUDY_ANALYSIS" || questionStatus == "QUESTION_INTELLIGENT_PUSH") {
            quizzesPresenter?.submitIntelligentAnswers(answerList, recordId, questionStatus)
        } else {
            quizzesPresenter?.submitAnswers(answerList, recordId, questionStatus)
        }
    }

    override fun onCancelSubmit() {

    }

    // The pager jumps without animation to the index ExamListUtil.findIndex returns for this id.
    // After that, the active fragment receives selectSubQuestion with the same id if it implements
    // ExamFragmentCallback.
    override fun onAnswerSheetItemSelected(questionId: Int) {
        selectQuestionId = questionId
        trackAction("click_answerSheetNumber")
        val index = ExamListUtil.findIndex(questionList, questionId)
        if (activity_new_homework_viewpager != null) {
            activity_new_homework_viewpager.setCurrentItem(index, false)
            val fragment = findExamFragment(supportFragmentManager)
            if (fragment != null && fragment.isActive && fragment is ExamFragmentCallback) {
                fragment.selectSubQuestion(questionId)
            }
        }
    }

    // Saves the visible answer before the shared submit path reloads answers from storage, so the
    // last edit is included.
    override fun onSubmitClick() {
        val fragment = pagerAdapter?.getFragmentAt(activity_new_homework_viewpager.currentItem)
        if (fragment != null && fragment is ExamBaseFragment) {
            fragment.saveCurrentAnswer()
        }
        onAnswerSheetSubmit()
    }

    // Three outcomes, taken from the freshly loaded answers. No answers in one of the four listed
    // statuses shows a toast and submits nothing. A count that differs from questionCount opens a
    // confirm dialog. A full count submits at once; for example, 9 answers plus 1 blank essay
    // against questionCount 10 submits.
    override fun onAnswerSheetSubmit() {
        if (quizzesPresenter == null) return
        trackAction("click_saveAnswerSheet")
        loadStoredAnswers()
        // In statuses outside this list, an empty answerList falls through to the count check, so
        // unless questionCount equals blankEssayCount the confirm dialog opens.
        if (answerList.size == 0 && (questionStatus == "MISTAKE_EXERCISE"||questionStatus == "COLLECTION_EXERCISE"
                || questionStatus == "CHAPTER_EXERCISE"||questionStatus == "QUESTION_GROUP_MISTAKE_HOMEWORK")) {
            ToastUtils.show(this, "请答题后再提交")
        } else if (answerList.size+blankEssayCount != questionCount) {
            var dialog = QuizzesSubmitDialog(this, R.style.commonDialogTheme, this)
            dialog.show()
            dialog.setSubmitText("确认提交")
        }else {
            if (questionStatus == "QUESTION_STUDY_ANALYSIS" || questionStatus == "QUESTION_INTELLIGENT_PUSH") {
                quizzesPresenter?.submitIntelligentAnswers(answerList, recordId, questionStatus)
            } else {
                quizzesPresenter?.submitAnswers(answerList, recordId, questionStatus)
            }
        }

    }

    // A null page shows the empty state. Otherwise recordId is replaced here, so every later DAO
    // call and submit uses the loaded record's id rather than the one from the intent.
    override fun updatePageInfo(info: ExamPageData?) {
        if (info == null) {
            showNoData(false)
            return
        }
        recordId = info.recordId
        recordName = info.recordName
        paperCode = info.paperCode
        totalCountAll = info.totalCountAll
        nodeIndex = info.nodeIndex
        mistakeCount = info.mistakeCount
        favoriteCount = info.favoriteCount
    }

    // Null means the request failed and shows the network form of the empty state. If the label is
    // not submitted, an offline activity shows the empty state and anything else shows
    // PointLabelDialog; an exception thrown by show is swallowed. If the label is submitted, the
    // push result route opens and this screen finishes.
    override fun onExamPointLabelLoaded(info: ExamPointLabelEntity?) {
        if (info == null) {
            showNoData(true)
            return
        }
        examPointLabel = info
        if (info.hasSubmit == 0) {
            if (info.hasOffline == 1) {
                showNoData(false)
            } else {
                var dialog:Dialog = PointLabelDialog(this,info.studyAnalysisId,2)
                try {
                    dialog.show()
                }catch (e:Exception) {

                }

            }
        } else {
            ARouter.getInstance().build("/course/QuestionPushResultActivity")
                    .withInt("recordId",info.recordId)
                    .withString("questionStatus",questionStatus)
                    .navigation()
            finish()
        }
    }

    // Null shows the network form of the empty state. If the label is not submitted, the questions
    // load only when it is online and hasWrongQuestion is 1; every other case shows the empty
    // state. If it is submitted, the result route opens and this screen finishes.
    override fun onWrongQuestionLabelLoaded(info: WrongQuestionLableEntity?) {
        if (info == null) {
            showNoData(true)
            return
        }
        wrongQuestionLabel = info
        if (info.hasSubmit == 0) {
            if (info.hasOffline != 0) {
                showNoData(false)
            } else {
                if (info.hasWrongQuestion != 1) {
                    showNoData(false)
                    return
                }
                quizzesPresenter?.loadWrongQuestionPush(info.wrongQuestionPushId)
            }
        } else {
            ARouter.getInstance().build("/course/NewExamResultActivity")
                    .withInt("recordId", info.recordId)
                    .withString("questionStatus",questionStatus)
                    .navigation()
            finish()
        }
    }

    // Main load step, reached directly or through onQuestionListLoaded with sequences already set.
    // Outside collection mode the local answer cache is wiped for the loaded record. loadExamPaper
    // must run before scrollToPosition, which reads examPaper, and parseQuestions runs last so the
    // sheet covers the whole appended list.
    override fun onQuestionPageLoaded(data: ExamPageData?) {
        if (data == null) {
            showNoData(false)
            return
        }
        updatePageInfo(data)
        if (!isCollectionMode) {
            // Uses the page's own recordId. clearAnswerCache itself keeps answers for REAL_EXAM
            // and MODEL_EXAM.
            clearAnswerCache(data.recordId)
        }
        if (CollectionUtils.isEmpty(data.questions)) {
            showNoData(false)
            return
        }
        loadExamPaper(recordId)
        var scrollIndex = 0
        // On the first page the scroll target is the index within that page. On later pages the
        // offset is taken before addAll; for example, 20 loaded questions and a match at position
        // 3 of the new page give 23. A miss stays -1.
        if (CollectionUtils.isEmpty(questionList)) {
            questionList.addAll(data.questions)
            scrollIndex = ExamListUtil.findIndex(data.questions, selectQuestionId)
        } else {
            scrollIndex = ExamListUtil.findIndex(data.questions, selectQuestionId)
            if (scrollIndex != -1) {
                scrollIndex += questionList.size
            }
            questionList.addAll(data.questions)
        }
        // In the two collection-node statuses the node index stands for the sequence. Otherwise
        // the last loaded question gives it: a group question with sub-questions uses its last
        // sub-question's sequence, so a trailing reading item with subs 8, 9 and 10 gives 10.
        if (questionStatus == "QUESTION_STATUS_COLLECTION_NODE" || questionStatus == "QUESTION_START_COLLECTION_NEW") {
            currentSequence = data.nodeIndex
        } else {
            var lastQuestion = questionList[questionList.size - 1]
            val sequence: Int

            if (CollectionUtils.isEmpty(lastQuestion.subQuestion)) {
                sequence = questionList[questionList.size - 1].sequence
            } else {
                val subQuestion = lastQuestion.subQuestion
                sequence = subQuestion[subQuestion.size - 1]?.sequence ?: 0
            }
            currentSequence = sequence
        }
        // The pager's item count is set before the adapter is updated, so both report the full
        // list.
        activity_new_homework_viewpager.setItemNum(questionList.size)
        pagerAdapter?.updateQuestions(questionList,currentSequence,from,selectQuestionId, recordId)
        // In this mode the full list is kept in CourseTimeFormatter as well as in questionList.
        if (questionStatus == "QUESTION_START_COLLECTION_NEW") {
            CourseTimeFormatter.saveQuestions(questionList)
        }
        // scrollToPosition reads questionList[0], which holds at least one entry here because the
        // page was checked as non-empty and appended above.
        scrollToPosition(scrollIndex)
        parseQuestions()
    }

    // Renumbers the incoming page before it is appended. In the two collection-node statuses, with
    // questions already loaded, numbering continues from the last loaded sequence; a group
    // question with sub-questions contributes its last sub-question's number. Otherwise numbering
    // restarts at 1, which is also the case when onQuestionRemoved passes in the whole remaining
    // list after clearing questionList.
    override fun onQuestionListLoaded(data: ExamPageData) {
        if (!CollectionUtils.isEmpty(questionList) && (questionStatus == "QUESTION_STATUS_COLLECTION_NODE" || questionStatus == "QUESTION_START_COLLECTION_NEW")) {
            val unitQuestion = questionList[questionList.size - 1]?:return
            val lastSequence: Int
            if (unitQuestion.questionType == "READING_COMPREHENSION" || unitQuestion.questionType == "MANY_TO_MANY" || unitQuestion.questionType == "COMPREHENSIVE") {
                if (CollectionUtils.isEmpty(unitQuestion.subQuestion)) {
                    lastSequence = unitQuestion.sequence
                } else {
                    lastSequence = unitQuestion.subQuestion.get(unitQuestion.subQuestion.size - 1).sequence
                }
            } else {
                lastSequence = unitQuestion.sequence
            }
            val list = data.questions
            assignSequence(list, lastSequence)
            data.questions = list
        } else {
            val list = data.questions
            assignSequence(list, 0)
            data.questions = list
        }
        onQuestionPageLoaded(data)
    }

    // 依次编号题目序号，组合题按小题编号
    private fun assignSequence(data: List<ExamQuestionEntity>, startIdx: Int): List<ExamQuestionEntity> {
        for (result in data.withIndex()) {
            var newIdx =  startIdx + result.index
            if (result.index > 0) {
                var prevQuestion = data[result.index - 1]
                if (prevQuestion.questionType == "READING_COMPREHENSION" || prevQuestion.questionType == "MANY_TO_MANY" || prevQuestion.questionType == "COMPREHENSIVE") {
                    if (!CollectionUtils.isEmpty(prevQuestion.subQuestion)) {
                        newIdx = prevQuestion.subQuestion[prevQuestion.subQuestion.size - 1].sequence
                    }
                } else {
                    newIdx = prevQuestion.sequence
                }
            }
            val curQuestion = result.value
            if (curQuestion.questionType == "READING_COMPREHENSION" || curQuestion.questionType == "MANY_TO_MANY" || curQuestion.questionType == "COMPREHENSIVE") {
                if (!CollectionUtils.isEmpty(curQuestion.subQuestion)) {
                    for (subResult in curQuestion.subQuestion.withIndex()){
                        subResult.value.sequence = newIdx + (subResult.index + 1)
                    }
                    continue
                }
            }
            curQuestion.sequence = newIdx + 1
        }
        return data
    }

    // The favorite state of both bars is set from the first question, which matches the pager
    // before any jump. In REAL_EXAM and MODEL_EXAM outside collection mode, the target becomes the
    // stored paper's first unanswered question. Positions of 0 or less, including -1 for "not
    // found", leave the pager where it is. The jump is posted so it runs after the adapter update
    // is handled.
    private fun scrollToPosition(position: Int) {
        var tempPosition = position
        activity_new_homework_title.setFavorite(questionList[0].favorite == 1)
        activity_new_homework_bottom_title.setFavChecked(questionList[0].favorite == 1)
        if(questionStatus == "REAL_EXAM" || questionStatus == "MODEL_EXAM") {
            if (!isCollectionMode) {
                if (examPaper != null) {
                    answeredCount = examPaper!!.answeredCount
                    selectQuestionId = examPaper!!.jumpQuestionIndex
                }
            }
            tempPosition = ExamListUtil.findIndex(questionList,selectQuestionId)
        }

        if (tempPosition <= 0)return
        activity_new_homework_viewpager.post {
            activity_new_homework_viewpager.setCurrentItem(tempPosition, false)
        }
    }

    // Stores the index and refreshes the favorite display. After that it may load the next
    // collection page, but only when the visible page is the last one loaded and fewer questions
    // are loaded than the total for collectionType. Because && binds tighter than ||, each line of
    // the size check forms one mode and total pair.
    override fun onPageChanged(currentIndex: Int) {
        if (CollectionUtils.isEmpty(questionList))
            return;
        this.currentIndex = currentIndex
        if (questionList.size <= this.currentIndex || this.currentIndex < 0) {
            return;
        }
        runOnUiThread {
            if (questionList[currentIndex] != null) {
                activity_new_homework_title.setFavorite(questionList[currentIndex].favorite == 1)
                activity_new_homework_bottom_title.setFavChecked(questionList[currentIndex].favorite == 1)
            }
        }
        if (questionList.size == totalCountAll && collectionType == 0
                || questionList.size == mistakeCount && collectionType == 1
                || questionList.size == favoriteCount && collectionType == 2) {
            return
        }
        // For example, with 10 loaded and totalCountAll 30, paging goes on only at index 9. An
        // index of 30 or more also stops it.
        if (this.currentIndex < questionList.size - 1 || this.currentIndex > totalCountAll - 1) {
            return
        }
        // In node mode, pageStart moves by pageSize. For example, pageStart 0 and pageSize 10
        // become 10, and the next page loads if 10 does not exceed the total for the type. In the
        // other mode the start is the loaded count plus one, so 20 loaded asks from 21.
        if (questionStatus == "QUESTION_STATUS_COLLECTION_NODE") {
            pageStart = pageStart + pageSize

            if ((pageStart <= totalCountAll && collectionType == 0) ||
                    (pageStart <= mistakeCount && collectionType == 1) ||
                    (pageStart <= favoriteCount && collectionType == 2)) {
                quizzesPresenter?.loadMoreCollectionNodePage(ordDetailId, subjectId, lastLevelNodeId, collectionType, pageSize, pageStart)
            }
        } else if (questionStatus == "QUESTION_START_COLLECTION_NEW") {
            pageStart = questionList.size + 1
            if ((pageStart <= totalCountAll && collectionType == 0) ||
                    (pageStart <= mistakeCount && collectionType == 1) ||
                    (pageStart <= favoriteCount && collectionType == 2)) {
                quizzesPresenter?.loadMoreCollectionStart(ordDetailId, subjectId, collectionType, pageSize, pageStart)
            }
        }
    }

    // from 3 asks for removal with "ALL", and any other from asks with "WRONG". The index is sent
    // so that onQuestionRemoved can later remove the same entry.
    override fun onRemoveQuestionClick() {
        if (quizzesPresenter == null) return
        if (questionList.size > currentIndex && currentIndex >= 0) {
            if (from == 3) {
                quizzesPresenter?.recordQuestionAction("ALL", questionList[currentIndex].questionId, currentIndex)
            } else {
                quizzesPresenter?.recordQuestionAction("WRONG", questionList[currentIndex].questionId, currentIndex)
            }
        }
    }

    // Called with the presenter's result. It updates both bars and the in-memory flag, so
    // revisiting the page shows the new state.
    override fun onFavoriteChanged(isFavorite: Boolean) {
        if (questionList.size > currentIndex && currentIndex >= 0) {
            activity_new_homework_title.setFavorite(isFavorite)
            activity_new_homework_bottom_title.setFavChecked(isFavorite)
            questionList[currentIndex].favorite = if (isFavorite) 1 else 0
        }
    }

    // delRemark is the index of the removed question, and out-of-range values are ignored. The
    // removed id is added to CourseTimeFormatter's list, and every counter here and in
    // CourseTimeFormatter drops by the units removed; for example, a reading question with 4 subs
    // lowers each count by 4. The remaining questions are copied, the list is cleared and the
    // adapter notified, and the copy is reloaded through onQuestionListLoaded, which renumbers
    // from 1. If nothing remains, the screen finishes.
    override fun onQuestionRemoved(delRemark: Int) {
        runOnUiThread(Runnable {
            if (delRemark >= questionList.size) return@Runnable
            val question = questionList[delRemark]
            val removedIdList = CourseTimeFormatter.getIdList()
            if (removedIdList != null) {
                removedIdList.add(question.questionId)
                CourseTimeFormatter.setIdList(removedIdList)
            }
            val isGroup = question.questionType == "READING_COMPREHENSION" || question.questionType == "MANY_TO_MANY" || question.questionType == "COMPREHENSIVE"
            val delRemarkNum = if (isGroup) question.subQuestion.size else 1
            nodeIndex -= delRemarkNum
            CourseTimeFormatter.nodeCount -= delRemarkNum
            questionList.removeAt(delRemark)
            if (!CollectionUtils.isEmpty(questionList)) {
                // The page that slides into the removed slot becomes the target, or the new last
                // page when the removed one was last. For example, with 5 questions, removing
                // index 1 targets the new index 1, and removing index 4 targets index 3.
                selectQuestionId = if (questionList.size - 1 <= delRemark) questionList[questionList.size - 1].questionId else questionList[delRemark].questionId
            }
            // With collectionType 0 a question counts as favorite first and as mistake only when
            // it is not a favorite. The other types lower only their own count.
            if (collectionType == 0) {
                if (question.favorQuestionFlag == 1) {
                    favoriteCount -= delRemarkNum
                    CourseTimeFormatter.favoriteCount -= delRemarkNum
                } else if (question.wrongQuestionFlag == 1) {
                    mistakeCount -= delRemarkNum
                    CourseTimeFormatter.mistakeCount -= delRemarkNum
                }
            } else if (collectionType == 1) {
                mistakeCount -= delRemarkNum
                CourseTimeFormatter.mistakeCount -= delRemarkNum
            } else if (collectionType == 2) {
                favoriteCount -= delRemarkNum
                CourseTimeFormatter.favoriteCount -= delRemarkNum
            }
            totalCountAll -= delRemarkNum
            CourseTimeFormatter.totalCount -= delRemarkNum

            val copyData = mutableListOf<ExamQuestionEntity>()
            copyData.addAll(questionList)
            questionList.clear()
            pagerAdapter?.notifyDataSetChanged()

            if (copyData.size == 0) {
                finishWithResult(0)
            } else {
                val cloneData = ExamPageData()
                cloneData.questions = copyData
                cloneData.nodeIndex = nodeIndex
                cloneData.totalCountAll = totalCountAll
                cloneData.paperCode = paperCode
                cloneData.recordName = recordName
                cloneData.favoriteCount = favoriteCount
                cloneData.mistakeCount = mistakeCount
                onQuestionListLoaded(cloneData)
            }
        })
    }

    // Called from ChapterSubmitDialog. It submits the answerList that onFinish just loaded, then
    // logs the chapter event with lastLevelNodeId.
    override fun onSubmitConfirmed() {
        if (quizzesPresenter == null) return
        quizzesPresenter?.submitAnswers(answerList, recordId, questionStatus)
        TrackUtils2.trackEvent(this, "click_sumbit_answer", "chapterPractice", lastLevelNodeId)
    }


    // Goes through finishWithResult with code 0, so outside collection mode a QuestionStatusEvent
    // is still posted, and exam progress is saved.
    override fun onBackConfirmed() {
        trackAction("click_backButtonYes")
        finishWithResult(0)
    }

    override fun cancel() {
        TrackUtils2.trackEvent(this, "click_close_tooltips", "chapterPractice", lastLevelNodeId)
    }

    // Calls finish() directly, so no result, QuestionStatusEvent or exam paper update happens on
    // this exit.
    override fun onExitConfirmed() {
        TrackUtils2.trackEvent(this, "click_exit_answer", "chapterPractice", lastLevelNodeId)
        finish()
    }

    // The dialog is created once and reused. It is shown only while the activity is alive and the
    // dialog is not already showing.
    override fun showAiRobotDialog() {
        if (aiRobotDialog == null) {
            aiRobotDialog = AiRobotDialog(this, R.style.aiRobotTheme)
        }
        if (!isFinishing && !isDestroyed && !aiRobotDialog?.isShowing!!) {
            aiRobotDialog?.show()
        }
    }

    override fun hideAiRobotDialog() {
        if (!isFinishing && !isDestroyed && aiRobotDialog != null && aiRobotDialog?.isShowing!!) {
            aiRobotDialog?.dismiss()
        }
    }

    // The top bar's remove, report and answer-sheet buttons do what the bottom bar's do.
    override fun onRemoveClick() = onRemoveQuestionClick()
    override fun onReportErrorClick() = onCorrectMistakeClick()
    override fun onAnswerCardClick() = onAnswerSheetClick()
    // The questionId is not used, so the sheet opens the same way as from the bottom bar.
    override fun showAnswerSheet(questionId: Int) = showAnswerSheet()

    // Saves the visible answer first, so the sheet's stored-answer state includes it.
    override fun onAnswerSheetClick() {
        trackAction("click_answerSheet")
        val fragment = pagerAdapter?.getFragmentAt(activity_new_homework_viewpager.currentItem)
        if (fragment != null && fragment is ExamBaseFragment) {
            fragment.saveCurrentAnswer()
        }
        showAnswerSheet()

    }

    // Collection mode and the no-data screen exit at once through finishWithResult(0), and so do
    // REAL_EXAM and MODEL_EXAM, which keep their progress in storage. CHAPTER_EXERCISE closes
    // silently when nothing is answered, and otherwise shows ChapterSubmitDialog with text for a
    // partial or a complete attempt. Other statuses show SubmitConfirmDialog, except that an empty
    // QUESTION_GROUP_MISTAKE_HOMEWORK closes silently.
    override fun onFinish() {
        if (questionStatus == "INTELLIGENT_EXERCISE") {
            TrackUtils2.trackEventSimple(this, "click_backButton", "everydayPractice")
        } else if (questionStatus == "CHAPTER_EXERCISE") {
            TrackUtils2.trackEventSimple(this, "click_backButton", "chapterPractice")
        }
        if (!isCollectionMode && !hasNoData) {
            if (questionStatus == "REAL_EXAM" || questionStatus == "MODEL_EXAM") {
               finishWithResult(0)
            } else {
                if (questionStatus == "CHAPTER_EXERCISE") {
                    loadStoredAnswers()
                    if (answerList.size == 0){
                        finish()
                    } else if(answerList.size + blankEssayCount != questionCount){
                        var dialog = ChapterSubmitDialog(this, R.style.commonDialogTheme, this, getString(R.string.dialog_chapter_submit_content_part))
                        dialog.show()
                    } else {
                        var dialog = ChapterSubmitDialog(this, R.style.commonDialogTheme, this, getString(R.string.dialog_chapter_submit_content))
                        dialog.show()
                    }
                } else {
                    loadStoredAnswers()
                    if (questionStatus == "QUESTION_GROUP_MISTAKE_HOMEWORK" && answerList.size == 0) {
                        finish()
                    } else {
                        var dialog = SubmitConfirmDialog(this, R.style.commonDialogTheme,this,1)
                        dialog.show()
                    }
                }
            }
        } else {
            finishWithResult(0)
        }
    }

    // Shows the empty layout and hides the bottom bar. When isNetworkFail is false, the status
    // chooses the picture and text, and the two label-driven statuses check the loaded label's
    // hasOffline. When it is true, connectivity decides between the problem and no-network
    // pictures.
    override fun showNoData(isNetworkFail: Boolean) {
        hasNoData = true
        activity_new_homework_nodata_layout.visibility = View.VISIBLE
        activity_new_homework_bottom_title.visibility = View.GONE
        if (!isNetworkFail) {
            when(questionStatus){
                "QUESTION_STUDY_ANALYSIS" -> {
                    if (examPointLabel != null && examPointLabel?.hasOffline == 1) {
                        iv_no_network_picture.setImageResource(R.drawable.zenvetia_has_problem_pic)
                        tv_no_network_tips.text = "当前刷题活动已结束，\n请联系老师或等待新的活动吧"
                    } else {
                        iv_no_network_picture.setImageResource(R.drawable.zenvetia_empty_pic)
                        tv_no_network_tips.text = "老师选的考点范围\n你已全部掌握啦"
                    }
                }
                "QUESTION_INTELLIGENT_PUSH" -> {
                    iv_no_network_picture.setImageResource(R.drawable.zenvetia_empty_pic)
                    tv_no_network_tips.text = "所有题都被你刷完了，换个科目练习吧"
                }
                "QUESTION_GROUP_MISTAKE_HOMEWORK" -> {
                    if (wrongQuestionLabel != null && wrongQuestionLabel?.hasOffline == 1) {
                        iv_no_network_picture.setImageResource(R.drawable.zenvetia_has_problem_pic)
                        tv_no_network_tips.text = "当前刷题活动已结束，\n请联系老师或等待新的活动吧"
                    } else {
                        iv_no_network_picture.setImageResource(R.drawable.zenvetia_empty_pic)
                        tv_no_network_tips.text = "老师选的考点范围\n你还没有错题呢"
                    }
                }
                "QUESTION_GROUP_HOMEWORK" -> {
                    iv_no_network_picture.setImageResource(R.drawable.homework_for_group_no_data_image)
                    tv_no_network_tips.text = "作业已下线，请完成其他作业"
                }
                "CHAPTER_EXERCISE" -> {
                    iv_no_network_picture.setImageResource(R.drawable.zenvetia_empty_pic)
                    tv_no_network_tips.text = "该知识点下暂时没有题，换个知识点练习吧~"
                }
                else -> {
                    iv_no_network_picture.setImageResource(R.drawable.zenvetia_empty_pic)
                    tv_no_network_tips.text = "该分类下暂时还没有内容哦~"
                }
            }
            return
        }
        if (isNetworkConnected()) {
            iv_no_network_picture.setImageResource(R.drawable.zenvetia_has_problem_pic)
            tv_no_network_tips.text = "好像出了点问题，请重新试下~"
        } else{
            iv_no_network_picture.setImageResource(R.drawable.zenvetia_no_network_pic)
            tv_no_network_tips.text = "亲，您的网络不给力哦，请检查网络设置~"
        }
    }

    // Routes on questionStatus after a successful submit, and a status without a branch leaves the
    // screen open. QUESTION_EXAM_QUIZZES also stays open behind a result dialog. clearAnswerCache
    // does nothing for MODEL_EXAM and REAL_EXAM, so in this branch only QUESTION_GROUP_HOMEWORK
    // answers are wiped. finishWithResult(1) posts code 1 in the QuestionStatusEvent.
    override fun onSubmitSuccess () {
        when(questionStatus) {
            "MODEL_EXAM","REAL_EXAM","QUESTION_GROUP_HOMEWORK" -> {
                //作业结果
                startActivity(NewHomeWorkResultActivity.newIntent(this, recordId, teachUnitId, questionStatus, paperCode))
                clearAnswerCache(recordId)
                finishWithResult(1)
            }
            "INTELLIGENT_EXERCISE" -> {
                startActivity(AIPracticeResultActivity.createIntent(this, recordId))
                finishWithResult(1)
            }
            "QUESTION_EXAM_HOMEWORK" -> {
                startActivity(NewHomeWorkResultActivity.newIntent(this, recordId, teachUnitId, questionStatus, paperCode))
                finishWithResult(1)
            }
            "QUESTION_EXAM_QUIZZES" -> {
                QuestionResultDialog(this, R.style.aiRobotTheme, recordId, recordName, questionStatus, -1).show()
            }
            "CHAPTER_EXERCISE" -> {
                // The report form opens the result with isReport set. The normal form passes
                // lastNodeId -1 and the doneChapterCount received in the intent.
                if (isReport) {
                    ARouter.getInstance().build("/course/NewExamResultActivity")
                            .withInt("recordId", recordId)
                            .withString("questionName",recordName)
                            .withString("questionStatus",questionStatus)
                            .withBoolean("isReport",true)
                            .navigation()
                    finish()
                } else {
                    ARouter.getInstance().build("/course/NewExamResultActivity")
                            .withInt("recordId", recordId)
                            .withString("questionName",recordName)
                            .withString("questionStatus",questionStatus)
                            .withInt("lastNodeId", -1)
                            .withInt("doneChapterCount", doneChapterCount)
                            .navigation()
                    finish()
                }
            }
            "MISTAKE_EXERCISE" -> {
                ARouter.getInstance().build("/course/NewExamResultActivity")
                        .withInt("recordId", recordId)
                        .withString("questionName",recordName)
                        .withString("questionStatus",questionStatus)
                        .navigation()
                finish()
            }
            "QUESTION_GROUP_MISTAKE_HOMEWORK" -> {
                ARouter.getInstance().build("/course/NewExamResultActivity")
                        .withInt("recordId", recordId)
                        .withString("questionStatus",questionStatus)
                        .navigation()
                finish()
            }
            "COLLECTION_EXERCISE" -> {
                ARouter.getInstance().build("/course/NewExamResultActivity")
                        .withInt("recordId", recordId)
                        .withString("questionName",recordName)
                        .withString("questionStatus",questionStatus)
                        .navigation()
                finish()
            }
        }
    }

    // A null result does nothing. The score fields go in the bundle, but studentAnswerInfo is
    // handed over through GlobalCallbackStore's cache under a key carried in the bundle. The key
    // is also stored as a string under the activity's name, so it can be looked up without the
    // intent.
    override fun onIntelligentPushSubmitted(result: IntelliPushResultEntity?) {
        if (result == null) {
            return
        }
        val intent = Intent()
        intent.setClass(this, QuestionPushResultActivity::class.java)
        val bundle = Bundle()
        bundle.putFloat("predictScore", result.predictScore)
        bundle.putFloat("increaseScore",result.increaseScore)
        bundle.putInt("knowledgeTreeId",knowledgeTreeId)
        bundle.putString("questionStatus",questionStatus)
        bundle.putInt("recordId",recordId)
        bundle.putString("notice",result.notice)
        val cacheKey = buildCacheKey(result)
        bundle.putString("studentAnswerInfoFromCacheKey", "NewHomeworkActivity" + cacheKey)
        intent.putExtras(bundle)
        GlobalCallbackStore.CacheManager.getInstance().put("NewHomeworkActivity" + cacheKey, result.studentAnswerInfo)
        GlobalCallbackStore.CacheManager.getInstance().putString("NewHomeworkActivity","NewHomeworkActivity" + cacheKey)

        startActivity(intent)
        finish()
    }


    // from 2 and 3 get the same title. from 1 picks it by status, and an unmatched status or any
    // other from passes null to setTitle.
    private fun updateTitle(from:Int, questionStatus:String?) {

        var title:String? = null
        when(from) {
            2-> title = "题目解析"
            1 -> {
                when (questionStatus){
                    "INTELLIGENT_EXERCISE" -> title = "智能练习"
                    "REAL_EXAM" -> title = "真题训练"
                    "QUESTION_EXAM_HOMEWORK" -> title = "课后作业"
                    "QUESTION_EXAM_QUIZZES" -> title = "课后作业"
                    "MODEL_EXAM" -> title = "考前模拟"
                    "MISTAKE_EXERCISE" -> title = "错题练习"
                    "QUESTION_GROUP_MISTAKE_HOMEWORK" -> title = "错题练习"
                    "COLLECTION_EXERCISE" -> title = "收藏练习"
                    "CHAPTER_EXERCISE" -> title = "章节练习"
                    "QUESTION_INTELLIGENT_PUSH" -> title = "提分练习"
                    "QUESTION_STUDY_ANALYSIS" -> title = "考点练习"
                    "QUESTION_GROUP_HOMEWORK" -> title = "课后作业"
                }
            }
            3-> title = "题目解析"
        }
        activity_new_homework_title.setTitle(title)
    }

    // Counts answerable cells (canAnswer other than 0) with status 2. For example, cells [2, 0, 2]
    // with all answerable give 2. With no cells built yet, the count stored in the exam paper is
    // returned.
    private fun countAnswered():Int {
        var num = 0
        if (answerSheetItems.size <= 0) {
            num = answeredCount
        } else {
            for (i in 0 until answerSheetItems.size) {
                if (answerSheetItems[i].canAnswer != 0) {
                    if (answerSheetItems[i].status == 2) {
                        num = num +1
                    }
                }
            }
        }
        return num
    }

    // In REAL_EXAM and MODEL_EXAM the timer resumes from the stored totalTime, or restarts when no
    // paper exists. Stored answers are also loaded, so parseQuestions can mark those cells
    // answered. Every other mode restarts the timer.
    private fun loadExamPaper(recordId: Int) {
        examPaper = ExamAnswerDaoUtil.getExamPaper(this, recordId)
        if (questionStatus == "REAL_EXAM" || questionStatus == "MODEL_EXAM") {
            if (examPaper == null) {
                activity_new_homework_title.resetTimer()
            } else {
                activity_new_homework_title.setTimerBase(examPaper!!.totalTime)
            }
            loadStoredAnswers()
        } else {
            activity_new_homework_title.resetTimer()
        }
    }

    // Mixes the identity hashes of this activity and of the result with the increase score, notice
    // and predicted score.
    private fun buildCacheKey(data: IntelliPushResultEntity): String {
        val cacheKey: String
        cacheKey = System.identityHashCode(this).toString() + data.increaseScore + "_" + data.notice + "_" +
                data.predictScore + System.identityHashCode(data).toString()
        return cacheKey
    }

    // Only the three self-practice statuses set the sheet's state: 1 for no answers, 2 for partial
    // and 3 for complete, using the same count rule as submit. Other statuses show the sheet
    // without a state.
    private fun showAnswerSheet() {
        var dialog = AnswerSheetDialog(this, R.style.shareDialogTheme, answerSheetItems,this)
        if (questionStatus == "MISTAKE_EXERCISE" || questionStatus == "COLLECTION_EXERCISE" || questionStatus == "CHAPTER_EXERCISE") {
            loadStoredAnswers()
            if (answerList.size == 0) {
                dialog.configure(1)
            } else if (answerList.size+blankEssayCount != questionCount) {
                dialog.configure(2)
            } else {
                dialog.configure(3)
            }
        }
        dialog.show()
    }

    // When storage returns null, answerList keeps its previous content instead of being cleared.
    // Stored entries whose canAnswer is 1 are left out.
    private fun loadStoredAnswers() {
        val answers = ExamAnswerDaoUtil.getStoredAnswers(this, recordId)
        if (answers == null) {
            return
        }
        answerList.clear()
        for (answer in answers) {
            if (answer.canAnswer == 1) {
                continue
            }
            answerList.add(toAnswerEntity(answer))
        }
    }

    // Used by the next-question handlers to open the sheet early. It needs a non-empty list whose
    // size equals questionCount exactly, without blankEssayCount, and no entry with an empty
    // answer.
    private fun isAllAnswered():Boolean {
        loadStoredAnswers()
        if (answerList.size == 0) return false
        if (answerList.size != questionCount) return false
        for (i in 0 until answerList.size) {
           if (answerList[i] != null && TextUtils.isEmpty(answerList[i].answer)) {
               return false
           }
        }
        return true
    }

    // A null row gives an empty ExamAnswerEntity rather than null, so answerList never receives
    // null from here.
    private fun toAnswerEntity(data:ExamAnswerStoreEntity?):ExamAnswerEntity {
        var entity = ExamAnswerEntity()

        if (data == null) return entity

        entity.answer = data.answer
        entity.answerTime = data.answerTime
        entity.questionId = data.questionId
        entity.questionSubId = data.questionSubId
        entity.questionType = data.questionType
        entity.sequence = data.sequence

        return entity
    }

    // REAL_EXAM and MODEL_EXAM keep local answers so an attempt can resume. Every other mode wipes
    // them on each page load.
    private fun clearAnswerCache(recordId: Int) {
        if (questionStatus == "REAL_EXAM" || questionStatus == "MODEL_EXAM") {
            return
        } else {
            ExamAnswerDaoUtil.clearAnswers(this, recordId)
        }
    }

    // Rebuilds the answer sheet and the counters from questionList. Group types add one cell per
    // sub-question and are skipped whole when they have no sub-questions. Plain types add one
    // cell. Questions with an empty or unknown type add nothing. In REAL_EXAM and MODEL_EXAM,
    // cells whose question id has a stored answer are then marked answered.
    private fun parseQuestions() {
        if (CollectionUtils.isEmpty(questionList)) {
            return
        }
        questionList.toString()
        answerSheetItems.clear()
        questionCount = 0
        answerSheetCount = 0
        blankEssayCount = 0

        for (q in questionList) {
            val questionType = q.questionType
            if (TextUtils.isEmpty(questionType)) continue
            if (listOf("MANY_TO_MANY", "READING_COMPREHENSION", "COMPREHENSIVE").contains(questionType)) {
                val subAnswers = buildSubAnswers(q) ?: continue
                // COMPREHENSIVE counts units per sub-question type. For example, one single
                // choice, a fill-blank with 3 blanks and a judge essay with 2 parts give
                // questionCount +6, while only 3 cells are added. The other group types add one
                // unit per sub-question.
                if (questionType == "COMPREHENSIVE") {
                    if (q.subQuestion == null) continue
                    for (subQ in q.subQuestion) {
                        if (subQ == null) continue
                        if (subQ.questionType != null) {
                            if (subQ.questionType == "JUDGE_ESSAY") {
                                if (subQ.subQuestion != null)
                                    questionCount += subQ.subQuestion.size
                            } else if (subQ.questionType == "ORDER_FILL_BLANK" || subQ.questionType == "DISORDER_FILL_BLANK") {
                                if (subQ.blankList != null)
                                    questionCount += subQ.blankList.size
                            } else {
                                questionCount++
                            }
                        }
                    }
                } else {
                    questionCount += subAnswers.size
                }
                answerSheetCount += subAnswers.size
                answerSheetItems.addAll(subAnswers)
            } else if (listOf("SINGLE_CHOICE", "MULTI_CHOICE", "JUDGE_CHOICE", "DISORDER_FILL_BLANK",
                            "ORDER_FILL_BLANK", "JUDGE_ESSAY", "ESSAY")
                            .contains(questionType)) {
                if (questionType == "JUDGE_ESSAY") {
                    if (q.subQuestion != null) {
                        questionCount += q.subQuestion.size
                    }
                } else if (questionType == "ORDER_FILL_BLANK" || questionType == "DISORDER_FILL_BLANK") {
                    if (q.blankList != null) {
                        questionCount += q.blankList.size
                    }
                } else {
                    questionCount++
                }
                answerSheetCount++
                //生成答题卡
                val answer = AnswerSheetItem()
                answer.canAnswer = 1
                // An ESSAY with canAnswer 0 is shown as answered (status 2) and also counted in
                // blankEssayCount. Other types take the question's correct value as their status.
                if (questionType == "ESSAY") {
                    if (q.canAnswer == 0) {
                        blankEssayCount = blankEssayCount + 1
                    }
                    answer.status = if (q.canAnswer == 0) 2 else q.correct
                    answer.canAnswer = q.canAnswer
                } else {
                    answer.status = q.correct
                }
                answer.questionId = q.questionId
                answer.sequence = q.sequence
                answerSheetItems.add(answer)
            } else {
                continue
            }
        }
        if (questionStatus == "REAL_EXAM" || "MODEL_EXAM" == questionStatus) {
            if (answerList.size == 0 || answerSheetItems.size == 0) {
                return
            }
            for (i in 0 until answerList.size) {
                for (j in 0 until answerSheetItems.size) {
                    if (answerList[i].questionId == answerSheetItems[j].questionId) {
                        answerSheetItems[j].status = 2
                    }
                }
            }
        }
    }

    // Null question or null sub-list returns null, which the caller treats as "skip". Each cell
    // takes the sub-question's id and sequence, but its status comes from the parent's correct
    // value.
    private fun buildSubAnswers(question:ExamQuestionEntity?):List<AnswerSheetItem>? {
        val result = ArrayList<AnswerSheetItem>()
        if(question == null || question.subQuestion == null) return null
        question.subQuestion.let {
            for (i in 0 until it.size) {
                val answer = AnswerSheetItem()
                if (question.questionType == "ESSAY") {
                    answer.canAnswer = question.canAnswer
                    answer.status = if (question.canAnswer == 0) 2 else question.correct
                } else {
                    answer.canAnswer = 1
                    answer.status = question.correct
                }
                answer.questionId = it[i].questionId
                answer.sequence = it[i].sequence
                result.add(answer)
            }
        }
        return result
    }

    // Two overlays guide a logged-out user outside collection mode. Tapping the first reveals the
    // second, and tapping the second starts login and hides it.
    private fun setupQuizzesDialogs() {
        if (!AccountUtils.isLogin(this) && !isCollectionMode) {
            dialog_new_quizzes_one.visibility = View.VISIBLE
        } else {
            dialog_new_quizzes_one.visibility = View.GONE
        }
        dialog_new_quizzes_one.setOnClickListener {
            dialog_new_quizzes_one.visibility = View.GONE
            dialog_new_quizzes_two.visibility = View.VISIBLE
        }
        dialog_new_quizzes_two.setOnClickListener {
            AccountUtils.login(this)
            dialog_new_quizzes_two.visibility = View.GONE
        }
    }

    // Statuses without a tracking key send no event at all.
    private fun trackClick(action:String, recordId: Int) {
        val key: String = getActionKey()?:""
        if (TextUtils.isEmpty(key)) {
            return
        }
        TrackUtils2.trackEvent(this, action, key, recordId)
    }

    // Sends tracking events without a record id, using -1.
    protected fun trackAction(action:String) {
        trackClick(action, -1)
    }

    // Only the first cell with this id changes. An empty answer sets it to 0, and anything else
    // sets it to 2.
    private fun updateAnswerState(id: Int, answer:String) {
        if (CollectionUtils.isEmpty(answerSheetItems)) {
            return
        }
        for (i in 0 until answerSheetItems.size) {
            if (!(answerSheetItems[i].questionId == id)) continue
            if (TextUtils.isEmpty(answer)) {
                answerSheetItems[i].status = 0
            } else {
                answerSheetItems[i].status = 2
            }
            return
        }
    }

    // Synthesise and cloze pages hold their questions in child fragments, so the search continues
    // in that page's child manager. The result is null when no active inner fragment is found.
    private fun getCurrentFragment():ExamBaseFragment? {
        var fragment = findExamFragment(supportFragmentManager)
        if (fragment != null) {
            if (fragment is NewExamSynthesiseQuestionFragment || fragment is NewClozeQuestionFragment) {
                fragment = findExamFragment(fragment.childFragmentManager)
            }
        }
        return fragment
    }

    // Returns the first ExamBaseFragment in the manager's list that reports itself active, or
    // null.
    private fun findExamFragment(manager:FragmentManager):ExamBaseFragment? {
        var fragmentList = manager.fragments
        if (fragmentList != null) {
            for (fragment in fragmentList) {
                if (fragment is ExamBaseFragment) {
                    if (fragment.isActive) {
                        return fragment
                    }
                }
            }
        }
        return null
    }

    // The key is computed and kept on the first call that yields one. Statuses without a key leave
    // it null, so it is recomputed on each call and trackClick skips the event.
    private fun  getActionKey():String? {
        if (TextUtils.isEmpty(actionKey)) {
            if (isCollectionMode) {
                actionKey = "answerOfQuestion"
            } else if (questionStatus == "INTELLIGENT_EXERCISE") {
                actionKey = "everydayPractice"
            } else if (questionStatus == "QUESTION_EXAM_HOMEWORK") {
                actionKey = "doHomework"
            } else if (questionStatus == "CHAPTER_EXERCISE") {
                actionKey = "chapterPractice"
            } else if (questionStatus == "MISTAKE_EXERCISE" || questionStatus == "COLLECTION_EXERCISE") {
                actionKey = "mistakes_practice_page"
            }
        }
        return actionKey
    }

    // Keys such as groupId, recordName, tokenSourcePage, knowledgeTreeId, wrongQuestionPushId,
    // studyAnalysisId and groupHomeResetFlag are set by none of the builders above, so only route
    // or other callers supply them, and the defaults here apply otherwise.
    private fun readIntentExtras() {
        var intent = this.intent
        this.recordId = intent.getIntExtra("recordId",0)
        this.from = intent.getIntExtra("from",1)
        this.teachUnitId = intent.getIntExtra("teachUnitId",0)
        this.selectQuestionId = intent.getIntExtra("selectQuestionId",0)
        this.paperCode = intent.getStringExtra("paperCode")
        this.groupId = intent.getStringExtra("groupId")
        this.questionStatus = intent.getStringExtra("questionStatus")?: ""
        this.ordDetailId = intent.getIntExtra("ordDetailId",0)
        this.pageSize = intent.getIntExtra("pageSize",0)
        this.pageStart = intent.getIntExtra("pageStart",0)
        this.lastLevelNodeId = intent.getIntExtra("lastLevelNodeId",0)
        this.times = intent.getIntExtra("times",0)
        this.collectionType = intent.getIntExtra("collectionType",0)
        this.subjectId = intent.getIntExtra("subjectId",0)
        this.recordName = intent.getStringExtra("recordName")
        this.tokenSourcePage = intent.getIntExtra("tokenSourcePage",-1)
        this.isReport = intent.getBooleanExtra("isReport",false)
        this.sequenceType = intent.getIntExtra("sequenceType",0)
        this.resetFlag = intent.getIntExtra("resetFlag",-1)
        this.knowledgeTreeId = intent.getIntExtra("knowledgeTreeId",0)
        this.doneChapterCount = intent.getIntExtra("doneChapterCount",0)
        this.wrongQuestionPushId = intent.getIntExtra("wrongQuestionPushId",0)
        this.studyAnalysisId = intent.getIntExtra("studyAnalysisId",0)
        this.groupHomeResetFlag = intent.getIntExtra("groupHomeResetFlag",0)
    }

    // Chooses the presenter loader from from and questionStatus. A combination with no branch
    // loads nothing, so the pager stays empty.
    private fun loadQuestionData() {
        if (this.from == 2) {
            quizzesPresenter?.loadHomeworkRecord(recordId, questionStatus)
        } else if (from == 1) {
            if (questionStatus == "QUESTION_EXAM_HOMEWORK" ||
                    questionStatus == "QUESTION_EXAM_QUIZZES") { //课后作业
                quizzesPresenter?.loadPaperQuestions(paperCode, teachUnitId)
            } else if (questionStatus == "CHAPTER_EXERCISE") {
                quizzesPresenter?.loadChapter(lastLevelNodeId, resetFlag)
            } else if (questionStatus == "INTELLIGENT_EXERCISE") {
                quizzesPresenter?.loadIntelligent(recordId)
            } else if (questionStatus == "REAL_EXAM") {
                quizzesPresenter?.loadRealExam(paperCode, recordId)
            } else if (questionStatus == "MODEL_EXAM") {
                quizzesPresenter?.loadModelExam(paperCode, recordId)
            } else if (questionStatus == "QUESTION_GROUP_HOMEWORK") {
                // A groupHomeResetFlag of 1 loads by record alone; any other value loads by paper,
                // record and groupId.
                if (groupHomeResetFlag == 1) {
                    quizzesPresenter?.loadGroupHomework(recordId)
                } else {
                    quizzesPresenter?.loadGroupHomeworkWithPaper(paperCode, recordId, groupId)
                }
            } else if (questionStatus == "MISTAKE_EXERCISE") {
               // Mistake and collection practice share one loader and differ only in the type
               // string passed.
               quizzesPresenter?.loadMistakes(recordId,subjectId,"WRONG_QUESTION_EXERCISE",sequenceType,ordDetailId)
            } else if (questionStatus == "COLLECTION_EXERCISE") {
                quizzesPresenter?.loadMistakes(recordId,subjectId,"FAVORITE_QUESTION_EXERCISE",sequenceType,ordDetailId)
            } else if (questionStatus == "QUESTION_INTELLIGENT_PUSH") {
                //智能推题
                quizzesPresenter?.loadIntelligentPush(knowledgeTreeId)
            } else if (questionStatus == "QUESTION_GROUP_MISTAKE_HOMEWORK") {
                //错题作业
                quizzesPresenter?.loadGroupMistakes(wrongQuestionPushId)
            }  else if (questionStatus == "QUESTION_STUDY_ANALYSIS") {
               quizzesPresenter?.loadStudyAnalysis(studyAnalysisId)
            }
        } else if (from == 3) {
            if (questionStatus == "QUESTION_STATUS_COLLECTION_NODE") {
                quizzesPresenter?.loadMoreCollectionNode(
                        ordDetailId,
                        subjectId,
                        lastLevelNodeId,
                        collectionType,
                        pageSize,
                        pageStart,
                        times
                )
            } else if (questionStatus == "QUESTION_START_COLLECTION_NEW") {
                // The parameters for the new collection mode come from CourseTimeFormatter rather
                // than from this activity's extras.
                var params = CourseTimeFormatter.buildJsonObject()
                quizzesPresenter?.loadCollectionStart(params)
            }
        }
    }

    // In collection mode the current index is returned to the caller; node mode also sends a
    // currentNode of -1. Otherwise, except for CHAPTER_EXERCISE and the no-data screen, a
    // QuestionStatusEvent carries code, record and index. REAL_EXAM and MODEL_EXAM save the time,
    // the answered count and the first unanswered id. Every path ends with finish().
    fun finishWithResult(code:Int){
        if (isCollectionMode) {
            if (questionStatus == "QUESTION_START_COLLECTION_NEW") {
                var intent = Intent()
                var bundle = Bundle()
                bundle.putInt("currentItem", currentIndex)
                intent.putExtras(bundle)
                setResult(Activity.RESULT_OK, intent)
            } else if (questionStatus == "QUESTION_STATUS_COLLECTION_NODE") {
                var intent = Intent()
                var bundle = Bundle()
                bundle.putInt("currentItem", currentIndex)
                bundle.putInt("currentNode", -1)
                intent.putExtras(bundle)
                setResult(Activity.RESULT_OK, intent)
            }
        } else {
            if (questionStatus != "CHAPTER_EXERCISE") {
                if (!hasNoData) {
                    EventBus.getDefault().post(QuestionStatusEvent(this.recordId, code, recordName, questionStatus, lastLevelNodeId,currentIndex))
                }
            }
        }
        if (questionStatus == "REAL_EXAM" || questionStatus == "MODEL_EXAM") {
            var paper = ExamPaperEntity()
            paper.recordId = recordId
            paper.totalTime = activity_new_homework_title.getRecordTime()
            paper.answeredCount = countAnswered()
            paper.jumpQuestionIndex = getJumpIndex()
            ExamAnswerDaoUtil.updatePaper(this,paper)
        }
        // Fires only when tokenSourcePage was passed as 1 and code is 1, which comes from
        // onSubmitSuccess.
        if (intelligentSourcePage == tokenSourcePage && code == 1) { //智能练习
            EventBus.getDefault().post("INTELLIGENT_EXERCISE")
        }
        finish()
    }

    // Id of the first cell still at status 0, or 0 when none is found. scrollToPosition reads it
    // back as selectQuestionId to resume an exam.
    private fun getJumpIndex():Int  {
        var id = 0
        for (i in 0 until answerSheetItems.size) {
            if (answerSheetItems[i].status == 0) {
                id = answerSheetItems[i].questionId
                break
            }
        }
        return id
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStudyEvent(event:FinishEvent) {
        finish()
    }

    // Reloads using the loaded label's studyAnalysisId, or 0 when no label has been loaded.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStudyEvent(events:StudyAnalysisEvent) {
        quizzesPresenter?.loadStudyAnalysisFromEvent(examPointLabel?.studyAnalysisId ?: 0)
    }

    // Forwards only to the active top-level fragment, and only when it implements
    // ExamFragmentCallback.
    fun notifyStudyInFragment() {
        var fragment = findExamFragment(supportFragmentManager)
        if (fragment != null && fragment.isActive && fragment is ExamFragmentCallback) {
            fragment.onNotifyStudy()
        }
    }

    fun notifyBackInFragment() {
        var fragment = findExamFragment(supportFragmentManager)
        if (fragment != null && fragment.isActive && fragment is ExamFragmentCallback) {
            fragment.onNotifyBack()
        }
    }

    // In collection mode it only moves forward, stopping at the last page. Otherwise the last
    // page, or any page once every unit is answered, saves the visible answer and opens the sheet.
    // For example, page 3 of 10 with answers missing moves to page 4.
    override fun  goNextQuestion() {
        val curIndex = activity_new_homework_viewpager.currentItem
        if (isCollectionMode) {
             if (curIndex < questionList.size -1) {
                activity_new_homework_viewpager.currentItem = curIndex + 1
             }
             return
        }
        if (curIndex == questionList.size - 1) {
            var fragment = pagerAdapter?.getFragmentAt(activity_new_homework_viewpager.currentItem)
            if (fragment != null && fragment is ExamBaseFragment) {
                fragment.saveCurrentAnswer()
            }
            showAnswerSheet()
        }else {
           if (isAllAnswered()) {
               var fragment = pagerAdapter?.getFragmentAt(activity_new_homework_viewpager.currentItem)
               if (fragment != null && fragment is ExamBaseFragment) {
                   fragment.saveCurrentAnswer()
               }
               showAnswerSheet()
           } else {
               activity_new_homework_viewpager.currentItem = curIndex + 1
           }
        }

    }

    // Does nothing on the first page.
    override fun  goPrevQuestion() {
        val curIndex = activity_new_homework_viewpager.currentItem
        if (curIndex > 0) {
            activity_new_homework_viewpager.currentItem = curIndex - 1
        }
    }

    open fun goNextOrSubmit() {
        if(isCollectionMode) {
            // Moves forward while the next pager position is still below currentSequence. For
            // example, with sequence 10, position 8 moves on, and position 9 stays.
            if (currentSequence > activity_new_homework_viewpager.currentItem + 1) {
                activity_new_homework_viewpager.currentItem = currentIndex + 1
            }
            return
        }
       // The sheet opens on the last page of the pager. The move below uses currentIndex, which
       // onPageChanged keeps in step with the pager.
       if(activity_new_homework_viewpager.currentItem == questionList.size - 1) {
           var fragment:Fragment? = pagerAdapter?.getFragmentAt(activity_new_homework_viewpager.currentItem)
           if (fragment != null && fragment is ExamBaseFragment) {
               fragment.saveCurrentAnswer()
           }
           showAnswerSheet()
       } else {
            if (isAllAnswered()) {
                var fragment:Fragment? = pagerAdapter?.getFragmentAt(activity_new_homework_viewpager.currentItem)
                if (fragment != null && fragment is ExamBaseFragment) {
                    fragment.saveCurrentAnswer()
                }
                showAnswerSheet()
            } else {
                activity_new_homework_viewpager.currentItem = currentIndex + 1
            }
       }
    }

    // Uses currentIndex, which onPageChanged keeps equal to the pager position.
    open fun goPrevious() {
        if (activity_new_homework_viewpager.currentItem == 0) return

        activity_new_homework_viewpager.currentItem = currentIndex - 1
    }

    // Stores the fragment's answers for this record and user. If storage returns none, the method
    // stops before updating the sheet or the paper. After the answers are stored, the cells for
    // the question are updated by type, and the paper's time, answered count and jump target are
    // written, whatever the mode.
    override fun saveAnswers(entity: ExamQuestionEntity?, newAnswerList:List<ExamAnswerEntity>?) {
        val request = ExamAnswerRequest()
        request.answers = newAnswerList
        request.recordId = recordId
        request.userId = AccountUtils.getUserId(this)

        val storeList = ExamAnswerDaoUtil.submitAnswers(request)
        if (storeList == null || storeList.size < 1) {
            return
        }
        for (i in 0 until storeList.size) {
            ExamAnswerDaoUtil.saveAnswer(this, storeList[i])
        }
        if (entity == null) {
            return
        }

        // Group types update each sub-question's own cell from that sub-question's answer.
        if (entity.questionType == "MANY_TO_MANY" || entity.questionType == "READING_COMPREHENSION" ||
                entity.questionType == "COMPREHENSIVE") {
           for (i in 0 until entity.subQuestion.size){
               updateAnswerState(entity.subQuestion[i].questionId,entity.subQuestion[i].studentAnswer)
           }
        } else if (entity.questionType == "JUDGE_ESSAY") {
            for (i in 0 until entity.subQuestion.size) {
                // The first sub-answer always counts; later ones count only when answerable. All
                // of them update the same parent item, and the first empty one stops the loop.
                if (i == 0 || entity.subQuestion[i].canAnswer != 0) {
                    updateAnswerState(entity.questionId, entity.subQuestion[i].studentAnswer)
                    if (TextUtils.isEmpty(entity.subQuestion[i].studentAnswer)) break
                }
            }
        } else if (entity.questionType == "ORDER_FILL_BLANK" || entity.questionType == "DISORDER_FILL_BLANK") {
            // All blanks map to one sheet item, and the first empty blank stops the loop. For
            // example, blanks "", "A" leave it at status 0.
            for (i in 0 until entity.blankList.size) {
                updateAnswerState(entity.questionId,entity.blankList[i].studentAnswer)
                if (TextUtils.isEmpty(entity.blankList[i].studentAnswer)) break
            }
        } else {
            updateAnswerState(entity.questionId,entity.studentAnswer)
        }
        // This write runs for every mode once an entity is given. loadExamPaper reads it back only
        // in REAL_EXAM and MODEL_EXAM.
        var paper = ExamPaperEntity()
        paper.recordId = recordId
        paper.totalTime = activity_new_homework_title.getRecordTime()
        paper.answeredCount = countAnswered()
        paper.jumpQuestionIndex = getJumpIndex()
        ExamAnswerDaoUtil.updatePaper(this,paper)
    }
}
