/* The views of layout/fragment_mistackncollection.xml by their ids, as the Kotlin Android Extensions plugin gave them to the
 * files importing this package (the plugin no longer exists for this Kotlin). */
package kotlinx.android.synthetic.main.fragment_mistackncollection

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.core.ui.ZenvetiaNoNetworkLayout
import com.zenvetia.dailystudy.R

val Fragment.title_bar: LinearLayout get() = requireView().findViewById(R.id.title_bar)
val Fragment.all_txt: TextView get() = requireView().findViewById(R.id.all_txt)
val Fragment.mistake_recycler: RecyclerView get() = requireView().findViewById(R.id.mistake_recycler)
val Fragment.mistake_no_data: View get() = requireView().findViewById(R.id.mistake_no_data)
val Fragment.mistake_no_network: ZenvetiaNoNetworkLayout get() = requireView().findViewById(R.id.mistake_no_network)
