/*
 * Shows coupons in a RecyclerView and passes the tapped coupon to the GoodsListener. Each card's
 * look depends on isJoined and on the coupon type. Cards not yet received alternate between two
 * background and color pairs by position, while received cards use grey. The list is fixed at
 * construction and cannot be swapped.
 */
package com.zenvetia.bf.sell

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.common.AmountFormatter
import app.course.res.DrawableIds
import app.course.res.StringIds
import app.resources3.ColorIds
import com.zenvetia.core.ui.base.BaseRecyclerAdapter
import com.zenvetia.course.databinding.LayoutVideoCouponItemBinding
import com.zenvetia.course.ui.video.fragvideo.entity.CouponListEntity
import jalravik.GoodsListener

class BFCouponListAdapter(
    private val context: Context,
    private val coupons: List<CouponListEntity>?,
    private val listener: GoodsListener?
) : BaseRecyclerAdapter<BFCouponListAdapter.ViewHolder>() {

    private val inflater = LayoutInflater.from(context)
    /**
     * Indexed together with cardMainColors by position % size, so the two lists must stay the same
     * length to keep each background matched with its text color. Positions 0, 2, 4 use the first
     * pair and 1, 3 use the second.
     */
    private val cardBackgrounds = arrayListOf(DrawableIds.coupon_red_bg, DrawableIds.coupon_blue_bg)
    private val cardMainColors = arrayListOf(
        ContextCompat.getColor(context, ColorIds.color_value_ff7767),
        ContextCompat.getColor(context, ColorIds.color_value_4381ff)
    )

    private fun formatDate(value: String?): String {
        // Keeps the text before the first space and turns dashes into dots, e.g. "yyyy-MM-dd
        // HH:mm" becomes "yyyy.MM.dd". Null or empty input gives "".
        return value?.takeIf { it.isNotEmpty() }?.split(" ")?.get(0)?.replace("-", ".").orEmpty()
    }

    override fun getContentItemCount(): Int {
        // A null list shows no rows.
        return coupons?.size ?: 0
    }

    override fun onCreateContentViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        // Inflates with the parent's context rather than the stored one.
        val binding = LayoutVideoCouponItemBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindContentViewHolder(holder: ViewHolder?, position: Int) {
        holder?.bind(position)
    }

    inner class ViewHolder(private val mViewBinding: LayoutVideoCouponItemBinding) : RecyclerView.ViewHolder(mViewBinding.root) {

        @SuppressLint("SetTextI18n")
        fun bind(position: Int) {
            // With a null list the method returns before touching the views, so a recycled holder
            // keeps its old content.
            val coupon = coupons?.get(position) ?: return
            // Unreceived coupons get the position-based colors and the not-received label.
            // Received ones get fixed grey and dark colors and the received label.
            if (!coupon.isJoined) {
                mViewBinding.couponCard.setBackgroundResource(cardBackgrounds[position % cardBackgrounds.size])
                mViewBinding.tvCoin.setTextColor(cardMainColors[position % cardMainColors.size])
                mViewBinding.tvReceiveCoupon.setTextColor(cardMainColors[position % cardMainColors.size])
                mViewBinding.tvReceiveCoupon.text = context.getString(StringIds.no_receive_coupon_text)
            } else {
                mViewBinding.couponCard.setBackgroundResource(DrawableIds.coupon_grey_bg)
                mViewBinding.tvCoin.setTextColor(ContextCompat.getColor(context, ColorIds.color_value_b5b5b5))
                mViewBinding.tvReceiveCoupon.setTextColor(ContextCompat.getColor(context, ColorIds.color_value_333333))
                mViewBinding.tvReceiveCoupon.text = context.getString(StringIds.receive_coupon_text)
            }
            // Only the exact type "VOUCHER" shows tvCoin. Any other type, or a missing detail,
            // shows tvZhe instead.
            if (coupon.baseActivityDetail?.couponType == "VOUCHER") {
                mViewBinding.tvCoin.visibility = View.VISIBLE
                mViewBinding.tvZhe.visibility = View.GONE
            } else {
                mViewBinding.tvZhe.visibility = View.VISIBLE
                mViewBinding.tvCoin.visibility = View.GONE
            }
            // A missing detail or value is formatted as 0.0.
            mViewBinding.tvPrice.text = AmountFormatter.formatCompact(coupon.baseActivityDetail?.couponValue ?: 0.0)
            mViewBinding.tvCouponName.text = coupon.activityName
            // A missing bound leaves its side empty, e.g. only an end time gives "-yyyy.MM.dd".
            mViewBinding.tvValidity.text = formatDate(coupon.baseActivityDetail?.validStartTime) +
                    "-" + formatDate(coupon.baseActivityDetail?.validEndTime)
            // The listener is set again on every bind, so a recycled holder always reports its
            // current coupon.
            itemView.setOnClickListener {
                listener?.onCouponsLoaded(coupon)
            }
        }
    }
}
