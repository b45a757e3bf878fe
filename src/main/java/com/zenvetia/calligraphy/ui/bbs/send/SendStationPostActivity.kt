/*
 * Runs the screen for composing a community post or a check-in entry from text plus either several
 * images or one video. The post type read from the launch extras decides which panel is shown,
 * where the starting draft comes from and which view-model submit call is used. The visible panel
 * (choice, images or video) is the state that the publish button, back handling and draft saving
 * all read. The picker results come back through onActivityResult, and the image preview result
 * comes back through the registered launcher. Both update the adapter or imageBean, and the
 * view-model LiveData observers close the screen after a submit succeeds.
 */
package com.zenvetia.calligraphy.ui.bbs.send

import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.Log
import android.view.MotionEvent
import android.view.View

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import album.AlbumLauncher
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.base.BaseActivity
import com.zenvetia.calligraphy.base.CommonDialog2 as CommonDialog
import com.zenvetia.calligraphy.base.CommonLoadingDialog
import com.zenvetia.calligraphy.base.GridSpacingItemDecoration
import com.zenvetia.calligraphy.base.ImageSelectTheme
import com.zenvetia.calligraphy.ui.bbs.photopreview.PhotoPreviewActivity
import com.zenvetia.calligraphy.ui.bbs.postdetail.PostDetailActivity
import com.zenvetia.calligraphy.ui.bbs.send.bean.ImageBean
import com.zenvetia.calligraphy.ui.bbs.send.bean.SendCacheBean
import com.zenvetia.calligraphy.ui.bbs.send.bean.SendStationPost
import com.zenvetia.calligraphy.ui.bbs.send.bean.SkuBean
import com.zenvetia.calligraphy.utils.AndroidUtils
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.calligraphy.utils.DisplayUtils
import com.zenvetia.calligraphy.utils.ToastUtils
import com.zenvetia.calligraphy.utils.DensityUtils
import com.zenvetia.calligraphy.utils.isDialogShowing
import com.zenvetia.calligraphy.utils.safeShow
import com.zenvetia.calligraphy.utils.setVisible
import com.zenvetia.module.bbs.databinding.ActSendStationPostBinding
import app.resources.StringResourceIds
import app.res.common.DrawableIds
import app.userinfo.CacheStore
import bridge.RouterDispatcher

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.io.File

/**
 * 新的bbs，发送图文或者视频
 */
@Route(path = "/newbbs/SendStationPostActivity")
class SendStationPostActivity : BaseActivity() {

    /**
     * Inflated in onCreate before initView runs, so every method that touches views relies on
     * onCreate having run first.
     */
    private lateinit var binding: ActSendStationPostBinding

    /**
     * Holds the chosen video, or null when there is none. It is set by the video picker result or
     * by a restored draft, and it is cleared by the delete button.
     */
    var imageBean: ImageBean? = null
        private set

    /**
     * The CacheStore key under which drafts are written. The friends-type launch reads it back,
     * and persistDraft overwrites or removes it on every exit path.
     */
    val sendInfoKey = "STATION_SEND_POST_INFO"

    val postViewModel: SendPostViewModel by viewModels()

    val skuViewModel: SendSkuCategoryViewModel by viewModels()

    // 图片
    val imgsAdapter by lazy {
        SendPostImgsAdapter(
            showDelete = true
        )
    }

    // 分类
    val stationAdapter by lazy { StationCategoryAdapter() }


    /**
     * One loading dialog instance is shared by submitPost, which shows it, and by both view-model
     * observers, which dismiss it.
     */
    val loadingDialog: DialogFragment by lazy {
        CommonLoadingDialog.newInstance()
    }

    /**
     * Lets the picker's video preview ask this screen to play a clip. The receiver is registered
     * in onCreate and unregistered in onDestroy.
     */
    private val videoFilter by lazy { IntentFilter("com.huantansheng.easyphotos.PREVIEW_VIDEO_ACTION") }
    private val videoReceiver by lazy { PreviewVideoReceiver() }

