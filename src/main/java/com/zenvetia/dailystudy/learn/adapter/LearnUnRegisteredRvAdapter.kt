/*
 * The base adapter holds the list; this only creates a holder per row and has it bind the item at
 * that position.
 */
package com.zenvetia.dailystudy.learn.adapter

import android.content.Context
import android.view.ViewGroup
import com.zenvetia.calligraphy.base.BaseNoHeadRecyclerAdapter
import com.zenvetia.dailystudy.learn.entity.RecommendEntity

/** The recommended courses shown to a user without a formal class. */
class LearnUnRegisteredRvAdapter(context: Context) :
    BaseNoHeadRecyclerAdapter<RecommendEntity, LearnUnRegisteredHolder>(context) {

    /**
     * viewType is ignored: every row gets the same kind of holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = LearnUnRegisteredHolder(parent)

    override fun onBindViewHolder(holder: LearnUnRegisteredHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
