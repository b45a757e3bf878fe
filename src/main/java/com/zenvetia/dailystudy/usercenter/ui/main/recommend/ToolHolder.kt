/*
 * Binds one tool cell by loading the icon from toolUrl and setting the name. It also sets up an
 * edit badge that shows a delete icon on the homepage and an add icon elsewhere, and forwards a
 * badge tap to the listener.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.recommend

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.appblogic.databinding.ItemToolBinding
import com.zenvetia.calligraphy.mmkv.bean.ToolEntity
import app.res.DrawableIds

open class ToolHolder(val mViewBinding: ItemToolBinding) :
    RecyclerView.ViewHolder(mViewBinding.root){

    open fun bind(entity: ToolEntity, fromHomepage: Boolean, list: ArrayList<ToolEntity>?, listener: ItemActionListener?) {
        // The badge appears only in edit mode. It then shows on every homepage cell, and elsewhere
        // only for entities not found in list, or when list is null.
        mViewBinding.ivEdit.visibility = if (ToolServiceAdapter.isEditMode() && ((list?.indexOf(entity) ?:-1) < 0 || fromHomepage)) View.VISIBLE else View.GONE
        mViewBinding.ivEdit.setImageResource(if (fromHomepage) DrawableIds.tool_delete_icon else DrawableIds.tool_add_icon)
        mViewBinding.ivEdit.setOnClickListener {
            if (fromHomepage) {
                listener?.onItemClick(this.itemView, bindingAdapterPosition)
            } else {
                // Off the homepage, the icon's on-screen x and y are sent along with the action.
                val location = IntArray(2)
                mViewBinding.ivIcon.getLocationOnScreen(location)
                listener?.onItemAction(this.itemView, bindingAdapterPosition, location[0], location[1])
            }
        }
        mViewBinding.ivIcon.setImageURI(entity.toolUrl)
        mViewBinding.tvName.text = entity.toolName
    }
}
