package com.zenvetia.im.entity

import com.zenvetia.calligraphy.base.IKeepEntity

/** A chat group the user belongs to, as the group list endpoint answers it. */
class GroupListEntity : IKeepEntity {
    var imGroupId: String? = null
    var groupName: String? = null
}
