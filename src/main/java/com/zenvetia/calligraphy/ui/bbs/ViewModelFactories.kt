/*
 * Connects BBS screens to their view models. The bind functions observe a BBSBaseViewModel's
 * toastMessage and finishPage, turning the first into a toast and the second into finishing the
 * host activity. The factory functions build a BBSViewModelFactory from the application's
 * bbsManager and the calling screen. The top-level helpers and every member of ViewModelFactories
 * only forward to these four extension functions under other names.
 */
package com.zenvetia.calligraphy.ui.bbs

import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.zenvetia.calligraphy.base.AppHolder
import com.zenvetia.calligraphy.utils.ToastUtils

/**
 * The observers use the activity as lifecycle owner, so they are removed when the activity is
 * destroyed.
 */
fun AppCompatActivity.bindActivityViewModel(viewModel: BBSBaseViewModel) {
    viewModel.toastMessage.observe(this) {
        // TextUtils.isEmpty is true for both null and "", so neither value produces a toast.
        if (!TextUtils.isEmpty(it)) {
            ToastUtils.showToast(this, it)
        }
    }
    viewModel.finishPage.observe(this) {
        // Comparing with true skips both false and null values.
        if (it == true) {
            finish()
        }
    }
}

/**
 * The observers are tied to the fragment's own lifecycle, not its view lifecycle. requireContext
 * and requireActivity throw if an event arrives while the fragment is detached.
 */
fun Fragment.bindFragmentViewModel(viewModel: BBSBaseViewModel) {
    viewModel.toastMessage.observe(this) {
        if (!TextUtils.isEmpty(it)) {
            ToastUtils.showToast(requireContext(), it)
        }
    }
    viewModel.finishPage.observe(this) {
        if (it == true) {
            requireActivity().finish()
        }
    }
}

fun AppCompatActivity.createActivityViewModelFactory(): BBSViewModelFactory {
    // Each call builds a new factory, which receives the activity itself as its second argument.
    val bbsManager = AppHolder.getOrCreate(application).bbsManager
    return BBSViewModelFactory(bbsManager, this)
}

fun Fragment.createFragmentViewModelFactory(): BBSViewModelFactory {
    // The application is reached through requireActivity, so this throws if called before the
    // fragment is attached.
    val bbsManager = AppHolder.getOrCreate(requireActivity().application).bbsManager
    return BBSViewModelFactory(bbsManager, this)
}

fun getViewModelFactory(activity: AppCompatActivity) = activity.createActivityViewModelFactory()

fun getViewModelFactory(fragment: Fragment) = fragment.createFragmentViewModelFactory()

fun bindBaseViewModel(activity: AppCompatActivity, viewModel: BBSBaseViewModel) = activity.bindActivityViewModel(viewModel)

/** The factories and bindings above, under the names the screens call them by. */
object ViewModelFactories {
    fun createFactory(activity: AppCompatActivity) = activity.createActivityViewModelFactory()
    fun createFactory(fragment: Fragment) = fragment.createFragmentViewModelFactory()
    fun activityFactory(activity: AppCompatActivity) = activity.createActivityViewModelFactory()
    fun create(activity: AppCompatActivity) = activity.createActivityViewModelFactory()
    fun create(fragment: Fragment) = fragment.createFragmentViewModelFactory()
    fun factory(activity: AppCompatActivity) = activity.createActivityViewModelFactory()
    fun userPageFactory(activity: AppCompatActivity) = activity.createActivityViewModelFactory()
    fun createViewModelFactory(activity: AppCompatActivity) = activity.createActivityViewModelFactory()
    fun createViewModelFactory(fragment: Fragment) = fragment.createFragmentViewModelFactory()
    fun createFragmentViewModelFactory(fragment: Fragment) = fragment.createFragmentViewModelFactory()
    fun getFactory(activity: AppCompatActivity) = activity.createActivityViewModelFactory()
    fun getFactory(fragment: Fragment) = fragment.createFragmentViewModelFactory()
    fun getViewModelFactory(activity: AppCompatActivity) = activity.createActivityViewModelFactory()
    fun getViewModelFactory(fragment: Fragment) = fragment.createFragmentViewModelFactory()
    fun provideFactory(activity: AppCompatActivity) = activity.createActivityViewModelFactory()
    fun provideFactory(fragment: Fragment) = fragment.createFragmentViewModelFactory()
    fun viewModelFactory(fragment: Fragment) = fragment.createFragmentViewModelFactory()
    fun factoryFor(fragment: Fragment) = fragment.createFragmentViewModelFactory()

    // A fragment can only be bound through the members taking a Fragment; the activity binders
    // call finish on that activity directly.
    fun bind(fragment: Fragment, viewModel: BBSBaseViewModel) = fragment.bindFragmentViewModel(viewModel)
    fun bindFragmentViewModel(fragment: Fragment, viewModel: BBSBaseViewModel) = fragment.bindFragmentViewModel(viewModel)
    fun bindViewModel(activity: AppCompatActivity, viewModel: BBSBaseViewModel) = activity.bindActivityViewModel(viewModel)
    fun observeBaseState(activity: AppCompatActivity, viewModel: BBSBaseViewModel) = activity.bindActivityViewModel(viewModel)
}
