package report

import android.content.Context
import com.tencent.bugly.crashreport.CrashReport

/**
 * Tells the crash reporter which user is signed in, so that its reports can be told apart; outside
 * release-like builds the device is marked as a development device.
 */
object UserReporter {
    fun updateReporterUser(context: Context, userId: String, releaseBuild: Boolean) {
        CrashReport.setUserId(context, userId)
        CrashReport.setIsDevelopmentDevice(context, !releaseBuild)
    }

    fun clearReporterUser(context: Context) {
        CrashReport.setUserId(context, "")
    }
}
