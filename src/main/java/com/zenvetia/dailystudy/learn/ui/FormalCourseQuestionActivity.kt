/*
 * Shows a question bank screen. It reads either an order or a class name plus round id from the
 * launching intent, tells the view model what to load, and shows the grouped questions as tabbed
 * pages. The view model's grouped-questions LiveData drives both the tab strip, which is rebuilt
 * on each emission, and the pager adapter, which is notified on each emission, so both read the
 * same list. The companion's builders write the extra keys that the lazy properties read back.
 * Page selections are forwarded to handlePageSelected.
 */
package com.zenvetia.dailystudy.learn.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.animation.OvershootInterpolator
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.res.common.DrawableIds
import com.zenvetia.appblogic.databinding.ActivityFormalCourseQuestionBinding
import com.zenvetia.calligraphy.base.BaseActivity
import com.zenvetia.calligraphy.customtab.ColorTransitionPagerTitleView
import com.zenvetia.calligraphy.customtab.CommonNavigator
import com.zenvetia.calligraphy.customtab.CommonNavigatorAdapter as NavigatorTitleAdapter
import com.zenvetia.calligraphy.customtab.FragmentContainerHelper as TabIndicatorHelper
import com.zenvetia.calligraphy.customtab.IPagerIndicator as ShakingAnimator
import com.zenvetia.calligraphy.customtab.IPagerTitleView as ScreenUtils2
import com.zenvetia.calligraphy.customtab.CourseTypeBean
import com.zenvetia.calligraphy.customtab.MagicIndicator
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.dailystudy.learn.entity.ValidOrderEntity

class FormalCourseQuestionActivity : BaseActivity() {

    private lateinit var binding: ActivityFormalCourseQuestionBinding
    private val viewModel by viewModels<FormalCourseQuestionViewModel>()

    private var tabPageChangeListener: ViewPager.OnPageChangeListener? = null

    /**
     * Created on first access and seeded with one view holder built by
     * FormalCourseQuestionAdapter.ViewHolder.Factory.
     */
    val recycledViewPool by lazy {
        RecyclerView.RecycledViewPool().apply {
            putRecycledView(FormalCourseQuestionAdapter.ViewHolder.Factory.create(this@FormalCourseQuestionActivity))
        }
    }

    /**
     * Null when the screen is launched through createIntentWithClass, which sends onCreate into
     * its class-name branch.
     */
    private val validOrder: ValidOrderEntity? by lazy { intent.getParcelableExtra("bundleDataExt") }

    private val bundleClassName by lazy { intent.getStringExtra("bundleDataExt1") }

