package com.zenvetia.core.net

import net.HttpMethod

/** Full addresses of the course pages' requests that go by URL rather than by method. */
object NetConstants {
    /** The image upload (the same "file/upload" that HttpMethod.UPLOAD names). */
    val UPLOAD_IMAGE_URL: String
        get() = NetConfig.getApiDomain() + HttpMethod.UPLOAD.path
}