    /**
     * A resignFlag equal to this value gets the resign success toast and the punchResignSuccess
     * event instead of the plain check-in toast.
     */
    private val resignType = 1

    /**
     * Keeps picker results for images apart from those for video in onActivityResult.
     */
    private val easyPhotosRequestCode = 2
    private val videoRequestCode = 3

    /**
     * Picks the starting draft in this order: a parcel passed in the launch bundle, then by post
     * type either the stored draft (friends) or a bean built from activityId and topicName
     * (check-in, only when activityId > 0). If none of these applies, an empty SendCacheBean is
     * used, so callers never see null.
     */
    private val cacheBean by lazy {
        val bundle: Bundle? = intent.extras
        var data: SendCacheBean? = bundle?.getParcelable("bundleDataExt1")
        if (postType == TopicType.FRIENDS_TYPE) {
            if (data == null) {
                data = CacheStore.getObject(sendInfoKey, SendCacheBean::class.java)
            }
        } else if (postType == TopicType.CHECKIN_TYPE) {
            if (data == null) {
                val actId = intent.extras?.getInt("activityId", -1) ?: -1
                val topicName = intent.extras?.getString("topicName", "") ?: ""
                if (actId > 0) {
                    data = SendCacheBean(extendFieldType = actId, extendField = topicName)
                }
            }
        }
        data ?: SendCacheBean()
    }

    /**
     * Read from a key that createIntent never sets, so a check-in launch built there gives 0 and
     * takes the non-activity branch in the task-id observer.
     */
    protected val activityId by lazy {
        intent.extras?.getInt("bundleDataExt")
    }

    private val bundleCourseId by lazy {
        intent.extras?.getInt("bundleDataExt3")
    }

    /**
     * Falls back to FRIENDS_TYPE when the extra is missing.
     */
    private val postType by lazy {
        TopicType.valueOf(
            intent.extras?.getString("bundleDataExt4", "FRIENDS_TYPE") ?: "FRIENDS_TYPE"
        )
    }

    /**
     * Defaults to 0 when absent, which matches no resign.
     */
    private val resignFlag by lazy {
        intent.extras?.getInt("bundleDataExt5") ?: 0
    }

    /**
     * Bundle.getLong gives 0 when createIntent skipped a null checkinId, and submitPost turns that
     * 0 back into null.
     */
    private val checkinId by lazy {
        intent.extras?.getLong("bundleDataExt6")
    }

    // 是否展示新手引导
    private val hasGuide by lazy {
        intent.getBooleanExtra("bundleDataExt7", false)
    }

