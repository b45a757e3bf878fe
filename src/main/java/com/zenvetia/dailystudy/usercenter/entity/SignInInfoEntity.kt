package com.zenvetia.dailystudy.usercenter.entity


/**
 * The credit sign-in week and today's state.
 */
data class SignInInfoEntity(
    var signList: List<String>? = null,
    var availableIntegralAmount: Int? = null,
    var nowSignStatus: Int? = null
)
