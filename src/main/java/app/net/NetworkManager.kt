package app.net

import android.app.Application
import app.core.BuildConfigHelper
import app.sign.SignatureInterceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Builds the Retrofit client of the seller backend (app/api/SellerApi.kt). */
object NetworkManager {

    /** Answer codes that mean the login is missing or has expired: the user is asked to sign in. */
    val errorCodes = listOf("1001")

    lateinit var retrofit: Retrofit
        private set

    /**
     * The backend's base URL for the build's environment: the system property
     * `seller.api.url.debug` / `seller.api.url.release`, else `seller.api.url`, else the backend
     * stand-in on this machine (stubs/server, port 8090).
     */
    fun baseUrl(): String {
        val env = BuildConfigHelper.getEnvironment().name.lowercase()
        return System.getProperty("seller.api.url.$env")
            ?: System.getProperty("seller.api.url", "http://127.0.0.1:8090/")
    }

    fun init(application: Application) {
        val client = OkHttpClient.Builder()
            .addInterceptor(SignatureInterceptor())
            .build()
        retrofit = Retrofit.Builder()
            .baseUrl(baseUrl())
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }
}
