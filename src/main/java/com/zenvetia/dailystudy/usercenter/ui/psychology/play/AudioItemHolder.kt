/*
 * Fills one list row from a MuseDetailList entry: the title on one ellipsized line, a one-based
 * index and a duration string. showPlaying and showPaused only recolor the title and index and
 * swap the state icon. Because recycled rows keep their old colors, the caller must run one of
 * them after every bind.
 */
package com.zenvetia.dailystudy.usercenter.ui.psychology.play

import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.res.DrawableIds
import com.zenvetia.appblogic.databinding.MuseDetailItemBinding
import com.zenvetia.dailystudy.usercenter.ui.psychology.MuseDetailList
import java.util.Formatter

class AudioItemHolder(
    private val parentView: ViewGroup,
    private val binding: MuseDetailItemBinding = MuseDetailItemBinding.inflate(
        LayoutInflater.from(parentView.context), parentView, false
    )
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(audio: MuseDetailList, position: Int) {
        binding.tvTitle.text = audio.title
        binding.tvTitle.ellipsize = TextUtils.TruncateAt.END
        binding.tvTitle.maxLines = 1
        // Adapter positions start at 0, so the row text starts at 1.
        binding.tvIndex.text = "${position + 1}"
        // Duration is taken as whole seconds, with null treated as 0, and scaled to milliseconds.
        // For example, 3725 gives 3725000 ms, which is 5 s, 2 min and 1 h, shown as "62:05".
        binding.tvDuration.text = formatDuration((audio.duration?:0) * 1000)
    }

    // Formats milliseconds as mm:ss, with whole hours folded into the minutes
    fun formatDuration(millis: Int): String {
        val seconds = (millis / 1000) % 60
        val minutes = (millis / (1000 * 60)) % 60
        val hours = millis / (1000 * 60 * 60)
        val totalMinutes = hours * 60 + minutes
        return Formatter().format("%02d:%02d", totalMinutes, seconds).toString()
    }

    /**
     * Paused look: dark grey title, light grey index and the pause icon.
     */
    fun showPaused(){
        binding.tvTitle.setTextColor(Color.parseColor("#333333"))
        binding.tvIndex.setTextColor(Color.parseColor("#D3D3D3"))
        binding.ivState.setImageResource(DrawableIds.muse_detail_list_pause_icon)
    }

    /**
     * Playing look: orange title, pale orange index and the play icon.
     */
    fun showPlaying(){
        binding.tvTitle.setTextColor(Color.parseColor("#FD8B28"))
        binding.tvIndex.setTextColor(Color.parseColor("#FFCB9D"))
        binding.ivState.setImageResource(DrawableIds.muse__detail_list_play_icon)
    }

}
