package com.zenvetia.calligraphy.mmkv.bean

import com.zenvetia.calligraphy.base.IKeepEntity

/**
 * A tool of the home page's tool grid: which tool (toolId, see ToolsType), its name and icon, and
 * for the lucky-item tool the mall category it opens.
 */
data class ToolEntity(
    var toolId: Int? = null,
    var toolName: String? = null,
    var toolUrl: String? = null,
    var firstCategoryId: Int? = null
) : IKeepEntity
