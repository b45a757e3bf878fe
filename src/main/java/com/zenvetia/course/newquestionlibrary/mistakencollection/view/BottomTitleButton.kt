/*
 * A checkable compound button that inflates an image checkbox and a checked text view into this
 * RelativeLayout and applies the optional text, image and text color given in XML. The checked
 * state lives in the checked field, and setChecked copies it onto both children so they switch
 * together. The setters look up the children by id on each call, so they work only after init has
 * inflated the layout. Both children are made non-clickable, so touches reach this parent instead.
 */
package com.zenvetia.course.newquestionlibrary.mistakencollection.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CheckedTextView
import android.widget.Checkable
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatCheckBox

import com.zenvetia.core.utils.ResourceUtils
import com.zenvetia.course.CourseIds
import com.zenvetia.course.CourseLayouts
import com.zenvetia.course.CourseStyleable

public class BottomTitleButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : RelativeLayout(context, attrs, defStyleAttr), Checkable {
    /**
     * Kotlin runs init blocks and property initializers in declaration order, so this runs before
     * checked gets its value, and any checked value set here would be reset to false.
     */
    init{
        initAttributes(context, attrs, defStyleAttr)
    }
    private var checked = false
    override fun isChecked(): Boolean {
        return checked
    }

    override fun setChecked(checked: Boolean) {
        this.checked = checked
        (findViewById(CourseIds.bottom_title_button_img) as AppCompatCheckBox).isChecked = this.checked
        (findViewById(CourseIds.bottom_title_button_text) as CheckedTextView).isChecked = this.checked
    }

    override fun toggle() {
        setChecked(!checked)
    }
    fun setImgResourse(resId: Int){
        (findViewById(CourseIds.bottom_title_button_img) as AppCompatCheckBox).setButtonDrawable(resId)
    }
    fun setName(id: Int){
        (findViewById(CourseIds.bottom_title_button_text) as CheckedTextView).setText(id)
    }
    fun setName(str: String?){
        (findViewById(CourseIds.bottom_title_button_text) as CheckedTextView).text = str
    }
    fun setColorRes(resId: Int){
        (findViewById(CourseIds.bottom_title_button_text) as CheckedTextView).setTextColor(ResourceUtils.getColor(context, resId))
    }
    @SuppressLint("CustomViewStyleable")
    private fun initAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int){
        var text: String? = null
        var drawableRes = 0
        var textColorStateList: ColorStateList? = null
        if(attrs != null){
            // Reads the bottom_title attributes, with defStyleAttr supplying defaults; recycle
            // comes only after all three values are read.
            val ta = context.obtainStyledAttributes(attrs, CourseStyleable.bottom_title, defStyleAttr, 0)
            text = ta.getString(CourseStyleable.bottom_title_my_button_text)
            drawableRes = ta.getResourceId(CourseStyleable.bottom_title_my_button_src, 0)
            textColorStateList = ta.getColorStateList(CourseStyleable.bottom_title_my_text_color)
            ta.recycle()
        }

        // This must come before the setters below, which find the children by id; attachToRoot
        // true makes the inflated views children of this button.
        LayoutInflater.from(context).inflate(CourseLayouts.new_exam_bottom_title_button, this, true)
        // Zero means no my_button_src was given, so the layout's own drawable stays.
        if(drawableRes != 0){
            setImgResourse(drawableRes)
        }
        // A color state list can hold a separate color for the checked state of the
        // CheckedTextView.
        if(textColorStateList != null){
            (findViewById(CourseIds.bottom_title_button_text) as CheckedTextView).setTextColor(textColorStateList)
        }
        // Null or empty text leaves whatever text the layout already has.
        if(!TextUtils.isEmpty(text)){
            setName(text)
        }
        (findViewById(CourseIds.bottom_title_button_img) as AppCompatCheckBox).isClickable = false
        (findViewById(CourseIds.bottom_title_button_text) as CheckedTextView).isClickable = false
    }
}
