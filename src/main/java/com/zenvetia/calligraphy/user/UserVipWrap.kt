/*
 * Holds membership settings alongside per-user VIP records, and convUserVips merges them into one
 * UserVip for each configured setting. The class is read from JSON through its own adapter and can
 * be passed in a Parcel. In the Parcel format, writeToParcel and createFromParcel handle two
 * length-prefixed lists in the same order.
 */
package com.zenvetia.calligraphy.user

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity
import com.zenvetia.calligraphy.mmkv.bean.UserVip
import com.zenvetia.calligraphy.mmkv.bean.VipSetting

@JsonClass(generateAdapter = true)
data class UserVipWrap(val memberSettings: List<VipSetting>, val memberVipVos: List<VipWithUserId>) :
    IKeepEntity, Parcelable {
    /**
     * Only the first memberVipVos entry is consulted. For each configured setting, the first vip
     * with the same skuId supplies vipStatus and expireDate; otherwise vipStatus is 0 and
     * expireDate is null. So an empty memberVipVos gives every result vipStatus 0.
     */
    fun convUserVips(): List<UserVip> {
        // Comparing with == true drops any setting whose flag is anything but true.
        val configMemberList = memberSettings.filter { it.isConfigVipProduct == true } //只关注配置好的会员
        return configMemberList.map {setting ->
            val userVips = memberVipVos.getOrNull(0)
            val vip =
                userVips?.vips?.filter {
                    it.skuId == setting.skuId
                }?.firstOrNull()
            UserVip(
                vipStatus = vip?.vipStatus ?: 0,
                skuId = setting.skuId,
                expireDate = vip?.expireDate,
                vipIconUrl = setting.vipIconUrl,
                nonVipIconUrl = setting.nonVipIconUrl,
                memberName = setting.memberName,
            )
        }
    }

    companion object CREATOR : Parcelable.Creator<UserVipWrap> {
        /**
         * This must read in the exact order writeToParcel writes: the settings count and items,
         * then the vip count and items. A mismatch would misread every later value.
         */
        override fun createFromParcel(parcel: Parcel): UserVipWrap {
            val memberSettingList = mutableListOf<VipSetting>().apply {
                repeat(parcel.readInt()) {
                    add(VipSetting.CREATOR.createFromParcel(parcel))
                }
            }

            val vipList = mutableListOf<VipWithUserId>().apply {
                repeat(parcel.readInt()) {
                    add(VipWithUserId.CREATOR.createFromParcel(parcel))
                }
            }

            return UserVipWrap(memberSettingList, vipList)
        }

        /**
         * The array has the requested length and every slot starts as null.
         */
        override fun newArray(size: Int): Array<UserVipWrap?> {
            return arrayOfNulls(size)
        }

    }

    /**
     * 0 declares that no special objects such as file descriptors are written into the Parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeInt(memberSettings.size) //先写入size，读的时候根据size读取
            memberSettings.forEach { it.writeToParcel(parcel, flags) }

            // The second count is written only after every setting, which is the position where
            // createFromParcel expects it.
            writeInt(memberVipVos.size)
            memberVipVos.forEach{ it.writeToParcel(parcel, flags)}
        }
    }
}
