package com.zenvetia.course.newExamlibrary

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import com.zenvetia.course.databinding.DialogAiRobotBinding

/** The robot shown while a question screen waits for the server. */
class AiRobotDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(DialogAiRobotBinding.inflate(layoutInflater).root)
        setCancelable(false)
    }
}
