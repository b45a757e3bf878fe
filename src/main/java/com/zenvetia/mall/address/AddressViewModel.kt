/*
 * Runs each address operation in viewModelScope and reports it through its own LiveData: the
 * province list, the address list, and a boolean each for save and delete. Every server call goes
 * through request, which moves it to IO and turns any exception into null, so callers only check
 * for a successful RespBase. addAddress and updateAddress share save and differ only in whether
 * the body carries an id.
 */
package com.zenvetia.mall.address

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network2.ZenvetiaService
import app.userinfo.UserManager
import com.google.gson.JsonObject
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.zenvetia.calligraphy.net.retrofit.bean.RespBase
import com.zenvetia.mall.MallApi
import com.zenvetia.mall.entity.AddressListEntity
import com.zenvetia.mall.entity.Province
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The user's delivery addresses: the list, adding, editing and deleting one, and the regions
 * (province, city, county) the area picker offers, read from the app's province.json asset.
 */
class AddressViewModel : ViewModel() {
    /**
     * null means province.json could not be read or parsed.
     */
    private val provinces = MutableLiveData<List<Province>?>()
    private val saved = MutableLiveData<Boolean>()
    private val deleted = MutableLiveData<Boolean>()
    /**
     * null marks a failed load. An empty list marks a successful load with no addresses.
     */
    private val addresses = MutableLiveData<List<AddressListEntity>?>()

    /**
     * A getter, not a stored value, so every access calls ZenvetiaService.create again.
     */
    private val api: MallApi get() = ZenvetiaService.create(MallApi::class.java)

    fun provinceData(): LiveData<List<Province>?> = provinces

    fun saveResult(): LiveData<Boolean> = saved

    fun deleteResult(): LiveData<Boolean> = deleted

    fun getAddressList(): LiveData<List<AddressListEntity>?> = addresses

    fun loadProvinceData(context: Context) {
        viewModelScope.launch {
            provinces.value = withContext(Dispatchers.IO) {
                try {
                    // A Moshi adapter for List<Province> is built on every load.
                    val adapter: JsonAdapter<List<Province>> = Moshi.Builder().build()
                        .adapter(Types.newParameterizedType(List::class.java, Province::class.java))
                    // The whole asset is read into one string before parsing. use closes the
                    // reader even when parsing throws, and the catch then yields null.
                    context.assets.open("province.json").bufferedReader().use { adapter.fromJson(it.readText()) }
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
        }
    }

    fun loadAddressList() {
        viewModelScope.launch {
            val result = request { api.getAddressList(userBody()) }
            // Example: a success with a null value gives an empty list, while a thrown call or an
            // unsuccessful reply gives null.
            addresses.value = if (result?.isSuccess == true) result.value ?: emptyList() else null
        }
    }

    fun addAddress(
        name: String, phone: String, province: String, city: String, county: String,
        detail: String, sex: Int, isDefault: Int
    ) = save(null, name, phone, province, city, county, detail, sex, isDefault)

    fun updateAddress(
        id: Int, name: String, phone: String, province: String, city: String, county: String,
        detail: String, sex: Int, isDefault: Int
    ) = save(id, name, phone, province, city, county, detail, sex, isDefault)

    fun deleteAddress(id: Int) {
        viewModelScope.launch {
            val body = userBody().apply { addProperty("id", id) }
            // false both for an unsuccessful reply and for a call that threw.
            deleted.value = request { api.deleteAddress(body) }?.isSuccess == true
        }
    }

    private fun save(
        id: Int?, name: String, phone: String, province: String, city: String, county: String,
        detail: String, sex: Int, isDefault: Int
    ) {
        viewModelScope.launch {
            val body = userBody().apply {
                // When adding, the id is left out of the body rather than sent as null.
                id?.let { addProperty("id", it) }
                addProperty("userName", name)
                addProperty("telNumber", phone)
                addProperty("provinceName", province)
                addProperty("cityName", city)
                addProperty("countyName", county)
                addProperty("detailInfo", detail)
                addProperty("sex", sex)
                addProperty("isDefault", isDefault)
            }
            saved.value = request { api.saveAddress(body) }?.isSuccess == true
        }
    }

    /**
     * Every request body starts from the current user id.
     */
    private fun userBody() = JsonObject().apply { addProperty("userId", UserManager.userId.get()) }

    /** The request on the IO dispatcher; a failed one (no network, a bad answer) gives null. */
    private suspend fun <T : RespBase<*>> request(call: suspend () -> T): T? = withContext(Dispatchers.IO) {
        try {
            call()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
