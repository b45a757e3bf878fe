/* The views of layout/activity_exam_plan.xml by their ids, as the Kotlin Android Extensions plugin gave them to the
 * files importing this package (the plugin no longer exists for this Kotlin). */
package kotlinx.android.synthetic.main.activity_exam_plan

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.zenvetia.core.ui.ZenvetiaNoNetworkLayout
import com.zenvetia.dailystudy.R

val Activity.iv_back: ImageView get() = findViewById(R.id.iv_back)
val Activity.tv_introduce: TextView get() = findViewById(R.id.tv_introduce)
val Activity.lav_exam_change_title: LottieAnimationView get() = findViewById(R.id.lav_exam_change_title)
val Activity.ll_content: LinearLayout get() = findViewById(R.id.ll_content)
val Activity.tv_province: TextView get() = findViewById(R.id.tv_province)
val Activity.btn_change: TextView get() = findViewById(R.id.btn_change)
val Activity.tv_plan: TextView get() = findViewById(R.id.tv_plan)
val Activity.view_line: View get() = findViewById(R.id.view_line)
val Activity.rv_exam_plan: RecyclerView get() = findViewById(R.id.rv_exam_plan)
val Activity.tv_exam_change_waning: TextView get() = findViewById(R.id.tv_exam_change_waning)
val Activity.view_no_exam_plan: ZenvetiaNoNetworkLayout get() = findViewById(R.id.view_no_exam_plan)
val Activity.empty_view: ZenvetiaNoNetworkLayout get() = findViewById(R.id.empty_view)
