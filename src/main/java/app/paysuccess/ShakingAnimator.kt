package app.paysuccess

/** The pay success screen as its presenter sees it: the paid order, or a view that reloads it on a pull. */
interface ShakingAnimator {
    fun showRefreshView()

    fun showPaySuccess(courseName: String, orderNumber: String, payFee: Double)
}
