/*
 * Pops up a top-anchored list of public-class courses that arrive through the "bundleData"
 * argument list. onViewCreated creates the adapter, fills it and installs the item listener.
 * onStart runs afterwards and sizes the window from the adapter's item count. Tapping a course
 * with courseStatus 0 opens the course detail page, while any other course is handed to
 * itemClickListener.
 */
package com.zenvetia.dailystudy.learn.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.DensityUtils
import app.res2.StringIds
import com.alibaba.android.arouter.launcher.ARouter
import com.zenvetia.appblogic.databinding.DialogCoursePackageSelectedBinding
import com.zenvetia.calligraphy.base.OnItemClickListener2
import com.zenvetia.dailystudy.learn.adapter.PublicClassDialogRvAdapter
import com.zenvetia.dailystudy.learn.entity.PublicClassBean

class PublicClassSelectedDialog : DialogFragment() {
    /**
     * Assigned in onCreateView, so it must not be read before the view exists.
     */
    private lateinit var mViewBinding :DialogCoursePackageSelectedBinding

    // 列表适配器
    private lateinit var classAdapter:PublicClassDialogRvAdapter

    private var itemClickListener :((PublicClassBean) -> Unit)? = null

    /**
     * Read once from the arguments. It is null when the caller supplied no "bundleData" list, and
     * in that case the adapter is left unfilled.
     */
    private val beanList by lazy { arguments?.getParcelableArrayList<PublicClassBean>("bundleData") }

    /**
     * 绑定视图列表控件
     */
    private fun bindAdapter(){
        beanList.let {
            if (it != null){
                classAdapter.setList(it)
                classAdapter.notifyDataSetChanged()
            }
        }
        classAdapter.setListener(object : OnItemClickListener2{
            override fun onItemClick(view: View, position: Int) {
                // 判断一下，是否应该跳转到系列课页面
                if (beanList?.get(position)?.courseStatus == 0){
                    ARouter.getInstance()
                        .build("/dailylogic/PublicCourseDetailActivity")
                        .withString("courseId", beanList?.get(position)?.courseId.toString())
                        .withInt("courseType", 5)
                        .navigation(this@PublicClassSelectedDialog.activity)
                }else{
                    // An empty PublicClassBean is passed only when beanList is null.
                    itemClickListener?.invoke(beanList?.get(position) ?: PublicClassBean())
                }
            }

            // Returning true consumes the long press without taking any action.
            override fun onItemLongClick(view: View, position: Int): Boolean {
                return true
            }
        })
    }

    private fun initView() {
        classAdapter = PublicClassDialogRvAdapter(requireContext())
        val layoutManager = LinearLayoutManager(requireContext())
        // 设置线性布局管理器的方向
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        mViewBinding.rvDialog.layoutManager = layoutManager
        // 设置adapter
        mViewBinding.rvDialog.adapter = classAdapter
        mViewBinding.tvTitle.text = getString(StringIds.public_text)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mViewBinding = DialogCoursePackageSelectedBinding.inflate(inflater, container, false)
        return mViewBinding.root
    }

    override fun onStart() {
        super.onStart()
        // 宽度按照物理尺寸全屏，按照规定的item高度 * 数量 获得列表布局的高度，用规定的最大值做限制，超过了最大值就变成滑动列表
        val metric = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(metric)
        // classAdapter is set in onViewCreated, which the fragment lifecycle runs before onStart.
        val itemCount = classAdapter.itemCount
        val heightByItem = DensityUtils.dp2px(requireContext(), 100) * itemCount
        // 用这个值做列表的最大高度限制
        val ddp = DensityUtils.dp2px(requireContext(), 385)
        // Each row counts as 100dp, up to a 385dp cap. Three rows give 300dp, so the window wraps
        // its content. Four rows give 400dp, so the window is fixed at 385dp and the list scrolls.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, if (heightByItem <= ddp) ViewGroup.LayoutParams.WRAP_CONTENT else ddp)
        dialog?.window?.setGravity(Gravity.TOP)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        bindAdapter()
        // A tap outside the window dismisses the dialog.
        dialog?.setCanceledOnTouchOutside(true)
    }

    companion object

}
