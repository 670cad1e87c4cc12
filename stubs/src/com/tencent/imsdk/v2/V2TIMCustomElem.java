// Part of the stand-in for the Tencent IM SDK v2 (com.tencent.imsdk.v2; an IM server can't be had):
// the data of a custom message (the app sends JSON).
package com.tencent.imsdk.v2;

public class V2TIMCustomElem {
    private final byte[] data;

    V2TIMCustomElem(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }
}
