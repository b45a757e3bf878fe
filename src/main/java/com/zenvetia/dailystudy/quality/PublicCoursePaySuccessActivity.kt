/*
 * Shows the result screen after a public-course payment: pageType picks the title, content and
 * action label, and the action button either opens the home screen's learn tab or shows the
 * add-teacher dialog. On creation it picks up any dialog the fragment manager restored, sets up
 * the views, then asks the view model for the teacher QR info of orderNo. Each non-null QR value
 * the LiveData delivers opens the dialog, whatever the page type. addTeacherDialog is the shared
 * handle that showAddTeacherDialog checks, so clicks and LiveData updates don't stack dialogs.
 */
package com.zenvetia.dailystudy.quality

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zenvetia.calligraphy.base.BaseActivity
import com.zenvetia.calligraphy.utils.CommonUtils
import com.zenvetia.dailystudy.learn.ui.FreeAddTeacherDialog
import com.zenvetia.dailystudy.learn.vm.PaySuccessViewModel
import com.zenvetia.module.dailylogic.R
import com.zenvetia.module.dailylogic.databinding.ActivityPublicCoursePaySucessBinding
import tab.CourseType
import viewbinding.ViewBindingDelegate

@Route(path = "/dailylogic/PublicCoursePaySuccessActivity")
class PublicCoursePaySuccessActivity : BaseActivity() {

    /**
     * 1 is opened, 2 is teacher, 3 is buy; any other value gets the opened texts and the
     * go-to-class label.
     */
    @JvmField
    @Autowired
    var pageType: Int = 0

    /**
     * Passed to loadTeacherQrInfo; it stays empty when no extra is supplied.
     */
    @JvmField
    @Autowired
    var orderNo: String = ""

    private val viewModel by lazy {
        ViewModelProvider(this)[PaySuccessViewModel::class.java]
    }

    val mViewBinding: ActivityPublicCoursePaySucessBinding by ViewBindingDelegate(
        ActivityPublicCoursePaySucessBinding::class.java, this)

    /**
     * The dialog last shown or restored, which showAddTeacherDialog compares against and
     * dismisses.
     */
    private var addTeacherDialog: FreeAddTeacherDialog? = null

    companion object {
        // Page types passed with the "pageType" extra
        val TYPE_OPENED = 1
        val TYPE_TEACHER = 2
        private val TYPE_BUY = 3

        fun startActivity(context: Context, pageType: Int, orderNo: String) {
            Intent(context, PublicCoursePaySuccessActivity::class.java).also {
                it.putExtra("pageType", pageType)
                it.putExtra("orderNo", orderNo)
                context.startActivity(it)
            }
        }
    }

    override fun onCreate (savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Initialise the view binding before the views are used
        mViewBinding
        // After recreation the fragment manager restores a dialog that was showing, so it is taken
        // up again here; without this, a later call would stack a new dialog over it.
        addTeacherDialog = supportFragmentManager.fragments.filterIsInstance<FreeAddTeacherDialog>().firstOrNull()
        initView()
        requestPaySuccessInfo()
    }

    private fun initView() {
        // For example, pageType 2 gets the purchase texts with the add-teacher label, while 1 gets
        // the opened texts with the go-to-class label.
        when (pageType) {
            TYPE_BUY, TYPE_TEACHER -> {
                mViewBinding.tvTitle.text = getString(R.string.daily_purchase_sucess)
                mViewBinding.tvContent.text = getString(R.string.daily_purchase_sucessa_content)
            }
            else -> {
                mViewBinding.tvTitle.text = getString(R.string.daily_course_opened_sucess)
                mViewBinding.tvContent.text = getString(R.string.daily_course_opened_sucess_content)
            }
        }
        mViewBinding.tvAction.text = if(pageType == TYPE_TEACHER) {
            getString(R.string.daily_add_teacher)
        } else {
            getString(R.string.dialy_go_to_class)
        }

        mViewBinding.tvAction.setOnClickListener {
            when (pageType) {
                TYPE_BUY -> {
                    navigateToHome()
                }
                TYPE_TEACHER -> {
                    showAddTeacherDialog()
                }
                TYPE_OPENED -> {
                    navigateToHome()
                }
            }
        }

        // LiveData hands its latest value to a new observer, for example after rotation, so the
        // dialog can be requested again; the id check in showAddTeacherDialog then keeps the
        // restored dialog.
        viewModel.qrCodeLiveData.observe(this) {
            it?.let {
                showAddTeacherDialog()
            }
        }

        mViewBinding.btnBack.setOnClickListener {
            finish()
        }
    }

    private fun showAddTeacherDialog() {
        val currentDialog = addTeacherDialog
        // This keeps a second dialog from stacking when both the LiveData and a button click ask
        // for one. A dialog opened before the QR info loaded is replaced by one that has it.
        if (currentDialog != null && CommonUtils.isDialogShowing(currentDialog)) {
            // Equal ids, including both being null, mean the showing dialog already holds the
            // current data, so nothing is done.
            if (currentDialog.arguments?.getString("bundleData") == viewModel.qrCodeLiveData.value?.wxChatId) return
            // This dismiss does not throw when the activity's state has already been saved.
            currentDialog.dismissAllowingStateLoss()
        }
        val dialog = FreeAddTeacherDialog().apply {
            arguments = Bundle().also {
                it.putString("bundleData", viewModel.qrCodeLiveData.value?.wxChatId)
                it.putString("bundleDataExt", viewModel.qrCodeLiveData.value?.wxChatCode)
            }
        }
        addTeacherDialog = dialog
        CommonUtils.showDialog(dialog, supportFragmentManager)
    }

    /**
     * Opens HomeActivity on the LEARN tab with learnType 3; this activity is not finished here.
     */
    private fun navigateToHome() {
        ARouter.getInstance().build("/app/HomeActivity")
            .withBoolean("isSwitchTab", true)
            .withInt("targetIndex", CourseType.LEARN.ordinal)
            .withInt("learnType", 3)
            .navigation(this)
    }

    private fun requestPaySuccessInfo() {
        viewModel.loadTeacherQrInfo(orderNo)
    }
}
