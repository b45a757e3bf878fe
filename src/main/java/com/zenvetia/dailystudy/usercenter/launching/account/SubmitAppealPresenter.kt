/*
 * Sends the two appeal images through a two-step request chain: a multipart upload that returns
 * their links, then a form post of those links together with the old mobile number. A loading
 * indicator is shown on the activity at the start of uploadImages and dismissed on every path that
 * ends the chain. The outcome is passed back through SubmitAppealView.
 */
package com.zenvetia.dailystudy.usercenter.launching.account

import app.data.model.ImageLinkEntity
import http.RequestHelper
import net.HttpMethod
import com.zenvetia.core.net.request.callback.JsonArrayCallback
import app.network.callback.JsonCallback
import okhttp3.Call
import org.json.JSONArray
import org.json.JSONObject
import java.io.File

class SubmitAppealPresenter(act: SubmitAppealActivity) {
    private val activity: SubmitAppealActivity = act
    private var dialogView: SubmitAppealView? = null

    init {
        // dialogView is set only if the activity implements SubmitAppealView, which
        // SubmitAppealActivity does. Otherwise results are dropped, though loading is still
        // dismissed.
        if (act is SubmitAppealView) {
            this.dialogView = act as SubmitAppealView
        }
    }

    fun uploadImages(oldMobile: String?, frontFile: File, backFile: File) {
        activity.showLoading()
        // Both files go under the same form field "data" with file name "picture", front first.
        RequestHelper.getInstance()
            .postFile()
            .setMethod(HttpMethod.UPLOAD)
            .addFile("data", "picture", frontFile)
            .addFile("data", "picture", backFile)
            .build()
            .setConnectTimeout((5 * 60 * 1000).toLong())
            .setReadTimeout((5 * 60 * 1000).toLong())
            .setWriteTimeout((5 * 60 * 1000).toLong())
            .execute(object : JsonArrayCallback() {
                override fun onError(call: Call, exception: Exception, id: Int) {
                    activity.dismissLoading()
                    dialogView?.showUploadError()
                }

                override fun onResponse(response: JSONArray?, id: Int) {
                    if (response == null) {
                        activity.dismissLoading()
                        dialogView?.showUploadError()
                        return
                    }
                    val list = ImageLinkEntity.parseList(response)
                    // Exactly two links are expected, read by position: index 0 for the front
                    // image and index 1 for the back. Any other count is treated as an upload
                    // failure.
                    if (list != null && list.size == 2) {
                        val frontUrl = list[0]?.linkUrl
                        val backUrl = list[1]?.linkUrl
                        if (frontUrl != null && backUrl != null) {
                            // Loading stays visible here, and submitAppeal dismisses it when the
                            // second request ends.
                            submitAppeal(oldMobile, frontUrl, backUrl)
                        } else {
                            activity.dismissLoading()
                            dialogView?.showUploadError()
                        }
                    } else {
                        activity.dismissLoading()
                        dialogView?.showUploadError()
                    }
                }
            })
    }

    fun submitAppeal(oldMobile: String?, frontUrl: String, backUrl: String) {
        RequestHelper.post()
            .url("safetyAuth/submitAppeal")
            .addParam("oldMobile", oldMobile)
            .addParam("userImageUrl0", frontUrl)
            .addParam("userImageUrl1", backUrl)
            .build()
            .execute(object : JsonCallback() {
                override fun onError(call: Call?, exception: Exception?, id: Int) {
                    activity.dismissLoading()
                    dialogView?.showServiceError()
                }

                override fun onResponse(response: JSONObject?, id: Int) {
                    activity.dismissLoading()
                    if (response == null) {
                        dialogView?.showServiceError()
                        return
                    }
                    // optInt returns 0 when rs is missing or not a number, so only an explicit rs
                    // of 1 counts as success.
                    val rs = response.optInt("rs")
                    if (rs == 1) {
                        dialogView?.showSubmitSuccess()
                    } else {
                        dialogView?.showServiceError()
                    }
                }
            })
    }

    interface SubmitAppealView {
        fun showSubmitSuccess()
        fun showServiceError()
        fun showUploadError()
    }
}
