// Stand-in for TUIChat's group member bean (TUIKit source module, not served): the member's user id
// and name card, copied from the IM SDK's member.
package com.tencent.qcloud.tuikit.tuichat.bean;

import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;

public class GroupMemberInfo {
    private String account;
    private String nameCard;

    public GroupMemberInfo covertTIMGroupMemberInfo(V2TIMGroupMemberFullInfo info) {
        account = info.getUserID();
        nameCard = info.getNameCard();
        return this;
    }

    public String getAccount() {
        return account;
    }

    public String getNameCard() {
        return nameCard;
    }
}
