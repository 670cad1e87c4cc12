/*
 * Runs the promotion tools under Robolectric, with each test entering through the inherited
 * fromGrid and then tapping through the real gift, free shipping and coupon fragments. Helpers
 * here find list rows by item id, tick goods in the shared goods picker, and find a tool's list
 * page for a status by its tag_status argument. Results are checked twice: against the records
 * StandIn.server holds after a save, end or delete, and against what the tab lists show
 * afterwards. Coupons are created through their view model before fromGrid is called, so the
 * coupon tabs load with them.
 */
package app.promotion

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.api.*
import com.cn.quatarel.R
import com.cn.quatarel.ui.promotion.SelectGoodsForPromotionFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** From the signed-in app: the promotions grid -> gifts, free shipping, promoters and coupon actions. */
@RunWith(RobolectricTestRunner::class)
class PromotionToolsFromTabsTest : FromPromotionGrid() {

    /** In the shared goods picker: ticks the goods named [names] and confirms. */
    private fun pickGoods(vararg names: String) {
        // The picker reference is kept because taps below can replace screen, and later checks
        // compare screen against this type.
        val picker = screen as SelectGoodsForPromotionFragment
        val rows = picker.binding.recyclerView
        val adapter = rows.adapter as SelectablePromotionAdapter
        // The adapter fills in later; searching before rows exist would find no index for any
        // name.
        waitFor("picker rows") { adapter.data.isNotEmpty() }
        // Names must equal an adapter item's name exactly, and rows are tapped in the order given.
        for (name in names) rows.row(adapter.data.indexOfFirst { it.name == name }).tap()
        if (screen !is SelectGoodsForPromotionFragment) return // one goods: a tap picks it
        // A DialogFragment among the picker's children is the spec chooser that opens for goods
        // with several SKUs. lastOrNull takes the newest one.
        picker.childFragmentManager.fragments.lastOrNull { it is androidx.fragment.app.DialogFragment }?.let {
            val specs = picker.dialogView().findViewById<RecyclerView>(R.id.rv_goods_products)
            // Always takes the first spec row, then ensure confirms the choice and leaves the
            // picker.
            specs.row(0).tap()
            picker.dialogView().findViewById<android.view.View>(R.id.ensure).tap()
            // Returns the Unit of assertTrue, so the confirm path below is skipped.
            return assertTrue(screen !is SelectGoodsForPromotionFragment)
        }
        // No spec chooser opened, so the picker's own confirm button finishes the selection.
        picker.binding.tvSelectGoodsConfirm.tap()
        // the confirm dialog is titled 确定 too: its button first
        (picker.dialogView().findViewById<android.view.View>(R.id.confirmText) ?: findText(picker.dialogView(), "确定"))!!.tap()
        assertTrue(screen !is SelectGoodsForPromotionFragment)
    }

    // seeded goods on sale (each has two SKUs, so the picker asks for one); other tests' goods may have none
    private fun spugGoodsNames(n: Int) = StandIn.server.records("goods").filter { it["status"].asString == "0" && it["vendorId"].asString == "101" && it["spuId"].asString.startsWith("spug") }.take(n).map { it["name"].asString }
    /**
     * Only lists backed by a BaseQuickAdapter work here; any other adapter throws
     * ClassCastException.
     */
    private fun RecyclerView.items() = (adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).data

    /** Waits until the list holds the item whose [id] is [wanted], and answers its row. */
    private inline fun <reified T> RecyclerView.listed(wanted: String, crossinline id: (T) -> String): android.view.View {
        waitFor("$wanted listed") { items().any { it is T && id(it) == wanted } }
        // The index is searched again after the wait with the same predicate, because the list's
        // data can be replaced while waiting.
        return row(items().indexOfFirst { it is T && id(it) == wanted })
    }

    /** Taps the row showing [text] in the list of a choice dialog. */
    private fun pickRow(dialog: android.view.View, text: String) {
        val list = dialog.findViewById<RecyclerView>(R.id.recyclerView)
        // Scans adapter positions 0 until itemCount; first throws NoSuchElementException when no
        // row's texts contain text.
        list.row((0 until list.adapter!!.itemCount).first { texts(list.row(it)).contains(text) }).tap()
    }

