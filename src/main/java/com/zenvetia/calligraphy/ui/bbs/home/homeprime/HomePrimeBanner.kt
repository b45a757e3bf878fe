/*
 * Wraps an ADView in a full-width, wrap-height frame for the discovery top banner. The init block
 * inflates and attaches the layout and registers handlers for three ad action kinds, each
 * recording the same click statistic with the ad id. bind then starts the ad load for a sku in the
 * hosting activity's lifecycle scope.
 */
package com.zenvetia.calligraphy.ui.bbs.home.homeprime

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.zenvetia.calligraphy.ui.bbs.advertise.ADView
import com.zenvetia.calligraphy.ui.bbs.advertise.AdPosition
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.module.bbs.databinding.BannerHomePrimeBinding

class HomePrimeBanner @JvmOverloads constructor(
  context: Context
) : FrameLayout(context) {

  /**
   * The binding is inflated without a parent, so its root is placed only by addView in init.
   */
  private val binding: BannerHomePrimeBinding = BannerHomePrimeBinding.inflate(LayoutInflater.from(context))

  private var skuId: String = ""

  init {
    addView(binding.root)

    layoutParams = LayoutParams(
      ViewGroup.LayoutParams.MATCH_PARENT,
      ViewGroup.LayoutParams.WRAP_CONTENT,
    )

    binding.adView.setActionSign { ad, _ ->
      StatisticsHelper.recordAction("click_adv_banner", "discovery_homepage", ad.id.toString())
      // Each handler returns false after recording, and ADView decides what that result means.
      false
    }
    binding.adView.setActionH5 {
      StatisticsHelper.recordAction("click_adv_banner", "discovery_homepage", it.id.toString())
      false
    }
    binding.adView.setActionNative {
      StatisticsHelper.recordAction("click_adv_banner", "discovery_homepage", it.id.toString())
      false
    }
  }

  fun bind(skuId: String) {
    this.skuId = skuId
    // The context must be an AppCompatActivity, or the cast throws ClassCastException. The load is
    // tied to that activity's lifecycleScope.
    binding.adView.loadAd(AdPosition.AD_APP_DISCOVERY_TOP_BANNER, skuId, (context as AppCompatActivity).lifecycleScope)
  }

}
