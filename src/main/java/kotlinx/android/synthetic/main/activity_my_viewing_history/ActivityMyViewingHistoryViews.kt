/* The views of layout/activity_my_viewing_history.xml by their ids, as the Kotlin Android Extensions plugin gave them to the
 * files importing this package (the plugin no longer exists for this Kotlin). */
package kotlinx.android.synthetic.main.activity_my_viewing_history

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.zenvetia.core.PostRecyclerView
import com.zenvetia.core.ui.ZenvetiaNoNetworkLayout
import com.zenvetia.dailystudy.R

val Activity.ivBack: ImageView get() = findViewById(R.id.ivBack)
val Activity.btnRight: TextView get() = findViewById(R.id.btnRight)
val Activity.historyRecyclerView: PostRecyclerView get() = findViewById(R.id.historyRecyclerView)
val Activity.emptyView: View get() = findViewById(R.id.emptyView)
val Activity.errorView: ZenvetiaNoNetworkLayout get() = findViewById(R.id.errorView)
val Activity.bottomLayout: LinearLayout get() = findViewById(R.id.bottomLayout)
val Activity.chooseAll: TextView get() = findViewById(R.id.chooseAll)
val Activity.delete: TextView get() = findViewById(R.id.delete)