    /** The list page of [tab] (0 未开始, 1 进行中, 2 已结束) of a tool's tab screen. */
    private fun Fragment.tabList(tab: Int): RecyclerView {
        // Pages without a tag_status argument default to -1, so they never match a tab of 0, 1 or
        // 2.
        val pages = childFragmentManager.fragments.filter { it.arguments?.getInt("tag_status", -1) == tab }
        // single throws when no page or more than one page carries that status, and requireView
        // throws when the page has no view.
        return pages.single().requireView().findViewById(R.id.recycler_view)
    }

    @Test
    fun giftAddedForAPickedSkuIsSavedAndListedRunning() {
        fromGrid(5) {
            // The cast checks which screen the grid entry opened; any other fragment fails with
            // ClassCastException.
            val tabs = screen as com.cn.quatarel.ui.promotion.gift.GiftFragment
            tabs.binding.tvAdd.tap()
            val form = screen as com.cn.quatarel.ui.promotion.gift.AddGiftFragment
            form.binding.etActivityName.setText("w8 买就送")
            form.binding.rlSelectGoods.tap()
            val goods = spugGoodsNames(1)
            pickGoods(*goods.toTypedArray())
            // After picking, the same form instance is shown again, so the name typed earlier must
            // still be there (checked below).
            assertEquals(form, screen)
            waitFor("goods shown") { form.binding.tvGoodsName.text.toString() == goods[0] }
            assertEquals("w8 买就送", form.binding.etActivityName.text.toString())
            form.binding.etReceiveLimit.setText("7")
            form.binding.etPurchaseLimit.setText("2")
            // 支持直接购买: on as the view model starts it, switched off
            val buyDirectly = (findText(form.binding.root, "支持直接购买")!!.parent as android.view.ViewGroup).getChildAt(1) as android.widget.CompoundButton
            assertTrue(buyDirectly.isChecked)
            buyDirectly.performClick()
            // each input under its caption
            assertEquals(listOf("赠品名称", "领取有效期（天）", "每人限领次数"), listOf(form.binding.etActivityName, form.binding.etReceiveLimit, form.binding.etPurchaseLimit).map { ((it.parent as android.view.ViewGroup).getChildAt(0) as TextView).text.toString() })
            form.binding.tvSave.tap()
            // The latest toast goes into the label, so a failed save reports the message the app
            // showed.
            waitFor("back on the tabs: ${org.robolectric.shadows.ShadowToast.getTextOfLatestToast()}") { screen === tabs }
            // single also asserts that the save created exactly one gift with this name.
            val saved = StandIn.server.records("gifts").single { it["activityName"]?.asString == "w8 买就送" }
            assertEquals("7", saved["receiveTimeLimit"].asString)
            assertEquals(false, saved["supportBuyDirectly"].asBoolean)
            // long-term: running (进行中) from now on
            assertEquals(1, saved["status"].asInt)
            // The list is taken before the pager switches to page 1; listed then waits on this
            // same RecyclerView.
            val running = tabs.tabList(1)
            tabs.binding.vp.currentItem = 1
            // listed with its goods and its span (long-term)
            val row = running.listed<com.cn.quatarel.repository.entity.GiftEntity>(saved["id"].asString) { it.id }
            // The count and its label sit in one text, so the row must read "0\n赠送中" as a whole.
            assertTrue(texts(row).toString(), texts(row).containsAll(listOf(goods[0], "长期有效", "0\n赠送中")))
            // its tip shows as an icon, no word 结束 among its buttons
            assertTrue(row.findViewById<android.view.View>(R.id.ivGiftOverTip).let { it is android.widget.ImageView && it.isShown } && "结束" !in texts(row))
        }
    }

