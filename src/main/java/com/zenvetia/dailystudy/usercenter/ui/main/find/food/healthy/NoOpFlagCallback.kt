/*
 * Boolean callback that ignores its result, for calls that need no follow-up.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find.food.healthy

internal object NoOpFlagCallback : (Boolean) -> Unit {

    override fun invoke(saved: Boolean) {
    }
}
