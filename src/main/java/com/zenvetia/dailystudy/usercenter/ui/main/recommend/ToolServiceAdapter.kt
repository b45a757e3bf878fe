/*
 * Binds each tool section to a ToolServiceHolder and keeps the editable tool list that the first
 * section shows. Taps in any section arrive through ItemActionListener. Adding appends a tool from
 * that section's tabList, capped at nine, and removing deletes by index while keeping at least
 * one. The edit, cancel and save buttons toggle the edit mode held in the companion object, which
 * holders read when binding, and forward cancel and save to the ToolEventListener set by the
 * activity. Every change is followed by notifyDataSetChanged, so all sections rebind with the new
 * mode and list.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.recommend

import android.view.View
import android.view.ViewGroup
import com.zenvetia.appblogic.databinding.ItemToolServiceBinding
import com.zenvetia.calligraphy.base.BaseNoHeadRecyclerAdapter
import com.zenvetia.calligraphy.mmkv.bean.ToolEntity
import com.zenvetia.calligraphy.mmkv.bean.ToolServiceEntity
import com.zenvetia.calligraphy.utils.LayoutInflaterUtils
import com.zenvetia.calligraphy.utils.ToastUtils
import com.zenvetia.dailystudy.usercenter.ui.main.find.zhouyi.ZhouYiViewModel
import com.zenvetia.calligraphy.utils.StatisticsHelper
import app.common.UserUtils
import app.resources3.AppRouter
import app.res.StringResources

/**
 * 工具箱适配器
 */
class ToolServiceAdapter(val viewModel: ToolServiceViewModel, private val zhouYiViewModel: ZhouYiViewModel) : BaseNoHeadRecyclerAdapter<ToolServiceEntity, ToolServiceHolder>() {
    /**
     * The same instance is handed to each holder, so in-place adds and removals are seen by every
     * section on rebind.
     */
    private var tools: ArrayList<ToolEntity>? = null
    private var eventListener: ToolEventListener? = null

    val currentTools: ArrayList<ToolEntity>?
        get() = tools

    /**
     * Returns a new list holding the same tools, so a saved result is not affected by later edits.
     */
    val toolsSnapshot: List<ToolEntity>?
        get() = tools?.toMutableList()

    val listener2: ToolEventListener?
        get() = eventListener

    /**
     * The list is stored as is, not copied, and must actually be an ArrayList.
     */
    fun setTools(list: List<ToolEntity>?) {
        tools = list as ArrayList<ToolEntity>
    }

    fun setListener(listener: ToolEventListener?) {
        this.eventListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ToolServiceHolder {
        val inflate = LayoutInflaterUtils.getInflater(parent)
        val binding = ItemToolServiceBinding.inflate(inflate, parent, false)
        return ToolServiceHolder(binding, zhouYiViewModel)
    }

    override fun onBindViewHolder(holder: ToolServiceHolder, position: Int) {
        // The callbacks re-read bindingAdapterPosition at tap time, so they match the item even
        // after the list shifts.
        holder.bind(getItem(holder.bindingAdapterPosition), object : ItemActionListener {
            override fun onItemAction(view: View, tabPos: Int, curX: Int, curY: Int) {
                // Adding stops at nine tools. With eight, the tool is added and the count becomes
                // nine; the next add only shows the limit toast.
                if ((currentTools?.size ?: 0) >= 9) {
                    ToastUtils.showToast(holder.itemView.context, holder.itemView.context.getString(StringResources.al_tool_add_max_tips))
                } else {
                    // The fly animation starts before the tool is added. A null tabList ends the
                    // callback without adding anything.
                    listener2?.onToolAdd(getItem(holder.bindingAdapterPosition).tabList?.get(tabPos) ?: return, curX, curY)
                    currentTools?.add(getItem(holder.bindingAdapterPosition).tabList?.get(tabPos) ?: return)
                    notifyDataSetChanged()
                }
            }

            override fun onItemClick(view: View, pos: Int) {
                // Removal is refused when one or no tool remains, so this path never empties the
                // list. Here pos indexes the editable list.
                if ((currentTools?.size ?: 0) <= 1) {
                    ToastUtils.showToast(holder.itemView.context, holder.itemView.context.getString(StringResources.al_keep_at_least_one))
                } else {
                    currentTools?.removeAt(pos)
                    notifyDataSetChanged()
                }
            }
        }, tools)
        holder.mViewBinding.tvEdit.setOnClickListener(this::onEditClick)
        holder.mViewBinding.tvCancel.setOnClickListener(this::onCancelClick)
        holder.mViewBinding.tvSave.setOnClickListener(this::onSaveClick)
    }

    private fun onEditClick(view: View) {
        // Editing needs a logged-in user; otherwise the login screen opens and edit mode stays
        // off.
        if (!UserUtils.isLoggedIn(context)) {
            AppRouter.openLoginDefault(context)
            return
        }
        isEditMode = true
        StatisticsHelper.recordAction("gongju_bianji_click", "gongju")
        notifyDataSetChanged()
    }

    private fun onCancelClick(view: View) {
        isEditMode = false
        eventListener?.onCancel()
        StatisticsHelper.recordAction("gongju_quxiao_click", "gongju")
        notifyDataSetChanged()
    }

    private fun onSaveClick(view: View) {
        isEditMode = false
        eventListener?.onSave()
        StatisticsHelper.recordAction("gongju_baocun_click", "gongju")
        notifyDataSetChanged()
    }

    companion object {
        /**
         * Static state shared by all adapters and holders, kept across activity instances until
         * reset.
         */
        private var isEditMode: Boolean = false

        fun isEditMode(): Boolean = isEditMode

        fun setEditMode(value: Boolean) {
            isEditMode = value
        }
    }
}
