/*
 * Shows a bottom-anchored clock-in share sheet for one course, built from the clock-in type,
 * course and optional screenshot given to the secondary constructor, plus an optional callback
 * registered through bindShareCallBack. Once the window is laid out, initView wires a close button
 * and two share buttons. Each share button builds the same link from the course fields and hands
 * it to ProgressHelper for a WeChat friend or timeline share. It then records a statistics event
 * chosen by the kind of host activity, runs the callback if one was bound, and dismisses. The
 * friend share first requires WeChat to be installed.
 */
package com.zenvetia.bf.view

import android.graphics.Bitmap
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import app.resources3.StyleRes2
import com.zenvetia.bf.activity.BFFreeCourseVideoActivity
import com.zenvetia.bf.databinding.BfDialogLearnClockInBinding
import com.zenvetia.bf.pro.OnlineLivePlayerActivity
import com.zenvetia.bf.vm.BFHomeViewModel
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.utils.StatisticUtils
import com.zenvetia.core.greendao.dao.CourseEntity
import com.zenvetia.core.net.NetConfig
import common.ProgressHelper
import common.StatisticsHelper
import app.common.ToastUtils
import app.common.UserUtils
import app.common.WeChatHelper
import app.resources2.StringIds
import java.net.URLEncoder

class BFLeranClockInDialog() : DialogFragment() {
  private var clockInType = 0
  private lateinit var courseEntity: CourseEntity
  private var shareBitmap: Bitmap? = null

  /**
   * Values passed here live only in fields, not in the fragment arguments, so the framework's
   * rebuild through the no-argument constructor leaves them unset.
   */
  constructor(clockInType: Int, courseEntity: CourseEntity, shareBitmap: Bitmap?) : this() {
    this.clockInType = clockInType
    this.courseEntity = courseEntity
    this.shareBitmap = shareBitmap
  }

  lateinit var mViewBinding: BfDialogLearnClockInBinding
  private val viewModel: BFHomeViewModel by lazy { BFHomeViewModel(requireActivity().application) }
  /**
   * Left unset unless bindShareCallBack is called; both share handlers check isInitialized before
   * invoking it, so an unbound dialog still shares, only without a callback.
   */
  lateinit var shareCallBack: () -> Unit

