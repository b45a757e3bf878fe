/*
 * Runs the screen for writing and submitting a course homework post: it shows the course details,
 * takes text plus a limited number of images, checks them, asks for confirmation and hands them to
 * SendPostViewModel. All views are wired only after onCreate finds a SendPostSkipBean, which
 * initView2 then uses before calling initCommonSetting for the image grid, picker, drag reordering
 * and result observers. The image list lives in imgsAdapter.originList, and that one list is
 * shared by the picker result, the preview result, draft saving and submission. Drafts are kept in
 * CacheStore under one of two keys chosen by whether courseType is "FREE". Subclasses can change
 * exit, validation and image-change behaviour by overriding handleFinish, validateSubmit and
 * onImagesChanged.
 */
package com.zenvetia.calligraphy.ui.bbs.send

import album.AlbumLauncher
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.afollestad.materialdialogs.list.listItems
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.base.BaseActivity
import com.zenvetia.calligraphy.base.CommonLoadingDialog
import com.zenvetia.calligraphy.base.GridSpacingItemDecoration
import com.zenvetia.calligraphy.base.ImageSelectTheme
import com.zenvetia.calligraphy.base.MarketGuideHelper
import com.zenvetia.calligraphy.ui.bbs.makepic.MakePicMainActivity
import com.zenvetia.calligraphy.ui.bbs.photopreview.PhotoPreviewActivity
import com.zenvetia.calligraphy.ui.bbs.postdetail.PostDetailActivity
import com.zenvetia.calligraphy.ui.bbs.send.bean.ImageBean
import com.zenvetia.calligraphy.ui.bbs.send.bean.SendCacheBean
import com.zenvetia.calligraphy.ui.bbs.send.bean.SendPostSkipBean
import com.zenvetia.calligraphy.utils.AndroidUtils
import com.zenvetia.calligraphy.utils.DensityUtils
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.calligraphy.utils.ToastUtils
import com.zenvetia.calligraphy.utils.setVisible
import com.zenvetia.calligraphy.utils.showDialog
import com.zenvetia.module.bbs.databinding.ActSendPostBinding
import app.resources.StringResourceIds
import app.userinfo.CacheStore
import viewbinding.ViewBindingDelegate

open class SendPostActivity : BaseActivity(), ClassTypeProvider {
    /**
     * Draft key for normal courses; trialCacheKey below is used instead whenever skipBean's
     * courseType is "FREE", in restoreCache, handleFinish and the submit success callback alike.
     */
    val normalCacheKey: String = "send_post_activity_info"
    val trialCacheKey: String = "bf_send_post_activity_info"
    private val binding by ViewBindingDelegate(ActSendPostBinding::class.java, this)
    val viewModel by lazy { ViewModelProvider(this).get(SendPostViewModel::class.java) }
    /**
     * Read from the "bundleData" extra that buildIntent writes; if the activity starts without it
     * this is null and initView2 never runs, leaving the screen unwired.
     */
    val skipBean by lazy { intent.getExtras()?.getParcelable<SendPostSkipBean>("bundleData") }
    val imgsAdapter by lazy { SendPostImgsAdapter() }
    /**
     * Shown just before submitWork and dismissed by either the task-id or the failure observer in
     * initCommonSetting.
     */
    val loadingDialog: DialogFragment by lazy { CommonLoadingDialog.newInstance() }
    /**
     * Request code for PhotoPreviewActivity, whose returned image list replaces the adapter list
     * in onActivityResult.
     */
    val BUNDLE_REQUEST_CODE = 1
    private val EASY_PHOTOS_REQUEST_CODE = 2

    /**
     * Caps selection at the adapter's maxCount and preselects only items whose tempObj is a Photo,
     * since mapNotNull drops the rest.
     */
    private fun openEasyPhotos() {
        AlbumLauncher.createAlbum(this, true, false, ImageSelectTheme)
            .setFileProviderAuthority(AndroidUtils.getPackageName(this) + ".fileprovider")
            .setCount(imgsAdapter.maxCount)
            .setSelectedPhotos(ArrayList(imgsAdapter.originList.mapNotNull { it.tempObj as? Photo }))
            .start(EASY_PHOTOS_REQUEST_CODE)
    }

    /**
     * "FREE" maps to the trial type; any other value, or a null skipBean, maps to the normal type.
     */
    override val type: TopicType
        get() = if (skipBean?.courseType == "FREE") TopicType.TRIAL_CLASS_TYPE else TopicType.NORMAL_CLASS_TYPE

