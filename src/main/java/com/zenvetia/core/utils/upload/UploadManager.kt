/*
 * The task's path is resolved to one file before any request is made. The file goes up as a
 * multipart POST with the common parameters. The JSON array answer is parsed into image links, and
 * only the first link is used. A missing file, a failed request and an empty answer all end in the
 * task's onFailure. The task's type is not read here.
 */
package com.zenvetia.core.utils.upload

import app.data.model.ImageLinkEntity
import com.zenvetia.core.net.NetConstants
import com.zenvetia.core.net.request.RequestFactory
import com.zenvetia.core.net.request.callback.JsonArrayCallback
import okhttp3.Call
import org.json.JSONArray
import java.io.File

/**
 * Uploads images to the app's image service (the form part "data", as the punch share does) and
 * hands the first link the service answers to the task's callback.
 */
class UploadManager private constructor() {
    fun addTask(task: UploadTask) {
        val start = File(task.path)
        // listFiles() is null for an unreadable folder, and maxByOrNull is null for a folder
        // without files. Example: a folder with a.jpg modified at 100 and b.jpg at 200 resolves to
        // b.jpg.
        val file = if (start.isDirectory) start.listFiles()?.filter { it.isFile }?.maxByOrNull { it.lastModified() } else start
        // Covers both nulls above, and a plain path that does not exist; no request is sent.
        if (file == null || !file.isFile) {
            task.callback.onFailure()
            return
        }
        RequestFactory.postFile().withCommonParams()
            .url(NetConstants.UPLOAD_IMAGE_URL)
            .addFile("data", "picture", file)
            .build()
            .execute(object : JsonArrayCallback() {
                override fun onSuccess(json: JSONArray, id: Int) {
                    // An empty array gives null and counts as a failure.
                    val image = ImageLinkEntity.parseList(json).firstOrNull()
                    if (image == null) task.callback.onFailure() else task.callback.onSuccess(image)
                }

                override fun onFailure(call: Call?, e: Exception?, id: Int) = task.callback.onFailure()
            })
    }

    companion object {
        private val manager = UploadManager()

        @JvmStatic
        fun getInstance(): UploadManager = manager
    }
}
