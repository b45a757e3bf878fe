package com.zenvetia.im.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.zenvetia.calligraphy.customtab.CourseTypeBean
import com.zenvetia.im.CourseDataLabelFragment

/**
 * One CourseDataLabelFragment page per material type of a class group's course, each told the
 * course package's name and the group it was opened from.
 */
class CourseDataLabelVpAdapter(
    fragmentManager: FragmentManager,
    private val packageName: String?,
    private val groupId: String?
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private var list: List<CourseTypeBean> = emptyList()

    fun setData(data: List<CourseTypeBean>) {
        list = data
        notifyDataSetChanged()
    }

    override fun getCount() = list.size

    override fun getItem(position: Int): Fragment =
        CourseDataLabelFragment.newInstance(list[position], packageName, groupId)
}
