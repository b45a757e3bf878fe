/*
 * A bottom-anchored dialog where the user writes a note about the current video, optionally with a
 * screenshot, and submits it. Its arguments carry the screenshot inside a binder, plus a note type
 * and a playback position. onViewCreated reads these, shows or hides the screenshot, subscribes to
 * the submit result LiveData and wires the buttons. Submit builds a SendNotesBean from the typed
 * text, the saved image path and course data from the activity-scoped video view model, then shows
 * loading on the host activity. A success emission hides loading, shows a toast, runs the callback
 * and dismisses, while a failure only hides loading.
 */
package com.zenvetia.bf.view

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.zenvetia.bf.activity.BFFragmentVideoLandActivity
import com.zenvetia.bf.databinding.NotesEditDialogBinding
import com.zenvetia.bf.utils.BitmapBinder
import com.zenvetia.bf.vm.BFFragmentVideoViewModel
import com.zenvetia.calligraphy.ui.bbs.send.SendPostViewModel
import com.zenvetia.calligraphy.ui.bbs.send.bean.ImageBean
import com.zenvetia.calligraphy.ui.bbs.send.bean.SendNotesBean
import com.zenvetia.calligraphy.utils.StatisticsHelper
import image.ImageSaver as BitmapSaver
import app.resources2.Layout2
import app.resources2.StringIds
import app.common.DensityUtils
import app.common.ToastHelper
import app.resources3.StyleRes2

/**
 * 功能描述：课程笔记
 *
 **/
class ClassRoomNotesEditDialog : DialogFragment(Layout2.notes_edit_dialog) {

    /**
     * Non-null only between onViewCreated and onDestroyView; the binding getter throws outside
     * that window, which is why the delayed keyboard task checks _binding first.
     */
    private var _binding: NotesEditDialogBinding? = null
    private val binding get() = _binding!!
    /**
     * Filled by readArguments; stays null when no BitmapBinder was passed, and then initView hides
     * the screenshot icon.
     */
    private var bitmap: Bitmap? = null
    /**
     * Both values are read lazily from the arguments; missing arguments give a progress of 0 and a
     * note type of 1.
     */
    private val currentProgress: Long by lazy { arguments?.getLong(KEY_CURRENT_PROGRESS) ?: 0 }
    private val noteType: Int by lazy { arguments?.getInt(KEY_NOTE_TYPE, 1) ?: 1 }
    private val sendPostViewModel: SendPostViewModel by viewModels()
    private val videoViewModel: BFFragmentVideoViewModel by activityViewModels()
    /**
     * Set through setSubmitCallback and invoked only on a successful submit, just before
     * dismissal.
     */
    private var submitCallback: (() -> Unit)? = null

    companion object {
        private const val KEY_BITMAP = "bitmap"
        private const val KEY_CURRENT_PROGRESS = "currentProgress"
        private const val KEY_NOTE_TYPE = "noteType"

        /**
         * The bitmap travels inside a BitmapBinder stored with putBinder, so readArguments must
         * fetch it with getBinder under the same key; a null bitmap is wrapped as well.
         */
        fun create(bitmap: Bitmap?, noteType: Int, currentProgress: Long): ClassRoomNotesEditDialog {
            val fragment = ClassRoomNotesEditDialog()
            val bd = Bundle()
            val binder = BitmapBinder(bitmap)
            bd.putBinder(KEY_BITMAP, binder)
            bd.putInt(KEY_NOTE_TYPE, noteType)
            bd.putLong(KEY_CURRENT_PROGRESS, currentProgress)
            fragment.arguments = bd
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, so it belongs in onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, StyleRes2.videoNoDimDialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState);
        // initView needs both the binding and the bitmap, so binding and readArguments must come
        // before it; the observers and listeners also use the binding.
        setupWindow()
        _binding = NotesEditDialogBinding.bind(view)
        readArguments()
        initView()
        observeViewModels()
        bindListeners()
        StatisticsHelper.recordAction("bofang_note_click", "bofang")
    }

    private fun readArguments() {
        val binder = arguments?.getBinder(KEY_BITMAP) as? BitmapBinder
        bitmap = binder?.bitmap
    }

    /**
     * Does nothing if the dialog has no window.
     */
    private fun setupWindow() {
        dialog?.window?.let { win ->
            val layoutParams = win.attributes
            win.setGravity(Gravity.BOTTOM)
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            win.attributes = layoutParams
        }
    }

