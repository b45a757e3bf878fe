/* The views of layout/activity_all_mistake_n_collection.xml by their ids, as the Kotlin Android Extensions plugin gave them to the
 * files importing this package (the plugin no longer exists for this Kotlin). */
package kotlinx.android.synthetic.main.activity_all_mistake_n_collection

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.zenvetia.core.ui.ZenvetiaNoNetworkLayout
import com.zenvetia.core.ui.customView.CustomViewPager
import com.zenvetia.dailystudy.R

val Activity.btn_back: ImageView get() = findViewById(R.id.btn_back)
val Activity.title_txt: TextView get() = findViewById(R.id.title_txt)
val Activity.tab_layout: TabLayout get() = findViewById(R.id.tab_layout)
val Activity.all_data_viewpager: CustomViewPager get() = findViewById(R.id.all_data_viewpager)
val Activity.all_data_no_data: View get() = findViewById(R.id.all_data_no_data)
val Activity.all_data_no_network: ZenvetiaNoNetworkLayout get() = findViewById(R.id.all_data_no_network)