    @Test
    fun giftSendRecordsOpenFromTheListAndFilterByReceived() {
        fromGrid(5) {
            val tabs = screen as com.cn.quatarel.ui.promotion.gift.GiftFragment
            // gf2 is a seeded gift that is looked up on the page with status 0.
            val running = tabs.tabList(0)
            running.listed<com.cn.quatarel.repository.entity.GiftEntity>("gf2") { it.id }.findViewById<android.view.View>(R.id.tvSending).tap()
            val data = host.shown<com.cn.quatarel.ui.promotion.gift.GiftDataFragment>()
            val rows = data.binding.recyclerView
            // Exactly two send records are seeded for gf2, before filtering.
            waitFor("two records") { rows.items().size == 2 }
            // the gift's activity, goods and spec under their captions, and its counts
            val block = texts(data.binding.blockActivity)
            assertTrue(block.toString(), block.containsAll(listOf("活动名称", "新客送苹果", "赠品", "红富士苹果", "规格", "小份", "1\n赠送中", "0\n已赠送", "10\n剩余")))
            assertEquals("全部", data.binding.tvFilter.text.toString())
            data.binding.tvFilter.tap()
            // The filter opens a PopupWindow, and Robolectric's shadow application keeps the
            // latest one, so its content view is searched for the option.
            val menu = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
            findText(menu, "已领取")!!.tap()
            waitFor("received only") { rows.items().size == 1 }
            waitFor("filter shows its state") { data.binding.tvFilter.text.toString() == "已领取" }
            // Of the two records, only gr3 remains after the 已领取 filter.
            assertEquals("gr3", (rows.items()[0] as com.cn.quatarel.repository.entity.GiftDataEntity).id)
        }
    }

