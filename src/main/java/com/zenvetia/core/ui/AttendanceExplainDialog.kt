/*
 * Shows the attendance rule explanation in a DialogFragment themed with advisorDialogTheme.
 * onCreate sets the style, and onCreateView inflates the binding and attaches a listener so that a
 * tap anywhere on the root view dismisses the dialog.
 */
package com.zenvetia.core.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import com.zenvetia.core.R
import com.zenvetia.core.databinding.DialogAttendanceExplainBinding

/**
 * 出勤规则说明弹窗
 */
class AttendanceExplainDialog : DialogFragment() {

    lateinit var mViewBinding: DialogAttendanceExplainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is built, which is why it sits in onCreate and not
        // in onCreateView.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.advisorDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is inflated without the container as parent, so the root is created without
        // a parent.
        mViewBinding = DialogAttendanceExplainBinding.inflate(LayoutInflater.from(activity))
        initListeners()
        return mViewBinding.root
    }

    private fun initListeners() = with(mViewBinding) {

        root.setOnClickListener {
            this@AttendanceExplainDialog.dismiss()
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
