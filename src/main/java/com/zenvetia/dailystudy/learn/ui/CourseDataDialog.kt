/*
 * A bottom-anchored, full-width dialog that lists course data entries. A parcelable list and an
 * int come from the fragment arguments, are read lazily on first use, and are handed to
 * CourseDataRvAdapter in a vertical RecyclerView. onCreateView inflates the binding before wiring
 * the close button and the list. onStart then sets the dialog window's position, width and
 * background.
 */
package com.zenvetia.dailystudy.learn.ui

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenvetia.core.databinding.DialogCourseDataBinding
import com.zenvetia.dailystudy.learn.adapter.CourseDataRvAdapter
import com.zenvetia.dailystudy.learn.entity.CourseDataEntity

class CourseDataDialog : DialogFragment() {

    /**
     * Assigned in onCreateView; initView and setupRecyclerView must run after that assignment, or
     * lateinit throws.
     */
    private lateinit var mViewBinding: DialogCourseDataBinding

    private val courseDataList: ArrayList<CourseDataEntity>? by lazy {
        arguments?.getParcelableArrayList("bundleData")
    }

    /**
     * getInt yields 0 when the key is missing, so this is null only when there are no arguments.
     */
    private val extraInt: Int? by lazy {
        arguments?.getInt("bundleDataExt")
    }

    private fun setupRecyclerView() {
        mViewBinding.recyclerView.layoutManager = LinearLayoutManager(requireActivity()).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        val adapter = CourseDataRvAdapter(requireContext())
        mViewBinding.recyclerView.adapter = adapter

        // courseDataList is null when the arguments or the key are missing, and it is passed
        // through unchanged.
        adapter.setData(courseDataList, extraInt)
    }

    private fun initView() {
        mViewBinding.closeBtn.setOnClickListener { onCloseClick(it) }
    }

    private fun onCloseClick(view: View?) {
        // The state-loss variant lets the dialog close even after the host has saved its state.
        dismissAllowingStateLoss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mViewBinding = DialogCourseDataBinding.inflate(LayoutInflater.from(context), container, false)

        initView()
        setupRecyclerView()

        return mViewBinding.root
    }

    override fun onStart() {
        super.onStart()
        // The window exists once the dialog is started; if there is no dialog, the safe call skips
        // the block.
        dialog?.window?.run {
            val windowParams = attributes
            windowParams.gravity = Gravity.BOTTOM
            windowParams.width = WindowManager.LayoutParams.MATCH_PARENT
            // The edited attributes are assigned back so the window applies the new gravity and
            // width.
            attributes = windowParams
            // 设置Window背景(透明)
            val color = ContextCompat.getColor(requireContext(), android.R.color.transparent)
            setBackgroundDrawable(ColorDrawable(color))
        }
    }
}
