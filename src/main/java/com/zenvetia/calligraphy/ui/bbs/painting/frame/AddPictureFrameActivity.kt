/*
 * Lets the user put a frame or a scene around a picture passed in by Uri, then saves the result
 * and opens the share screen. A two-page pager (frame, scene) reports each choice through one
 * SceneSelectListener. That listener sends the choice to the matching preview and shows the VIP
 * banner for VIP-only items. Page changes flip isFrameTab, which picks both the visible preview
 * and the preview saveImage reads. Saving runs on a worker executor, writes a JPEG into the app's
 * external pictures folder and starts ImageSaveShareActivity with the chosen id.
 */
package com.zenvetia.calligraphy.ui.bbs.painting.frame

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.launcher.ARouter
import app.userinfo.UserManager
import com.google.android.material.tabs.TabLayoutMediator
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.base.BaseActivity
import com.zenvetia.calligraphy.cropper.BitmapUtils
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.calligraphy.utils.ToastUtils
import com.zenvetia.module.bbs.databinding.ActivityAddFrameBinding
import java.io.File
import java.util.concurrent.Executors
import app.resources.StringResourceIds

class AddPictureFrameActivity : BaseActivity() {

    private lateinit var binding: ActivityAddFrameBinding

    /**
     * The page callback sets this: true on page 0 (frame) and false on page 1 (scene). saveImage
     * reads it on the worker thread to choose which preview to compose.
     */
    private var isFrameTab = true

    private val mainTabs = arrayListOf(
        AppContextHolder.getContext().getString(StringResourceIds.AddPictureFrameActivity_string_frame),
        AppContextHolder.getContext().getString(StringResourceIds.AddPictureFrameActivity_string_scene)
    )

