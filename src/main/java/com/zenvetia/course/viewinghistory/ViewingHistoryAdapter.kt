/*
 * Shows a viewing-history list in a RecyclerView, grouping entries by watch day and switching
 * between a browse mode, where a tap is reported as an item click, and an edit mode, where taps
 * toggle selection. The adapter keeps its own copy of the entries plus a list of the selected
 * ones. Each entity's isChecked flag and that list are updated together by onClick, selectAll,
 * clearSelection and enterEditMode. deleteSelected removes the selected entries from the stored
 * play records, then rebuilds the list through replaceHistories, which reports onEmpty when
 * nothing remains.
 */
package com.zenvetia.course.viewinghistory

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.zenvetia.core.greendao.dao.VideoPlayDataEntity
import com.zenvetia.core.greendao.daoutils.VideoPlayDataEntityDaoUtil
import com.zenvetia.core.ui.base.BaseRecyclerAdapter
import com.zenvetia.core.utils.DateUtils
import com.zenvetia.core.utils.DisplayUtils
import com.zenvetia.course.R
import com.zenvetia.course.entity.ViewingHistoryEntity
import java.math.BigDecimal
import java.util.ArrayList
import java.util.Collections

/**
 * Acts as the click listener for every row and reads the row's position back from the view tag.
 */