    private fun observeViewModels() {
        // The emitted task id itself is ignored; any emission counts as success.
        sendPostViewModel.getTaskIdLiveData().observe(viewLifecycleOwner) {
            (requireActivity() as? BFFragmentVideoLandActivity)?.hideLoading()
            ToastHelper.showShortToast(
                requireContext(), getString(
                    StringIds.bf_save_position
                )
            )
            submitCallback?.invoke()
            dismiss()
        }
        // On failure the dialog stays open with the typed text, so submit can be pressed again.
        sendPostViewModel.getSubmitFailLiveData().observe(viewLifecycleOwner) {
            (requireActivity() as? BFFragmentVideoLandActivity)?.hideLoading()
        }
    }

    private fun bindListeners() {
        // Coordinates are relative to the decor view, and touches beyond the window touch slop
        // dismiss the dialog; with a width of 1080 and a slop of 16, x=1100 dismisses but x=1090
        // does not. The listener returns true, so every touch is consumed.
        dialog?.window?.decorView?.setOnTouchListener { v, event ->
            val d = dialog!!
            val view = d.window!!.decorView
            val touchSlop = ViewConfiguration.get(requireContext()).scaledWindowTouchSlop
            val x = event.x.toInt()
            val y = event.y.toInt()
            if (x < -touchSlop
                || y < -touchSlop
                || x > view.width + touchSlop
                || y > view.height + touchSlop
            ) {
                dismiss()
            }
            v.performClick()
            true
        }

        binding.checkBox.setOnCheckedChangeListener { _, _ ->
        }

        binding.cancelText.setOnClickListener {
            dismiss()
        }

        binding.submitText.setOnClickListener {
            // If the shared view model has no course data yet, submit does nothing and no loading
            // is shown.
            val data = videoViewModel.courseFieldLiveData.value ?: return@setOnClickListener
            (requireActivity() as? BFFragmentVideoLandActivity)?.showLoading()
            val content = binding.editText.text.toString()
            // 保存屏幕截图bitmap并返回图片路径
            val imagePath = BitmapSaver.saveBitmap(requireContext(), bitmap)
            // A checked box maps to isProtected 1, an unchecked one to 0.
            val playType = if (binding.checkBox.isChecked) 1 else 0
            val images = arrayListOf(
                ImageBean(
                    filePath = imagePath
                )
            )
            // skuId and brandId are sent as strings, and currentProgress becomes liveTime.
            val data1 = SendNotesBean(
                content = content,
                imgList = images,
                isProtected = playType,
                skuType = data.skuId.toString(),
                mouldName = data.brandId.toString(),
                courseName = data.courseName,
                noteType = noteType,
                liveId = data.liveId,
                liveTime = currentProgress,
                classId = data.classId,
                courseId = data.courseId,
                classType = data.classType
            )
            // Loading stays visible until one of the two observers in observeViewModels fires.
            sendPostViewModel.submitNote(data1)
            StatisticsHelper.recordAction("bofang_finish_click", "bofang")
        }
    }

    private fun initView() {
        if (bitmap == null) {
            binding.screenShotIcon.visibility = View.GONE
        } else {
            binding.screenShotIcon.setImageBitmap(bitmap)
        }
    }

    override fun onResume() {
        super.onResume()
        // 延时弹起软键盘
        binding.editText.postDelayed({ if (_binding != null) showKeyboard() }, 200)
    }

    /**
     * 弹出软键盘
     */
    private fun showKeyboard() {
        // The view is made focusable and given focus before showSoftInput, because the input
        // method attaches only to a focused view.
        binding.editText.isFocusable = true
        binding.editText.isFocusableInTouchMode = true
        binding.editText.requestFocus()
        val systemService = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE)
        (systemService as? InputMethodManager)?.showSoftInput(binding.editText, 0)
    }

    override fun dismiss() {
        // Every dismissal path (cancel, outside touch, success) hides the keyboard first; this
        // uses the binding, so it needs a live view.
        DensityUtils.hideSoftInput(requireContext(), binding.editText)
        super.dismiss()
    }

    override fun onDestroyView() {
        // Releases the view references; any later access through the binding throws.
        _binding = null
        super.onDestroyView()
    }

    /**
     * 提交成功后回调
     */
    fun setSubmitCallback(submitDone: () -> Unit) {
        this.submitCallback = submitDone
    }
}
