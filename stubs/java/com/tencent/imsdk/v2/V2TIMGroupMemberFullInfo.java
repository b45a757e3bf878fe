// Stand-in for Tencent IM's group member (com.tencent.imsdk.v2): the user and the card the group shows.
package com.tencent.imsdk.v2;

public class V2TIMGroupMemberFullInfo {
    private String userID;
    private String nameCard;

    public V2TIMGroupMemberFullInfo(String userID, String nameCard) {
        this.userID = userID;
        this.nameCard = nameCard;
    }

    public String getUserID() {
        return userID;
    }

    public String getNameCard() {
        return nameCard;
    }
}
