/*
 * Backs the instalment confirm step with three LiveData values: the user name on file, the maximum
 * loan amount and the payment response. loadUserName fills userName. confirmUserAndPay compares
 * the entered name against userName: a match goes straight to changeLoanAndPay, and a mismatch
 * first posts the name to addUserInfo and pays only after that succeeds. queryMaxLoan runs on its
 * own and only feeds maxLoanAmount. Failures end in a toast or in nothing, and they leave the
 * LiveData values as they were.
 */
package com.zenvetia.mall.order.instalment

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.common.ToastUtils
import app.common.UserUtils
import app.network.request.JsonObjectCallback
import app.network.request.RequestBodyBuilder
import app.network.request.RequestBuilders
import app.res.StringResources
import app.resources3.LearnStringRes
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.core.net.NetConfig
import com.zenvetia.core.utils.pay.PayReqParam
import com.zenvetia.core.utils.pay.PayResponse
import callback.JsonCallback
import java.io.IOException
import okhttp3.Call
import org.json.JSONObject

class InstalmentConfirmViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * 最大借款金额
     */
    val maxLoanAmount = MutableLiveData<String>()

    /**
     * 分期购用户名
     */
    val userName = MutableLiveData<String>()

    /**
     * Set only from a successful changeLoanAndPay; it receives whatever response the callback
     * delivers, including null.
     */
    val payResponse = MutableLiveData<PayResponse>()

    /**
     * 验证用户名是否一致，不一致时先提交用户名再支付
     */
    fun confirmUserAndPay(reqParam: PayReqParam, userName: String) {
        // If loadUserName has not yet filled userName, or its request failed, the value is null,
        // so any entered name takes the submit branch.
        if (userName == this.userName.value) {
            changeLoanAndPay(reqParam)
        } else {
            val baseUrl = NetConfig.getZenvetiaApi()
            // Registers the entered name for the current user id; payment starts only from inside
            // the success branch of this request.
            RequestBuilders.create()
                .setUrlWithPath(baseUrl, "/UserAccount/user_service/svbk/userAccount/addUserInfo")
                .addParamValue("userId", UserUtils.getUserId(getApplication()))
                .addParamValue("userName", userName)
                .addChannelAppId()
                .setBodyType(RequestBodyBuilder.BodyType.CommonType)
                .markUnsafe()
                .build()
                .enqueue(object : JsonCallback() {
                    override fun onSuccess(json: JSONObject?, index: Int) {
                        // A null body ends here silently, with no toast and no payment.
                        json?.let {
                            // An rs of 1 is the only success; any other value shows the server's
                            // resultMessage and stops before payment.
                            if (it.optInt("rs") == 1) {
                                // Saving locally and updating userName before paying means a retry
                                // with the same name matches at the check above and skips this
                                // request.
                                UserUtils.saveUserName(getApplication(), userName)
                                this@InstalmentConfirmViewModel.userName.value = userName
                                changeLoanAndPay(reqParam)
                            } else {
                                ToastUtils.showToastMessage(
                                    getApplication(),
                                    it.optString("resultMessage")
                                )
                            }
                        }
                    }

                    // A network or request failure shows a generic no-network toast; nothing is
                    // retried and payment is not started.
                    override fun onFailure(call: Call?, exception: Exception, index: Int) {
                        ToastUtils.showToastRes(
                            getApplication(),
                            LearnStringRes.no_network_when_refresh
                        )
                    }
                })
        }

    }

    /**
     * 查询最大分期金额
     */
    fun queryMaxLoan(orderNumber: String, loanCouponCode: String) {
        val baseUrl = NetConfig.getZenvetiaApi()
        // Sends the order number and loan coupon code; the answer only updates maxLoanAmount or
        // shows a failure toast.
        RequestBuilders.create()
            .setUrlWithPath(baseUrl, "/userApi/trade/queryMaxLoanAmount")
            .addParamValue("orderNumber", orderNumber)
            .addParamValue("loanCouponCode", loanCouponCode)
            .addChannelAppId()
            .setBodyType(RequestBodyBuilder.BodyType.CommonType)
            .markUnsafe()
            .build()
            .enqueue(object : JsonCallback() {
                override fun onSuccess(json: JSONObject?, index: Int) {
                    json?.let {
                        // Only code "0" is handled as failure; optString returns an empty string
                        // for a missing code, so a response without one falls into the success
                        // branch.
                        if (it.optString("code") == "0") {
                            ToastUtils.showToastText(
                                getApplication(),
                                AppContextHolder.getAppContext().getString(StringResources.al_staging_failed_tips)
                            )
                        } else {
                            val data = it.optJSONObject("data")
                            // A missing data object posts null; data without maxLoanAmount posts
                            // an empty string, since optString defaults to that.
                            val maxLoanAmount = data?.optString("maxLoanAmount")
                            this@InstalmentConfirmViewModel.maxLoanAmount.value = maxLoanAmount
                        }
                    }
                }

                override fun onFailure(call: Call?, exception: Exception, index: Int) {
                    ToastUtils.showToastText(
                        getApplication(),
                        AppContextHolder.getAppContext().getString(StringResources.al_staging_failed_tips)
                    )
                }
            })

    }

    /**
     * 查询用户名
     */
    fun loadUserName(userId: String) {
        val baseUrl = NetConfig.getZenvetiaApi()
        // Asks for only the userName field of one user id, sent as an array-style ids[] parameter.
        RequestBuilders.create()
            .setUrlWithPath(baseUrl, "/UserAccount/user_service/svbk/userAccount/getUserInfo")
            .addParamValue("ids[]", userId)
            .addParamValue("fields", "userName")
            .addChannelAppId()
            .setBodyType(RequestBodyBuilder.BodyType.CommonType)
            .markUnsafe()
            .build()
            .enqueue(object : JsonCallback() {
                override fun onSuccess(json: JSONObject?, index: Int) {
                    json?.let {
                        if (it.optInt("rs") == 1) {
                            // The user list arrives under resultMessage; only its first entry is
                            // read, and an empty or missing array leaves userName unchanged.
                            if ((json.optJSONArray("resultMessage")?.length() ?: 0) > 0) {
                                val resultMessage =
                                    json.optJSONArray("resultMessage").getJSONObject(0)
                                val userName = resultMessage.optString("userName")
                                this@InstalmentConfirmViewModel.userName.value = userName
                            }
                        } else {
                            ToastUtils.showToastMessage(
                                getApplication(),
                                it.optString("resultMessage")
                            )
                        }
                    }
                }

                // Failure is ignored, so userName keeps its old value, possibly null, and
                // confirmUserAndPay will then submit the entered name.
                override fun onFailure(call: Call?, exception: Exception?, index: Int) {
                }
            })

    }

    fun changeLoanAndPay(reqParam: PayReqParam) {
        val baseUrl = NetConfig.getZenvetiaApi()
        // Sends the fields of reqParam as request parameters via addObjectParams; the parsed
        // PayResponse is posted to payResponse.
        RequestBuilders.create()
            .setUrl("${baseUrl}/userApi/trade/changeLoanAndPaySingle")
            .addChannelAppId()
            .markUnsafe()
            .addObjectParams(reqParam)
            .setBodyType(RequestBodyBuilder.BodyType.CommonType)
            .build()
            .enqueue(object : JsonObjectCallback<PayResponse>() {
                override fun onSuccess(response: PayResponse?, index: Int) {
                    payResponse.value = response
                }

                // For this endpoint only a code of exactly "1" counts as success; TextUtils.equals
                // yields false for a null code.
                override fun isSuccessCode(code: String?): Boolean {
                    return TextUtils.equals(code, "1")
                }

                override fun onFailure(call: Call, exception: Exception, index: Int) {
                    // The base handling runs first. The toast then shows a network message for an
                    // IOException and otherwise the exception's own message, which may be null.
                    super.onFailure(call, exception, index)
                    ToastUtils.showToastMessage(
                        getApplication(),
                        if (exception is IOException) {
                            AppContextHolder.getAppContext().getString(LearnStringRes.no_network_when_refresh)
                        } else {
                            exception.message
                        }
                    )
                }

            })

    }

}
