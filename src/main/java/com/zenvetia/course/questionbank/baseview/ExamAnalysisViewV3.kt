/*
 * Renders the analysis panel under an exam question: the result and score, the student's and
 * correct answers, score points, reference answer, analysis text with like/dislike feedback, and
 * the related knowledge node with an optional short video. The public bind method stores the
 * entity in currentEntity, runs the section binders in a fixed order, wires the click handlers and
 * starts observing the activity-scoped DayNightModel. The night-mode observer rebuilds the
 * score-point divider and refreshes the rich-text views. It is removed on detach and re-added on
 * attach once bind has run. Feedback taps post to the evaluateAnalysis endpoint and write the
 * reply back to the entity, while the companion binding adapters pick the result icon and text
 * colour from correct and the night flag.
 */
package com.zenvetia.course.questionbank.baseview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenvetia.core.LiveRoomLauncher
import com.zenvetia.core.greendao.dao.CourseEntity
import com.zenvetia.core.net.ApiHost
import com.zenvetia.core.net.request.RequestFactory
import com.zenvetia.core.net.request.callback.JsonCallback
import com.zenvetia.core.nodestudy.ShortVideoEntity
import com.zenvetia.calligraphy.base.SimpleItemDecoration
import com.zenvetia.core.utils.AccountUtils
import com.zenvetia.core.utils.CollectionUtils
import com.zenvetia.core.utils.DisplayUtils
import com.zenvetia.calligraphy.utils.ToastUtils
import com.zenvetia.course.R
import com.zenvetia.course.databinding.ExamAnalysisViewV3Binding
import com.zenvetia.course.entity.ExamScorePointEntity
import com.zenvetia.course.exam.ExamQuestionEntity
import com.zenvetia.course.questionbank.ExamWorkActivity
import com.zenvetia.course.questionbank.questionadapter.ExamAnalysisScorePointAdapter

import okhttp3.Call

import org.json.JSONObject

class ExamAnalysisViewV3 : LinearLayout {
    /**
     * Entity from the latest bind call; the feedback callback compares against it by identity, and
     * the video click handler reads its node name when tapped.
     */
    private var currentEntity: ExamQuestionEntity? = null
    /**
     * Context given to the constructor; used as the request tag, to look up the student id, and
     * cast to ExamWorkActivity as the LiveData owner.
     */
    private val hostContext: Context?
    private val binding: ExamAnalysisViewV3Binding
    private lateinit var dayNightModel: DayNightModel
    /**
     * Set by bind so that onAttachedToWindow re-registers the night-mode observer only after
     * content has been bound.
     */
    private var nightModelBound = false

    // 日夜间模式切换时刷新得分点列表的分割线和内容
    private val nightModelObserver = Observer<Boolean> {
        (findViewById<RecyclerView>(R.id.scorePointRecyclerView)?.adapter)?.notifyDataSetChanged()
        // Runs on every isNightModel change, and also on registration when the activity is active
        // and a value is set, because LiveData delivers the current value to a new active
        // observer; so the divider exists right after bind.
        val scorePointRecyclerView = findViewById<RecyclerView>(R.id.scorePointRecyclerView)
        // Existing decorations are removed before the new one is added, so each toggle replaces
        // the divider instead of adding another.
        for (i in 0 until scorePointRecyclerView.itemDecorationCount)
            scorePointRecyclerView.removeItemDecorationAt(i)
        // true selects the 33ffffff colour; false or null selects the e5e5e5 colour.
        val lineColor = if (it == true) R.color.color_value_33ffffff else R.color.color_value_e5e5e5
        // 10dp converted to pixels, used as the left and right inset of each divider; the divider
        // itself is 0.5dp high.
        val px = DisplayUtils.dpToPx(context, 10f).toInt()
        val builder = SimpleItemDecoration.Builder()
        builder.setDividerHeight(DisplayUtils.dpToPx(context, 0.5f).toInt())
        builder.setDrawFirst(false)
        builder.setLeftMargin(px)
        builder.setRightMargin(px)
        builder.setColor(context.resources.getColor(lineColor))
        val scoreDecor = builder.build()
        scorePointRecyclerView.addItemDecoration(scoreDecor)
        // The analysis and reference-answer views are refreshed so their content follows the new
        // mode.
        findViewById<ExamTitleView>(R.id.etv_analysis_content).refresh()
        findViewById<ExamTitleView>(R.id.etv_reference_answer).refresh()
    }

