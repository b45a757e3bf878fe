/*
 * Contract for loading an order's checkout amounts and opening its order page.
 */
package app.payment

interface PaymentPresenter {
    fun getPaidUpAmount(): Double

    fun getTotalAmount(): Double

    fun getWaitPaidAmount(): Double

    fun loadCheckout(orderId: String)

    fun loadCancelOrFailedH5Page(orderId: String)
}
