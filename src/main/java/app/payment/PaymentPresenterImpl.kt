/*
 * Loads an order's checkout data for a payment screen and exposes its amounts. loadCheckout shows
 * loading, posts the order number to the checkout endpoint and, on success, caches the returned
 * entity before handing it to the view. The amount getters read that cache and return 0.0 until a
 * load has succeeded. Failures reach the view through showLoadError.
 */
package app.payment

import android.text.TextUtils
import app.common.UserUtils
import app.network.request.JsonObjectCallback
import app.network.request.RequestBodyBuilder
import app.network.request.RequestBuilders
import app.resources3.AppRouter
import com.zenvetia.core.bean.PaymentEntity
import com.zenvetia.core.net.NetConfig
import okhttp3.Call

class PaymentPresenterImpl(val mView: PaymentView) : PaymentPresenter {
    /**
     * Null until the first successful load; each later successful load replaces it.
     */
    var paymentEntity: PaymentEntity? = null

    override fun getPaidUpAmount(): Double {
        return paymentEntity?.paidUpAmount ?: 0.0
    }

    override fun getTotalAmount(): Double {
        return paymentEntity?.totalAmount ?: 0.0
    }

    override fun loadCancelOrFailedH5Page(orderId: String) {
        val h5Url = NetConfig.getH5BaseUrl()
        // Builds a hash-routed H5 order page from the order id and the current user's code, tagged
        // with channelcode=app.
        AppRouter.openWebPage("$h5Url/index.html#/order/item/$orderId/${UserUtils.getUserCode(mView.getContext())}?channelcode=app", null, true)
    }

    override fun getWaitPaidAmount(): Double {
        return paymentEntity?.waitPaidAmount ?: 0.0
    }

    override fun loadCheckout(orderId: String) {
        mView.showLoading()
        RequestBuilders.newRequest()
            .url("${NetConfig.getApiBaseUrl()}/userApi/trade/loadCheckout")
            .addParam("orderNumber", orderId)
            .addParam("termType", "mobileApp")
            .addParam("extraInfo", "APP_LOAN")
            .post()
            .bodyType(RequestBodyBuilder.BodyType.CommonType)
            .build()
            .enqueue()
            .execute(object : JsonObjectCallback<PaymentEntity>() {
                override fun onSuccess(
                    response: PaymentEntity?,
                    id: Int,
                ) {
                    // The entity is cached before the view is notified, so getters called from
                    // showPaymentInfo already see the new amounts.
                    response?.let { entity ->
                        paymentEntity = entity
                        mView.showPaymentInfo(entity)
                        mView.hideLoading()
                    }
                }

                // Only a result code of exactly "1" counts as success; a null code does not.
                override fun isSuccessCode(code: String?): Boolean {
                    return TextUtils.equals(code, "1")
                }

                override fun onError(
                    call: Call,
                    e: Exception,
                    id: Int,
                ) {
                    super.onError(call, e, id)
                    mView.showLoadError()
                }
            })
    }
}
