// Part of the stand-in for the Tencent IM SDK v2 (com.tencent.imsdk.v2; an IM server can't be had):
// one group conversation of the logged-in user: its name, last message and unread count.
package com.tencent.imsdk.v2;

public class V2TIMConversation {
    private final String groupID;
    private final String showName;
    private final V2TIMMessage lastMessage;
    private final int unreadCount;

    V2TIMConversation(String groupID, String showName, V2TIMMessage lastMessage, int unreadCount) {
        this.groupID = groupID;
        this.showName = showName;
        this.lastMessage = lastMessage;
        this.unreadCount = unreadCount;
    }

    public String getConversationID() {
        return "group_" + groupID;
    }

    public String getGroupID() {
        return groupID;
    }

    /** The group's name, or its id when it has none. */
    public String getShowName() {
        return showName;
    }

    /** The face of the group; groups here have none, so the last message's sender face. */
    public String getFaceUrl() {
        return lastMessage == null ? null : lastMessage.faceUrl;
    }

    public V2TIMMessage getLastMessage() {
        return lastMessage;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    /** Orders conversations, newest activity first. */
    public long getOrderKey() {
        return lastMessage == null ? 0 : lastMessage.seq;
    }
}