    /**
     * Only RESULT_OK is handled, so a cancelled picker or preview leaves the current images
     * untouched.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (requestCode == EASY_PHOTOS_REQUEST_CODE) {
                val photos =
                    data?.getExtras()?.getParcelableArrayList<Photo>("keyOfEasyPhotosResult") as ArrayList<Photo>
                imgsAdapter.setList(
                    photos.map {
                        // The Photo is kept as tempObj so the next openEasyPhotos call can
                        // preselect it.
                        ImageBean(filePath = it.path, uri = it.uri.toString(), tempObj = it)
                    }
                )
                imgsAdapter.notifyDataSetChanged()
                // Called after both kinds of result so subclasses can react to the new list.
                onImagesChanged()
            } else if (requestCode == BUNDLE_REQUEST_CODE) {
                val images = data?.getExtras()?.getParcelableArrayList<ImageBean>("bundleData")
                // A preview result without a list clears all images rather than keeping the old
                // ones.
                imgsAdapter.setList(images ?: arrayListOf())
                imgsAdapter.notifyDataSetChanged()
                onImagesChanged()
            }
        }
    }

    override fun onBackPressed() {
        // Back goes through the same draft prompt as the title back button.
        handleFinish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding
        skipBean?.let { initView2(it) }
    }

    private fun initView2(sendPostSkipBean: SendPostSkipBean) {
        // A "FREE" course allows 1 image, every other course 6; this value also decides in
        // initCommonSetting whether the image warning is shown.
        var maxCount = if (sendPostSkipBean.courseType == "FREE") {
            1
        } else 6
        StatisticsHelper.recordAction(
            "shequ_jiaozuoye_show",
            "shequ_jiaozuoye",
            sendPostSkipBean.courseType
        )

        imgsAdapter.maxCount = maxCount
        binding.sendPostTitleBack.setOnClickListener {
            handleFinish()
        }
        binding.sendPostTitleSubmit.setOnClickListener {
            AndroidUtils.hideSoftInput(it)
            // A failed check has already shown a toast, so the click just stops here.
            if (!validateSubmit()) return@setOnClickListener
            StatisticsHelper.recordAction(
                "shequ_jiaozuoye_tijiao_click",
                "shequ_jiaozuoye",
                sendPostSkipBean.courseType
            )
            MaterialDialog(this@SendPostActivity).show {
                title(text = AppContextHolder.getAppContext().getString(StringResourceIds.SendPostActivity_string_ask_submit))
                message(text = AppContextHolder.getAppContext().getString(StringResourceIds.SendPostActivity_string_save_no_edit))
                negativeButton { }
                positiveButton {
                    //点击确定可以发送
                    val content = binding.sendPostInput.text.toString()
                    val originList = imgsAdapter.originList
                    val openPrivacy = binding.sendForEveryone.isChecked
                    // Guards against a second submission while one is running; before the first
                    // show the dialog is null, so the check passes.
                    if (loadingDialog.dialog?.isShowing != true) {
                        loadingDialog.showDialog(supportFragmentManager)
                        viewModel.submitWork(sendPostSkipBean, content, originList, openPrivacy)
                    }
                }
            }
        }

        binding.sendCourseName.setText(sendPostSkipBean.courseName)
        binding.sendCourseDateValue.setText(sendPostSkipBean.courseTime)
        binding.sendCourseTeacherValue.setText(sendPostSkipBean.teacherName)
        binding.sendCourseImgsWarn.btnSkip.setOnClickListener {
            binding.sendCourseImgsWarn.root.visibility = View.GONE
        }
        // The counter limit comes from the first LengthFilter on the input, so it follows the
        // limit set on the view.
        val maxLength =
            binding.sendPostInput.getFilters().filterIsInstance<InputFilter.LengthFilter>()
                .map { it.max }.firstOrNull()
        binding.sendPostInputCount.setText("0/$maxLength")
        binding.sendPostInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                binding.sendPostInputCount.setText("${editable?.length ?: 0}/$maxLength")
                // Text edits also trigger the image-change hook, so an override sees every change
                // to the post content.
                onImagesChanged()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        binding.sendForEveryone.setOnCheckedChangeListener { _, _ ->
            StatisticsHelper.recordAction(
                null,
                "shequ_jiaozuoye",
                "shequ_jiaozuoye_yinsi_click"
            )

        }
        // The success callback receives the task id: it clears the draft for this course type,
        // opens the post detail with that id and 11, then closes this screen.
        initCommonSetting(binding.sendPostImgs, success = {
            MarketGuideHelper.markGuideDueIfNeeded()
            ToastUtils.showToast(this@SendPostActivity, StringResourceIds.SendPostActivity_string_submit_success)

            val cacheKey = if (skipBean?.courseType == "FREE") trialCacheKey else normalCacheKey
            CacheStore.remove(cacheKey)
            startActivity(PostDetailActivity.buildIntent(this@SendPostActivity, it, 11))
            finish()
        })
        // Runs after the adapter is attached, so restored images appear in the grid.
        restoreCache()
    }

    /**
     * With no text and no images the screen closes at once; otherwise "not save" deletes the
     * stored draft and "save" stores the current text and images under the course-type key before
     * closing.
     */
    protected open fun handleFinish() {
        val content = binding.sendPostInput.text.toString()
        val originList = imgsAdapter.originList
        if (content.isEmpty() && originList.isNullOrEmpty()) {
            finish()
        } else {
            MaterialDialog(this@SendPostActivity).show {
                title(text = AppContextHolder.getAppContext().getString(StringResourceIds.SendPostActivity_string_ask_save_edit))
                negativeButton(text = AppContextHolder.getAppContext().getString(StringResourceIds.SendPostActivity_string_not_save)) {
                    val cacheKey = if (skipBean?.courseType == "FREE") trialCacheKey else normalCacheKey
                    CacheStore.remove(cacheKey)
                    finish()
                }
                positiveButton(text = AppContextHolder.getAppContext().getString(StringResourceIds.SendPostActivity_string_save)) {
                    val cacheKey = if (skipBean?.courseType == "FREE") trialCacheKey else normalCacheKey
                    CacheStore.putObject(cacheKey, SendCacheBean(content = content, imgList = originList))
                    finish()
                }
            }
        }
    }