  /**
   * Activity创建后第一个事件
   */
  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    // Runs here rather than in onCreate because the dialog object exists only after it has been
    // built; earlier, dialog?.window would be null and the layout step would silently do nothing.
    setBottomWindowLayout()
    initData()
    initView()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setStyle(DialogFragment.STYLE_NORMAL, StyleRes2.videoDialogPortraitTheme);
    // The screenshot and the share callback (which sends the clock-in) cannot be saved, so a dialog
    // rebuilt after its screen was recreated closes; the user opens it again.
    if (!::courseEntity.isInitialized) dismissAllowingStateLoss()
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    mViewBinding = BfDialogLearnClockInBinding.inflate(LayoutInflater.from(context), container, false)
    return mViewBinding.root
  }

  /**
   * 设置Dialog的宽高，属性。
   */
  private fun setBottomWindowLayout() {
    // Anchors the sheet to the bottom edge at full screen width, with its height following the
    // content; with no dialog or window the whole block is skipped.
    dialog?.window?.run {
      setGravity(Gravity.BOTTOM)

      val wmlp = getAttributes()
      wmlp.width = WindowManager.LayoutParams.MATCH_PARENT
      wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT
      setAttributes(wmlp)
    }
  }

  private fun initData() {
  }

  private fun initView() {
    mViewBinding.closeView.setOnClickListener { onCloseClick(it) }
    // Cast with as?, so a host of another type, such as OnlineLivePlayerActivity, yields null, and
    // the handlers then rely on null-safe calls for the statistics fields.
    val activity = requireActivity() as? BFFreeCourseVideoActivity
    mViewBinding.shareFriendView.setOnClickListener { onShareFriendClick(activity, it) }
    mViewBinding.shareFriendCircleView.setOnClickListener { onShareFriendCircleClick(activity, it) }
  }

  private fun onCloseClick(view: View) {
    dismissAllowingStateLoss()
  }

  private fun onShareFriendClick(activity: BFFreeCourseVideoActivity?, view: View) {
    // Without WeChat the user only gets a toast: nothing is shared, reported or dismissed, and the
    // callback does not run.
    if (!WeChatHelper.isWeChatInstalled(requireContext())) {
      ToastUtils.showToast(requireContext(), getString(StringIds.bf_wx_not_install_tips))
      return
    }
    // Values are URL-encoded; a null field appears as the text "null" in the link.
    val preUrl = ("${NetConfig.baseUrl()}${AppConfig.appBrandKey}&courseName=${enc(courseEntity.courseName)}&roomId=${enc(courseEntity.playWebcastId)}"
        + "&classId=${enc(courseEntity.classId)}&wxId=${enc(courseEntity.teacherWeChatNumber)}&videoId=${enc(courseEntity.videoId)}&courseLiveStatus=${enc(courseEntity.courseLiveStatus)}"
        + "&taskDetailId=${enc(courseEntity.taskDetailId)}&normalCourseRoundId=${enc(courseEntity.normalCourseRoundId)}")
    // Receives a greeting built from bf_study_sign1 and the user name, the course name, the link
    // and the screenshot from construction, which may be null.
    ProgressHelper.shareToFriend(
        requireContext(), getString(StringIds.bf_study_sign1, UserUtils.getUserName(context)),
        courseEntity.courseName,
        preUrl,
        shareBitmap)
    // An OnlineLivePlayerActivity host reports app43 in live mode and app49 otherwise, with its
    // page name; any other host reports replay_page only when its isSoundOnLiveData is true, and
    // liveplay_page when it is false, null or the host is not BFFreeCourseVideoActivity.
    if (requireActivity() is OnlineLivePlayerActivity) {
      StatisticUtils.recordAction(if ((requireActivity() as OnlineLivePlayerActivity).isLiveMode) "app43" else "app49", (requireActivity() as OnlineLivePlayerActivity).pageName)
    } else {
      if (activity?.viewModel?.isSoundOnLiveData?.value == true) {
        StatisticsHelper.reportMulti("click_clockin_share_friend", "replay_page", activity.courseEntity.classId)
      } else {
        StatisticsHelper.reportEntity("click_clockin_share_friend", "liveplay_page", activity?.courseEntity?.classId)
      }
    }
    // The callback runs after the share has been handed off and before the dialog is dismissed.
    if (::shareCallBack.isInitialized) {
      shareCallBack.invoke()
    }
    // Dismissing with state loss allowed means a click that arrives after the host saved its state
    // still closes the dialog without an IllegalStateException.
    dismissAllowingStateLoss()
  }

  private fun onShareFriendCircleClick(activity: BFFreeCourseVideoActivity?, view: View) {
    // Here the event is reported before the link is built: app44 or app50 for an
    // OnlineLivePlayerActivity host, otherwise the friend-circle event with the same replay/live
    // page choice as the friend share.
    if (requireActivity() is OnlineLivePlayerActivity) {
      StatisticsHelper.reportEntity(if ((requireActivity() as OnlineLivePlayerActivity).isLiveMode) "app44" else "app50", (requireActivity() as OnlineLivePlayerActivity).pageName)
    } else {
      val isReplay = activity?.viewModel?.isSoundOnLiveData?.value == true
      if (isReplay) {
        StatisticsHelper.reportEntity("click_clockin_share_friendcircle", "replay_page", activity?.courseEntity?.classId)
      } else {
        StatisticsHelper.reportEntity("click_clockin_share_friendcircle", "liveplay_page", activity?.courseEntity?.classId)
      }
    }
    val preUrl = ("${NetConfig.baseUrl()}${AppConfig.appBrandKey}&courseName=${enc(courseEntity.courseName)}&roomId=${enc(courseEntity.playWebcastId)}"
        + "&classId=${enc(courseEntity.classId)}&wxId=${enc(courseEntity.teacherWeChatNumber)}&videoId=${enc(courseEntity.videoId)}&courseLiveStatus=${enc(courseEntity.courseLiveStatus)}"
        + "&taskDetailId=${enc(courseEntity.taskDetailId)}&normalCourseRoundId=${enc(courseEntity.normalCourseRoundId)}")

    // Uses bf_study_sign2 with the user name and course name, and passes null as the image, so the
    // screenshot is used only by the friend share.
    ProgressHelper.shareToTimeline(
        requireContext(), getString(StringIds.bf_study_sign2, UserUtils.getUserName(requireContext()), courseEntity.courseName),
        courseEntity.courseName, preUrl, null)
    if (::shareCallBack.isInitialized) {
      shareCallBack.invoke()
    }
    dismissAllowingStateLoss()
  }

  /**
   * Replaces any earlier callback; only the last one bound runs.
   */
  fun bindShareCallBack(method: () -> Unit) {
    shareCallBack = method
  }

  /**
   * UTF-8 form encoding turns spaces into '+' and reserved characters into %XX escapes; for
   * example, "A B&C" becomes "A+B%26C".
   */
  private fun enc(value: Any?): String = URLEncoder.encode(value.toString(), "UTF-8")
}
