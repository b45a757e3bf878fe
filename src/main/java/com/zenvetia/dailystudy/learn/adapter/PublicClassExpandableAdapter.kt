/*
 * Feeds an ExpandableListView with one row per class and one per video, reusing convertView when
 * it is given and inflating a row otherwise. setList only swaps the reference and does not notify,
 * so the caller has to call notifyDataSetChanged or set the adapter afterwards for the list to
 * redraw.
 */
package com.zenvetia.dailystudy.learn.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.TextView
import app.res.LayoutIds
import app.res.ViewIds
import app.userinfo.CacheStore as LocalSettings
import com.zenvetia.dailystudy.learn.entity.PublicClassBean

/**
 * A public-class sku's classes (groups) with their videos (children). The video last opened, as
 * PublicClassLabelFragment stores it under "publicClassLastStudyKey" (sku, course and live ids
 * joined), is marked.
 */
class PublicClassExpandableAdapter(
    private val context: Context,
    private val skuId: Int
) : BaseExpandableListAdapter() {

    private var list: List<PublicClassBean> = emptyList()

    fun setList(list: List<PublicClassBean>) {
        this.list = list
    }

    override fun getGroupCount() = list.size

    /**
     * A class with a null video list counts as having no videos, so it opens onto nothing.
     */
    override fun getChildrenCount(groupPosition: Int) = list[groupPosition].detailVoList?.size ?: 0

    override fun getGroup(groupPosition: Int) = list[groupPosition]

    /**
     * The !! is only reached with a childPosition below getChildrenCount, and that count is 0 for
     * a null list.
     */
    override fun getChild(groupPosition: Int, childPosition: Int) =
        list[groupPosition].detailVoList!![childPosition]

    override fun getGroupId(groupPosition: Int) = groupPosition.toLong()

    override fun getChildId(groupPosition: Int, childPosition: Int) = childPosition.toLong()

    override fun hasStableIds() = false

    override fun isChildSelectable(groupPosition: Int, childPosition: Int) = true

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup?): View {
        val view = convertView
            ?: LayoutInflater.from(context).inflate(LayoutIds.public_class_first_item, parent, false)
        view.findViewById<TextView>(ViewIds.tv_title).text = getGroup(groupPosition).totalTitle
        return view
    }

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        val view = convertView
            ?: LayoutInflater.from(context).inflate(LayoutIds.public_class_second_item, parent, false)
        val video = getChild(groupPosition, childPosition)
        view.findViewById<TextView>(ViewIds.tv_title).text = video.title
        view.findViewById<TextView>(ViewIds.tv_time).text = video.videoTimeStr
        // Read again for every bound child, so a key stored since the last redraw shows on the
        // next bind.
        val lastStudy = LocalSettings.getString("publicClassLastStudyKey", "")
        view.findViewById<View>(ViewIds.last_study).visibility =
            if (lastStudy == "$skuId${getGroup(groupPosition).courseId}${video.liveId}") View.VISIBLE else View.GONE
        return view
    }
}
