/*
 * Shows recommended courses as a tab strip above a ViewPager2, hiding itself entirely when the
 * list is null or empty. The view is its own ViewModelStoreOwner, so the view model is created on
 * first use and cleared when the view detaches. Setup in init wires the adapter, subscribes to the
 * course LiveData and starts a load. Each emission unregisters the previous page callback, swaps
 * the pager items and builds a fresh navigator. A host-lifecycle observer opens the learn-info
 * screen and reloads on the next resume while a sign-up result is pending.
 */
package com.zenvetia.calligraphy.ui.bbs.home.homeprime

import android.content.BroadcastReceiver
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.viewpager2.widget.ViewPager2
import com.drakeet.multitype.MultiTypeAdapter
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.customtab.CommonNavigator
import com.zenvetia.calligraphy.customtab.MagicIndicator
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.calligraphy.utils.getLayoutInflate
import com.zenvetia.module.bbs.databinding.RecommendKeycourseViewBinding
import router.RouteNavigator
import tabindicator.IndicatorHelper

/**
 * 首页推荐优质课程
 * 支持分类切换
 */
class RecommendKeyCourseView @JvmOverloads constructor(
    private val context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attributeSet, defStyleAttr), ViewModelStoreOwner {

    /**
     * Passing true attaches the inflated layout as a child of this FrameLayout.
     */
    private val binding: RecommendKeycourseViewBinding =
        RecommendKeycourseViewBinding.inflate(context.getLayoutInflate(), this, true)

    /**
     * This store lives only as long as the view and is cleared in onDetachedFromWindow.
     */
    override val viewModelStore = ViewModelStore()

    /**
     * The view model is created on first access, which happens inside init through
     * observeViewModel. It uses the application-backed factory.
     */
    private val courseViewModel by lazy {
        ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory.getInstance(AppContextHolder.getApplication())
        ).get(RecommendKeyCourseViewModel::class.java)
    }

    private lateinit var pagerAdapter: MultiTypeAdapter
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    /**
     * The observer runs only on ON_RESUME while signUpResult.first is true. It resets the pair
     * afterwards so that a later resume does not open the screen again.
     */
    private val lifecycleObserver =
        LifecycleEventObserver { _, event ->
            // 处理报名成功后的学习信息逻辑
            if (event == Lifecycle.Event.ON_RESUME && signUpResult.first) {
                LearnInfoRouter.openLearnInfo(
                    context,
                    signUpResult.second,
                    null,
                    "您已报名成功，请查看您的课程，并请您准时来出勤课程"
                )
                loadCourses()
                signUpResult = Pair(false, -1)
            }
        }

    /**
     * The first value marks a pending sign-up and the second is the id passed to LearnInfoRouter;
     * (false, -1) means nothing is pending.
     */
    private var signUpResult = Pair(false, -1)

    private var receiverRegistered = false
    private var receiver: BroadcastReceiver? = null

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        setUpAdapters()
        observeViewModel()
        loadCourses()

        if (ViewCompat.isAttachedToWindow(this)) {
            findViewTreeLifecycleOwner()!!.lifecycle.addObserver(lifecycleObserver)
        } else {
            addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    // Stays registered, so the observer is added again on every attach.
                    findViewTreeLifecycleOwner()!!.lifecycle.addObserver(lifecycleObserver)
                    // Observers are removed on detach, so this re-subscribes only when none
                    // remain, which avoids duplicate deliveries.
                    if (!courseViewModel.courseList.hasObservers()) observeViewModel()
                }

                override fun onViewDetachedFromWindow(v: View) {}
            })
        }
    }

    /**
     * Each call binds a new helper to the indicator. The helper animates the tab selection over
     * 300 ms with an overshoot tension of 2.0.
     */
    private fun createPageChangeCallback(indicator: MagicIndicator): ViewPager2.OnPageChangeCallback {
        val helper = IndicatorHelper(indicator)
        helper.setInterpolator(OvershootInterpolator(2.0f))
        helper.setDuration(300)
        return object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                helper.onPageSelected(position)
            }
        }
    }

    /**
     * Each RecommendCourseViewObject becomes one pager page rendered by RecommendCourseBinder.
     */
    private fun setUpAdapters() {
        pagerAdapter = MultiTypeAdapter().apply {
            register(
                RecommendCourseViewObject::class.java,
                RecommendCourseBinder()
            )
        }
        binding.viewPager.adapter = pagerAdapter
    }

    private fun observeViewModel() {
        // Context must be an AppCompatActivity or the cast throws; observation is bound to the
        // activity lifecycle and dropped when this view detaches.
        courseViewModel.courseList
            .observe(context as AppCompatActivity) { courses: List<RecommendCourseViewObject>? ->
                unregisterPageChangeCallback()
                // Both the inflated root and this view are hidden, so an empty result takes no
                // space under WRAP_CONTENT.
                binding.root.visibility = if (courses.isNullOrEmpty()) GONE else VISIBLE
                visibility = if (courses.isNullOrEmpty()) GONE else VISIBLE

                // The pager is reset to page 0 before the items change, so it matches the first
                // tab of the navigator rebuilt below.
                binding.viewPager.setCurrentItem(0)
                pagerAdapter.items = courses.orEmpty()
                pagerAdapter.notifyDataSetChanged()
                binding.tabLayout.visibility = VISIBLE
                binding.tvMore.visibility =
                    if (!AppConfig.instance.isZhouyiApp()) VISIBLE else GONE
                // The navigator is rebuilt on every emission. The old callback was unregistered at
                // the top of this block, so only one callback drives the indicator.
                initNavigator(
                    context,
                    binding.tabLayout,
                    binding.viewPager,
                    courses.orEmpty(),
                    createPageChangeCallback(binding.tabLayout)
                )
            }
        // Tapping "more" routes to the quality-course screen and records a statistics action.
        binding.tvMore.setOnClickListener {
            RouteNavigator.getInstance()
                .build("/app/QualityCourseActivity")
                .navigation()
            StatisticsHelper.recordAction("app85", "homepage")
        }
        binding.tvMore.visibility =
            if (!AppConfig.instance.isZhouyiApp()) View.VISIBLE else View.GONE
    }

    private fun initNavigator(
        context: Context,
        indicator: MagicIndicator,
        pager: ViewPager2,
        courseList: List<RecommendCourseViewObject>,
        callback: ViewPager2.OnPageChangeCallback,
    ) {
        val navigator = CommonNavigator(context)
        navigator.adapter = CourseTabAdapter(courseList, pager)

        indicator.navigator = navigator
        // This removes divider drawing between the tab titles.
        navigator.titleContainer.showDividers = LinearLayout.SHOW_DIVIDER_NONE
        // 记录当前回调，以便数据刷新时先注销旧回调
        pageChangeCallback = callback
        pager.registerOnPageChangeCallback(callback)
    }

    /**
     * Results arrive asynchronously through the courseList observer, not as a return value.
     */
    fun loadCourses() {
        courseViewModel.loadCourseList()
    }

    /**
     * The flag is cleared and the reference dropped, so a second call finds no receiver and does
     * nothing.
     */
    private fun unregisterReceiver() {
        receiver?.let {
            receiverRegistered = false
            context.unregisterReceiver(it)
        }
        receiver = null
    }

    private fun unregisterPageChangeCallback() {
        pageChangeCallback?.let { binding.viewPager.unregisterOnPageChangeCallback(it) }
    }

    override fun onDetachedFromWindow() {
        // Observers are removed before the store is cleared. The lifecycle observer and any
        // pending sign-up are also dropped, so nothing fires after detach.
        courseViewModel.courseList.removeObservers(context as AppCompatActivity)
        viewModelStore.clear()
        findViewTreeLifecycleOwner()?.lifecycle?.removeObserver(lifecycleObserver)
        signUpResult = Pair(false, -1)
        unregisterReceiver()
        super.onDetachedFromWindow()
    }

    /**
     * The index is forwarded to the view model as the sku id; any effect on the list comes through
     * courseList.
     */
    fun setSelectedIndex(index: Int) {
        courseViewModel.setSkuId(index)
    }
}
