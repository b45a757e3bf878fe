/*
 * Base class for pages that each show one exam question in a pager. The host is either an
 * ExamWorkActivity or another BaseWorkFragment. A page counts as active only when its view exists
 * and the pager reports it visible; at that point it restarts its answer timer and calls
 * onLoadData, and the time spent stopped is subtracted as darkTime. The question comes from a
 * cache key in the arguments; if nothing is found, the page's view is hidden. Answers move upward:
 * a nested page hands its answer to its parent, and a top-level page stamps the answer time and
 * reports to the activity.
 */
package com.zenvetia.course.questionbank

import android.os.Bundle
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.zenvetia.core.net.request.callback.JsonCallback
import com.zenvetia.core.ui.base.BaseFragment
import com.zenvetia.core.utils.AccountUtils
import com.zenvetia.core.utils.CollectionUtils
import com.zenvetia.core.utils.Utils
import com.zenvetia.core.utils.cache.CacheManager
import com.zenvetia.course.R
import com.zenvetia.course.exam.ExamQuestionEntity
import com.zenvetia.course.questionbank.baseview.DayNightModel
import org.greenrobot.eventbus.EventBus
import kotlin.math.roundToInt

abstract class BaseWorkFragment : BaseFragment() {
    /**
     * Copied from the activity's analysis mode in initViewModel; it stays false when the host is
     * not an ExamWorkActivity.
     */
    private var forbidden: Boolean = false
    private var userVisible: Boolean = false
    private var viewCreated: Boolean = false // 是否绘制完毕，只会置为true，不会置为false

    /**
     * Only assigned when loadEntityFromArguments finds a cached question, so read it only after
     * checking hasEntity.
     */
    open lateinit var entity: ExamQuestionEntity

    // 是否从参数中取到了题目，为false时隐藏页面
    private var hasEntity: Boolean = false
    /**
     * 返回是否该Fragment对象是否被用户在ViewPager滑动中可见的。
     */
    protected val isUserVisible: Boolean
        get() = userVisible

    /**
     * Either condition can become true first, so setUserVisibleHint and onViewCreated both call
     * notifyChildFragments, which acts only once both hold.
     */
    fun isActiveVisible(): Boolean {
        return viewCreated && userVisible
    }

    /**
     * 显示引导动画，并在滚动时移除
     */
    protected fun setupScrollListener() {
        // A nested page reaches the activity through its parent; the guide animation appears only
        // when that host is an ExamWorkActivity.
        val hostActivity: FragmentActivity? = if (parentFragment == null) {
            activity
        } else {
            parentFragment?.activity
        }
        (hostActivity as? ExamWorkActivity)?.showGuideAnim()
        val scrollView: NestedScrollView? = view?.findViewById(R.id.exam_scroll)
        // Any scroll movement, whatever its offsets, removes the guide animation.
        scrollView?.setOnScrollChangeListener { _: NestedScrollView, _: Int, _: Int, _: Int, _: Int -> onScrollChanged() }
    }

    protected fun onScrollChanged() {
        val hostActivity: FragmentActivity? = if (parentFragment == null) {
            activity
        } else {
            parentFragment?.activity
        }
        (hostActivity as? ExamWorkActivity)?.removeGuideAnim()
    }

    //是否允许作答
    abstract fun isAnswerable(): Boolean

    private var submitted: Boolean = false


    //开始计时
    private var startTime: Long = 0

    fun recordStartTime() {
        startTime = System.currentTimeMillis()
        // Clearing darkTime here means only stops that happen after this start are subtracted from
        // the answer time.
        setDarkTime(0)
        val message = "startTime = $startTime"
    }

    //暗屏时间
    private var darkTime: Long = 0

    /**
     * Starts at construction time and is overwritten on every onStop; onResume measures the
     * stopped interval from it.
     */
    private var lastStopTime: Long = System.currentTimeMillis()

    //答题时间
    fun getElapsedTime(): Long = System.currentTimeMillis() - startTime - getDarkTime()

    /**
     * Rounds to the nearest second after clamping, so 2500 ms gives 3 and 1499 ms gives 1.
     */
    protected fun getElapsedSeconds(): Int {
        return (getElapsedTime().let { if (it >= 0L) it else 0L }
                .toDouble()
                .div(1000)
                .roundToInt())
    }

