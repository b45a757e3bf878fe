/*
 * Shows a wrap-content popup with AM and PM labels and reports the tapped label to the owner.
 * BasePopup receives the binding, and bindView gives both labels a click handler. Each handler
 * closes the popup and then passes "AM" or "PM" to onPeriodSelected.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find.food.healthy

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.viewbinding.ViewBinding
import com.zenvetia.appblogic.databinding.SpinnerTextBinding
import com.zenvetia.dailystudy.usercenter.widget.BasePopup

class AmPmPopup(
    context: Context,
    mViewBinding: SpinnerTextBinding = SpinnerTextBinding.inflate(LayoutInflater.from(context)),
    private var onPeriodSelected: (String) -> Unit
) : BasePopup(context,
    WindowManager.LayoutParams.WRAP_CONTENT,
    WindowManager.LayoutParams.WRAP_CONTENT,
    mViewBinding
) {
    override fun bindView(viewBinding: ViewBinding) {
        // The cast expects the binding given to the constructor, and any other binding type throws
        // ClassCastException.
        val contentBinding = viewBinding as SpinnerTextBinding
        contentBinding.tvPm.setOnClickListener(this::onPmClick)
        contentBinding.tvAm.setOnClickListener(this::onAmClick)
    }

    private fun onPmClick(view: View) {
        dismiss()
        onPeriodSelected("PM")
    }

    private fun onAmClick(view: View) {
        dismiss()
        onPeriodSelected("AM")
    }
}
