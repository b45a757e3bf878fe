package com.zenvetia.dailystudy.usercenter.act

/**
 * An entry of the column's more page; SingleValueProvider.getValue takes it as its parameter type.
 */
interface ColumnMoreMarker {
    /** The entry's picture. */
    val image: String?
}
