/*
 * Manages the family member list held by MembersModel. Members are loaded on create, and loaded
 * again when refreshEvent emits true or when a result for request code 1000 comes back. Each new
 * members value replaces the adapter's list. The add button and a row tap open AddMembersActivity,
 * the row tap passing that row's member. A row's delete button asks for confirmation before
 * MembersModel.deleteMember runs.
 */
package com.zenvetia.dailystudy.usercenter.ui.userinfo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenvetia.calligraphy.base.CommonDialog2 as CommonDialog
import app.res.StringResources
import app.resources3.LearnStringRes
import com.zenvetia.appblogic.databinding.ActivityFamilyArchivesBinding
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.core.ui.ItemClickListener
import com.zenvetia.core.ui.base.BaseActivity
import com.zenvetia.dailystudy.usercenter.entity.FamilyMemberEntity
import viewbinding.ViewBindingDelegate

class FamilyArchivesActivity : BaseActivity() {

    private val mViewBinding by ViewBindingDelegate(ActivityFamilyArchivesBinding::class.java, this)

    /**
     * This ViewModel is scoped to the activity and created on first access, so the member list
     * survives configuration changes.
     */
    val membersModel by lazy {
        ViewModelProvider(this).get(MembersModel::class.java)
    }

    private var adapter = FamilyArchivesAdapter()

    /**
     * Loading starts before the members observer is attached; LiveData hands its latest value to a
     * new observer, so nothing loaded in between is lost.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatisticsHelper.recordAction("my_familyfilepage", "my_familyfilepage")
        loadMembers()
        initView()
        bindListeners()
    }

    private fun loadMembers() {
        membersModel.loadMembers()
    }

    private fun bindListeners() {
        mViewBinding.backButton.setOnClickListener(::onBackClicked)
        mViewBinding.addMemberButton.setOnClickListener(::onAddClicked)
        membersModel.refreshEvent.observe(this, ::onRefreshRequested)

        adapter.setCallback(object : ItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                CommonDialog.Builder(this@FamilyArchivesActivity)
                    .setTitle(getString(LearnStringRes.tips))
                    .setMessage(getString(StringResources.al_delete_member_tips))
                    .setGravity(Gravity.CENTER)
                    .setPositiveText(getString(StringResources.confirm))
                    .setPositiveListener {
                        // The id is looked up by position when the user confirms, from the current
                        // list. If members has no value yet, the id is null and is passed on as it
                        // is.
                        val id = membersModel.members.value?.get(position)?.id
                        membersModel.deleteMember(id)
                    }
                    .setNegativeText(getString(StringResources.cancel))
                    .create()
                    .show()
            }

            // The adapter routes a plain row tap here; returning true marks the event as handled.
            override fun onItemLongClick(view: View, position: Int): Boolean {
                AddMembersActivity.start(
                    this@FamilyArchivesActivity,
                    membersModel.members.value?.get(position)
                )
                return true
            }
        })

        membersModel.members.observe(this, ::onMembersChanged)
    }

    private fun onBackClicked(view: View) {
        finish()
    }

    private fun onAddClicked(view: View) {
        AddMembersActivity.start(this)
        StatisticsHelper.recordAction("click_addfamilymebers", "my_familyfilepage")
    }

    private fun onRefreshRequested(it: Boolean?) {
        // Comparing with true means that both false and a null event are ignored.
        if (true == it) {
            loadMembers()
        }
    }

    private fun onMembersChanged(datas: List<FamilyMemberEntity>) {
        adapter.setList(datas)
        // Every change redraws the whole list.
        adapter.notifyDataSetChanged()
    }

    private fun initView() {
        mViewBinding.memberList.layoutManager = LinearLayoutManager(this)
        mViewBinding.memberList.adapter = adapter
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reloads for this request code whatever the result code is.
        if (requestCode == 1000) {
            loadMembers()
        }
    }

    companion object {
        fun start(mContext: Context) {
            val intent = Intent(mContext, FamilyArchivesActivity::class.java)
            mContext.startActivity(intent)
        }
    }
}
