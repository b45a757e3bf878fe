/*
 * Shows the after-class summary for one lesson. The launch extras identify the sku, class, lesson
 * and unit; LearnViewModel loads the summary; and its LiveData fills the summary picture and
 * duration. Depending on the sku and the homework flag, a painting or ZhouYi fragment goes into
 * the fragment container. The avatar strip is started on resume and stopped on stop. The community
 * button, and a click on a summary without its own picture, both lead to the home screen's FIND
 * tab.
 */
package com.zenvetia.dailystudy.learn.ui

import android.content.Context
import android.content.Intent
import android.graphics.Outline
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewOutlineProvider
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenvetia.appblogic.databinding.ActivityAfterClassBinding
import com.zenvetia.core.ui.base.BaseActivity
import com.zenvetia.dailystudy.HomeActivity
import com.zenvetia.dailystudy.learn.adapter.FreeLearnVTAvatarAdapter
import com.zenvetia.dailystudy.learn.entity.AfterClassInfoEntity
import com.zenvetia.dailystudy.learn.view.AutoPollRecyclerView
import com.zenvetia.dailystudy.learn.view.FreeAvatarItemDecoration
import com.zenvetia.dailystudy.learn.vm.LearnViewModel
import tab.CourseType
import viewbinding.ViewBindingDelegate
import app.res.StringResources
import app.res.ViewIds
import course.AfterClassType
import app.common.DensityUtils
import app.common.StatisticsHelper
import app.common.TimeUtils2

@Route(path = "/learn/AfterClassActivity")
class AfterClassActivity : BaseActivity() {

    companion object {

        /**
         * These keys must match the lazy readers below; unitNo goes into bundleDataExt4. A null
         * Int is stored as a null extra, which Bundle.getInt reads back as 0.
         */
        fun start(context: Context, sku: Int?, classNo: Int?, lessonNo: Int?, title: String?, unitNo: Int?, hasHomeWork: Boolean) {
            val intent = Intent(context, AfterClassActivity::class.java)
            intent.putExtra("bundleDataExt1", sku)
            intent.putExtra("bundleDataExt2", classNo)
            intent.putExtra("bundleDataExt3", lessonNo)
            intent.putExtra("bundleDataExt4", unitNo)
            intent.putExtra("titleName", title)
            intent.putExtra("hasHomeWork", hasHomeWork)
            context.startActivity(intent)
        }
    }

    private val viewBindingDelegate =
            ViewBindingDelegate(ActivityAfterClassBinding::class.java, this)
    val mViewBinding: ActivityAfterClassBinding by viewBindingDelegate

    /**
     * Scoped to this activity, so the LiveData observed in initView and the request made in
     * loadData use one instance.
     */
    private val viewModel: LearnViewModel by lazy {
        ViewModelProvider(this).get(LearnViewModel::class.java)
    }

    /**
     * Bundle.getInt returns 0 for a missing key, so -1 appears only when the intent has no extras
     * at all. dataExt1 is the sku used for fragment choice, statistics and the home jump.
     */
    val dataExt1: Int by lazy {
        intent?.extras?.getInt("bundleDataExt1") ?: -1
    }

    val dataExt2: Int by lazy {
        intent?.extras?.getInt("bundleDataExt2") ?: -1
    }

    val dataExt3: Int by lazy {
        intent?.extras?.getInt("bundleDataExt3") ?: -1
    }

    val dataExt4: Int by lazy {
        intent?.extras?.getInt("bundleDataExt4") ?: -1
    }

    /**
     * The same pattern applies here and to hasHomeWork: missing extras give an empty title and
     * false.
     */
    val titleName: String by lazy {
        intent?.extras?.getString("titleName") ?: ""
    }

    val hasHomeWork: Boolean by lazy {
        intent?.extras?.getBoolean("hasHomeWork") ?: false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Access the binding once before the views are set up
        mViewBinding
        initView()
        loadData()
        showFragment()

        // The sku is sent as a string, for example "-1" when the intent carried no extras.
        StatisticsHelper.reportEntity("after_class_summary_page",
            "after_class_summary_page", dataExt1.toString())
    }

