/*
 * Shows a bottom-anchored dialog in which a viewer of a recorded class writes a question, picks
 * one category tag and attaches photos, then submits it through SendPostViewModel using course
 * fields from the activity-scoped BFFragmentVideoViewModel. A SendQuestionCacheEntity passed to
 * newInstance restores an earlier draft. When the dialog is dismissed or cancelled, the current
 * draft goes back through the cache callback, or null once a submit has succeeded. Category tags
 * come from ClassRoomRecordViewModel and are requested as soon as observers are attached.
 * setCallbacks must run before the dialog closes, or drafts and completion go unreported.
 */
package com.zenvetia.bf.view

import album.AlbumLauncher
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.DensityUtils
import app.common.ToastUtils
import app.resources2.Layout2
import app.resources2.StringIds
import app.resources3.StyleRes2
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.zenvetia.bf.activity.BFFragmentVideoLandActivity
import com.zenvetia.bf.adapter.QaImageAdapter
import com.zenvetia.bf.adapter.QaTagAdapter
import com.zenvetia.bf.databinding.QaSendDialogBinding
import com.zenvetia.bf.entity.SendQuestionCacheEntity
import com.zenvetia.bf.vm.BFFragmentVideoViewModel
import com.zenvetia.bf.vm.ClassRoomRecordViewModel
import com.zenvetia.calligraphy.base.ImageSelectTheme
import com.zenvetia.calligraphy.ui.bbs.send.SendPostViewModel
import com.zenvetia.calligraphy.ui.bbs.send.bean.ImageBean
import com.zenvetia.calligraphy.ui.bbs.send.bean.SendAskBean
import com.zenvetia.calligraphy.ui.bbs.send.bean.SkuCategoryBean
import com.zenvetia.calligraphy.utils.AndroidUtils
import com.zenvetia.calligraphy.utils.StatisticsHelper

/**
 * 录播课 -- 评论学生提问对话框
 */
class ClassRoomQaSendDialog: DialogFragment(Layout2.qa_send_dialog) {

    private val recordViewModel: ClassRoomRecordViewModel by viewModels()
    private val sendPostViewModel: SendPostViewModel by viewModels()
    /**
     * Shared with the host activity, so the course fields read here are those the activity's
     * player already loaded.
     */
    private val videoViewModel: BFFragmentVideoViewModel by activityViewModels()

    private lateinit var tagAdapter:QaTagAdapter
    private lateinit var imageAdapter:QaImageAdapter
    /**
     * Set only after a successful submit, so notifyCache then reports null instead of a draft.
     */
    private var submitted = false

    private val skuCategories = arrayListOf<SkuCategoryBean>()
    /**
     * -1 means no category tag is chosen yet; the submit button refuses to send while it stays -1.
     */
    private var skuId = -1
    /**
     * Reassigned to a new list after each picker result, so adapters are refreshed through
     * updateImages instead of relying on the list reference given at construction.
     */
    private var photos = arrayListOf<Photo>()

    private var cacheCallback: ((SendQuestionCacheEntity?) -> Unit)? = null
    private var submitDoneCallback: (() -> Unit)? = null

    /**
     * Read lazily from the arguments written by newInstance; null when no draft was passed.
     */
    private val cacheEntity by lazy {
        arguments?.getParcelable<SendQuestionCacheEntity>("video_qa_input_cache")
    }

