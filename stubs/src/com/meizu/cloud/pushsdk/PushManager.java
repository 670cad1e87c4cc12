// Stand-in for Meizu's push SDK (com.meizu.cloud.pushsdk.PushManager; a device push service that
// can't be had here): no push reaches this device, so it has posted no notification to clear.
package com.meizu.cloud.pushsdk;

import android.content.Context;

public final class PushManager {
    private PushManager() {
    }

    public static void clearNotification(Context context) {
    }
}
