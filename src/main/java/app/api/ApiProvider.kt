/*
 * Creates the seller API client once, on first use, after setting up the network layer with the
 * app context.
 */
package app.api

import app.core.AppContextHolder
import app.net.NetworkManager

object ApiProvider {
    private val apiServiceLazy: Lazy<SellerApi> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        NetworkManager.init(AppContextHolder.context)
        NetworkManager.retrofit.create(SellerApi::class.java)
    }
    val apiService get() = apiServiceLazy.value
    val ids = arrayOf("6517", "6518", "4230", "3046", "4235", "1004")
}
