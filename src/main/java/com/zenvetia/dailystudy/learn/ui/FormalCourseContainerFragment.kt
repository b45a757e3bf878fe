/*
 * Chooses which course fragment fills the header container. With the guide preference off,
 * showContent places FormalCourseFragment once; with it on, showContent and each onResume launch a
 * coroutine that fetches the formal course type from LearnViewModel and shows
 * BFormalCourseFragment or CoursePackageListFragment depending on its length. courseMode remembers
 * the last mode shown, so a reload with an unchanged mode replaces nothing.
 */
package com.zenvetia.dailystudy.learn.ui

import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.zenvetia.appblogic.databinding.FragmentFormalCourseContainerBinding
import com.zenvetia.core.ui.base.BaseBindingFragment
import com.zenvetia.dailystudy.learn.vm.LearnViewModel
import kotlinx.coroutines.launch
import app.res.LayoutIds
import app.userinfo.AppPreferences

class FormalCourseContainerFragment :
    BaseBindingFragment<FragmentFormalCourseContainerBinding>(LayoutIds.fragment_formal_course_container) {

    enum class CourseMode {
        SINGLE, MULTIPLE
    }

    private val learnViewModel: LearnViewModel by viewModels()
    /**
     * Null until the first load completes, so the first fetched mode always triggers a
     * replacement.
     */
    private var courseMode: CourseMode? = null

    override fun showContent() {
        val guideEnable = AppPreferences.guideEnabled.get()
        "formal course guideEnable $guideEnable"
        if(AppPreferences.guideEnabled.get()) {
            loadCoursePackage()
        }else {
            childFragmentManager.beginTransaction()
                .replace(requireBinding().fragmentContainerCourseListHeader.id, FormalCourseFragment.newInstance())
                .commitAllowingStateLoss()
        }
    }

    override fun createBinding(view: View): FragmentFormalCourseContainerBinding {
        return FragmentFormalCourseContainerBinding.bind(view)
    }

    /**
     * Reloads on every resume so a change in course type is picked up when the user returns.
     */
    override fun onResume() {
        super.onResume()
        if(AppPreferences.guideEnabled.get()) {
            loadCoursePackage()
        }
    }

    private fun loadCoursePackage() {
        lifecycleScope.launch {
            // A null type leaves the current fragment and courseMode untouched.
            val formalCourseType = learnViewModel.getFormalCourseType() ?: return@launch

            // A length of 0 or 1 gives SINGLE, while 3 gives MULTIPLE.
            val newMode = if (formalCourseType.length() <= 1)  CourseMode.SINGLE else CourseMode.MULTIPLE
            if (courseMode != newMode) {
                // 防止同一模式重复替换
                courseMode = newMode

                val transaction = childFragmentManager.beginTransaction()
                when (newMode) {
                    CourseMode.SINGLE -> {
                        // commitAllowingStateLoss lets the swap go ahead even after state was
                        // saved, at the cost of possibly losing it on restore.
                        transaction.replace(requireBinding().fragmentContainerCourseListHeader.id, BFormalCourseFragment())
                            .commitAllowingStateLoss()
                    }

                    CourseMode.MULTIPLE -> {
                        transaction.replace(requireBinding().fragmentContainerCourseListHeader.id, CoursePackageListFragment())
                            .commitAllowingStateLoss()
                    }
                }
            }
        }
    }
}
