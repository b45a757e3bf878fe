/*
 * Reads the lesson id from its arguments and gets VideoEvaluationViewModel from the activity, so
 * every sheet opened in that activity shares one model and its loaded labels. The list shows the
 * model's current labels and is rebuilt whenever the model's state changes, so labels that arrive
 * after the sheet opens still appear. Each label the adapter reports as checked joins an ordered
 * set and enables submit. Submit hands that set to the model and closes the sheet. The state
 * callback is detached again in onDestroyView.
 */
package com.zenvetia.course.ui.video.newVideo.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.os.bundleOf
import androidx.databinding.Observable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.core.greendao.entity.FeedBackLabelsEntity
import com.zenvetia.course.R

/**
 * The teacher evaluation sheet of the video page: the lesson's labels (VideoEvaluationViewModel,
 * shared with the activity's other dialogs), one check box each, and a submit button, enabled once
 * a label is checked, that sends the checked labels and closes the sheet.
 */
class VideoEvaluationDialog() : VideoBaseDialog(), OptionSelectionListener {

    /**
     * Only the lesson id is kept, in the arguments, where onCreateView reads it; the context
     * parameter is not read.
     */
    constructor(context: Context, teachUnitId: Long) : this() {
        arguments = bundleOf("teachUnitId" to teachUnitId)
    }

    private lateinit var viewModel: VideoEvaluationViewModel
    /**
     * Keeps labels in the order they were checked; adding the same label object again leaves a
     * single entry.
     */
    private val chosen = LinkedHashSet<FeedBackLabelsEntity>()
    private lateinit var submit: Button
    private var stateCallback: Observable.OnPropertyChangedCallback? = null

    /**
     * The model lives as long as the activity, so its state keeps this callback until it is
     * removed here; otherwise the callback would go on rebuilding a list whose view is gone.
     */
    override fun onDestroyView() {
        stateCallback?.let { viewModel.getEvaluationState().removeOnPropertyChangedCallback(it) }
        stateCallback = null
        super.onDestroyView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_video_evaluation, container, false)
        val teachUnitId = requireArguments().getLong("teachUnitId")
        // The factory runs only when the activity holds no model of this class yet; after that the
        // existing model is returned.
        viewModel = ViewModelProvider(requireActivity(), object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                VideoEvaluationViewModel(requireContext(), teachUnitId) as T
        }).get(VideoEvaluationViewModel::class.java)
        val labels = viewModel.labels
        view.findViewById<RecyclerView>(R.id.evaluation_recyclerview).let {
            it.layoutManager = LinearLayoutManager(requireContext())
            // The adapter gets each label's name for display (a null name shows as empty) and the
            // entities themselves, so it can report the checked entity through onLabelSelected.
            it.adapter = VideoEvaluationAdapter(requireContext(), labels.map { label -> label.labelName ?: "" }.toTypedArray(), this, labels)
            // Labels still on their way when the sheet opens are listed once they come.
            val callback = object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    val loaded = viewModel.labels
                    it.adapter = VideoEvaluationAdapter(requireContext(), loaded.map { label -> label.labelName ?: "" }.toTypedArray(), this@VideoEvaluationDialog, loaded)
                }
            }
            stateCallback = callback
            viewModel.getEvaluationState().addOnPropertyChangedCallback(callback)
        }
        submit = view.findViewById(R.id.evaluation_submit)
        // Submit stays off until onLabelSelected reports the first checked label.
        submit.isEnabled = false
        submit.setOnClickListener {
            viewModel.submit(chosen.toList())
            dismissAllowingStateLoss()
        }
        return view
    }

    /**
     * Called by the adapter for each label checked. The label joins the chosen set, and submit
     * turns on.
     */
    override fun onLabelSelected(label: FeedBackLabelsEntity) {
        chosen.add(label)
        submit.isEnabled = true
    }
}
