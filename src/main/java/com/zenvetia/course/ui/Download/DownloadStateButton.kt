package com.zenvetia.course.ui.Download

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

/** A course download's button; State is the download's step that DownloadHelper moves it through. */
class DownloadStateButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatButton(context, attrs) {

    enum class State { INITIAL, WAIT, START, STOP, ERROR, DONE }
}
