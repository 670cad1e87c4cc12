// Part of the stand-in for the Tencent IM SDK v2 (com.tencent.imsdk.v2; an IM server can't be
// had): the logged-in user's conversations, one per group of V2TIMManager's in-process store that
// holds messages, newest activity first, with the messages others sent since the user last read it.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMConversationManager {
    V2TIMConversationManager() {
    }

    /** Up to count conversations from position nextSeq (0 for the first page). */
    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        V2TIMManager manager = V2TIMManager.getInstance();
        if (manager.getLoginUser() == null) {
            callback.onError(V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        List<V2TIMConversation> all = new ArrayList<>();
        synchronized (manager) {
            for (String groupID : manager.messages.keySet()) {
                List<V2TIMMessage> list = manager.messages.get(groupID);
                if (list.isEmpty()) continue;
                String name = manager.groups.get(groupID);
                all.add(new V2TIMConversation(groupID, name == null ? groupID : name,
                        list.get(list.size() - 1), manager.unreadCount(groupID)));
            }
        }
        all.sort((a, b) -> Long.compare(b.getOrderKey(), a.getOrderKey()));
        int from = (int) Math.min(nextSeq, all.size());
        int to = Math.min(from + count, all.size());
        callback.onSuccess(new V2TIMConversationResult(to, to >= all.size(), new ArrayList<>(all.subList(from, to))));
    }

    /** The unread messages of all the logged-in user's conversations. */
    public void getTotalUnreadMessageCount(V2TIMValueCallback<Long> callback) {
        V2TIMManager manager = V2TIMManager.getInstance();
        if (manager.getLoginUser() == null) {
            callback.onError(V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        long total = 0;
        synchronized (manager) {
            for (String groupID : manager.messages.keySet()) total += manager.unreadCount(groupID);
        }
        callback.onSuccess(total);
    }
}
