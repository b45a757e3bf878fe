package com.zenvetia.core.utils.upload

import app.data.model.ImageLinkEntity

/** One image to upload: its type, the file (or the folder whose newest file is meant) and the callback. */
class UploadTask(val type: Int, val path: String, val callback: Callback) {
    interface Callback {
        fun onFailure()
        fun onSuccess(imageInfo: ImageLinkEntity)
    }
}
