/* The views of layout/item_important_records_detail.xml by their ids, as the Kotlin Android Extensions plugin gave them to the
 * files importing this package (the plugin no longer exists for this Kotlin). */
package kotlinx.android.synthetic.main.item_important_records_detail.view

import android.view.View
import android.widget.ImageView
import com.facebook.drawee.view.SimpleDraweeView
import com.zenvetia.dailystudy.R

val View.iv_img: SimpleDraweeView get() = findViewById(R.id.iv_img)
val View.iv_flag: ImageView get() = findViewById(R.id.iv_flag)
