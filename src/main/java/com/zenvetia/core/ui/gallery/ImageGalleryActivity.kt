package com.zenvetia.core.ui.gallery

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide

/**
 * Shows a list of images (local paths or URLs) one page each, opening at the given position.
 * Tapping an image closes the gallery.
 */
class ImageGalleryActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val images = intent.getStringArrayListExtra(EXTRA_IMAGES) ?: arrayListOf()
        val pager = ViewPager(this)
        pager.id = View.generateViewId()
        pager.adapter = object : PagerAdapter() {
            override fun getCount() = images.size
            override fun isViewFromObject(view: View, item: Any) = view === item
            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val image = ImageView(container.context)
                image.scaleType = ImageView.ScaleType.FIT_CENTER
                image.setOnClickListener { finish() }
                Glide.with(image).load(images[position]).into(image)
                container.addView(image)
                return image
            }

            override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
                container.removeView(item as View)
            }
        }
        setContentView(pager)
        pager.currentItem = intent.getIntExtra(EXTRA_POSITION, 0)
    }

    companion object {
        private const val EXTRA_IMAGES = "images"
        private const val EXTRA_POSITION = "position"

        fun newIntent(context: Context, images: List<String?>, position: Int): Intent =
            Intent(context, ImageGalleryActivity::class.java)
                .putStringArrayListExtra(EXTRA_IMAGES, ArrayList(images.filterNotNull()))
                .putExtra(EXTRA_POSITION, position)

        fun createIntent(context: Context, images: List<String?>, position: Int): Intent = newIntent(context, images, position)
    }
}
