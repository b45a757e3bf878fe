/*
 * Feeds a RecyclerView with course products, one row each showing image, name, price and, when
 * nonzero, a struck-through original price. A null list counts as empty. The last row hides its
 * divider and shows the no-more footer instead. Row clicks pass that row's product to the optional
 * GoodsClickListener.
 */
package com.zenvetia.course.ui.video.fragvideo.sell

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.zenvetia.core.ui.base.BaseRecyclerAdapter
import com.zenvetia.core.utils.PriceUtils
import com.zenvetia.course.R
import com.zenvetia.course.ui.video.fragvideo.entity.CourseGoodsEntity

class CourseGoodsListAdapter(
    private val context: Context,
    private val goodsList: List<CourseGoodsEntity>?,
    private val listener: GoodsClickListener?
) : BaseRecyclerAdapter<CourseGoodsListAdapter.ViewHolder>() {
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * A null list counts as zero rows.
     */
    override fun getAdapterItemCount(): Int  = goodsList?.size ?: 0

    override fun onCreateAdapterViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.layout_course_goods_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindAdapterViewHolder(holder: ViewHolder?, position: Int) {
        holder?.bind(position)
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        @SuppressLint("SetTextI18n")
        fun bind(position: Int) {
            // Visibility is set in both branches because holders are reused; a single-item list
            // shows the footer on its only row.
            if (position == getAdapterItemCount() - 1) {
                itemView.findViewById<View>(R.id.split_line).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.tv_no_more).visibility = View.VISIBLE
            } else {
                itemView.findViewById<View>(R.id.split_line).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.tv_no_more).visibility = View.GONE
            }
            val goodsEntity = goodsList?.get(position) ?: return
            itemView.findViewById<SimpleDraweeView>(R.id.iv_course).setImageURI(goodsEntity.mobilePicUrl ?: "")
            itemView.findViewById<TextView>(R.id.tv_course_name).text = goodsEntity.itemName
            itemView.findViewById<TextView>(R.id.tv_price).text =
                "¥" + PriceUtils.formatPrice(goodsEntity.price)

            if (goodsEntity.linePrice == 0.0) {
                itemView.findViewById<TextView>(R.id.tv_old_price).visibility = View.GONE
            } else {
                itemView.findViewById<TextView>(R.id.tv_old_price).visibility = View.VISIBLE
                // Uses Double.toString rather than formatPrice, so 99.0 shows as "99.0" with no
                // currency sign.
                itemView.findViewById<TextView>(R.id.tv_old_price).text =
                    goodsEntity.linePrice.toString()
                itemView.findViewById<TextView>(R.id.tv_old_price)
                    .paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            }
            // A new listener is set on each bind, replacing the one from the row's earlier
            // position.
            itemView.setOnClickListener(ItemClickListener(goodsEntity))
        }

        /**
         * Holds the product captured at bind time, so a click reports that product even if the
         * list changes later.
         */
        inner class ItemClickListener(private val entity: CourseGoodsEntity) : View.OnClickListener {
            override fun onClick(view: View?) {
                listener?.onCourseClick(entity)
            }
        }

    }
}
