package app.userinfo

import com.google.gson.reflect.TypeToken
import com.zenvetia.calligraphy.mmkv.bean.UserVip
import com.zenvetia.calligraphy.mmkv.bean.VipSetting
import java.util.LinkedList

/**
 * The signed-in user: ids, token, profile and rights, each kept in the "UserInfo" store so that
 * they outlive the process. Several names reach the same field.
 */
object UserManager {
    private inline fun <reified T> field(key: String, defaultValue: T) =
        UserField(key, object : TypeToken<T>() {}.type, defaultValue)

    @JvmField val userId = field("userId", 0)
    @JvmField val extUserId = field("extUserId", 0)
    @JvmField val tempUserId = field("tempUserId", -1)
    @JvmField val userToken = field("userToken", "")
    @JvmField val nickName = field("nickName", "")
    @JvmField val headImgUrl = field("headImgUrl", "")
    @JvmField val phone = field("phone", "")
    @JvmField val nationCode = field("nationCode", "")
    @JvmField val loginPhone = field("loginPhone", "")
    @JvmField val sex = field("sex", 0)
    @JvmField val openId = field("openId", "")
    @JvmField val wxOpenId = field("wxOpenId", "")
    @JvmField val sdkUserId = field("sdkUserId", "")
    @JvmField val healthTestFlag = field<Boolean?>("healthTestFlag", null)
    @JvmField val healthRecordFlag = field<Boolean?>("healthRecordFlag", null)
    @JvmField val healthCalFlag = field<Boolean?>("healthCalFlag", null)
    /** The sku ids the user holds rights to, as the server last answered. */
    @JvmField val vipSkuList = field<List<Int>?>("vipSkuList", null)
    /** The user's memberships and the settings of the configured ones, as the server last answered. */
    @JvmField val userVips = field<List<UserVip>?>("userVips", null)
    @JvmField val memberSettings = field<List<VipSetting>?>("memberSettings", null)

    private val imUserId = field("imUserId", "")
    private val imUserSig = field("imUserSig", "")
    private val mallUserId = field("mallUserId", 0)
    private val accountId = field("accountId", 0)
    private val score = field("score", 0)
    private val memberType = field("memberType", 0)
    private val realName = field("realName", "")
    private val birthDay = field("birthDay", "")
    private val gender = field("gender", 0)
    private val isBindWx = field("isBindWx", false)
    private val province = field("province", "")
    private val city = field("city", "")
    private val signature = field("signature", "")
    private val studentTypes = field<List<String>?>("studentTypes", null)
    private val searchHistory = field<LinkedList<String>?>("searchHistory", null)

    private val allFields get() = listOf(
        userId, extUserId, tempUserId, userToken, nickName, headImgUrl, phone, nationCode,
        loginPhone, sex, openId, wxOpenId, sdkUserId, healthTestFlag, healthRecordFlag,
        healthCalFlag, vipSkuList, userVips, memberSettings, imUserId, imUserSig, mallUserId, accountId, score, memberType,
        realName, birthDay, gender, isBindWx, province, city, signature, studentTypes, searchHistory
    )

    // The same fields under the names the callers use.
    @JvmField val userPhone = phone
    @JvmField val phoneNumber = phone
    @JvmField val currentUserId = userId

