/*
 * Shows a list of strings as padded text rows. setSuggestions replaces the whole list and redraws
 * every row, and the adapter keeps no other state.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find.food.evaluation

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** The suggestions of an evaluation's result, a line each. */
class SuggestItemAdapter : RecyclerView.Adapter<SuggestItemAdapter.Holder>() {
    private var suggestions: List<String> = emptyList()

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    fun setSuggestions(list: List<String>?) {
        // A null list is shown as empty, so getItemCount gives 0 and no row is drawn.
        suggestions = list.orEmpty()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = suggestions.size

    /**
     * Each row is a full-width TextView as tall as its text, built in code with no layout file.
     * setPadding takes pixels, not dp.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder = Holder(TextView(parent.context).apply {
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setPadding(32, 16, 32, 16)
    })

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.text.text = suggestions[position]
    }
}
