/*
 * Binds one ToolEntity into a sign-tool list item: its icon, name, edit button and bubble badge.
 * The edit button appears only in edit mode. It shows a delete or add icon, and its click goes to
 * onItemClick for selected items or to onItemAction, with the icon's screen position, for
 * unselected ones. The bubble shows only when tabList is empty, and then only if the user is
 * logged out or last tapped check-in on an earlier day.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.recommend

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.res.DrawableIds
import app.userinfo.AppPreferences
import app.userinfo.CacheStore as LocalSettings
import com.zenvetia.appblogic.databinding.ItemSignToolBinding
import com.zenvetia.calligraphy.mmkv.bean.ToolEntity
import com.zenvetia.calligraphy.utils.TimeUtils

open class ToolSignHolder(private val mViewBinding: ItemSignToolBinding) :
    RecyclerView.ViewHolder(mViewBinding.root) {

    open fun bind(
        entity: ToolEntity,
        isSelected: Boolean,
        tabList: ArrayList<ToolEntity>?,
        onViewClickListener: ItemActionListener?
    ) {
        // Because && binds tighter than ||, edit mode with the entity already in tabList hides the
        // button when isSelected is false and shows it when true.
        mViewBinding.ivEdit.visibility =
            if (!ToolServiceAdapter.isEditMode() || (tabList?.indexOf(entity) ?: -1) >= 0 && !isSelected) {
                View.GONE
            } else {
                View.VISIBLE
            }
        mViewBinding.ivEdit.setImageResource(if (isSelected) DrawableIds.tool_delete_icon else DrawableIds.tool_add_icon)
        mViewBinding.ivEdit.setOnClickListener {
            if (isSelected) {
                onViewClickListener?.onItemClick(itemView, bindingAdapterPosition)
            } else {
                // location receives the icon's on-screen x at index 0 and y at index 1.
                val location = IntArray(2)
                mViewBinding.ivToolIcon.getLocationOnScreen(location)
                onViewClickListener?.onItemAction(
                    itemView,
                    bindingAdapterPosition,
                    location[0],
                    location[1]
                )
            }

        }
        mViewBinding.ivToolIcon.setImageURI(entity.toolUrl)
        mViewBinding.tvToolName.text = entity.toolName
        if (tabList.isNullOrEmpty()) {
            if (AppPreferences.loginStatus.isLogin()) {
                // A missing stored time reads as 0, which never falls on today, so the bubble is
                // shown.
                val lastClickCheckInTime =
                    LocalSettings.getLong("integral_click_sign_last_time", 0)
                mViewBinding.ivBubbleIcon.visibility =
                    if (!TimeUtils.isSameDay(lastClickCheckInTime, System.currentTimeMillis()) ) View.VISIBLE else View.GONE
            } else {
                mViewBinding.ivBubbleIcon.visibility = View.VISIBLE
            }
        } else {
            mViewBinding.ivBubbleIcon.visibility = View.GONE
        }
    }
}
