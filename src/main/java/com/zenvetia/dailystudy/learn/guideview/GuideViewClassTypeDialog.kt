/*
 * Shows a guide dialog with top gravity that offers "know" and "next" buttons. "Know" stores a
 * per-user flag in CacheStore and closes the dialog. "Next" opens GuideViewCourseTypeDialog with
 * the same guide type through the parent fragment manager and then closes this dialog, so the
 * guide moves on as a new dialog. Each tap first goes through preventFastClick and is recorded in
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
import app.res.StyleIds
import app.userinfo.CacheStore
import app.userinfo.UserManager
import com.zenvetia.appblogic.databinding.DialogGuideviewClassTypeBinding
import com.zenvetia.calligraphy.base.CustomSizeGravityDialog
import com.zenvetia.calligraphy.utils.AndroidUtils
import com.zenvetia.calligraphy.utils.CommonUtils
import com.zenvetia.calligraphy.utils.StatisticsHelper

class GuideViewClassTypeDialog :
    CustomSizeGravityDialog(
        dialogHeight = -2,
        dialogGravity = Gravity.TOP,
        outsideCancelable = false,
        customDialogStyle = StyleIds.GuideViewLearnDialogStyle
    ) {

  companion object {
    fun newInstance(learnGuideType: GuideType): GuideViewClassTypeDialog {
      return GuideViewClassTypeDialog().also {
        it.arguments = Bundle().also { bundle ->
          bundle.putSerializable("bundleData", learnGuideType)
        }
      }
    }
  }

  private lateinit var binding: DialogGuideviewClassTypeBinding
  private val learnGuideType: GuideType by lazy {
    // This falls back to GuideType.NONE when the argument is absent or is not a GuideType, and the
    // value is handed on unchanged to the next dialog.
    arguments?.getSerializable("bundleData") as? GuideType ?: GuideType.NONE
  }

  private fun onKnowClick(view: View) {
    AndroidUtils.preventFastClick(view)
    // GuideViewClassType2Dialog uses the same key, so tapping "know" in either dialog sets the one
    // flag for this user.
    CacheStore.putBoolean("home_learn_guide_flag_${UserManager.getInstance().userId}", true)
    StatisticsHelper.recordAction("click_know_2", "round_studypage", "切班")
    dismissAllowingStateLoss()
  }

  private fun onNextClick(view: View) {
    AndroidUtils.preventFastClick(view)
    val dialog = GuideViewCourseTypeDialog.newInstance(learnGuideType)
    // The next dialog is added to parentFragmentManager rather than this dialog's child manager,
    // so it remains when this dialog is dismissed two lines below.
    CommonUtils.showDialog(dialog, parentFragmentManager, "GuideViewCourseTypeDialog")
    StatisticsHelper.recordAction("click_next_2", "round_studypage", "切班")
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
    // binding is lateinit and set only here. Because initView runs afterwards from onViewCreated,
    // the buttons exist before their listeners are attached.
    binding = DialogGuideviewClassTypeBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(@NonNull view: View, @Nullable savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    initView()
  }
}
