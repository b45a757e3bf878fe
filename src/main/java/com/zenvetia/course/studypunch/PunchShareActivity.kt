/*
 * Shows a share card with the user's avatar, nickname, today's day and month, and punch
 * statistics, then lets the user save or share it. Every save or share action first renders
 * rl_share_view to a bitmap through ViewBitmapUtil. Saving keeps that bitmap in shareBitmap and
 * goes through PunchShareActivityPermissionsDispatcher before saveBitmap writes it to the album.
 * If the storage permission is refused, a dialog opens the system settings, and onActivityResult
 * retries the save on return. Self-share writes the bitmap to a file, uploads it, and
 * UploadCallback continues with the returned link.
 */
package com.zenvetia.course.studypunch

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.Gravity
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.facebook.drawee.view.SimpleDraweeView
import com.zenvetia.core.net.NetConstants
import com.zenvetia.core.net.request.RequestFactory
import com.zenvetia.core.net.request.callback.JsonArrayCallback
import com.zenvetia.core.ui.base.BaseActivity
import com.zenvetia.core.utils.AccountUtils
import com.zenvetia.calligraphy.base.CommonDialog2 as CommonDialog
import com.zenvetia.core.utils.DisplayUtils
import com.zenvetia.core.utils.IntentHelper
import com.zenvetia.core.utils.TrackUtils2
import com.zenvetia.core.utils.ViewBitmapUtil
import com.zenvetia.core.utils.WeChatShareUtil
import com.zenvetia.course.R

import permissions.dispatcher.PermissionRequest

import java.io.File
import java.util.Calendar

class PunchShareActivity : BaseActivity() {

    private lateinit var vModel: StudyPunchVModel