    /**
     * Wires clicks, adapters and observers, and switches between the friends and check-in layouts.
     * It must run before restoreDraft, because that method fills the adapters and panels set up
     * here.
     */
    @Suppress("CyclomaticComplexMethod", "LongMethod")
    private fun initView() {
        binding.sendChoiceImg.setOnClickListener {
            onPublishPicClick(it)
        }
        binding.sendChoiceVideo.setOnClickListener {
            onPublishVideoClick(it)
        }
        binding.sendPostTitleBack.setOnClickListener {
            onCloseClick(it)
        }
        binding.sendVideoDelete.setOnClickListener {
            onClearVideoClick(it)
        }

        setupImageList()

        binding.sendStationCate.adapter = stationAdapter

        binding.sendCourseImgsWarn.btnSkip.setOnClickListener {
            onHideWarningClick(it)
        }

        setupWordCounter()

        // Only the first group's list feeds the category adapter. A null, empty or list-less first
        // group leaves the adapter unchanged.
        skuViewModel.skuList.observe(this) {
            if (!it?.getOrNull(0)?.list.isNullOrEmpty()) {
                stationAdapter.setList(it!![0].list)
                stationAdapter.notifyDataSetChanged()
            }
        }

        binding.sendPostTitleSubmit.setOnClickListener {
            onPublishClick(it)
        }
        // An id above 0 means the post was created. The loading dialog is closed, the result is
        // set or the detail page opened, the draft is reduced to the category alone, and then the
        // screen finishes and shows a toast.
        postViewModel.getTaskIdLiveData().observe(this) {
            if (it > 0) {
                if (loadingDialog.isDialogShowing()) {
                    loadingDialog.dismissAllowingStateLoss()
                }

                // When an activity id was passed, the caller only gets RESULT_OK and no detail
                // page is opened for either post type.
                if ((activityId ?: 0) > 0) {
                    setResult(Activity.RESULT_OK)
                } else {
                    if (postType == TopicType.FRIENDS_TYPE) {
                        startActivity(
                            PostDetailActivity.getIntent(
                            this, it, success = true)
                        )
                    } else if (postType == TopicType.CHECKIN_TYPE) {
                        setResult(Activity.RESULT_OK)
                    }
                }
                // Runs before finish so the stored draft holds only the selected category and not
                // the text or media just posted.
                persistDraft()
                finish()
                if (postType == TopicType.FRIENDS_TYPE) {
                    ToastUtils.toastRes(this, StringResourceIds.SendInfoActivity_string_send_success)
                } else if (postType == TopicType.CHECKIN_TYPE) {
                    if (resignFlag == resignType) {
                        ToastUtils.toast(getString(StringResourceIds.SendInfoActivity_string_resign_success))
                        RouterDispatcher.instance.sendEvent("punchResignSuccess", hashMapOf())
                    } else {
                        ToastUtils.toast(getString(StringResourceIds.SendInfoActivity_string_checkin_success))
                    }
                }
            }
        }

        // Closes the loading dialog on failure so the user can tap publish again.
        postViewModel.getSubmitFailLiveData().observe(this) {
            if (it && loadingDialog.isDialogShowing()) {
                loadingDialog.dismissAllowingStateLoss()
            }
        }

        binding.sendVideoPreview.setOnClickListener {
            onVideoPreviewClick(it)
        }

        // Categories are loaded only for friends posts. Check-in posts show the topic name from
        // the draft bean instead.
        if (postType == TopicType.FRIENDS_TYPE) {
            binding.friendsGroup.visibility = View.VISIBLE
            binding.topicGroup.visibility = View.GONE
            skuViewModel.loadTaskTypeList()
        } else if (postType == TopicType.CHECKIN_TYPE) {
            binding.sendPostTitleText.text = cacheBean.extendField
            binding.friendsGroup.visibility = View.GONE
            binding.topicGroup.visibility = View.VISIBLE
            if (hasGuide) {
                // 展示新手引导弹窗
                val guideDialog = ARouter.getInstance().build("/app/CheckInStepTwoGuideDialog").navigation(this)
                if (guideDialog is DialogFragment) {
                    guideDialog.safeShow(supportFragmentManager)
                }
            }
        }
    }

    /**
     * Fills the input and panels from cacheBean. Images win over video: a draft with both restores
     * only the image list.
     */
    private fun restoreDraft() {
        binding.sendPostInput.setText(cacheBean.content)

        // 恢复图片
        if (cacheBean.imgList.isNullOrEmpty().not()) {
            showImgFeature()
            imgsAdapter.setList(cacheBean.imgList)
            imgsAdapter.notifyDataSetChanged()
        } else if (cacheBean.videoBean?.validPath.isNullOrEmpty().not()) {  // 视频
            showVideoFeature()
            imageBean = cacheBean.videoBean

            loadVideoPreview(cacheBean.videoBean!!)
        }

        if (cacheBean.skuBean != null) {
            // Only the first category in the stored SkuBean is restored, matching how handleFinish
            // and buildDraftFromSku save a single-item list.
            stationAdapter.selectedCategory = cacheBean.skuBean!!.list?.getOrNull(0)
        }
    }


