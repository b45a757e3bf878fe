/*
 * Supplies one NewCoursePageFragment per term in the list. Counts and flags travel to each page in
 * its arguments bundle. The term entity itself goes into a shared cache under
 * "NewCoursePageFragment" plus the position, and the page reads it back by its position argument.
 * restoreState drops the pages brought back after a restore so that getItem builds them again.
 * clearCachedFragments removes the cache entries for every position.
 */
package com.zenvetia.course.ui.vip.vipCourse

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.zenvetia.core.utils.CollectionUtils
import com.zenvetia.core.utils.GlobalCallbackStore
import com.zenvetia.course.entity.TermSubjectEntity

class CoursePagerAdapter(private val fm: FragmentManager, private val termSubjects: List<TermSubjectEntity>?, private val examPlanFlag: Int, private val currentTermCode: Int) : FragmentStatePagerAdapter(fm) {
    fun clearCachedFragments() {
        val termCount: Int = termSubjects?.size ?: 0
        for (i in 0 until termCount) {
            // These keys match the ones getItem writes and the page fragment reads.
            GlobalCallbackStore.CacheManager.getInstance().remove("NewCoursePageFragment" + i)
        }
    }

    override fun getCount(): Int = termSubjects?.size ?: 0

    override fun getItem(position: Int): Fragment {
        if (CollectionUtils.isEmpty(termSubjects)) {
            // Returns a blank placeholder when there are no terms.
            return Fragment()
        }
        val termSubject = termSubjects!![position]
        val fragment = NewCoursePageFragment()
        val cacheManager = GlobalCallbackStore.CacheManager.getInstance()
        val bundle = Bundle()
        // This overwrites any earlier entry for the same position.
        cacheManager.put("NewCoursePageFragment" + position, termSubject)
        bundle.apply {
            putString("studySchedule", termSubject.studySchedule)
            putInt("termTotalLessonCount", termSubject.termTotalLessonCount)
            putInt("termStartedLessonCount", termSubject.termStartedLessonCount)
            putInt("termAttendLessonCount", termSubject.termAttendLessonCount)
            putInt("hasExamPlan", examPlanFlag)
            putInt("currentTermCode", currentTermCode)
            putInt("position", position)
        }
        fragment.arguments = bundle
        return fragment
    }

    /**
     * The pages that the fragment manager brings back after a restore are removed, so that getItem
     * builds them again with their terms from the cache.
     */
    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {
        val bundle = state as? Bundle ?: return
        // The saved pager state keeps its fragments under keys that start with "f".
        // super.restoreState is not called, so no saved page state is reused.
        val restored = bundle.keySet().filter { it.startsWith("f") }.mapNotNull { fm.getFragment(bundle, it) }
        // The removal is committed synchronously, so it completes before the pager asks getItem
        // for the pages.
        fm.beginTransaction().apply { restored.forEach { remove(it) } }.commitNowAllowingStateLoss()
    }
}
