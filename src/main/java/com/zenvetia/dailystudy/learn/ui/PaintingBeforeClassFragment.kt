/*
 * Shows up to four paintings from the view model's otherSeeList in a two-column grid, and opens
 * either the painting list or one painting's detail page when tapped. onViewCreated builds the
 * grid and adapter, then subscribes to otherSeeList for the view's lifecycle, and only after that
 * asks the view model to reload. Each list the view model emits replaces the adapter's items in
 * full. Every tracking event reads the preview id back from the fragment arguments.
 */
package com.zenvetia.dailystudy.learn.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tracking.EventTracker
import com.zenvetia.appblogic.databinding.FragmentPaintingBeforeClassBinding
import com.zenvetia.appblogic.databinding.HolderPaintinngBeforeClassBinding
import com.zenvetia.calligraphy.ui.bbs.ViewModelFactories
import com.zenvetia.calligraphy.ui.bbs.painting.NewPaintingDetailActivity
import com.zenvetia.calligraphy.ui.bbs.painting.NewPaintingMainActivity
import com.zenvetia.calligraphy.ui.bbs.painting.PaintingOtherSeeDataObject
import com.zenvetia.calligraphy.ui.bbs.painting.PaintingSearchViewModel

/**
 * The empty primary constructor lets the framework create the fragment again; the preview id
 * survives only through its arguments.
 */
class PaintingBeforeClassFragment() : Fragment() {

    /** The preview id travels in the arguments, so a fragment rebuilt after recreation keeps it. */
    constructor(previewId: Int) : this() {
        arguments = bundleOf("previewId" to previewId)
    }

    /**
     * This is read on every access, not cached. requireArguments throws if no bundle was set, and
     * getInt returns 0 when the key is absent.
     */
    val previewId get() = requireArguments().getInt("previewId")

    lateinit var mViewBinding: FragmentPaintingBeforeClassBinding
    /**
     * The view model is scoped to this fragment, so it outlives view recreation but not the
     * fragment itself.
     */
    private val viewModel by viewModels<PaintingSearchViewModel> { ViewModelFactories.createFactory(this) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mViewBinding = FragmentPaintingBeforeClassBinding.inflate(inflater, container, false)
        return mViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        viewModel.reloadAll()
    }

    private fun initView() {
        // Two columns with the four-item cap fill at most two rows.
        val layoutManager = GridLayoutManager(requireContext(), 2)
        mViewBinding.paintingList.layoutManager = layoutManager
        val paintingAdapter = PaintingAdapter()
        mViewBinding.paintingList.adapter = paintingAdapter
        mViewBinding.paintingMore.setOnClickListener {
            EventTracker.reportEntity("click_famous_painting_more", "before_class_preview_page", previewId.toString())
            requireActivity().startActivity(NewPaintingMainActivity.newIntent(requireActivity()))
        }
        val liveData = viewModel.otherSeeList
        // Tying the observer to viewLifecycleOwner removes it when the view is destroyed, so
        // updates never reach a binding for a dead view.
        liveData.observe(viewLifecycleOwner) {
            paintingAdapter.setItems(it)
        }
    }

    private inner class PaintingAdapter : RecyclerView.Adapter<PaintingViewHolder>() {
        /**
         * A null list and an empty list both give an item count of zero.
         */
        private var items: List<PaintingOtherSeeDataObject>? = arrayListOf()

        fun setItems(items: List<PaintingOtherSeeDataObject>) {
            this.items = items
            // Every visible row is rebound, because no diff against the old list is computed.
            notifyDataSetChanged()
        }

        // Shows at most four paintings
        override fun getItemCount(): Int = if ((items?.size ?: 0) > 4) 4 else items?.size ?: 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaintingViewHolder {
            return PaintingViewHolder(parent)
        }

        override fun onBindViewHolder(holder: PaintingViewHolder, position: Int) {
            // position stays below getItemCount, which never exceeds items.size, so get stays in
            // range. For example, seven items give positions 0 to 3.
            items?.get(position)?.let { holder.bind(it) }
        }
    }

    private inner class PaintingViewHolder(
        parent: ViewGroup,
        private val binding: HolderPaintinngBeforeClassBinding =
            HolderPaintinngBeforeClassBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )
        : RecyclerView.ViewHolder(binding.root) {
        fun bind(entity: PaintingOtherSeeDataObject) {
            binding.paintingImage.setImageURI(entity.headImageUrl)
            binding.paintingName.text = entity.opusName
            binding.paintingAuthor.text = entity.opusAuthor
            binding.paintingTime.text = entity.opusTime
            // The listener is set again on every bind, so a recycled holder always opens the
            // entity it currently shows.
            itemView.setOnClickListener {
                EventTracker.reportEntity("click_famous_painting", "before_class_preview_page", "$previewId,${entity.opusId}")
                // A null opusId opens the detail page with 0, while the tracking string above
                // records it as the text null.
                itemView.context.startActivity(
                    NewPaintingDetailActivity.newIntent(itemView.context, entity.opusId ?: 0)
                )
            }
        }
    }
}
