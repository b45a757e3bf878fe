package com.zenvetia.dailystudy.usercenter.ui.main.mine

import com.zenvetia.core.IKeepEntity

/**
 * The membership card of the mine tab: whether it shows, and its words.
 */
data class VipShowConfigDataObject(
    val showFlag: Boolean = false,
    val title: String? = null,
    val desc: String? = null,
    val buttonText: String? = null
) : IKeepEntity
