package com.zenvetia.dailystudy.usercenter.ui.main.recommend

import com.zenvetia.calligraphy.mmkv.bean.ToolEntity

/** The tool-service page's answers to its adapter: a tool added (from a point on screen), save, cancel. */
interface ToolEventListener {
    fun onToolAdd(toolInfo: ToolEntity, curX: Int, curY: Int)

    fun onSave()

    fun onCancel()
}
