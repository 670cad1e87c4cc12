package app.goods

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import app.api.ApiProvider
import app.api.StandIn
import app.cashout.model.PermissionUtils
import app.goods2.GoodsAdapter
import app.goods2.GoodsStatusFragment
import app.prefs.CacheStore
import app.shortcut.HomeFragment
import com.cn.quatarel.R
import com.cn.quatarel.ui.goods.editor.EditGoodsFragment
import com.cn.quatarel.ui.goods.editor.EditGoodsSpecFragment
import com.cn.quatarel.ui.goods.list.GoodsManageFragment
import com.cn.quatarel.ui.main.MainActivity
import com.cn.quatarel.ui.main.MainFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The goods hub as a signed-in user reaches it from the home tab's module: the shop's goods, then the editor. */
@RunWith(RobolectricTestRunner::class)
class GoodsScreensFromTabsTest {

    @Before
    fun signIn() {
        CacheStore.setFirstOpen(false)
        StandIn.signIn()
        // as the shop choice at login does: the account's permission codes are stored
        PermissionUtils.updatePermissions(ApiProvider.apiService.getUserCodes().execute().body()!!.data!!)
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(); Thread.sleep(20)
        }
        ShadowLooper.idleMainLooper()
        assertTrue("timed out", done())
    }

    private inline fun <reified T : Fragment> Fragment.child(): T =
        childFragmentManager.fragments.filterIsInstance<T>().first()

    @Test
    fun goodsModuleOnHomeListsTheShopsGoodsAndAddGoodsOpensTheEditorAndItsSpecs() {
        ActivityScenario.launch(MainActivity::class.java).onActivity { activity ->
            ShadowLooper.idleMainLooper()
            val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
            val home = host.child<MainFragment>().child<HomeFragment>()
            // what the home tab's goods module ("030201") does when tapped
            GoodsManageFragment.navigate(home.navController())
            ShadowLooper.idleMainLooper()
            assertEquals(R.id.GoodsManageFragment, host.navController.currentDestination!!.id)

            val manage = host.child<GoodsManageFragment>()
            val page = manage.child<GoodsStatusFragment>()
            val adapter = page.binding.recyclerView.adapter as GoodsAdapter
            waitFor { adapter.data.isNotEmpty() }
            val shopGoods = StandIn.server.records("goods").filter { it.get("vendorId").asString == "101" }
                .map { it.get("vendorSpuId").asString }
            assertTrue(adapter.data.all { it.vendorSpuId in shopGoods })

            manage.binding.tvAddGoods.performClick()
            ShadowLooper.idleMainLooper()
            assertEquals(R.id.EditGoodsFragment, host.navController.currentDestination!!.id)
            val editor = host.child<EditGoodsFragment>()
            editor.binding.marriageFrame.performClick()
            ShadowLooper.idleMainLooper()
            assertEquals(R.id.EditGoodsSpecFragment, host.navController.currentDestination!!.id)
            assertTrue(host.child<EditGoodsSpecFragment>().isResumed)
        }
    }
}
