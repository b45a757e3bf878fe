package com.zenvetia.mall.address

import com.zenvetia.mall.entity.AddressListEntity

/**
 * Row callbacks. Edit comes from the edit control and select from tapping the row.
 */
interface AddressActionListener {
    fun onEditAddress(entity: AddressListEntity)
    fun onSelectAddress(entity: AddressListEntity)

    /** Sets the screen's result for the address it was opened with, before it closes. */
    fun updateSelectionResult()
}
