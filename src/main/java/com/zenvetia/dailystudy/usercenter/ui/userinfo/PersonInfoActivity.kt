/*
 * Shows the signed-in user's profile and account actions, and lets the user change the avatar,
 * gender, birthday and nickname. onCreate runs initView (row titles, visibility by app config, the
 * WeChat broadcast receiver), then initData (current values from UserManager and an avatar
 * observer), then bindClickListeners. Each edit is sent through PersonInfoModel and also written
 * to UserManager, and the row text is then refreshed from that local store. The receiver
 * registered in initView belongs to this screen and is unregistered in onDestroy; most other rows
 * only launch screens or routes.
 */
package com.zenvetia.dailystudy.usercenter.ui.userinfo

import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import viewbinding.ViewBindingDelegate
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.zenvetia.calligraphy.base.ActionSheetDialog
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.base.BaseNeedLoginActivity
import com.zenvetia.core.utils.FreeStudyBroadcastReceiver
import com.zenvetia.calligraphy.base.GlideEngine
import com.zenvetia.calligraphy.base.PhoneUtils
import com.zenvetia.calligraphy.utils.ToastUtils as ToastHelper
import com.zenvetia.calligraphy.test.OnlyForTestActivity
import com.zenvetia.calligraphy.utils.AndroidUtils
import com.zenvetia.calligraphy.utils.EventTracker
import com.zenvetia.calligraphy.utils.TimeUtils
import com.zenvetia.dailystudy.usercenter.launching.ForgetPassWordActivity
import com.zenvetia.dailystudy.usercenter.ui.feedback.FeedBackActivity
import com.zenvetia.mall.address.AddressListActivity
import com.zenvetia.module.dailylogic.databinding.ActivityPersonInfoNewBinding
import photopicker.PhotoPicker
import photoselect.PhotoSelectCallback
import app.res2.StringIds
import router.RouteNavigator
import timepicker.DatePickerBuilder
import app.userinfo.AppPreferences
import app.userinfo.UserManager

open class PersonInfoActivity : BaseNeedLoginActivity() {

    /**
     * The delegate creates the binding from the layout class, and every view access in this file
     * goes through it.
     */
    private val mViewBinding by ViewBindingDelegate(ActivityPersonInfoNewBinding::class.java, this)
    /**
     * Lazy, so the model is fetched from ViewModelProvider on first use; it is scoped to this
     * activity and outlives configuration changes, and the avatar observer and all click handlers
     * share this one instance.
     */
    val viewModel: PersonInfoModel by lazy {
        ViewModelProvider(this)[PersonInfoModel::class.java]
    }

    /**
     * Opens the camera with a file provider authority built from the package name, so a package
     * "a.b" gives "a.b.fileprovider"; the first returned photo's path goes to uploadAvatar.
     */
    private fun getCameraPhoto() {
        PhotoPicker.createCamera(this, false)
            .setFileProviderAuthority("${AndroidUtils.getPackageName(this)}.fileprovider")
            .start(object : PhotoSelectCallback() {
                override fun onResult(photos: java.util.ArrayList<Photo>?, isOriginal: Boolean) {
                    val path = photos?.get(0)?.path
                    uploadAvatar(path)
                }

                // Cancelling leaves the current avatar unchanged.
                override fun onCancel() {

                }

            })
    }

    /**
     * Same flow as getCameraPhoto, but the photo comes from the album and GlideEngine loads the
     * thumbnails.
     */
    private fun getAlbumPhoto() {
        PhotoPicker.createAlbum(this, false, false, GlideEngine)
            .setFileProviderAuthority("${AndroidUtils.getPackageName(this)}.fileprovider")
            .start(object: PhotoSelectCallback() {
                override fun onResult(photos: java.util.ArrayList<Photo>?, isOriginal: Boolean) {
                    val path = photos?.get(0)?.path
                    uploadAvatar(path)
                }

                override fun onCancel() {
                }

            })
    }

    /**
     * A null path, from a null photo list or photo, ends here with no request; otherwise the model
     * uploads it and later publishes the new URL to avatarUrl.
     */
    private fun uploadAvatar(path: String?) {
        if (path == null) return;

        viewModel.uploadAvatar(path)
    }

    private fun initData() {
        // Bound to this activity's lifecycle, so the avatar view updates whenever the model
        // publishes a URL, including after an upload started from either picker.
        viewModel.avatarUrl.observe(this) { pic ->
            mViewBinding.avatar.setImageURI(pic)
        }

        // The text rows read UserManager once at creation; later edits refresh each row on its
        // own.
        mViewBinding.nickName.content.text = UserManager.getName().get()
        mViewBinding.realName.content.text = UserManager.getRealName().get()
        mViewBinding.gender.content.text = viewModel.getGenderText()
        // The signature row's content view is hidden, so only its title shows.
        mViewBinding.sign.content.visibility = View.GONE
        mViewBinding.birthday.content.text = UserManager.getBirthDay().get()
        // The phone number is shown in the form PhoneUtils conceals it to, not in full.
        mViewBinding.phone.content.text = PhoneUtils.toConcealPhoneNumber(UserManager.getPhone().get())
    }

