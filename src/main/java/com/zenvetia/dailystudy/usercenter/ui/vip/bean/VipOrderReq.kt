/*
 * Carries the products of a VIP order along with user and channel fields. When an instance is
 * created, these default to the current user's name and id and to fixed app and channel values.
 */
package com.zenvetia.dailystudy.usercenter.ui.vip.bean

import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity
import com.zenvetia.calligraphy.base.KeyConfig
import app.userinfo.UserManager

/**
 * 创建订单信息请求的bean，用于Request数据body
 */
@JsonClass(generateAdapter = true)
class VipOrderReq(
        val productList: List<VipProductInfo>
) : IKeepEntity {

  var nickName: String = UserManager.nickName().getValue()

  var appId: String = KeyConfig.WX_APPKEY_RELEASE

  var channelCode: String = "APP"

  var secChannelCode: String = "ITEM_PAGE"

  var openId: String = ""

  /**
   * Passing through Int makes the sent id a plain decimal integer string.
   */
  var userId: String = UserManager.userId().getValue().toInt().toString()

  companion object {
    // Wraps the single item id in a one-element product list.
    fun create(itemId: Int): VipOrderReq {
      val item = VipProductInfo(itemId)
      return VipOrderReq(mutableListOf(item))
    }
  }

}
