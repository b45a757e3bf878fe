/*
 * Starts the album screen or the system camera and hands the picked photos to a PhotoCallback. A
 * Builder collects the options; in start it prepares the request intent and puts it, with the
 * callback, on a headless ResultFragment added to the activity. The fragment launches the intent
 * from onCreate and, on the result, removes itself before answering the callback. When no intent
 * can be made, the callback gets onCancel and no fragment is added.
 */
package picker

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import album.AlbumActivity
import album.AlbumLauncher
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.zenvetia.calligraphy.base.ImageSelectTheme
import pickercallback.PhotoCallback
import java.io.File

/**
 * Picks photos from the album (AlbumActivity) or takes one with the camera, and hands them to a
 * callback: a headless fragment in the activity receives the result.
 */
object PhotoPicker {
    @JvmStatic
    fun createAlbum(activity: FragmentActivity, showCamera: Boolean, useWidth: Boolean, engine: ImageSelectTheme) =
        Builder(activity, camera = false)

    @JvmStatic
    fun createCamera(activity: FragmentActivity, useWidth: Boolean) = Builder(activity, camera = true)

    @JvmStatic
    fun openCamera(activity: FragmentActivity, useWidth: Boolean) = createCamera(activity, useWidth)

    class Builder(private val activity: FragmentActivity, private val camera: Boolean) {
        private var authority: String? = null
        // The most photos the album may return, sent as EXTRA_COUNT; the camera request does not
        // use it.
        private var count = 1
        private var selected = ArrayList<Photo>()

        fun setFileProviderAuthority(authority: String) = apply { this.authority = authority }
        fun authority(authority: String) = setFileProviderAuthority(authority)
        fun maxCount(count: Int) = apply { this.count = count }
        fun selectedPhotos(photos: ArrayList<Photo>) = apply { selected = photos }
        fun callback(callback: PhotoCallback) = start(callback)

        // The callback and request must be set before the fragment is added: commitNow attaches it
        // within this call, and its onCreate reads request to decide whether to launch or remove
        // itself.
        fun start(callback: PhotoCallback) {
            val fragment = ResultFragment()
            fragment.callback = callback
            fragment.request = if (camera) cameraRequest(fragment) else albumRequest()
            // No camera app, no authority, or a file outside the provider's paths: the picker
            // answers onCancel at once.
            if (fragment.request == null) {
                callback.onCancel()
                return
            }
            activity.supportFragmentManager.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss()
        }

        private fun albumRequest() = Intent(activity, AlbumActivity::class.java)
            .putExtra(AlbumActivity.EXTRA_COUNT, count)
            .putParcelableArrayListExtra(AlbumActivity.EXTRA_SELECTED, selected)

        /** The camera writes into a file of the app's pictures directory, shared through [authority]. */
        private fun cameraRequest(fragment: ResultFragment): Intent? {
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            if (intent.resolveActivity(activity.packageManager) == null) return null
            val dir = activity.getExternalFilesDir("Pictures") ?: activity.filesDir
            // The millisecond time in the name gives each shot its own file, in the external
            // Pictures directory or, without external storage, in internal files.
            val file = File(dir, "IMG_${System.currentTimeMillis()}.jpg")
            val uri = try {
                FileProvider.getUriForFile(activity, authority ?: return null, file)
            } catch (e: IllegalArgumentException) {
                // FileProvider throws this when the file lies outside the paths configured for the
                // authority.
                return null
            }
            // Kept on the fragment so the result can describe the file the camera wrote.
            fragment.cameraFile = file
            fragment.cameraUri = uri
            return intent.putExtra(MediaStore.EXTRA_OUTPUT, uri).addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        }
    }

    /**
     * Starts the request once attached, answers the callback and removes itself. It is kept across a
     * rotation, so the result still finds its callback and camera file; after the process was killed
     * neither is left, and it only removes itself.
     */
    class ResultFragment : Fragment() {
        internal var callback: PhotoCallback? = null
        internal var request: Intent? = null
        internal var cameraFile: File? = null
        internal var cameraUri: Uri? = null

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            @Suppress("DEPRECATION")
            retainInstance = true
            val intent = request
            if (intent == null) finish() else startActivityForResult(intent, REQUEST)
        }

        @Deprecated("Deprecated in Java")
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            val callback = callback
            // A result other than RESULT_OK counts as cancelled; with a camera file set, the photo
            // comes from that file, since the camera returns no list.
            val photos = if (resultCode != Activity.RESULT_OK) null else if (cameraFile != null) {
                val file = cameraFile!!
                arrayListOf(Photo(file.name, cameraUri, file.path, file.lastModified(), 0, 0, file.length(), 0, "image/jpeg"))
            } else {
                data?.getParcelableArrayListExtra<Photo>(AlbumLauncher.RESULT_PHOTOS)
            }
            // Removed before answering; the callback was copied first, so it is still called.
            finish()
            // An empty or missing list answers onCancel; isOriginal is always false.
            if (photos.isNullOrEmpty()) callback?.onCancel() else callback?.onResult(photos, false)
        }

        private fun finish() {
            // Allowing state loss lets the removal go through even when the result arrives after
            // the activity saved its state.
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }
    }

    private const val TAG = "picker.PhotoPicker"
    private const val REQUEST = 0x5049
}
