package textwatcher

import android.content.Context
import android.widget.EditText
import androidx.annotation.ArrayRes
import androidx.core.widget.doOnTextChanged

/** Small helpers for input fields and their texts. */
object TextWatcherHelper {
    /** Calls [onChanged] with the field's whole text after each change. */
    @JvmStatic
    fun doOnTextChanged(editText: EditText, onChanged: (CharSequence) -> Unit) {
        editText.doOnTextChanged { text, _, _, _ -> onChanged(text ?: "") }
    }

    @JvmStatic
    fun bind(editText: EditText, onChanged: (CharSequence) -> Unit) = doOnTextChanged(editText, onChanged)

    @JvmStatic
    fun getStringArray(context: Context, @ArrayRes resId: Int): Array<String> = context.resources.getStringArray(resId)
}
