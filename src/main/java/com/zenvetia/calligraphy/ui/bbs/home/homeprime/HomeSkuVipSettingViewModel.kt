/*
 * Keeps one process-wide view model that fetches member VIP settings and publishes them through
 * memberSettingsLiveData. obtain returns the stored instance or builds one under a lock on the
 * companion class, and construction itself starts the network request. On a successful response
 * with data the list is posted; otherwise the LiveData stays unset.
 */
package com.zenvetia.calligraphy.ui.bbs.home.homeprime

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenvetia.calligraphy.net.retrofit.bean.RespBase
import com.zenvetia.calligraphy.ui.bbs.BBSBaseViewModel
import com.zenvetia.calligraphy.ui.bbs.BbsApiService
import kotlinx.coroutines.launch

class HomeSkuVipSettingViewModel private constructor(
    repo: BbsApiService
) : BBSBaseViewModel (repo){

    companion object {
        private var instance: HomeSkuVipSettingViewModel? = null

        fun currentInstance(): HomeSkuVipSettingViewModel? {
            return instance
        }

        /**
         * Only the repo passed on the first creating call is used; later repo arguments are
         * ignored while an instance is stored.
         */
        fun obtain(repo: BbsApiService): HomeSkuVipSettingViewModel {
            if (currentInstance() != null) {
                return currentInstance()!!
            }
            synchronized(Companion::class.java) {
                // Re-checking inside the lock keeps two threads that both saw null from each
                // creating an instance.
                if (currentInstance() == null) {
                    synchronized(Companion::class.java) {
                        store(HomeSkuVipSettingViewModel(repo))
                    }
                }
            }
            return currentInstance()!!
        }

        fun store(value: HomeSkuVipSettingViewModel) {
            instance = value
        }

    }

    val memberSettingsLiveData = MutableLiveData<List<MemberSettingDataObject>>()

    /**
     * Loading starts during construction, so the first obtain call triggers the request.
     */
    init {
        loadSkuVipSettings()
    }
    private fun loadSkuVipSettings() {
        viewModelScope.launch {
            val response = getRepo().getSkuVipSetting()
            if ((response as RespBase<SkuVipInfoDataObject>).isSuccessDataNotNull()) {
                memberSettingsLiveData.run {
                    // orEmpty gives observers an empty list instead of null when the response has
                    // no memberSettings.
                    value = ((response as RespBase<SkuVipInfoDataObject>)
                        .value)?.memberSettings.orEmpty()
                }
            }
        }
    }
}
