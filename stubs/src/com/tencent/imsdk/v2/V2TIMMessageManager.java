// Part of the stand-in for the Tencent IM SDK v2 (com.tencent.imsdk.v2; an IM server can't be
// had): makes, sends and lists messages in V2TIMManager's in-process store, and tells the
// listeners of each message that another user sends into it (receiveMessage).
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMMessageManager {
    private final List<V2TIMAdvancedMsgListener> listeners = new CopyOnWriteArrayList<>();

    V2TIMMessageManager() {
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        listeners.remove(listener);
    }

    public V2TIMMessage createTextMessage(String text) {
        V2TIMMessage msg = new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_TEXT);
        msg.textElem = new V2TIMTextElem(text);
        return msg;
    }

    public V2TIMMessage createImageMessage(String imagePath) {
        V2TIMMessage msg = new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE);
        msg.imageElem = new V2TIMImageElem(imagePath);
        return msg;
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        V2TIMMessage msg = new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM);
        msg.customElem = new V2TIMCustomElem(data);
        return msg;
    }

    /**
     * Sends the logged-in user's message into the group (receiver, priority, onlineUserOnly and
     * the push info don't matter in one process) and answers with the stored message. Returns its
     * id, or null when no one is logged in.
     */
    public String sendMessage(V2TIMMessage message, String receiver, String groupID, int priority,
                              boolean onlineUserOnly, V2TIMOfflinePushInfo offlinePushInfo,
                              V2TIMSendCallback<V2TIMMessage> callback) {
        String sender = V2TIMManager.getInstance().getLoginUser();
        if (sender == null) {
            if (callback != null) callback.onError(V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return null;
        }
        V2TIMManager.getInstance().store(message, groupID, sender);
        if (callback != null) {
            callback.onProgress(100);
            callback.onSuccess(message);
        }
        return message.msgID;
    }

    /**
     * The other side of the wire: a message that another user (a buyer) sends into the group. It
     * is stored and handed to every listener.
     */
    public void receiveMessage(V2TIMMessage message, String groupID, String senderID, String nickName, String faceUrl) {
        message.nickName = nickName;
        message.faceUrl = faceUrl;
        V2TIMManager.getInstance().store(message, groupID, senderID);
        for (V2TIMAdvancedMsgListener listener : listeners) {
            listener.onRecvNewMessage(message);
        }
    }

    /**
     * Up to count messages of the group sent before lastMsg (from the newest when lastMsg is
     * null), newest first.
     */
    public void getGroupHistoryMessageList(String groupID, int count, V2TIMMessage lastMsg,
                                           V2TIMValueCallback<List<V2TIMMessage>> callback) {
        List<V2TIMMessage> page = new ArrayList<>();
        V2TIMManager manager = V2TIMManager.getInstance();
        synchronized (manager) {
            List<V2TIMMessage> all = manager.messages.get(groupID);
            if (all != null) {
                for (int i = all.size() - 1; i >= 0 && page.size() < count; i--) {
                    V2TIMMessage msg = all.get(i);
                    if (lastMsg == null || msg.seq < lastMsg.seq) page.add(msg);
                }
            }
        }
        callback.onSuccess(page);
    }
}