    /**
     * Opens the video on the IO dispatcher, reads its size on the main thread and sizes the
     * preview to match before Glide loads a rounded thumbnail. Failures are only logged, and the
     * finally block always releases the retriever.
     */
    private fun loadVideoPreview(bean: ImageBean) {
        lifecycleScope.launch {
            val retriever = MediaMetadataRetriever()
            try {
                withContext(Dispatchers.IO) {
                    val localPath = bean.uri
                    val localPath2 = bean.filePath
                    val remotePath = bean.url
                    // The source order is content uri, then local file path, then remote url.
                    // Glide below uses the same order.
                    if (!localPath.isNullOrEmpty()) {
                        retriever.setDataSource(this@SendStationPostActivity, Uri.parse(localPath))
                    } else if (!localPath2.isNullOrEmpty()) {
                        retriever.setDataSource(this@SendStationPostActivity, Uri.fromFile(File(localPath2)))
                    } else if (!remotePath.isNullOrEmpty()) {
                        retriever.setDataSource(remotePath, hashMapOf())
                    }
                }

                val width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
                val height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
                // Example: a 1920x1080 video gives a scale of about 1.78, while missing metadata
                // keeps a scale of 1 and so a square width.
                val scale = if (width.isNullOrEmpty().not() && height.isNullOrEmpty().not()) {
                    width!!.toFloat() / height!!.toFloat()
                } else 1f

                // Example: with 3 px per sp the base is 600 px, so a 1.78 scale gives about 1067
                // px. On a 1080 px screen the cap is 1080 - 90 = 990, so the width used is 990.
                var imgWidth = scale * (200f * DisplayUtils.getOneSpPx()).toInt()
                val maxWidth = DensityUtils.getScreenWidth(this@SendStationPostActivity) - (30f * DisplayUtils.getOneSpPx()).toInt()
                imgWidth = if (imgWidth.toInt() > maxWidth) maxWidth.toFloat() else imgWidth

                val layoutParams = binding.sendVideoPreview.layoutParams
                layoutParams.width = imgWidth.toInt()
                binding.sendVideoPreview.layoutParams = layoutParams

                Glide.with(this@SendStationPostActivity)
                    .load(bean.uri ?: bean.filePath ?: bean.url)
                    .placeholder(DrawableIds.icon_placeholder)
                    .transform(
                        MultiTransformation(
                            CenterCrop(),
                            RoundedCorners((8f * DisplayUtils.getOneSpPx()).toInt())
                        )
                    )
                    .into(binding.sendVideoPreview)

            } catch (e: Exception) {
                Log.e("zxtest", "MediaMetadataRetriever exception " + e)
            } finally {
                retriever.release()
            }
        }
    }

    /**
     * These three helpers keep exactly one of the choice, image and video panels visible, and
     * updatePublishEnabled and handleFinish read that state.
     */
    private fun showChoiceFeature() {
        binding.sendFeatureChoice.visibility = View.VISIBLE
        binding.sendImgFeature.visibility = View.GONE
        binding.sendVideoFeature.visibility = View.GONE
    }

    private fun showImgFeature() {
        binding.sendFeatureChoice.visibility = View.GONE
        binding.sendImgFeature.visibility = View.VISIBLE
        binding.sendVideoFeature.visibility = View.GONE
    }

    private fun showVideoFeature() {
        binding.sendFeatureChoice.visibility = View.GONE
        binding.sendImgFeature.visibility = View.GONE
        binding.sendVideoFeature.visibility = View.VISIBLE
    }

    private fun onPublishPicClick(view: View) {
        StatisticsHelper.trackEvent("click_publish_pic", "publish_tiezi_richang_page")
        openImagePicker()
    }

    private fun onPublishVideoClick(view: View) {
        StatisticsHelper.trackEvent("click_publish_video", "publish_tiezi_richang_page")
        openVideoPicker()
    }

