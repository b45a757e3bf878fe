package com.zenvetia.core.net

/**
 * The course and study services' addresses, all on NetConfig's host (so zenvetia.baseUrl moves
 * them too). None ends with a slash; callers append paths that start with one.
 */
object ApiHost {
    @JvmStatic fun getHost(): String = NetConfig.getHost()
    @JvmStatic fun getBaseUrl(): String = getHost()
    @JvmStatic fun baseUrl(): String = getHost()
    @JvmStatic fun getBaseHost(): String = getHost()
    @JvmStatic fun getLiveUrl(): String = getHost()
    @JvmStatic fun getStudyUrl(): String = getHost()
    @JvmStatic fun getStudyRecordHost(): String = getHost()
    @JvmStatic fun getTikuHost(): String = getHost()
    @JvmStatic fun getPhotoRecognizePath(): String = "/common/photoRecognize"
    @JvmStatic fun getFreeCourseDetailUrl(): String = getHost() + "/freeCourseDetail"
}
