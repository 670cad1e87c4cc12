// Stand-in for Xiaomi's push SDK (com.xiaomi.mipush.sdk.MiPushClient; a device push service that
// can't be had here): no push reaches this device, so it has posted no notification to clear.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public final class MiPushClient {
    private MiPushClient() {
    }

    public static void clearNotification(Context context) {
    }
}
