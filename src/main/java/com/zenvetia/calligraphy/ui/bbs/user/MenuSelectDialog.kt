/*
 * Shows a full-width menu of text rows pinned to the bottom of the screen, with a cancel row below
 * them, all driven by the builder passed in. onCreate sets the style, onCreateView inflates and
 * keeps the binding that onViewCreated later fills, and onStart resizes the window.
 */
package com.zenvetia.calligraphy.ui.bbs.user

import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.resources.StyleRes2
import com.zenvetia.calligraphy.utils.DisplayUtils
import com.zenvetia.module.bbs.databinding.DialogMenuSelectBinding

class MenuSelectDialog(private val builder: MenuSelectDialogBuilder = MenuSelectDialogBuilder()) : DialogFragment() {
    private lateinit var binding: DialogMenuSelectBinding

    /**
     * Builds one row per entry. Tapping it passes this dialog, the row and its text to the
     * builder's menu listener but does not dismiss, so the listener must close the dialog if it
     * should.
     */
    private fun createMenuItem(menuContent: String): TextView {
        val textView = TextView(requireContext())
        textView.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The same 15dp padding goes above and below, turned into pixels for the current screen.
        val padding = DisplayUtils.dpToPx(requireContext(), 15f).toInt()
        textView.setPadding(0, padding, 0, padding)
        textView.text = menuContent
        textView.gravity = Gravity.CENTER
        textView.setTextColor(Color.parseColor("#333333"))
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
        textView.setOnClickListener {
            builder.menuClickListener?.invoke(this, textView, menuContent)
        }
        return textView
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, StyleRes2.DialogMenuSelect)
        // The menu and its callbacks live in the builder, which cannot be saved, so a dialog
        // rebuilt after its screen was recreated closes; the user opens it again.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return DialogMenuSelectBinding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }

    override fun onStart() {
        super.onStart()
        // The window may be null before the dialog exists, and the safe calls then make this
        // method do nothing. The changed attributes are assigned back so the window picks them up.
        val window = dialog?.window
        val layoutParams = window?.attributes

        layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT

        layoutParams?.gravity = Gravity.BOTTOM

        window?.attributes = layoutParams
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tvCancel.text = builder.cancelText
        // Cancel calls the builder's listener first, then always dismisses, even when no listener
        // is set.
        binding.tvCancel.setOnClickListener {
            builder.clickListener?.onClick(it)
            dismiss()
        }

        // A null menu list leaves only the cancel row. Entries appear in list order.
        builder.menuList?.forEach {
            binding.layoutMenu.addView(createMenuItem(it))
        }

        dialog?.setCanceledOnTouchOutside(true)
    }

}
