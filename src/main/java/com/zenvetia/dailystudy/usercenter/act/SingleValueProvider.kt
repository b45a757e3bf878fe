/*
 * Returns 1 for every marker without reading it.
 */
package com.zenvetia.dailystudy.usercenter.act

class SingleValueProvider {

    companion object {
        fun getValue(marker: ColumnMoreMarker): Int {
            return 1
        }
    }
}
