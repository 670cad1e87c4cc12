package app.promotion

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.api.StandIn
import app.api.onTabs
import app.api.row
import app.api.shown
import app.api.tap
import app.api.waitFor
import app.core.AppContextHolder
import app.prefs.CacheStore
import com.cn.quatarel.ui.promotion.PromotionListFragment
import org.junit.Before
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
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

/** The first RecyclerView in [v]'s tree (a tool's list page holds one). */
fun findRecycler(v: View): RecyclerView? = v as? RecyclerView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { findRecycler(g.getChildAt(it)) } }

/** A finger on the middle of [spot] on this screen: the touch goes to whichever view under it takes it (a word laid over a button passes it on). */
fun View.fingerTap(spot: View) {
    if (width == 0) { measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2340, View.MeasureSpec.EXACTLY)); layout(0, 0, 1080, 2340) }
    val at = IntArray(2).also(spot::getLocationInWindow)
    val me = IntArray(2).also(::getLocationInWindow)
    val x = (at[0] - me[0] + spot.width / 2).toFloat()
    val y = (at[1] - me[1] + spot.height / 2).toFloat()
    val t = SystemClock.uptimeMillis()
    for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0))
    ShadowLooper.idleMainLooper()
}

/** The base of the tests that walk a tool from the grid: signed in online before each test; [screen] is the nav host's shown fragment. */
abstract class FromPromotionGrid {
    protected lateinit var host: NavHostFragment
    protected val screen: Fragment get() = host.childFragmentManager.primaryNavigationFragment!!

    protected val day = 24 * 3600 * 1000L
    protected fun now() = System.currentTimeMillis()

    /** The names of [n] goods on sale in shop 101, other than g1001, which the running reduction fr1 and discount td2 hold (the save's conflict check would stop); goods distributed by another test stand before it. */
    protected fun goodsNames(n: Int) = StandIn.server.records("goods").filter { it["status"].asString == "0" && it["vendorId"].asString == "101" && it["vendorSpuId"].asString != "g1001" }.take(n).map { it["name"].asString }

    @Before
    fun setUp() {
        signInOnline()
    }

    /** Opens the grid and taps the tool of [type]; [walk] runs on the tool's screen. */
    protected fun fromGrid(type: Int, walk: () -> Unit) = onTabs { h ->
        host = h
        h.openTool(type)
        walk()
    }
}
