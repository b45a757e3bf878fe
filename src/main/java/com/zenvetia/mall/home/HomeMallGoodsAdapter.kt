/*
 * Binds the goods list held in the view model's goods LiveData into RecyclerView cards, each with
 * a rounded thumbnail, a struck-through price and one row of coupon and label chips. The adapter
 * observes that LiveData and redraws every row on each emission, while item count and binding read
 * its current value directly. Tapping a card opens the product detail screen and records a
 * statistics action. The add button passes the item to the view model's clickAddGood only when the
 * login check does not stop it.
 */
package com.zenvetia.mall.home

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.common.AppInfoUtils
import com.zenvetia.calligraphy.utils.LoginChecker
import app.res.DrawableIds
import app.res.StringResources
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.google.android.flexbox.FlexboxLayout
import com.zenvetia.appblogic.databinding.AdapterHomeMallGoodBinding
import com.zenvetia.calligraphy.utils.DensityUtils
import com.zenvetia.calligraphy.utils.DisplayUtils
import com.zenvetia.calligraphy.utils.NumberFormatter
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.mall.product.MallProductDetailActivity

class HomeMallGoodsAdapter(
    private val context: Context,
    private val viewModel: HomeMallViewModel
) : RecyclerView.Adapter<HomeMallGoodsAdapter.ViewHolder>() {

    private val inflater = LayoutInflater.from(context)
    /**
     * Both chip helpers share these pixel sizes, computed once from dp, so every chip gets a 10dp
     * end margin and an 18dp height.
     */
    private val couponMargin = DisplayUtils.dpToPx(context, 10f).toInt()
    private val itemHeight = DisplayUtils.dpToPx(context, 18f).toInt()

    init {
        // The context is cast to AppCompatActivity to act as the lifecycle owner, so the adapter
        // must be created with an activity context or construction throws a ClassCastException.
        viewModel.goodsLiveData.observe(context as AppCompatActivity, Observer {
            // Any change redraws all rows, since no diff of old and new lists is made.
            notifyDataSetChanged()
        })
    }

    /**
     * A null list counts as zero rows, so nothing is bound before the first value arrives.
     */
    override fun getItemCount() = viewModel.goodsLiveData.value?.size ?: 0

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(viewModel.goodsLiveData.value?.get(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return AdapterHomeMallGoodBinding.inflate(inflater, parent, false)
            .let { ViewHolder(it, viewModel) }
    }


    inner class ViewHolder(
        private val binding: AdapterHomeMallGoodBinding,
        private val viewModel: HomeMallViewModel
    ) : RecyclerView.ViewHolder(binding.root) {

        private fun onItemClick(bean: GoodListDataObject?, view: View) {
            AppInfoUtils.trackClick(view)
            // A null bean opens the detail screen with id 0, and the statistics call below then
            // receives the string "null".
            val id = bean?.productSpuId ?: 0
            context.startActivity(MallProductDetailActivity.createIntent(context, id))
            StatisticsHelper.recordAction("click_goodscard_home", "storehomepage", bean?.productSpuId.toString())
        }

        private fun onLoginAwareClick(bean: GoodListDataObject?, view: View) {
            AppInfoUtils.trackClick(view)
            // When the check returns true, the click ends here and the view model is not called.
            if (LoginChecker.checkLoginAndPrompt(context)) {
                return
            }
            bean?.let {
                viewModel.clickAddGood(it)
            }
        }

        private fun createCouponView(couponAmount: Double): TextView {
            return TextView(context).apply {
                layoutParams = FlexboxLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    itemHeight
                ).also {
                    it.marginEnd = couponMargin
                    // A flexShrink of 0 keeps each chip at its full text width instead of
                    // squeezing it to fit the row.
                    it.flexShrink = 0f
                }
                setBackgroundResource(DrawableIds.adapter_home_mall_good_bcg_coupon)
                text = context.getString(StringResources.al_mall_receive_coupon, NumberFormatter.format(couponAmount))
                gravity = Gravity.CENTER
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f)
                setTextColor(Color.parseColor("#FF4C38"))
                typeface = Typeface.DEFAULT_BOLD
            }
        }

        private fun createLabelView(label: String): TextView {
            return TextView(context).apply {
                layoutParams = FlexboxLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    itemHeight
                ).also {
                    it.marginEnd = couponMargin
                    it.flexShrink = 0f
                }
                setBackgroundResource(DrawableIds.adapter_home_mall_good_bcg_label)
                text = label
                gravity = Gravity.CENTER
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f)
                setTextColor(Color.parseColor("#FF4C38"))
            }
        }

        fun bind(bean: GoodListDataObject?) {
            // The binding stores the whole bean, which may be null, so the layout's own bindings
            // must handle a null item.
            binding.good = bean

            // 图片
            Glide.with(binding.image)
                .load(bean?.thumbnail)
                .transform(CenterCrop(), RoundedCorners(
                    DensityUtils.dpToPx(itemView.context, 3f).toInt()))
                .into(binding.image)

            // 价格
            binding.priceText.paint.flags = binding.priceText.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG

            // 清除旧标签
            binding.labelLayout.removeAllViews()
            // Limits the chips to a single flex line, so any that do not fit are not shown on a
            // second row.
            binding.labelLayout.setMaxLine(1)

            // 优惠券标签
            val couponAmount = bean?.couponAmount ?: 0.0
            // Only positive amounts add a coupon chip: 5.0 shows one, while 0.0 (also used when
            // the bean is null) shows none.
            if (couponAmount > 0) {
                binding.labelLayout.addView(createCouponView(couponAmount))
            }

            // 商品标签
            bean?.labels?.forEach { label ->
                binding.labelLayout.addView(createLabelView(label))
            }

            // A card with neither a coupon nor labels hides the row entirely, so it takes up no
            // space.
            if (binding.labelLayout.childCount == 0) {
                binding.labelLayout.visibility = View.GONE
            } else {
                binding.labelLayout.visibility = View.VISIBLE
            }

            // 事件
            binding.root.setOnClickListener { onItemClick(bean, it) }
            binding.addButton.setOnClickListener { onLoginAwareClick(bean, it) }
        }
    }
}
