/*
 * Binds one address-book entry of the forward picker: entries with groupType 0 are groups, showing
 * the IM group's avatar and name when activityGroup is set and the product package picture and
 * round name otherwise, while any other groupType shows the contact's head image and roster name.
 */
package forward.select

import android.view.View
import com.zenvetia.appblogic.databinding.AdapterForwardSelectForwardInfoBinding
import com.zenvetia.calligraphy.base.adapter.ViewBindingBinder
import com.zenvetia.im.entity.AddressBookEntity

class AddressBookBinder(private val select: () -> Unit) :
    ViewBindingBinder<AddressBookEntity, AdapterForwardSelectForwardInfoBinding>() {

    override fun bind(
        holder: ViewBindingHolder<AdapterForwardSelectForwardInfoBinding>,
        data: AddressBookEntity
    ) {
        holder.binding.apply {
            icon.setImageURI(
                when (data.groupType) {
                    0 -> {
                        if (data.activityGroup) {
                            data.imGroupAvatar
                        } else {
                            data.productPackagePic
                        }
                    }
                    else -> data.headImgUrl
                }
            )

            title.text = when (data.groupType) {
                0 -> {
                    if (data.activityGroup) {
                        data.imGroupName
                    } else {
                        data.roundName
                    }
                }
                else -> data.rosterName
            }

            checkBox.isChecked = data.checked

            divider.visibility = if (data.showDivider) View.VISIBLE else View.GONE

            // The tap flips checked on the entity itself, so the choice survives view recycling
            // and is restored at bind, and select tells the owner to re-read the selection.
            root.setOnClickListener {
                data.checked = !data.checked
                checkBox.isChecked = data.checked
                select.invoke()
            }
        }
    }
}
