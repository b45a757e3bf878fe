/* The views of layout/dialog_study_punch.xml by their ids, as the Kotlin Android Extensions plugin gave them to the
 * files importing this package (the plugin no longer exists for this Kotlin). */
package kotlinx.android.synthetic.main.dialog_study_punch.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.zenvetia.dailystudy.R

val View.iv_close: ImageView get() = findViewById(R.id.iv_close)
val View.lav_finish: LottieAnimationView get() = findViewById(R.id.lav_finish)
val View.tv_study_time: TextView get() = findViewById(R.id.tv_study_time)
val View.tv_study_time_total: TextView get() = findViewById(R.id.tv_study_time_total)
val View.tv_study_time_over: TextView get() = findViewById(R.id.tv_study_time_over)
val View.tv_share: TextView get() = findViewById(R.id.tv_share)