    @Test
    fun freeShippingWithARuleAreaAndDeliveryTypeIsSavedAndListed() {
        fromGrid(7) {
            val tabs = screen as com.cn.quatarel.ui.promotion.freeshipping.FreeShippingFragment
            tabs.binding.labelText.tap()
            val form = host.shown<com.cn.quatarel.ui.promotion.freeshipping.AddFreeShippingFragment>()
            val rows = form.binding.rvRuleList
            // The rule list mixes kinds: row 0 is the header, then one row per rule, then the
            // footer. With one rule, itemCount is 3.
            val header = rows.row(0)
            header.findViewById<TextView>(R.id.et_activity_name).text = "w8 满99包邮"
            header.findViewById<android.view.View>(R.id.tv_activity_time).tap()
            // The span choice is made in a dialog hosted by the form; pickRow taps the row worded
            // 长期有效.
            pickRow(form.dialogView(), "长期有效")
            // the choice shows, and a long-term span has no start and end rows
            assertTrue(header.findViewById<TextView>(R.id.tv_activity_time).text.toString() == "长期有效" && !header.findViewById<android.view.View>(R.id.tv_start_time).isShown)
            // the rule: 满 2 件, its area from the area picker
            rows.row(1).findViewById<android.view.View>(R.id.tv_piece_number).tap()
            // findBinding on a view inside rule row 1 gives that rule's binding, whose valueInput
            // holds the threshold; "2" becomes the saved limit.
            androidx.databinding.DataBindingUtil.findBinding<app.databinding.FreeShippingRuleBinding>(rows.row(1).findViewById(R.id.tv_step_num))!!.valueInput.setText("2")
            rows.row(1).findViewById<android.view.View>(R.id.tv_select_area).tap()
            val areas = host.shown<com.cn.quatarel.ui.vendor.shipping.ShippingAreaSelectFragment>()
            waitFor("areas") { areas.binding.list.items().isNotEmpty() }
            // Ticks the first area, and tapping the label returns to the form.
            areas.binding.list.row(0).tap()
            areas.binding.label.tap()
            assertEquals(form, host.shown<com.cn.quatarel.ui.promotion.freeshipping.AddFreeShippingFragment>())
            // "请选择" is the text shown before an area is chosen, so any other text means the picked
            // area arrived.
            waitFor("area shown") { rows.row(1).findViewById<TextView>(R.id.tv_select_area).text.toString() != "请选择" }
            // coming back from the area picker opens no picker by itself
            assertTrue(form.childFragmentManager.fragments.none { it is androidx.fragment.app.DialogFragment })
            rows.row(0).findViewById<android.view.View>(R.id.tv_delivery_way).tap()
            val types = form.dialogView()
            // The delivery type dialog needs a row tapped and then confirmText; the choice only
            // shows on the header after confirming.
            pickRow(types, "同城配送")
            types.findViewById<android.view.View>(R.id.confirmText).tap()
            waitFor("delivery shown") { rows.row(0).findViewById<TextView>(R.id.tv_delivery_way).text.contains("同城配送") }
            // 指定商品: one goods picked; 优惠叠加: 优惠券
            fun foot() = rows.row(rows.adapter!!.itemCount - 1)
            foot().findViewById<android.view.View>(R.id.tv_some_goods).tap()
            foot().findViewById<android.view.View>(R.id.tv_activity_goods_num).tap()
            pickGoods(*spugGoodsNames(1).toTypedArray())
            foot().findViewById<android.view.View>(R.id.tv_other_promotion).tap()
            waitFor("overlay options") { findText(form.dialogView(), "优惠类型") != null }
            pickRow(form.dialogView(), "优惠券")
            form.dialogView().findViewById<android.view.View>(R.id.confirmText).tap()
            // a second rule has its worded 删除 (the first rule none), and 删除 takes it away
            rows.row(rows.adapter!!.itemCount - 1).findViewById<android.view.View>(R.id.tv_add_rule).tap()
            waitFor("two rules") { rows.adapter!!.itemCount == 4 }
            // Row 2 is the second rule; only rules after the first show a 删除 text.
            val delete = rows.row(2).findViewById<TextView>(R.id.tv_delete_rule)
            assertTrue(delete.visibility == android.view.View.VISIBLE && delete.text.toString() == "删除")
            assertEquals(android.view.View.GONE, rows.row(1).findViewById<android.view.View>(R.id.tv_delete_rule).visibility)
            // The delete tap goes to the icon iv_delete_rule; removing the second rule brings
            // itemCount back to 3.
            rows.row(2).findViewById<android.view.View>(R.id.iv_delete_rule).tap()
            waitFor("one rule") { rows.adapter!!.itemCount == 3 }
            form.binding.tvSave.tap()
            waitFor("back on the tabs: ${org.robolectric.shadows.ShadowToast.getTextOfLatestToast()}") { screen === tabs }
            val saved = StandIn.server.records("freeShippings").single { it["activityName"]?.asString == "w8 满99包邮" }
            val rule = saved["ruleList"].asJsonArray[0].asJsonObject
            // Compares type and limit as one pair: with 件 picked and 2 entered, both are "2".
            assertEquals("2" to "2", rule["type"].asString to rule["limit"].asString)
            assertTrue(rule["areaId"].asJsonObject["provinceIdList"].asJsonArray.size() > 0)
            assertTrue(saved["deliveryTypeList"].toString(), saved["deliveryTypeList"].asJsonArray.size() > 0)
            val running = tabs.tabList(1)
            tabs.binding.vp.currentItem = 1
            // listed with its span (long-term) and delivery types
            val row = running.listed<com.cn.quatarel.repository.entity.FreeShippingListEntity>(saved["id"].asString) { it.id }
            assertEquals("长期有效", row.findViewById<TextView>(R.id.tv_activity_time).text.toString())
            assertTrue(row.findViewById<TextView>(R.id.tv_delivery_type_text).text.contains("同城配送"))
            // reopened from its row: its goods count and 优惠叠加 as saved
            row.tap()
            val again = host.shown<com.cn.quatarel.ui.promotion.freeshipping.AddFreeShippingFragment>().binding.rvRuleList
            fun shown(id: Int) = again.row(again.adapter!!.itemCount - 1).findViewById<TextView>(id).text.toString()
            // The footer fills after the detail loads, so the 优惠叠加 text is awaited before the
            // goods count is read.
            waitFor("reopened") { shown(R.id.tv_other_promotion) == "优惠券" }
            assertEquals("已选1件商品", shown(R.id.tv_activity_goods_num))
        }
    }

