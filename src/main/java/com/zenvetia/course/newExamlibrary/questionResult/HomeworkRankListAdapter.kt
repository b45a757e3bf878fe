/*
 * Adapter positions are shifted by an optional single header view. When a header is set, position
 * 0 shows it and every later position maps to ranks[position - 1]. Without a header, positions map
 * straight onto ranks. addHeader and updateData swap state and redraw the whole list. Places are
 * numbered from list order, not from any field of the entity.
 */
package com.zenvetia.course.newExamlibrary.questionResult

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.course.R
import com.zenvetia.course.entity.NewHomeworkRankListEntity
import java.text.DecimalFormat

/**
 * The homework ranking: the podium header first (when one is added), then a row a place with its
 * number, the learner's name and the score.
 */
class HomeworkRankListAdapter(
    private val context: Context,
    private var ranks: List<NewHomeworkRankListEntity>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The header is a view supplied by the caller rather than inflated here, and there is at most
     * one; a later addHeader replaces it.
     */
    private var header: View? = null

    fun addHeader(view: View) {
        header = view
        notifyDataSetChanged()
    }

    fun updateData(data: List<NewHomeworkRankListEntity>) {
        ranks = data
        notifyDataSetChanged()
    }

    private fun headerCount() = if (header == null) 0 else 1

    override fun getItemCount(): Int = headerCount() + ranks.size

    /**
     * With a header, only position 0 is TYPE_HEADER. Without one, every position is TYPE_RANK.
     */
    override fun getItemViewType(position: Int): Int = if (position < headerCount()) TYPE_HEADER else TYPE_RANK

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == TYPE_HEADER) {
            // TYPE_HEADER is only returned while header is set. The supplied view is wrapped in a
            // holder that has nothing to bind.
            return object : RecyclerView.ViewHolder(header!!) {}
        }
        return RankHolder(LayoutInflater.from(context).inflate(R.layout.item_homework_rank_list, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A header holder carries no rank data, so binding stops here.
        if (holder !is RankHolder) {
            return
        }
        // For example, with a header, position 3 gives index 2, which shows place 3 and ranks[2].
        val index = position - headerCount()
        val rank = ranks[index]
        holder.place.text = (index + 1).toString()
        holder.name.text = rank.username.orEmpty()
        // "#.##" drops trailing zeros and keeps at most two decimals, so 95.0 shows as "95" and
        // 87.456 as "87.46".
        holder.score.text = DecimalFormat("#.##").format(rank.score)
    }

    private class RankHolder(view: View) : RecyclerView.ViewHolder(view) {
        val place: TextView = view.findViewById(R.id.tv_rank_place)
        val name: TextView = view.findViewById(R.id.tv_rank_name)
        val score: TextView = view.findViewById(R.id.tv_rank_score)
    }

    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_RANK = 1
    }
}
