/*
 * Shows one student painting passed in through an Intent extra. It loads the image with Glide and
 * shows the VIP badge only when isVipSign is true. Tapping the image opens a single-image preview,
 * and the make-same button opens the picture maker with the painting's frameId and sceneId.
 * Callers build the Intent with createIntent so the extra key matches the one read in onCreate.
 */
package com.zenvetia.calligraphy.ui.bbs.painting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.base.BaseActivity
import com.zenvetia.calligraphy.ui.bbs.makepic.MakePicMainActivity
import com.zenvetia.calligraphy.ui.bbs.photopreview.PhotoPreviewActivity
import com.zenvetia.calligraphy.ui.bbs.send.bean.ImageBean
import com.zenvetia.calligraphy.utils.LayoutInflaterUtils
import com.zenvetia.module.bbs.databinding.ActivityStudentPaintingDetailBinding
import app.resources.StringResourceIds

class StudentPaintingDetailActivity : BaseActivity() {
    private lateinit var binding: ActivityStudentPaintingDetailBinding
    /**
     * This stays null when the extra is missing, and the click handlers then pass null values
     * along instead of crashing.
     */
    private var painting: StudentPaintingDataObject? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityStudentPaintingDetailBinding.inflate(LayoutInflaterUtils.getLayoutInflater(this))
        val view = binding.root
        setContentView(view)
        super.onCreate(savedInstanceState)
        setPageTitle(AppContextHolder.getApp().getString(StringResourceIds.StudentPaintingDetailActivity_string_mate_work))
        bindClickListeners()

        painting = intent.getParcelableExtra(BUNDLE_DATA_EXT)
        // With no painting, the page keeps its title and click listeners but loads no image and
        // leaves the badge at its layout default.
        val painting = this.painting ?: return
        Glide.with(binding.paintingView).load(painting.studentWorksUrl).into(binding.paintingView)
        // A null isVipSign counts as not VIP, so the badge is hidden.
        binding.vipView.visibility = if(painting.isVipSign == true) View.VISIBLE else View.GONE
    }

    private fun bindClickListeners() {
        binding.makeSameView.setOnClickListener {
            startActivity(MakePicMainActivity.createIntent(this, painting?.frameId, painting?.sceneId))
        }

        binding.paintingView.setOnClickListener {
            // The preview receives a one-item list, and its more and comment buttons are turned
            // off.
            val imgList = listOf(ImageBean(painting?.studentWorksUrl))
            startActivity(
                PhotoPreviewActivity.createIntent(
                    this,
                    imgList,
                    showMoreButton = false,
                    showCommentButton = false
                )
            )
        }
    }

    companion object {
        private const val BUNDLE_DATA_EXT = "bundleDataExt"

        /**
         * Stores the painting under BUNDLE_DATA_EXT. onCreate reads it back with
         * getParcelableExtra, so the object has to be Parcelable for the round trip to work.
         */
        fun createIntent(context: Context, painting: StudentPaintingDataObject): Intent {
            return Intent().apply {
                setClass(context, StudentPaintingDetailActivity::class.java)
                putExtra(BUNDLE_DATA_EXT, painting)
            }
        }
    }
}
