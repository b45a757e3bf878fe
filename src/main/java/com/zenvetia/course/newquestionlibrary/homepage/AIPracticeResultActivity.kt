package com.zenvetia.course.newquestionlibrary.homepage

import android.content.Context
import android.content.Intent
import com.zenvetia.course.newExamlibrary.questionResult.NewHomeWorkResultActivity

/** The result of a handed-in intelligent practice, shown as a homework's result. */
class AIPracticeResultActivity : NewHomeWorkResultActivity() {
    companion object {
        @JvmStatic
        fun createIntent(context: Context, recordId: Int): Intent =
            Intent(context, AIPracticeResultActivity::class.java)
                .putExtra("recordId", recordId)
                .putExtra("questionStatus", "INTELLIGENT_EXERCISE")
    }
}
