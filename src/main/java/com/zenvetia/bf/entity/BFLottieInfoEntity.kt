package com.zenvetia.bf.entity

/**
 * How the deposit entrance shakes during a class: whether it does, every how many seconds
 * (shakingTime) and how many times (shakingNo).
 */
data class BFLottieInfoEntity(
    val isShaking: Boolean = false,
    val shakingTime: Int = 0,
    val shakingNo: Int = 0
)
