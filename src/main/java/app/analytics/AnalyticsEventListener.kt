/*
 * Receives events from the Sensors SDK and acts only on app-start and sign-up events that carry a
 * non-empty vendorId property. For those it reports the login id, vendor and device details to the
 * backend through startVendorLog. The request is enqueued asynchronously and its outcome is
 * ignored. The identity callbacks do nothing.
 */
package app.analytics

import app.api.ApiProvider
import retrofit2.Call
import retrofit2.Callback
import com.sensorsdata.analytics.android.sdk.listener.SAEventListener
import com.tanis.baselib.net.entity.BaseEntity
import org.json.JSONObject
import retrofit2.Response

class AnalyticsEventListener : SAEventListener {

    override fun trackEvent(eventJSON: JSONObject?) {
        // A null eventJSON makes the subject null, which matches no branch.
        when (eventJSON?.optString("event")) {
            "\$AppStart", "\$SignUp" -> {
                val properties = eventJSON?.optJSONObject("properties") ?: return
                // optString gives an empty string when the key is missing, so such events send no
                // report.
                val vendorId = properties.optString("vendorId")
                if (vendorId.isNotEmpty()) {
                    ApiProvider.apiService.startVendorLog(
                        mapOf(
                            "userId" to eventJSON.opt("login_id"),
                            "vendorId" to vendorId,
                            "manufacturer" to properties.opt("\$manufacturer"),
                            "equipmentModel" to properties.opt("\$model"),
                            "screenWidth" to properties.opt("\$screen_width"),
                            "screenHeight" to properties.opt("\$screen_height"),
                            "os" to properties.opt("\$os"),
                            "osVersion" to properties.opt("\$os_version")
                        )
                    ).enqueue(VendorReportCallback())
                }
            }
        }
    }

    override fun identify() {}
    override fun login() {}
    override fun logout() {}
    override fun resetAnonymousId() {}

    class VendorReportCallback : Callback<BaseEntity<Any>> {
        /**
         * Both outcomes are ignored, so a failed report is neither retried nor logged.
         */
        override fun onResponse(call: Call<BaseEntity<Any>>, response: Response<BaseEntity<Any>>) {
        }

        override fun onFailure(call: Call<BaseEntity<Any>>, t: Throwable) {
        }
    }
}
