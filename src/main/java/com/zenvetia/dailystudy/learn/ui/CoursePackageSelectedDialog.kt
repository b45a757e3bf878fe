/*
 * Shows a full-width, top-anchored dialog that lists orders and marks the selected one passed in
 * the arguments. onViewCreated first builds the adapter in initView, then fills it and attaches
 * the click listener in initData. That order matters because packageAdapter is lateinit. onStart
 * then sizes the window from the adapter's item count. Callers must call setCallbacks to receive
 * selection and dismiss events.
 */
package com.zenvetia.dailystudy.learn.ui

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenvetia.appblogic.databinding.DialogCoursePackageSelectedBinding
import com.zenvetia.calligraphy.base.OnItemClickListener2
import com.zenvetia.dailystudy.learn.adapter.CoursePackageDialogRvAdapter
import com.zenvetia.dailystudy.learn.entity.ValidOrderEntity
import app.common.DensityUtils
import app.res2.StringIds

class CoursePackageSelectedDialog : DialogFragment() {
    private lateinit var mViewBinding: DialogCoursePackageSelectedBinding
    private var packageList: ArrayList<ValidOrderEntity>? = null
    private lateinit var packageAdapter: CoursePackageDialogRvAdapter
    private val selectedEntity by lazy {
        arguments?.getParcelable<ValidOrderEntity>("bundleDataExt")
    }
    /**
     * Callbacks live only in these fields, not in the arguments bundle, so they must be set on
     * each instance that is shown.
     */
    private var onItemSelected: ((ValidOrderEntity) -> Unit)? = null
    private var onDismissCallback: (() -> Unit)? = null

    companion object {
        fun newInstance(orderEntities: List<ValidOrderEntity>?, selectedEntity: ValidOrderEntity?): CoursePackageSelectedDialog =
            CoursePackageSelectedDialog().apply {
                arguments = Bundle().apply {
                    // The list is copied into an ArrayList, the type putParcelableArrayList needs;
                    // a null list stays null.
                    putParcelableArrayList("bundleData", orderEntities?.let { ArrayList(it) })
                    putParcelable("bundleDataExt", selectedEntity)
                }
            }
    }

    fun setCallbacks(onItemSelected: ((ValidOrderEntity) -> Unit)?, onDismissCallback: (() -> Unit)? = null) {
        this.onItemSelected = onItemSelected
        this.onDismissCallback = onDismissCallback
    }

    private fun initData() {
        packageList = arguments?.getParcelableArrayList<ValidOrderEntity>("bundleData")
        packageList?.let {
            packageAdapter.setList(it)
        }

        packageAdapter.setListener(object : OnItemClickListener2 {
            override fun onItemClick(view: View, position: Int) {
                // The position indexes packageList directly; when the list is null, a default
                // ValidOrderEntity is passed instead.
                onItemSelected?.invoke(packageList?.get(position) ?: ValidOrderEntity())
            }

            override fun onItemLongClick(view: View, position: Int): Boolean {
                // Returning true consumes long clicks without taking any action.
                return true
            }

        })
    }

    private fun initView() {
        val context = requireContext()
        packageAdapter = CoursePackageDialogRvAdapter(context, selectedEntity)
        mViewBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context).apply {
                orientation = LinearLayoutManager.VERTICAL
            }

            adapter = packageAdapter
        }
        mViewBinding.tvTitle.text = getString(StringIds.formal_txt)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mViewBinding = DialogCoursePackageSelectedBinding.inflate(inflater, container, false)
        return mViewBinding.root
    }

    override fun onStart() {
        super.onStart()
        val dm = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(dm)
        // Each row is counted as 100dp. With 3 rows, 300dp fits under 385dp and the dialog wraps
        // its content; with 4 rows, 400dp exceeds that and the height is fixed at 385dp.
        val itemHeight = packageAdapter.itemCount * DensityUtils.dp2px(requireContext(), 100)
        val autoHeight = DensityUtils.dp2px(requireContext(), 385)

        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            if (itemHeight <= autoHeight) WindowManager.LayoutParams.WRAP_CONTENT else autoHeight
        )
        dialog?.window?.setGravity(Gravity.TOP)
        // The transparent window background lets the layout's own background and shape show.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
        // Tapping outside dismisses the dialog, which also triggers onDismiss and its callback.
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after super, for every dismissal, whether or not an item was chosen.
        onDismissCallback?.invoke()
    }
}
