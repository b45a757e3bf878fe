/*
 * A LinearLayout that inflates its footer layout into itself on construction and exposes that
 * layout's edit box. The JvmOverloads constructor lets it be built from code or from XML.
 */
package com.zenvetia.bf.adapter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.LinearLayout
import com.zenvetia.bf.databinding.BfEvaluationTeacherFooterBinding

/** The text box at the foot of the landscape evaluation list. */
class BfEvaluationTeacherFooterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val binding = BfEvaluationTeacherFooterBinding.inflate(LayoutInflater.from(context), this, true)

    val editView: EditText get() = binding.editEvaluate
}
