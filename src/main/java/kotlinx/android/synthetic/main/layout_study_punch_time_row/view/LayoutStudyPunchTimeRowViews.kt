/* The views of layout/layout_study_punch_time_row.xml by their ids, as the Kotlin Android Extensions plugin gave them to the
 * files importing this package (the plugin no longer exists for this Kotlin). */
package kotlinx.android.synthetic.main.layout_study_punch_time_row.view

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.dailystudy.R

val View.tv_current_time: TextView get() = findViewById(R.id.tv_current_time)
val View.rv_study_time: RecyclerView get() = findViewById(R.id.rv_study_time)
