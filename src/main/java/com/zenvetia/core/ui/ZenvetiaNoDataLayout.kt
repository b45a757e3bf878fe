/*
 * Empty-state view that inflates the no_data layout into this LinearLayout, fills its image and
 * text from NoDataView XML attributes with a default picture and string as fallbacks, and sets the
 * gap above the text. The setters change image or text afterwards, and setClickTextAction makes
 * the text tappable.
 */
package com.zenvetia.core.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.common.DensityUtils
import app.resources3.AttrIds2
import app.resources3.DrawableRes2
import app.resources3.LayoutRes
import app.resources3.LearnStringRes
import app.resources3.ViewIdRes

class ZenvetiaNoDataLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {


    /**
     * Gap above the text in pixels; 30dp by default, replaced by text_img_padding when that
     * attribute is set.
     */
    private var textImgPadding: Float
    private lateinit var noDataImg: ImageView
    private lateinit var noDataText: TextView

    init {
        // Must be set before initView, which passes it as the default when reading the attribute.
        textImgPadding = DensityUtils.dpToPx(context, 30.0f)
        initView(context, attrs, defStyleAttr)
    }

    private fun initView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        var imgRes = 0
        var textValue: String? = null

        if (attrs != null) {
            val array = context.obtainStyledAttributes(attrs, AttrIds2.NoDataView, defStyleAttr, 0)
            textValue = array.getString(AttrIds2.NoDataView_no_data_text)
            // 0 means no image attribute, and the default drawable is used below.
            val img = array.getResourceId(AttrIds2.NoDataView_no_data_img, 0)
            if (img != 0) {
                imgRes = img
            }
            textImgPadding = array.getDimension(AttrIds2.NoDataView_text_img_padding, textImgPadding)

            // Recycled once all values are read; the array must not be used after this.
            array.recycle()
        }

        LayoutInflater.from(context).inflate(LayoutRes.no_data, this, true)

        noDataImg = findViewById(ViewIdRes.no_data_img)
        noDataText = findViewById(ViewIdRes.no_data_text)
        noDataImg.setImageResource(if (imgRes == 0) DrawableRes2.zenvetia_empty_pic else imgRes)
        // A missing or empty attribute falls back to the default string.
        noDataText.text = if (textValue.isNullOrEmpty()) context.getString(LearnStringRes.core_cur_page_no_date) else textValue
        val layoutParams = noDataText.layoutParams
        // The margin is applied only when the text's params are LinearLayout params; otherwise the
        // gap is ignored.
        if (layoutParams is LayoutParams) {
            // toInt truncates, so 30dp at density 2.75, which is 82.5px, gives 82.
            layoutParams.topMargin = textImgPadding.toInt()
            noDataText.layoutParams = layoutParams
        }
    }


    /**
     * Takes a drawable resource id and replaces whichever image was set in initView.
     */
    fun setNoDataImg(img: Int) {
        noDataImg.setImageResource(img)
    }

    fun setNoDataText(textRes: Int) {
        noDataText.setText(textRes)
    }

    fun setNoDataText(text: String?) {
        noDataText.text = text
    }

    /** Makes the text a button: a tap on it runs the action (an empty list's call to add something). */
    fun setClickTextAction(action: () -> Unit) {
        // Each call replaces the previous listener, so only the last action runs.
        noDataText.setOnClickListener { action() }
    }
}
