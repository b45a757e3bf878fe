/*
 * Shows each coupon entity as a card and forwards clicks on a card to the listener. Unclaimed
 * coupons take a background and text colour chosen by position, cycling through two pairs, while
 * claimed ones get a fixed grey look and different action text. The card also shows the voucher or
 * discount marker, the value, the name and a start–end validity range. A null list is treated as
 * empty.
 */
package com.zenvetia.course.ui.video.fragvideo.sell

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.zenvetia.core.ui.base.BaseRecyclerAdapter
import com.zenvetia.core.utils.NumberFormatUtils
import com.zenvetia.course.R
import com.zenvetia.course.ui.video.fragvideo.entity.CouponListEntity

class CouponListAdapter(
    private var context: Context,
    private var entities: List<CouponListEntity>?,
    private var listener: GoodsClickListener?
) : BaseRecyclerAdapter<CouponListAdapter.ViewHolder>() {

    private val inflater = LayoutInflater.from(context)
    /**
     * Read by position modulo list size, in step with cardMainColors; both lists have two entries,
     * so position 3 uses the second background and the second colour.
     */
    private var cardBackgrounds =
        arrayListOf(
            R.drawable.coupon_red_bg, R.drawable.coupon_blue_bg
        )
    /**
     * Colours are resolved once from the constructor context, so each bind does not have to look
     * them up again.
     */
    private var cardMainColors =
        arrayListOf(
            ContextCompat.getColor(context, R.color.color_value_ff7767),
            ContextCompat.getColor(context, R.color.color_value_4381ff)
        )

    /**
     * 格式化时间
     */
    private fun formatDate(time: String?): String {
        // Null or empty input gives an empty string, so a missing start or end time leaves just
        // one side of the "-" in the validity text.
        if (time.isNullOrEmpty()) {
            return ""
        }
        // Keeps the text before the first space and turns hyphens into dots, e.g. "1-2-3 4:5"
        // becomes "1.2.3"; input without a space is only re-punctuated.
        return time.split(" ")[0].replace("-", ".")
    }

    override fun getDataCount(): Int {
        // A null list counts as zero rows, so onBindVH is never asked for a position in it.
        return entities?.size ?: 0
    }

    override fun onCreateVH(group: ViewGroup, i: Int): RecyclerView.ViewHolder {
        // Passing false leaves attaching the row view to the RecyclerView.
        val contentView = inflater.inflate(R.layout.layout_video_coupon_item, group, false)
        return ViewHolder(contentView)
    }

    override fun onBindVH(holder: ViewHolder?, i: Int) {
        // A null holder is skipped, and no row is bound.
        holder?.bind(i)
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        @SuppressLint("SetTextI18n")
        fun bind(i: Int) {
            // A null list yields a null entity, and then nothing in the row is changed.
            val couponE = entities?.get(i)
            couponE?.let {
                // Unclaimed branch: the look depends on the position, so neighbouring cards
                // alternate between the two styles.
                if (!it.isJoined) {
                    itemView.findViewById<RelativeLayout>(R.id.coupon_card)
                        .setBackgroundResource(cardBackgrounds[i % cardBackgrounds.size])
                    itemView.findViewById<TextView>(R.id.tv_coin)
                        .setTextColor(cardMainColors[i % cardMainColors.size])
                    itemView.findViewById<TextView>(R.id.tv_receive_coupon)
                        .setTextColor(cardMainColors[i % cardMainColors.size])
                    itemView.findViewById<TextView>(R.id.tv_receive_coupon).text =
                        context.getString(R.string.no_receive_coupon_text)
                } else {
                    // Claimed branch: the grey background and fixed colours ignore the position.
                    itemView.findViewById<RelativeLayout>(R.id.coupon_card)
                        .setBackgroundResource(R.drawable.coupon_grey_bg)
                    itemView.findViewById<TextView>(R.id.tv_coin)
                        .setTextColor(ContextCompat.getColor(context, R.color.color_value_b5b5b5))
                    itemView.findViewById<TextView>(R.id.tv_receive_coupon)
                        .setTextColor(ContextCompat.getColor(context, R.color.color_value_333333))
                    itemView.findViewById<TextView>(R.id.tv_receive_coupon).text =
                        context.getString(R.string.receive_coupon_text)
                }
                // Both visibilities are set on every bind because rows are recycled; only the
                // exact value "VOUCHER" shows tv_coin, and any other type or a missing detail
                // shows tv_zhe.
                if (it.baseActivityDetail?.couponType == "VOUCHER") {
                    itemView.findViewById<TextView>(R.id.tv_coin).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.tv_zhe).visibility = View.GONE
                } else {
                    itemView.findViewById<TextView>(R.id.tv_zhe).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.tv_coin).visibility = View.GONE
                }
                itemView.findViewById<TextView>(R.id.tv_price).text =
                    NumberFormatUtils.formatNumber(it.baseActivityDetail?.couponValue ?: 0.0)
                itemView.findViewById<TextView>(R.id.tv_coupon_name).text = it.activityName
                itemView.findViewById<TextView>(R.id.tv_validity).text = "${
                    formatDate(
                        it.baseActivityDetail?.validStartTime
                    )
                }-${formatDate(it.baseActivityDetail?.validEndTime)}"
                // The listener is set again on each bind, so a recycled row reports the entity it
                // now shows rather than a previous one.
                itemView.setOnClickListener { _ ->
                    listener?.onCouponClick(it)
                }
            }
        }
    }

}
