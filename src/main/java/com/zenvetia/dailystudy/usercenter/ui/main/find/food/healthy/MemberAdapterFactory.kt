/*
 * Factory that builds a new HealthyMemberAdapter on every call, so no adapter instance is shared.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find.food.healthy

import com.zenvetia.dailystudy.usercenter.ui.main.find.food.healthycal.HealthyMemberAdapter

internal object MemberAdapterFactory : () -> HealthyMemberAdapter {

    override fun invoke(): HealthyMemberAdapter {
        return HealthyMemberAdapter()
    }
}
