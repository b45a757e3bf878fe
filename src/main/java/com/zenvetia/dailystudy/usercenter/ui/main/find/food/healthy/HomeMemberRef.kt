/*
 * Callback that hands a loaded list of family members to the activity, which stores them through
 * setMembersOf.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find.food.healthy

import com.zenvetia.dailystudy.usercenter.entity.FamilyMemberEntity

internal class HomeMemberRef(
    private val activity: HealthyRecordActivity,
) : (List<FamilyMemberEntity>) -> Unit {

    override fun invoke(members: List<FamilyMemberEntity>) {
        HealthyRecordActivity.setMembersOf(activity, members)
    }
}
