/*
 * Lists course goods with cover image, name, price and an optional struck-through list price, and
 * reports taps to the GoodsListener. updateGoods replaces the list and redraws every row. The last
 * row hides its divider and shows the "no more" label, and this moves to the new last row after
 * each update.
 */
package com.zenvetia.bf.sell

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.AmountFormatter
import app.course.goods.CoursePriceFormatter
import com.zenvetia.core.ui.base.BaseRecyclerAdapter
import com.zenvetia.course.databinding.LayoutCourseGoodsItemBinding
import com.zenvetia.course.ui.video.fragvideo.entity.CourseGoodsEntity
import jalravik.GoodsListener

class BFCourseGoodsListAdapter(
    private val context: Context,
    private var goods: List<CourseGoodsEntity>?,
    private val listener: GoodsListener?
) : BaseRecyclerAdapter<BFCourseGoodsListAdapter.ViewHolder>() {

    private val inflater = LayoutInflater.from(context)

    override fun getContentItemCount(): Int {
        return goods?.size ?: 0
    }

    override fun onCreateContentViewHolder(
        parent: ViewGroup?,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding =
            LayoutCourseGoodsItemBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindContentViewHolder(holder: ViewHolder?, position: Int) {
        holder?.bind(position)
    }

    fun updateGoods(newGoods: List<CourseGoodsEntity>?) {
        this.goods = newGoods
        // A full refresh with no item-level change events.
        notifyDataSetChanged()
    }

    inner class ViewHolder(private val mViewBinding: LayoutCourseGoodsItemBinding) :
        RecyclerView.ViewHolder(mViewBinding.root) {

        @SuppressLint("SetTextI18n")
        fun bind(position: Int) {
            // Runs before the null check against the current count, so with a single item that row
            // is both first and last and shows the footer.
            if (position == getContentItemCount() - 1) {
                mViewBinding.splitLine.visibility = View.GONE
                mViewBinding.tvNoMore.visibility = View.VISIBLE
            } else {
                mViewBinding.splitLine.visibility = View.VISIBLE
                mViewBinding.tvNoMore.visibility = View.GONE
            }
            val good = goods?.get(position) ?: return
            // A null URL is passed as an empty string rather than null.
            mViewBinding.ivCourse.setImageURI(good.mobilePicUrl ?: "")
            mViewBinding.tvCourseName.text = good.itemName
            mViewBinding.tvPrice.text = CoursePriceFormatter.formatPrice(good)
            // Only a list price of exactly 0.0 hides the old price; any other value, including
            // negatives, is shown.
            if (good.linePrice == 0.0) {
                mViewBinding.tvOldPrice.visibility = View.GONE
            } else {
                mViewBinding.tvOldPrice.visibility = View.VISIBLE
                mViewBinding.tvOldPrice.text = AmountFormatter.formatCompact(good.linePrice)
                // Replaces all paint flags with strike-through plus anti-alias instead of adding
                // to the existing ones.
                mViewBinding.tvOldPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            }
            itemView.setOnClickListener {
                // Captures this row's item, so a recycled holder reports the goods it is currently
                // showing.
                listener?.onGoodsLoaded(good)
            }
        }
    }
}
