/* The views of layout/activity_new_exam_result_kt.xml by their ids, as the Kotlin Android Extensions plugin gave them to the
 * files importing this package (the plugin no longer exists for this Kotlin). */
package kotlinx.android.synthetic.main.activity_new_exam_result_kt

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.core.ui.ZenvetiaNoNetworkLayout
import com.zenvetia.dailystudy.R

val Activity.exam_result_list: RecyclerView get() = findViewById(R.id.exam_result_list)
val Activity.view_no_data: ZenvetiaNoNetworkLayout get() = findViewById(R.id.view_no_data)
val Activity.question_bottom_bar_layout: LinearLayout get() = findViewById(R.id.question_bottom_bar_layout)
val Activity.exam_find_result: TextView get() = findViewById(R.id.exam_find_result)
val Activity.question_analysis_into: TextView get() = findViewById(R.id.question_analysis_into)
val Activity.tv_line: View get() = findViewById(R.id.tv_line)
val Activity.ll_refresh_into: LinearLayout get() = findViewById(R.id.ll_refresh_into)
val Activity.question_refesh_into: TextView get() = findViewById(R.id.question_refesh_into)
val Activity.question_next_konwledge: TextView get() = findViewById(R.id.question_next_konwledge)
