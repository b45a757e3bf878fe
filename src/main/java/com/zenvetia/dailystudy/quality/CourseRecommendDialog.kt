/*
 * A dialog listing recommended courses that arrive through its arguments under "bundleData".
 * newInstance builds those arguments and stores the dismiss callback. onViewCreated then binds the
 * view, rounds the container, fills the list and wires the close button. Tapping an item opens its
 * chainUrl as a web page if it has one; otherwise it routes by type "2" or "3". The view binding
 * exists only between onViewCreated and onDestroyView.
 */
package com.zenvetia.dailystudy.quality

import android.content.DialogInterface
import android.graphics.Outline
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewOutlineProvider
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.appblogic.databinding.CourseRecommendDialogBinding
import com.zenvetia.calligraphy.utils.DensityUtils2
import com.zenvetia.dailystudy.quality.entity.CourseRecommendEntity
import app.common.DensityUtils
import app.res.LayoutIds
import app.res.StyleIds
import router.RouteNavigator
import web.WebPageBuilder

class CourseRecommendDialog: DialogFragment(LayoutIds.course_recommend_dialog) {

    private var binding: CourseRecommendDialogBinding? = null

    /**
     * This throws if used before onViewCreated or after onDestroyView.
     */
    private val requireBinding get() = binding!!

    /**
     * The list is read from the arguments once, on first use. A missing argument gives an empty
     * list.
     */
    private val bundleItems: ArrayList<CourseRecommendEntity> by lazy {
        arguments?.getParcelableArrayList("bundleData") ?: ArrayList()
    }

    //关闭回调
    private var dismissCallback: ((DialogFragment) -> Unit)? = null

    fun setDismissListener(cb: (DialogFragment) -> Unit) {
        this.dismissCallback = cb
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before the dialog is created, so that it takes effect.
        setStyle(STYLE_NORMAL, StyleIds.commonDialogTheme)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases view references that would otherwise outlive the view.
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This runs after super, and the callback receives this fragment.
        this.dismissCallback?.invoke(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding must be assigned before initView, since initView reads it through
        // requireBinding.
        binding = CourseRecommendDialogBinding.bind(view)
        initView()

        //close
        requireBinding.ivClose.setOnClickListener {
           dismiss()
        }
    }


    private fun initView() {

        //容器圆角裁剪
        requireBinding.container.let {
            // Clipping to the outline makes child content follow the rounded shape with a 10dp
            // radius.
            it.clipToOutline = true
            it.outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View?, outline: Outline?) {
                    // The outline uses the view's current size at each query. A null view gives a
                    // zero-size rectangle.
                    outline?.setRoundRect(
                        0,
                        0,
                        view?.width ?: 0,
                        view?.height ?: 0,
                        DensityUtils.dpToPx(requireContext(), 10f)
                    )
                }
            }
        }

        //列表
        requireBinding.recyclerView.let {
            it.layoutManager = LinearLayoutManager(requireContext())

            // Precedence: a non-empty chainUrl wins; otherwise type "2" routes with courseType as
            // an Int, and type "3" routes with type as a String. Any other type does nothing.
            val recommendAdapter = CourseRecommendAdapter(bundleItems) { item ->
                val chainUrl = item.chainUrl
                if(!chainUrl.isNullOrEmpty()) {
                    WebPageBuilder().setUrl(chainUrl ?: "").navigate()
                } else if (item.type == "2") { //公开课
                    RouteNavigator.getInstance().build("/dailylogic/PublicCourseDetailActivity")
                        .withString("courseId", item.courseId)
                        .withInt("courseType", item.type!!.toInt())
                        .navigation(context)

                } else if (item.type == "3") { //正式课
                    RouteNavigator.getInstance().build("/mall/NewCourseDetailActivity")
                        .withString("courseId", item.courseId)
                        .withString("type", item.type)
                        .navigation(context)
                }

            }

            it.adapter = recommendAdapter
            it.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    // Example with 3 items: positions 0 and 1 get a 10dp bottom gap, and position
                    // 2, the last, gets 15dp.
                    outRect.bottom = (if(parent.getChildAdapterPosition(view) == bundleItems.size - 1 ) {
                        DensityUtils2.dpToPx(15)
                    } else {
                        DensityUtils2.dpToPx(10)
                    }).toInt()
                }
            })
        }
    }

    companion object {

        /**
         * Use this instead of the constructor so the list goes into the arguments and the dismiss
         * callback is set before the dialog is shown.
         */
        fun newInstance(list: ArrayList<CourseRecommendEntity>, dismiss: (DialogFragment) -> Unit): CourseRecommendDialog {
            val instance = CourseRecommendDialog()
            val bundle = Bundle()
            bundle.putParcelableArrayList("bundleData", list)
            instance.arguments = bundle
            instance.setDismissListener(dismiss)
            return instance
        }
    }
}
