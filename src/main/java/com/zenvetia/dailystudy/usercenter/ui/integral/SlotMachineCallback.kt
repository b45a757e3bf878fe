package com.zenvetia.dailystudy.usercenter.ui.integral

/**
 * Hooks for the start, stop and result of a spin.
 */
interface SlotMachineCallback {
    fun onSpinStart()

    fun onSpinStop()

    fun onResult(result: Int)
}