    /**
     * Only the save button assigns this; saveBitmap reads it after the permission step, so it must
     * be set before dismissShare runs.
     */
    private var shareBitmap: Bitmap? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_punch_share)
        // Must come before bindClickListeners, which reads the lateinit vModel; the fetches start
        // before the observers are added, and those observers then get the value held at that
        // time.
        initViewModel()
        initUserInfo()
        bindClickListeners()
    }

    /**
     * Every close, including the cancel button, plays this slide-out-to-bottom transition.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.out_to_stay_500, R.anim.slide_out_bottom)
    }

    private fun bindClickListeners(){

        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.tv_save_local).setOnClickListener {
            TrackUtils2.trackEvent(this,"click_save_picture_of_studyclock","studyclock_share_page")
            shareBitmap = ViewBitmapUtil.getViewBitmap(findViewById<RelativeLayout>(R.id.rl_share_view))
            dismissShare()
        }

        findViewById<TextView>(R.id.tv_self_share).setOnClickListener {
            TrackUtils2.trackEvent(this,"share_message_group_of_studyclock","studyclock_share_page")
            // This local val shadows the shareBitmap field, so sharing leaves the bitmap kept for
            // saving untouched.
            val shareBitmap = ViewBitmapUtil.getViewBitmap(findViewById<RelativeLayout>(R.id.rl_share_view))
            val path = DisplayUtils.saveBitmapToFile(this,shareBitmap)
            val callback = UploadCallback(path)
            // UploadCallback deletes the file itself once exactly one link comes back.
            uploadImage(path,callback)
            try {
                // Also schedules deletion at VM exit, covering uploads that return nothing usable;
                // any exception here is ignored.
                File(path).deleteOnExit()
            }catch (e:Exception){}
        }

        findViewById<TextView>(R.id.tv_wechat_share).setOnClickListener {
            TrackUtils2.trackEvent(this,"share_clickoffriend_of_studyclock","studyclock_share_page")
            val shareBitmap = ViewBitmapUtil.getViewBitmap(findViewById<RelativeLayout>(R.id.rl_share_view))
            WeChatShareUtil.shareImageToFriend(this,shareBitmap)
        }

        findViewById<TextView>(R.id.tv_timeline_share).setOnClickListener {
            TrackUtils2.trackEvent(this,"share_wechatfriend_of_studyclock","studyclock_share_page")
            val shareBitmap = ViewBitmapUtil.getViewBitmap(findViewById<RelativeLayout>(R.id.rl_share_view))
            WeChatShareUtil.shareImageToTimeline(this,shareBitmap)
        }

        vModel.punchResult().observe(this, Observer {
            findViewById<TextView>(R.id.tv_study_time).text = it.continueDays.toString()
            findViewById<TextView>(R.id.tv_study_time_total).text = it.totalDays.toString()
            // Shown with a percent sign, e.g. beyondPercent 85 becomes "85%".
            findViewById<TextView>(R.id.tv_study_time_over).text = "${it.beyondPercent}%"
        })

        vModel.signBackground().observe(this, Observer {
            findViewById<SimpleDraweeView>(R.id.sdv_sign_bg).apply {
                setImageURI(it)
            }
        })

    }

    private fun initViewModel(){
        vModel = ViewModelProviders.of(this).get(StudyPunchVModel::class.java)
        vModel.fetchSignBackground()
        vModel.fetchPunchResult()
    }

    private fun initUserInfo(){
        val url = AccountUtils.getAvatarUrl(AccountUtils.getUserId(this))
        findViewById<SimpleDraweeView>(R.id.sd_punch_avatar).setImageURI(url)
        findViewById<TextView>(R.id.tv_nick_name).text = AccountUtils.getNickName(this)
        findViewById<TextView>(R.id.tv_punch_day).text = Calendar.getInstance().get(Calendar.DAY_OF_MONTH).toString()
        // Calendar.MONTH is zero-based, so January reads 0 and is shown as "/1月".
        findViewById<TextView>(R.id.tv_punch_month).text = "/${Calendar.getInstance().get(Calendar.MONTH)+1}月"
    }

    fun dismissShare(){
        // Goes through the dispatcher instead of calling saveBitmap directly, so the save passes a
        // permission check first; onActivityResult re-enters here after the settings screen.
        PunchShareActivityPermissionsDispatcher.saveBitmapWithPermissionCheck(this)
    }

    fun saveBitmap(){
        DisplayUtils.saveBitmapToAlbum(this,shareBitmap)
    }

    /**
     * The positive button resumes the pending request through ProceedClickListener; the negative
     * button gets no listener here.
     */
    fun showPermissionRationale(request: PermissionRequest) {

        val builder = CommonDialog.AlertDialogBuilder(this).apply {
            title("请允许获取手机存储权限")
            content("我们需要获取存储空间，为您存储个人信息；否则您将无法正常使用学习助手")
            forContentTextAlignment(Gravity.START)
            positiveText ("确定")
            positiveClickListner(ProceedClickListener(request))
            negativeText("取消")
        }

        builder.create().show()
    }

    fun showStoragePermissionDialog(){

        val builder = CommonDialog.AlertDialogBuilder(this).apply {
            title("请允许获取手机存储权限")
            content("由于学习助手无法获取手机存储权限，不能正常保存图片，请开启权限后再次进行保存。设置路径：系统设置->学习助手->权限")
            forContentTextAlignment(Gravity.START)
            positiveText ("确定")
            positiveClickListner {
                // Opens the app's permission settings; coming back lands in onActivityResult with
                // this requestCode.
                startActivityForResult(IntentHelper.getPermissionSettingIntent(this@PunchShareActivity), requestCode)
            }
            negativeText("取消")
        }

        builder.create().show()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards the grant results to the dispatcher that issued the permission request.
        PunchShareActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults)
    }

    /**
     * Shared by the settings dialog and onActivityResult to recognise the return from the settings
     * screen.
     */
    private val requestCode = 1001

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // this.requestCode is needed because the parameter of the same name shadows the property.
        if (requestCode == this.requestCode) {
            // 这里不判断是否获得权限，让Rationale再去判断一次，显示Dialog或者直接执行Denied。
            dismissShare()
        }
    }

    private fun uploadImage(imgPath: String , imageCallback: JsonArrayCallback){
        val builder = RequestFactory.postFile()
        builder.withCommonParams()
        builder.url(NetConstants.UPLOAD_IMAGE_URL)
        builder.addFile("data", "picture", File(imgPath))
        val request = builder.build()
        // Connect, read and write all use the same timeout value; imageCallback receives the
        // response array.
        request.connTimeout(300000L).readTimeout(300000L).writeTimeout(300000L).execute(imageCallback)
    }
}
