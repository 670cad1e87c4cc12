// Part of the stand-in for the Tencent IM SDK v2 (com.tencent.imsdk.v2; an IM server can't be had):
// the answer to sending a message.
package com.tencent.imsdk.v2;

public interface V2TIMSendCallback<T> extends V2TIMValueCallback<T> {
    /** Upload progress of a message's file, 0 to 100. */
    void onProgress(int progress);
}
