package app.paysuccess

/** Presenter of the pay success screen: loads the paid order by its number. */
interface PaySuccessPresenter {
    fun loadOrderInfo(orderNumber: String)

    /** The screen is gone: later answers are dropped. */
    fun detach()
}
