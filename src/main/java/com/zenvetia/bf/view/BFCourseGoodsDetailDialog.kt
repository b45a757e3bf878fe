/*
 * Shows a goods' detail, which is read once from the sales model's courseGoodsDetail value when
 * the view is created. It offers one pay button per sale type. A tap stamps that sale type on the
 * detail, passes it to the host page's detailPay and closes the dialog. The window's placement
 * depends on screenMode and is applied in onStart.
 */
package com.zenvetia.bf.view

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.common.AmountFormatter
import com.zenvetia.bf.R
import com.zenvetia.bf.activity.BFFreeCourseVideoActivity
import com.zenvetia.course.ui.video.fragvideo.entity.CourseGoodsDetailEntity

/**
 * A goods' detail on the free lesson page, as the sales model last loaded it: its name and price,
 * and the way to pay it, the deposit (sale type 1) when it has one, or the full price (2). The
 * dialog sits at the bottom in portrait ([screenMode] 0) and on the right in landscape (1).
 */
class BFCourseGoodsDetailDialog(private val screenMode: Int = 0) : DialogFragment() {

    private val page get() = activity as? BFFreeCourseVideoActivity

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // A null detail, or a host that is not BFFreeCourseVideoActivity, leaves only the empty
        // padded container.
        val detail = page?.freeVideoViewModel?.courseGoodsDetail()?.value
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            // These padding values are raw pixels and do not scale with screen density.
            setPadding(32, 32, 32, 32)
        }
        if (detail == null) return root
        root.addView(TextView(context).apply {
            text = detail.itemName
            setTextColor(Color.BLACK)
        })
        root.addView(TextView(context).apply {
            text = "\u00a5" + AmountFormatter.format(detail.price)
            setTextColor(Color.RED)
        })
        // Added only for a positive deposit; for example, a deposit of 99 adds the deposit label
        // followed by ¥ and the formatted 99, with sale type 1. The full-price button below is
        // always added.
        if (detail.deposit > 0) root.addView(payButton(detail, 1, getString(R.string.bf_goods_pay_deposit) + " \u00a5" + AmountFormatter.format(detail.deposit)))
        root.addView(payButton(detail, 2, getString(R.string.bf_goods_pay_full)))
        return root
    }

    private fun payButton(detail: CourseGoodsDetailEntity, saleType: Int, label: String) = TextView(requireContext()).apply {
        text = label
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
        setBackgroundColor(Color.RED)
        setPadding(16, 24, 16, 24)
        setOnClickListener {
            // This mutates the LiveData's own detail object, so anything else reading
            // courseGoodsDetail sees the chosen sale type.
            detail.saleType = saleType
            page?.detailPay(detail)
            dismissAllowingStateLoss()
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            // Mode 1 docks the dialog at the right edge at full height; any other value docks it
            // at the bottom at full width.
            if (screenMode == 1) {
                setGravity(Gravity.END)
                setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.MATCH_PARENT)
            } else {
                setGravity(Gravity.BOTTOM)
                setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            }
        }
    }
}