    /**
     * Text must be at least 6 characters, since a length up to 5 is rejected: "abcde" fails while
     * "abcdef" passes, and at least one image is also required.
     */
    protected open fun validateSubmit(): Boolean {
        val content = binding.sendPostInput.text.toString()
        val indexOfFirstContent = 6
        val originList = imgsAdapter.originList
        if (content.length <= indexOfFirstContent - 1) {
            ToastUtils.showToast(this@SendPostActivity, StringResourceIds.SendPostActivity_string_content_limit)
            return false
        }
        if (originList.isNullOrEmpty()) {
            ToastUtils.showToast(this@SendPostActivity, StringResourceIds.SendPostActivity_string_image_pic)
            return false
        }
        return true
    }

    /**
     * No-op by default; called after picker or preview results and on every text edit.
     */
    protected open fun onImagesChanged() {}

    /**
     * A stored draft replaces both the image list and the text; setText fires the TextWatcher, so
     * the counter updates too.
     */
    private fun restoreCache() {
        val cacheKey = if (skipBean?.courseType == "FREE") trialCacheKey else normalCacheKey
        CacheStore.getObject(cacheKey, SendCacheBean::class.java)?.let { dataCache ->
            imgsAdapter.setList(dataCache.imgList ?: arrayListOf())
            imgsAdapter.notifyDataSetChanged()
            binding.sendPostInput.setText(dataCache.content)
        }
    }

