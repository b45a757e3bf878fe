package com.zenvetia.dailystudy.usercenter.ui.main.mine

/** Whether the user may have menus composed (enable), and the price of buying that when not. */
data class MenuEnable(val enable: Boolean = false, val menuPrice: String? = null)
