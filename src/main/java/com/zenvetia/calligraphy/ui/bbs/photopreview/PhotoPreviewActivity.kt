/*
 * Shows a list of images full screen in a swipeable pager, with optional delete, save-to-album,
 * like, comment and share actions on top. A caller builds the launch intent with createIntent,
 * which packs every option into a Bundle under numbered keys; the lazy fields below read those
 * keys back on first use. The pager adapter owns the working copy of the image list, so deletions,
 * the index label, saving and sharing all read from it by the pager's current item. Closing
 * returns RESULT_OK with either the surviving image list or the current like and comment state,
 * depending on whether the like button was enabled.
 */
package com.zenvetia.calligraphy.ui.bbs.photopreview

import android.Manifest
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.list.listItems
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.base.BaseActivity
import com.zenvetia.calligraphy.base.CommonDialog2
import com.zenvetia.calligraphy.base.CommonLoadingDialog
import com.zenvetia.calligraphy.ui.bbs.BbsApiService
import com.zenvetia.calligraphy.ui.bbs.CommonShareChannelChoiceDialog
import com.zenvetia.calligraphy.ui.bbs.SaveSuccessDialog
import com.zenvetia.calligraphy.ui.bbs.postadapter.PostTypeEnum
import com.zenvetia.calligraphy.ui.bbs.postdetail.PostSharePopup
import com.zenvetia.calligraphy.ui.bbs.send.bean.ImageBean
import com.zenvetia.calligraphy.ui.photopreview.PhotoPreviewPagerAdapter
import com.zenvetia.calligraphy.utils.AndroidUtils
import com.zenvetia.calligraphy.base.CommonDialog2 as CommonDialog
import com.zenvetia.calligraphy.utils.CommonUtils
import com.zenvetia.calligraphy.utils.DisplayUtils
import com.zenvetia.calligraphy.utils.ImageFileUtils
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.calligraphy.utils.ToastUtils
import com.zenvetia.module.bbs.databinding.ActPhotoPreviewBinding
import app.res.common.CoreStringRes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnNeverAskAgain
import permissions.dispatcher.OnShowRationale
import permissions.dispatcher.PermissionRequest
import permissions.dispatcher.RuntimePermissions
import app.resources.DrawableRes2
import app.resources.StringResourceIds
import router.RouteNavigator
import app.userinfo.AppPreferences
import viewbinding.ViewBindingDelegate

/**
 * Marks the class for the storage-permission flow that the annotated save, rationale and
 * never-ask-again methods below take part in.
 */
@RuntimePermissions
class PhotoPreviewActivity : BaseActivity() {

    companion object {
        /**
         * Builds the launch intent, storing each argument under a fixed key that the lazy fields
         * read back. The key names carry no meaning, so this method and those fields must change
         * together.
         */
        fun createIntent(
            context: Context,
            dataList: List<ImageBean>,
            initialPosition: Int = 0,
            showMoreButton: Boolean = false,
            showSaveButton: Boolean = true,
            showLikeButton: Boolean = false,
            praiseCount: Int = 0,
            praised: Boolean = false,
            showCommentButton: Boolean = false,
            commentCount: Int = 0,
            postId: Int = 0,
            content: String = "",
            skuId: String = "",
            sourceId: Int = 0,
            skuType: String = "",
            courseType: PostTypeEnum = PostTypeEnum.FREE
        ): Intent {
            return Intent().apply {
                setClass(context, PhotoPreviewActivity::class.java)
                val bundle = Bundle()
                bundle.putParcelableArrayList("bundleData", ArrayList(dataList))
                // Any start index past the last image falls back to 0. With 5 images, 7 becomes 0
                // and 4 stays 4. With an empty list the limit is -1, so every non-negative index
                // becomes 0. Negative values are not clamped.
                val finalInitialPosition =
                    if (initialPosition > dataList.size - 1) 0 else initialPosition
                bundle.putInt("bundleDataExt", finalInitialPosition)
                bundle.putBoolean("bundleDataExt1", showMoreButton)
                bundle.putBoolean("bundleDataExt2", showSaveButton)
                bundle.putBoolean("bundleDataExt3", showLikeButton)
                bundle.putInt("bundleDataExt4", praiseCount)
                bundle.putBoolean("bundleDataExt5", praised)
                bundle.putBoolean("bundleDataExt6", showCommentButton)
                bundle.putInt("bundleDataExt7", commentCount)
                bundle.putInt("bundleDataExt8", postId)
                bundle.putString("bundleDataExt9", content)
                bundle.putString("bundleDataExt10", skuId)
                bundle.putInt("bundleDataExt11", sourceId)
                bundle.putString("bundleDataExt12", skuType)
                // Stores the enum by name so that courseType can restore it with valueOf.
                bundle.putString("bundleDataExt13", courseType.name)

                // Only the extras Bundle is set, so every field below reads through intent.extras.
                putExtras(bundle)
            }
        }
    }

