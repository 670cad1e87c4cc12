package app.promotion

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.navigation.fragment.NavHostFragment
import app.api.StandIn
import app.api.row
import app.api.shown
import app.api.tap
import app.api.waitFor
import app.core.AppContextHolder
import app.prefs.CacheStore
import com.cn.quatarel.ui.promotion.PromotionListFragment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/* Shared by the tests that walk the promotion tools from the promotions grid. */

/** Signs in past the first-open step, with the device reporting a network that reaches the internet. */
fun signInOnline() {
    CacheStore.setFirstOpen(false)
    StandIn.signIn()
    val cm = AppContextHolder.context.getSystemService(ConnectivityManager::class.java)
    val caps = ShadowNetworkCapabilities.newInstance()
    shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
}

/** Opens the promotions grid and taps the tool of [type]. */
fun NavHostFragment.openTool(type: Int) {
    PromotionListFragment.navigate(navController)
    val rows = shown<PromotionListFragment>().binding.rv
    val adapter = rows.adapter as PromotionListAdapter
    waitFor { adapter.data.any { it.type == type } }
    rows.row(adapter.data.indexOfFirst { it.type == type }).tap()
}
