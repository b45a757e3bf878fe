/*
 * Gets a VideoFeedbackViewModel scoped to this sheet, observes its option list once the view
 * exists, and asks it to load. Each delivered list replaces options, gives the adapter the option
 * texts, and resets the selection to all unchecked, which turns submit off. The adapter reports
 * the whole checked array after each change. Submit maps the checked positions back to option ids
 * and sends them with the lesson id and live flag from the arguments.
 */
package com.zenvetia.course.ui.video.newVideo.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.core.greendao.entity.FeedbacEntity
import com.zenvetia.course.R
import com.zenvetia.course.ui.video.VideoFeedbackViewModel

/**
 * The video page's feedback sheet: the options the server lists (VideoFeedbackViewModel), one
 * check box each, and a submit button, enabled once an option is checked, that sends the checked
 * options' ids for the lesson and closes the sheet.
 */
class VideoFeedbackNewDialog : VideoBaseDialog(), OptionSelectionListener {
    companion object {
        /** isLive tells a live lesson's feedback (1) from a replay's (0); the third flag is the callers' and not read here. */
        @JvmStatic
        fun newInstance(teachUnitId: Number, isLive: Boolean, extra: Boolean): VideoFeedbackNewDialog {
            return VideoFeedbackNewDialog().apply {
                // The id is stored as a Long whatever Number the caller passes: an Int 42 becomes
                // 42L.
                arguments = bundleOf("teachUnitId" to teachUnitId.toLong(), "isLive" to isLive)
            }
        }
    }

    private lateinit var viewModel: VideoFeedbackViewModel
    private lateinit var adapter: VideoFeedbackAdapter
    private lateinit var submit: Button
    private var options: List<FeedbacEntity> = emptyList()
    private var selected = BooleanArray(0)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.video_feedback_p_dialog, container, false)
        // The adapter starts with no options and gets them later through setOptions.
        adapter = VideoFeedbackAdapter(requireContext(), null, this)
        view.findViewById<RecyclerView>(R.id.feedback_recyclerview).let {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = adapter
        }
        submit = view.findViewById(R.id.feedback_submit)
        submit.isEnabled = false
        submit.setOnClickListener { submitSelected() }
        // Scoped to this fragment, so each sheet gets its own model and its own load.
        viewModel = ViewModelProvider(this).get(VideoFeedbackViewModel::class.java)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner, so deliveries stop once the sheet's view is destroyed.
        viewModel.getFeedbackList().observe(viewLifecycleOwner) { list ->
            options = list
            adapter.setOptions(list.map { it.content ?: "" }.toTypedArray())
            // A fresh all-false array the size of the new list keeps selected aligned with options
            // and disables submit.
            onSelectionChanged(BooleanArray(list.size))
        }
        viewModel.loadOptions()
    }

    override fun onSelectionChanged(selected: BooleanArray) {
        this.selected = selected
        // Submit is on while at least one flag is true.
        submit.isEnabled = selected.any { it }
    }

    private fun submitSelected() {
        // With options [a, b, c] and selected [false, true, true], this sends the ids of b and c;
        // positions past the end of the array count as unchecked.
        val ids = options.filterIndexed { index, _ -> selected.getOrElse(index) { false } }.map { it.id }
        val args = requireArguments()
        viewModel.submitOptions(args.getLong("teachUnitId"), ids, if (args.getBoolean("isLive")) 1 else 0)
        dismissAllowingStateLoss()
    }
}
