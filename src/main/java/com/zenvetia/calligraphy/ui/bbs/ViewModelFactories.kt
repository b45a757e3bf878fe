package com.zenvetia.calligraphy.ui.bbs

import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.zenvetia.calligraphy.base.AppHolder
import com.zenvetia.calligraphy.utils.ToastUtils

fun AppCompatActivity.bindActivityViewModel(viewModel: BBSBaseViewModel) {
    // Null or empty messages are ignored, so clearing the value shows no toast.
    viewModel.toastMessage.observe(this) {
        if (!TextUtils.isEmpty(it)) {
            ToastUtils.showToast(this, it)
        }
    }
    viewModel.finishPage.observe(this) {
        // Only true finishes the page. Null and false are ignored.
        if (it == true) {
            finish()
        }
    }
}

fun Fragment.bindFragmentViewModel(viewModel: BBSBaseViewModel) {
    viewModel.toastMessage.observe(this) {
        if (!TextUtils.isEmpty(it)) {
            ToastUtils.showToast(requireContext(), it)
        }
    }
    // From a fragment, finishing means finishing the hosting activity.
    viewModel.finishPage.observe(this) {
        if (it == true) {
            requireActivity().finish()
        }
    }
}

fun AppCompatActivity.createActivityViewModelFactory(): BBSViewModelFactory {
    val bbsManager = AppHolder.getInstance().getBbsManager()
    return BBSViewModelFactory(bbsManager, this)
}

fun Fragment.createFragmentViewModelFactory(): BBSViewModelFactory {
    val bbsManager = AppHolder.getInstance().getBbsManager()
    return BBSViewModelFactory(bbsManager, this)
}
