package com.zenvetia.mall.address

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.mall.entity.AddressListEntity
import com.zenvetia.module.dailylogic.databinding.AddressListItemBinding

/**
 * The rows of the address list. In select mode each row has a check box, ticked on the address the
 * screen was opened with.
 */
class AddressAdapter(
    private var list: List<AddressListEntity>,
    private val canSelectAddress: Boolean,
    private val currentAddressId: Int,
    private val listener: AddressActionListener
) : RecyclerView.Adapter<AddressListViewHolder>() {

    fun setData(list: List<AddressListEntity>) {
        this.list = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressListViewHolder =
        AddressListViewHolder(AddressListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), listener)

    override fun onBindViewHolder(holder: AddressListViewHolder, position: Int) {
        holder.bind(list[position], canSelectAddress, currentAddressId)
    }
}
