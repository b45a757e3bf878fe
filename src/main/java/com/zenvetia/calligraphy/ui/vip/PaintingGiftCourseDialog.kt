/*
 * Shows a gift course as a dialog. It reads the course object and a title from its arguments,
 * binds them to the layout and loads the cover image. It then offers a close button and a sign-up
 * button that opens a course-detail route. The course must be in the arguments under
 * "bundleDataExt" before the view is created.
 */
package com.zenvetia.calligraphy.ui.vip

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.zenvetia.calligraphy.utils.DisplayUtils
import com.zenvetia.module.core.databinding.DialogPaintingGiftCourseBinding
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import app.res.common.Styles
import com.alibaba.android.arouter.launcher.ARouter

class PaintingGiftCourseDialog : DialogFragment() {

  private lateinit var binding: DialogPaintingGiftCourseBinding

  private lateinit var giftCourse: PaintingGiftCourseDataObject

  /**
   * Optional callback that runs after the fragment's own dismissal handling; when null, nothing
   * extra is notified.
   */
  private var dismissListener: DismissListener? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    setStyle(STYLE_NORMAL, Styles.PaintingGiftCourseDialogStyle)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    binding = DialogPaintingGiftCourseBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onStart() {
    super.onStart()

    // Safe calls make this do nothing when there is no dialog or window; otherwise the dialog
    // spans the full width, sizes to its content and sits vertically centred.
    val window = dialog?.window
    val params = window?.attributes
    params?.width = ViewGroup.LayoutParams.MATCH_PARENT
    params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
    params?.gravity = Gravity.CENTER_VERTICAL
    window?.attributes = params
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    val arguments = arguments
    // The !! throws NullPointerException when the argument is missing, so callers must always
    // supply the course.
    val giftCourse = arguments?.getParcelable<PaintingGiftCourseDataObject>("bundleDataExt")!!
    // Stored before bindListeners runs, because the sign-up click reads this lateinit field.
    this.giftCourse = giftCourse
    bindListeners()
    binding.tvTitle.text = this.arguments?.getString("bundleDataExt1")
    binding.giftCourse = giftCourse

    // The corner radius is four times DisplayUtils.getOneSpPx(), truncated to Int; for example,
    // 2.75 px per sp gives 11 px.
    Glide.with(binding.ivCover)
        .load(giftCourse.coverPic)
        .transform(CenterCrop(), RoundedCorners((DisplayUtils.getOneSpPx() * 4).toInt()))
        .into(binding.ivCover)
  }

  private fun bindListeners() {
    // dismissAllowingStateLoss lets the close button work even after the host has saved its state.
    binding.ivDialogClose.setOnClickListener { dismissAllowingStateLoss() }

    // The numeric course id is passed as a string, together with a fixed course type of 2.
    binding.btnSignUp.setOnClickListener {
      ARouter.getInstance().build("/dailylogic/PublicCourseDetailActivity")
          .withString("courseId", "${giftCourse.id}")
          .withInt("courseType", 2)
          .navigation(context)
    }

    // A dialog keeps a single dismiss listener, so this one forwards to the fragment's own
    // onDismiss first and then notifies the optional external listener.
    dialog?.setOnDismissListener {
      this@PaintingGiftCourseDialog.onDismiss(it)
      dismissListener?.onDismiss()
    }
  }

  companion object

  interface DismissListener {

    fun onDismiss()
  }
}
