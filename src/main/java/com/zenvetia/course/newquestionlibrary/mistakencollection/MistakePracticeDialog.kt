/*
 * A dialog with an in-order button and a random button, each of which fills the exercise screen's
 * extras, starts that screen by class name and closes the dialog.
 */
package com.zenvetia.course.newquestionlibrary.mistakencollection

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zenvetia.course.R

/**
 * Asks how to practise one subject's mistakes or favourites (in order: sequenceType 0, at random:
 * 1) and opens the exercise screen on them, with the extras NewHomeworkActivity.newMistakeIntent
 * writes.
 */
class MistakePracticeDialog(context: Context, private val subjectId: Int, private val type: String,
                            private val ordDetailId: Int) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_mistake_practice)
        findViewById<android.view.View>(R.id.mistake_practice_in_order).setOnClickListener { practise(0) }
        findViewById<android.view.View>(R.id.mistake_practice_random).setOnClickListener { practise(1) }
    }

    private fun practise(sequenceType: Int) {
        // Only TYPE_MISTAKE gives a mistake exercise, and every other type is treated as
        // favourites.
        val questionStatus = if (type == HomeMistakeNCollectionActivity.TYPE_MISTAKE) "MISTAKE_EXERCISE" else "COLLECTION_EXERCISE"
        val bundle = Bundle()
        bundle.putInt("from", 1)
        bundle.putInt("recordId", 0)
        bundle.putString("questionStatus", questionStatus)
        bundle.putInt("subjectId", subjectId)
        bundle.putInt("sequenceType", sequenceType)
        bundle.putInt("ordDetailId", ordDetailId)
        // FLAG_ACTIVITY_NEW_TASK lets the start succeed even when the dialog's context is not an
        // Activity.
        context.startActivity(Intent().setClassName(context, EXERCISE_SCREEN).putExtras(bundle)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        dismiss()
    }

    companion object {
        /**
         * Resolved only at run time, so renaming or moving that class breaks this start without
         * any compile error.
         */
        const val EXERCISE_SCREEN = "com.zenvetia.course.newExamlibrary.homework.NewHomeworkActivity"
    }
}