    /**
     * 可见时记录开始时间，并调用子Fragment的[onLoadData]方法；
     * 子Fragment用[hideParent]保存父Fragment的可见状态
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (userVisibleHint) {
            val parent = parentFragment
            if (parent != null && parent is BaseWorkFragment) {
                // Remembers that the parent was not active when this child became visible, so the
                // parent's notifyChildFragments reloads the child later.
                hideParent = !parent.isActiveVisible()
            }
            userVisible = true
            // The timer restarts on every visit, so the elapsed time covers only the latest time
            // the page was shown.
            recordStartTime()
            notifyChildFragments()
        } else {
            userVisible = false
        }
    }

    /**
     * 父Fragment是否不可见
     */
    private var hideParent:Boolean = false

    /**
     * 调用onLoadData方法，并调用父Fragment曾不可见的可见子fragment的onLoadData方法
     */
    private fun notifyChildFragments() {
        // Loads itself first, then reloads only those visible children that were waiting on this
        // parent; clearing their flag makes that reload happen once.
        if (isActiveVisible()) {
            onLoadData()
            val childFragments = childFragmentManager.fragments
            if (CollectionUtils.isEmpty(childFragments)) {
                return
            }
            for (childFragment in childFragments) {
                if (childFragment is BaseWorkFragment) {
                    //可见的子Fragment
                    if (childFragment.isActiveVisible() && childFragment.hideParent) {
                        //父Fragment变成可见，重置fragment的[hideParent]参数
                        childFragment.hideParent = false
                        childFragment.onLoadData()
                    }
                }
            }
        }
    }

    open lateinit var vmodel: DayNightModel

    private var pos = -1

    /*
    * 获取有无数据，是否展示对应页
    * */
    open fun loadEntityFromArguments() {
        val examWorkCache = CacheManager.getInstance()
        val arguments: Bundle? = arguments
        val cacheId = arguments?.getString("bundleDataExt3") ?: ""
        val entity = examWorkCache.get(cacheId) as ExamQuestionEntity?
        //目前为 判空 为hide page
        if (entity != null) {
            this.entity = entity
            hasEntity = true
            setPosition(arguments?.getInt("bundleDataExt", -1) ?: -1)
        }
    }

    /**
     * When going to the next question, or when the page has no parent, the ExamWorkActivity is
     * asked to advance, first through the parent's activity and then through this page's own;
     * otherwise the parent's onBackRequested handles it.
     */
    private fun handleBack(isGoNext: Boolean) {
        val parentFragment = parentFragment
        if (isGoNext || parentFragment == null) {
            val parentActivity = parentFragment?.activity
            if (parentActivity is ExamWorkActivity) {
                parentActivity.goNextQuestion()
                return
            }
            val hostActivity = activity
            if (hostActivity is ExamWorkActivity) {
                hostActivity.goNextQuestion()
            }
        } else {
            (parentFragment as? BaseWorkFragment)?.onBackRequested()
        }
    }

    open fun onBackRequested() {

    }

    fun setNextFragment(isGoNext: Boolean, ignoreSubmitTips: Boolean = false) {
        // Moves on only when the caller skips the tip or the account has auto-next turned on.
        if (ignoreSubmitTips || AccountUtils.isAutoNext(context)) {
            handleBack(isGoNext)
        }
    }

    fun submitAnswer(paperId: Int, roundId: Int, paperType: Int, levelNodeId: Int,
                     questionType: String, answer: String,
                     callback: JsonCallback) {
        // Calls made before the view exists are dropped; the time sent is the clamped, rounded
        // elapsed seconds.
        if (!viewCreated) {
            return
        }
        (activity as? ExamWorkActivity)?.requestQuestion(paperId, roundId, paperType, levelNodeId,
                questionType, answer,
                getElapsedTime().let { if (it >= 0L) it else 0L }.toDouble().div(1000).roundToInt(), callback)
    }

