/* The views of layout/fragment_all_subjects.xml by their ids, as the Kotlin Android Extensions plugin gave them to the
 * files importing this package (the plugin no longer exists for this Kotlin). */
package kotlinx.android.synthetic.main.fragment_all_subjects

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.core.ui.ZenvetiaNoNetworkLayout
import com.zenvetia.dailystudy.R

val Fragment.rv_all_subjects: RecyclerView get() = requireView().findViewById(R.id.rv_all_subjects)
val Fragment.all_data_no_network: ZenvetiaNoNetworkLayout get() = requireView().findViewById(R.id.all_data_no_network)
