/*
 * Shows a VIP promotion card above the home feed. It observes showVipRecommend to show or hide the
 * card, and memberSettings to fill the icon, title and subtitle. Tapping the card opens the
 * buy-VIP route, passing the current sort tab's skuId. The context must be a LifecycleOwner
 * because both observers are bound to it.
 */
package com.zenvetia.calligraphy.ui.bbs.home.homeprime

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.module.bbs.databinding.HeaderHomeVipBinding
import app.resources.StringResourceIds
import router.RouteNavigator

class HomeVipHeader (
    context: Context,
    private val viewModel: HomePrimePostViewModel
) : ConstraintLayout (context) {
    private val binding = HeaderHomeVipBinding.inflate(
        LayoutInflater.from(context),this, false)

    init {
        layoutParams = LayoutParams(-1, -2)
        addView(binding.root)
        bindViewModel()
    }

    private fun bindViewModel() {
        viewModel.showVipRecommend.observe(
            context as LifecycleOwner,
            object : Observer<Boolean?> {
                override fun onChanged(value: Boolean?) {
                    // Only an explicit true shows the card; null and false both hide it.
                    binding.contentLayout.visibility =
                        if (value == true) View.VISIBLE else View.GONE
                }
            }
        )

        viewModel.memberSettings.observe(
            context as LifecycleOwner,
            object : Observer<MemberSettingDataObject?> {
                override fun onChanged(value: MemberSettingDataObject?) {
                    // A null setting leaves whatever icon and text were shown before.
                    if (value == null) {
                        return
                    } else {
                        Glide.with(binding.skuImage)
                            .load(value.vipIconUrl)
                            .into(binding.skuImage)
                        // The title comes from a string resource formatted with memberName as its
                        // argument.
                        binding.title.text = AppContextHolder.getAppContext().getString(
                            StringResourceIds.HomeVipHeader_string_member, value.memberName)
                        binding.subtitle.text = value.memberContent
                    }
                }
            }
        )

        binding.contentLayout.setOnClickListener {
            onBuyVipClick(it)
        }
    }

    private fun onBuyVipClick(it: View?) {
        // The skuId falls back to 0 when sortTab has no value yet.
        RouteNavigator.getInstance().build("/dailylogic/BuyVipActivity")
            .withInt("bundleData", viewModel.sortTab.value?.skuId ?: 0)
            .navigation(context)
    }
}
