/* The views of layout/activity_new_course_list.xml by their ids, as the Kotlin Android Extensions plugin gave them to the
 * files importing this package (the plugin no longer exists for this Kotlin). */
package kotlinx.android.synthetic.main.activity_new_course_list

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.zenvetia.core.ui.ZenvetiaNoNetworkLayout
import com.zenvetia.dailystudy.R

/**
 * These getters look up views in the activity's current content view on every read. They only find
 * views once this layout has been set as that content. The declared type must match the view at
 * each id, because findViewById casts to it.
 */
val Activity.app_bar: AppBarLayout get() = findViewById(R.id.app_bar)
val Activity.ll_card: LinearLayout get() = findViewById(R.id.ll_card)
/**
 * iv_back, tv_title and ll_card are also declared for Activity in the activity_exam_work_result
 * package. Importing both packages with wildcards makes these names ambiguous.
 */
val Activity.iv_back: ImageView get() = findViewById(R.id.iv_back)
val Activity.tv_title: TextView get() = findViewById(R.id.tv_title)
val Activity.iv_download: ImageView get() = findViewById(R.id.iv_download)
val Activity.ll_current_package: LinearLayout get() = findViewById(R.id.ll_current_package)
val Activity.tv_current_package: TextView get() = findViewById(R.id.tv_current_package)
val Activity.tv_study_day_count: TextView get() = findViewById(R.id.tv_study_day_count)
val Activity.tv_valid_date: TextView get() = findViewById(R.id.tv_valid_date)
val Activity.tv_pass_count: TextView get() = findViewById(R.id.tv_pass_count)
val Activity.tv_jingpin: TextView get() = findViewById(R.id.tv_jingpin)
val Activity.ll_has_plan: LinearLayout get() = findViewById(R.id.ll_has_plan)
val Activity.tv_has_plan_term_tip: TextView get() = findViewById(R.id.tv_has_plan_term_tip)
val Activity.tv_entry_change_exam: TextView get() = findViewById(R.id.tv_entry_change_exam)
val Activity.iv_study_plan_help: ImageView get() = findViewById(R.id.iv_study_plan_help)
val Activity.rl_tab_layout: RelativeLayout get() = findViewById(R.id.rl_tab_layout)
/**
 * tab_layout is also declared for Activity by three other packages in this document. A file can
 * import only one of them without an alias.
 */
val Activity.tab_layout: TabLayout get() = findViewById(R.id.tab_layout)
val Activity.view_divider: View get() = findViewById(R.id.view_divider)
val Activity.layout_has_data: LinearLayout get() = findViewById(R.id.layout_has_data)
/**
 * This is a plain ViewPager. The other pages in this document use CustomViewPager for their
 * all_data_viewpager and viewpager getters.
 */
val Activity.vp_course_pager: ViewPager get() = findViewById(R.id.vp_course_pager)
val Activity.layout_empty_below: ZenvetiaNoNetworkLayout get() = findViewById(R.id.layout_empty_below)
/**
 * layout_no_data and layout_empty_below are both of type ZenvetiaNoNetworkLayout, but each getter
 * finds the view at its own id.
 */
val Activity.layout_no_data: ZenvetiaNoNetworkLayout get() = findViewById(R.id.layout_no_data)
