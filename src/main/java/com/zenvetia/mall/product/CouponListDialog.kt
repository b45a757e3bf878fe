/*
 * A dialog pinned to the bottom of the screen that lists a product's coupons. newInstance stores
 * the list in the arguments, and onCreate applies the dialog theme and converts the 12dp row
 * spacing to pixels. onViewCreated hands the list to a CouponListViewModel and a CouponListAdapter
 * and shows each view model message as a toast. onActivityCreated sizes the window once it exists.
 */
package com.zenvetia.mall.product

import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenvetia.calligraphy.utils.DisplayUtils
import com.zenvetia.calligraphy.utils.ToastUtils
import com.zenvetia.mall.MallRepository
import com.zenvetia.module.dailylogic.databinding.DialogCouponListBinding

import app.res2.StyleRes2

/**
 * ClassName: CouponListDialog
 */
class CouponListDialog : DialogFragment() {
    /**
     * Built directly with the repository singleton, so each dialog instance has its own view model
     * and coupon list.
     */
    private val viewModel = CouponListViewModel(MallRepository.getInstance())
    private lateinit var binding: DialogCouponListBinding
    private lateinit var adapter: CouponListAdapter
    private var itemSpacing = 0

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The window attributes are set once the dialog exists: full width, 472dp high (converted
        // to pixels for the current density) and anchored to the bottom. With no dialog or window,
        // nothing changes.
        val window = dialog?.window
        val lp = window?.attributes
        lp?.let {
            it.width = ViewGroup.LayoutParams.MATCH_PARENT
            it.height = DisplayUtils.dpToPx(requireContext(), 472f).toInt()
            it.gravity = Gravity.BOTTOM
        }

        window?.attributes = lp

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is created, which is why it runs here in
        // onCreate.
        setStyle(STYLE_NORMAL, StyleRes2.CouponListDialogTheme)
        itemSpacing = DisplayUtils.dpToPx(requireContext(), 12f).toInt()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogCouponListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The dialog requires the list under the same key that newInstance writes; without it, the
        // !! below throws.
        val _coupons: ArrayList<CouponDataObject>? = arguments?.getParcelableArrayList("bundleDataExt")
        viewModel.coupons = _coupons!!

        // 初始化 adapter
        adapter = CouponListAdapter(requireContext(), viewModel)

        // 内容列表
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        // The adapter and view model now share one list instance, so a coupon the view model marks
        // as taken shows as taken when its row is rebound.
        adapter.setCoupons(viewModel.coupons)
        binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)

                // Every row, the last one included, gets itemSpacing pixels of blank space below
                // it.
                outRect.bottom = itemSpacing
            }
        })

        // 关闭
        binding.close.setOnClickListener(this::onCloseClick)

        // The fragment itself is the lifecycle owner, so toasts stop once it is destroyed.
        viewModel.message.observe(this) {
            ToastUtils.showToast(requireContext(), it)
        }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    companion object {
        /**
         * Builds the dialog with its coupon list in the arguments.
         */
        fun newInstance(couponList: ArrayList<CouponDataObject>): CouponListDialog {
            val dialog = CouponListDialog()
            val bundle = Bundle()
            bundle.putParcelableArrayList("bundleDataExt", couponList)
            dialog.arguments = bundle
            return dialog
        }
    }
}
