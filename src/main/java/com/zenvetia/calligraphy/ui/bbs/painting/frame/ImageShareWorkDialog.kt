/*
 * Shows a bottom dialog that lists the images held by the activity-scoped ImageSaveShareViewModel
 * and lets the user pick one to pass on to ImageShareWorkSendDialog. Because the view model is
 * scoped to the activity, the list comes from whatever other screens of that activity put there.
 * The adapter keeps the chosen position. The Next button is enabled only while that position is 0
 * or more, and it is checked again after every item click. On send, the chosen item goes into the
 * send dialog's arguments, this dialog closes, and the send dialog opens.
 */
package com.zenvetia.calligraphy.ui.bbs.painting.frame

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.zenvetia.calligraphy.base.BaseBottomDialog
import com.zenvetia.calligraphy.base.DefaultItemClickListener
import com.zenvetia.calligraphy.base.SimpleItemDecoration
import com.zenvetia.calligraphy.utils.AndroidUtils
import com.zenvetia.calligraphy.utils.DisplayUtils
import com.zenvetia.calligraphy.utils.dismissIfShowing
import com.zenvetia.calligraphy.utils.showIfNotShowing
import com.zenvetia.module.bbs.databinding.DialogImageShareworkBinding

class ImageShareWorkDialog : BaseBottomDialog() {
    lateinit var binding: DialogImageShareworkBinding

    private var adapter: ImageShareWorkAdapter = ImageShareWorkAdapter()
    private val viewModel by activityViewModels<ImageSaveShareViewModel>()
    private val sendDialog by lazy { ImageShareWorkSendDialog() }

    /**
     * Closes the send dialog first, if it is showing, so it never stays on screen after this
     * dialog is dismissed.
     */
    override fun dismissAllowingStateLoss() {
        sendDialog.dismissIfShowing()
        super.dismissAllowingStateLoss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogImageShareworkBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.shareworkClose.setOnClickListener {
            onCloseClick(it)
        }
        binding.shareworkNext.setOnClickListener {
            onSendClick(it)
        }
        binding.shareworkList.adapter = adapter
        binding.shareworkList.addItemDecoration(
            SimpleItemDecoration.Builder().setIncludeEdge(false)
                .setLeftMargin(0).setTopMargin((DisplayUtils.getOneSpPx() * 10).toInt()).build()
        )

        // Reset the scroll position to the start.
        binding.shareworkList.scrollTo(0, 0)

        adapter.setList(viewModel.getImageList().value)

        // Sets the starting state from the adapter's current selection, so the button starts
        // disabled when nothing is selected.
        binding.shareworkNext.isEnabled = adapter.getSelectedPendingPosition() >= 0
        adapter.setListener(object : DefaultItemClickListener {
            override fun onItemClick(position: Int) {
                binding.shareworkNext.isEnabled = adapter.getSelectedPendingPosition() >= 0
            }
        })
    }

    private fun onCloseClick(view: View) {
        dismissAllowingStateLoss()
    }

    private fun onSendClick(view: View) {
        AndroidUtils.hideSoftInput(view)
        // A position of -1 or less means no selection, so tapping Next then does nothing.
        if (adapter.getSelectedPendingPosition() > -1) {
            // The item must be Parcelable, because the send dialog reads it from its arguments
            // under the key "bundleData".
            val data = adapter.getItem(adapter.getSelectedPendingPosition())
            sendDialog.arguments = Bundle().apply {
                putParcelable("bundleData", data)
            }
            // This dismissal must come before the show call. The dismiss override above also
            // dismisses sendDialog, so reversing the order would close the send dialog as soon as
            // it opened.
            this.dismissAllowingStateLoss()
            sendDialog.showIfNotShowing(this.parentFragmentManager)
        }
    }
}
