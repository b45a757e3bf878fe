/*
 * Supplies the slot wheels with one ImageView per bitmap, where the item position is the index
 * into the list. A recycled view is reused and only its bitmap is swapped.
 */
package com.zenvetia.dailystudy.usercenter.ui.integral

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.zenvetia.appblogic.R
import wheeladapter.BaseWheelAdapter

class SlotImageAdapter(
    private val context: Context,
    private val images: List<Bitmap>,
) : BaseWheelAdapter() {

    private val layoutParams = LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
    )

    override fun getItemsCount(): Int = this.images.size

    override fun getItem(position: Int, convertView: View?, parent: ViewGroup?): View? {
        var view = convertView
        if (view == null) {
            view = View.inflate(context, R.layout.layout_slot_machine_item, null)
        }

        // The cast requires the root of the inflated item layout to be an ImageView; otherwise it
        // throws ClassCastException.
        val imageView = view as ImageView
        imageView.setImageBitmap(images[position])

        return view
    }


}
