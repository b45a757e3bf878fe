package album

import android.app.Activity
import android.content.ContentUris
import android.os.Bundle
import android.provider.MediaStore
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ListView
import com.huantansheng.easyphotos.models.album.entity.Photo

/**
 * The photo album: the device's pictures (MediaStore), newest first. Tapping one picks it or
 * drops it again; the album answers once the allowed count is picked, or on the done button.
 */
class AlbumActivity : Activity() {
    private val photos = ArrayList<Photo>()
    private lateinit var picked: ArrayList<Photo>
    private var count = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        count = intent.getIntExtra(EXTRA_COUNT, 1)
        picked = intent.getParcelableArrayListExtra(EXTRA_SELECTED) ?: ArrayList()
        loadPhotos()
        val list = ListView(this).apply {
            choiceMode = ListView.CHOICE_MODE_MULTIPLE
            adapter = ArrayAdapter(this@AlbumActivity, android.R.layout.simple_list_item_multiple_choice, photos.map { it.name })
            photos.forEachIndexed { i, photo -> setItemChecked(i, photo in picked) }
            onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ -> toggle(position) }
        }
        val done = Button(this).apply {
            text = getString(android.R.string.ok)
            setOnClickListener { finishWithPicked() }
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(done, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            addView(list, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        })
    }

    private fun toggle(position: Int) {
        val photo = photos[position]
        if (!picked.remove(photo) && picked.size < count) picked.add(photo)
        if (picked.size >= count) finishWithPicked()
    }

    private fun finishWithPicked() {
        setResult(RESULT_OK, intent.putParcelableArrayListExtra(AlbumLauncher.RESULT_PHOTOS, picked))
        finish()
    }

    private fun loadPhotos() {
        // The video album lists the device's videos, those up to the given length when one is set.
        val video = intent.getStringExtra(EXTRA_FILTER) == "video"
        val maxSecond = intent.getIntExtra(EXTRA_VIDEO_MAX_SECOND, 0)
        val uri = if (video) MediaStore.Video.Media.EXTERNAL_CONTENT_URI else MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val columns = arrayOf(
            MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DATE_ADDED, MediaStore.Images.Media.WIDTH, MediaStore.Images.Media.HEIGHT,
            MediaStore.Images.Media.SIZE, MediaStore.Images.Media.MIME_TYPE
        ) + if (video) arrayOf(MediaStore.Video.Media.DURATION) else emptyArray()
        val selection = if (video && maxSecond > 0) MediaStore.Video.Media.DURATION + " <= ?" else null
        val args = if (selection != null) arrayOf((maxSecond * 1000L).toString()) else null
        contentResolver.query(uri, columns, selection, args, MediaStore.Images.Media.DATE_ADDED + " DESC")?.use { c ->
            while (c.moveToNext()) {
                photos.add(
                    Photo(
                        c.getString(1), ContentUris.withAppendedId(uri, c.getLong(0)), c.getString(2), c.getLong(3),
                        c.getInt(4), c.getInt(5), c.getLong(6), if (video) c.getLong(8) else 0, c.getString(7)
                    )
                )
            }
        }
    }

    companion object {
        const val EXTRA_COUNT = "album.count"
        const val EXTRA_SELECTED = "album.selected"
        const val EXTRA_FILTER = "album.filter"
        const val EXTRA_VIDEO_MAX_SECOND = "album.videoMaxSecond"
    }
}
