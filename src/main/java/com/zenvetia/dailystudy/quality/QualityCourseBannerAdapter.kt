/*
 * Turns a list of banner entities into BannerV pages. Each holder loads its entity's picUrl
 * through Fresco, with animations set to play automatically, and sends clicks to the optional
 * listener with that entity.
 */
package com.zenvetia.dailystudy.quality

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.facebook.drawee.backends.pipeline.Fresco
import com.zenvetia.appblogic.databinding.BannerItemBinding
import com.zenvetia.calligraphy.base.banner.BannerV
import com.zenvetia.dailystudy.quality.entity.QualityCourseBannerEntity

class QualityCourseBannerAdapter(
    private var context: Context,
    private var entities: List<QualityCourseBannerEntity>,
    private var onItemClickListener: ((QualityCourseBannerEntity) -> Unit)? = null,
) : BannerV.BaseBannerAdapter<QualityCourseBannerAdapter.BannerViewHolder>() {

    override fun getItemCount() = entities.size

    override fun onBindViewHolder(viewHolder: BannerViewHolder?, position: Int) {
        // Indexes straight into entities, so positions must stay below getItemCount.
        viewHolder?.bindEntity(entities[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        return BannerViewHolder(
            BannerItemBinding.inflate(LayoutInflater.from(context), parent, false)
        )
    }

    inner class BannerViewHolder(private val binding: BannerItemBinding) : BannerV.BaseViewHolder(binding.root) {
        fun bindEntity(entity: QualityCourseBannerEntity?) {
            entity?.let { item ->
                binding.ivBanner.controller =
                    Fresco.newDraweeControllerBuilder().setUri(item.picUrl ?: "").setAutoPlayAnimations(true).build()

                // The listener is set again on every bind, so a reused view reports the entity it
                // currently shows.
                binding.root.setOnClickListener {
                    this@QualityCourseBannerAdapter.notifyListener(item)
                }
            }
        }
    }

    /**
     * When no listener was given, clicks are ignored.
     */
    private fun notifyListener(entity: QualityCourseBannerEntity) {
        onItemClickListener?.invoke(entity)
    }
}
