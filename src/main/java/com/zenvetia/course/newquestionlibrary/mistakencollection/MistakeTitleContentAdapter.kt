/*
 * The top-level list adapter for the mistake screen, which picks a holder class from each item's
 * runtime type. `getItemViewType` turns an item into a code from 0 to 4, and `onCreateViewHolder`
 * turns that code into a holder. `setData` swaps the whole list, and the caller must notify the
 * adapter afterwards.
 */
package com.zenvetia.course.newquestionlibrary.mistakencollection

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.core.utils.CollectionUtils
import com.zenvetia.course.entity.MistakeClassifyBySubject
import com.zenvetia.course.entity.MistakeClassifyByTeam
import com.zenvetia.course.entity.MistakeCourseUIInterface
import com.zenvetia.course.newquestionlibrary.mistakencollection.viewholder.MistakeBaseHolder
import com.zenvetia.course.newquestionlibrary.mistakencollection.viewholder.MistakeUnknownHolder
import com.zenvetia.course.newquestionlibrary.mistakencollection.viewholder.SemesterTitleHolder
import com.zenvetia.course.newquestionlibrary.mistakencollection.viewholder.SubjectEmptyHolder
import com.zenvetia.course.newquestionlibrary.mistakencollection.viewholder.SubjectHidenTitleHolder
import com.zenvetia.course.newquestionlibrary.mistakencollection.viewholder.SubjectTitleHolder

class MistakeTitleContentAdapter(mContext: Context, private var type: String) : RecyclerView.Adapter<MistakeBaseHolder<in MistakeCourseUIInterface>>() {

    /**
     * Starts empty, so the item count is 0 until `setData` is called.
     */
    private var data: List<MistakeCourseUIInterface> = ArrayList()

    override fun onBindViewHolder(holder: MistakeBaseHolder<in MistakeCourseUIInterface>, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * Only the subject and semester title holders receive `type`; codes other than 1 to 4 fall
     * back to `MistakeUnknownHolder`.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MistakeBaseHolder<in MistakeCourseUIInterface> {
        return when(viewType){
            1 -> SubjectTitleHolder(parent, type)
            2 -> SemesterTitleHolder(parent, type)
            3 -> SubjectEmptyHolder(parent)
            4 -> SubjectHidenTitleHolder(parent)
            else -> MistakeUnknownHolder(parent)
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // Checked before the other rules: a list of exactly one `MistakeClassifyByTeam` always
        // gets code 4. For example, a single team item with an empty course list gets 4, not 3.
        if (itemCount == 1 && item is MistakeClassifyByTeam) return 4
        return when {
            // A `MistakeClassifyBySubject` item gets 2, a team item gets 3 when `courseList` is
            // empty and 1 otherwise, and any other item gets 0.
            item is MistakeClassifyBySubject -> 2
            item is MistakeClassifyByTeam -> when {
                CollectionUtils.isEmpty(item.courseList) -> 3
                else -> 1
            }
            else -> 0
        }
    }

    private fun getItem(position: Int): MistakeCourseUIInterface = data[position]

    /**
     * Stores the given list itself without copying it and does not notify;
     * `MistakeFragment.showData` calls `notifyDataSetChanged` right after.
     */
    fun setData(data: List<MistakeCourseUIInterface>) {
        this.data = data
    }

    override fun getItemCount(): Int = data.size
}
