/*
 * Runs the text step of sharing a post: the user types a draft, and Next is enabled only when the
 * text is longer than five characters. Pressing Next hands the draft and the current shareListener
 * to a lazily created category dialog, dismisses this dialog and shows the category dialog in the
 * same parent manager. Dismissing this dialog also closes the category dialog if it is showing.
 * The hint text can come from the "bundleDataExt" argument set by newInstance.
 */
package com.zenvetia.calligraphy.ui.bbs.painting.frame

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenvetia.calligraphy.base.BaseInputBottomDialog
import com.zenvetia.calligraphy.utils.AndroidUtils
import com.zenvetia.calligraphy.utils.CommonUtils
import com.zenvetia.module.bbs.databinding.DialogImageSharetopicBinding

class ImageShareTopicDialog : BaseInputBottomDialog() {
    lateinit var binding: DialogImageSharetopicBinding
    private fun updateSubmitState() {
        val text = binding.contentEdit.text.toString()
        // The text must be longer than five characters: "hello" (5) keeps Next disabled, while
        // "hello!" (6) enables it.
        binding.nextButton.isEnabled = text.length > 5
    }

    /**
     * One category dialog instance is reused for every press of Next, so its listener and
     * arguments are overwritten each time.
     */
    private val cateDialog: ImageShareTopicCateDialog by lazy {
        ImageShareTopicCateDialog()
    }

    fun dismissCateDialog(){
        if (CommonUtils.isDialogShowing(cateDialog)){
            cateDialog.dismissAllowingStateLoss()
        }
    }

    override fun dismissAllowingStateLoss() {
        // The category dialog is closed together with this one, so neither step is left open
        // alone.
        CommonUtils.dismissIfShowing(cateDialog)
        super.dismissAllowingStateLoss()
    }
    var shareListener :ShareDialogListener? = null

    /** The manager the dialog was last shown in, to show it again when the category step goes back. */
    private var hostManager: androidx.fragment.app.FragmentManager? = null

    /** Posts the text under the chosen category through [send]; going back reopens this step. */
    fun setOnSendListener(send: (String?, com.zenvetia.calligraphy.ui.bbs.send.bean.SkuBean) -> Unit) {
        shareListener = object : ShareDialogListener() {
            override fun onTopicPost(content: String, cate: com.zenvetia.calligraphy.ui.bbs.send.bean.SkuBean) = send(content, cate)

            override fun onShowTopicDialog() {
                hostManager?.let { CommonUtils.showDialog(this@ImageShareTopicDialog, it) }
            }
        }
    }

    /** Clears the draft after it was posted. */
    fun resetInput() {
        if (::binding.isInitialized) binding.contentEdit.setText(null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = DialogImageSharetopicBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hostManager = parentFragmentManager
        binding.closeImage.setOnClickListener {
            dismissAllowingStateLoss()
        }
        // The button state is set before the watcher exists, so it starts correct without waiting
        // for a text change.
        updateSubmitState()

        // Clearing the field happens before the watcher is added, so it triggers no extra update.
        binding.contentEdit.setText(null)
        binding.contentEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                updateSubmitState()
            }
        })
        binding.nextButton.setOnClickListener {
            val draft = binding.contentEdit.text.toString()
            AndroidUtils.hideKeyboard(it)
            cateDialog.shareListener = shareListener
            cateDialog.arguments = Bundle().apply {
                putString("bundleData", draft)
            }
            // This dialog is dismissed before the category dialog is shown; in the reverse order,
            // the overridden dismiss would close the category dialog straight away.
            dismissAllowingStateLoss()
            CommonUtils.showDialog(cateDialog, parentFragmentManager)
        }
        val string = arguments?.getString("bundleDataExt")
        // The hint is replaced only when a non-empty text was passed; otherwise the layout's own
        // hint stays.
        if (!string.isNullOrEmpty()) {
            binding.contentEdit.hint = string
        }
    }
    
    
    companion object {
        fun newInstance(ext: String?): ImageShareTopicDialog {
            return ImageShareTopicDialog().apply { 
                arguments = Bundle().apply {
                    // A null or empty ext leaves the key out, which onViewCreated treats the same
                    // as no hint.
                    if (!ext.isNullOrEmpty()) {
                        putString("bundleDataExt", ext)
                    }
                }
            }
        }
    }
}
