/*
 * Drives the promoter screens of the signed-in app. Each test starts from a fresh online sign-in
 * and reaches the promoter list either from the promotions grid or from the shortcut tab. Both
 * entry helpers hand the shown PromoterListFragment to a lambda. The rows extension and the search
 * helper then let the assertions read the adapter's PromoterEntity data instead of the views.
 * After each action, the checks poll with waitFor until the adapter data or the StandIn server's
 * records show the change.
 */
package app.promotion

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.shortcut.ShortcutListFragment
import com.cn.quatarel.ui.main.MainFragment
import app.api.*
import app.promoter.PromoterListAdapter
import com.cn.quatarel.R
import com.cn.quatarel.repository.entity.PromoterEntity
import com.cn.quatarel.ui.promotion.promoter.AddPromoterFragment
import com.cn.quatarel.ui.promotion.promoter.PromoterListFragment
import com.cn.quatarel.ui.promotion.promoter.PromoterRecruitFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** From the signed-in app: the promotions grid -> promoters (list, search, remove, add). */
@RunWith(RobolectricTestRunner::class)
class PromoterFromTabsTest {

    @Before
    fun setUp() {
        // Runs before each test, so every route below starts already signed in.
        signInOnline()
    }

    /** Opens the promoter list from the grid; [walk] gets the nav host and the list screen. */
    private fun fromGrid(walk: (NavHostFragment, PromoterListFragment) -> Unit) = onTabs { host ->
        host.openTool(8)
        // The fragment type is inferred from walk's second parameter, so shown() must return a
        // PromoterListFragment or the cast fails.
        walk(host, host.shown())
    }

    /** Opens the promoter list from the shortcut tab's 营销工具 推广员 ("16"). */
    private fun fromShortcuts(walk: (PromoterListFragment) -> Unit) = onTabs { host ->
        val main = host.childFragmentManager.primaryNavigationFragment as MainFragment
        // Switches the main fragment to page 2. After that, exactly one ShortcutListFragment must
        // be among its children, because single() throws on zero or on several.
        main.selectPage(2)
        val groups = main.childFragmentManager.fragments.filterIsInstance<ShortcutListFragment>().single().binding.listView
        // The list fills later, so the wait asks for more than one row, since the tools row used
        // next sits at position 1.
        waitFor("shortcuts") { (groups.adapter?.itemCount ?: 0) > 1 }
        val tools = groups.row(1).findViewById<RecyclerView>(R.id.shortcutHolderView)
        (0 until tools.adapter!!.itemCount).map(tools::row).first { "推广员" in texts(it) }.tap()
        walk(host.shown())
    }

    /**
     * Casts to PromoterListAdapter so the tests read its data list directly. Any other adapter
     * type throws ClassCastException.
     */
    private val PromoterListFragment.rows get() = binding.rv.adapter as PromoterListAdapter

    /** Types [text] in the search box and waits until the list shows only promoters holding it. */
    private fun PromoterListFragment.search(text: String) {
        binding.etSearch.setText(text)
        // The non-empty check matters because all() is true on an empty list, and an empty result
        // must not count as narrowed. A row matches when the text is in either its nickname or its
        // mobile.
        waitFor("narrowed to $text") { rows.data.isNotEmpty() && rows.data.all { text in it.nickName || text in it.mobile } }
    }

    @Test
    fun promoterListShowsTheShopsPromotersAndASearchNarrowsIt() = fromGrid { _, list ->
        waitFor("listed") { list.rows.data.map(PromoterEntity::id).containsAll(listOf("pm1", "pm8")) }
        // Finds the row by pm1's index in the adapter data, so the test does not depend on the
        // order in which promoters are listed.
        val row = texts(list.binding.rv.row(list.rows.data.indexOfFirst { it.id == "pm1" }))
        assertTrue(row.toString(), row.containsAll(listOf("推广达人", "手机号：13500000001", "累计佣金：88.00元")))
        list.search("达人")
        assertEquals(listOf("pm1"), list.rows.data.map(PromoterEntity::id))
        // a finger on the clear button's word empties the box and the whole list comes back
        list.requireView().fingerTap(findText(list.requireView(), "清除")!!.also { assertTrue(it.isShown && list.binding.ivClearSearchBox.isShown) })
        // The emptied box is read at once. The refilled list is polled, because its rows arrive
        // later.
        assertEquals("", list.binding.etSearch.text.toString())
        waitFor("all again") { list.rows.data.any { it.id == "pm8" } }
    }

    @Test
    fun promoterAddedByMobileAndNicknameIsStoredAndListed() = fromGrid { host, list ->
        list.binding.tvAdd.tap()
        val form = host.shown<AddPromoterFragment>()
        form.binding.firstInput.setText("1350000")
        form.binding.secondInput.setText("w9 新推广员")
        findText(form.requireView(), "确定")!!.tap()
        // a malformed mobile is refused on the form
        assertEquals("手机号格式错误", ShadowToast.getTextOfLatestToast())
        // The same form instance still on top shows that the refused save did not navigate away.
        assertEquals(form, host.shown<AddPromoterFragment>())
        form.binding.firstInput.setText("13500009902")
        Thread.sleep(510) // the button drops taps within 500 ms of the last
        findText(form.requireView(), "确定")!!.tap()
        assertEquals(list, host.shown<PromoterListFragment>())
        // Exactly one promoters record may hold the new mobile. single() would also fail on a
        // double save.
        val saved = StandIn.server.records("promoters").single { it["mobile"].asString == "13500009902" }
        assertEquals("w9 新推广员" to "101", saved["nickName"].asString to saved["vendorId"].asString)
        // The listed row must carry the id the server assigned and the new nickname, which shows
        // the list reloaded after the form closed.
        waitFor("listed") { list.rows.data.any { it.id == saved["id"].asString && it.nickName == "w9 新推广员" } }
    }

    @Test
    fun promoterRemovedFromItsRowLeavesTheListAndTheStore() = fromShortcuts { list ->
        list.search("13500009901")
        assertEquals(listOf("pm9"), list.rows.data.map(PromoterEntity::id))
        findText(list.binding.rv.row(0), "清退")!!.tap()
        // Tapping 清退 opens a confirm dialog, and its confirmText view carries out the removal.
        list.dialogView().findViewById<View>(R.id.confirmText).tap()
        waitFor("off the list") { list.rows.data.none { it.id == "pm9" } }
        // The record must be gone from the server, not only from the list.
        assertTrue(StandIn.server.records("promoters").none { it["id"].asString == "pm9" })
    }

    @Test
    fun recruitButtonShowsItsWordAndAFingerOnItOpensTheRecruitPage() = fromGrid { host, list ->
        val word = findText(list.requireView(), "招募推广员")!!
        assertTrue(word.isShown && list.binding.ivRecruit.isShown)
        // Taps at the word's place through the list's root view, rather than calling a click on
        // the word directly.
        list.requireView().fingerTap(word)
        val page = host.shown<PromoterRecruitFragment>()
        // The recruit page shows a web view. The wait reads the URL that Robolectric's shadow last
        // loaded and requires it to end in the recruit share path.
        waitFor("page loaded") { org.robolectric.Shadows.shadowOf(page.webView).lastLoadedUrl?.endsWith("/s/recruitShares/rs101") == true }
        // titled, 去推广 a worded button on screen
        assertEquals("招募推广员", page.requireView().barTitle())
        assertTrue(page.binding.tvExtension.onScreen())
    }
}
