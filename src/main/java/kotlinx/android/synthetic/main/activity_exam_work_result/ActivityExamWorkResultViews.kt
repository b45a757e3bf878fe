/* The views of layout/activity_exam_work_result.xml by their ids, as the Kotlin Android Extensions plugin gave them to the
 * files importing this package (the plugin no longer exists for this Kotlin). */
package kotlinx.android.synthetic.main.activity_exam_work_result

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.zenvetia.course.questionbank.baseview.MyScrollView
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.core.ui.ZenvetiaNoNetworkLayout
import com.zenvetia.dailystudy.R

/**
 * Each getter runs a fresh findViewById on the activity every time it is read. Nothing is cached,
 * so code that reads a view often, such as a scroll callback, should keep it in a local val. A
 * read returns a view only after the activity has set a content view that holds that id.
 */
val Activity.rl_exam_work_result: RelativeLayout get() = findViewById(R.id.rl_exam_work_result)
val Activity.rl_title: RelativeLayout get() = findViewById(R.id.rl_title)
/**
 * iv_back, tv_title and ll_card are also declared for Activity in the activity_new_course_list
 * package. A file that imports both packages with wildcards gets an ambiguity error on these
 * names, so it has to import one of them by an alias.
 */
val Activity.iv_back: ImageView get() = findViewById(R.id.iv_back)
val Activity.tv_title: TextView get() = findViewById(R.id.tv_title)
/**
 * no_data shares its name and its type with the activity_exam_work package, so the same ambiguity
 * applies when both packages are imported.
 */
val Activity.no_data: ZenvetiaNoNetworkLayout get() = findViewById(R.id.no_data)
/**
 * The declared type is the target of findViewById's generic cast, so it must match the view the
 * layout puts at this id. If it does not, the read fails at the cast.
 */
val Activity.nest: MyScrollView get() = findViewById(R.id.nest)
val Activity.ll_nest: LinearLayout get() = findViewById(R.id.ll_nest)
val Activity.rl_header: RelativeLayout get() = findViewById(R.id.rl_header)
val Activity.iv_head_circle: ImageView get() = findViewById(R.id.iv_head_circle)
val Activity.tv_short_tip: TextView get() = findViewById(R.id.tv_short_tip)
val Activity.ll_tvs: LinearLayout get() = findViewById(R.id.ll_tvs)
val Activity.tv_right: TextView get() = findViewById(R.id.tv_right)
val Activity.tv_right_num: TextView get() = findViewById(R.id.tv_right_num)
val Activity.tv_tips: TextView get() = findViewById(R.id.tv_tips)
val Activity.tv_correct_count: TextView get() = findViewById(R.id.tv_correct_count)
val Activity.tv_error_count: TextView get() = findViewById(R.id.tv_error_count)
val Activity.tv_result_correct_count: TextView get() = findViewById(R.id.tv_result_correct_count)
val Activity.tv_result_wrong_count: TextView get() = findViewById(R.id.tv_result_wrong_count)
val Activity.ll_card: LinearLayout get() = findViewById(R.id.ll_card)
val Activity.tv_card: TextView get() = findViewById(R.id.tv_card)
val Activity.iv_right: ImageView get() = findViewById(R.id.iv_right)
val Activity.tv_right_label: TextView get() = findViewById(R.id.tv_right_label)
val Activity.iv_error: ImageView get() = findViewById(R.id.iv_error)
val Activity.tv_error: TextView get() = findViewById(R.id.tv_error)
val Activity.iv_half_error: ImageView get() = findViewById(R.id.iv_half_error)
val Activity.tv_half_error: TextView get() = findViewById(R.id.tv_half_error)
/**
 * This list and rv_node_list are separate RecyclerViews, and each one needs its own adapter and
 * layout manager.
 */
val Activity.rv_result_list: RecyclerView get() = findViewById(R.id.rv_result_list)
val Activity.ll_wrong: LinearLayout get() = findViewById(R.id.ll_wrong)
val Activity.tv_wrong_title: TextView get() = findViewById(R.id.tv_wrong_title)
val Activity.rv_node_list: RecyclerView get() = findViewById(R.id.rv_node_list)
val Activity.tv_next_knowledge: TextView get() = findViewById(R.id.tv_next_knowledge)
/**
 * Adding a view to the layout needs a matching getter here. An id that exists only in the XML
 * cannot be reached by this name.
 */
val Activity.tv_go_re_exercise: TextView get() = findViewById(R.id.tv_go_re_exercise)
