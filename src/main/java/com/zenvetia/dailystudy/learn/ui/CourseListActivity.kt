/*
 * Shows the user's course list for one order passed in the launch intent. It shortens the order's
 * class name to fit the toolbar title and hosts a CourseListFragment built from the same order. On
 * each resume it can show a course-type guide dialog. It also watches HomeViewModel for a course
 * warning, asks it to load one, and shows a LiveRemindDialog whenever a non-null warning arrives.
 */
package com.zenvetia.dailystudy.learn.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.DialogFragment
import com.zenvetia.appblogic.databinding.ActivityCourseListBinding
import com.zenvetia.calligraphy.base.BaseActivity
import com.zenvetia.calligraphy.utils.isDialogShowing
import com.zenvetia.calligraphy.utils.showDialog
import com.zenvetia.dailystudy.HomeViewModel
import com.zenvetia.dailystudy.learn.entity.ValidOrderEntity
import com.zenvetia.dailystudy.learn.guideview.GuideType
import com.zenvetia.dailystudy.learn.guideview.GuideViewCourseTypeDialog
import app.userinfo.AppPreferences

/**
 *  我的课程
 */
class CourseListActivity : BaseActivity() {
    private lateinit var binding: ActivityCourseListBinding

    private val homeViewModel: HomeViewModel by viewModels()
    private var liveRemindDialog: LiveRemindDialog? = null
    /**
     * Falls back to GuideType.NONE when the extra is missing or holds another type, so onResume
     * shows no guide.
     */
    private val guideType by lazy { intent?.getSerializableExtra("bundleDataExt") as? GuideType ?: GuideType.NONE }
    private var guideDialog: DialogFragment? = null
    /**
     * Null when the activity was started without an order; the title is then left alone and the
     * fragment gets a null order.
     */
    private val validOrder by lazy { intent?.getParcelableExtra<ValidOrderEntity>("bundleData") }

    companion object {
        /**
         * The extra keys here must match the ones read by the lazy validOrder and guideType
         * properties.
         */
        fun createIntent(context: Context, entity: ValidOrderEntity? = null, learnGuideType: GuideType = GuideType.NONE): Intent =
            Intent(context, CourseListActivity::class.java).apply {
                putExtra("bundleData", entity)
                putExtra("bundleDataExt", learnGuideType)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityCourseListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
        // Names longer than 10 characters keep their first 10 plus an ellipsis: a 12-character
        // name shows 10 characters and "…", while a name of 10 or fewer is shown as is.
        validOrder?.let { order ->
            order.className?.let { name ->
                if (name.length > 10) {
                    setToolbarTitle("${name.substring(0, 10)}…")
                } else {
                    setToolbarTitle(name)
                }
            }
        }
        showCourseList()
        observeCourseWarn()
    }

    private fun showCourseList() {
        // replace rather than add, so running onCreate again swaps in a new fragment instead of
        // stacking a second one in the container.
        supportFragmentManager.beginTransaction()
            .replace(binding.fragmentContainer.id, CourseListFragment.newInstance(validOrder))
            .commitAllowingStateLoss()
    }

    override fun onResume() {
        super.onResume()
        if (guideType == GuideType.GUIDE3) {
            // guideDialog is set on the first show and never cleared, so later resumes of this
            // instance don't show the guide again.
            if (guideDialog != null) return
            guideDialog = GuideViewCourseTypeDialog.newInstance(guideType)
                .showDialog(supportFragmentManager, "GuideViewCourseTypeDialog")
        }
    }

    private fun observeCourseWarn() {
        // Registered before requestLiveRemind, so the loaded result reaches this observer; each
        // non-null value builds a new dialog and overwrites the field.
        homeViewModel.getCourseWarn().observe(this) {
            if (it != null) {
                liveRemindDialog = LiveRemindDialog.newInstance(it)
                liveRemindDialog!!.show(supportFragmentManager, "LiveRemindDialog")
            } else return@observe
        }
        requestLiveRemind()
    }

    private fun requestLiveRemind() {
        // Skips the load while a remind dialog is already on screen, or when the user isn't logged
        // in.
        if (liveRemindDialog?.isDialogShowing() == true || !AppPreferences.loginStatus.isLoggedIn()) return
        homeViewModel.loadLiveStreamCourseWarn()
    }
}
