/*
 * Fetches all tool models from the recommend API, sending the current user's id as type unless the
 * caller passes another.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.recommend

import app.userinfo.UserManager
import com.zenvetia.calligraphy.mmkv.bean.ToolServiceEntity
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean

suspend fun allToolModelDefault(
    api: RecommendApi, type: Int = UserManager.userInfo.userId
): RespDataJavaBean<List<ToolServiceEntity>> {
    return api.selectAllToolModels(type)
}