    /**
     * Chains to the three-argument constructor, which holds all the setup.
     */
    constructor(context: Context?) : this(context, null, 0)
    constructor(context: Context?, attrs: AttributeSet?) : this(
        context,
        attrs,
        0
    )

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        hostContext = context
        // Inflates the layout and attaches it to this LinearLayout, so the findViewById calls in
        // this class search the inflated tree.
        binding = ExamAnalysisViewV3Binding.inflate(LayoutInflater.from(context), this, true)
        // Precondition: the context must be an ExamWorkActivity; any other context throws
        // ClassCastException here, and bind and onAttachedToWindow make the same cast.
        val examWorkActivity: ExamWorkActivity = context as ExamWorkActivity
        // The model is scoped to the activity, so every panel in the same activity shares one
        // DayNightModel instance and its isNightModel state.
        val viewModelProvider = ViewModelProviders.of(examWorkActivity)
        dayNightModel = viewModelProvider
            .get(DayNightModel::class.java)
        binding.vModel = dayNightModel
        // With a lifecycle owner set, LiveData used in the layout's binding expressions updates
        // the views while the activity is active.
        binding.lifecycleOwner = examWorkActivity
    }

    /**
     * Sends a like (type 1) or dislike (type 0) for the question's analysis. The entity is
     * captured before the request, so the reply is applied to the question that was tapped even if
     * the view has been rebound in the meantime.
     */
    private fun submitFeedback(questionId: Int, type: Int) {
        val entity = currentEntity
        val request = RequestFactory.create()
        request.url(ApiHost.baseUrl() + "/common/evaluateAnalysis")
        request.addParam("questionId", questionId)
        request.addParam("type", type)
        request.addParam("studentId", AccountUtils.getStudentId(hostContext))
        request.tag(hostContext)
        request.build()
            .enqueue(object : JsonCallback() {
                // A failure produces no UI change; the icons keep their prior selection.
                override fun onFailure(call: Call, e: java.lang.Exception, id: Int) {
                    super.onFailure(call, e, id)
                    if (hostContext == null) return
                }

                override fun onSuccess(res: JSONObject?, id: Int) {
                    if (res == null || hostContext == null) return
                    // type 解析赞或踩结果，1表示赞，0表示踩
                    val newFeedbackType = res.optInt("type", -1)
                    // The icons are updated only if this view still shows the captured entity.
                    // Example: a reply {"type":0} selects the dislike icon and clears the like
                    // icon; a reply without type gives -1 and clears both.
                    if (currentEntity === entity) {
                        findViewById<ImageView>(R.id.iv_analysis_useful)?.isSelected =
                            newFeedbackType == 1
                        findViewById<ImageView>(R.id.iv_analysis_useless)?.isSelected =
                            newFeedbackType == 0
                    }
                    // Any value other than 1, including -1, shows the second message.
                    ToastUtils.showToast(
                        context,
                        if (newFeedbackType == 1) "感谢你的反馈，我们将继续保持" else "感谢你的反馈，我们将尽快优化"
                    )
                    // The captured entity always receives the new value, so bindAnalysis shows the
                    // matching selection when that entity is bound again.
                    entity?.analysisType = newFeedbackType
                }
            })
    }

    /**
     * Fills the result row and the answer row, then hides the whole answer block and its separator
     * when both rows end up hidden. Example: an ESSAY question with showAnswer false hides the
     * result row (no answer sheet) and the answer row (ESSAY is in the second list), so the whole
     * block disappears.
     */
    private fun bindScoreAndAnswer(data: ExamQuestionEntity?, showAnswer: Boolean) {
        val questionTypeKey = data?.questionType
        // 这些题型不展示对错结果
        val noAnswerSheet = listOf(
            "ORDER_FILL_BLANK",
            "SUBJECTIVE",
            "ESSAY",
            "JUDGE_ESSAY",
            "DISORDER_FILL_BLANK"
        ).contains(questionTypeKey)

        // 展示得分及是否正确
        if (showAnswer) {
            val layoutScoreResult = findViewById<LinearLayout>(R.id.layout_score_answer)
            layoutScoreResult.visibility = View.VISIBLE
            val tvScore = findViewById<TextView>(R.id.tv_exam_analysis_result_score)
            // A missing score counts as 0.0; the text comes from DisplayUtils.formatScore.
            var score: String = DisplayUtils.formatScore(data?.questionScore ?: 0.0)
            // Types without a right/wrong result show only the score and hide the result icon.
            // Example: SUBJECTIVE with showAnswer true shows 此题得…分.
            if (noAnswerSheet) {
                val ivResult = findViewById<ImageView>(R.id.iv_exam_analysis_result)
                ivResult.visibility = View.GONE
                tvScore.text = "此题得${score}分"
            } else {
                val ivResult = findViewById<ImageView>(R.id.iv_exam_analysis_result)
                ivResult.visibility = View.VISIBLE
                // correct codes: 1 is right, 2 is wrong (no score shown), 3 is half right; any
                // other value, including null, gives the fallback text.
                when (data?.correct) {
                    1 -> {
                        tvScore.text = "回答正确，得${score}分"
                    }
                    2 -> {
                        tvScore.text = "回答错误，未得分"
                    }
                    3 -> {
                        tvScore.text = "回答半对，得${score}分"
                    }
                    else -> {
                        tvScore.text = "correct错误"
                    }
                }
            }
        } else {
            // 不展示得分，仅展示是否正确
            if (noAnswerSheet) {
                // Without showAnswer, types without a right/wrong result have nothing to show, so
                // the row is hidden.
                val layoutScoreResult = findViewById<LinearLayout>(R.id.layout_score_answer)
                layoutScoreResult.visibility = View.GONE
            } else {
                val layoutScoreResult = findViewById<LinearLayout>(R.id.layout_score_answer)
                layoutScoreResult.visibility = View.VISIBLE
                val tvScore = findViewById<TextView>(R.id.tv_exam_analysis_result_score)
                when (data?.correct) {
                    1 -> {
                        tvScore.text = "回答正确"
                    }
                    2 -> {
                        tvScore.text = "回答错误"
                    }
                    3 -> {
                        tvScore.text = "回答半对"
                    }
                    else -> {
                        tvScore.text = "correct错误"
                    }
                }
            }
        }
        // 作答内容跟正确答案
        if (listOf("ORDER_FILL_BLANK", "ESSAY", "DISORDER_FILL_BLANK").contains(questionTypeKey)) {
            // These types have no single answer to display, so the answer row is hidden.
            val linear_Layout = findViewById<LinearLayout>(R.id.answer_bottom_layout)
            linear_Layout.visibility = View.GONE
        } else {
            val linear_Layout = findViewById<LinearLayout>(R.id.answer_bottom_layout)
            linear_Layout.visibility = View.VISIBLE
            var answer: String? = ""
            var correctAnswer: String? = ""
            // JUDGE_ESSAY uses the first sub-question whose type contains JUDGE_CHOICE; if there
            // is none, both strings stay empty.
            if (questionTypeKey == "JUDGE_ESSAY") {
                // 取第一道判断子题的作答与答案
                for (subQuestion in (data?.subQuestion ?: mutableListOf())) {
                    if (subQuestion.questionType?.contains("JUDGE_CHOICE") == true) {
                        answer = subQuestion.studentAnswer ?: ""
                        correctAnswer = subQuestion.questionAnswer
                        break
                    }
                }
            } else {
                answer = data?.studentAnswer ?: ""
                correctAnswer = data?.questionAnswer ?: ""
            }
            val etvCorrectAnswer = findViewById<TextView>(R.id.etv_correct_answer)
            etvCorrectAnswer?.text = correctAnswer
            val etvStudentAnswerLayout = findViewById<LinearLayout>(R.id.layout_student_answer)

            // The student's own answer is shown only for choice-style types. SUBJECTIVE, for
            // example, shows the correct answer but not the student answer.
            if (listOf(
                    "MULTI_CHOICE",
                    "SINGLE_CHOICE",
                    "JUDGE_CHOICE",
                    "JUDGE_ESSAY"
                ).contains(questionTypeKey)
            ) {
                val etv_student_answer = findViewById<TextView>(R.id.etv_student_answer)
                etv_student_answer?.text = answer
                etvStudentAnswerLayout?.visibility = View.VISIBLE
            } else {
                etvStudentAnswerLayout?.visibility = View.GONE
            }
        }
        // Runs after both rows are settled. bindScorePoints runs later and sets line_score_point
        // again by its own rule.
        val scoreAndAnswerLayout = findViewById<LinearLayout>(R.id.layout_score_answer)
        val bottomLayout = findViewById<LinearLayout>(R.id.answer_bottom_layout)
        val lineScorePoint = findViewById<View>(R.id.line_score_point)
        val answerWholeLayOut = findViewById<LinearLayout>(R.id.answer_whole_layout)
        if (scoreAndAnswerLayout.visibility == View.GONE && bottomLayout.visibility == View.GONE) {
            lineScorePoint.visibility = View.GONE
            answerWholeLayOut?.visibility = View.GONE
        } else {
            lineScorePoint.visibility = View.VISIBLE
            answerWholeLayOut?.visibility = View.VISIBLE
        }
    }

    /**
     * Wires the feedback, error-report and short-video taps for questionId, which is 0 when bind
     * received null.
     */
    private fun bindClickListeners(questionId: Int) {
        // 解析点赞点踩，1表示赞，0表示踩
        findViewById<ImageView>(R.id.iv_analysis_useful).setOnClickListener {
            submitFeedback(questionId, 1)
        }
        findViewById<ImageView>(R.id.iv_analysis_useless).setOnClickListener {
            submitFeedback(questionId, 0)
        }
        findViewById<TextView>(R.id.tv_analysis_error).setOnClickListener {
            // 调用错题弹窗方法
            // 从自身向上查找，若所在context是ExamWorkActivity，则调用showErrorDialog打开弹窗
            var viewParent: ViewParent? = this@ExamAnalysisViewV3
            // Starts at this view and climbs parent by parent. The walk stops at the first
            // ViewGroup whose context is an ExamWorkActivity, or at the first parent that is not a
            // ViewGroup.
            while (viewParent is ViewGroup) {
                if (viewParent.context is ExamWorkActivity) {
                    (viewParent.context as ExamWorkActivity).showErrorDialog(questionId)
                    break
                }
                viewParent = viewParent.getParent()
            }
        }
        // Cleared first so that a rebind to an entity without mainNodeFragment does not keep the
        // previous question's video listener.
        findViewById<RelativeLayout>(R.id.exam_tiku_analysis_play_video_layout)?.setOnClickListener(null)
        currentEntity?.mainNodeFragment?.let { shortVideo ->
            findViewById<RelativeLayout>(R.id.exam_tiku_analysis_play_video_layout)?.let {
                it.setOnClickListener {
                    val courseEntity = CourseEntity()
                    // Read from currentEntity at tap time, not at bind time.
                    courseEntity.courseName = currentEntity?.mainNodeName
                    courseEntity.playWebcastId = shortVideo.liveId.toString()
                    courseEntity.attend = false
                    courseEntity.courseId = shortVideo.teachUnitId
                    // The provider string and the launch arguments below are passed as literals.
                    courseEntity.liveProvider = "melsanor"
                    courseEntity.shortVideoEntity = ShortVideoEntity(
                        shortVideo.videoId,
                        shortVideo.startSequence,
                        shortVideo.endSequence,
                        0,
                        "",
                        0,
                        false
                    )
                    // 播放知识点短视频
                    LiveRoomLauncher.launch(
                        courseEntity,
                        4,
                        "",
                        "POINT",
                        false,
                        "melsanor"
                    )
                }
            }
        }
    }

    /**
     * Shows the reference answer only for open-ended types. For JUDGE_ESSAY it takes the last
     * sub-question whose type contains ESSAY, which also matches JUDGE_ESSAY sub-questions; if
     * none matches, the view keeps the content it already had.
     */
    private fun bindReferenceAnswer(data: ExamQuestionEntity?) {
        val questionTypeKey = data?.questionType
        // 参考答案
        if (listOf(
                "ORDER_FILL_BLANK",
                "ESSAY",
                "JUDGE_ESSAY",
                "DISORDER_FILL_BLANK"
            ).contains(questionTypeKey)
        ) {
            val referenceAnswerLayout = findViewById<LinearLayout>(R.id.reference_answer_layout)
            referenceAnswerLayout.visibility = View.VISIBLE
            val etvReferenceAnswer = findViewById<ExamTitleView>(R.id.etv_reference_answer)

            var sub: ExamQuestionEntity? = data
            if (questionTypeKey == "JUDGE_ESSAY") {
                sub = null
                for (subQuestion in (data?.subQuestion ?: mutableListOf())) {
                    if (subQuestion.questionType?.contains("ESSAY") == true) {
                        sub = subQuestion
                        // 不break，最后一个简答题
                    }
                }
            }
            if (sub != null) {
                etvReferenceAnswer?.setTextSize(14f)
                etvReferenceAnswer?.setContent(sub.questionAnswer ?: "")
            }
        } else {
            val referenceAnswerLayout = findViewById<LinearLayout>(R.id.reference_answer_layout)
            referenceAnswerLayout.visibility = View.GONE
        }
    }

    /**
     * Null data leaves the icons and text from the previous bind untouched.
     */
    private fun bindAnalysis(data: ExamQuestionEntity?) {
        // 解析
        if (data != null) {
            // Selection mirrors analysisType: 1 selects like, 0 selects dislike, and any other
            // value selects neither.
            findViewById<ImageView>(R.id.iv_analysis_useful).isSelected =
                data.analysisType == 1
            findViewById<ImageView>(R.id.iv_analysis_useless).isSelected =
                data.analysisType == 0
            val etvAnalysis = findViewById<ExamTitleView>(R.id.etv_analysis_content)
            etvAnalysis?.setTextSize(14f)
            etvAnalysis?.setContent(data.analysis ?: "")
        }
    }

    /**
     * Shows the score-point list only when answers are shown and the list is non-empty; otherwise
     * it hides the list together with its separator.
     */
    private fun bindScorePoints(
        scorePointList: List<ExamScorePointEntity>?,
        showAnswer: Boolean
    ) {
        //得分点  答案列表
        val scorePointLayout = findViewById<RecyclerView>(R.id.scorePointRecyclerView)
        if (showAnswer && !CollectionUtils.isEmpty(scorePointList)) {
            val linePoint = findViewById<View>(R.id.line_score_point)
            linePoint?.visibility = View.VISIBLE
            scorePointLayout?.visibility = View.VISIBLE
            scorePointLayout?.layoutManager = LinearLayoutManager(
                context
            )
            // Reads currentEntity, so bind must set it before calling this.
            val orderFillBlank =
                listOf("ORDER_FILL_BLANK", "DISORDER_FILL_BLANK").contains(currentEntity?.questionType)
            val adapter: ExamAnalysisScorePointAdapter =
                ExamAnalysisScorePointAdapter(scorePointList!!, orderFillBlank)
            scorePointLayout?.adapter = adapter
        } else {
            val linePoint = findViewById<View>(R.id.line_score_point)
            linePoint?.visibility = View.GONE
            scorePointLayout?.visibility = View.GONE
        }
    }

    /**
     * Null data leaves the previous name, frequency and video hint as they were.
     */
    private fun bindRelevantNode(data: ExamQuestionEntity?) {
        // 相关知识点
        if (data != null) {
            val name = findViewById<TextView>(R.id.tv_relevant_name)
            name.text = data.mainNodeName
            val fre = findViewById<TextView>(R.id.tv_relevant_frequency)
            fre.text = "考察频次：" + data.mainNodeFrequency
            // The video hint is shown only when there is a fragment to play, matching the click
            // handler that bindClickListeners sets.
            if (data.mainNodeFragment != null) {
                findViewById<TextView>(R.id.tv_see_short_video).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.iv_see_short_video).visibility = View.VISIBLE
            } else {
                findViewById<TextView>(R.id.tv_see_short_video).visibility = View.GONE
                findViewById<ImageView>(R.id.iv_see_short_video).visibility = View.GONE
            }
        }
    }

    /**
     * Order matters: currentEntity is set first because bindScorePoints and the click handlers
     * read it, and bindScorePoints runs after bindScoreAndAnswer, so its line_score_point
     * visibility is the one that remains.
     */
    fun bind(data: ExamQuestionEntity?, showAnswer: Boolean) {
        currentEntity = data
        binding.entity = data
        //score answer
        bindScoreAndAnswer(data, showAnswer)
        //得分点  答案列表
        bindScorePoints(data?.scorePointList, showAnswer)
        // 参考答案
        bindReferenceAnswer(data)
        // 解析
        bindAnalysis(data)
        // 相关知识点
        bindRelevantNode(data)
        bindClickListeners(data?.questionId ?: 0)

        // 日夜间模式切换时刷新得分点列表的分割线和内容
        nightModelBound = true
        // LiveData ignores a repeated observe call with the same observer and owner, so repeated
        // binds register it only once.
        dayNightModel.isNightModel.observe(hostContext as ExamWorkActivity, nightModelObserver)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (nightModelBound) {
            // Re-adds the observer that onDetachedFromWindow removed.
            dayNightModel.isNightModel.observe(hostContext as ExamWorkActivity, nightModelObserver)
        }
    }

    override fun onDetachedFromWindow() {
        // Removing the observer on detach stops the activity-scoped LiveData from updating this
        // view while it is detached.
        dayNightModel.isNightModel.removeObserver(nightModelObserver)
        super.onDetachedFromWindow()
    }

    companion object {

        /**
         * Runs only when both attributes are set in the layout. Picks the right, wrong or
         * half-right icon, in its day or night form, from correct.
         */
        @BindingAdapter("imgRes", "entity")
        @JvmStatic
        fun setResultImage(img: ImageView,
                           nightModel: Boolean,
                           entity: ExamQuestionEntity?) {
            when (entity?.correct) {
                1 -> {
                    img.setImageResource(if (nightModel) R.drawable.iv_exam_analysis_answer_night_right else R.drawable.iv_exam_analysis_answer_day_right)
                }
                2 -> {
                    img.setImageResource(if (nightModel) R.drawable.iv_exam_analysis_answer_night_wrong else R.drawable.iv_exam_analysis_answer_day_wrong)
                }
                3 -> {
                    img.setImageResource(if (nightModel) R.drawable.iv_exam_analysis_answer_night_half_right else R.drawable.iv_exam_analysis_answer_day_half_right)
                }
                else -> img.setImageResource(R.drawable.iv_exam_analysis_answer_night_right)
            }
        }

        /**
         * Half right (3) uses the same colours as right (1), and wrong (2) uses its own pair; any
         * other value uses f2f2f2 in both modes.
         */
        @BindingAdapter("textRes", "entity")
        @JvmStatic
        fun setResultTextColor(tv: TextView,
                               nightModel: Boolean,
                               entity: ExamQuestionEntity?) {
            when (entity?.correct) {
                1 -> {
                    val colorRes = if (nightModel) R.color.color_value_317e57 else R.color.color_value_53cf90
                    tv.setTextColor(ContextCompat.getColor(tv.context, colorRes))
                }
                2 -> {
                    val colorRes = if (nightModel) R.color.color_value_9d483e else R.color.color_value_ff7767
                    tv.setTextColor(ContextCompat.getColor(tv.context, colorRes))
                }
                3 -> {
                    val colorRes = if (nightModel) R.color.color_value_317e57 else R.color.color_value_53cf90
                    tv.setTextColor(ContextCompat.getColor(tv.context, colorRes))
                }
                else -> {
                    val colorRes = R.color.color_value_f2f2f2
                    tv.setTextColor(ContextCompat.getColor(tv.context, colorRes))
                }
            }
        }
    }
}
