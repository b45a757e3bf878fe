/*
 * Inflates the footer shown after a category's products. Its binding is public so
 * MallSpuProdAdapter's footer factory can attach the more-click handler to its root.
 */
package com.zenvetia.mall.home.mall

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.appblogic.databinding.FooterMallSpuProdBinding
import com.zenvetia.calligraphy.utils.getLayoutInflater

class SpuProdFooterHolder(val binding: FooterMallSpuProdBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup): SpuProdFooterHolder {
            return SpuProdFooterHolder(
                FooterMallSpuProdBinding.inflate(
                    parent.getLayoutInflater(),
                    parent,
                    false
                )
            )
        }
    }
}