    /**
     * getIntExtra never returns null, so this is never null. A missing extra gives 0, and the let
     * in onCreate still passes that 0 to selectRound.
     */
    private val bundleRoundId: Int? by lazy { intent.getIntExtra("bundleDataExt2", 0) }

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityFormalCourseQuestionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)

        var title = ""
        // An order takes precedence. The round and class-name extras are only used when no order
        // was passed.
        validOrder?.let {
            viewModel.selectTaskFromOrder(it)
            title = "题库-${it.className ?: ""}"
        } ?: run {
            bundleRoundId?.let { viewModel.selectRound(it) }
            // If neither extra was supplied, the template renders the null class name as text,
            // giving "题库-null".
            title = "题库-$bundleClassName"
        }
        // Titles over 10 characters keep the first 10 plus an ellipsis. With the 3-character
        // prefix "题库-", a class name of 9 characters gives 12 characters, which are cut to 10 plus
        // "…".
        binding.tvTitle.text = if (title.length > 10) title.substring(0, 10) + "…" else title

        binding.viewPager.adapter = PagerAdapter(supportFragmentManager)
        // Each emission builds a new navigator from the latest grouped list, so tab titles follow
        // the data.
        viewModel.getGroupedQuestions().observe(this@FormalCourseQuestionActivity) {
            learnLabelTabStyle(this@FormalCourseQuestionActivity, binding.labelTab, binding.viewPager, it)
        }

        binding.ivBack.setOnClickListener { onBackPressed() }
        StatisticsHelper.recordAction("tiku_page_show", "tiku_page")
    }

    private fun learnLabelTabStyle(
        context: Context,
        magicIndicator: MagicIndicator,
        viewPager: ViewPager,
        questions: List<Pair<CourseTypeBean?, ArrayList<QuestionBankDataObject>>?>?
    ) {
        val commonNavigator = CommonNavigator(context)
        commonNavigator.adapter = object : NavigatorTitleAdapter() {

            override fun getCount(): Int {
                // A null list yields zero tabs rather than failing.
                return questions?.count() ?: 0
            }

            override fun getTitleView(
                context: Context,
                index: Int
            ): ScreenUtils2 {
                val colorTransitionPagerTitleView = ColorTransitionPagerTitleView(context)
                colorTransitionPagerTitleView.normalColor = Color.parseColor("#999999")
                colorTransitionPagerTitleView.selectedColor = Color.parseColor("#FF6B00")
                // Each tab's label is its group's CourseTypeBean name. The label is null when that
                // bean is null.
                colorTransitionPagerTitleView.text = questions?.get(index)?.first?.name
                colorTransitionPagerTitleView.normalSize = 14
                colorTransitionPagerTitleView.selectBold = true
                colorTransitionPagerTitleView.selectedSize = 14;
                colorTransitionPagerTitleView.setSelectedTextViewBg(DrawableIds.learn_tab_selected_bg)
                colorTransitionPagerTitleView.leftPadding = 16
                colorTransitionPagerTitleView.rightPadding = 16
                colorTransitionPagerTitleView.leftMargin = 6
                colorTransitionPagerTitleView.rightMargin = 6
                // Tapping a tab moves the pager to the same index, so tab order must match the
                // adapter's page order.
                colorTransitionPagerTitleView.setOnClickListener {
                    viewPager.setCurrentItem(index)
                }
                return colorTransitionPagerTitleView
            }

            override fun getIndicator(context: Context): ShakingAnimator? {
                return null
            }
        }

        magicIndicator.navigator = commonNavigator

        //解决中间位置多出来分割线问题
        commonNavigator.titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_NONE)

        TabIndicatorHelper(magicIndicator).apply {
            setInterpolator(OvershootInterpolator(2f))
            setDuration(300)
            // This method runs again on every LiveData emission. Removing the previous listener
            // first keeps one listener on the pager. Without it, handlePageSelected would fire
            // once per earlier emission.
            tabPageChangeListener?.let { viewPager.removeOnPageChangeListener(it) }
            tabPageChangeListener = object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    handlePageSelected(position);
                }
            }.also { viewPager.addOnPageChangeListener(it) }
        }
    }

    /**
     * The count, items and titles are read from the LiveData's current value on every call, not
     * from a cached copy. An absent value means zero pages.
     */
    inner class PagerAdapter(fm: FragmentManager) :
        FragmentStatePagerAdapter(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        init {
            // Rebuilds the pages whenever the grouped list changes. This runs alongside the
            // activity's own observer that rebuilds the tabs.
            viewModel.getGroupedQuestions().observe(this@FormalCourseQuestionActivity) {
                notifyDataSetChanged()
            }
        }

        override fun getCount(): Int {
            return viewModel.getGroupedQuestions().value?.count() ?: 0
        }

        override fun getItem(position: Int): Fragment {
            // Each page fragment receives the question list of the group at the same position as
            // its tab.
            return FormalCourseQuestionFragment.newInstance(viewModel.getGroupedQuestions().value?.get(position)?.second)
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return viewModel.getGroupedQuestions().value?.get(position)?.first?.name
        }
    }

    companion object LaunchHelper {

        /**
         * A null entity still produces a valid intent. onCreate then takes the class-name branch
         * with no class name and no round extra.
         */
        fun createIntent(context: Context, entity: ValidOrderEntity?): Intent {
            return Intent().apply {
                setClass(context, FormalCourseQuestionActivity::class.java)
                putExtra(
                    "bundleDataExt",
                    entity
                )
            }
        }

        /**
         * The key strings must match the ones read by bundleClassName and bundleRoundId, or
         * onCreate sees missing extras.
         */
        fun createIntentWithClass(context: Context, className: String, roundId: Int): Intent {
            return Intent().apply {
                setClass(context, FormalCourseQuestionActivity::class.java)
                putExtra(
                    "bundleDataExt1",
                    className
                )
                putExtra(
                    "bundleDataExt2",
                    roundId
                )
            }
        }
    }
}
