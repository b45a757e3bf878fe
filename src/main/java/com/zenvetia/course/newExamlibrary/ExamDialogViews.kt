/*
 * Builds a white vertical LinearLayout with an optional message at the top and one horizontal row
 * of buttons, each running its paired action when clicked. Callers insert their own views by
 * index, so with a message, index 1 falls between the message and the buttons.
 */
package com.zenvetia.course.newExamlibrary

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

/** The plain column the question screens' small dialogs are made of: a message and its buttons. */
internal fun dialogColumn(context: Context, message: CharSequence?, vararg buttons: Pair<String, () -> Unit>): LinearLayout {
    val layout = LinearLayout(context)
    layout.orientation = LinearLayout.VERTICAL
    layout.gravity = Gravity.CENTER_HORIZONTAL
    layout.setBackgroundColor(Color.WHITE)
    // The padding is in raw pixels, not dp.
    layout.setPadding(48, 48, 48, 48)
    // With a null message no text view is added, so the button row becomes child 0.
    if (message != null) {
        layout.addView(TextView(context).apply {
            id = View.generateViewId()
            text = message
            setTextColor(Color.parseColor("#FF333333"))
        })
    }
    val row = LinearLayout(context)
    row.orientation = LinearLayout.HORIZONTAL
    for ((text, action) in buttons) {
        row.addView(Button(context).apply {
            this.text = text
            setOnClickListener { action() }
        }, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
    }
    layout.addView(row)
    return layout
}
