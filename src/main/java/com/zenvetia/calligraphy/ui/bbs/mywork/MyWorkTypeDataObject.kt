package com.zenvetia.calligraphy.ui.bbs.mywork

import java.io.Serializable

/**
 * One tab of the my-work screen: the tab's title and the course type its list is asked for. It
 * goes to MyHomeWorkFragment in the arguments under SERIALIZABLE_TAG.
 */
data class MyWorkTypeDataObject(
    val name: String? = null,
    val courseType: String? = null
) : Serializable {
    companion object {
        const val SERIALIZABLE_TAG = "MyWorkTypeDataObject"
    }
}