    /**
     * Example: with a maxCount of 9, three picker photos and two beans without a Photo, the picker
     * allows 7 picks and starts with the three photos preselected.
     */
    @Suppress("CyclomaticComplexMethod")
    private fun openImagePicker() {
        // Only beans carrying a picker Photo in tempObj are passed back as preselected. Beans
        // without one are kept by onActivityResult and take up their places in the count.
        val list = imgsAdapter.originList
        val selected = ArrayList<Photo?>()
        for (imageBean in list) {
            selected.add(imageBean.tempObj as? Photo)
        }
        AlbumLauncher.createAlbum(this, true, false, ImageSelectTheme)
            .setFileProviderAuthority(AndroidUtils.getAppPackageName(this) + ".fileprovider")  //参数说明：上下文，是否显示相机按钮，是否使用宽高数据（false时宽高数据为0，扫描速度更快）
            .setCount(imgsAdapter.maxCount - selected.count { it == null })    //照片选择数量
            .setSelectedPhotos(ArrayList(selected.filterNotNull()))    //参数说明：上次已选中的图片集合，包括地址和宽高
            .start(easyPhotosRequestCode)
    }

    @Suppress("CyclomaticComplexMethod")
    private fun openVideoPicker() {
        AlbumLauncher.createAlbum(this, true, false, ImageSelectTheme)
            .setFileProviderAuthority(AndroidUtils.getAppPackageName(this) + ".fileprovider")  //参数说明：上下文，是否显示相机按钮，是否使用宽高数据（false时宽高数据为0，扫描速度更快）
            .setCount(1)    //照片选择数量
            .setVideo(true)
            .setVideoMaxSecond(120)
            .filter("video").start(videoRequestCode)
    }

    /**
     * Checks the video size and, for check-in, that some media exists. It then asks for
     * confirmation, and only the positive button reaches submitPost.
     */
    private fun onPublishClick(view: View) {
        AndroidUtils.hideSoftInput(view)

        // 200 * 1024 * 1024 = 209715200 bytes. A missing video or a missing size counts as 0 and
        // passes.
        if ((imageBean?.fileSize ?: 0) > 200 * 1024 * 1024) {
            ToastUtils.toast("视频文件过大超过200MB，请重新选择")
            return
        }

        if (postType == TopicType.CHECKIN_TYPE) {
            if (imgsAdapter.originList.isNullOrEmpty() && imageBean == null) {
                ToastUtils.toast("请上传图文或视频打卡")
                return
            }
        }

        CommonDialog.Builder(this)
            .setTitle("是否确定发布该帖子")
            .setNegativeText("取消")
            .setPositiveText("确定")
            .setPositiveListener {
                submitPost(it)
            }
            .build().show()
    }


    /**
     * Reads the text, images and category, then sends the post through the view model that matches
     * the post type.
     */
    private fun submitPost(view: View) {
        StatisticsHelper.trackEvent("190", "shequ_fatieye")

        val content = binding.sendPostInput.text.toString()
        val images = imgsAdapter.originList
        val skuBean = stationAdapter.findSelectedItem()
        // A loading dialog that is already showing means a submit is in progress, so a second
        // confirmation does nothing.
        if (loadingDialog.dialog?.isShowing == true) {
            return
        }
        loadingDialog.show(supportFragmentManager, "loading")

        if (postType == TopicType.FRIENDS_TYPE) {
            postViewModel.submitStationPost(
                SendStationPost(
                    content, images,
                    imageBean?.apply {
                        // apply changes the held imageBean itself, so the video keeps multiType 2
                        // after this call.
                        multiType = 2
                    },
                    sku = skuBean,
                    courseId = cacheBean.courseId,
                    roundId = cacheBean.roundId,
                )
            )
        } else if (postType == TopicType.CHECKIN_TYPE) {
            // Zero or negative ids become null, so a launch without a checkinId sends none.
            val checkId = checkinId?.takeIf {
                it > 0
            }

            postViewModel.submitStationTopic(
                SendStationPost(
                    content, images,
                    imageBean?.apply {
                        multiType = 2
                    },
                    topicBean = cacheBean,
                    courseId = cacheBean.courseId,
                    roundId = cacheBean.roundId,
                    resignFlag = resignFlag,
                    checkinId = checkId
                )
            )
        }
    }

