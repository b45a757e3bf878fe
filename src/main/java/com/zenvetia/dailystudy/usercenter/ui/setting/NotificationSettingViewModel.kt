/*
 * Loads and changes the current user's notification settings through FoodService, running each
 * call on Dispatchers.IO inside viewModelScope and publishing results with postValue.
 * getNotificationConfig posts the whole list, and updateNotificationConfig sends only the user id
 * and the bean's id, then posts the single bean returned. Exceptions are caught and dropped, so a
 * failed call produces no emission at all.
 */
package com.zenvetia.dailystudy.usercenter.ui.setting

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.retrofit.DefaultApiRetrofit
import app.userinfo.UserManager
import com.google.gson.JsonObject
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.dailystudy.usercenter.ui.main.mine.FoodService
import com.zenvetia.dailystudy.usercenter.ui.main.mine.NotificationBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NotificationSettingViewModel : ViewModel() {

    val api = DefaultApiRetrofit.create5(FoodService::class.java)

    /**
     * Holds the full list from the config request; the activity observes it to fill every switch.
     */
    private val notificationList = MutableLiveData<List<NotificationBean>>()

    /**
     * Holds the latest single-item update result, or null when the response had no value.
     */
    private val notificationUpdate = MutableLiveData<NotificationBean?>()

    fun getNotificationConfig() {
        viewModelScope.launch(Dispatchers.IO) {
            val json = JsonObject().apply {
                this.addProperty("userId", UserManager.getInstance().getUserId())
            }
            try {
                val resp: RespDataJavaBean<List<NotificationBean>?> = api.getNotificationConfig(json)
                // A null response value posts nothing, so the switches keep their layout state.
                resp.value?.let { notificationList.postValue(it) }
            } catch (e: Exception) {
            }
        }
    }

    fun getNotifications(): LiveData<List<NotificationBean>> {
        return notificationList
    }

    fun getNotificationUpdates(): LiveData<NotificationBean?>{
        return notificationUpdate
    }

    fun updateNotificationConfig(data: NotificationBean?) {
        viewModelScope.launch(Dispatchers.IO) {
            val json = JsonObject().apply {
                this.addProperty("userId", UserManager.getInstance().getUserId())
                // Only the id is sent, not the desired state; a null data sends a null id.
                this.addProperty("id", data?.id)
            }
            try {
                val resp: RespDataJavaBean<NotificationBean> = api.updateNotificationConfig(json)
                // The request's msgType is copied onto the returned bean so the activity can route
                // it to the right switch; a null data gives "".
                notificationUpdate.postValue(resp.value?.apply { msgType = data?.msgType?:"" })
            } catch (e: Exception) {
            }
        }
    }
}