class ViewingHistoryAdapter(
    private val context: Context,
    histories: List<ViewingHistoryEntity>,
    private var listener: ViewingHistoryListener?
) :
    BaseRecyclerAdapter<ViewingHistoryAdapter.ViewHolder>(), View.OnClickListener {
    /**
     * Copy of the constructor list, so later changes never touch the caller's list.
     */
    private val histories: MutableList<ViewingHistoryEntity>
    private var editMode = false
    /**
     * Entities currently checked, in the order they were added; its size is the count sent to
     * onSelectCountChanged.
     */
    private val selectedHistories: MutableList<ViewingHistoryEntity>
    /**
     * 50 dp in pixels, used as the bottom margin of the last row in edit mode.
     */
    private val itemBottomMargin: Int

    init {
        this.histories = ArrayList()
        selectedHistories = ArrayList()
        itemBottomMargin = DisplayUtils.dipToPx(context, 50F).toInt()
        this.histories.addAll(histories)
    }

    override fun getContentItemCount(): Int {
        return histories.size
    }

    override fun onCreateContentViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        return ViewHolder(parent)
    }

    override fun onBindContentViewHolder(holder: ViewHolder?, position: Int) {
        val history = histories[position]
        // Each date is cut to the day and then converted to display text, so entries from the same
        // day compare equal below.
        val dateFormat =
            DateUtils.toDisplayDate(DateUtils.formatDate(history.watchDate, "yyyy-MM-dd"))
        if (holder == null) return
        holder.getTimeMarkView().text = dateFormat
        // The date is shown only on the first item of each day
        if (position == 0) {
            holder.getTimeMarkView().visibility = View.VISIBLE
        } else {
            val last =
                DateUtils.toDisplayDate(DateUtils.formatDate(histories[position - 1].watchDate, "yyyy-MM-dd"))
            // For example, if items 2 and 3 share a day, item 3 hides its date mark; item 2 shows
            // its mark only if item 1 is from another day.
            if (last.equals(dateFormat, false)) {
                holder.getTimeMarkView().visibility = View.GONE
            } else {
                holder.getTimeMarkView().visibility = View.VISIBLE
            }
        }
        // The divider shows only under the last item of a day that is followed by a different day;
        // the final row never shows it.
        if (position == getContentItemCount() - 1) {
            holder.getLineView().visibility = View.GONE
        } else {
            val next =
                DateUtils.toDisplayDate(DateUtils.formatDate(histories[position + 1].watchDate, "yyyy-MM-dd"))
            if (next.equals(dateFormat, false)) {
                holder.getLineView().visibility = View.GONE
            } else {
                holder.getLineView().visibility = View.VISIBLE
            }
        }
        holder.getMarkView().visibility = if (editMode) View.VISIBLE else View.GONE
        if (editMode) {
            holder.getMarkView().setImageResource(if (history.isChecked) R.drawable.icon_viewing_history_checked else R.drawable.icon_viewing_history_un_checked)
        }
        holder.getCoverImageView().setImageURI(history.pictureUrl)
        // Makeup videos get the fixed suffix appended unless the name already contains it; the
        // null check treats a missing name as empty.
        val teachUnitName = if (history.videoType == "makeup" &&
            !(history.teachUnitName ?: "").contains("-重点串讲")
        ) {
            history.teachUnitName + "-重点串讲"
        } else {
            history.teachUnitName
        }
        // Fragment videos show the short-video knowledge name instead of the unit name.
        holder.getVideoNameView().text = if (history.videoType == "fragment") history.shortVideoKnowledgeName else teachUnitName
        // The progress is a fraction shifted two decimal places and truncated: 0.456 becomes 45.6,
        // then 45, shown after the fixed prefix with a percent sign.
        holder.getProgressView().text =
            "已看" + BigDecimal(history.studyProgress.toString()).movePointRight(2).toInt() + "%"
        // The tag holds the content position, not the adapter position that includes headers.
        holder.itemView.tag = position
        holder.itemView.setOnClickListener(this)
        val params = holder.itemView.layoutParams as? ViewGroup.MarginLayoutParams
        params?.let {
            // The margin is reset to 0 in every other case, because recycled views keep layout
            // params from earlier binds.
            if (editMode && position == histories.lastIndex) {
                it.bottomMargin = itemBottomMargin
            } else {
                it.bottomMargin = 0
            }
            holder.itemView.layoutParams = it
        }
    }

    /**
     * Unchecks every entry, empties the selection and reports a count of 0.
     */
    fun clearSelection() {
        for (history in histories) {
            history.isChecked = false
        }
        selectedHistories.clear()
        if (listener != null) {
            listener!!.onSelectCountChanged(selectedHistories.size)
        }
    }

    /**
     * Keeps the unselected entries and deletes each selected one from storage, matched by course
     * id and short-video id.
     */
    fun deleteSelected() {
        val displayHistory: MutableList<ViewingHistoryEntity> = ArrayList()
        for (entry in histories) {
            if (!selectedHistories.contains(entry)) {
                displayHistory.add(entry)
            }
        }
        val util = VideoPlayDataEntityDaoUtil(context)
        val videoPlayDataEntity = VideoPlayDataEntity()
        // A single entity object is reused for each delete. Draining the list empties
        // selectedHistories, so the count reported afterwards is always 0.
        while (selectedHistories.isNotEmpty()) {
            val history = selectedHistories.removeAt(0)
            videoPlayDataEntity.courseId = history.teachUnitId.toString()
            videoPlayDataEntity.shortVideoId = history.shortVideoId
            util.deleteEntity(videoPlayDataEntity)
        }
        replaceHistories(displayHistory)
        if (listener != null) {
            listener!!.onSelectCountChanged(selectedHistories.size)
        }
    }

    /**
     * Read-only view backed by the live list, so it reflects later selection changes.
     */
    fun getSelectedHistories(): List<ViewingHistoryEntity> {
        return Collections.unmodifiableList(selectedHistories)
    }

    fun addHistories(histories: List<ViewingHistoryEntity>) {
        this.histories.addAll(histories)
    }

    override fun onClick(v: View?) {
        // A click on a view without an Int tag is ignored.
        val position = v?.tag as? Int ?: return
        val history = histories[position]
        if (editMode) {
            history.isChecked = !history.isChecked
            if (history.isChecked) {
                selectedHistories.add(history)
            } else {
                selectedHistories.remove(history)
            }
            if (listener != null) {
                listener!!.onSelectCountChanged(selectedHistories.size)
            }
            // Adapter positions are shifted by the header views
            notifyItemChanged(position + getHeaderCount())
        } else {
            if (listener != null) {
                listener!!.onItemClick(history)
            }
        }
    }

    /**
     * Compares sizes only; with no entries and nothing selected it is true.
     */
    val isAllSelected: Boolean
        get() = histories.size == selectedHistories.size

    fun selectAll() {
        for (history in histories) {
            history.isChecked = true
        }
        // Clearing first keeps entries from being added twice when some were already selected.
        selectedHistories.clear()
        selectedHistories.addAll(histories)
        if (listener != null) {
            listener!!.onSelectCountChanged(selectedHistories.size)
        }
    }

    /**
     * Resets every flag and the selection before bound rows start showing check marks; no count is
     * reported here.
     */
    fun enterEditMode() {
        for (history in histories) {
            history.isChecked = false
        }
        selectedHistories.clear()
        editMode = true
    }

    /**
     * The isChecked flags are left as they are; enterEditMode resets them on the next entry.
     */
    fun exitEditMode() {
        editMode = false
        selectedHistories.clear()
    }

    /**
     * Replaces the contents in place and calls onEmpty when the new list is empty.
     */
    fun replaceHistories(histories: List<ViewingHistoryEntity>) {
        this.histories.clear()
        this.histories.addAll(histories)
        if (this.histories.isEmpty()) {
            if (listener != null) {
                listener!!.onEmpty()
            }
        }
    }

    /**
     * Inflates the row layout with the parent's context, without attaching it, and looks up each
     * child view once.
     */
    class ViewHolder(parent: ViewGroup?) : RecyclerView.ViewHolder(
        LayoutInflater.from(
            parent.let {
                parent?.context
            }
        ).inflate(R.layout.item_my_viewing_history, parent, false)) {

        private val timeMarkView: TextView = itemView.findViewById(R.id.timeMark)

        private val markView: ImageView = itemView.findViewById(R.id.imageMark)

        private val coverImage: SimpleDraweeView = itemView.findViewById(R.id.coverImage)

        private val videoNameView: TextView = itemView.findViewById(R.id.videoName)

        private val progressView: TextView = itemView.findViewById(R.id.progress)

        private val lineView: View = itemView.findViewById(R.id.line)

        fun getCoverImageView(): SimpleDraweeView {
            return coverImage
        }

        fun getMarkView(): ImageView {
            return markView
        }

        fun getLineView(): View {
            return lineView
        }

        fun getProgressView(): TextView {
            return progressView
        }

        fun getTimeMarkView(): TextView {
            return timeMarkView
        }

        fun getVideoNameView(): TextView {
            return videoNameView
        }
    }

    /**
     * Item clicks arrive only outside edit mode; count changes arrive only while selecting or
     * deleting.
     */
    interface ViewingHistoryListener {
        fun onItemClick(item: ViewingHistoryEntity)
        fun onSelectCountChanged(selectedCount: Int)
        fun onEmpty()
    }

}
