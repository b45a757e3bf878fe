/*
 * Lets the user pick one complaint option from a list and submit it through LivePlayViewModel,
 * which supplies the options and reports the submit result as observed data. The adapter holds the
 * options and the typed description, and its click callback stores the chosen item, which the
 * submit button reads. A zero "from" extra marks a group complaint with an empty analytics value;
 * any other value marks a live-room complaint and sends "liveId,siteId".
 */
package com.zenvetia.im

import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import app.res.StringResources
import com.zenvetia.appblogic.databinding.ActivityComplaintBinding
import com.zenvetia.calligraphy.base.BaseActivity
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.calligraphy.utils.ToastUtils
import com.zenvetia.dailystudy.im.adapter.ComplaintAdapter
import com.zenvetia.dailystudy.im.vm.LivePlayViewModel
import com.zenvetia.im.entity.ComplaintItemEntity

@Route(path = "/applogic/ComplaintActivity")
class ComplaintActivity : BaseActivity() {
    /**
     * Each extra falls back to 0 when absent, so a plain launch behaves as a group complaint.
     */
    private val fromId by lazy {
        intent?.getIntExtra("from", 0) ?: 0
    }
    private val siteId by lazy {
        intent?.getIntExtra("siteId", 0) ?: 0
    }
    private val liveId by lazy {
        intent?.getIntExtra("liveId", 0) ?: 0
    }

    private lateinit var binding: ActivityComplaintBinding
    private lateinit var adapter: ComplaintAdapter
    private val viewModel: LivePlayViewModel by viewModels()
    private var selectedItem: ComplaintItemEntity? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityComplaintBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
        setPageTitle(getString(StringResources.complaint_title))
        // initView must run before observeViewModel, because the items observer calls
        // adapter.setItems and the lateinit adapter would otherwise be unset.
        initView()
        observeViewModel()

        // With fromId 5, liveId 12 and siteId 3, the single argument is "12,3"; with fromId 0 it
        // is an empty string.
        StatisticsHelper.recordActions(
            "tousu_page_show",
            "tousu_page",
            arrayOf("${if (fromId == 0) "" else "${liveId},${siteId}"}")
        )
    }

    private fun initView() {
        binding.complaintList.layoutManager = LinearLayoutManager(this)
        // The list starts empty until items arrive, and each tap replaces the previous selection.
        adapter = ComplaintAdapter(emptyList()) { item ->
            item.problem
            selectedItem = item
        }
        binding.complaintList.adapter = adapter
        binding.submitButton.setOnClickListener {
            if (selectedItem != null) {
                val str = adapter.getDescription()
                "输入内容:$str"
                val content = adapter.getDescription()
                // Option 7 requires a written description
                if (selectedItem?.id == 7 && content.isEmpty()) {
                    ToastUtils.showToast(this, "请输入你要投诉的内容")
                    return@setOnClickListener
                }
                // The scene string and liveId are derived from the launch extras, so a group
                // complaint still sends liveId, normally 0.
                viewModel.submitComplaint(
                    selectedItem?.id ?: 0,
                    content,
                    if (fromId == 0) "GROUP" else "LIVINGROOM",
                    liveId
                )
                StatisticsHelper.recordActions(
                    "click_tousu_tijiao",
                    "tousu_page",
                    arrayOf("${if (fromId == 0) "" else "${liveId},${siteId}"}")
                )
            } else {
                ToastUtils.showToast(this, "请选择你要投诉的选项")
            }
        }
    }

    private fun observeViewModel() {
        viewModel.getComplaintItems().observe(this) { list ->
            if(list == null || list.isEmpty()){
                ToastUtils.showToast(this, "获取内容失败，请稍后重试")
            }else
                adapter.setItems(list)
        }
        viewModel.getSubmitResult().observe(this) { success ->
            if (success) {
                ToastUtils.showToast(this, "感谢您的关注，已收到您的投诉")
                // Finishing waits 200 ms, and the helper skips finish() if the activity is already
                // finishing.
                binding.root.postDelayed({
                    finishIfNotFinishing()
                }, 200)
            } else {
                ToastUtils.showToast(this, "提交失败，请稍后重试")
            }
        }
        viewModel.loadComplaintItems()
    }

    private fun finishIfNotFinishing() {
        if (!this.isFinishing) {
            finish()
        }
    }

    companion object
}
