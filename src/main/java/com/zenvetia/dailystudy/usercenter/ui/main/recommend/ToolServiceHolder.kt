/*
 * Shows one tool section: its name, a nested ToolAdapter for its tools, and a drag helper for
 * reordering. The section with tabId 0 is handled differently. Its tools adapter is built with
 * fromHomepage set, it shows the limit hint and divider, and only it shows the edit, drag-tip and
 * save/cancel controls, switched by the adapter's shared edit mode. Taps and drag requests from
 * the nested adapter go through ItemCallback, which forwards taps to the outer adapter's listener
 * and starts drags only in edit mode on that section.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.recommend

import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.appblogic.databinding.ItemToolServiceBinding
import com.zenvetia.calligraphy.mmkv.bean.ToolEntity
import com.zenvetia.calligraphy.mmkv.bean.ToolServiceEntity
import com.zenvetia.calligraphy.ui.bbs.send.ItemTouchCallBack
import com.zenvetia.dailystudy.usercenter.ui.main.find.zhouyi.ZhouYiViewModel

class ToolServiceHolder(val mViewBinding: ItemToolServiceBinding, private val zhouYiViewModel: ZhouYiViewModel) : RecyclerView.ViewHolder(mViewBinding.root) {

    private var mTouchHelper: ItemTouchHelper? = null

    fun bind(entity: ToolServiceEntity, listener: ItemActionListener?, list: ArrayList<ToolEntity>?) {
        mViewBinding.tvTabName.text = entity.tabName

        updateTabVisibility(entity)

        // Each bind creates a new nested adapter, which receives the shared editable list as
        // toolList.
        val mToolAdapter = ToolAdapter(zhouYiViewModel, fromHomepage = entity.tabId == 0, toolList = list)
        mViewBinding.rvTools.adapter = mToolAdapter
        mToolAdapter.setList(entity.tabList)
        mToolAdapter.notifyDataSetChanged()
        // Each bind attaches a new touch helper in place of the previous one. Drags start only
        // through ItemCallback.onStartDrag.
        val callBack = ItemTouchCallBack(mToolAdapter)
        val helper = ItemTouchHelper(callBack)
        mTouchHelper?.attachToRecyclerView(null)
        helper.attachToRecyclerView(mViewBinding.rvTools)
        mTouchHelper = helper

        mToolAdapter.setToolListener(ItemCallback(entity, helper, listener))
    }
    private fun updateTabVisibility(item: ToolServiceEntity) {
        if (item.tabId == 0) {
            mViewBinding.tvToolLimit.visibility = View.VISIBLE
            mViewBinding.tvToolTip.visibility = View.VISIBLE
            mViewBinding.vToolDivider.visibility = View.VISIBLE
        } else {
            mViewBinding.tvToolLimit.visibility = View.GONE
            mViewBinding.tvToolTip.visibility = View.GONE
            mViewBinding.vToolDivider.visibility = View.GONE
        }

        // Edit mode is read at bind time, so a change shows only after the outer adapter rebinds.
        // In edit mode on tab 0, the edit button is hidden and the drag tip and action row appear;
        // other tabs hide all three.
        val isEdit = ToolServiceAdapter.isEditMode()
        mViewBinding.tvEdit.visibility = if (!isEdit && item.tabId == 0) View.VISIBLE else View.GONE
        mViewBinding.tvDragTip.visibility = if (isEdit && item.tabId == 0) View.VISIBLE else View.GONE
        mViewBinding.llEditActions.visibility = if (isEdit && item.tabId == 0) View.VISIBLE else View.GONE
    }

    /**
     * 拖动、点击、AddClick 转发监听
     */
    class ItemCallback(private val toolServiceEntity: ToolServiceEntity, private val helper: ItemTouchHelper, private val listener: ItemActionListener?) : ItemActionListener {
        /**
         * Drags are ignored outside edit mode and on every section other than tabId 0.
         */
        override fun onStartDrag(viewHolder: RecyclerView.ViewHolder) {
            if (ToolServiceAdapter.isEditMode()) {
                if (toolServiceEntity.tabId == 0) {
                    helper.startDrag(viewHolder)
                }
            }
        }

        override fun onItemClick(view: View, pos: Int) {
            listener?.onItemClick(view, pos)
        }

        override fun onItemAction(view: View, pos: Int, curX: Int, curY: Int) {
            listener?.onItemAction(view, pos, curX, curY)
        }
    }
}