    private fun initViewModel() {
        // The activity is read from context; if it is not an ExamWorkActivity, vmodel stays
        // uninitialized and the flags keep their defaults.
        val activity: ExamWorkActivity? = context as? ExamWorkActivity
        when (activity) {
            null -> {
                return
            }
            else -> {
                // In exam mode a page starts out already marked submitted.
                setSubmitted(activity.isExamMode())
                forbidden = activity.isAnalysisMode()
                // The model is scoped to the activity, so every page shares one DayNightModel
                // instance.
                vmodel = ViewModelProviders.of(activity).get(DayNightModel::class.java)
            }
        }
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (hasEntity) {
            setScoreText(Utils.getExamScore(entity.score.toDouble()))
            // The fragment's view is the lifecycle owner, so this observer is removed when the
            // view is destroyed.
            vmodel.isNightModel.observe(viewLifecycleOwner, Observer {
                val message = "BaseWorkFragment vmodel = $it"
                onVmodelChanged(it)
            })
            // Pushing the stored night-mode setting into the shared model notifies every page
            // observing it, including this one once its view is started.
            vmodel.isNightModel.setValue(AccountUtils.isNightMode(context))
            return
        }
        // A page with no question is hidden instead of shown empty.
        view?.visibility = View.GONE
    }

    protected open fun onLoadData() {

    }

    open fun onChildQuestionAnswered(childQuestion: ExamQuestionEntity) {

    }

    abstract fun setScoreText(score: String)

    open fun onVmodelChanged(vmodel: Boolean) {

    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // Only the active page adds its stopped interval; for example, a stop at 20000 and a
        // resume at 26000 add 6000 ms to darkTime.
        if (isActiveVisible()) {
            setDarkTime(getDarkTime() + (System.currentTimeMillis() - getLastStopTime()))
            val message = "做题页面的Fragment onResume  darkTime= ${getDarkTime()}"
        }
    }

    override fun onStop() {
        super.onStop()
        setLastStopTime(System.currentTimeMillis())
        val message = "做题页面的Fragment onStop  lastStopTime= ${getLastStopTime()}"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set before the two calls below so isActiveVisible can already pass, and the question is
        // loaded before onLoadData runs.
        viewCreated = true
        loadEntityFromArguments()
        notifyChildFragments()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Done in onCreate so vmodel and the mode flags exist before onActivityCreated uses them.
        initViewModel()
    }

    open fun getPosition(): Int {
        return this.pos
    }

    open fun setPosition(position: Int) {
        this.pos = position
    }

    open fun setSubmitted(submitted: Boolean) {
        this.submitted = submitted
    }

    open fun getLastStopTime(): Long {
        return this.lastStopTime
    }

    open fun setLastStopTime(time: Long) {
        this.lastStopTime = time
    }

    open fun getDarkTime(): Long {
        return this.darkTime
    }

    open fun setDarkTime(time: Long) {
        this.darkTime = time
    }

    /**
     * Forwards the flag to the host activity's result button; it does nothing under any other
     * host.
     */
    fun updateActivityState(enabled: Boolean) {
        (activity as? ExamWorkActivity)?.updateGoResultButton(enabled)
    }

    open fun isSubmitted(): Boolean {
        return this.submitted
    }

    /**
     * Ignored before the view exists. A top-level page stops reporting once it is submitted, while
     * a nested page passes the question to its parent without timing it.
     */
    fun recordAnswer(question: ExamQuestionEntity) {
        if (!viewCreated) {
            return
        }
        val parent = parentFragment
        if (parent == null) {
            if (isSubmitted()) {
                return
            }
            val elapsedTime = getElapsedTime().let { if (it >= 0L) it else 0L }
            val message = "startTime = $startTime darkTime = ${getDarkTime()} questionTime = ${getElapsedTime()}"

            //没有子题时记录做题时间
            val roundToInt = (elapsedTime.toDouble() / 1000).roundToInt()
            // True when subQuestion is null or empty, so only questions without sub-questions get
            // an answer time in seconds.
            if ((question.subQuestion?.isEmpty() != false)) {
                question.answerTime = roundToInt
            }

            (activity as? ExamWorkActivity)?.onQuestionAnswered(question)

        } else {
            (parent as? BaseWorkFragment)?.onChildQuestionAnswered(question)
        }
    }

    protected fun getHasEntity(): Boolean {
        return this.hasEntity
    }

    protected fun isForbidden(): Boolean {
        return this.forbidden
    }
}