    @JvmStatic fun userId() = userId
    @JvmStatic fun getUserId() = userId
    @JvmStatic fun userIdPref() = userId
    @JvmStatic fun getUserIdBean() = userId
    @JvmStatic fun getExtUserId() = extUserId
    @JvmStatic fun nickName() = nickName
    @JvmStatic fun getNickName() = nickName
    @JvmStatic fun nickname() = nickName
    @JvmStatic fun getNickname() = nickName
    @JvmStatic fun getName() = nickName
    @JvmStatic fun nickNamePref() = nickName
    @JvmStatic fun getNickNameInfo() = nickName
    @JvmStatic fun getNickNameBean() = nickName
    @JvmStatic fun userName() = nickName
    @JvmStatic fun avatarUrl() = headImgUrl
    @JvmStatic fun getAvatarUrl() = headImgUrl
    @JvmStatic fun avatarUrlPref() = headImgUrl
    @JvmStatic fun headImgUrl() = headImgUrl
    @JvmStatic fun avatar() = headImgUrl
    @JvmStatic fun getAvatarInfo() = headImgUrl
    @JvmStatic fun getAvatarBean() = headImgUrl
    @JvmStatic fun phonePref() = phone
    @JvmStatic fun getPhone() = phone
    @JvmStatic fun imUserId() = imUserId
    @JvmStatic fun getUserImid() = imUserId
    @JvmStatic fun imUserSig() = imUserSig
    @JvmStatic fun getMallUserId() = mallUserId
    @JvmStatic fun accountId() = accountId
    @JvmStatic fun score() = score
    @JvmStatic fun memberType() = memberType
    @JvmStatic fun getRealName() = realName
    @JvmStatic fun getBirthDay() = birthDay
    @JvmStatic fun getGender() = gender
    @JvmStatic fun getIsBindWx() = isBindWx
    @JvmStatic fun getProvince() = province
    @JvmStatic fun getCity() = city
    @JvmStatic fun signature() = signature
    @JvmStatic fun studentTypes() = studentTypes
    @JvmStatic fun skuIds() = vipSkuList
    @JvmStatic fun getUserVips() = userVips
    @JvmStatic fun getMemberSettings() = memberSettings
    @JvmStatic fun searchHistory() = searchHistory

    /** The app's settings, under the name the chat's invitation bar reads them by. */
    @JvmStatic fun getConfig() = com.zenvetia.calligraphy.base.AppConfig

    // The whole user as one object.
    @JvmField val instance = UserSession.INSTANCE
    @JvmField val userInfo = UserSession.INSTANCE
    @JvmField val currentUser = UserSession.INSTANCE
    @JvmField val phoneInfo = UserSession.INSTANCE
    @JvmStatic fun getInstance() = UserSession.INSTANCE
    @JvmStatic fun instance() = UserSession.INSTANCE
    @JvmStatic fun get() = UserSession.INSTANCE
    @JvmStatic fun getUserInfo() = UserSession.INSTANCE
    @JvmStatic fun userInfo() = UserSession.INSTANCE
    @JvmStatic fun getUser() = UserSession.INSTANCE
    @JvmStatic fun getCurrentUser() = UserSession.INSTANCE
    @JvmStatic fun currentUser() = UserSession.INSTANCE
    @JvmStatic fun getProfile() = UserSession.INSTANCE
    @JvmStatic fun getAccount() = UserSession.INSTANCE

    /** The tool services as the server last listed them. */
    @JvmField val toolServiceStore = field<List<com.zenvetia.calligraphy.mmkv.bean.ToolServiceEntity>?>("toolServiceStore", null)

    /** The user's membership of a sku, if the server listed one. */
    @JvmStatic fun getUserVip(skuId: Int): UserVip? = userVips.get()?.firstOrNull { it.skuId == skuId }

    /** Whether the user holds the rights of a sku. */
    @JvmStatic fun isVip(skuId: Int): Boolean = vipSkuList.get()?.contains(skuId) == true
    @JvmStatic fun isVip(): Boolean = !vipSkuList.get().isNullOrEmpty()
    @JvmStatic fun isVipSku(skuId: Int) = isVip(skuId)
    @JvmStatic fun hasPermission(skuId: Int) = isVip(skuId)
    @JvmStatic fun isSkuPurchased(skuId: Int) = isVip(skuId)
    @JvmStatic fun hasBoughtSku(skuId: Int) = isVip(skuId)

    /** Forgets the signed-in user; the app's own settings stay. */
    @JvmStatic
    fun clearUserInfo() {
        allFields.forEach { it.clear() }
    }

    /** Signs out: the login state and the user go, and the app's screens are told (logoutSuccessAction). */
    @JvmStatic
    fun logoutNoNavigate() {
        AppPreferences.clearLoginStatus()
        clearUserInfo()
        com.zenvetia.calligraphy.base.AppContextHolder.get()
            .sendBroadcast(android.content.Intent(com.zenvetia.calligraphy.base.AuthBroadcastActions.logoutSuccessAction))
    }

    /** Signs out and opens the login screen. */
    @JvmStatic
    fun logout() {
        logoutNoNavigate()
        router.RouteNavigator.getInstance().build("/dailylogic/freeloginactivity")
            .withFlags(android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK or android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
            .navigation()
    }
}
