/* The views of layout/activity_exam_work.xml by their ids, as the Kotlin Android Extensions plugin gave them to the
 * files importing this package (the plugin no longer exists for this Kotlin). */
package kotlinx.android.synthetic.main.activity_exam_work

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import com.zenvetia.course.questionbank.ExamControlViewPager
import com.zenvetia.core.ui.ZenvetiaNoNetworkLayout
import com.zenvetia.course.questionbank.baseview.ExamToolbarView
import com.zenvetia.dailystudy.R

val Activity.exam_tool_bar: ExamToolbarView get() = findViewById(R.id.exam_tool_bar)
val Activity.vp_exam_work: ExamControlViewPager get() = findViewById(R.id.vp_exam_work)
val Activity.no_data: ZenvetiaNoNetworkLayout get() = findViewById(R.id.no_data)
val Activity.tv_go_result: TextView get() = findViewById(R.id.tv_go_result)
val Activity.iv_question_guide: ImageView get() = findViewById(R.id.iv_question_guide)
val Activity.iv_setting_guide: ImageView get() = findViewById(R.id.iv_setting_guide)
