/*
 * Loads a paid order by posting its number to the checkout endpoint, then fills the success screen
 * from the answer or shows the reload view. Every callback reaches the screen through the nullable
 * view field, so once detach has cleared it, every later answer is dropped.
 */
package app.paysuccess

import android.text.TextUtils
import app.network.request.JsonObjectCallback
import app.network.request.RequestBodyBuilder
import app.network.request.RequestBuilders
import com.zenvetia.core.bean.PaymentEntity
import com.zenvetia.core.net.NetConfig
import okhttp3.Call

/**
 * Reads the order through the checkout (the same request the pay screen makes) and shows its
 * title, number and the amount paid; a failed load shows the reload view.
 */
class PaySuccessPresenterImpl(view: ShakingAnimator) : PaySuccessPresenter {
    private var view: ShakingAnimator? = view

    override fun loadOrderInfo(orderNumber: String) {
        RequestBuilders.newRequest()
            .url("${NetConfig.getApiBaseUrl()}/userApi/trade/loadCheckout")
            .addParam("orderNumber", orderNumber)
            .addParam("termType", "mobileApp")
            .post()
            .bodyType(RequestBodyBuilder.BodyType.CommonType)
            .build()
            .execute(object : JsonObjectCallback<PaymentEntity>() {
                override fun onSuccess(response: PaymentEntity?, id: Int) {
                    // A body that parsed to null takes the failure path.
                    val entity = response ?: return onFailure()
                    // Missing fields fall back to an empty title, the order number that was
                    // requested and an amount of 0.0.
                    view?.showPaySuccess(entity.itemTitle ?: "", entity.orderNumber ?: orderNumber, entity.paidUpAmount ?: 0.0)
                }

                // Only the code "1" passes; null does not.
                override fun isSuccessCode(code: String?): Boolean = TextUtils.equals(code, "1")

                override fun onFailure(call: Call, exception: Exception, id: Int) = onFailure()

                private fun onFailure() {
                    view?.showRefreshView()
                }
            })
    }

    override fun detach() {
        view = null
    }
}
