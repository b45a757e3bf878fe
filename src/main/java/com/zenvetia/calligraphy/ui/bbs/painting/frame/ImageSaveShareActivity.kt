/*
 * Shows a finished picture from a file path passed in the intent and lets the user share it, save
 * it to the gallery, submit it as homework or post it to a community topic. Each save or post
 * first runs the image through compressImage on the IO dispatcher, then copies or uploads the
 * result. One loading dialog is shared by every path. Saving dismisses it itself, while posts rely
 * on the SendPostViewModel LiveData observers set up in initView to close it. The companion
 * createIntent writes the same extra keys that the lazy properties read back.
 */
package com.zenvetia.calligraphy.ui.bbs.painting.frame

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.MaterialDialog
import com.bumptech.glide.Glide
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.base.BaseActivity
import com.zenvetia.calligraphy.base.CommonLoadingDialog
import com.zenvetia.calligraphy.ui.bbs.makepic.MakePicMainActivity
import com.zenvetia.calligraphy.ui.bbs.makepic.MakePicSharePosterDialog
import com.zenvetia.calligraphy.ui.bbs.painting.frame.bean.ShareCourseInfoBean
import com.zenvetia.calligraphy.ui.bbs.send.SendPostViewModel
import com.zenvetia.calligraphy.ui.bbs.send.bean.ImageBean
import com.zenvetia.calligraphy.ui.bbs.send.bean.SendCacheBean
import com.zenvetia.calligraphy.ui.bbs.send.bean.SendPostSkipBean
import com.zenvetia.calligraphy.ui.bbs.send.bean.SkuBean
import com.zenvetia.calligraphy.utils.AndroidUtils
import com.zenvetia.calligraphy.utils.CommonUtils
import com.zenvetia.calligraphy.utils.EventTracker
import com.zenvetia.calligraphy.utils.ImageCompressor
import com.zenvetia.calligraphy.utils.ImageFileUtils
import com.zenvetia.calligraphy.utils.KotlinExt
import com.zenvetia.calligraphy.utils.LibjpegImageCompressor
import com.zenvetia.calligraphy.utils.TimeUtils
import com.zenvetia.calligraphy.utils.ToastUtils
import com.zenvetia.module.bbs.databinding.ActImageSaveShareBinding
import app.resources.StringResourceIds
import app.userinfo.AppPreferences
import app.userinfo.UserManager
import router.RouteNavigator
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ImageSaveShareActivity : BaseActivity() {
    lateinit var binding: ActImageSaveShareBinding
    private val imageSaveViewModel by viewModels<ImageSaveShareViewModel>()
    val sendPostViewModel by viewModels<SendPostViewModel>()
    /**
     * Built once and reused. Its first callback opens the poster dialog and saves the poster file
     * it returns, capped at 2000 pixels. Its second callback saves the original picture with a
     * larger 3500-pixel cap.
     */
    private val saveDialog by lazy {
        ImageSaveDialog().apply {
            setCallbacks({
                // Runs on the activity's lifecycle scope, so the poster dialog is shown only while
                // the activity is alive.
                lifecycleScope.launch(KotlinExt.launchContext) {
                    MakePicSharePosterDialog.newInstance(
                        imagePath!!, 0
                    ) { filePath, _ ->
                        saveImageToGallery(filePath, 2000)
                    }.show(supportFragmentManager, "MakePicSharePosterDialog")
                }
            }, {
                // Saving at full size needs privilege 15, otherwise the VIP purchase page is opened
                if (UserManager.hasPermission(15)) {
                    lifecycleScope.launch(KotlinExt.launchContext) {
                        saveImageToGallery(imagePath!!, 3500)
                    }
                } else {
                    RouteNavigator.instance().build("/dailylogic/BuyVipActivity").withInt("bundleData", 15)
                        .navigation(this@ImageSaveShareActivity)
                }
            })
        }
    }
    private val workNoClassDialog by lazy {
        ImageShareWorkNoClassDialog()
    }
    private val workDialog by lazy {
        ImageShareWorkDialog()
    }
    private val topicDialog by lazy {
        ImageShareTopicDialog()
    }
    /**
     * The image path is read once from the "bundleData" extra. When it is null, initView returns
     * before any button gets a listener, so the page shows only the title bar.
     */
    private val imagePath by lazy {
        intent.getStringExtra("bundleData")
    }
    /**
     * Defaults to 0 when the extra is missing. It is sent with the tracking events and passed to
     * both submit calls.
     */
    private val dataExt by lazy {
        intent.getIntExtra("bundleDataExt", 0)
    }
    /**
     * Also defaults to 0. It is passed only to the submit calls, as their last argument.
     */
    private val dataExt1 by lazy {
        intent.getIntExtra("bundleDataExt1", 0)
    }
    /**
     * This one dialog instance is shared by saving and by both post paths. Its showing state is
     * what stops a second tap from starting another upload.
     */
    val loadingDialog: DialogFragment by lazy {
        CommonLoadingDialog.newInstance()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActImageSaveShareBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        EventTracker.recordAction("savepic_page_show", "savepic_page")
    }

    private fun initView() {
        binding.titleBar.backButton.setOnClickListener { finishOnClick(it) }
        binding.titleBar.titleText.text = AppContextHolder.context.getString(StringResourceIds.ImageSaveShareActivity_string_save_share)
        // The bare return skips all listener and observer setup when there is no path.
        imagePath?.let {
            Glide.with(this).load(imagePath).fitCenter().into(binding.previewImage)
        } ?: return
        binding.shareFriendsButton.setOnClickListener { shareToFriends(it) }
        binding.shareMomentsButton.setOnClickListener { shareToMoments(it) }
        binding.saveAlbumButton.setOnClickListener { saveToAlbum(it) }
        binding.shareHomeworkButton.setOnClickListener { shareHomework(it) }
        binding.shareCommunityButton.setOnClickListener { shareToCommunity(it) }
        binding.newOneButton.setOnClickListener { showGoBackDialog(it) }

        // A post ends through one of these two observers, on failure or when a task id arrives.
        // The loading dialog is therefore closed here rather than in the coroutine that submitted
        // the post.
        sendPostViewModel.getSubmitFailLiveData().observe(this) {
            // The "allowing state loss" variant avoids the exception a normal dismiss can throw
            // after the activity state has been saved.
            loadingDialog.dismissAllowingStateLoss()
        }
        sendPostViewModel.getTaskIdLiveData().observe(this) {
            loadingDialog.dismissAllowingStateLoss()
        }
    }

    private fun finishOnClick(view: View) {
        finish()
    }

    private fun shareToFriends(view: View) {
        AndroidUtils.AndroidUtilsHelper.onViewClick(view)
        MakePicSharePosterDialog.newInstance(imagePath!!, 0).show(supportFragmentManager, "MakePicSharePosterDialog")
        EventTracker.recordAction("click_haoyou_share", "savepic_page")
    }

    private fun shareToMoments(view: View) {
        AndroidUtils.AndroidUtilsHelper.onViewClick(view)
        MakePicSharePosterDialog.newInstance(imagePath!!, 1)
            .show(supportFragmentManager, "MakePicSharePosterDialog")
        EventTracker.recordAction("click_pengyouquan_share", "savepic_page")
    }

    private fun saveToAlbum(view: View) {
        EventTracker.recordActions("click_savealbum_button", "savepic_page", arrayOf("$dataExt"))
        AndroidUtils.AndroidUtilsHelper.onViewClick(view)
        // Prevents adding the same fragment twice on quick repeated taps.
        if (!CommonUtils.isDialogShowing(saveDialog)) {
            CommonUtils.showDialog(saveDialog, supportFragmentManager)
        }
    }

    private fun shareHomework(view: View) {
        AndroidUtils.AndroidUtilsHelper.onViewClick(view)
        EventTracker.recordActions("click_share_homework", "savepic_page", arrayOf("$dataExt"))
        // Runs on the main dispatcher. Any exception from fetchWorkList, network or otherwise,
        // ends in the network-error toast and shows no dialog.
        lifecycleScope.launch {
            try {
                val classList = imageSaveViewModel.fetchWorkList()
                // A null list and an empty list are handled the same way, by the dialog for users
                // with no class.
                if (classList.isNullOrEmpty()) {
                    CommonUtils.showDialogFragment(workNoClassDialog, supportFragmentManager)
                } else {
                    CommonUtils.showDialogFragment(workDialog, supportFragmentManager)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                ToastUtils.showToast(this@ImageSaveShareActivity, StringResourceIds.ImageSaveShareActivity_string_network_error)
            }
        }
    }

    private fun shareToCommunity(view: View) {
        AndroidUtils.AndroidUtilsHelper.onViewClick(view)
        EventTracker.recordActions("click_share_community", "savepic_page", arrayOf("$dataExt"))
        // The listener is reassigned on each tap. onShowTopicDialog lets the dialog ask the
        // activity to show it again.
        topicDialog.shareListener = object : ShareDialogListener() {
            override fun onTopicPost(content: String, cate: SkuBean) {
                sendTopicPost(content, cate)
            }

            override fun onShowTopicDialog() {
                CommonUtils.showDialogFragment(topicDialog, supportFragmentManager)
            }
        }
        CommonUtils.showDialogFragment(topicDialog, supportFragmentManager)
    }

    private fun showGoBackDialog(view: View) {
        AndroidUtils.AndroidUtilsHelper.onViewClick(view)
        EventTracker.recordActions("click_new_one", "savepic_page", arrayOf("$dataExt"))
        val dialog = MaterialDialog(this)
        dialog.title(text = AppContextHolder.context.getString(StringResourceIds.ImageSaveShareActivity_string_sure_goback_home))
        dialog.negativeButton(text = AppContextHolder.context.getString(StringResourceIds.ImageSaveShareActivity_string_cancel)) {
        }
        // Opens MakePicMainActivity without finishing this activity, so this page stays in the
        // back stack.
        dialog.positiveButton(text = AppContextHolder.context.getString(StringResourceIds.ImageSaveShareActivity_string_sure)) {
            val intent = Intent()
            intent.setClass(this@ImageSaveShareActivity, MakePicMainActivity::class.java)
            startActivity(intent)
        }
        dialog.show()
    }

    /**
     * Launches a coroutine and returns at once. Compression runs on IO, then the file is copied to
     * the shared pictures folder. Whether the copy succeeds decides the toast. For example,
     * maxPixel 2000 with a larger source gives a compressed copy, while a source already within
     * 2000 is copied as is.
     */
    private fun saveImageToGallery(filePath: String, maxPixel: Int) {
        lifecycleScope.launch(KotlinExt.launchContext) {
            CommonUtils.showDialog(loadingDialog, supportFragmentManager)
            val file = compressImage(filePath, maxPixel)
            // Null means compression failed. A path that no longer exists on disk is treated the
            // same way.
            if (file == null || !file.exists()) {
                ToastUtils.showToast(
                    this@ImageSaveShareActivity, StringResourceIds.ImageSaveShareActivity_string_save_failed
                )
            } else {
                val result = ImageFileUtils.copyFileToPictures(this@ImageSaveShareActivity, file.path)
                if (result) {
                    ToastUtils.showToast(
                        this@ImageSaveShareActivity, StringResourceIds.ImageSaveShareActivity_string_save_success
                    )
                } else {
                    ToastUtils.showToast(
                        this@ImageSaveShareActivity, StringResourceIds.ImageSaveShareActivity_string_save_failed
                    )
                }
            }
            // Reached on every outcome, so the loading dialog never stays up after a save.
            loadingDialog.dismissAllowingStateLoss()
        }
    }

    private fun sendTopicPost(content: String, bean: SkuBean) {
        // When the loading dialog is already up, the tap is ignored entirely.
        if (!CommonUtils.isDialogShowing(loadingDialog)) {
            CommonUtils.showDialog(loadingDialog, supportFragmentManager)
            lifecycleScope.launch(KotlinExt.launchContext) {
                val file = compressImage(imagePath!!, 2000)
                // If compression fails, the uncompressed original is uploaded instead of aborting.
                val path = file?.path ?: imagePath!!
                val images = arrayListOf(ImageBean(filePath = path))
                val data = SendCacheBean(content, images, skuBean = bean)
                sendPostViewModel.submitTopicWithScene(data, dataExt, dataExt1)
            }
        }
    }

    /**
     * Runs on the IO dispatcher. It returns the original file when ImageCompressor reports it is
     * not larger than maxPixel. Otherwise it writes a compressed copy beside it, named with the
     * current millisecond time, or returns null if the compressor reports failure.
     */
    suspend fun compressImage(imagePath: String, maxPixel: Int): File? {
        return withContext(Dispatchers.IO) {
            val file = File(imagePath)
            val isLarger = ImageCompressor.isLargerThan(imagePath, maxPixel)
            if (isLarger) {
                // The timestamp gives each compression a separate output name, so an earlier
                // result is not overwritten.
                val outputFile = File(file.parentFile, "img_c${System.currentTimeMillis()}.jpgsl")
                val result = LibjpegImageCompressor(file).compressFile(file, outputFile, maxPixel)
                if (result) outputFile else null
            } else {
                file
            }
        }
    }

    /**
     * Public so code outside the activity can reopen the homework dialog through the same lazily
     * created instance.
     */
    fun showWorkDialog() {
        CommonUtils.showDialogFragment(workDialog, supportFragmentManager)
    }

    /**
     * Requires the view model to hold a trial-class value. Without one it returns silently, before
     * the loading dialog appears.
     */
    fun sendWorkPost(content: String, courseItem: ShareCourseInfoBean) {
        if (!CommonUtils.isDialogShowing(loadingDialog)) {
            val trailClass = imageSaveViewModel.trailClassLiveData.value ?: return
            CommonUtils.showDialog(loadingDialog, supportFragmentManager)
            val skuId = trailClass.skuId.toString()
            // A missing liveStartTime is formatted as 0L, and a null format result becomes an
            // empty string.
            val workTime = TimeUtils.formatTime(courseItem.liveStartTime ?: 0L) ?: ""
            val teacherName = courseItem.lecturerName
            val courseName = courseItem.courseName
            // A null taskId becomes 0.
            val taskId = trailClass.taskId ?: 0
            // taskDetailId goes into the skip bean twice, once as text and once raw in the last
            // argument.
            val taskDetailId = courseItem.taskDetailId.toString()
            val rawTaskDetailId = courseItem.taskDetailId
            // The stored brand id is converted to text before it goes into the post data.
            val brandId = AppPreferences.jointMallBrandId.get().toString()
            val sendPostSkipBean = SendPostSkipBean(taskId, taskDetailId, workTime, "FREE",
            teacherName, courseName, brandId, skuId, rawTaskDetailId)
            lifecycleScope.launch(KotlinExt.launchContext) {
                // Compression and the fallback to the original path work the same way as in
                // sendTopicPost.
                val file = compressImage(imagePath!!, 2000)
                val path = file?.path ?: imagePath!!
                val images = arrayListOf(ImageBean(filePath = path))
                sendPostViewModel.submitWork(sendPostSkipBean, content, images, false, dataExt, dataExt1)
            }
        }
    }

    companion object IntentBuilder {
        /**
         * The extra keys here must match the ones the lazy properties read. source becomes dataExt
         * and channelGroupName becomes dataExt1.
         */
        fun createIntent(context: Context, filePath: String, source: Int?, channelGroupName: Int?): Intent {
            return Intent(context, ImageSaveShareActivity::class.java).apply {
                putExtra("bundleData", filePath)
                putExtra("bundleDataExt", source)
                putExtra("bundleDataExt1", channelGroupName)
            }
        }
    }
}