    /**
     * Plays the video's file path, or an empty url when that path is null.
     */
    private fun onVideoPreviewClick(view: View) {
        imageBean ?: return
        AndroidUtils.hideSoftInput(view)
        ARouter.getInstance().build("/app/VideoPlayActivity").withString("url", imageBean?.filePath.orEmpty()).navigation(this)
    }

    private fun onCloseClick(view: View) {
        handleFinish()
    }

    /**
     * Dropping the video returns the screen to the choice panel, which also disables publish
     * unless text remains.
     */
    private fun onClearVideoClick(view: View) {
        imageBean = null
        showChoiceFeature()
        updatePublishEnabled()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupWordCounter() {
        // The counter's limit comes from the first LengthFilter on the input, as set in the
        // layout.
        val inputFilter = binding.sendPostInput.filters.filter {
            it is InputFilter.LengthFilter
        }.map { it as InputFilter.LengthFilter }
        val maxLength = inputFilter.firstOrNull()?.max

        binding.sendPostInputCount.text = "0/$maxLength"
        binding.sendPostInput.addTextChangedListener(object : TextWatcher {
            @SuppressLint("SetTextI18n")
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            @SuppressLint("SetTextI18n")
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            @SuppressLint("SetTextI18n")
            override fun afterTextChanged(s: Editable?) {
                val length = s?.length ?: 0
                binding.sendPostInputCount.text = "${length}/$maxLength"
                updatePublishEnabled()
            }
        })

        // While the input can scroll, the parent is kept from taking the gesture until ACTION_UP.
        // Returning false lets the EditText still handle the touch itself.
        binding.sendPostInput.setOnTouchListener { v, event ->
            if (binding.sendPostInput.canScrollVertically(1) || binding.sendPostInput.canScrollVertically(-1)) {
                v.parent.requestDisallowInterceptTouchEvent(true)

                when (event.action and MotionEvent.ACTION_MASK) {
                    MotionEvent.ACTION_UP -> v.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            false
        }
    }

    private fun onHideWarningClick(view: View) {
        binding.sendCourseImgsWarn.root.visibility = View.GONE
    }


    @SuppressLint("NotifyDataSetChanged")
    @Suppress("CyclomaticComplexMethod")
    private fun setupImageList() {
        // The warning banner is shown only when more than one image is allowed.
        binding.sendCourseImgsWarn.root.setVisible(imgsAdapter.maxCount > 1)
        binding.sendPostImgs.adapter = imgsAdapter

        // The cast needs the layout to give the list a GridLayoutManager, since the span count
        // comes from it.
        binding.sendPostImgs.addItemDecoration(
            GridSpacingItemDecoration(
                (binding.sendPostImgs.layoutManager as GridLayoutManager).spanCount,
                DensityUtils.dp2px(
                    this, 5f
                ).toInt()
            )
        )
        val callBack = ItemTouchCallBack(imgsAdapter)
        val itemTouchHelper = ItemTouchHelper(callBack)
        itemTouchHelper.attachToRecyclerView(binding.sendPostImgs)

        imgsAdapter.setImageGridListener(object : ImageGridListener {
            override fun onAddClick() {
                openImagePicker()
            }

            // Removing the last image brings the choice panel back so a video can be picked
            // instead.
            override fun onDelete(position: Int) {
                super.onDelete(position)
                if (imgsAdapter.originList.size == 0) {
                    showChoiceFeature()
                    updatePublishEnabled()
                }
            }

            // The preview screen gets the whole list, and its result replaces the list through
            // onPhotoResult.
            override fun onPreviewClick(position: Int) {
                launcher.launch(
                    PhotoPreviewActivity.createIntent(
                    this@SendStationPostActivity, imgsAdapter.originList, position, false, false
                )
                )
            }

            override fun onStartDrag(viewHolder: RecyclerView.ViewHolder) {
                itemTouchHelper.startDrag(viewHolder)
            }
        })
    }

    /**
     * Replaces the whole image list with the one returned from the preview. A missing list empties
     * the adapter.
     */
    private fun onPhotoResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            val newData = data?.extras?.getParcelableArrayList<ImageBean>("bundleData")
            imgsAdapter.setList(newData ?: arrayListOf())
            imgsAdapter.notifyDataSetChanged()
        }
    }


    /**
     * Publish is enabled when the visible panel holds media or the text is not empty. Media in a
     * hidden panel does not count.
     */
    protected fun updatePublishEnabled() {
        val hasImage = if (binding.sendImgFeature.visibility == View.VISIBLE) {
            imgsAdapter.originList.isNotEmpty()
        } else if (binding.sendVideoFeature.visibility == View.VISIBLE) {
            imageBean != null
        } else {
            false
        }

        val enabled = hasImage || binding.sendPostInput.text.toString().isNotEmpty()
        binding.sendPostTitleSubmit.isEnabled = enabled
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // Example: two kept beans without a Photo followed by three picks give a five-item
            // list in that order.
            if (requestCode == easyPhotosRequestCode) {
                // Images without a picker Photo are kept first. The picker result replaces the
                // rest, whose earlier picks survive because they were passed in as preselected.
                val photos: ArrayList<Photo> =
                    data?.extras?.getParcelableArrayList<Photo>("keyOfEasyPhotosResult") as ArrayList<Photo>

                val imgBeans = ArrayList(imgsAdapter.originList.filter { it.tempObj !is Photo })
                photos.forEach {
                    imgBeans.add(ImageBean(filePath = it.path, uri = it.uri.toString(), tempObj = it))
                }
                showImgFeature()
                imgsAdapter.setList(imgBeans)
                imgsAdapter.notifyDataSetChanged()
            } else if (requestCode == videoRequestCode) {
                val photos: ArrayList<Photo> =
                    data?.extras?.getParcelableArrayList("keyOfEasyPhotosResult") ?: return
                val bean = photos.getOrNull(0) ?: return
                val videoUri = bean.uri.toString()
                val videoPath = bean.path
                imageBean = ImageBean(filePath = videoPath, uri = videoUri, fileSize = bean.size)
                showVideoFeature()
                loadVideoPreview(imageBean!!)
            }
            // Runs for both request codes, but only after a RESULT_OK.
            updatePublishEnabled()
        }
    }