    /**
     * Kept separate from initView2 so a subclass can bind its own grid; success receives the
     * positive task id, and showSave is passed through to the photo preview.
     */
    protected fun initCommonSetting(
        recyclerView: RecyclerView,
        success: ((Int) -> Unit)? = null,
        showSave: Boolean = true,
    ) {
        // The image warning is shown only when more than one image is allowed, so trial courses
        // never see it.
        binding.sendCourseImgsWarn.root.setVisible(imgsAdapter.maxCount > 1)
        recyclerView.adapter = imgsAdapter
        // The RecyclerView must already use a GridLayoutManager, whose span count drives the 5dp
        // spacing decoration.
        val spanCount = (recyclerView.layoutManager as GridLayoutManager).spanCount
        recyclerView.addItemDecoration(
            GridSpacingItemDecoration(
                spanCount,
                DensityUtils.dip2px(this, 5f).toInt()
            )
        )
        // Drag reordering goes through ItemTouchCallBack, while onStartDrag below lets the adapter
        // start a drag on this same helper.
        val touchCallBack = ItemTouchCallBack(imgsAdapter)
        val itemByItemTouchHelper = ItemTouchHelper(touchCallBack)
        itemByItemTouchHelper.attachToRecyclerView(recyclerView)
        imgsAdapter.setImageGridListener(object : ImageGridListener {
            @SuppressLint("CheckResult")
            override fun onAddClick() {
                // Normal, trial and topic types get a bottom sheet of choices; any other type goes
                // straight to the picker.
                val classType = (this@SendPostActivity as? ClassTypeProvider)?.type
                if (classType == TopicType.NORMAL_CLASS_TYPE || classType == TopicType.TRIAL_CLASS_TYPE || classType == TopicType.TOPIC_TYPE) {
                    MaterialDialog(
                        this@SendPostActivity,
                        BottomSheet(LayoutMode.WRAP_CONTENT)
                    ).show {
                        // The isZhouyiApp build offers only "select picture" and "cancel", while
                        // other builds add the frame entry between them.
                        val items = if (AppConfig.isZhouyiApp())
                            listOf(
                                AppContextHolder.getAppContext().getString(StringResourceIds.SendPostActivity_string_select_pic),
                                AppContextHolder.getAppContext().getString(StringResourceIds.SendPostActivity_string_cancel)
                            )
                            else
                            listOf(
                                AppContextHolder.getAppContext().getString(StringResourceIds.SendPostActivity_string_select_pic),
                                AppContextHolder.getAppContext().getString(StringResourceIds.SendPostActivity_string_add_frame),
                                AppContextHolder.getAppContext().getString(StringResourceIds.SendPostActivity_string_cancel)
                                )
                        listItems(items = items) { _, index, _ ->
                            when (index) {
                                0 -> openEasyPhotos()
                                // 制作画框; only offered when the list has the extra frame entry
                                1 -> if (items.size > 2) {
                                    StatisticsHelper.recordAction("click_hw_frame_button", "community_page")
                                    val intent = Intent()
                                    intent.setClass(this@SendPostActivity, MakePicMainActivity::class.java)
                                    startActivity(intent)
                                }
                            }

                        }
                        // Binds the sheet to this activity's lifecycle, so it is dismissed with
                        // the activity.
                        lifecycleOwner(this@SendPostActivity)
                    }
                } else {
                    openEasyPhotos()
                }
            }

            override fun onPreviewClick(position: Int) {
                // Opened for a result so that edits made in the preview come back through
                // BUNDLE_REQUEST_CODE.
                startActivityForResult(
                    PhotoPreviewActivity.createIntent(
                        this@SendPostActivity,
                        imgsAdapter.originList,
                        position,
                        showSave,
                        false
                    ),
                    BUNDLE_REQUEST_CODE
                )
            }

            override fun onStartDrag(vh: RecyclerView.ViewHolder) {
                itemByItemTouchHelper.startDrag(vh)
            }
        })
        // Only a positive task id counts as success; zero or negative values are ignored.
        viewModel.getTaskIdLiveData().observe(this@SendPostActivity) {
            if (it > 0) {
                // The isAdded check skips dismissing a dialog that was never shown, and
                // dismissAllowingStateLoss still works after the state has been saved.
                if (loadingDialog.isAdded) {
                    loadingDialog.dismissAllowingStateLoss()
                }
                success?.invoke(it)
            }
        }
        viewModel.getSubmitFailLiveData().observe(this@SendPostActivity) {
            // On failure only the loading dialog closes, so the user stays on the form and can
            // submit again.
            if (it && loadingDialog.isAdded) {
                loadingDialog.dismissAllowingStateLoss()
            }
        }
    }

    companion object {
        /**
         * Same as buildIntent.
         */
        fun newIntent(context: Context, sendPostSkipBean: SendPostSkipBean): Intent = buildIntent(context, sendPostSkipBean)

        fun buildIntent(context: Context, sendPostSkipBean: SendPostSkipBean): Intent =
            Intent().apply {
                setClass(context, SendPostActivity::class.java)
                val bundle = Bundle()
                // The key has to match the one that skipBean reads in the activity.
                bundle.putParcelable("bundleData", sendPostSkipBean)
                putExtras(bundle)
            }
    }
}
