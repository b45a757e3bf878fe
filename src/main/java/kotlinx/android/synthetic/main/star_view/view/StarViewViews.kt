/* The views of layout/star_view.xml by their ids, as the Kotlin Android Extensions plugin gave them to the
 * files importing this package (the plugin no longer exists for this Kotlin). */
package kotlinx.android.synthetic.main.star_view.view

import android.view.View
import android.widget.ImageView
import com.zenvetia.dailystudy.R

val View.iv_star1: ImageView get() = findViewById(R.id.iv_star1)
val View.iv_star2: ImageView get() = findViewById(R.id.iv_star2)
val View.iv_star3: ImageView get() = findViewById(R.id.iv_star3)
val View.iv_star4: ImageView get() = findViewById(R.id.iv_star4)
val View.iv_star5: ImageView get() = findViewById(R.id.iv_star5)
