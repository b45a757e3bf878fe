/*
 * Binds a list of short videos as RecyclerView cards of two view types: the card at playIndex uses
 * the play layout and every other card the plain one. setData replaces the list and setPlayIndex
 * moves the playing card; both rebind everything. setSelectedIndex only records an index that the
 * next bind uses to hide that card's placeholder. Taps go to one OnCardClickListener: a plain card
 * reports its position, and the playing card reports a tap on its frame or a pause/resume toggle
 * on its body.
 */
package com.zenvetia.course.ui.video.fragvideo.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.course.res.LayoutIds
import app.course.res.ViewIds
import com.zenvetia.course.ui.video.fragvideo.entity.FragShortVideoEntity

/**
 * The short videos of a replay as a row of cards: each with its first knowledge point and its
 * length; the card being played has its own layout, whose body pauses and resumes playing and
 * whose frame reports a tap on it. Each card's view is tagged with its position.
 */
class FragVideoCardAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * onCardClick comes from plain cards only; the other three come only from the card at
     * playIndex.
     */
    interface OnCardClickListener {
        fun onCardClick(position: Int)

        fun onResumeClick()

        fun onCurrentCardClick()

        fun onPauseClick()
    }

    private val items = ArrayList<FragShortVideoEntity>()
    private var playIndex = 0
    private var selectedIndex = 0
    /**
     * Toggled by taps on the playing card's body; setPlayIndex resets it, so a newly playing card
     * starts unpaused and its first body tap reports a pause.
     */
    private var paused = false
    private var listener: OnCardClickListener? = null

    fun setData(list: List<FragShortVideoEntity>?) {
        items.clear()
        list?.let { items.addAll(it) }
        notifyDataSetChanged()
    }

    fun getItem(position: Int): FragShortVideoEntity = items[position]

    fun setPlayIndex(index: Int) {
        playIndex = index
        paused = false
        notifyDataSetChanged()
    }

    /** The card shown enlarged, without its placeholder. */
    fun setSelectedIndex(index: Int) {
        // Nothing is redrawn here; the placeholder changes only when a card is next bound, such as
        // after setData or setPlayIndex.
        selectedIndex = index
    }

    fun setOnCardClickListener(listener: OnCardClickListener) {
        this.listener = listener
    }

    override fun getItemCount(): Int = items.size

    /**
     * Because the type follows playIndex, the full refresh in setPlayIndex rebinds the old and new
     * playing cards with the other layout.
     */
    override fun getItemViewType(position: Int): Int = if (position == playIndex) TYPE_PLAY else TYPE_OTHER

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layout = if (viewType == TYPE_PLAY) LayoutIds.item_fv_play_video_card else LayoutIds.item_fv_other_video_card
        return object : RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(layout, parent, false)) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val view = holder.itemView
        view.tag = position
        // A null or empty knowledge point list leaves the title empty.
        view.findViewById<TextView>(ViewIds.tv_title).text = item.knowledgeNodeList?.firstOrNull()?.knowledgeNodeName
        val seconds = item.duration
        // Duration in seconds shown as minutes and seconds, e.g. 125 gives "02:05"; from 100
        // minutes on the minutes take more digits, e.g. 6000 gives "100:00".
        view.findViewById<TextView>(ViewIds.the_length).text = String.format("%02d:%02d", seconds / 60, seconds % 60)
        view.findViewById<View>(ViewIds.placeholder).visibility = if (position == selectedIndex) View.GONE else View.VISIBLE
        if (position == playIndex) {
            view.findViewById<View>(ViewIds.card_layout).setOnClickListener { listener?.onCurrentCardClick() }
            view.findViewById<View>(ViewIds.container).setOnClickListener {
                paused = !paused
                if (paused) listener?.onPauseClick() else listener?.onResumeClick()
            }
        } else {
            // The position is read when the tap happens, not when the card was bound, so it
            // follows any move since binding.
            view.setOnClickListener { listener?.onCardClick(holder.bindingAdapterPosition) }
        }
    }

    private companion object {
        const val TYPE_PLAY = 1
        const val TYPE_OTHER = 0
    }
}
