package com.zenvetia.calligraphy.mmkv.bean

import com.zenvetia.calligraphy.base.IKeepEntity

/**
 * A tab of the tool-service page and its tools; tab 0 holds the user's own tools.
 */
data class ToolServiceEntity(
    var tabId: Int? = null,
    var tabName: String? = null,
    var tabList: List<ToolEntity>? = null
) : IKeepEntity
