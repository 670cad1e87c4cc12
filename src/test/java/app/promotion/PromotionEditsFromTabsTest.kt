/*
 * Covers share dialogs and edit forms reached from the promotions grid: a coupon's posters and
 * share channels, a gift's edit form, a discount's share card, and a coupon's other-settings page.
 * The helpers select a tool's tab page by its tag_status argument, find the page's recycler_view,
 * and wait for an item by id through the quick adapter's data. The last test first stores a
 * running coupon through CouponEditViewModel, then opens it from the running tab and edits it.
 * Each save is checked against the StandIn server record and then against the list row.
 */
package app.promotion

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.api.*
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cn.quatarel.R
import com.cn.quatarel.repository.entity.CouponListEntity
import com.cn.quatarel.repository.entity.GiftEntity
import com.cn.quatarel.ui.promotion.coupon.AddCouponFragment
import com.cn.quatarel.ui.promotion.coupon.CouponFragment
import com.cn.quatarel.ui.promotion.coupon.CouponOtherSettingFragment
import com.cn.quatarel.ui.promotion.gift.AddGiftFragment
import com.cn.quatarel.ui.promotion.gift.GiftFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** From the signed-in app: the promotions grid -> a coupon's share, a gift's and a coupon's edit forms (native graphics: the share posters decode their QR files). */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class PromotionEditsFromTabsTest : FromPromotionGrid() {

    /**
     * Any BaseQuickAdapter is accepted, so the same helper reads coupon, gift and discount lists.
     * Other adapter types throw ClassCastException.
     */
    private fun RecyclerView.items() = (adapter as BaseQuickAdapter<*, *>).data

    /** Shows the list page of [tab] (0 未开始, 1 进行中, 2 已结束) of a tool's tab screen. */
    private fun Fragment.tab(tab: Int, pager: ViewPager): Fragment {
        // The pager is set first, then the page is found as the single child whose tag_status
        // argument equals tab. The default of -1 keeps a fragment without that argument from
        // matching tab 0.
        pager.currentItem = tab
        return childFragmentManager.fragments.single { it.arguments?.getInt("tag_status", -1) == tab }
    }

    private fun Fragment.list(): RecyclerView = requireView().findViewById(R.id.recycler_view)

    /** Waits for the row of the item with [id] in [page]'s list and returns it. */
    private fun rowOf(page: Fragment, id: String): View {
        val rows = page.list()
        // Polled because the page loads its items after it is shown.
        waitFor("$id listed") { rows.items().any { idOf(it) == id } }
        return rows.row(rows.items().indexOfFirst { idOf(it) == id })
    }

    /**
     * Coupon items are tried first, and anything else is cast to GiftEntity, so only coupon and
     * gift pages can be used with rowOf.
     */
    private fun idOf(item: Any?) = (item as? CouponListEntity)?.id ?: (item as GiftEntity).id

    @Test
    fun couponShareShowsItsPostersAndChannelsAndWeChatIsReportedMissing() {
        // Grid position 3 must lead to the coupon tabs, as the cast requires.
        fromGrid(3) {
            val tabs = screen as CouponFragment
            val ended = tabs.tab(2, tabs.binding.vp)
            // Tab 2 holds ended coupons. Sharing cp2 from there yields only a toast.
            rowOf(ended, "cp2").findViewById<View>(R.id.tv_share).tap()
            assertEquals("优惠券已结束，无法分享", ShadowToast.getTextOfLatestToast())
            val running = tabs.tab(1, tabs.binding.vp)
            rowOf(running, "cp1").findViewById<View>(R.id.tv_share).tap()
            val dialog = running.dialogView()
            // The share dialog must end up with two posters in its pager before its texts are
            // read.
            waitFor("posters") { dialog.findViewById<ViewPager>(R.id.viewPager)?.adapter?.count == 2 }
            val pager = dialog.findViewById<ViewPager>(R.id.viewPager)
            assertTrue(texts(pager).contains("10"))
            assertTrue(texts(dialog).containsAll(listOf("微信", "朋友圈", "分享图片")))
            // the spinner shown while the QR codes were made is gone
            assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing && it.javaClass.simpleName == "LoadingDialog" })
            // Robolectric's package manager lists no WeChat app, so this tap ends in the
            // missing-app toast.
            findText(dialog, "微信")!!.tap()
            assertEquals("您未安装微信", ShadowToast.getTextOfLatestToast())
            // 分享图片 offers the shown poster to the system share sheet
            rowOf(running, "cp1").findViewById<View>(R.id.tv_share).tap()
            // The share is opened again, and the wait asks for a poster view in the pager so that
            // 分享图片 has an image to send.
            waitFor("share again") { findText(running.dialogView(), "分享图片") != null && running.dialogView().findViewById<ViewPager>(R.id.viewPager)?.childCount ?: 0 > 0 }
            findText(running.dialogView(), "分享图片")!!.tap()
            // Reads the next activity started on the application's shadow. It must be a chooser
            // wrapping an intent of type image/png.
            val chooser = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).nextStartedActivity
            assertEquals(Intent.ACTION_CHOOSER, chooser.action)
            assertEquals("image/png", chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.type)
        }
    }

    @Test
    fun giftOpenedForEditShowsItsStoredValuesAndSavesAChange() {
        // Grid position 5 must lead to the gift tabs.
        fromGrid(5) {
            val tabs = screen as GiftFragment
            val running = tabs.tab(1, tabs.binding.vp)
            rowOf(running, "gf9").tap()
            val form = host.shown<AddGiftFragment>()
            // Polled because the form fills from the gift's detail after it loads.
            waitFor("filled") { form.binding.etActivityName.text.toString() == "w9 买菜送葱" }
            assertEquals("小葱一把", form.binding.tvGoodsName.text.toString())
            assertEquals("3", form.binding.etReceiveLimit.text.toString())
            assertEquals("1", form.binding.etPurchaseLimit.text.toString())
            // The toolbar title 编辑赠品 marks the form as opened for edit, not for adding.
            assertEquals("编辑赠品", form.binding.toolbar.title.toString())
            assertEquals(listOf("固定时间", "2026-01-01", "2030-12-31"), listOf(form.binding.tvActivityTimeType, form.binding.tvStartTime, form.binding.tvEndTime).map { it.text.toString() })
            form.binding.etActivityName.setText("w9 买菜送香菜")
            form.binding.etPurchaseLimit.setText("2")
            form.binding.tvSave.tap()
            waitFor("back on the tabs: ${ShadowToast.getTextOfLatestToast()}") { screen === tabs }
            val saved = StandIn.server.record("gifts", "gf9")
            // The server stores the value typed into etPurchaseLimit under perLimit.
            assertEquals("w9 买菜送香菜" to "2", saved["activityName"].asString to saved["perLimit"].asString)
            // Reads the same running page's list until its gf9 item carries the new name.
            waitFor("row shows the new name") { (running.list().items().single { idOf(it) == "gf9" } as GiftEntity).activityName == "w9 买菜送香菜" }
        }
    }

    @Test
    fun discountShareCardShowsItsPricesAndServedCode() {
        // Grid position 4 must lead to the discount tabs.
        fromGrid(4) {
            val tabs = screen as com.cn.quatarel.ui.promotion.discount.DiscountFragment
            val running = tabs.tab(1, tabs.binding.vp)
            val rows = findRecycler(running.requireView())!!
            // Items are cast to DiscountListEntity here because idOf handles only coupons and
            // gifts.
            waitFor("td2 listed") { rows.items().any { (it as com.cn.quatarel.repository.entity.DiscountListEntity).id == "td2" } }
            rows.row(rows.items().indexOfFirst { (it as com.cn.quatarel.repository.entity.DiscountListEntity).id == "td2" }).findViewById<View>(R.id.tv_share).tap()
            val dialog = running.dialogView()
            // A card view must exist in the pager before its texts and image are read.
            waitFor("card") { (dialog.findViewById<ViewPager>(R.id.viewPager)?.childCount ?: 0) > 0 }
            val card = dialog.findViewById<ViewPager>(R.id.viewPager).getChildAt(0)
            // The texts are passed as the assertion message, so a failure shows what the card did
            // hold.
            assertTrue(texts(card).toString(), texts(card).containsAll(listOf("23.92", "8折", "¥29.90")))
            // its QR code, fetched from the share link
            assertTrue(card.findViewById<android.widget.ImageView>(R.id.sdv_qr_code).drawable != null)
        }
    }

    /** A running coupon for one chosen goods, added as the coupon form's view model adds one. */
    private fun runningCoupon(name: String): String {
        // Built on a new SavedStateHandle outside any screen, so the coupon is stored before the
        // coupon tabs load.
        app.coupon.CouponEditViewModel(androidx.lifecycle.SavedStateHandle()).apply {
            couponName.value = name; amount.value = "8"; setUseThresholdEnabled(false)
            count.value = "60"; perLimit.value = "1"
            // Starts an hour ago (3,600,000 ms) and ends five days later (5 × 24 × 3,600,000 =
            // 432,000,000 ms, a Long through the L suffix), which places the coupon in the running
            // tab.
            effectiveStartTime = System.currentTimeMillis() - 3600_000
            effectiveEndTime = effectiveStartTime + 5 * 24 * 3600_000L
            setAllSpu(false)
            setPromotions(listOf(com.cn.quatarel.repository.entity.PromotionEntity().apply { vendorSpuId = "g1001" }))
            saveCoupon()
        }
        // Polled on the server, because saveCoupon's result arrives later.
        waitFor("saved $name") { StandIn.server.records("coupons").any { it["name"]?.asString == name } }
        // Returns the id the server assigned. single() requires the name to be unique among the
        // coupons.
        return StandIn.server.records("coupons").single { it["name"]?.asString == name }["id"].asString
    }

    @Test
    fun couponEditedOnItsOtherSettingsPageStoresThem() {
        // Created before fromGrid, so the running page lists it when it first loads.
        val id = runningCoupon("w9 店庆券")
        fromGrid(3) {
            val tabs = screen as CouponFragment
            val running = tabs.tab(1, tabs.binding.vp)
            rowOf(running, id).tap()
            val form = host.shown<AddCouponFragment>()
            // The binding is cast to EditFormBinding2 to reach its input and label fields.
            val b = form.binding as app.databinding.EditFormBinding2
            waitFor("filled") { b.nameInput.text.toString() == "w9 店庆券" }
            // The one goods chosen at creation shows as a spuCount of 1.
            assertEquals(1, b.viewModel!!.spuCount.value)
            b.label5.tap()
            val other = host.shown<CouponOtherSettingFragment>()
            assertEquals("其他设置", other.requireView().barTitle())
            other.binding.tvReminder.tap()
            val list = other.dialogView().findViewById<RecyclerView>(R.id.recyclerView)
            // The reminder choice is found by its 3天 text, not by position.
            list.row((0 until list.adapter!!.itemCount).first { texts(list.row(it)).contains("3天") }).tap()
            assertEquals("3天", other.binding.tvReminder.text.toString())
            other.binding.etMemo.setText("仅限店内")
            other.binding.tvSave.tap()
            assertEquals(form, host.shown<AddCouponFragment>())
            assertTrue(texts(form.binding.root).contains("已设置"))
            // 20 more issued: 20 more to receive
            b.phoneInput.setText("80")
            // label6 saves the form, as in the coupon tests of the form suite.
            b.label6.tap()
            waitFor("back on the tabs: ${ShadowToast.getTextOfLatestToast()}") { screen === tabs }
            val saved = StandIn.server.record("coupons", id)
            // otherSettingStatus is stored as 1 once the other-settings page has been saved.
            assertEquals(listOf("3", "仅限店内", "1", "80"), listOf(saved["overdueReminder"].asString, saved["memo"].asString, saved["otherSettingStatus"].asString, saved["remainingCount"].asString))
            // The goods list keeps only g1001, compared as JSON text.
            assertEquals("[\"g1001\"]", saved["spuIdList"].toString())
            // rowOf waits again, so the assertion reads the row from the refreshed list.
            assertTrue(texts(rowOf(running, id)).containsAll(listOf("w9 店庆券", "8")))
        }
    }
}