    /**
     * The order matters here: restoreDraft needs the adapters from initView, and
     * updatePublishEnabled needs the panel state that restoreDraft sets.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActSendStationPostBinding.inflate(layoutInflater)
        setContentView(binding.root)
        registerVideoReceiver()
        initView()
        restoreDraft()
        updatePublishEnabled()
        StatisticsHelper.trackEvent("publish_tiezi_richang_page_show", "publish_tiezi_richang_page")
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterVideoReceiver()
    }

    override fun onBackPressed() {
        handleFinish()
    }

    /**
     * Shared by the close button and the back button. Friends posts with content ask whether to
     * save, while check-in posts always keep just the category and close.
     */
    protected fun handleFinish() {
        val content = binding.sendPostInput.text.toString()
        val images = imgsAdapter.originList
        val skuBean = stationAdapter.findSelectedItem()

        if (postType == TopicType.FRIENDS_TYPE) {
            // The screen counts as empty only when the text is empty and neither visible panel
            // holds media.
            if (content.isEmpty() &&
                (binding.sendImgFeature.visibility != View.VISIBLE || images.isNullOrEmpty()) &&
                (binding.sendVideoFeature.visibility != View.VISIBLE || imageBean == null)) {
                persistDraft()
                finish()
            } else {
                MaterialDialog(this).show {
                    title(text = AppContextHolder.getContext().getString(StringResourceIds.SendPostActivity_string_ask_save_edit))
                    // Not saving still stores the selected category through persistDraft, so the
                    // category persists even when the rest is dropped.
                    negativeButton(text = AppContextHolder.getContext().getString(StringResourceIds.SendPostActivity_string_not_save)) {
                        persistDraft()
                        finish()
                    }
                    positiveButton(text = AppContextHolder.getContext().getString(StringResourceIds.SendPostActivity_string_save)) {
                        // The id -1 and the empty name wrap the single selected category, the same
                        // shape that buildDraftFromSku writes.
                        val cache = SendCacheBean(
                            content,
                            skuBean = SkuBean("-1", "", skuBean?.let { arrayListOf(it) })
                        )
                        // Only the visible panel's media is stored, so a hidden image list or
                        // video is dropped.
                        if (binding.sendImgFeature.visibility == View.VISIBLE) {
                            cache.imgList = images
                        } else if (binding.sendVideoFeature.visibility == View.VISIBLE) {
                            cache.videoBean = imageBean
                        }

                        CacheStore.putObject(sendInfoKey, cache)
                        finish()
                    }
                }
            }
        } else {
            persistDraft()
            finish()
        }
    }

