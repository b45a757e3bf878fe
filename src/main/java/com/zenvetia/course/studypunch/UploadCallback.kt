/*
 * Handles the upload response. It parses the returned JSON array into image links, and only when
 * there is exactly one link does it delete the local image file and open the share flow with that
 * link.
 */
package com.zenvetia.course.studypunch

import com.zenvetia.core.ProfileNavigator
import app.data.model.ImageLinkEntity
import com.zenvetia.core.net.request.callback.JsonArrayCallback

import java.io.File

import org.json.JSONArray

internal class UploadCallback(private val path:String): JsonArrayCallback(){

    override fun onSuccess(imageLinks: JSONArray?, statusCode: Int) {
        // A null response ends here, and the local file is kept.
        imageLinks ?: return
        val imageLink = ImageLinkEntity.parseList(imageLinks)
        // An empty list or more than one link does nothing.
        if (imageLink != null && imageLink.size == 1) {
            val linkUrl = imageLink[0].linkUrl
            try {
                File(path).delete()
            }catch (e:Exception){}
            ProfileNavigator.navigateToShare("","","",linkUrl,"", 3)
        }
    }
}
