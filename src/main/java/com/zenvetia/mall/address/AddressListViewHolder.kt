/*
 * Fills one address row with the name, masked phone, default badge and joined address, and
 * forwards its edit and row taps to the AddressActionListener.
 */
package com.zenvetia.mall.address

import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.mall.entity.AddressListEntity
import com.zenvetia.module.dailylogic.databinding.AddressListItemBinding

class AddressListViewHolder(
    private val binding: AddressListItemBinding,
    private val listener: AddressActionListener
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Replaces the fourth to seventh characters, so "13812345678" becomes "138****5678". Null
     * gives "", and shorter numbers are shown as is.
     */
    private fun maskTelNumber(tel: String?): String {
        if (tel.isNullOrEmpty() || tel.length < 7) return tel ?: ""
        return tel.replaceRange(3, 7, "****")
    }

    @SuppressLint("SetTextI18n")
    fun bind(entity: AddressListEntity, canSelectAddress: Boolean, currentAddressId: Int) {
        if (canSelectAddress) {
            binding.cbSelect.visibility = View.VISIBLE
            // Only the row whose id equals currentAddressId is ticked.
            binding.cbSelect.isChecked = (entity.id == currentAddressId)
        } else {
            binding.cbSelect.visibility = View.GONE
        }
        binding.tvNamePhone.text = "${entity.userName ?: ""}  ${maskTelNumber(entity.telNumber)}"
        binding.tvDefault.visibility = if (entity.isDefault == 1) View.VISIBLE else View.GONE
        binding.tvAddress.text = "${entity.provinceName ?: ""}${entity.cityName ?: ""}" +
                "${entity.countyName ?: ""}${entity.detailInfo ?: ""}"
        // Listeners are set again on every bind, so a recycled holder reports the entity it now
        // shows.
        binding.ivEditAddress.setOnClickListener {
            listener.onEditAddress(entity)
        }
        itemView.setOnClickListener {
            listener.onSelectAddress(entity)
        }
    }
}
