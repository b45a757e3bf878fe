/*
 * Lists note courses in a RecyclerView, or a single empty-state row when there are none.
 * `setNotes` swaps the list and redraws everything. The item count and the view type both depend
 * on whether the list is empty, and the view type decides which holder `onCreateContentViewHolder`
 * builds. Each note row shows the sku name as a rounded tag in front of the course name, and
 * tapping the row opens `CourseNoteListActivity` for that note.
 */
package com.zenvetia.calligraphy.ui.bbs.mywork

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.base.RoundBackgroundSpan
import com.zenvetia.calligraphy.ui.bbs.note.CourseNoteListActivity
import com.zenvetia.calligraphy.ui.bbs.postadapter.ListEmptyViewHolder
import com.zenvetia.core.ui.base.BaseRecyclerAdapter
import com.zenvetia.module.bbs.R
import com.zenvetia.module.bbs.databinding.AdapterNoteCourseBinding

class NoteCourseAdapter(private val context: Context) : BaseRecyclerAdapter<RecyclerView.ViewHolder>() {
    private val inflater = LayoutInflater.from(context)

    /**
     * The create step tells the two row kinds apart only by whether the view type equals
     * `emptyViewType` (1000), so the two values must differ.
     */
    private val noteViewType = 999

    private val emptyViewType = 999 + 1

    private var notes: List<NoteCourseDataObject> = emptyList()

    // Without notes a single empty-state item is shown
    override fun getContentItemCount(): Int = if (notes.isNotEmpty()) notes.size else 1

    /**
     * Every position gets the same type. With an empty list the count is 1, so position 0 is the
     * empty row.
     */
    override fun getContentItemViewType(position: Int): Int {
        return if (notes.isNullOrEmpty()) emptyViewType else noteViewType
    }

    override fun onBindContentViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A holder of any other type is left unbound.
        when (holder) {
            is ListEmptyViewHolder -> holder.setEmptyText(AppContextHolder.app.getString(R.string.NewCourseAdapter_string_no_note))
            is ViewHolder -> holder.bind(notes[position])
        }
    }

    override fun onCreateContentViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == emptyViewType) ListEmptyViewHolder.createEmptyViewHolder(inflater, parent) else
            ViewHolder(AdapterNoteCourseBinding.inflate(inflater, parent, false))

    /**
     * The given list is stored by reference, and all rows are rebound without diffing.
     */
    fun setNotes(value: List<NoteCourseDataObject>) {
        notes = value
        notifyDataSetChanged()
    }

    inner class ViewHolder(private val binding: AdapterNoteCourseBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(note: NoteCourseDataObject) {
            binding.note = note
            val span = SpannableStringBuilder()
            val skuName = note.skuName

            // The tag span covers only the sku characters. For example, with sku "A1" and course
            // "Intro", the span runs over characters 0 to 2 and "Intro" stays plain.
            if (!skuName.isNullOrEmpty()) {
                span.append(note.skuName)
                span.setSpan(
                    RoundBackgroundSpan(
                        context, Color.WHITE,
                        R.drawable.adapter_note_course_bcg_sku, 10f, 7f,
                        7f, 3f, right = 5f, bottom = 15f
                    ),
                    0,
                    skuName.length,
                    Spanned.SPAN_COMPOSING
                )
            }

            // A null course name adds nothing, so the text may be only the tag or empty.
            span.append(note.courseName ?: "")
            binding.text.setText(span)

            // The listener is set again on every bind, so a recycled row opens its current note.
            binding.root.setOnClickListener {
                context.startActivity(CourseNoteListActivity.Launcher.createIntent(context, note))
            }
        }
    }
}
