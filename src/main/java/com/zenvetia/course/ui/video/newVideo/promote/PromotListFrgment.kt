/*
 * Lists a promote's goods in a horizontal RecyclerView with a close button per item. A caller sets
 * the goods with setPromoteEntity and may set a delete listener. Both must happen before
 * onViewCreated, because that is where the adapter is built, and the adapter copies promoteBeans
 * instead of reading the list later. Delete events go to the explicit listener if one is set,
 * otherwise to the host activity, otherwise to the parent fragment.
 */
package com.zenvetia.course.ui.video.newVideo.promote

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.DensityUtils
import com.zenvetia.calligraphy.base.SimpleItemDecoration
import com.zenvetia.core.ui.base.BaseFragment
import com.zenvetia.course.databinding.FragmentPromoteLayoutBinding
import com.zenvetia.course.entity.PromoteBean
import com.zenvetia.course.entity.PromoteEntity
import listeners.OnDeletePromoteItemListener

class PromotListFrgment : BaseFragment() {

    /**
     * Set in onCreateView; reading it earlier throws.
     */
    lateinit var binding: FragmentPromoteLayoutBinding

    private var adapter: PromoteListAdapter? = null
    private var listener: OnDeletePromoteItemListener? = null
    private val promoteEntities = ArrayList<PromoteEntity>()
    private val promoteBeans = ArrayList<PromoteBean>()

    fun setPromoteListener(listener: OnDeletePromoteItemListener) {
        this.listener = listener
    }

    /** The promote whose goods the strip lists when it is next shown. */
    fun setPromoteEntity(promoteEntity: PromoteEntity) {
        // Clearing first replaces the previous goods rather than appending. Calls made after the
        // view exists do not reach an adapter that is already built.
        promoteBeans.clear()
        promoteBeans.addAll(promoteEntity.promoteBeans)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPromoteLayoutBinding.inflate(LayoutInflater.from(context), container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Items run left to right, separated by a space of 15 dp converted to pixels.
        binding.promoteCyView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.promoteCyView.addItemDecoration(
            SimpleItemDecoration.Builder()
                .setOrientation(RecyclerView.HORIZONTAL)
                .setShowLast(false)
                .setSpace(DensityUtils.dp2px(context, 15f).toInt())
                .build()
        )

        // If no listener can be found, adapter keeps its current value, which is null on the first
        // view, so the list shows nothing.
        adapter = if (listener != null) {
            PromoteListAdapter(requireContext(), promoteBeans, listener!!)
        } else {
            if (activity is OnDeletePromoteItemListener) {
                PromoteListAdapter(requireContext(), promoteBeans, activity as OnDeletePromoteItemListener)
            } else {
                if (parentFragment is OnDeletePromoteItemListener) {
                    PromoteListAdapter(requireContext(), promoteBeans, parentFragment as OnDeletePromoteItemListener)
                } else {
                    adapter
                }
            }
        }
        binding.promoteCyView.adapter = adapter
    }
}
