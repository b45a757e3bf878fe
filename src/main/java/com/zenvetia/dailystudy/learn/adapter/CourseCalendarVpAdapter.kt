package com.zenvetia.dailystudy.learn.adapter

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.zenvetia.calligraphy.customtab.CourseTypeBean
import com.zenvetia.dailystudy.learn.ui.CourseCalendarLabelFragment

/** The course calendar's pages: one CourseCalendarLabelFragment per course type of the chosen day. */
class CourseCalendarVpAdapter(fragmentManager: FragmentManager) :
    FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private var list: List<CourseTypeBean> = emptyList()
    private var classId: Int? = null
    private var currentFragment: Fragment? = null

    /** The class whose calendar the pages show. */
    fun setClassId(classId: Int?) {
        this.classId = classId
    }

    /** Replaces the pages with the given types' (none for null). */
    fun updateData(data: List<CourseTypeBean>?) {
        list = data.orEmpty()
        notifyDataSetChanged()
    }

    fun getCurrentFragment(): Fragment? = currentFragment

    override fun getCount() = list.size

    override fun getItem(position: Int): Fragment = CourseCalendarLabelFragment.newInstance(list[position])

    /** Every page is made again after updateData, as the types may have changed. */
    override fun getItemPosition(item: Any): Int = POSITION_NONE

    override fun setPrimaryItem(container: ViewGroup, position: Int, item: Any) {
        super.setPrimaryItem(container, position, item)
        currentFragment = item as? Fragment
    }
}