    @Test
    fun freeShippingEndsEarlyAndIsDeletedFromWordedRowButtons() {
        fromGrid(7) {
            val tabs = screen as com.cn.quatarel.ui.promotion.freeshipping.FreeShippingFragment
            tabs.binding.vp.currentItem = 1
            // The row's worded end button is a TextView despite its id and must read 提前结束 before
            // it is tapped.
            val end = tabs.tabList(1).listed<com.cn.quatarel.repository.entity.FreeShippingListEntity>("fs1") { it.id }.findViewById<TextView>(R.id.iv_checked)
            assertTrue(end.isShown && end.text.toString() == "提前结束")
            end.tap()
            // The confirm dialogs belong to the page fragment that shows the list, not to the tab
            // screen, so each one is looked up on its page.
            val page = { tab: Int -> tabs.childFragmentManager.fragments.single { it.arguments?.getInt("tag_status", -1) == tab } }
            page(1).dialogView().findViewById<android.view.View>(R.id.confirmText).tap()
            // Ending early sets the server status to 2, the ended tab's status.
            waitFor("ended") { StandIn.server.record("freeShippings", "fs1")["status"].asInt == 2 }
            tabs.binding.vp.currentItem = 2
            val delete = tabs.tabList(2).listed<com.cn.quatarel.repository.entity.FreeShippingListEntity>("fs2") { it.id }.findViewById<TextView>(R.id.iv_checkbox)
            assertTrue(delete.isShown && delete.text.toString() == "删除")
            delete.tap()
            page(2).dialogView().findViewById<android.view.View>(R.id.confirmText).tap()
            // After deleting, the record lookup answers null.
            waitFor("deleted") { StandIn.server.record("freeShippings", "fs2") == null }
        }
    }

    @Test
    fun freeShippingOpenedFromItsRowIsFilledFromItsDetailAndSavesAChange() {
        fromGrid(7) {
            val tabs = screen as com.cn.quatarel.ui.promotion.freeshipping.FreeShippingFragment
            val notStarted = tabs.tabList(0)
            // fs9 is seeded as not started; tapping its row opens the form filled from its detail.
            notStarted.listed<com.cn.quatarel.repository.entity.FreeShippingListEntity>("fs9") { it.id }.tap()
            val form = host.shown<com.cn.quatarel.ui.promotion.freeshipping.AddFreeShippingFragment>()
            val rows = form.binding.rvRuleList
            // The name field fills after the detail arrives, so it is awaited before the rule
            // values are read.
            waitFor("filled") { rows.row(0).findViewById<TextView>(R.id.et_activity_name).text.toString() == "w11 满69包邮" }
            val rule = androidx.databinding.DataBindingUtil.findBinding<app.databinding.FreeShippingRuleBinding>(rows.row(1).findViewById(R.id.tv_step_num))!!
            assertEquals("69", rule.valueInput.text.toString())
            // its fixed span's times and its 全部商品 show in the header and footer
            val head = rows.row(0)
            // A fixed span shows its start and end rows, both filled with the seeded times.
            assertTrue(listOf(R.id.tv_start_time, R.id.tv_end_time).all { head.findViewById<TextView>(it).let { t -> t.isShown && t.text.startsWith("2029") } })
            assertTrue(rows.row(rows.adapter!!.itemCount - 1).findViewById<android.widget.CheckedTextView>(R.id.tv_all_goods).isChecked)
            rule.valueInput.setText("79")
            form.binding.tvSave.tap()
            waitFor("back on the tabs: ${org.robolectric.shadows.ShadowToast.getTextOfLatestToast()}") { screen === tabs }
            val saved = StandIn.server.records("freeShippings").single { it["id"].asString == "fs9" }
            // Only the limit changes to 79; the delivery types keep their seeded list ["1"].
            assertEquals("79" to "[\"1\"]", saved["ruleList"].asJsonArray[0].asJsonObject["limit"].asString to saved["deliveryTypeList"].toString())
        }
    }

