/*
 * Top-level helpers that send analytics events through the SensorsDataAPI shared instance. Most
 * click and exposure helpers build a parameter map and pass it to trackEvent. trackEvent adds a
 * $screen_name taken from the view by getScreenName before sending. trackBottomButtonClick skips
 * that path and writes its fields directly. Login and logout switch the SDK identity and then
 * re-register the is_login super property. The timer helpers mark the start and end of a timed
 * event, and the two calls share it by event name.
 */
package app.analytics

import android.Manifest
import android.os.Build
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import com.cn.quatarel.App
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import app.util.PermissionRequester
import org.json.JSONObject

fun trackEvent(view: View?, name: String, params: Map<String, *>) {
    SensorsDataAPI.sharedInstance().track(name, JSONObject().apply {
        // $screen_name is written first, so a params entry with the same key and a non-null value
        // replaces it.
        put("\$screen_name", getScreenName(view))
        for ((k, v) in params) {
            // putOpt skips null values, so an absent entry such as a missing tab name is left out
            // of the event rather than sent as null.
            putOpt(k, v)
        }
    })
}

fun getScreenName(view: View?): String {
    try {
        // canonicalName is null for anonymous or local classes, and such a class counts as missing
        // here.
        val contextName = view?.context?.javaClass?.canonicalName
        // findFragment throws IllegalStateException when the view has no fragment. That case
        // gives no fragment name, so the context name alone is returned.
        val fragmentName = try {
            view?.findFragment<Fragment>()?.javaClass?.canonicalName
        } catch (e: IllegalStateException) {
            null
        }

        // Example: context class a.B with fragment class c.D gives "a.B|c.D". If only one of them
        // is present, its name alone is returned. A null view, or one with neither, gives "".
        return if (contextName != null || fragmentName != null) {
            when {
                contextName != null && fragmentName == null -> contextName
                contextName == null && fragmentName != null -> fragmentName
                else -> "$contextName|$fragmentName"
            }
        } else {
            ""
        }
    } catch (e: IllegalStateException) {
        e.printStackTrace()
    }
    return ""
}

fun trackExpose(view: View?, params: Map<String, *>) {
    trackEvent(view, "Expose", params)
}

fun enableDataCollection() {
    SensorsDataAPI.sharedInstance().enableDataCollect()
}

fun trackAppInstall() {
    if (Build.VERSION.SDK_INT >= 23) {
        // On API 23 and above the install event is sent only when READ_PHONE_STATE is already
        // granted. Otherwise nothing is recorded, and no permission request is made here.
        if (PermissionRequester.isGranted(App.instance, Manifest.permission.READ_PHONE_STATE)) {
            SensorsDataAPI.sharedInstance().trackInstallation("AppInstall")
        }
    } else {
        // Below API 23 there are no runtime permissions, so the event is sent without a check.
        SensorsDataAPI.sharedInstance().trackInstallation("AppInstall")
    }
}

fun login2(userId: String) {
    SensorsDataAPI.sharedInstance().login(userId)
    // The property is registered after login, so later events carry is_login true.
    SensorsDataAPI.sharedInstance().registerSuperProperties(JSONObject().apply {
        put("is_login", true)
    })
}

fun logout2() {
    SensorsDataAPI.sharedInstance().logout()
    // This mirrors login2, so events after logout carry is_login false.
    SensorsDataAPI.sharedInstance().registerSuperProperties(JSONObject().apply {
        put("is_login", false)
    })
}

fun trackTabClick(view: View? = null, tab1Name: CharSequence? = null, tab2Name: CharSequence? = null, others: Map<String, Any?> = emptyMap<String, Any?>()) {
    // With Kotlin's map plus, entries in others replace tab1_name or tab2_name when they have the
    // same key.
    trackEvent(view, "TabClick", mapOf(
        "tab1_name" to tab1Name,
        "tab2_name" to tab2Name
    ) + others)
}

fun trackSearchResultClick(view: View?, params: Map<String, *>) {
    trackEvent(view, "SearchResultClick", params)
}

fun trackButtonClickWithModel(
    view: View? = null,
    buttonName: CharSequence? = null,
    modelName: CharSequence? = null,
    others: Map<String, Any> = emptyMap<String, Any>()) {
    trackEvent(
        view, "ButtonClick", mapOf(
            "button_name" to buttonName,
            "model_name" to modelName
        ) + others
    )
}

fun trackBottomButtonClick(name: CharSequence?, model: CharSequence?) {
    SensorsDataAPI.sharedInstance().track("ButtonClick", JSONObject().apply {
        // $screen_name here is the model argument, not a name derived from a view, and model_name
        // is always the fixed string below.
        put("\$screen_name", model)
        put("button_name", name)
        put("model_name", "底部")
    })
}

fun trackButtonClick(view: View? = null, buttonName: CharSequence? = null, others: Map<String, Any?> = emptyMap<String, Any?>()) {
    trackEvent(view, "ButtonClick", mapOf("button_name" to buttonName) + others)
}

fun trackTimerStart2(eventName: String): String {
    // Returns whatever the SDK's trackTimerStart returns for this event name.
    return SensorsDataAPI.sharedInstance().trackTimerStart(eventName)
}

fun trackTimerEnd(eventName: String, vararg properties: Pair<String, Any>) {
    // When two pairs share a key, the later one wins.
    SensorsDataAPI.sharedInstance().trackTimerEnd(eventName, JSONObject().apply {
        for (property in properties) {
            putOpt(property.first, property.second)
        }
    })
}