    private fun registerVideoReceiver() {
        registerReceiver(videoReceiver, videoFilter)
    }

    private fun unregisterVideoReceiver() {
        unregisterReceiver(videoReceiver)
    }

    /**
     * Registered as a property initializer so that registration happens before the activity
     * starts, which the activity result API requires.
     */
    private val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()
    ) { result ->
        onPhotoResult(result)
    }

    /**
     * Stores a draft holding only the selected category, or removes the key when no category is
     * selected.
     */
    private fun persistDraft() {
        val data = buildDraftFromSku()
        if (data != null)
            CacheStore.putObject(sendInfoKey, data)
        else {
            CacheStore.remove(sendInfoKey)
        }
    }

    private fun buildDraftFromSku(): SendCacheBean? {
        if (stationAdapter.findSelectedItem() == null) {
            return null
        }

        val skuCate = stationAdapter.findSelectedItem()!!
        val list = arrayListOf(skuCate)
        val skuBean = SkuBean("-1", "", list)

        return SendCacheBean(
            skuBean = skuBean
        )
    }

    /**
     * Opens the player for the path in the broadcast, or an empty url when the extra is missing.
     */
    inner class PreviewVideoReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val videoPath = intent?.getStringExtra("video_path")
            ARouter.getInstance().build("/app/VideoPlayActivity").withString("url", videoPath.orEmpty()).navigation(this@SendStationPostActivity)
        }
    }

    companion object IntentBuilder {
        /**
         * Builds a check-in launch. The draft parcel carries the activity id and topic name, and a
         * null checkinId or hasGuide leaves its extra out so the readers fall back to their
         * defaults.
         */
        fun createIntent(
            context: Context,
            activityId: Int,
            topicName: String,
            resignFlag: Int = 0,
            checkinId: Long? = null,
            hasGuide: Boolean? = false
        ): Intent {
            val intent = Intent()
            val bundle = Bundle()
            bundle.putParcelable(
                "bundleDataExt1",
                SendCacheBean(extendFieldType = activityId, extendField = topicName)
            )
            bundle.putString("bundleDataExt4", "CHECKIN_TYPE")       // 打卡
            bundle.putInt("bundleDataExt5", resignFlag)     // 是否补签， 1是补签
            checkinId?.let { bundle.putLong("bundleDataExt6", it) }
            hasGuide?.let { bundle.putBoolean("bundleDataExt7", it) }     // 是否展示新手引导弹窗
            intent.putExtras(bundle)
            intent.setClass(context, SendStationPostActivity::class.java)
            return intent
        }
    }
}
