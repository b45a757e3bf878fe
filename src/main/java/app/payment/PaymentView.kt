/*
 * Screen callbacks the payment presenter drives: loading state, results, errors and a Context.
 */
package app.payment

import android.content.Context
import com.zenvetia.core.bean.PaymentEntity

interface PaymentView {
    fun showPaymentInfo(entity: PaymentEntity)

    fun showLoadError()

    fun showLoading()

    fun hideLoading()

    fun getContext(): Context
}