    /** A coupon for two goods saved through the coupon form's view model, its span from [from] days on, [days] long. */
    private fun coupon(name: String, from: Long, days: Long): String {
        // The view model is built directly with an empty SavedStateHandle, so the coupon is made
        // without opening its form.
        app.coupon.CouponEditViewModel(androidx.lifecycle.SavedStateHandle()).apply {
            couponName.value = name; amount.value = "5"; setUseThresholdEnabled(false)
            count.value = "50"; perLimit.value = "1"
            // With from = -1 and days = 5, the coupon started a day ago and ends four days from
            // now, so it is running; with from = 1, it has not started yet.
            effectiveStartTime = now() + from * day
            effectiveEndTime = effectiveStartTime + days * day
            setAllSpu(false)
            setPromotions(listOf(com.cn.quatarel.repository.entity.PromotionEntity().apply { vendorSpuId = "g1001" }))
            saveCoupon()
        }
        // The write is awaited by polling the coupon records for the name.
        waitFor("saved $name") { StandIn.server.records("coupons").any { it["name"]?.asString == name } }
        // single fails when two coupons share the name, so each call needs a name of its own.
        return StandIn.server.records("coupons").single { it["name"]?.asString == name }["id"].asString
    }

    /**
     * Finds the row by the coupon's id field, waiting for it to be listed.
     */
    private fun RecyclerView.couponRow(id: String) = listed<com.cn.quatarel.repository.entity.CouponListEntity>(id) { it.id }

    @Test
    fun couponsListByTimeAndOneEndedEarlyMovesToEnded() {
        // Both coupons are saved before fromGrid, so the tabs load them on first display.
        val later = coupon("w8 明日券", 1, 5)
        val now = coupon("w8 今日券", -1, 5)
        fromGrid(3) {
            val tabs = screen as com.cn.quatarel.ui.promotion.coupon.CouponFragment
            val notStarted = tabs.tabList(0)
            // Only the wait matters here: the call fails unless the later coupon is listed as not
            // started.
            notStarted.couponRow(later)
            tabs.binding.vp.currentItem = 1
            val running = tabs.tabList(1)
            running.couponRow(now).findViewById<android.view.View>(R.id.tv_disable).tap()
            // The end confirmation dialog is hosted by the status-1 page fragment.
            val page = tabs.childFragmentManager.fragments.single { it.arguments?.getInt("tag_status", -1) == 1 }
            page.dialogView().findViewById<android.view.View>(R.id.confirmText).tap()
            waitFor("ended") { StandIn.server.record("coupons", now)["status"].asInt == 2 }
            // The ended coupon must also leave the running list, not only change status on the
            // server.
            waitFor("off the running tab") { running.items().none { (it as com.cn.quatarel.repository.entity.CouponListEntity).id == now } }
        }
    }

    @Test
    fun couponDataListsItsCustomersAndStopsOnesCoupon() {
        fromGrid(3) {
            val tabs = screen as com.cn.quatarel.ui.promotion.coupon.CouponFragment
            tabs.binding.vp.currentItem = 1
            val running = tabs.tabList(1)
            // cp1 is a seeded running coupon; ll_data on its row opens its customer data.
            running.couponRow("cp1").findViewById<android.view.View>(R.id.ll_data).tap()
            val data = host.shown<com.cn.quatarel.ui.promotion.coupon.CouponDataFragment>()
            val rows = data.binding.rvCoupon
            waitFor("customers") { rows.items().isNotEmpty() }
            // its title, 停止全部 and the filter are worded and shown
            assertTrue(listOf(data.binding.tvTitle, data.binding.tvStopAll, data.binding.tvFilter).all { it.isShown } && listOf("优惠券数据", "停止全部", "筛选") == listOf(data.binding.tvTitle, data.binding.tvStopAll, data.binding.tvFilter).map { it.text.toString() })
            // The first customer is kept so that the stop can be matched to its buyer nickname
            // afterwards.
            val first = rows.items()[0] as com.cn.quatarel.repository.entity.CouponDataEntity
            // Tapping a customer row asks for confirmation before stopping that customer's coupon.
            rows.row(0).tap()
            data.dialogView().findViewById<android.view.View>(R.id.confirmText).tap()
            // The stop shows as stopUseStatus 1 on that buyer's member coupon for cp1.
            waitFor("stopped") { StandIn.server.records("memberCoupons").any { it["couponId"].asString == "cp1" && it["buyerNickname"].asString == first.buyerNickname && it["stopUseStatus"].asInt == 1 } }
        }
    }
}
