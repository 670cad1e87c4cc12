// Stand-in for OPPO's push SDK (com.heytap.msp.push.HeytapPushManager; a device push service that
// can't be had here): this is no OPPO device, so push isn't supported and nothing was posted.
package com.heytap.msp.push;

public final class HeytapPushManager {
    private HeytapPushManager() {
    }

    public static boolean isSupportPush() {
        return false;
    }

    public static void requestNotificationPermission() {
    }

    public static void clearNotifications() {
    }
}
