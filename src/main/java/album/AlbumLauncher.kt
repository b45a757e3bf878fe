package album

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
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

    /** The same, with the result coming back to [fragment]. */
    @JvmStatic
    fun createAlbum(fragment: Fragment, showCamera: Boolean, useWidth: Boolean, engine: ImageSelectTheme) =
        Builder(fragment.requireActivity(), showCamera, fragment)

    class Builder(private val activity: Activity, private val showCamera: Boolean, private val fragment: Fragment? = null) {
        private var count = 1
        /** The FileProvider authority for pictures the camera takes (the album offers no camera). */
        private var authority: String? = null
        private var selected = ArrayList<Photo>()
        private var filter: String? = null
        private var videoMaxSecond = 0

        fun setAuthority(authority: String) = apply { this.authority = authority }

        fun setFileProviderAuthority(authority: String) = setAuthority(authority)

        fun setCount(count: Int) = apply { this.count = count }

        fun setSelectedPhotos(photos: ArrayList<Photo>) = apply { selected = photos }

        fun setRequestCode(requestCode: Int) = start(requestCode)

        /** "video" lists the device's videos instead of its pictures. */
        fun filter(type: String) = apply { filter = type }

        fun setVideo(video: Boolean) = apply { if (video) filter = "video" }

        /** Videos longer than this many seconds are not listed; 0 lists all. */
        fun setVideoMaxSecond(seconds: Int) = apply { videoMaxSecond = seconds }

        fun start(requestCode: Int) {
            val intent = Intent(activity, AlbumActivity::class.java)
                .putExtra(AlbumActivity.EXTRA_COUNT, count)
                .putParcelableArrayListExtra(AlbumActivity.EXTRA_SELECTED, selected)
                .putExtra(AlbumActivity.EXTRA_FILTER, filter)
                .putExtra(AlbumActivity.EXTRA_VIDEO_MAX_SECOND, videoMaxSecond)
            if (fragment != null) fragment.startActivityForResult(intent, requestCode)
            else activity.startActivityForResult(intent, requestCode)
        }
    }
}