    private lateinit var adapter: AddPictureFrameVpAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityAddFrameBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
        initView()
        setupViewPager()
    }

    private fun setupViewPager() {
        // A missing extra becomes null, not 0, so the adapter can tell "nothing preselected" from
        // an id. launch only adds these extras for non-null, nonzero ids.
        val frameId = if (intent.hasExtra("bundleDataExt1")) intent.getIntExtra("bundleDataExt1", 0) else null
        val sceneId = if (intent.hasExtra("bundleDataExt2")) intent.getIntExtra("bundleDataExt2", 0) else null
        adapter = AddPictureFrameVpAdapter(this, mainTabs, frameId, sceneId)
        adapter.setListener(object : SceneSelectListener {
            override fun select(entity: PicBeanList) {
                // The scene id wins. An entity with sceneId 4 and frameId 7 goes only to the scene
                // preview, and sceneId 0 with frameId 7 goes to the frame preview. If neither id
                // is positive, no preview changes, but the VIP check below still runs.
                if ((entity.sceneId ?: 0) > 0) {
                    binding.scenePicImage.setScene(entity)
                } else if ((entity.frameId ?: 0) > 0) {
                    binding.framePicImage.setFrame(entity)
                }
                // VIP level 15 here matches the level passed to BuyVipActivity from the banner and
                // from saveImage.
                if (entity.useVipStatus == 1 && !UserManager.isVip(15)) {
                    binding.vipLayout.visibility = View.VISIBLE
                } else {
                    binding.vipLayout.visibility = View.GONE
                }
            }
        })
        binding.cropViewPager.adapter = adapter
        // A limit of 2 covers both pages, since mainTabs has two entries.
        binding.cropViewPager.offscreenPageLimit = 2
        // Opening with a scene id starts on the scene page. initView runs before this, so the page
        // callback is already registered when this page is chosen.
        if (sceneId != null) {
            binding.cropViewPager.currentItem = 1
        }
        TabLayoutMediator(binding.cropTab, binding.cropViewPager) { tab, position ->
            tab.text = adapter.getTabTitle(position)
        }.attach()
    }


    private fun initView()  {
        binding.actionbarButtonBack.setOnClickListener {
            finish()
        }
        binding.vipLayout.setOnClickListener {
            ARouter.getInstance()
                .build("/dailylogic/BuyVipActivity")
                .withInt("bundleData", 15)
                .navigation(this)
        }
        binding.cropNext.setOnClickListener {
            showLoading()
            // Each click makes a new single-thread executor and runs the save on it, off the main
            // thread. dismissLoading is called on every exit path of saveImage.
            Executors.newSingleThreadExecutor().execute {
                saveImage()
            }
            StatisticsHelper.logEvent("click_save_button", "frame_scene_page")
        }
        binding.cropViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Page 1 is the scene page, which shows the scene preview with a black bar and
                // white back icon and title. Any other page restores the frame preview with the
                // light bar and black text.
                if (position == 1) {
                    isFrameTab = false
                    binding.framePicImage.visibility = View.GONE
                    binding.scenePicImage.visibility = View.VISIBLE
                    binding.topLayout.setBackgroundColor(Color.parseColor("#000000"))
                    binding.actionbarButtonBack.setColorFilter(Color.WHITE)
                    binding.actionbarTitle.setTextColor(Color.parseColor("#FFFFFF"))
                } else {
                    isFrameTab = true
                    binding.framePicImage.visibility = View.VISIBLE
                    binding.scenePicImage.visibility = View.GONE
                    binding.topLayout.setBackgroundColor(Color.parseColor("#F1E3C1"))
                    binding.actionbarButtonBack.setColorFilter(Color.BLACK)
                    binding.actionbarTitle.setTextColor(Color.parseColor("#000000"))
                }
            }
        })
        // Both previews get the same picture, so switching tabs keeps the photo. With no Uri,
        // neither preview is given a picture.
        val uri = intent.getParcelableExtra<Uri>("bundleDataExt")
        if (uri != null) {
            binding.framePicImage.setPictureUri(uri)
            binding.scenePicImage.setPictureUri(uri)
        }
    }

    /**
     * Each preview returns a Triple of (bitmap or null, chosen id or null, whether the choice
     * needs VIP). A non-VIP user with a VIP choice is sent to the purchase page and nothing is
     * saved. Otherwise the id of the active tab is kept and the other id is set to null.
     */
    private fun saveImage() {
        val bitmap: Bitmap?
        val frameId: Int?
        val sceneId: Int?
        if (isFrameTab) {
            val resultBitmap = binding.framePicImage.createdBitmap
            if (resultBitmap.third && !UserManager.isVip(15)) {
                ARouter.getInstance()
                    .build("/dailylogic/BuyVipActivity")
                    .withInt("bundleData", 15)
                    .navigation(this)
                dismissLoading()
                return
            }
            bitmap = resultBitmap.first
            frameId = resultBitmap.second
            sceneId = null
        } else {
            val result = binding.scenePicImage.composeResult()
            if (result.third && !UserManager.isVip(15)) {
                ARouter.getInstance()
                    .build("/dailylogic/BuyVipActivity")
                    .withInt("bundleData", 15)
                    .navigation(this)
                dismissLoading()
                return
            }
            bitmap = result.first
            sceneId = result.second
            frameId = null
        }
        // One of the two ids is always null by the branch above, so this checks whether the active
        // tab has a choice at all. The check comes before the bitmap check, so an empty selection
        // shows the "select" message rather than "save failed".
        if (frameId == null && sceneId == null) {
            dismissLoading()
            ToastUtils.showToast(this, StringResourceIds.AddPictureFrameActivity_string_please_select_frame_scene)
            return
        }
        if (bitmap == null) {
            dismissLoading()
            ToastUtils.showToast(this, StringResourceIds.AddPictureFrameActivity_string_save_failed)
            return
        }
        // A millisecond timestamp in the name gives each save its own file, which is written at
        // full JPEG quality into the app-specific pictures directory.
        val fileName = "${System.currentTimeMillis()}_done.jpg"
        val file = File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), fileName)
        val destinationUri = Uri.fromFile(file)
        BitmapUtils.writeBitmapToUri(this, bitmap, destinationUri, Bitmap.CompressFormat.JPEG, 100)
        startActivity(ImageSaveShareActivity.createIntent(this, file.path, frameId, sceneId))
        dismissLoading()
    }

    companion object {

        /**
         * Null and 0 ids are both left out of the Intent, and setupViewPager reads an absent extra
         * as null.
         */
        fun launch(context: Context, uri: Uri, frameId: Int?, sceneId: Int?) {
            val intent = Intent(context, AddPictureFrameActivity::class.java)
            intent.putExtra("bundleDataExt", uri)
            if (frameId != null && frameId != 0) {
                intent.putExtra("bundleDataExt1", frameId)
            }
            if (sceneId != null && sceneId != 0) {
                intent.putExtra("bundleDataExt2", sceneId)
            }
            context.startActivity(intent)
        }
    }

}
