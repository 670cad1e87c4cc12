/*
 * Adds fixed client headers and a signature to each outgoing OkHttp request. For POST requests the
 * body text joins the sign input. The device id and the ABI list are read once per process and
 * reused for every request. Exceptions other than IOException and cancellation are wrapped in
 * IOException.
 */
package app.sign

import android.annotation.SuppressLint
import android.os.Build
import android.provider.Settings
import app.channel.ChannelUtils
import app.prefs.UserSession
import app.util.NumberUtils
import com.cn.quatarel.App
import java.io.IOException
import java.nio.charset.Charset
import java.security.NoSuchAlgorithmException
import java.util.concurrent.CancellationException
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer

class SignatureInterceptor : Interceptor {

    private val utf8Charset = Charset.forName("UTF-8")

    @Throws(IOException::class, NoSuchAlgorithmException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        try {

            val request = chain.request()
            // The same timestamp feeds both the requestTime header and the signature, so the
            // server can rebuild the exact sign input.
            val timestamp = System.currentTimeMillis()
            val body = if (request.method == "POST") {
                // The body is copied into a separate buffer to read its text. GET requests, other
                // methods and POSTs without a body sign an empty body string.
                val buffer = Buffer()
                val requestBody = request.body
                if (requestBody != null) {
                    requestBody.writeTo(buffer)
                    var charset = utf8Charset
                    val mediaType = requestBody.contentType()
                    if (mediaType != null) {
                        // Uses the charset named by the content type when there is one, and UTF-8
                        // otherwise.
                        charset = mediaType.charset(utf8Charset)!!
                    }
                    buffer.readString(charset)
                } else {
                    ""
                }

            } else {
                ""
            }

            // The sign input joins the key, the body, the timestamp and then the request URL, in
            // that order. Reordering them changes the signature.
            val original = request.newBuilder()
                .addHeader("os", "Android")
                .addHeader("systemId", "seller")
                .addHeader("requestTime", timestamp.toString())
                .addHeader("deviceId", androidId)
                .addHeader("versionCode", "21006")
                .addHeader("versionName", "2.10.6")
                .addHeader("Authorization", UserSession.getToken())
                .addHeader("channel", ChannelUtils.getChannel(App.instance) ?: "")
                .addHeader(
                    "sign",
                    NumberUtils.sign("SIGN_KEY_PLACEHOLDER" + body + timestamp + request.url.toString())
                )
                .addHeader("abi", supportedAbis)
                .build()

            return chain.proceed(original)
        } catch (e: Exception) {
            // OkHttp reports call failures through IOException, so any other exception is wrapped.
            // Cancellation passes through unchanged.
            when (e) {
                is IOException, is CancellationException -> throw e
                else -> throw IOException(e)
            }
        }
    }

    companion object {

        /**
         * Read once, when the companion first loads, so App.instance must already exist by then.
         */
        @SuppressLint("HardwareIds")
        private val androidId: String = Settings.Secure.getString(
            App.instance.contentResolver,
            Settings.Secure.ANDROID_ID
        )

        /**
         * Joined with "|", for example "arm64-v8a|armeabi-v7a".
         */
        private val supportedAbis = Build.SUPPORTED_ABIS.joinToString("|")

        fun getAndroidId(): String {
            return androidId
        }

    }

}
