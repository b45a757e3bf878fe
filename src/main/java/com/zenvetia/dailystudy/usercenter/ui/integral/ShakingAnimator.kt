package com.zenvetia.dailystudy.usercenter.ui.integral

/** The credit view model names the credit endpoints by this name. */
typealias ShakingAnimator = IntegralApiSrc
