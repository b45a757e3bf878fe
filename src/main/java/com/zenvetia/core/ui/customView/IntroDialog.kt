package com.zenvetia.core.ui.customView

import android.app.Dialog
import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView

/**
 * A screen's introduction: its picture(s) over the screen, shown once per screen (the key names
 * it). A tap shows the next picture; a tap on the last one closes the dialog.
 */
class IntroDialog(context: Context, private val key: String) : Dialog(context) {
    private val prefs = context.getSharedPreferences("intro_dialog", Context.MODE_PRIVATE)
    private var images = intArrayOf()
    private var index = 0
    private val imageView = ImageView(context).apply {
        adjustViewBounds = true
        setOnClickListener { showNext() }
    }

    init {
        setContentView(imageView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    fun setIntroduceImage(resId: Int) = setImages(resId)

    fun setImages(vararg resIds: Int) {
        images = resIds
        index = 0
        if (images.isNotEmpty()) imageView.setImageResource(images[0])
    }

    /** Shows the introduction unless this screen's was shown before. */
    override fun show() {
        if (prefs.getBoolean(key, false)) return
        prefs.edit().putBoolean(key, true).apply()
        super.show()
    }

    private fun showNext() {
        if (++index < images.size) imageView.setImageResource(images[index]) else dismiss()
    }
}
