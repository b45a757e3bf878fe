/*
 * Bottom sheet that lists ChoiceShare entries through ChoiceShareAdapter and hands the adapter's
 * list to the caller on confirm. onCreate wires the close button, attaches a new adapter,
 * stretches the window to full width at the bottom, and binds the confirm button to that same
 * adapter. Confirm calls onSelected before dismissing, while close dismisses without calling it.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find.food.healthy

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.zenvetia.appblogic.databinding.DialogShocieShareBinding
import com.zenvetia.calligraphy.utils.expandTouchArea
import com.zenvetia.core.ui.BottomDialog
import com.zenvetia.dailystudy.usercenter.entity.ChoiceShare
import com.zenvetia.dailystudy.usercenter.ui.main.find.food.adapter.ChoiceShareAdapter
import viewbinding.DialogBindingDelegate as ViewBindingProperty
import sharedres.R

class ShareChoiceDialog(
    private var mContext: Context,
    private var dialogBuilder: BottomDialog.Builder,
    private var onSelected: (ArrayList<ChoiceShare>) -> Unit
) : BottomDialog(mContext, dialogBuilder) {
    val binding by ViewBindingProperty(DialogShocieShareBinding::class.java)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.ivClose.expandTouchArea(20)
        binding.ivClose.setOnClickListener(this::onCloseClick)
        val adapter = ChoiceShareAdapter(mContext)
        binding.recyclerView.adapter = adapter
        // This runs after super.onCreate. The window takes the full screen width and the content's
        // height, and it is pinned to the bottom edge.
        window!!.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
        }
        // The lambda captures the adapter set on the list, so confirm reads the entries shown
        // there.
        binding.btnConfirm.setOnClickListener { onConfirmClick(adapter, it) }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onConfirmClick(adapter: ChoiceShareAdapter, view: View) {
        // The adapter's list is passed as it is. The cast throws ClassCastException unless
        // it is an ArrayList.
        val selectedData = adapter.data as ArrayList<ChoiceShare>
        onSelected(selectedData)
        dismiss()
    }

    companion object Creator {
        fun create(context: Context, block: (ArrayList<ChoiceShare>) -> Unit): ShareChoiceDialog {
            val builder = BottomDialog.Builder()
            builder.setLayoutRes(R.layout.dialog_shocie_share)
            return ShareChoiceDialog(context, builder, block)
        }
    }
}
