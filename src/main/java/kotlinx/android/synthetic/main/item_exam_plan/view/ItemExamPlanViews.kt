/* The views of layout/item_exam_plan.xml by their ids, as the Kotlin Android Extensions plugin gave them to the
 * files importing this package (the plugin no longer exists for this Kotlin). */
package kotlinx.android.synthetic.main.item_exam_plan.view

import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import com.zenvetia.dailystudy.R

val View.tv_exam_date: TextView get() = findViewById(R.id.tv_exam_date)
val View.tv_tip: TextView get() = findViewById(R.id.tv_tip)
val View.rl_am_no_subject: RelativeLayout get() = findViewById(R.id.rl_am_no_subject)
val View.tv_am_subject_name: TextView get() = findViewById(R.id.tv_am_subject_name)
val View.btn_am_change: Button get() = findViewById(R.id.btn_am_change)
val View.rl_pm_no_subject: RelativeLayout get() = findViewById(R.id.rl_pm_no_subject)
val View.tv_pm_subject_name: TextView get() = findViewById(R.id.tv_pm_subject_name)
val View.btn_pm_change: Button get() = findViewById(R.id.btn_pm_change)
