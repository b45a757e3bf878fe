package pickercallback

import com.huantansheng.easyphotos.models.album.entity.Photo

/** What the photo picker answers: the picked photos, or that nothing was picked. */
interface PhotoCallback {
    fun onResult(photos: ArrayList<Photo>?, isOriginal: Boolean)

    fun onCancel()
}
