/*
 * Takes the chapters already loaded and fills a RecyclerView with them through the inner adapter,
 * which reads both the chapter list and currentIndex. onCreate places the window by asking the
 * contact for its orientation, hides the loading view, shows the empty view for an empty list, and
 * scrolls to the current chapter. setSelectedPosition changes currentIndex and rebinds the rows so
 * the highlight moves. A tap on a row hands the chapter's raw time text to the contact, and the
 * dialog's show and dismiss events are passed on to it as well.
 */
package com.zenvetia.course.ui.video.newVideo.anchor

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.course.res.DrawableIds
import app.course.res.LayoutIds
import app.course.res.ViewIds
import com.zalrerex.sdk.module.ChapterEntity

/**
 * The points (chapters) of a recorded class: each with its time, the one being played
 * highlighted; choosing one hands its time to the page. With no points it shows its empty view.
 * In landscape it slides in on the right, else it sits at the bottom.
 */
class PointVideoPositionDialog(
    context: Context,
    themeResId: Int,
    private val chapters: List<ChapterEntity>,
    supplier: Int,
    private val contact: PointVideoPositionContact,
    private var currentIndex: Int,
    playPosition: Long
) : Dialog(context, themeResId) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.dialog_point_video_position)
        window?.let { window ->
            val landscape = contact.isLandscape()
            window.setGravity(if (landscape) Gravity.END else Gravity.BOTTOM)
            // Landscape gives a side panel (width wraps the list, height fills the screen);
            // otherwise it is a bottom sheet (full width, height wraps the list).
            window.setLayout(
                if (landscape) WindowManager.LayoutParams.WRAP_CONTENT else WindowManager.LayoutParams.MATCH_PARENT,
                if (landscape) WindowManager.LayoutParams.MATCH_PARENT else WindowManager.LayoutParams.WRAP_CONTENT
            )
        }
        // The chapters arrive with the constructor, so the loading view is never needed.
        findViewById<View>(ViewIds.dialog_point_video_loading_layout).visibility = View.GONE
        findViewById<View>(ViewIds.dialog_point_video_noData_layout).visibility =
            if (chapters.isEmpty()) View.VISIBLE else View.GONE
        val list = findViewById<RecyclerView>(ViewIds.dialog_point_video_recyclerview)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = PositionAdapter()
        // Clamps the start row into the list: with 5 chapters and currentIndex 7 it scrolls to row
        // 4. With no chapters the upper bound becomes 0 rather than -1, so coerceIn gets a valid
        // range.
        list.scrollToPosition(currentIndex.coerceIn(0, (chapters.size - 1).coerceAtLeast(0)))
        setOnShowListener { contact.onShow() }
        setOnDismissListener { contact.onDismiss() }
    }

    /** Marks the point being played. */
    fun setSelectedPosition(position: Int) {
        // If the list has not been built yet, only the index is stored and onCreate scrolls to it
        // later.
        currentIndex = position
        // Rebinding every row takes the selected background off the old row and puts it on the new
        // one.
        findViewById<RecyclerView>(ViewIds.dialog_point_video_recyclerview)?.adapter?.notifyDataSetChanged()
    }

    private inner class PositionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(LayoutIds.item_point_video_position, parent, false)
            ) {}

        override fun getItemCount(): Int = chapters.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // A chapter with no time counts as "0". The text is parsed as a Double and truncated,
            // so "75.9" shows as 00:01:15; text that is not a number throws.
            val time = chapters[position].time ?: "0"
            holder.itemView.findViewById<TextView>(ViewIds.item_point_video_position_time).text =
                formatSeconds(time.toDouble().toLong())
            holder.itemView.findViewById<View>(ViewIds.item_point_video_position_layout).setBackgroundResource(
                if (position == currentIndex) DrawableIds.point_video_position_bg_select
                else DrawableIds.point_video_position_bg_unselect
            )
            // The contact receives the original time text (or "0"), not the formatted label.
            holder.itemView.setOnClickListener { contact.onPositionSelected(time) }
        }
    }

    /**
     * Hours do not wrap: 3725 seconds gives 01:02:05, and 90000 seconds gives 25:00:00.
     */
    private fun formatSeconds(seconds: Long): String =
        String.format("%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60)
}
