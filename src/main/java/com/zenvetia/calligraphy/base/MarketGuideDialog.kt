/*
 * Builds a small rating prompt in code, with no layout file: a message above two buttons, stacked
 * vertically. The rate button hands off to AppUpdateEvent.prompt and then closes the dialog; the
 * close button only closes it.
 */
package com.zenvetia.calligraphy.base

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.zenvetia.core.AppUpdateEvent
import com.zenvetia.dailystudy.R

/** Asks the user to rate the app: the rate button opens the app's page in the app market. */
class MarketGuideDialog : DialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        // 24dp turned into pixels with the screen density, e.g. 72px at density 3; the same value
        // pads all four sides.
        val padding = (24 * context.resources.displayMetrics.density).toInt()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setPadding(padding, padding, padding, padding)
            addView(TextView(context).apply { setText(R.string.shared_market_guide_message) })
            addView(Button(context).apply {
                setText(R.string.shared_market_guide_rate)
                setOnClickListener {
                    AppUpdateEvent.prompt(context)
                    // Dismissing with state loss allowed lets a tap that comes after the host
                    // saved its state still close the dialog instead of throwing.
                    dismissAllowingStateLoss()
                }
            })
            addView(Button(context).apply {
                setText(R.string.shared_market_guide_close)
                setOnClickListener { dismissAllowingStateLoss() }
            })
        }
    }
}