    /**
     * Only two sku types get a fragment: painting, and only when hasHomeWork is true, and ZhouYi.
     * Any other sku, or one that hasSku rejects, adds no fragment.
     */
    private fun showFragment() {
        if(!viewModel.hasSku(dataExt1)) return

        when (dataExt1) {
            AfterClassType.TYPE_PAINTING.type -> {
                if(!hasHomeWork) return
                val fragment = PaintingAfterClassFragment(dataExt1)
                val transaction = supportFragmentManager.beginTransaction()
                transaction.replace(ViewIds.fragment_layout, fragment);
                transaction.commit();
            }

            AfterClassType.TYPE_ZHOUYI.type -> {
                val fragment = ZhouYiBeforeNAfterClassFragment(dataExt1)
                val transaction = supportFragmentManager.beginTransaction()
                transaction.replace(ViewIds.fragment_layout, fragment);
                transaction.commit();
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Paired with stop in onStop, so the avatar list runs only while the screen is visible.
        mViewBinding.summaryLayout.avatarList.start()
    }

    override fun onStop() {
        super.onStop()
        mViewBinding.summaryLayout.avatarList.stop()
    }

    private fun initView() {
        mViewBinding.titleText.text = titleName
        // Every AfterClassInfoEntity the view model emits rebinds the picture and duration, while
        // this activity is at least started.
        viewModel.getAfterClassInfo().observe(this) {
            bindSummary(it)
        }

        mViewBinding.backButton.setOnClickListener {
            onBackClick(it)
        }
        mViewBinding.communityButton.setOnClickListener {
            onCommunityClick(it)
        }
        mViewBinding.summaryPic.setOnClickListener {
            onSummaryPicClick(it)
        }

        // Clips the avatar strip to a rounded rectangle inset 2dp on the left and right, with a
        // 15dp corner radius. For example, a 300px-wide view at density 2 gets a rect from x 4 to
        // 296. Width and height come from the visible global rect, so a partly hidden strip gets a
        // smaller outline.
        mViewBinding.summaryLayout.avatarList.outlineProvider = object: ViewOutlineProvider() {
            override fun getOutline(view: View?, outline: Outline?) {
                val rectTmp = Rect()
                view!!.getGlobalVisibleRect(rectTmp)
                val outRect = Rect(DensityUtils.dpToPx(this@AfterClassActivity, 2f).toInt(), 0, rectTmp.right - rectTmp.left - DensityUtils.dpToPx(this@AfterClassActivity, 2f).toInt(), rectTmp.bottom - rectTmp.top - 0)
                outline?.setRoundRect(outRect, DensityUtils.dpToPx(this@AfterClassActivity, 15f))
            }
        }
        // Without clipToOutline, the outline would only shape shadows and would not clip the
        // children.
        mViewBinding.summaryLayout.avatarList.clipToOutline = true
        val lm = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        mViewBinding.summaryLayout.avatarList.layoutManager = lm
        val adapter = FreeLearnVTAvatarAdapter()
        mViewBinding.summaryLayout.avatarList.adapter = adapter
        mViewBinding.summaryLayout.avatarList.addItemDecoration(FreeAvatarItemDecoration(-AutoPollRecyclerView.DEFAULT_SPACING))
    }

    private fun bindSummary(info: AfterClassInfoEntity) {

        // The elvis falls back only when courseSummaryPic is null; an empty string is passed
        // through as is.
        mViewBinding.summaryPic.setImageURI(info.courseSummaryPic ?: info.defaultCourseSummaryPic)

        val durationInfo = info.courseDuration
        // Only a positive duration is formatted; null, 0 or a negative value shows the
        // al_after_class_calc text instead.
        val duration = if(durationInfo != null && durationInfo > 0) {
            TimeUtils2.formatDuration(durationInfo)
        } else {
            getString(StringResources.al_after_class_calc)
        }

        mViewBinding.summaryLayout.durationText.text = duration
    }

    private fun onBackClick(view: View?) {
        finish()
    }

    private fun onCommunityClick(view: View?) {
        StatisticsHelper.reportEntity("click_community_popular_navigation", "community_publicity_page", dataExt1.toString())
        jumpHome()
    }

    private fun onSummaryPicClick(view: View?) {
        StatisticsHelper.reportEntity("click_summary_pic_after_class", "after_class_summary_page", dataExt1.toString())
        // This reads the current LiveData value, which is null before the summary has loaded.
        val info = viewModel.getAfterClassInfo().value
        // Jumps home only when there is no summary picture of its own, including a click before
        // loading finishes, where info is null and isNullOrEmpty is true. When a picture exists,
        // the click only records the statistic.
        if(info?.courseSummaryPic.isNullOrEmpty())
            jumpHome()
    }

    /**
     * Asks HomeActivity to switch to the FIND tab for this sku, then finishes this screen so Back
     * does not return to it.
     */
    private fun jumpHome() {
        val intent = Intent(this, HomeActivity::class.java)
        val bundle = bundleOf(
            "isSwitchTab" to true,
            "targetIndex" to CourseType.FIND.ordinal,
            "skuId" to dataExt1
        )
        intent.putExtras(bundle)
        startActivity(intent)
        finish()
    }

    private fun loadData() {
        // All four ids are passed as read, including -1 or 0 for missing extras.
        viewModel.loadCourseAfterInfo(dataExt1, dataExt2, dataExt3, dataExt4)
    }
}
