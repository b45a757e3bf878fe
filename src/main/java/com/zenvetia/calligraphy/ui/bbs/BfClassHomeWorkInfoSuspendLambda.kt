/*
 * Builds the chapter UI state for one class homework entry by asking the server for the current
 * user's submission status. The constructor's entity is changed first: it is given the class id
 * and a "FREE" course type. A JSON body is then posted. A thrown exception, an unsuccessful reply,
 * a null value or a null entity all end in the same network-error result, so callers cannot tell
 * these cases apart.
 */
package com.zenvetia.calligraphy.ui.bbs

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.net.retrofit.bean.RespJavaBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespJavaBeanError
import com.zenvetia.calligraphy.ui.bbs.classwork.ChapterUiState
import com.zenvetia.calligraphy.ui.bbs.classwork.ClassWorkEntityObject
import app.network2.ZenvetiaService as RetrofitClient
import app.resources.StringResourceIds
import app.userinfo.UserManager

/**
 *
 * 查询作业提交状态并生成作业信息
 *
 */
internal class BfClassHomeWorkInfoSuspendLambda(private val bfInfoEntity:ClassWorkEntityObject?,private val classId:Int) {

  suspend operator fun invoke(): RespJavaBean<ChapterUiState> {
        // The entity is changed in place, so the caller's object keeps classId and "FREE" even if
        // the request later fails; with a null entity both assignments are skipped.
        bfInfoEntity?.id = classId
        bfInfoEntity?.workCourseType = "FREE"
        val resp = try {
          val param = JsonObject().apply {
            addProperty("userId", UserManager.getInstance().getUserId())
            // roundList is sent only when roundDetailId is non-null, as an array holding that
            // single id; otherwise the key is left out entirely.
            bfInfoEntity?.roundDetailId?.let {
              val valueArray = JsonArray()
              valueArray.add(it)
              add("roundList", valueArray)
            }
            addProperty("mouldName", "")
            addProperty("courseType", "")
            addProperty("channelAppId", AppConfig.getAppSource())
          }
          RetrofitClient.create(PaintingApiService::class.java)
            .getClassWorkSubmitStatus(param)
        }  catch (e: Exception) {
          e.printStackTrace()
          return RespJavaBeanError(
            AppContextHolder.getContext().getString(StringResourceIds.BBSRepository_string_network_error)
          )
        }
        val entitySubmit = resp.value
        // All three conditions must hold; a null entity still costs a full network call but always
        // ends in the error result.
        return if(bfInfoEntity != null && resp.isSuccess() && entitySubmit != null){
         RespJavaBean(1, null, ChapterUiState.create(bfInfoEntity, entitySubmit, true))
        }else{
          RespJavaBeanError(
            AppContextHolder.getContext().getString(StringResourceIds.BBSRepository_string_network_error)
          )
        }


  }

}
