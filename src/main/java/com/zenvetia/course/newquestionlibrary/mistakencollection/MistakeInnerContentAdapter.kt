/*
 * A nested list adapter that binds each `CurrentTermItemEntity` of one outer item to a
 * `CourseContentHolder`. Every holder it creates gets the same outer item and `type`, so all rows
 * share them; item storage and `getItem` come from `BaseNoHeadRecyclerAdapter`.
 */
package com.zenvetia.course.newquestionlibrary.mistakencollection

import android.content.Context
import android.view.ViewGroup
import com.zenvetia.course.entity.CurrentTermItemEntity
import com.zenvetia.course.entity.MistakeCourseUIInterface
import com.zenvetia.calligraphy.base.BaseNoHeadRecyclerAdapter
import com.zenvetia.course.newquestionlibrary.mistakencollection.viewholder.CourseContentHolder

class MistakeInnerContentAdapter(mContext: Context,
                                 private val outerData: MistakeCourseUIInterface,
                                 private var type: String)
    : BaseNoHeadRecyclerAdapter<CurrentTermItemEntity, CourseContentHolder>(mContext) {

    override fun onBindViewHolder(holder: CourseContentHolder, position: Int) {
        val entity = getItem(position)
        holder.bind(entity)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CourseContentHolder = CourseContentHolder(parent, outerData, type)
}
