// Stand-in for JPush (cn.jpush.android.api.JPushInterface; a push service that can't be had
// here): no push reaches this device, so it has posted no notification to clear.
package cn.jpush.android.api;

import android.content.Context;

public final class JPushInterface {
    private JPushInterface() {
    }

    public static void clearAllNotifications(Context context) {
    }
}
