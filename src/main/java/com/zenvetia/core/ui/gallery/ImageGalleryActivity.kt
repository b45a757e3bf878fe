/*
 * Shows a list of image URLs full screen in a ViewPager, one picture a page, starting at a given
 * index. newIntent drops null URLs before putting the list in the intent, and onCreate reads it
 * back. Each page's ImageView is built when the pager asks for it and its picture is loaded with
 * Glide; a click on any picture finishes the activity.
 */
package com.zenvetia.core.ui.gallery

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide

/**
 * Pictures (course materials, screenshots) full screen, one a page, opening at the given one; a
 * tap on a picture closes the screen.
 */
class ImageGalleryActivity : AppCompatActivity() {

    companion object {
        private const val EXTRA_URLS = "image_urls"
        private const val EXTRA_INDEX = "image_index"

        /**
         * Null URLs are dropped before the index is applied, so with [a, null, b] the index counts
         * within [a, b].
         */
        @JvmStatic
        fun newIntent(context: Context, urls: List<String?>?, index: Int): Intent =
            Intent(context, ImageGalleryActivity::class.java)
                .putStringArrayListExtra(EXTRA_URLS, ArrayList(urls.orEmpty().filterNotNull()))
                .putExtra(EXTRA_INDEX, index)

        @JvmStatic
        fun createIntent(context: Context, urls: List<String?>?, index: Int): Intent = newIntent(context, urls, index)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val urls = intent.getStringArrayListExtra(EXTRA_URLS).orEmpty()
        val pager = ViewPager(this)
        pager.id = View.generateViewId()
        pager.setBackgroundColor(Color.BLACK)
        pager.adapter = object : PagerAdapter() {
            override fun getCount() = urls.size

            // Each page's object is its ImageView itself, which destroyItem removes again.
            override fun isViewFromObject(view: View, obj: Any) = view === obj

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val image = ImageView(container.context)
                image.scaleType = ImageView.ScaleType.FIT_CENTER
                image.setOnClickListener { finish() }
                Glide.with(image).load(urls[position]).into(image)
                container.addView(image)
                return image
            }

            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) = container.removeView(obj as View)
        }
        // Clamped into the list: index 7 with 3 URLs opens page 2, and an empty list uses 0.
        pager.currentItem = intent.getIntExtra(EXTRA_INDEX, 0).coerceIn(0, maxOf(urls.size - 1, 0))
        setContentView(pager)
    }
}
