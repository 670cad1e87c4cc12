package app.util

import com.tencent.bugly.crashreport.CrashReport

object CrashReporter {
    /**
     * The wrapper carries desc along with the cause into the crash report.
     */
    fun logException(desc: String, t: Throwable) {
        CrashReport.postCatchedException(ReportedException(desc, t))
    }

    fun setUserId(userId: String) {
        CrashReport.setUserId(userId)
    }

    /** A caught exception sent to the crash reporter, described by where it was caught. */
    class ReportedException(desc: String, cause: Throwable) : Exception(desc, cause)
}
