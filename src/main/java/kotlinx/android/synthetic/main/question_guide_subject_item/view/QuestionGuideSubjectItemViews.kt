/* The views of layout/question_guide_subject_item.xml by their ids, as the Kotlin Android Extensions plugin gave them to the
 * files importing this package (the plugin no longer exists for this Kotlin). */
package kotlinx.android.synthetic.main.question_guide_subject_item.view

import android.view.View
import android.widget.TextView
import com.zenvetia.dailystudy.R

val View.tv_type: TextView get() = findViewById(R.id.tv_type)
val View.tv_knowledge_name: TextView get() = findViewById(R.id.tv_knowledge_name)
val View.tv_question_count: TextView get() = findViewById(R.id.tv_question_count)
