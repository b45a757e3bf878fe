/*
 * A bottom-sheet dialog where the user writes text to share along with a course homework item
 * passed in its arguments, then submits it through the host activity. onViewCreated shows the item
 * and wires close, skip and submit, and keeps submit enabled only while the text is longer than
 * five characters. Submitting hands the post to ImageSaveShareActivity. The dialog then waits for
 * the activity-scoped SendPostViewModel to emit a task id. When it does, the dialog marks the
 * matching entry in the shared ImageSaveShareViewModel list as submitted, dismisses itself and
 * shows a success toast.
 */
package com.zenvetia.calligraphy.ui.bbs.painting.frame

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.zenvetia.calligraphy.base.BaseInputBottomDialog
import com.zenvetia.calligraphy.ui.bbs.painting.frame.bean.ShareCourseInfoBean
import com.zenvetia.calligraphy.ui.bbs.send.SendPostViewModel
import com.zenvetia.calligraphy.utils.AndroidUtils
import com.zenvetia.calligraphy.utils.CommonUtils
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.calligraphy.utils.ToastUtils
import com.zenvetia.module.bbs.databinding.DialogImageShareworkSendBinding
import app.resources.StringResourceIds

class ImageShareWorkSendDialog : BaseInputBottomDialog() {

    /**
     * Assigned in onCreateView, so it must not be read before the view exists.
     */
    lateinit var binding: DialogImageShareworkSendBinding
    val sendPostViewModel: SendPostViewModel by activityViewModels()
    private val imageSaveViewModel: ImageSaveShareViewModel by activityViewModels()


    private fun updateSubmitEnabled() {
        val content = binding.shareworkContent.text.toString()
        // Needs at least six characters: "hello" (5) leaves submit disabled, "hello!" (6) enables
        // it.
        binding.shareworkSubmit.isEnabled = content.length > 5
    }

    private fun onCancelClick(v: View) {
        dismissAllowingStateLoss()
    }

    private fun onSkipClick(v: View) {
        // If the host is not an ImageSaveShareActivity, the safe cast makes skip behave like
        // close.
        dismissAllowingStateLoss()
        (requireActivity() as? ImageSaveShareActivity)?.showWorkDialog()
    }

    /**
     * Does not dismiss the dialog; that happens only when the task id observer below fires after
     * the activity sends the post.
     */
    private fun onSubmitClick(
        itemData: ShareCourseInfoBean,
        v: View
    ) {
        AndroidUtils.hide(v)
        StatisticsHelper.recordAction(
            "click_share_homework_button",
            "share_homework_page"
        )
        (requireActivity() as? ImageSaveShareActivity)?.sendWorkPost(
            binding.shareworkContent.text.toString(),
            itemData
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogImageShareworkSendBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a "bundleData" parcelable the method returns before any listener is attached, so
        // every button stays inert.
        val itemData = arguments?.getParcelable<ShareCourseInfoBean>(
            "bundleData"
        ) ?: return

        ShareCourseViewHolder.bind(binding.shareworkItem, itemData)

        binding.shareworkContent.setText(null as CharSequence?)

        binding.shareworkClose.setOnClickListener {
            onCancelClick(it)
        }
        // The shared item layout's own button and status are hidden, so only the course details
        // show in this dialog.
        binding.shareworkItem.shareworkButton.visibility = View.GONE
        binding.shareworkItem.shareworkStatus.visibility = View.GONE
        binding.shareworkPre.setOnClickListener {
            onSkipClick(it)
        }
        binding.shareworkContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                updateSubmitEnabled()
            }
        })
        // Runs once after the watcher is attached, so submit starts disabled on the cleared text.
        updateSubmitEnabled()
        binding.shareworkSubmit.setOnClickListener {
            onSubmitClick(itemData, it)
        }
        sendPostViewModel.getTaskIdLiveData().observe(this) {
            val itemList = imageSaveViewModel.shareCourseLiveData.value
            // The matched entry is changed in place and no new value is posted, so observers of
            // shareCourseLiveData are not notified by this step.
            if (itemList != null) {
                // Mark the shared course entry as submitted
                itemList
                    .filter { it.taskDetailId == itemData.taskDetailId }
                    .getOrNull(0)
                    ?.submitStatus = 1

            }
            CommonUtils.dismissIfShowing(this)
            ToastUtils.showToast(
                requireContext(),
                StringResourceIds.ImageShareWorkSendDialog_string_share_work_success
            )
        }
    }


}
