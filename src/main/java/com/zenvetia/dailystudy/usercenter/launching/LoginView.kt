/*
 * Contract a login screen implements so presenters can use its coroutine scope and report loading,
 * SMS, authentication, login and error results.
 */
package com.zenvetia.dailystudy.usercenter.launching

import android.content.Context
import androidx.lifecycle.LifecycleCoroutineScope
import com.zenvetia.calligraphy.base.BaseView

interface LoginView : BaseView {

    val coroutineScope: LifecycleCoroutineScope

    fun onLoadingComplete()

    fun onAuthSuccess()

    fun onSmsCodeSent()

    fun onLoginSuccess()

    fun showError(msg: String?)
}
