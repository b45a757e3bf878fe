/*
 * Shows a section heading row in the forward picker by putting the entry's section text into the
 * row's label.
 */
package forward.select

import com.zenvetia.appblogic.databinding.AdapterForwardSelectSectionInfoBinding
import com.zenvetia.calligraphy.base.adapter.ViewBindingBinder
import com.zenvetia.im.entity.SectionForwardInfo

class SectionBinder : ViewBindingBinder<SectionForwardInfo, AdapterForwardSelectSectionInfoBinding>() {
    override fun bind(
        holder: ViewBindingHolder<AdapterForwardSelectSectionInfoBinding>,
        data: SectionForwardInfo
    ) {
        holder.binding.section.text = data.section
    }
}
