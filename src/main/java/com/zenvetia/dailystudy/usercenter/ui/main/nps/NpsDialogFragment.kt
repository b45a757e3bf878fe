/*
 * Two fields hold the user's choice: starsNum, which the rating bar sets, and selectedTags, which
 * is cleared on each new rating and toggled by taps in TagAdapter. A rating rebuilds the adapter's
 * rows from the matching star level and enables submit. Submit passes both, with the typed note,
 * to MineViewModel.saveNps. That call's result LiveData closes the dialog on true or shows a toast
 * on false.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.nps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.common.ToastUtils
import app.res.LayoutIds
import app.res.ViewIds
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.JsonArray
import com.zenvetia.appblogic.R
import com.zenvetia.calligraphy.base.DialogClosedFragment
import com.zenvetia.calligraphy.base.bean.NpsPackageEntity
import com.zenvetia.calligraphy.base.bean.NpsStarsEntity
import com.zenvetia.calligraphy.base.bean.NpsStarsTagsEntity
import com.zenvetia.dailystudy.usercenter.ui.main.mine.MineViewModel

/**
 * The service evaluation (NPS) that the chat's evaluation entry opens (/app/NpsDialogFragment):
 * the course package ("bundleData") is rated with stars; each star level ("bundleDataExt") offers
 * its tag groups, and a free text. Submitting saves the evaluation; once the server has it the host
 * is told (submitDialog) and the dialog closes.
 */
@Route(path = "/app/NpsDialogFragment")
class NpsDialogFragment : DialogClosedFragment(LayoutIds.dialog_nps) {
    private val viewModel: MineViewModel by viewModels()
    /**
     * Null when the argument is missing, and a submit tap then does nothing.
     */
    private val packageInfo: NpsPackageEntity? by lazy { arguments?.getParcelable("bundleData") }
    private val stars: List<NpsStarsEntity> by lazy {
        // A missing list becomes empty, so every rating then shows no tags.
        arguments?.getParcelableArrayList<NpsStarsEntity>("bundleDataExt").orEmpty()
    }
    /**
     * The set keeps insertion order, so the submitted tag ids follow the order they were picked,
     * and it holds each id at most once.
     */
    private val selectedTags = linkedSetOf<Int>()
    private var starsNum = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(ViewIds.tv_nps_package_name).text = packageInfo?.productPackageName
        val submit = view.findViewById<TextView>(ViewIds.btn_nps_submit)
        val tags = TagAdapter()
        view.findViewById<RecyclerView>(ViewIds.nps_list).adapter = tags
        view.findViewById<View>(ViewIds.iv_nps_close).setOnClickListener { dismissAllowingStateLoss() }
        // Stays off until a rating above zero is chosen.
        submit.isEnabled = false
        view.findViewById<RatingBar>(ViewIds.nps_rating_bar).setOnRatingBarChangeListener { _, rating, _ ->
            starsNum = rating.toInt()
            // Another star level offers other tags, so the chosen ones are dropped.
            selectedTags.clear()
            // Flattens the level's groups into rows, each title followed by its tags: group A with
            // tags t1 and t2 and group B with t3 give "A", t1, t2, "B", t3. If no level matches
            // the rating, there are no rows.
            tags.show(stars.firstOrNull { it.starsNum == starsNum }?.details.orEmpty().flatMap { detail ->
                listOf<Any>(detail.titleName.orEmpty()) + detail.tags.orEmpty()
            })
            submit.isEnabled = starsNum > 0
        }
        submit.setOnClickListener {
            val info = packageInfo ?: return@setOnClickListener
            // Tag ids go as JSON numbers, in the order they were picked.
            val tagIds = JsonArray().apply { selectedTags.forEach { add(it) } }
            val content = view.findViewById<EditText>(ViewIds.et_nps_other).text.toString()
            viewModel.saveNps(starsNum, tagIds, content, info, NPS_PAGE)
        }
        viewModel.getSaveNpsResult().observe(viewLifecycleOwner) { saved ->
            when (saved) {
                true -> {
                    // With no close listener, the dialog only closes.
                    getCloseListener()?.submitDialog()
                    dismissAllowingStateLoss()
                }
                // A failed save keeps the dialog open with the choices intact, so the user can
                // submit again.
                false -> ToastUtils.show(requireContext(), getString(R.string.home_nps_submit_failed))
                null -> {}
            }
        }
    }

    /** The star level's tag groups: a title row, then its tags, each chosen or not by a tap. */
    private inner class TagAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private var rows: List<Any> = emptyList()

        fun show(rows: List<Any>) {
            this.rows = rows
            notifyDataSetChanged()
        }

        override fun getItemCount() = rows.size

        /**
         * Type 1 is a tag and 0 a title; onCreateViewHolder picks the layout and onBindViewHolder
         * the cast by the same test.
         */
        override fun getItemViewType(position: Int) = if (rows[position] is NpsStarsTagsEntity) 1 else 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val layout = if (viewType == 1) LayoutIds.item_nps_tag else LayoutIds.item_nps
            return object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false)) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val row = rows[position]
            val text = holder.itemView as TextView
            if (row is NpsStarsTagsEntity) {
                text.text = row.tagName
                // A tag without an id never matches, so it never shows as selected.
                text.isSelected = row.id in selectedTags
                text.setOnClickListener {
                    val id = row.id ?: return@setOnClickListener
                    // remove returns false when the id was absent, so one tap adds it and the next
                    // removes it.
                    if (!selectedTags.remove(id)) selectedTags.add(id)
                    // Rebinds just this row, so its isSelected follows the set.
                    notifyItemChanged(holder.bindingAdapterPosition)
                }
            } else {
                text.text = row as String
            }
        }
    }

    private companion object {
        /** The page the evaluation is given on: the chat's evaluation entry. */
        const val NPS_PAGE = "chat"
    }
}
