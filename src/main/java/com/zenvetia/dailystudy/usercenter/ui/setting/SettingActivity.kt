/*
 * Shows the settings list and a version row. Menu entries come from menuItems and go through
 * SettingFuncAdapter. A row tap is mapped back to its SettingItem, and openMenuItem then opens
 * either a web page or a notification settings screen. Taps on the version row are counted in
 * clickCount. Past ten taps, each tap shows the user id and opens a dialog whose input is saved
 * with UserUtils.setPatchPath if PatchUtils accepts it.
 */
package com.zenvetia.dailystudy.usercenter.ui.setting

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import app.common.DensityUtils
import common.PatchUtils
import app.common.ToastUtils
import app.common.UserUtils
import app.res.StringResources
import app.resources3.ColorIds
import com.zenvetia.appblogic.databinding.ActivitySettingBinding
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.utils.AndroidUtils
import com.zenvetia.core.ui.ItemClickListener
import com.zenvetia.calligraphy.base.SimpleItemDecoration
import com.zenvetia.core.ui.base.BaseActivity
import api.ApiConfig
import web.WebPageBuilder

class SettingActivity : BaseActivity() {
    private lateinit var binding: ActivitySettingBinding
    /**
     * Fixed when the activity is built: NOTICE is listed after ABOUT only if
     * AppConfig.isMessageVisible() is true, and this list order is the order shown on screen.
     */
    private val menuItems = if (AppConfig.isMessageVisible()) {
        arrayListOf(SettingItem.ABOUT, SettingItem.NOTICE)
    } else {
        arrayListOf(SettingItem.ABOUT)
    }

    // 点击超过10次后提示用户id并显示补丁设置
    private var clickCount = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivitySettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
        setTitleText(getString(StringResources.al_setting_text))
        initView()
    }

    private fun onVersionTapped(view: View) {
        // The increment comes before the check, so taps 1 to 10 do nothing and the 11th is the
        // first to react. The count is never reset, so every later tap shows the toast and opens
        // another dialog.
        ++clickCount
        if (clickCount > 10) {
            ToastUtils.showLong(this, "userid:" + UserUtils.getUserId(this))
            showPatchPathDialog()
        }
    }

    private fun openMenuItem(item: SettingItem) {
        when (item) {
            SettingItem.ABOUT -> {
                // The query parameters are appended straight onto the base URL with no separator
                // added, so the base URL itself must end where a query string can follow.
                val url = (ApiConfig.getBaseUrl()
                        + "appBrandKey=" + AppConfig.getAppBrandKey() //brandKey
                        + "&version=" + AndroidUtils.getVersionName(this@SettingActivity)) //版本
                WebPageBuilder()
                    .setUrl(url)
                    .setTitle(getString(StringResources.usercenter_about_us))
                    .navigate()
            }

            SettingItem.NOTICE -> startActivity(Intent(this, NotificationSettingActivity::class.java))
        }
    }

    private fun showPatchPathDialog() {
        val inputServer = EditText(this)
        inputServer.hint = "补丁文件名，必须以 \"_temp\" 结尾 ，例如 ：/data/**/path01_temp.jar"
        val builder: AlertDialog.Builder = AlertDialog.Builder(this)
        builder.setTitle("补丁文件路径").setView(inputServer)
            .setNegativeButton("取消") { di: DialogInterface, which: Int -> dismissDialog(di, which) }
        // The positive button hands the EditText itself to applyPatchPath, so the text is read at
        // the moment the user confirms.
        builder.setPositiveButton("确定") { di: DialogInterface, which: Int ->
            applyPatchPath(
                inputServer,
                di,
                which
            )
        }
        builder.show()
    }

    private fun dismissDialog(
        di: DialogInterface,
        which: Int
    ) {
        di.dismiss()
    }

    private fun applyPatchPath(
        inputServer: EditText,
        di: DialogInterface,
        which: Int
    ) {
        val s = inputServer.text.toString()
        // Empty input and paths that PatchUtils rejects are not saved and only get a toast; the
        // dialog closes either way.
        if (!TextUtils.isEmpty(s) && PatchUtils.isValidPath(s)) {
            UserUtils.setPatchPath(this, s)
        } else ToastUtils.showShort(this, "补丁路径出现错误")
    }

    private fun initView() {
        val adapter = SettingFuncAdapter()
        adapter.setList(menuItems)
        binding.settingList.adapter = adapter
        // The divider is 0.5dp high with 20dp padding, and it is drawn between rows but not after
        // the last one.
        binding.settingList.addItemDecoration(SimpleItemDecoration.Builder()
            .setHeight(DensityUtils.DP2PX(this, 0.5f).toInt())
            .setColor(ContextCompat.getColor(this, ColorIds.color_value_ededed))
            .setPadding(DensityUtils.DP2PX(this, 20f).toInt())
            .setShowLast(false)
            .build()
        )
        // Item clicks turn the position back into a SettingItem; long clicks return true, which
        // consumes the event without doing anything.
        adapter.setCallback(object : ItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                openMenuItem(adapter.getItem(position))
            }

            override fun onItemLongClick(view: View, position: Int): Boolean {
                return true
            }
        })

        binding.versionView.setOnClickListener { onVersionTapped(it) }
    }

}
