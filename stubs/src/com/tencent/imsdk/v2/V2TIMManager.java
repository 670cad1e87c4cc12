// Stand-in for the Tencent IM SDK v2's V2TIMManager (com.tencent.imsdk.v2; an IM server can't be
// had): the entry point, the logged-in user, and the in-process store that plays the IM server:
// groups, and the messages of each group in the order they were sent. The user signs in with the
// UserSig the app gets from its backend (getUserSig).
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class V2TIMManager {
    /** Error code of a call made before login. */
    public static final int ERR_SDK_NOT_LOGGED_IN = 6014;

    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final V2TIMMessageManager MESSAGE_MANAGER = new V2TIMMessageManager();
    private static final V2TIMGroupManager GROUP_MANAGER = new V2TIMGroupManager();

    /** Group id to group name (null when none was given). */
    final Map<String, String> groups = new LinkedHashMap<>();
    /** Group id to its messages, oldest first. */
    final Map<String, List<V2TIMMessage>> messages = new LinkedHashMap<>();
    private long nextSeq = 1;
    private String loginUser;

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMMessageManager getMessageManager() {
        return MESSAGE_MANAGER;
    }

    public static V2TIMGroupManager getGroupManager() {
        return GROUP_MANAGER;
    }

    public void login(String userID, String userSig, V2TIMCallback callback) {
        if (userID == null || userID.isEmpty() || userSig == null || userSig.isEmpty()) {
            callback.onError(70001, "userID or userSig is empty");
            return;
        }
        synchronized (this) {
            loginUser = userID;
        }
        callback.onSuccess();
    }

    public synchronized String getLoginUser() {
        return loginUser;
    }

    /** Creates a group under the given id (one is made up when null) and answers with its id. */
    public void createGroup(String groupType, String groupID, String groupName, V2TIMValueCallback<String> callback) {
        synchronized (this) {
            if (groupID == null) groupID = "@TGS#" + nextSeq++;
            if (groups.containsKey(groupID)) {
                callback.onError(10021, "group id is used");
                return;
            }
            groups.put(groupID, groupName);
        }
        callback.onSuccess(groupID);
    }

    /** Stores a message in its group (making the group on first use) and stamps it. */
    synchronized void store(V2TIMMessage msg, String groupID, String sender) {
        if (!groups.containsKey(groupID)) groups.put(groupID, null);
        msg.seq = nextSeq++;
        msg.msgID = "msg-" + msg.seq;
        msg.groupID = groupID;
        msg.sender = sender;
        msg.timestamp = System.currentTimeMillis() / 1000;
        List<V2TIMMessage> list = messages.get(groupID);
        if (list == null) {
            list = new ArrayList<>();
            messages.put(groupID, list);
        }
        list.add(msg);
    }
}