    /**
     * Open so subclasses can change sign-out; it clears the test usage state, then logs out
     * without navigating, and the caller decides what follows: the logout button finishes, switch
     * account routes to a login screen.
     */
    open fun logout() {
        OnlyForTestActivity.clearUsage()
        UserManager.logoutNoNavigate()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results other than RESULT_OK are ignored, so the nickname row changes only when the edit
        // screen reports success.
        if (resultCode != Activity.RESULT_OK) return

        when (requestCode) {
            // nick name edited in ModifyNickNameActivity
            4 -> {
                mViewBinding.nickName.content.text = UserManager.getName().get()
            }
        }
    }

    /**
     * Order matters: initView sets titles and registers the receiver, initData fills values and
     * observers, then bindClickListeners attaches handlers and may hide the WeChat row.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initView()
        initData()
        bindClickListeners()
    }

    private fun initView() {
        // Site app builds hide the address and notification-setting rows; their click handlers are
        // still attached but cannot be reached while hidden.
        mViewBinding.address.root.visibility = if (AppConfig.isSiteApp()) View.GONE else View.VISIBLE
        mViewBinding.msgSetting.root.visibility = if (AppConfig.isSiteApp()) View.GONE else View.VISIBLE

        mViewBinding.nickName.title.text = resources.getString(StringIds.person_info_nick_name)
        mViewBinding.realName.title.text = resources.getString(StringIds.person_info_real_name)
        mViewBinding.gender.title.text = resources.getString(StringIds.person_info_gender)
        mViewBinding.birthday.title.text = resources.getString(StringIds.person_info_birthday)
        mViewBinding.sign.title.text = resources.getString(StringIds.person_info_sign)
        mViewBinding.phone.title.text = resources.getString(StringIds.person_info_phone)
        mViewBinding.bindWx.title.text = resources.getString(StringIds.person_info_bindwx)

        mViewBinding.changePassword.title.text = resources.getString(StringIds.person_info_change_passwd)
        mViewBinding.address.title.text = getString(StringIds.address_title)
        mViewBinding.cancelAccount.title.text = getString(StringIds.cancel_account_title)
        mViewBinding.feedback.title.text = getString(StringIds.daily_feedback)
        mViewBinding.msgSetting.title.text = getString(StringIds.daily_notify_setting)

        // Only the WeChat login action is matched, and RECEIVER_NOT_EXPORTED means only broadcasts
        // from this app are delivered.
        val filter = IntentFilter()
        filter.addAction("com.freestudy.app.ACTION_WE_CHAT_LOGIN")
        ContextCompat.registerReceiver(this, freeStudyReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    private fun bindClickListeners() {
        mViewBinding.back.setOnClickListener {
            finish()
        }

        // Ends this screen after the session is cleared.
        mViewBinding.logout.setOnClickListener {
            logout()
            finish()
        }

        mViewBinding.sign.root.setOnClickListener {
            // Launched with request code 3; onActivityResult acts on code 4 only, so a result from
            // this screen changes nothing here.
            startActivityForResult(Intent(this, SignatureActivity::class.java), 3)
        }

        mViewBinding.nickName.root.setOnClickListener {
            // Request code 4 is the one onActivityResult matches to reload the nickname.
            startActivityForResult(Intent(this, ModifyNickNameActivity::class.java), 4)
        }

        mViewBinding.gender.root.setOnClickListener {
            ActionSheetDialog.Builder(this).
            setCancelText(getString(StringIds.cancel)).
            setItems(getString(StringIds.option_menu_man_text),
                getString(StringIds.option_menu_woman_text)).setCancelable(true).
            setListener(object : ActionSheetDialog.Listener {
                override fun onItemClick(position: Int) {
                    // Menu positions start at zero and the stored gender starts at one: the first
                    // item gives 1, the second gives 2.
                    val gender = position + 1
                    // The change goes to the model and then to local storage, and the label is
                    // rebuilt only after the store is updated.
                    viewModel.updateUserInfo(gender = gender)
                    UserManager.getGender().set(gender)
                    mViewBinding.gender.content.text = viewModel.getGenderText()
                }

                override fun onDismiss() {

                }

            }).build().show()
        }

        mViewBinding.birthday.root.setOnClickListener {

            // The type array turns on the first three of its six fields; the callback formats the
            // chosen date with the yyyy_MM_dd formatter, saves it remotely and locally, then shows
            // the stored value.
            DatePickerBuilder(this) { date, v ->
                val birthDay = TimeUtils.format_yyyy_MM_dd_(date)
                viewModel.updateUserInfo(birthday = birthDay)
                UserManager.getBirthDay().set(birthDay)
                mViewBinding.birthday.content.text = UserManager.getBirthDay().get()
            }.setType(booleanArrayOf(true,true, true,false,false,false))
                .setCancelText(getString(StringIds.cancel))
                .setSubmitText(getString(StringIds.confirm))
                .setCyclic(false)
                .build()
                .show()
        }

        mViewBinding.avatar.setOnClickListener {
            ActionSheetDialog.Builder(this).
            setCancelText(getString(StringIds.cancel)).
            setItems(getString(StringIds.dialog_menu_camera),
                getString(StringIds.dialog_menu_gallery)).
            setListener(object : ActionSheetDialog.Listener {
                override fun onItemClick(position: Int) {
                    // Position 0 is the camera item; any other position, which here is the gallery
                    // item, opens the album.
                    when (position) {
                        0 -> {
                            getCameraPhoto()
                        }
                        else -> {
                            getAlbumPhoto()
                        }
                    }
                }

                override fun onDismiss() {

                }

            }).build().show()
        }

        mViewBinding.changePassword.root.setOnClickListener {
            // Opens the password screen with false as its second argument and transmit_action 0,
            // the same extra key and value the switch-account route sends.
            val intent = ForgetPassWordActivity.createIntent(
                this,
                false
            ).apply {
                putExtra(
                    "transmit_action",
                    0
                )
            }
            startActivity(intent)
        }

        mViewBinding.switchAccount.setOnClickListener {
            // Logs out before navigating; unlike the logout button, this screen is not finished.
            logout()

            val canLoginFast = AppPreferences.getCanLoginFast().get()
            // The stored fast-login flag picks the route: true opens OneClickLoginActivity, false
            // opens the other login screen.
            RouteNavigator.getInstance().build(if (canLoginFast) "/dailylogic/OneClickLoginActivity" else "/dailylogic/freeloginactivity")
                .withInt(
                    "transmit_action",
                    0
                ).navigation(this)
        }

        mViewBinding.phone.root.setOnClickListener {
            startActivity(Intent(this, VerifyPhoneActivity::class.java))
        }

        // When the config flag is off, the WeChat row is hidden and neither its click handler nor
        // the bind-state observer is set up.
        if (AppConfig.isUserinfoWxbindVisible()) {
            mViewBinding.bindWx.root.setOnClickListener {
                ToastHelper.showToast(this, getString(StringIds.wx_app_not_installed_tips))
            }
            viewModel.wxBindState.observe(this) {
                 // The emitted value is not read; each emission re-reads the bind flag from
                 // UserManager to choose the bound or unbound label.
                 mViewBinding.bindWx.content.text = if (UserManager.getIsBindWx().get()) getString(StringIds.wxauth_bind_user) else getString(StringIds.wxauth_nobind_user)
            }
        } else {
            mViewBinding.bindWx.root.visibility = View.GONE
        }

        mViewBinding.address.root.setOnClickListener {
            // Records the click with EventTracker before opening the address list.
            EventTracker.recordAction("click_myaddress", "mine");
            startActivity(AddressListActivity.createIntent(this))
        }

        mViewBinding.cancelAccount.root.setOnClickListener {
            startActivity(Intent(this, CancelAccountActivity::class.java))
        }

        mViewBinding.feedback.root.setOnClickListener {
            startActivity(FeedBackActivity.createIntent(this))
        }

        mViewBinding.msgSetting.root.setOnClickListener {
            // Notification settings is opened through a route path, not an explicit intent.
            RouteNavigator.getInstance().build("/app/NotificationSettingActivity").navigation(this);
        }
    }

    // Receives the WeChat auth code broadcast and hands it to the view model.
    private val freeStudyReceiver = FreeStudyBroadcastReceiver(object : FreeStudyBroadcastReceiver.WxLoginCallback {
        // A null code is dropped; a non-null code starts binding in the model, whose wxBindState
        // then updates the row label through the observer set in bindClickListeners when that row
        // is enabled.
        override fun onLoginSuccess(code: String?) {
            code?.let {
                viewModel.bindWeChat(code)
            }
        }
    });

    override fun onDestroy() {
        super.onDestroy()

        // runCatching swallows the exception unregisterReceiver throws when the receiver is not
        // registered, so destruction goes on either way.
        kotlin.runCatching {
            unregisterReceiver(freeStudyReceiver)
        }
    }

    companion object
}
