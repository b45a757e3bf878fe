/* The views of layout/item_study_time_big.xml by their ids, as the Kotlin Android Extensions plugin gave them to the
 * files importing this package (the plugin no longer exists for this Kotlin). */
package kotlinx.android.synthetic.main.item_study_time_big.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.zenvetia.dailystudy.R

val View.iv_shadow_start: ImageView get() = findViewById(R.id.iv_shadow_start)
val View.tv_rule: TextView get() = findViewById(R.id.tv_rule)
val View.iv_shadow_end: ImageView get() = findViewById(R.id.iv_shadow_end)
