package com.zenvetia.dailystudy.usercenter.ui.vip.bean


/**
 * The membership screen's answer.
 */
data class VipInfo(
    var expireDate: String? = null,
    var memberName: String? = null,
    var vipList: List<VipProd> = emptyList(),
    var vipService: List<VipIntro> = emptyList()
)