    val binding by ViewBindingDelegate(ActPhotoPreviewBinding::class.java, this)
    /**
     * Passed as the source argument to every single-action statistics call in this screen.
     */
    private val trackingSource = "shequ_datu"
    private val REQUEST_SETTING: Int = 1001
    /**
     * Returns an empty list when the extras or the key are missing, and initView then stops early.
     */
    private val images by lazy {
        intent.extras?.getParcelableArrayList<ImageBean>("bundleData") ?: ArrayList()
    }
    /**
     * Already clamped by createIntent when built there; it falls back to 0 when the extras are
     * missing.
     */
    private val initialPosition by lazy {
        intent.extras?.getInt("bundleDataExt") ?: 0
    }
    private val showMoreButton by lazy { intent.extras?.getBoolean("bundleDataExt1") ?: false }
    /**
     * Falls back to false when the extras are missing, unlike createIntent, whose default for this
     * flag is true.
     */
    private val showSaveButton by lazy { intent.extras?.getBoolean("bundleDataExt2") ?: false }
    private val showLikeButton by lazy { intent.extras?.getBoolean("bundleDataExt3") ?: false }
    private val showCommentButton by lazy { intent.extras?.getBoolean("bundleDataExt6") ?: false }
    private val commentCount by lazy { intent.extras?.getInt("bundleDataExt7") ?: 0 }
    private val postId by lazy { intent.extras?.getInt("bundleDataExt8") ?: 0 }
    /**
     * Created once and reused on every save, which is why reqPremission checks whether it is
     * already showing or added before it shows or dismisses it.
     */
    private val loadingDialog by lazy {
        CommonLoadingDialog.newInstance(
            extraText = AppContextHolder.context.getString(StringResourceIds.PhotoPreviewActivity_string_saveing)
        )
    }
    private val content by lazy {
        intent.extras?.getString("bundleDataExt9") ?: ""
    }
    private val skuId by lazy {
        intent.extras?.getString("bundleDataExt10") ?: ""
    }
    private val sourceId by lazy {
        intent.extras?.getInt("bundleDataExt11") ?: 0
    }
    private val skuType by lazy {
        intent.extras?.getString("bundleDataExt12") ?: ""
    }
    private val shareHelper by lazy { PostSharePopup(this) }
    /**
     * Resolved lazily, so the stored name is only parsed when the comment label is built.
     * createIntent always stores a real constant name there.
     */
    private val courseType by lazy {
        PostTypeEnum.valueOf(intent.extras?.getString("bundleDataExt13") ?: "")
    }

