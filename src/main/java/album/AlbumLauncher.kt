package album

import android.app.Activity
import android.content.Intent
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.zenvetia.calligraphy.base.ImageSelectTheme

/**
 * Opens the photo album for a result: the picked photos come back under RESULT_PHOTOS as an
 * ArrayList of Photo, at most setCount of them.
 */
object AlbumLauncher {
    const val RESULT_PHOTOS = "keyOfEasyPhotosResult"

    @JvmStatic
    fun createAlbum(activity: Activity, showCamera: Boolean, useWidth: Boolean, engine: ImageSelectTheme) =
        Builder(activity, showCamera)

    class Builder(private val activity: Activity, private val showCamera: Boolean) {
        private var count = 1
        /** The FileProvider authority for pictures the camera takes (the album offers no camera). */
        private var authority: String? = null
        private var selected = ArrayList<Photo>()

        fun setAuthority(authority: String) = apply { this.authority = authority }

        fun setFileProviderAuthority(authority: String) = setAuthority(authority)

        fun setCount(count: Int) = apply { this.count = count }

        fun setSelectedPhotos(photos: ArrayList<Photo>) = apply { selected = photos }

        fun setRequestCode(requestCode: Int) = start(requestCode)

        fun start(requestCode: Int) {
            activity.startActivityForResult(
                Intent(activity, AlbumActivity::class.java)
                    .putExtra(AlbumActivity.EXTRA_COUNT, count)
                    .putParcelableArrayListExtra(AlbumActivity.EXTRA_SELECTED, selected),
                requestCode
            )
        }
    }
}
