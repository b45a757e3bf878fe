/*
 * Plain RecyclerView holder: create inflates its layout and wraps the binding, which callers use
 * to fill in the header views.
 */
package com.zenvetia.dailystudy.quality.view.holder

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.appblogic.databinding.LearnNewTrialAddressviewBinding
import com.zenvetia.calligraphy.utils.LayoutInflaterUtils

class AddressHeaderHolder(val binding: LearnNewTrialAddressviewBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup): AddressHeaderHolder {
            val binding = LearnNewTrialAddressviewBinding.inflate(
                LayoutInflaterUtils.getLayoutInflater(parent),
                parent,
                false
            )
            return AddressHeaderHolder(binding)
        }
    }
}
