package com.zenvetia.course.newExamlibrary

import android.app.Dialog
import android.content.Context

/** Asked on leaving a chapter practice with answers: hand them in, or leave without. */
class ChapterSubmitDialog(context: Context, themeResId: Int, private val listener: ChapterSubmitListener, content: String?) :
    Dialog(context, themeResId) {

    interface ChapterSubmitListener {
        fun onSubmitConfirmed()
        fun cancel()
        fun onExitConfirmed()
    }

    init {
        setContentView(dialogColumn(context, content,
            "取消" to { dismiss(); listener.cancel() },
            "退出" to { dismiss(); listener.onExitConfirmed() },
            "提交" to { dismiss(); listener.onSubmitConfirmed() }))
    }
}
