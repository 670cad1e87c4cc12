// Part of the stand-in for the Tencent IM SDK v2 (com.tencent.imsdk.v2; an IM server can't be had):
// a group's id and name.
package com.tencent.imsdk.v2;

public class V2TIMGroupInfo {
    private final String groupID;
    private final String groupName;

    V2TIMGroupInfo(String groupID, String groupName) {
        this.groupID = groupID;
        this.groupName = groupName;
    }

    public String getGroupID() {
        return groupID;
    }

    public String getGroupName() {
        return groupName;
    }
}
