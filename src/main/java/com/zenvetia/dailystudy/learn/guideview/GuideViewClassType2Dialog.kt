/*
 * Shows a guide dialog, created with top gravity and outsideCancelable set to false, that offers
 * two buttons. "Know" stores a per-user flag in CacheStore and closes the dialog. "Next" sets
 * showNextGuide on the activity-scoped GuideViewModel and closes, leaving any observer of that
 * value to continue the guide. Each tap first goes through preventFastClick and is recorded in
 * statistics.
 */
package com.zenvetia.dailystudy.learn.guideview

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.NonNull
import androidx.annotation.Nullable
import androidx.fragment.app.activityViewModels
import app.res.StyleIds
import app.userinfo.CacheStore
import app.userinfo.UserManager
import com.zenvetia.appblogic.databinding.DialogGuideviewClassType2Binding
import com.zenvetia.calligraphy.base.CustomSizeGravityDialog
import com.zenvetia.calligraphy.utils.AndroidUtils
import com.zenvetia.calligraphy.utils.StatisticsHelper

class GuideViewClassType2Dialog :
    CustomSizeGravityDialog(
        dialogHeight = -2,
        dialogGravity = Gravity.TOP,
        outsideCancelable = false,
        customDialogStyle = StyleIds.GuideViewLearnDialogStyle
    ) {

  companion object {
    fun newInstance(learnGuideType: GuideType): GuideViewClassType2Dialog {
      return GuideViewClassType2Dialog().also {
        // The guide type travels in the fragment arguments under "bundleData" so it survives the
        // fragment being recreated, and it is read back through learnGuideType.
        it.arguments = Bundle().also { bundle ->
          bundle.putSerializable("bundleData", learnGuideType)
        }
      }
    }
  }

  private lateinit var binding: DialogGuideviewClassType2Binding
  /**
   * activityViewModels returns the instance owned by the host activity, so a value set here is
   * seen by other fragments of that activity that use the same model.
   */
  private val viewModel by activityViewModels<GuideViewModel>()
  private val learnGuideType: GuideType by lazy {
    // If the arguments are missing or hold a value of another type, this falls back to
    // GuideType.NONE instead of throwing.
    arguments?.getSerializable("bundleData") as? GuideType ?: GuideType.NONE
  }

  private fun onKnowClick(view: View) {
    AndroidUtils.preventFastClick(view)
    // The key includes the current user id, so each user has a separate flag.
    CacheStore.putBoolean("home_learn_guide_flag_${UserManager.getInstance().userId}", true)
    StatisticsHelper.recordAction("click_know_4", "new_round_studypage", "产品包")
    // dismissAllowingStateLoss does not throw when the host has already saved its state.
    dismissAllowingStateLoss()
  }

  private fun onNextClick(view: View) {
    AndroidUtils.preventFastClick(view)

    viewModel.showNextGuide.value = true
    StatisticsHelper.recordAction("click_next_4", "new_round_studypage", "产品包")
    dismissAllowingStateLoss()
  }

  private fun initView() {
    binding.btnKnow.setOnClickListener(::onKnowClick)
    binding.btnNext.setOnClickListener(::onNextClick)
  }

  override fun onCreateView(
    @NonNull inflater: LayoutInflater, @Nullable container: ViewGroup?,
    @Nullable savedInstanceState: Bundle?
  ): View {
    // binding is lateinit and set only here. Because initView runs later from onViewCreated, the
    // buttons exist when their listeners are attached. attachToParent is false because the dialog
    // adds the returned root itself.
    binding = DialogGuideviewClassType2Binding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(@NonNull view: View, @Nullable savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    initView()
  }
}
