/* The views of layout/pull_recyclerview.xml by their ids, as the Kotlin Android Extensions plugin gave them to the
 * files importing this package (the plugin no longer exists for this Kotlin). */
package kotlinx.android.synthetic.main.pull_recyclerview.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.zenvetia.dailystudy.R

val View.pull_view: SmartRefreshLayout get() = findViewById(R.id.pull_view)
val View.rv: RecyclerView get() = findViewById(R.id.rv)