    /**
     * Readable from outside but assigned only in initView, and only when there is at least one
     * image. It stays null otherwise.
     */
    var adapter: PhotoPreviewPagerAdapter? = null
        private set
    /**
     * Plain vars rather than lazy values, because liking and unliking change them.
     * finishWithExtras sends their current values back to the caller.
     */
    private var praiseCount = 0
    private var praised = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding
        // Seeds the like state from the launch extras before initView draws it.
        praiseCount = intent.extras?.getInt("bundleDataExt4") ?: 0
        praised = intent.extras?.getBoolean("bundleDataExt5") ?: false
        initView()
        StatisticsHelper.recordAction("shequ_datu_show", trackingSource)
    }

    /**
     * Redraws the like button from praiseCount and praised. It shows the count only when it is
     * above 0, and it swaps the thumb icon between the clicked and unclicked drawables.
     */
    private fun updatePraiseView() {
        binding.layoutPraise.visibility = View.VISIBLE
        binding.tvPraise.text =
            if (praiseCount > 0) AppContextHolder.context.getString(StringResourceIds.PhotoPreviewActivity_string_praise_count, praiseCount) else AppContextHolder.context.getString(StringResourceIds.PhotoPreviewActivity_string_praise)
        if (praised) {
            val drawable =
                resources.getDrawable(DrawableRes2.post_more_thumb_up_clicking, null)
            binding.tvPraise.setCompoundDrawablesRelativeWithIntrinsicBounds(
                drawable, null, null, null
            )
        } else {
            val drawable2 =
                resources.getDrawable(DrawableRes2.post_more_thumb_up_unclick, null)
            binding.tvPraise.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable2, null, null, null)
        }
    }

    /**
     * Wires every control. The close button is wired before the empty check, so an empty list
     * still shows a working close button while everything else stays unset.
     */
    private fun initView() {
        binding.ivClose.setOnClickListener {
            finishWithResult()

        }
        if (images.isEmpty()) {
            return
        }

        // The label is 1-based: the first of 5 images reads "1/5".
        binding.tvIndex.text = "${initialPosition + 1}/${images.size}"
        binding.ivMore.visibility = if (showMoreButton) View.VISIBLE else View.GONE
        binding.ivSave.visibility = if (showSaveButton) View.VISIBLE else View.GONE
        // The adapter gets its own copy of the list, so deletions change only the adapter's data
        // and not images.
        adapter = PhotoPreviewPagerAdapter(supportFragmentManager, images.toList())
        binding.viewPager.adapter = adapter
        binding.viewPager.setCurrentItem(initialPosition, false)
        binding.ivMore.setOnClickListener {
            val dialog = MaterialDialog(
                this,
                BottomSheet(LayoutMode.WRAP_CONTENT)
            ).apply {
                // Item 0 is delete and item 1 is cancel. Only index 0 does anything, and cancel
                // simply closes the sheet.
                listItems(
                    items = listOf(AppContextHolder.context.getString(StringResourceIds.PhotoPreviewActivity_string_delete), AppContextHolder.context.getString(StringResourceIds.PhotoPreviewActivity_string_cancel)),
                    selection = { _, index, _ ->
                        if (index == 0) {
                            //删除
                            adapter?.removeItem(binding.viewPager.currentItem)
                            // Deleting the last remaining image closes the screen through
                            // finishWithResult, which then returns an empty list. Otherwise the
                            // pager is refreshed and the label is rebuilt from the new count.
                            if (adapter?.count ?: 0 == 0) {
                                finishWithResult()
                            } else {
                                adapter?.notifyDataSetChanged()
                                binding.tvIndex.text =
                                    "${binding.viewPager.currentItem + 1}/${adapter?.count ?: 0}"
                            }
                            // Shown after both branches, including the one that has just called
                            // finish.
                            ToastUtils.showInfo(this@PhotoPreviewActivity, StringResourceIds.PhotoPreviewActivity_string_already_delete)
                        }
                    }
                )
                title(
                    text = AppContextHolder.context.getString(StringResourceIds.PhotoPreviewActivity_string_ask_sure_to_delete)
                )
                show()
            }
        }
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Reads the count from the adapter rather than images, so the total stays right after
            // deletions.
            override fun onPageSelected(position: Int) {
                binding.tvIndex.text = "${position + 1}/${adapter?.count ?: 0}"
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
        binding.ivSave.setOnClickListener {
            // getOrNull returns null when the index is out of range. A null or empty url skips
            // both the save and the statistic.
            val url = adapter?.dataList?.getOrNull(binding.viewPager.currentItem)?.url
            if (!url.isNullOrEmpty()) {
                requestSaveImage(url)
                StatisticsHelper.recordAction("shequ_datu_baocun_click", trackingSource)
            }
        }
        // The bottom bar, and everything inside it, including the share button, its animation and
        // the share popup, is set up only when comments or likes are enabled.
        if (showCommentButton || showLikeButton) {
            binding.layoutBottom.visibility = View.VISIBLE
            if (showCommentButton) {
                binding.layoutComment.visibility = View.VISIBLE
                binding.tvComment.text =
                    if (commentCount > 0) {
                        // Question-and-answer posts use the answer strings, and every other type
                        // uses the comment strings. Each has a version with a count, used when
                        // commentCount is above 0.
                        if (courseType == PostTypeEnum.QAA) {
                            AppContextHolder.context.getString(StringResourceIds.PhotoPreviewActivity_string_answer_count, commentCount)
                        } else {
                            AppContextHolder.context.getString(StringResourceIds.PhotoPreviewActivity_string_comment_count, commentCount)
                        }
                    } else {
                        if (courseType == PostTypeEnum.QAA) {
                            AppContextHolder.context.getString(StringResourceIds.PhotoPreviewActivity_string_answer)
                        } else {
                            AppContextHolder.context.getString(StringResourceIds.PhotoPreviewActivity_string_comment)
                        }
                    }
                // Closes with the like state plus a true flag under "bundleDataExt3", which is how
                // the caller can tell that the comment button was pressed.
                binding.layoutComment.setOnClickListener {
                    finishWithExtras(Intent().apply {
                        putExtra("bundleDataExt3", true)
                    })
                    StatisticsHelper.recordAction("shequ_datu_pinglun_click", trackingSource)
                }
            } else {
                binding.layoutComment.visibility = View.GONE
            }
            if (showLikeButton) {
                updatePraiseView()
                binding.layoutPraise.setOnClickListener {
                    // A logged-out user gets a login prompt instead of a like request, and the
                    // click ends there.
                    if (!AppPreferences.loginStatus.get()) {
                        // Inside this lambda, this is the activity, so the prompt is shown only
                        // while the activity is not finishing.
                        if (this !is Activity || !isFinishing) {
                            CommonDialog2.Builder(this)
                                .setTitle(CoreStringRes.core_warm_prompt)
                                .setMessage(CoreStringRes.core_no_permission_prompt)
                                .setNegativeButton(CoreStringRes.recent_watch_right_cancel)
                                .setPositiveButton(CoreStringRes.core_login)
                                .setPositiveListener(View.OnClickListener {
                                    // Picks the one-click login route when fast login is available
                                    // and the free-login route otherwise, both with
                                    // transmit_action 0.
                                    if (AppPreferences.canLoginFast.get()) {
                                        RouteNavigator.getInstance()
                                            .build("/dailylogic/OneClickLoginActivity")
                                            .withInt("transmit_action", 0)
                                            .navigation(this)
                                    } else {
                                        RouteNavigator.getInstance()
                                            .build("/dailylogic/freeloginactivity")
                                            .withInt("transmit_action", 0)
                                            .navigation(this)
                                    }
                                })
                                .build()
                                .show()
                        }
                        return@setOnClickListener
                    }
                    // The request runs in the activity's lifecycle scope, so it is dropped if the
                    // screen is destroyed. The action picks like or unlike from the current
                    // praised flag.
                    lifecycleScope.launch {
                        if (!praised) {
                            val result = BbsApiService().requestPraisePost(postId)
                            // Local state changes only on success with a value of true. A success
                            // with any other value changes nothing and shows nothing, and only a
                            // failed result shows the server message.
                            if (result.isSuccess && result.value == true) {
                                praiseCount++
                                praised = true
                                updatePraiseView()
                            } else if (!result.isSuccess) {
                                ToastUtils.showServerError(
                                    this@PhotoPreviewActivity,
                                    result.rsdesp
                                )
                            }
                        } else {
                            val result = BbsApiService().requestUnPraisePost(postId)
                            if (result.isSuccess && result.value == true) {
                                praiseCount--
                                praised = false
                                updatePraiseView()
                            }

                            if (!result.isSuccess) {
                                ToastUtils.showServerError(
                                    this@PhotoPreviewActivity,
                                    result.rsdesp
                                )
                            }
                        }
                    }
                    // Recorded on every logged-in click, right away, before the launched request
                    // has finished.
                    StatisticsHelper.recordAction("shequ_datu_dianzan_click", trackingSource)
                }
            } else {
                binding.layoutPraise.visibility = View.GONE
            }
            binding.layoutShare.apply {
                // The share entry's visibility depends on the app configuration, but its click
                // listener below is set either way.
                visibility = if (AppConfig.instance.isShowImagePreviewShare()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

            }
            binding.layoutShare.setOnClickListener {
                // Closes the share popup anchored to ivShare before the channel chooser opens.
                shareHelper.dismiss2()
                CommonShareChannelChoiceDialog.Builder()
                    .addChannel(CommonShareChannelChoiceDialog.friendChannel)
                    .addChannel(CommonShareChannelChoiceDialog.momentsChannel)
                    .setOnChannelSelected { dialog, channelItem ->
                        dialog.dismissAllowingStateLoss()
                        // Reads from the adapter's list by the pager index, so deletions are
                        // taken into account.
                        val validPath = adapter?.dataList?.getOrNull(binding.viewPager.currentItem)?.validPath

                        // The friend channel opens the poster dialog with type 0 and the moments
                        // channel with type 1. Both use the current image's validPath, or an empty
                        // string when it has none.
                        if (channelItem == CommonShareChannelChoiceDialog.friendChannel) {
                            PhotoPreviewSharePosterDialog.newInstance(validPath ?: "", 0)
                                .show(supportFragmentManager, "PaintingSharePosterChoiceDialog")

                            StatisticsHelper.recordActions(
                                "click_shequ_datu_share_haoyou",
                                "shequ_datu",
                                arrayOf(skuId, postId.toString())
                            )
                        } else if (channelItem == CommonShareChannelChoiceDialog.momentsChannel) {
                            PhotoPreviewSharePosterDialog.newInstance(validPath ?: "", 1)
                                .show(supportFragmentManager, "PaintingSharePosterChoiceDialog")

                            StatisticsHelper.recordActions(
                                "click_shequ_datu_share_pengyouquan",
                                "shequ_datu",
                                arrayOf(skuId, postId.toString())
                            )
                        }
                    }.build()
                    .show(supportFragmentManager, "CommonShareChannelChoiceDialog")

            }
            // Starts an endless pulse on the share icon. onDestroy cancels it.
            binding.ivShare.animate().apply {
                scaleX(1.1f)
                scaleY(1.1f)
                duration = 300
                setUpdateListener {
                    // ViewPropertyAnimator has no repeat setters, so they are set on the
                    // ValueAnimator passed to the update listener. INFINITE and REVERSE make the
                    // 1.0 to 1.1 scale pulse back and forth every 300 ms.
                    it.repeatCount = ValueAnimator.INFINITE
                    it.repeatMode = ValueAnimator.REVERSE
                }
            }.start()

            // Shown each time the bottom bar is set up, even when the share entry itself is
            // hidden. The offset is 15 sp in pixels: with 3 px per sp it is 45.
            shareHelper.showAtAnchor(
                binding.ivShare,
                offsetY = (15 * DisplayUtils.getOneSpPx()).toInt()
            )
        } else {
            binding.layoutBottom.visibility = View.GONE

        }


    }

    /**
     * Chooses what the caller gets back. With likes enabled, it returns the like state. Otherwise
     * it returns the images still held by the adapter.
     */
    private fun finishWithResult() {
        if (showLikeButton) {
            finishWithExtras(Intent())
        } else {
            val intent = Intent()

            val bundle = Bundle()
            // Copies the adapter's list into a new ArrayList, and uses an empty list when there is
            // no adapter or its list is empty.
            bundle.putParcelableArrayList(
                "bundleData",
                (if (adapter == null || adapter?.dataList.isNullOrEmpty())
                    ArrayList() else ArrayList(adapter?.dataList))
            )
            intent.putExtras(bundle)

            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    /**
     * Adds the like count, the liked flag and the comment count to the given intent, then finishes
     * with RESULT_OK. The result keys reuse the launch key names with different meanings, so the
     * caller must read them as result keys.
     */
    private fun finishWithExtras(intent: Intent) {
        intent.putExtra("bundleDataExt", praiseCount)
        intent.putExtra("bundleDataExt1", praised)
        intent.putExtra("bundleDataExt2", commentCount)

        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Forwards the permission result to the two-argument overload as well, so the annotated
     * storage-permission methods can run after the user answers.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        onRequestPermissionsResult(requestCode, grantResults)
    }

    /**
     * Entry point for saving, used by the save button with the current image's url.
     */
    fun requestSaveImage(url: String) {
        downloadWithPermission(url)
    }

    /**
     * Explains why storage access is needed. The positive button resumes the pending request
     * through request.proceed().
     */
    @OnShowRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun showPermissionRationale(request: PermissionRequest) {
        CommonDialog.PermissionDialogBuilder(this@PhotoPreviewActivity)
            .setTitle(StringResourceIds.PhotoPreviewActivity_string_please_grant_right)
            .setMessageRes(StringResourceIds.PhotoPreviewActivity_string_we_need_right_to_save_pic)
            .setGravity(Gravity.START)
            .setPositiveButton(StringResourceIds.PhotoPreviewActivity_string_ok)
            .setPositiveListener { request.proceed() }
            .setNegativeButton(StringResourceIds.PhotoPreviewActivity_string_cancel)
            .build().show()
    }


    /**
     * Saves the image once the storage permission is granted. The loading dialog covers the save,
     * which runs on the IO dispatcher.
     */
    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun reqPremission(url: String) {
        lifecycleScope.launch {
            // Avoids showing the shared loading dialog twice when a save starts while it is still
            // up.
            if (loadingDialog.dialog?.isShowing != true) {
                CommonUtils.showDialogIfNotShowing(loadingDialog, supportFragmentManager)
            }
            val result = withContext(Dispatchers.IO) {
                ImageFileUtils.saveImgToAlbum(this@PhotoPreviewActivity, url)
            }
            // Dismisses only when the fragment is attached. Allowing state loss lets the dismissal
            // happen even after the activity has saved its state.
            if (loadingDialog.isAdded) {
                loadingDialog.dismissAllowingStateLoss()
            }

            if (result) {
                // When sharing is offered, a success dialog is shown that leads to the share
                // poster. Otherwise a plain success toast is shown.
                if (binding.layoutShare.visibility == View.VISIBLE) {
                    SaveSuccessDialog.newInstance {
                        this.dismissAllowingStateLoss()
                        // Inside the dialog callback, this is the dialog, so the activity's
                        // binding must be named explicitly. The image is read by the current pager
                        // index at tap time.
                        val validPath = adapter?.dataList?.getOrNull(this@PhotoPreviewActivity.binding.viewPager.currentItem)?.validPath
                        PhotoPreviewSharePosterDialog.newInstance(validPath ?: "", 0)
                            .show(supportFragmentManager, "PaintingSharePosterChoiceDialog")
                        StatisticsHelper.recordAction("savepicture_share_click", trackingSource)
                    }.show(supportFragmentManager, "SaveSuccessDialog")
                    StatisticsHelper.recordAction("savepicture_share_show", trackingSource)
                } else {
                    ToastUtils.showSuccess(this@PhotoPreviewActivity, AppContextHolder.context.getString(StringResourceIds.PhotoPreviewActivity_string_save_success))
                }
            } else {
                ToastUtils.showFailure(this@PhotoPreviewActivity, AppContextHolder.context.getString(StringResourceIds.PhotoPreviewActivity_string_save_fail))
            }
        }
    }

    /**
     * Shown when the user has blocked the storage prompt. The positive button opens this app's
     * system settings page.
     */
    @OnNeverAskAgain(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun showSavePermissionDialog() {
        CommonDialog.PermissionDialogBuilder(this)
            .setTitle(StringResourceIds.PhotoPreviewActivity_string_please_grant_right)
            .setMessage(
                AppContextHolder.context.getString(
                    StringResourceIds.PhotoPreviewActivity_string_because_no_right_can_not_save,
                    AndroidUtils.getAppName(this)
                )
            )
            .setGravity(Gravity.START)
            .setPositiveButton(StringResourceIds.PhotoPreviewActivity_string_ok)
            .setPositiveListener {
                val intent = Intent()
                // Opens the application details settings screen, with a package URI built from
                // this app's package name.
                intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                intent.data = Uri.fromParts("package", packageName, null)
                startActivityForResult(intent, REQUEST_SETTING)

            }
            .setNegativeButton(StringResourceIds.PhotoPreviewActivity_string_cancel)
            .build().show()
    }

    override fun onDestroy() {
        // The pulse on ivShare repeats forever, so it is cancelled here.
        binding.ivShare.animate().cancel()
        super.onDestroy()
    }

    /**
     * Gives the same outcome as finishWithResult, which makes the same choice on showLikeButton.
     * It finishes with a result instead of calling the superclass.
     */
    override fun onBackPressed() {
        if (showLikeButton) {
            finishWithExtras(Intent())
        } else {
            finishWithResult()
        }
    }
}
