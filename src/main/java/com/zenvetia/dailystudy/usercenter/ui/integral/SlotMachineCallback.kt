package com.zenvetia.dailystudy.usercenter.ui.integral

/**
 * What the lottery dialogs ask of the lottery screen: another draw, earning credit, using the
 * prize won, and going back. The dialogs call it by the spin's start, stop and result.
 */
interface SlotMachineCallback {
    fun onStartLottery(num: Int)

    fun onEarnPoints()

    fun onUsePrize()

    fun onBackClick()

    /** The won prize's confirm: use it. */
    fun onSpinStart() = onUsePrize()

    /** Not enough credit for a draw: go earn some. */
    fun onSpinStop() = onEarnPoints()

    /** Draw again; entranceType is handed on to the draw as it is. */
    fun onResult(entranceType: Int) = onStartLottery(entranceType)
}
