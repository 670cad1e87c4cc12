/*
 * Sets up the application. onCreate stores the instance in the companion and in AppContextHolder,
 * initializes MMKV, and copies the vendor fields from UserSession. It also starts Sensors
 * analytics and Bugly crash reporting. On a first open, analytics starts with collection disabled
 * and crash reporting is not started at all; initCrashReporting is public and can start it later.
 * The activity tracker keeps the activities list that onLogin finishes.
 */
package com.cn.quatarel

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Process
import androidx.appcompat.app.AppCompatActivity
import app.analytics.AnalyticsEventListener
import app.core.AppContextHolder
import app.prefs.CacheStore
import app.prefs.UserSession
import com.sensorsdata.analytics.android.sdk.SAConfigOptions
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.mmkv.MMKV

/**
 * The application: holds the current vendor and the open activities, and starts analytics and crash
 * reporting. Both collect nothing until the user has agreed to the privacy policy on the first open.
 */
class App : Application() {

    /**
     * Copied from UserSession in onCreate. They hold empty strings until then.
     */
    var vendorId = ""
    var vendorName = ""
    var vendorVersion = ""
    var vendorStatus = ""

    override fun onCreate() {
        super.onCreate()
        instance = this
        AppContextHolder.context = this
        MMKV.initialize(this)
        registerActivityLifecycleCallbacks(ActivityTracker)
        vendorId = UserSession.getVendorId()
        vendorName = UserSession.getVendorName()
        vendorVersion = UserSession.getVendorVersion()
        vendorStatus = UserSession.getVendorStatus()
        // The analytics server address is a setting; empty, nothing is sent anywhere.
        val options = SAConfigOptions(System.getProperty("sensors.server.url", ""))
        // Checked once here and again below. If CacheStore.isFirstOpen() returned different values
        // between the two calls, analytics and crash reporting could end up in different states.
        if (CacheStore.isFirstOpen()) {
            options.disableDataCollect()
        }
        SensorsDataAPI.startWithConfigOptions(this, options)
        SensorsDataAPI.sharedInstance().addEventListener(AnalyticsEventListener())
        if (!CacheStore.isFirstOpen()) {
            initCrashReporting()
        }
    }

    fun initCrashReporting() {
        CrashReport.initCrashReport(applicationContext)
    }

    private object ActivityTracker : ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            // Only AppCompatActivity instances are tracked. Removing an activity that was never
            // added changes nothing.
            if (activity is AppCompatActivity) activities.add(activity)
        }

        override fun onActivityDestroyed(activity: Activity) {
            activities.remove(activity)
        }

        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    }

    companion object {
        lateinit var instance: App

        val context: Context get() = instance
        val appContext: Context get() = instance.applicationContext

        /** Open activities, oldest first. */
        val activities = mutableListOf<AppCompatActivity>()

        /** The login screen opens alone: every activity open before it is finished. */
        fun onLogin() {
            // Iterates over a copy, because finishing an activity leads to onActivityDestroyed,
            // which removes it from activities.
            activities.toList().forEach { it.finish() }
        }

        fun isMainProcess(): Boolean {
            val am = instance.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // Finds this process's name by its pid. If the name can't be found, the process is
            // treated as the main one.
            val name = am.runningAppProcesses?.firstOrNull { it.pid == Process.myPid() }?.processName
            return name == null || name == instance.packageName
        }
    }
}
