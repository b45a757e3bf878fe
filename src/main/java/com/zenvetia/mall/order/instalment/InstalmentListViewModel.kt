/*
 * Fetches the instalment options for an item number and phone number and keeps them only when the
 * response says the user can borrow. It sorts them with comparator and posts them to
 * instalmentList for the list screen to observe. The request counts as successful when the raw
 * JSON has a flag of 1, and a failed call shows a not-connected toast and posts nothing.
 */
package com.zenvetia.mall.order.instalment

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.common.ToastUtils
import app.network.request.JsonObjectCallback
import app.network.request.RequestBodyBuilder
import app.network.request.RequestBuilders
import app.resources3.LearnStringRes
import com.zenvetia.core.net.NetConfig
import com.zenvetia.mall.order.instalment.entity.InstalMentEntity
import com.zenvetia.mall.order.instalment.entity.InstalmentCouponEntity
import helper.CommodityCardHelper
import okhttp3.Call
import org.json.JSONObject

class InstalmentListViewModel(application: Application) : AndroidViewModel(application) {

    val instalmentList = MutableLiveData<List<InstalMentEntity>>()

    /**
     * 可用的排前，其次借款金额高的排前，再按渠道优先级排序
     */
    val comparator = Comparator<InstalMentEntity> { o1, o2 ->
        val valid1 = CommodityCardHelper.isValid(o1)
        val valid2 = CommodityCardHelper.isValid(o2)
        // When loan amounts match, channels break the tie in this order: FM_SECOOCREDIT, then
        // FM_JINRONG, FM_RONG360, FM_BAIFUBAO and FM_JDBAITIAO. The channel listed earlier sorts
        // first, and two unlisted channels compare equal.
        if (valid1 == valid2) {
            if (o1.loanAmount != o2.loanAmount) {
                // Negating the difference puts the larger amount first: 5000 against 3000 gives
                // -(2000) = -2000, so o1 sorts ahead; a null amount counts as 0 here.
                return@Comparator -((o1.loanAmount ?: 0f) - (o2.loanAmount
                    ?: 0f)).toInt()
            } else {
                if (o1.channelCode == "FM_SECOOCREDIT") {
                    return@Comparator -1
                } else if (o2.channelCode == "FM_SECOOCREDIT") {
                    return@Comparator 1
                } else if (o1.channelCode == "FM_JINRONG") {
                    return@Comparator -1
                } else if (o2.channelCode == "FM_JINRONG") {
                    return@Comparator 1
                } else if (o1.channelCode == "FM_RONG360") {
                    return@Comparator -1
                } else if (o2.channelCode == "FM_RONG360") {
                    return@Comparator 1
                } else if (o1.channelCode == "FM_BAIFUBAO") {
                    return@Comparator -1
                } else if (o2.channelCode == "FM_BAIFUBAO") {
                    return@Comparator 1
                } else if (o1.channelCode == "FM_JDBAITIAO") {
                    return@Comparator -1
                } else if (o2.channelCode == "FM_JDBAITIAO") {
                    return@Comparator 1
                } else {
                    return@Comparator 0
                }
            }
        } else {
            // With mixed validity, the valid entry sorts ahead regardless of amount or channel.
            if (CommodityCardHelper.isValid(o1)) {
                return@Comparator -1
            } else {
                return@Comparator 1
            }
        }
    }

    fun loadLoansByItemNo(itemNo: String, phone: String) {
        val baseUrl = NetConfig.getZenvetiaApi()
        RequestBuilders.create()
            .setUrlWithPath(baseUrl, "/userApi/loancoupon/checkLoansByMobileAndItemNo")
            .addParamValue("itemNo", itemNo)
            .addParamValue("mobile", phone)
            .addChannelAppId()
            .setBodyType(RequestBodyBuilder.BodyType.TextBodyType)
            .markUnsafe()
            .build()
            .enqueue(object : JsonObjectCallback<InstalmentCouponEntity>() {
                // Only a flag of 1 in the raw JSON counts as success for this request.
                override fun isSuccess(originJson: JSONObject): Boolean {
                    return originJson.optInt("flag") == 1
                }

                override fun onSuccess(response: InstalmentCouponEntity?, index: Int) {
                    response?.let {
                        // Any other canLoan value posts nothing, so the observer is never called
                        // and the list stays as it was.
                        if (it.canLoan == 1) { // 1: 能借款
                            instalmentList.value =
                                (it.loanInfoList?.toMutableList() ?: emptyList()).sortedWith(comparator)
                        }
                    }
                }

                override fun onFailure(call: Call, exception: Exception, index: Int) {
                    // The base failure handling runs before the not-connected toast.
                    super.onFailure(call, exception, index)
                    ToastUtils.showToastRes(
                        getApplication(),
                        LearnStringRes.not_connect
                    )
                }

            })
    }
}
