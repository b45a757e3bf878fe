/*
 * Holds the VIP page state that the activity and its pager share: button text, banner url, SKU
 * list and a set of owned member types. Loading starts once, in init, so a recreated activity
 * reuses the retained list instead of fetching it again.
 */
package com.zenvetia.dailystudy.usercenter.ui.vip

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.net.retrofit.bean.RespBase
import com.zenvetia.calligraphy.net.retrofit.bean.RespJavaBeanError
import kotlinx.coroutines.launch
import app.network2.ZenvetiaService as ServiceCreator
import app.res2.StringIds

class VipActivityViewModel : ViewModel() {
    /**
     * Read from the app context when the view model is built, not from the activity.
     */
    val buttonText = MutableLiveData(
        AppContextHolder.getContext()
            .getString(StringIds.daily_immediately_opened)
    )
    val avatarUrl = MutableLiveData<String>("")
    val skuList = MutableLiveData<List<VipSkuDataObject>>()
    val ownedMemberTypes = HashSet<Int>()

    init {
        loadSkuList()
    }

    private fun loadSkuList() {
        viewModelScope.launch {
            // Any exception from creating the service or from the request becomes an error
            // response. A failed load therefore leaves skuList unchanged and does not escape the
            // coroutine.
            val result: RespBase<List<VipSkuDataObject>> = try {
                ServiceCreator.create<VipApi>(VipApi::class.java).getVipSkus()
            } catch (e: Exception) {
                (RespJavaBeanError("网络请求异常", e))
            }
            // Only a successful response with non-null data is published, so observers never
            // receive null.
            if (result.isSuccessDataNotNull()) {
                skuList.value = result.value!!
            }
        }
    }
}
