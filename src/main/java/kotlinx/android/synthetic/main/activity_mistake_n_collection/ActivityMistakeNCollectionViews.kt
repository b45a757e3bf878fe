/* The views of layout/activity_mistake_n_collection.xml by their ids, as the Kotlin Android Extensions plugin gave them to the
 * files importing this package (the plugin no longer exists for this Kotlin). */
package kotlinx.android.synthetic.main.activity_mistake_n_collection

import android.app.Activity
import android.widget.ImageView
import com.google.android.material.tabs.TabLayout
import com.zenvetia.core.ui.customView.CustomViewPager
import com.zenvetia.dailystudy.R

val Activity.btn_back: ImageView get() = findViewById(R.id.btn_back)
val Activity.tab_layout: TabLayout get() = findViewById(R.id.tab_layout)
val Activity.viewpager: CustomViewPager get() = findViewById(R.id.viewpager)
