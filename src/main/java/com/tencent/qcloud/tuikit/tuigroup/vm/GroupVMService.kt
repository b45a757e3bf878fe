package com.tencent.qcloud.tuikit.tuigroup.vm

/**
 * @Description: 聊天模块 vm 接口
 */
interface GroupVMService {

    /**
     * Gives callers a GroupViewModel for site lookup and leaving groups.
     */
    fun getGroupViewModel(): GroupViewModel
}
