/*
 * A mutable holder for a message type, a count, an Int named hasNewMsg and an optional extra
 * string.
 */
package com.zenvetia.core.greendao.imentity

import com.zenvetia.core.IKeepEntity

/**
 * 社交消息实体类
 */
class SocialMessageEntity: IKeepEntity{

    var msgType: String? = null

    var msgCount: Int = 0

    var hasNewMsg: Int = 0

    var extra: String? = null

    companion object
}
