/*
 * A LinearLayout that inflates the notes header layout, adds it as its only child, and shows the
 * note count.
 */
package com.zenvetia.bf.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.zenvetia.bf.databinding.NotesHeaderViewBinding
import app.resources2.StringIds

/**
 *  笔记列表的头部
 *
 **/
class ClassRoomNotesHeaderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated without attaching, then added explicitly in init.
     */
    private val binding = NotesHeaderViewBinding.inflate(
        LayoutInflater.from(context), this, false
    )

    init {
        addView(binding.root)
    }

    /**
     * 设置笔记个数
     */
    @SuppressLint("SetTextI18n")
    fun setNoteNumber(number: Int) {
        // The count is passed as a format argument to the localized string.
        binding.numText.text = resources.getString(StringIds.bf_notebook_number, number)
    }
}
