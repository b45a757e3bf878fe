/*
 * Provides a header for the painting feed with three entries: a picture viewer, a frame maker, and
 * an album entry that asks ZhouYiViewModel for a mini-program page and opens it through
 * WeChatHelper. One preference decides whether the album entry or a spacer is shown. The view
 * model and lifecycle owner come from the view tree, so they exist only once the view is attached.
 * The constructor therefore registers its LiveData observers at once, or waits until the first
 * attach. One observer turns a fetch result into a launch or a retry toast, and the other shows or
 * hides the loading dialog.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import app.common.ToastUtils
import app.common.WeChatHelper
import res.R
import app.userinfo.AppPreferences
import com.zenvetia.appblogic.databinding.HeaderPaintingBinding
import com.zenvetia.calligraphy.base.CommonLoadingDialog
import com.zenvetia.calligraphy.ui.bbs.makepic.MakePicMainActivity
import com.zenvetia.calligraphy.ui.bbs.painting.NewPaintingMainActivity
import com.zenvetia.calligraphy.utils.AndroidUtils
import com.zenvetia.calligraphy.utils.CommonUtils
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.dailystudy.usercenter.ui.main.find.zhouyi.ZhouYiViewModel

class PaintingHeader(context: Context) : LinearLayoutCompat(context) {
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    private val binding: HeaderPaintingBinding =
        HeaderPaintingBinding.inflate(inflater, this, true)

    /**
     * This is lazy because findViewTreeViewModelStoreOwner returns null before the view is
     * attached, and the !! would then throw; it is first used by a click or by observer setup,
     * which both happen while attached.
     */
    private val viewModel by lazy {
        ViewModelProvider(findViewTreeViewModelStoreOwner()!!).get(ZhouYiViewModel::class.java)
    }

    /**
     * One dialog instance per header, which the loading observer shows and dismisses repeatedly.
     */
    private val loadingDialog: DialogFragment by lazy { CommonLoadingDialog.newInstance() }

    init {
        this.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )

        // Exactly one of the album entry and emptyViewTwo is visible; the choice is made once at
        // construction, so later changes to showMiniAppEntry are not reflected here.
        binding.tvAlbum.visibility =
            if (AppPreferences.showMiniAppEntry.getValue()) View.VISIBLE else View.GONE
        binding.emptyViewTwo.visibility =
            if (AppPreferences.showMiniAppEntry.getValue()) View.GONE else View.VISIBLE

        binding.tvAppreciation.setOnClickListener {
            onPicViewClick(context, it)
        }
        binding.tvAddFrame.setOnClickListener {
            onSquareFrameClick(context, it)
        }
        binding.tvAlbum.setOnClickListener {
            AndroidUtils.handleViewClick(it)
            // This only requests the page path; the launch happens in the pagePath observer when
            // the view model posts a result.
            viewModel.fetchPagePath(
                "photo:generator",
                "/pages/album/index/index",
                "yingjizhizuo-APP"
            )

            StatisticsHelper.logEvent(
                "click_yingji_guohua",
                "community_painting_page"
            )
        }

        // A freshly constructed view is normally detached, so the else branch usually runs; both
        // branches register the same two observers.
        if (ViewCompat.isAttachedToWindow(this)) {
            viewModel.pagePath.observe(findViewTreeLifecycleOwner()!!, Observer {
                // A null result shows a retry toast; a null appId or pagePath is passed on as an
                // empty string.
                if (it != null) {
                   //跳转小程序
                    WeChatHelper.launchMiniProgram(context, it.appId ?: "", it.pagePath ?: "")
                } else {
                    ToastUtils.showToast(
                        context,
                        context.getString(R.string.al_please_try_again_later)
                    )
                }
            })


            viewModel.loading.observe(findViewTreeLifecycleOwner()!!,  Observer{
                if (it == true) {
                    // findFragment throws if this view is not inside a fragment, and the dialog
                    // goes through that fragment's parent fragment manager.
                    CommonUtils.showDialog(loadingDialog, FragmentManager.findFragment<Fragment>(this@PaintingHeader).parentFragmentManager)
                } else {
                    CommonUtils.dismissIfShowing(loadingDialog)
                }
            })
        } else {
            addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    // The listener is removed first so that a later re-attach does not register a
                    // second pair of observers.
                    v.removeOnAttachStateChangeListener(this)
                    viewModel.pagePath.observe(findViewTreeLifecycleOwner()!!, Observer {
                        if (it != null) {
                            //跳转小程序
                            WeChatHelper.launchMiniProgram(context, it.appId ?: "", it.pagePath ?: "")
                        } else {
                            ToastUtils.showToast(
                                context,
                                context.getString(R.string.al_please_try_again_later)
                            )
                        }
                    })


                    viewModel.loading.observe(findViewTreeLifecycleOwner()!!,  Observer{
                        if (it == true) {
                            CommonUtils.showDialog(loadingDialog, FragmentManager.findFragment<Fragment>(this@PaintingHeader).parentFragmentManager)
                        } else {
                            CommonUtils.dismissIfShowing(loadingDialog)
                        }
                    })

                }

                override fun onViewDetachedFromWindow(v: View) {
                }
            })
        }
    }

    private fun onPicViewClick(context: Context, view: View) {
        context.startActivity(NewPaintingMainActivity.newIntent(context))
        StatisticsHelper.logEvent("click_picview_button", "community_painting_page")
    }

    private fun onSquareFrameClick(context: Context, view: View) {
        val intent = Intent()
        // An explicit Intent aimed at MakePicMainActivity carries no extras.
        intent.setClass(context, MakePicMainActivity::class.java)
        context.startActivity(intent)
        StatisticsHelper.logEvent("click_square_frame_button", "community_painting_page")
    }
}
