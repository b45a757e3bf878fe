/*
 * Uploads a post's media and then submits the post to the server as a task. Each public submit
 * method builds a SendPostReq from its input bean and hands it to handleSubmit. In one coroutine,
 * handleSubmit uploads any images that lack a url in parallel, then uploads at most one video or
 * audio file, writes the resulting URLs into the request and calls submitTask. The outcome reaches
 * the UI through two LiveData: taskIdLiveData gets the new task id, and submitFailLiveData is set
 * true when a required upload fails or a request is rejected. Some callers pass a callback that
 * sends a follow-up request before the id is published. The upload and submit helpers run on
 * Dispatchers.IO and return error response objects instead of throwing.
 */
package com.zenvetia.calligraphy.ui.bbs.send

import android.app.Application
import android.media.MediaMetadataRetriever
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.base.AppRuntime
import com.zenvetia.calligraphy.base.UploadApi
import com.zenvetia.calligraphy.base.bean.BfUploadImageBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespBase
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBeanError
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJsonObj
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJsonObjError
import com.zenvetia.calligraphy.net.retrofit.bean.RespJavaBeanError
import com.zenvetia.calligraphy.ui.bbs.send.bean.ImageBean
import com.zenvetia.calligraphy.ui.bbs.send.bean.SendAskBean
import com.zenvetia.calligraphy.ui.bbs.send.bean.SendCacheBean
import com.zenvetia.calligraphy.ui.bbs.send.bean.SendNotesBean
import com.zenvetia.calligraphy.ui.bbs.send.bean.SendPostReq
import com.zenvetia.calligraphy.ui.bbs.send.bean.SendPostSkipBean
import com.zenvetia.calligraphy.ui.bbs.send.bean.SendStationPost
import com.zenvetia.calligraphy.ui.bbs.send.bean.SendTaskResp
import com.zenvetia.calligraphy.utils.ImageFileUtils
import com.zenvetia.calligraphy.utils.ToastUtils
import app.network2.ZenvetiaService
import app.resources.StringResourceIds
import app.userinfo.CacheStore
import app.userinfo.UserManager
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class SendPostViewModel(app: Application) : AndroidViewModel(app) {
    /**
     * Receives the server task id only after the submission, and any follow-up request a caller
     * adds, has succeeded.
     */
    private val taskIdLiveData = MutableLiveData<Int>()
    /**
     * Only ever set to true in this class and never reset, so each failure is a fresh emission of
     * true.
     */
    private val submitFailLiveData = MutableLiveData<Boolean>()

    fun getSubmitFailLiveData(): LiveData<Boolean> {
        return submitFailLiveData
    }

    /**
     * Returns the saved preview frame file with its width/height ratio, or null if any step
     * throws. A null frame yields Pair(null, 1f).
     */
    private suspend fun extractVideoPreviewPic(video: ImageBean): Pair<File?, Float>? = withContext(Dispatchers.IO) {
        val retriever = MediaMetadataRetriever()
        try {
            if (!video.uri.isNullOrEmpty()) {
                // A non-empty uri takes precedence over filePath as the data source.
                retriever.setDataSource(getApplication(), Uri.parse(video.uri))
            } else if (!video.filePath.isNullOrEmpty()) {
                retriever.setDataSource(getApplication(), Uri.fromFile(File(video.filePath!!)))
            }
            // getFrameAtTime takes microseconds, so 1000L asks for the frame at one millisecond.
            val frame = retriever.getFrameAtTime(1000L)
            var file: File? = null
            var ratio = 1f
            if (frame != null) {
                file = ImageFileUtils.saveBitmapToCache(getApplication(), frame)
                // For example, a 1080x1920 portrait frame gives 0.5625. A zero height falls back
                // to 1 rather than producing an infinite or NaN ratio.
                ratio = if (frame.height != 0) frame.width.toFloat() / frame.height else 1f
                // Recycled only after the bitmap has been written to the cache file and its size
                // has been read.
                frame.recycle()
            }
            Pair(file, ratio)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } finally {
            // Runs in finally so the retriever is released on success, on a null frame and on an
            // exception.
            retriever.release()
        }
    }

    // 发布任务
    private fun handleSubmit(
        params: SendPostReq,
        picList: List<ImageBean>? = null,
        errorMsg: String,
        videoBean: ImageBean? = null,
        onSubmitSuccess: ((taskId: Int, picList: List<ImageBean>?) -> Unit)? = null
    ) {
        // Every step runs in order inside one viewModelScope coroutine on the main dispatcher, so
        // the LiveData .value writes happen on the main thread. The work is cancelled when the
        // ViewModel is cleared.
        viewModelScope.launch {
            // upload pic
            if (!picList.isNullOrEmpty()) {
                // Only beans without a url are uploaded, each as its own async child so the
                // uploads run in parallel. Beans without a filePath are skipped and keep an empty
                // url. Each success writes the url into the bean in place, so the caller's list
                // ends up holding the uploaded URLs.
                picList
                    .filter { it.url.isNullOrEmpty() }
                    .map { bean: ImageBean ->
                        async {
                            val filePath = bean.filePath ?: return@async
                            val uploadResp = uploadImage(filePath)
                            if (uploadResp.isSuccessDataNotNull) {
                                // One file is uploaded per call, so only the first mapped URL is
                                // kept. It carries the appended imgW/imgH parameters.
                                bean.url = addImageSizeParams(uploadResp.value)?.getOrNull(0)
                            }
                        }
                    }
                    .awaitAll()

                // If any bean still has no url after the uploads finish (a failed upload or a
                // missing filePath), the whole submission stops before the video step and before
                // submitTask.
                if (picList.any { it.url.isNullOrEmpty() }) {
                    ToastUtils.show(getApplication(), AppContextHolder.context.getString(StringResourceIds.SendPostViewModel_string_upload_pic_fail))
                    submitFailLiveData.value = true
                    return@launch
                }
                // Joins the URLs in list order, including ones that were already set. For example,
                // urls a and b become "a,b".
                params.picUrls = picList.map { it.url }.joinToString(",")
            }

            // upload video
            if (videoBean != null && videoBean.uploadServer == 1) {
                // A bean with a url counts as already uploaded. The url is reused
                // as is, so coverPageUrl and videoRatio are not set on this path.
                if (!videoBean.url.isNullOrEmpty()) {
                    // file is uploaded
                    params.videoUrl = videoBean.url
                } else {
                    // This is the uploadServer 1 path. The returned linkUrl becomes videoUrl; on
                    // failure the server error, or a fixed fallback text, is toasted and the
                    // submission stops.
                    val uploadResp = uploadVideo(videoBean.filePath!!)
                    if (uploadResp.isSuccessDataNotNull) {
                        params.videoUrl = uploadResp.value!!.linkUrl
                    } else {
                        ToastUtils.show(getApplication(), if (uploadResp.error.isNullOrEmpty()) "上传视频失败" else uploadResp.error)
                        submitFailLiveData.value = true
                        return@launch
                    }
                    // extract pic
                    val pair = extractVideoPreviewPic(videoBean)
                    // The cover is best effort. If there is no frame or the cover upload fails,
                    // coverPageUrl stays unset and the submission continues.
                    if (pair?.first != null && pair.first!!.exists()) {
                        val coverResp = uploadImage(pair.first!!.path)
                        if (coverResp.isSuccessDataNotNull) {
                            params.coverPageUrl = addImageSizeParams(coverResp.value)?.get(0)
                        }
                    }
                    if (pair != null) {
                        // A ratio below 1 (taller than wide) maps to 2, anything else to 1. For
                        // example, 0.5625 gives 2 and 1.78 gives 1. If extraction threw, pair is
                        // null and videoRatio is left as built.
                        params.videoRatio = if (pair.second < 1f) 2 else 1
                    }
                }
            } else if (videoBean != null && videoBean.uploadServer == 0) {
                // upload file (multiType: 2 video, 1 audio)
                if (!videoBean.filePath.isNullOrEmpty()) {
                    // This is the uploadServer 0 path, which goes through the generic uploadImage
                    // with multiType selecting the form fields. An empty filePath skips the upload
                    // entirely, and the post is submitted without a videoUrl.
                    val uploadResp = uploadImage(videoBean.filePath!!, videoBean.multiType)
                    if (uploadResp.isSuccessDataNotNull) {
                        // Takes the first returned link, or an empty string when the list is null
                        // or empty.
                        val aliPic = uploadResp.value?.get(0)?.linkUrl.orEmpty()
                        val url = when (videoBean.multiType) {
                            // The video case does the same best-effort cover and ratio handling as
                            // the uploadServer 1 path, and leaves the link unchanged.
                            2 -> {
                                // extract pic
                                val pair = extractVideoPreviewPic(videoBean)
                                if (pair?.first != null && pair.first!!.exists()) {
                                    val coverResp = uploadImage(pair.first!!.path)
                                    if (coverResp.isSuccessDataNotNull) {
                                        params.coverPageUrl = addImageSizeParams(coverResp.value)?.get(0)
                                    }
                                }
                                if (pair != null) {
                                    params.videoRatio = if (pair.second < 1f) 2 else 1
                                }
                                aliPic
                            }
                            1 -> {
                                // The audio case appends the duration as a time query parameter.
                                addTimeQueryParam(aliPic, videoBean.audioTime)
                            }
                            else -> {
                                aliPic
                            }
                        }
                        params.videoUrl = url
                    } else {
                        ToastUtils.show(getApplication(), if (uploadResp.error.isNullOrEmpty()) "上传文件失败" else uploadResp.error)
                        submitFailLiveData.value = true
                        return@launch
                    }
                }
            }

            // submit
            val resp: RespDataJavaBean<SendTaskResp> = submitTask(params)
            // submitTask does not throw, because network errors come back as an error response.
            // Success needs both isSuccess and non-null data.
            val taskResp: SendTaskResp? = resp.data
            if (resp.isSuccess && taskResp != null) {
                // A callback replaces the direct posting of the id, so the caller decides when
                // taskIdLiveData is set. The picList it receives already holds the uploaded URLs.
                if (onSubmitSuccess != null) {
                    onSubmitSuccess.invoke(taskResp.taskId, picList)
                } else {
                    taskIdLiveData.value = taskResp.taskId
                }
            } else {
                // Prefers the server message and falls back to the caller's errorMsg.
                ToastUtils.show(getApplication(), resp.msg ?: errorMsg)
                submitFailLiveData.value = true
            }
        }
    }

    // note
    fun submitNote(sendNotesBean: SendNotesBean) {
        val params = SendPostReq.createFromNotes(sendNotesBean)
        handleSubmit(params, sendNotesBean.imgList, AppContextHolder.context.getString(StringResourceIds.SendPostViewModel_string_submit_note_fail))
    }

    // note (from cache)
    fun submitNoteCache(sendCacheBean: SendCacheBean, taskId: Int?) {
        val params = SendPostReq.createNote(sendCacheBean)
        // The id is applied only when it is non-null and non-zero, so 0 is treated like absent and
        // the value from createNote is kept.
        if (taskId != null && taskId != 0) {
            params.taskId = taskId
        }
        handleSubmit(params, sendCacheBean.imgList, AppContextHolder.context.getString(StringResourceIds.SendPostViewModel_string_submit_note_fail))
    }

    /**
     * After the task is created, copyPainting links the article to opusId using the first image
     * URL. taskIdLiveData is set only if that request succeeds; otherwise the fail flag is set,
     * with no toast.
     */
    fun submitTopic(sendCacheBean: SendCacheBean, opusId: Int) {
        val params = SendPostReq.createTopic(sendCacheBean)
        handleSubmit(
            params, sendCacheBean.imgList, AppContextHolder.context.getString(StringResourceIds.SendPostViewModel_string_submit_topic_fail),
            onSubmitSuccess = { taskId, picList ->
                viewModelScope.launch {
                    val body = JsonObject()
                    body.addProperty("articleId", taskId)
                    body.addProperty("userId", UserManager.instance.getUserId())
                    // Sends an empty string when there are no images.
                    val pic = picList?.getOrNull(0)?.url.orEmpty()
                    body.addProperty("copyImageUrl", pic)
                    body.addProperty("opusId", opusId)
                    // Exceptions are turned into an error response so a thrown call and a rejected
                    // call share one failure branch.
                    val resp: RespDataJsonObj = try {
                        ZenvetiaService.create(SendPostApi::class.java).copyPainting(body)
                    } catch (e: Exception) {
                        RespDataJsonObjError(AppContextHolder.context.getString(StringResourceIds.SendPostViewModel_string_network_error), e)
                    }
                    if (resp.isSuccess) {
                        taskIdLiveData.value = taskId
                    } else {
                        submitFailLiveData.value = true
                    }
                }
            }
        )
    }

    // answer
    fun submitAsk(sendAskBean: SendAskBean) {
        val params = SendPostReq.createFromAsk(sendAskBean)
        handleSubmit(params, sendAskBean.imgList, AppContextHolder.context.getString(StringResourceIds.SendPostViewModel_string_submit_qa_fail))
    }

    // answer (from cache)
    fun submitQa(sendCacheBean: SendCacheBean, taskId: Int?) {
        val params = SendPostReq.createFromCache(sendCacheBean)
        if (taskId != null && taskId != 0) {
            params.taskId = taskId
        }
        handleSubmit(params, sendCacheBean.imgList, AppContextHolder.context.getString(StringResourceIds.SendPostViewModel_string_submit_qa_fail))
    }

    // topic
    fun submitTopicWithScene(sendCacheBean: SendCacheBean, frameId: Int? = null, sceneId: Int? = null) {
        val params = SendPostReq.createTopic(sendCacheBean).apply {
            // Only positive ids are written into the request.
            if (frameId != null && frameId > 0) {
                picFrameId = frameId
            }
            if (sceneId != null && sceneId > 0) {
                this.sceneId = sceneId
            }
        }
        handleSubmit(
            params, sendCacheBean.imgList, AppContextHolder.context.getString(StringResourceIds.SendPostViewModel_string_submit_topic_fail),
            onSubmitSuccess = { taskId, picList ->
                if (frameId == null && sceneId == null) {
                    taskIdLiveData.value = taskId
                } else {
                    viewModelScope.launch {
                        val body = JsonObject()
                        body.addProperty("brandId", AppConfig.instance.getAppBrandKey())
                        body.addProperty("userId", UserManager.instance.getUserId())
                        body.addProperty("frameId", frameId)
                        body.addProperty("sceneId", sceneId)
                        val pic = picList?.getOrNull(0)?.url.orEmpty()
                        body.addProperty("studentWorksUrl", pic)
                        body.addProperty("articleId", taskId)
                        val resp: RespDataJsonObj = try {
                            ZenvetiaService.create(SendPostApi::class.java).sendTopic(body)
                        } catch (e: Exception) {
                            RespDataJsonObjError(AppContextHolder.context.getString(StringResourceIds.SendPostViewModel_string_network_error), e)
                        }
                        if (resp.isSuccess) {
                            taskIdLiveData.value = taskId
                        } else {
                            submitFailLiveData.value = true
                        }
                    }
                }
            }
        )
    }

    // topic
    fun submitStationTopic(stationPostReq: SendStationPost) {
        val params = SendPostReq.createCheckIn(stationPostReq)
        // This method and submitStationPost are the only callers that pass a videoBean together
        // with an image list. Both use a fixed fallback message.
        handleSubmit(params, stationPostReq.imgList, "帖子发布失败", stationPostReq.videoBean)
    }

    //bbs(post)
    fun submitStationPost(stationPostReq: SendStationPost) {
        val params = SendPostReq.createFriends(stationPostReq)
        handleSubmit(params, stationPostReq.imgList, "帖子发布失败", stationPostReq.videoBean)
    }

    // article
    fun submitArticle(sendCacheBean: SendCacheBean, taskId: Int?) {
        val params = SendPostReq.createNews(sendCacheBean)
        if (taskId != null && taskId != 0) {
            params.taskId = taskId
        }
        handleSubmit(params, sendCacheBean.imgList, AppContextHolder.context.getString(StringResourceIds.SendPostViewModel_string_submit_article_fail))
    }

    // work
    fun submitWork(
        skipBean: SendPostSkipBean,
        content: String,
        list: List<ImageBean>? = null, isOpen: Boolean = false,
        frameId: Int? = null, sceneId: Int? = null
    ) {
        val params = SendPostReq.createFromSkip(skipBean).apply {
            this.content = content
            // isOpen true sets isProtected to 1, and false sets it to 0.
            this.isProtected = if (isOpen) 1 else 0
            if (frameId != null && frameId > 0) {
                picFrameId = frameId
            }
            if (sceneId != null && sceneId > 0) {
                this.sceneId = sceneId
            }
        }
        handleSubmit(
            params, list, AppContextHolder.context.getString(StringResourceIds.SendPostViewModel_string_submit_work_fail)
        )
    }

    fun submitWorkContentType(skipBean: SendPostSkipBean, bean: ImageBean?, content: String) {
        val params = SendPostReq.createFromSkip(skipBean).apply {
            this.content = content
            // multiType 2 maps to contentType 2, 1 maps to 3, and any other value or a null bean
            // maps to 1.
            contentType = when (bean?.multiType) {
                2 -> 2
                1 -> 3
                else -> 1
            }
        }
        // No image list is passed; the bean goes in as videoBean, and its uploadServer picks the
        // upload path. A null bean submits the text only.
        handleSubmit(
            params,
            null,
            AppContextHolder.context.getString(StringResourceIds.SendPostViewModel_string_submit_work_fail),
            bean
        )
    }

    fun getTaskIdLiveData(): LiveData<Int> {
        return taskIdLiveData
    }

    private fun addTimeQueryParam(source: String, duration: Int?): String {
        val uri = Uri.parse(source)
        val query = uri.queryParameterNames
        val builder = uri.buildUpon()
        if (!query.contains("time") && duration != null) {
            builder.appendQueryParameter("time", duration.toString())
        }
        return builder.toString()
    }

    /**
     * Returns null for a null list. Otherwise each link gets imgW and imgH from the bean's width
     * and height unless it already has them, e.g. a 800x600 image gives "...?imgW=800&imgH=600".
     */
    private fun addImageSizeParams(list: List<BfUploadImageBean>?): List<String>? {
        if (list == null) return null
        return list.map { bean ->
            val uri = Uri.parse(bean.linkUrl)
            val query = uri.queryParameterNames
            val builder = uri.buildUpon()
            if (!query.contains("imgW")) {
                builder.appendQueryParameter("imgW", bean.width.toString())
            }
            if (!query.contains("imgH")) {
                builder.appendQueryParameter("imgH", bean.height.toString())
            }
            builder.toString()
        }
    }

    // 上传图片
    private suspend fun uploadImage(filePath: String, type: Int = 0): RespBase<List<BfUploadImageBean>> = withContext(Dispatchers.IO) {
        // The file part is named "uploadFile." plus the extension, with "jpgsl" sent as "jpg".
        val fileTyp = File(filePath).extension
        val extension = if (fileTyp == "jpgsl") "jpg" else fileTyp
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        // Type 1 sends storagePath "audio/" with fileType 3 and type 2 sends "video/" with
        // fileType 2. Any other type uploads an image with fileType 0 and no storagePath.
        when (type) {
            1 -> {
                builder.addFormDataPart("storagePath", "audio/")
                builder.addFormDataPart("fileType", "3")
                builder.addFormDataPart("file", "uploadFile." + extension, File(filePath).asRequestBody("audio/*".toMediaTypeOrNull()))
            }
            2 -> {
                builder.addFormDataPart("storagePath", "video/")
                builder.addFormDataPart("fileType", "2")
                builder.addFormDataPart("file", "uploadFile." + extension, File(filePath).asRequestBody("video/*".toMediaTypeOrNull()))
            }
            else -> {
                builder.addFormDataPart("file", "uploadFile." + extension, File(filePath).asRequestBody("image/*".toMediaTypeOrNull()))
                builder.addFormDataPart("fileType", "0")
            }
        }
        try {
            // Building the body and the network call sit inside try, so their exceptions become a
            // RespJavaBeanError carrying the network-error text.
            val body = builder.build()
            val service = ZenvetiaService.create(UploadApi.UploadService::class.java)
            // In debug builds uploadFileOnline is called unless the cached flag UPLOAD_USE_ONLINE
            // is true; release builds, and debug builds with the flag set, call uploadFile.
            val mockUpload = AppRuntime.instance.isDebug() && !CacheStore.getBoolean("UPLOAD_USE_ONLINE", false)
            return@withContext if (mockUpload) {
                service.uploadFileOnline(body)
            } else {
                service.uploadFile(body)
            }
        } catch (e: Exception) {
            return@withContext RespJavaBeanError(AppContextHolder.context.getString(StringResourceIds.SendPostViewModel_string_network_error), e)
        }
    }

    // 发表作品
    private suspend fun submitTask(sendPostReq: SendPostReq): RespDataJavaBean<SendTaskResp> = withContext(Dispatchers.IO) {
        // Any exception from the request is returned as a RespDataJavaBeanError, so callers only
        // have to check the response.
        return@withContext try {
            ZenvetiaService.create(SendPostApi::class.java).submitTask(sendPostReq)
        } catch (e: Exception) {
            RespDataJavaBeanError(AppContextHolder.context.getString(StringResourceIds.SendPostViewModel_string_network_error), e)
        }
    }

    /**
     * Holds uploadVideo, which uses no ViewModel state.
     */
    companion object {
        // 上传视频
        private suspend fun uploadVideo(filePath: String): RespBase<BfUploadImageBean> = withContext(Dispatchers.IO) {
            // Bad input is reported as an error response before any network work. handleSubmit
            // then shows its message through uploadResp.error.
            if (filePath.isEmpty()) {
                return@withContext RespJavaBeanError("文件地址不正确")
            }
            val file = File(filePath)
            if (!file.exists()) {
                return@withContext RespJavaBeanError("文件不存在")
            }
            try {
                val body = MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("file", "uploadFile." + file.extension, file.asRequestBody("video/*".toMediaTypeOrNull())).build()
                val service = ZenvetiaService.create(SendPostApi::class.java)
                // Uses the same debug switch as uploadImage, choosing between uploadVideoOnline
                // and uploadVideo.
                val mockUpload = AppRuntime.instance.isDebug() && !CacheStore.getBoolean("UPLOAD_USE_ONLINE", false)
                return@withContext if (mockUpload) {
                    service.uploadVideoOnline(body)
                } else {
                    service.uploadVideo(body)
                }
            } catch (e: Exception) {
                return@withContext RespJavaBeanError(AppContextHolder.context.getString(StringResourceIds.SendPostViewModel_string_network_error), e)
            }
        }
    }
}
