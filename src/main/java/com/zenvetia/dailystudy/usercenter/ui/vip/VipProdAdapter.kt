/*
 * Shows a list of products with exactly one row marked as selected. The selected row gets view
 * type 1 and a VipProdSelectHolder, and every other row gets a VipProdUnselectHolder; both inflate
 * the same layout. setList picks the starting selection. Binding the selected row reports it to
 * the listener, and a tap moves the selection and redraws all rows so their view types are worked
 * out again.
 */
package com.zenvetia.dailystudy.usercenter.ui.vip

import android.view.ViewGroup
import com.zenvetia.calligraphy.base.BaseNoHeadRecyclerAdapter
import com.zenvetia.calligraphy.utils.LayoutInflaterUtils
import com.zenvetia.dailystudy.usercenter.ui.vip.bean.VipProd
import com.zenvetia.dailystudy.usercenter.ui.vip.viewholder.VipProdSelectHolder
import com.zenvetia.dailystudy.usercenter.ui.vip.viewholder.VipProdUnselectHolder
import com.zenvetia.module.dailylogic.databinding.ItemVipProdSelectBinding

class VipProdAdapter: BaseNoHeadRecyclerAdapter<VipProd, VipProdSelectHolder>() {
  private var selectedPosition: Int = 0
  private var unselectedViewType: Int = 0
  private val selectedViewType: Int = 1

  override fun setList(list: List<VipProd>?) {
    super.setList(list)
    // If several items are flagged, the last one wins: flags [0,1,1] give position 2. If none are
    // flagged, the previous selection is kept, which is 0 at first.
    list?.forEachIndexed { index, vipProd ->
      if ((vipProd as VipProd).isSelect == 1) {
        selectedPosition = index
      }
    }
  }

  override fun onBindViewHolder(holder: VipProdSelectHolder, position: Int) {
    holder.bind(getItem(position) as VipProd)
    if (position == selectedPosition) {
      // This fires on every bind of the selected row, including rebinds after
      // notifyDataSetChanged, so the listener may hear about the same position more than once.
      listener?.onItemClick(holder.itemView, selectedPosition)
    }
    holder.itemView.setOnClickListener {
      // The position was captured at bind time. It stays correct because every tap rebinds all
      // rows.
      listener?.onItemClick(holder.itemView, position)
      selectedPosition = position
      // A full refresh is needed because both the old and the new selected rows change view type.
      notifyDataSetChanged()
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VipProdSelectHolder {
    // both view types share the same item layout
    return if (viewType == selectedViewType) {
      VipProdSelectHolder(
        ItemVipProdSelectBinding.inflate(LayoutInflaterUtils.getLayoutInflater(parent), parent, false)
      )
    } else {
      VipProdUnselectHolder(
        ItemVipProdSelectBinding.inflate(LayoutInflaterUtils.getLayoutInflater(parent), parent, false)
      )
    }
  }
  override fun getItemViewType(position: Int): Int {
    return if (position == selectedPosition) selectedViewType else unselectedViewType
  }
  fun getSelectedPosition(): Int = selectedPosition
}
