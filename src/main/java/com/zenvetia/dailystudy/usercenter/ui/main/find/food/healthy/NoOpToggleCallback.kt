/*
 * Boolean callback that does nothing with the outcome it receives.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find.food.healthy

internal object NoOpToggleCallback : (Boolean) -> Unit {

    override fun invoke(saved: Boolean) {
    }
}