    private var binding: QaSendDialogBinding? = null
    /**
     * Throws if used after onDestroyView clears binding, so delayed work reads binding directly
     * instead.
     */
    private val dataBinding get() = binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is built, which is why it sits in onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, StyleRes2.videoNoDimDialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureDialogWindow()
        binding = QaSendDialogBinding.bind(view)
        // Listeners are attached before initView, so restoring cached text already fires the
        // watcher and sets the submit button's enabled state.
        setupListeners()
        initView()
        observeViewModels()
    }

    override fun onResume() {
        super.onResume()
        requestFocusDelayed()
    }

    override fun dismiss() {
        DensityUtils.hideSoftInput(requireContext(), dataBinding.editText)
        // Reports the draft before the view goes away, while the edit text can still be read.
        notifyCache()
        super.dismiss()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Cancelling (back press) does not go through dismiss(), so the draft is reported here as
        // well.
        notifyCache()
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    fun setCallbacks(
        onCache: ((SendQuestionCacheEntity?) -> Unit),
        onSubmitDone: (() -> Unit)
    ) {
        cacheCallback = onCache
        submitDoneCallback = onSubmitDone
    }

    /**
     * Pins the dialog to the bottom edge at full screen width, with its height following the
     * content.
     */
    private fun configureDialogWindow() {
        val window = dialog?.window ?: return
        val params = window.attributes
        window.setGravity(Gravity.BOTTOM)
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = params
    }

    private fun setupListeners() {
        // Consumes every touch on the window; only touches beyond the slop area around the view
        // close the dialog.
        dialog?.window?.decorView?.setOnTouchListener { v, event ->
            if (isTouchOutside(v, event)) {
                dismiss()
            }
            v.performClick()
            true
        }
        dataBinding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(editable: Editable?) {
                // Submit is enabled from five characters up: "abcd" keeps it disabled, "abcde"
                // enables it.
                dataBinding.tvSubmit.isEnabled = (editable?.length ?: 0) >= 5
            }
        })
        dataBinding.ivAddImage.setOnClickListener {
            openPhotoPicker()
        }
        dataBinding.tvSubmit.setOnClickListener { _ ->
            if (skuId == -1){
                ToastUtils.showToast(requireContext(), getString(StringIds.bf_class_room_qa_send_tips))
                return@setOnClickListener
            }
            // Without course data the tap is ignored silently and no loading indicator is shown.
            val courseBean = videoViewModel.courseFieldLiveData.value ?: return@setOnClickListener
            (requireActivity() as? BFFragmentVideoLandActivity)?.showLoading()
            val array = ArrayList<ImageBean>()
            // Each picked photo is sent as both its file path and its uri string.
            photos.forEach { photo ->
                array.add(ImageBean(filePath = photo.path, uri = photo.uri.toString()))
            }
            sendPostViewModel.submitAsk(SendAskBean(
                content = dataBinding.editText.text.toString(),
                imgList = array,
                skuType = courseBean.skuId.toString(),
                taskTypeId = skuId,
                mouldName = courseBean.brandId.toString(),
                courseName = courseBean.courseName,
                liveId = courseBean.liveId,
                classId = courseBean.classId,
                courseId = courseBean.courseId,
                classType = courseBean.classType
            ))
            StatisticsHelper.trackEvent("bofang_tijaowen_click", "bofang")
        }
    }

    private fun initView() {
        // Restores tag, text, caret at the end of the text, and photos from the cached draft.
        cacheEntity?.let {
            skuId = it.skuId
            dataBinding.editText.setText(it.inputContent)
            dataBinding.editText.setSelection(it.inputContent?.length ?: 0)
            photos = it.photoList ?: arrayListOf()
            if (photos.isNotEmpty()){
                dataBinding.imageRecyclerView.visibility = View.VISIBLE
            }
        }
        dataBinding.tagRecyclerView.layoutManager = LinearLayoutManager(requireContext()).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        // The adapter starts with an empty category list and the restored skuId; a tap stores the
        // tapped tag's taskTypeId and re-marks the selection.
        tagAdapter = QaTagAdapter(skuCategories, skuId){
            skuId = it.taskTypeId
            tagAdapter.updateSelectedId(skuId)
        }
        dataBinding.tagRecyclerView.adapter = tagAdapter

        dataBinding.imageRecyclerView.layoutManager = LinearLayoutManager(requireContext()).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        // Removing a photo updates the shared list and then pushes it back to the adapter.
        imageAdapter = QaImageAdapter(photos){
            if (photos.contains(it)){
                photos.remove(it)
                imageAdapter.updateImages(photos)
            }
        }
        dataBinding.imageRecyclerView.adapter = imageAdapter
    }

    private fun observeViewModels() {
        recordViewModel.skuCategoryLiveData.observe(viewLifecycleOwner) { types ->
            types?.takeIf { it.isNotEmpty() }?.let {
                tagAdapter.updateSkuList(it)
            } ?: ToastUtils.showToast(requireContext(), getString(StringIds.bf_get_sku_faile))
        }
        sendPostViewModel.getTaskIdLiveData().observe(viewLifecycleOwner) {
            (requireActivity() as? BFFragmentVideoLandActivity)?.hideLoading()
            ToastUtils.showToast(requireContext(), getString(StringIds.bf_ask_quesation_sucess))
            submitDoneCallback?.invoke()
            // Set before dismiss() so the cache callback clears the draft instead of saving it.
            submitted = true
            dismiss()
        }
        sendPostViewModel.getSubmitFailLiveData().observe(viewLifecycleOwner){
            (requireActivity() as? BFFragmentVideoLandActivity)?.hideLoading()
        }
        val courseBean = videoViewModel.courseFieldLiveData.value
        // Falls back to 0 when the course data has not arrived yet.
        recordViewModel.requestSkuCategories(courseBean?.skuId ?: 0)
    }

    private fun openPhotoPicker() {
        // Pre-selects the current photos, so the result replaces the whole selection; 99999 is
        // matched again in onActivityResult.
        AlbumLauncher.createAlbum(this, true, false, ImageSelectTheme.instance)
            .setFileProviderAuthority(AndroidUtils.getAppPackageName(requireContext()) + ".fileprovider")
            .setCount(9)
            .setSelectedPhotos(photos)
            .setRequestCode(99999)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 99999){
            // A missing result list yields an empty selection. The image row is only ever made
            // visible here, never hidden.
            photos = data?.extras?.getParcelableArrayList("keyOfEasyPhotosResult") ?: arrayListOf()
            if (photos.isNotEmpty()){
                dataBinding.imageRecyclerView.visibility = View.VISIBLE
            }
            imageAdapter.updateImages(photos)
        }
    }

    /**
     * Coordinates are relative to the view, so with a slop of 10 a touch at x = -11 counts as
     * outside, while x = -5 does not.
     */
    private fun isTouchOutside(v: View, event: MotionEvent): Boolean {
        val outsideX = event.x.toInt()
        val outsideY = event.y.toInt()
        val touchSlop = ViewConfiguration.get(requireContext()).scaledWindowTouchSlop
        return outsideX < -touchSlop || outsideY < -touchSlop ||
                outsideX > (v.width + touchSlop) || outsideY > (v.height + touchSlop)
    }

    private fun notifyCache() {
        // The draft passes the live photos list, not a copy.
        cacheCallback?.invoke(
            if (submitted) null else SendQuestionCacheEntity(
                skuId, dataBinding.editText.text.toString(), photos
            )
        )
    }

    private fun requestFocusDelayed() {
        // The 200 ms delay gives the window time to attach before the keyboard is requested;
        // binding is read again because the view may be destroyed by then.
        dataBinding.editText.postDelayed({
            val editText = binding?.editText ?: return@postDelayed
            editText.apply {
                isFocusable = true
                isFocusableInTouchMode = true
                requestFocus()
            }
            (editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
                ?.showSoftInput(editText, 0)
        }, 200)
    }

    companion object {
        /**
         * A null cacheEntity is stored as well, and it reads back as null, so the dialog opens
         * empty.
         */
        fun newInstance(cacheEntity: SendQuestionCacheEntity?): ClassRoomQaSendDialog {
            val dialog = ClassRoomQaSendDialog()
            val args = Bundle()
            args.putParcelable("video_qa_input_cache",cacheEntity)
            dialog.arguments = args
            return dialog
        }
    }
}
