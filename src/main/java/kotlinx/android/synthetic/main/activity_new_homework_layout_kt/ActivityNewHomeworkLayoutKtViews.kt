/* The views of layout/activity_new_homework_layout_kt.xml by their ids, as the Kotlin Android Extensions plugin gave them to the
 * files importing this package (the plugin no longer exists for this Kotlin). */
package kotlinx.android.synthetic.main.activity_new_homework_layout_kt

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.zenvetia.course.newExamlibrary.NewExamBottomTitleView
import com.zenvetia.course.newExamlibrary.NewExamTitleView
import com.zenvetia.course.ui.vip.homework.HomeworkQuestionViewPager
import com.zenvetia.dailystudy.R

val Activity.activity_new_homework_title: NewExamTitleView get() = findViewById(R.id.activity_new_homework_title)
val Activity.activity_new_homework_viewpager: HomeworkQuestionViewPager get() = findViewById(R.id.activity_new_homework_viewpager)
val Activity.activity_new_homework_bottom_title: NewExamBottomTitleView get() = findViewById(R.id.activity_new_homework_bottom_title)
val Activity.activity_new_homework_nodata_layout: LinearLayout get() = findViewById(R.id.activity_new_homework_nodata_layout)
val Activity.iv_no_network_picture: ImageView get() = findViewById(R.id.iv_no_network_picture)
val Activity.tv_no_network_tips: TextView get() = findViewById(R.id.tv_no_network_tips)
val Activity.dialog_new_quizzes_one: View get() = findViewById(R.id.dialog_new_quizzes_one)
val Activity.dialog_new_quizzes_two: View get() = findViewById(R.id.dialog_new_quizzes_two)
