/* The views of layout/activity_all_subjects.xml by their ids, as the Kotlin Android Extensions plugin gave them to the
 * files importing this package (the plugin no longer exists for this Kotlin). */
package kotlinx.android.synthetic.main.activity_all_subjects

import android.app.Activity
import android.view.View
import com.google.android.material.tabs.TabLayout
import com.zenvetia.core.ui.ZenvetiaNoNetworkLayout
import com.zenvetia.core.ui.customView.CustomViewPager
import com.zenvetia.dailystudy.R

val Activity.tab_layout: TabLayout get() = findViewById(R.id.tab_layout)
val Activity.line: View get() = findViewById(R.id.line)
val Activity.all_data_viewpager: CustomViewPager get() = findViewById(R.id.all_data_viewpager)
val Activity.all_data_no_network: ZenvetiaNoNetworkLayout get() = findViewById(R.id.all_data_no_network)
