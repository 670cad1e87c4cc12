/*
 * Walks the discount (type 4), group-buy (type 1) and seckill (type 6) tools from the promotions
 * grid through FromPromotionGrid: open a new form, pick goods in the shared
 * SelectGoodsForPromotionFragment, fill it in, save, then find the record both in the StandIn
 * server's records and in the list of the matching status tab. For discounts, newDiscount opens
 * the form and picks goods through pickGoods, and saveDiscount then fills rates and times on that
 * form; saveDiscount needs the discount graph still on the back stack. Other tests cover editing,
 * read-only ended activities, data screens, picker search, conflict drops and price rules.
 */
package app.promotion

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.api.*
import com.cn.quatarel.R
import com.cn.quatarel.ui.promotion.SelectGoodsForPromotionFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** From the signed-in app: the promotions grid -> discount, group-buy and seckill: add with picked goods, save, listed, edit, data. */
@RunWith(RobolectricTestRunner::class)
class PromotionTimedFormsFromTabsTest : FromPromotionGrid() {



    /** In the shared goods picker: ticks the goods named [names] and confirms. */
    private fun pickGoods(names: List<String>) {
        val picker = host.shown<SelectGoodsForPromotionFragment>()
        val rows = picker.binding.recyclerView
        val adapter = rows.adapter as SelectablePromotionAdapter
        // The picker list loads asynchronously; every name must be present, or indexOfFirst would
        // give -1 for a missing one.
        waitFor("picker rows") { names.all { n -> adapter.data.any { it.name == n } } }
        for (name in names) rows.row(adapter.data.indexOfFirst { it.name == name }).tap()
        picker.binding.tvSelectGoodsConfirm.tap()
        // Confirming opens a dialog whose confirmText finishes the pick; the next line checks the
        // picker has left the screen.
        picker.dialogView().findViewById<View>(R.id.confirmText).tap()
        assertTrue(screen !is SelectGoodsForPromotionFragment)
    }

    /** From the discount tabs: opens a new discount, names it [name] and picks [goods] for it. */
    private fun newDiscount(tabs: com.cn.quatarel.ui.promotion.discount.DiscountFragment, name: String, goods: List<String>): com.cn.quatarel.ui.promotion.discount.AddDiscountFragment {
        // The name field and the pick-goods button sit in the goods adapter's header layout, not
        // in the fragment binding.
        tabs.binding.tvAddDiscount.tap()
        val form = host.shown<com.cn.quatarel.ui.promotion.discount.AddDiscountFragment>()
        val head = (form.binding.rvGoods.adapter as discount.PromotionGoodsAdapter).headerLayout!!
        head.findViewById<TextView>(R.id.et_activity_name).text = name
        head.findViewById<View>(R.id.tv_select_goods).tap()
        pickGoods(goods)
        return form
    }

    /** Gives each goods of [form] the discount [rate], a span from tomorrow for two days, and taps save. */
    private fun saveDiscount(form: com.cn.quatarel.ui.promotion.discount.AddDiscountFragment, rate: String) {
        (form.binding.rvGoods.adapter as discount.PromotionGoodsAdapter).data.forEach { it.inputDiscount.set(rate) }
        // the date-time wheels write these
        val edit = androidx.lifecycle.ViewModelProvider(host.navController.getBackStackEntry(R.id.app_nav_graph_edit_promotion_discount))[discount.DiscountEditViewModel::class.java]
        // ViewModelProvider on the discount graph's back stack entry returns the view model scoped
        // to that entry; getBackStackEntry throws if the graph is not on the stack, so this runs
        // only while the form is open. Start is tomorrow and the end three days from now.
        edit.startTime = now() + day
        edit.endTime = now() + 3 * day
        form.binding.tvSave.tap()
    }

    @Test
    fun discountAddedForPickedGoodsIsListedEditedFromItsDetailAndShowsItsData() {
        // Type 4 opens DiscountFragment, as the grid test's type-to-screen order shows.
        fromGrid(4) {
            val tabs = screen as com.cn.quatarel.ui.promotion.discount.DiscountFragment
            // titled, the tabs on top of the lists
            assertEquals("限时折扣", tabs.requireView().barTitle())
            // The tab strip's bottom must not pass the pager's top, which keeps the tabs above the
            // lists.
            assertTrue(tabs.binding.tab.bottom <= tabs.binding.vp.top)
            // goodsNames excludes g1001, so these picks meet no conflict dialog on save.
            val goods = goodsNames(2)
            val form = newDiscount(tabs, "w8 限时八折", goods)
            assertEquals(form, screen)
            val vm = form.binding.rvGoods.adapter as discount.PromotionGoodsAdapter
            assertEquals(goods.toSet(), vm.data.map { it.name }.toSet())
            // back from the picker: one header, holding what was typed
            assertEquals(1, vm.headerLayout!!.childCount)
            assertEquals("w8 限时八折", vm.headerLayout!!.findViewById<TextView>(R.id.et_activity_name).text.toString())
            // a typed discount shows the goods' discounted price in its row, a row as high as its content
            val row = form.binding.rvGoods.row(1)
            row.findViewById<TextView>(R.id.et_discount).text = "8"
            // The discounted price is filled in after typing, so it is awaited until it matches
            // the 折后价 pattern with digits, dots or a tilde for a range.
            waitFor("discounted price") { form.binding.rvGoods.row(1).findViewById<TextView>(R.id.tv_discount_price).text.matches(Regex("折后价：¥[0-9.~]+")) }
            // A row under 1000 pixels tall shows it wraps its content rather than stretching.
            assertTrue(row.height < 1000)
            saveDiscount(form, "8")
            // Saving returns to the tabs; the wait message carries the latest toast and the shown
            // screen, so a failed save shows why.
            waitFor("saved: ${ShadowToast.getTextOfLatestToast()} $screen") { screen === tabs }
            // single() also proves the name was saved exactly once.
            val saved = StandIn.server.records("discounts").single { it["activityName"]?.asString == "w8 限时八折" }
            assertEquals(2, saved["timeLimitedDiscountProductReqVOList"].asJsonArray.size())
            // The first DiscountListFragment child is taken as the not-started tab; the later tabs
            // are picked by status instead.
            val notStarted = tabs.childFragmentManager.fragments.filterIsInstance<discount.DiscountListFragment>().first()
            val list = findRecycler(notStarted.requireView())!!
            val rows = list.adapter as discount.DiscountListAdapter
            // The list reloads after the save, so the new id is awaited before its index is read.
            waitFor("listed") { rows.data.any { it.id == saved["id"].asString } }
            val at = rows.data.indexOfFirst { it.id == saved["id"].asString }
            // listed with its time range and its goods' pictures
            assertTrue(rows.data[at].activityTime.contains("至"))
            assertEquals(2, rows.data[at].timeLimitedDiscountProductRespVOList.size)
            // edit: the form is filled from the loaded detail
            list.row(at).tap()
            val again = host.shown<com.cn.quatarel.ui.promotion.discount.AddDiscountFragment>()
            val head2 = (again.binding.rvGoods.adapter as discount.PromotionGoodsAdapter).headerLayout!!
            waitFor("filled") { head2.findViewById<TextView>(R.id.et_activity_name).text.toString() == "w8 限时八折" }
            assertEquals("编辑限时折扣", again.binding.tvTitle.text.toString())
            assertEquals(2, (again.binding.rvGoods.adapter as discount.PromotionGoodsAdapter).data.size)
            // an ongoing one's data, under 进行中
            host.navController.popBackStack()
            // Page 1 is 进行中; the ongoing list fragment is then found by status 1 rather than by
            // position.
            host.shown<com.cn.quatarel.ui.promotion.discount.DiscountFragment>().binding.vp.currentItem = 1
            idle()
            val ongoing = tabs.childFragmentManager.fragments.filterIsInstance<discount.DiscountListFragment>().single { it.viewModel.status == 1 }
            val list2 = findRecycler(ongoing.requireView())!!
            val rows2 = list2.adapter as discount.DiscountListAdapter
            waitFor("ongoing listed") { rows2.data.any { it.id == "td2" } }
            list2.row(rows2.data.indexOfFirst { it.id == "td2" }).findViewById<View>(R.id.iv_open_discount_action).tap()
            // The data dialog must show these values with their captions for td2.
            assertTrue(texts(ongoing.dialogView()).containsAll(listOf("23.92", "客单价（元）", "2", "付款订单数", "47.84", "付款金额（元）")))
            // an ended one opens as 查看限时折扣, its 保存 off and pale
            app.api.ApiProvider.apiService.addTimeLimitedDiscount(com.cn.quatarel.repository.entity.UploadDiscountEntity(activityName = "w8 已结束折扣", startTime = now() - 3 * day, endTime = now() - day)).execute()
            // Open dialogs from the data step are dismissed at once so they cannot cover the next
            // taps.
            ongoing.childFragmentManager.fragments.filterIsInstance<androidx.fragment.app.DialogFragment>().forEach { it.dismissNow() }
            tabs.binding.vp.currentItem = 2
            idle()
            // Status 2 is the ended tab.
            val ended = tabs.childFragmentManager.fragments.filterIsInstance<discount.DiscountListFragment>().single { it.viewModel.status == 2 }
            val list3 = findRecycler(ended.requireView())!!
            val rows3 = list3.adapter as discount.DiscountListAdapter
            waitFor("ended listed") { rows3.data.any { it.activityName == "w8 已结束折扣" } }
            list3.row(rows3.data.indexOfFirst { it.activityName == "w8 已结束折扣" }).tap()
            val view = host.shown<com.cn.quatarel.ui.promotion.discount.AddDiscountFragment>()
            // An ended discount opens titled 查看限时折扣 instead of the edit title.
            waitFor("查看") { view.binding.tvTitle.text.toString() == "查看限时折扣" }
            assertFalse(view.binding.tvSave.isEnabled)
            // The save button's background is checked by its GradientDrawable colour as well as
            // being disabled.
            assertEquals(0xFFFFC2C2.toInt(), (view.binding.tvSave.background.current as android.graphics.drawable.GradientDrawable).color!!.defaultColor)
        }
    }

    @Test
    fun discountBackFromThePickerStillShowsItsOverlayTypes() {
        fromGrid(4) {
            (screen as com.cn.quatarel.ui.promotion.discount.DiscountFragment).binding.tvAddDiscount.tap()
            val form = host.shown<com.cn.quatarel.ui.promotion.discount.AddDiscountFragment>()
            // A local function re-reads the header each time, so it checks whatever view the
            // header holds after returning from the picker.
            fun overlay() = (form.binding.rvGoods.adapter as discount.PromotionGoodsAdapter).headerLayout!!.findViewById<TextView>(R.id.tv_overlay)
            overlay().tap()
            val types = form.dialogView().findViewById<RecyclerView>(R.id.recyclerView)
            waitFor("overlay types") { types.adapter!!.itemCount > 0 }
            // The first non-empty text of row 0 is the type name the header must show once it is
            // chosen and confirmed.
            val first = texts(types.row(0)).first { it.isNotEmpty() }
            types.row(0).tap()
            form.dialogView().findViewById<View>(R.id.confirmText).tap()
            assertEquals(first, overlay().text.toString())
            (form.binding.rvGoods.adapter as discount.PromotionGoodsAdapter).headerLayout!!.findViewById<View>(R.id.tv_select_goods).tap()
            pickGoods(goodsNames(1))
            assertEquals(form, screen)
            // After a round trip through the picker, the header still shows the chosen overlay
            // type.
            assertEquals(first, overlay().text.toString())
        }
    }

    @Test
    fun goodsPickerSearchNarrowsItsListAndItsPicksAreReviewedAndOneRemoved() {
        fromGrid(4) {
            (screen as com.cn.quatarel.ui.promotion.discount.DiscountFragment).binding.tvAddDiscount.tap()
            val form = host.shown<com.cn.quatarel.ui.promotion.discount.AddDiscountFragment>()
            (form.binding.rvGoods.adapter as discount.PromotionGoodsAdapter).headerLayout!!.findViewById<View>(R.id.tv_select_goods).tap()
            val picker = host.shown<SelectGoodsForPromotionFragment>()
            val rows = picker.binding.recyclerView
            val listed = rows.adapter as SelectablePromotionAdapter
            // More than one goods must be listed first, so that narrowing is visible.
            waitFor("goods") { listed.data.size > 1 }
            picker.binding.etSearch.setText("脐橙")
            // The search runs on the keyboard's search action, not on each typed character.
            picker.binding.etSearch.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)
            // Narrowed to exactly 赣南脐橙, which makes row 0 that goods.
            waitFor("narrowed") { listed.data.map { it.name } == listOf("赣南脐橙") }
            rows.row(0).tap()
            picker.binding.ivClearSearchBox.tap()
            // Clearing the search box empties the text and brings back the full list; the tick on
            // 赣南脐橙 must survive this.
            waitFor("all again") { listed.data.size > 1 && picker.binding.etSearch.text.isEmpty() }
            val other = listed.data.first { it.name != "赣南脐橙" }.name
            rows.row(listed.data.indexOfFirst { it.name == other }).tap()
            // 已选择 lists the two picks; removing one leaves one, unticked in the list
            assertEquals("已选择", picker.binding.tvSelected.text.toString())
            picker.binding.tvSelected.tap()
            val picks = picker.dialogView().findViewById<RecyclerView>(R.id.rv)
            // The review list shows the picks with the later one, 赣南脐橙, at position 1.
            assertEquals(listOf(other, "赣南脐橙"), (0..1).map { picks.row(it).findViewById<TextView>(R.id.tvName).text.toString() })
            // Removing row 1 drops 赣南脐橙 from the picks.
            picks.row(1).findViewById<TextView>(R.id.tvRemove).apply { assertEquals("移除", text.toString()) }.tap()
            assertEquals(1, picks.adapter!!.itemCount)
            // The removal also clears its tick in the main list, and the select-all caption counts
            // one pick.
            assertTrue(listed.data.none { it.checked && it.name == "赣南脐橙" })
            assertTrue(texts(picker.binding.root).contains("全选（已选中1条）"))
        }
    }

    @Test
    fun discountWithGoodsInARunningOneDropsThemOnConfirmingTheConflict() {
        fromGrid(4) {
            val tabs = screen as com.cn.quatarel.ui.promotion.discount.DiscountFragment
            // 红富士苹果 (g1001) is in the running discount td2
            val form = newDiscount(tabs, "w11 冲突折扣", listOf("红富士苹果", "赣南脐橙"))
            saveDiscount(form, "9")
            // The save is held back by a conflict dialog rather than reaching the backend.
            assertTrue(texts(form.dialogView()).contains("部分商品已参加其他活动"))
            form.dialogView().findViewById<View>(R.id.confirmText).tap()
            waitFor("saved: ${ShadowToast.getTextOfLatestToast()}") { screen === tabs }
            val saved = StandIn.server.records("discounts").single { it["activityName"]?.asString == "w11 冲突折扣" }
            // After confirming, the conflicting goods are dropped and only g1002 is saved.
            assertEquals(listOf("g1002"), saved["timeLimitedDiscountProductReqVOList"].asJsonArray.map { it.asJsonObject["spuId"].asString })
        }
    }

    @Test
    fun groupBuyAddedWithPerSkuPricesIsListedAndDataShowsGroupsByState() {
        // Type 1 opens GroupFragment.
        fromGrid(1) {
            val tabs = screen as com.cn.quatarel.ui.promotion.group.GroupFragment
            // 安溪铁观音 has no specs: one 拼团价（元） for its sku, no 多规格拼团价 (nor before goods are chosen)
            tabs.binding.titleView.tap()
            val tea = host.shown<com.cn.quatarel.ui.promotion.group.AddGroupFragment>()
            // A pair of flags: the single group-price field shown, and the per-SKU price button
            // shown.
            fun priceRows(f: com.cn.quatarel.ui.promotion.group.AddGroupFragment) = listOf(f.binding.etGroupPrice, f.binding.tvSetPrice).map { it.isShown }
            assertEquals(listOf(true, false), priceRows(tea))
            tea.binding.rlSelectGoods.tap()
            val teaPicker = host.shown<SelectGoodsForPromotionFragment>().binding.recyclerView
            val teas = teaPicker.adapter as SelectablePromotionAdapter
            waitFor("tea listed") { teas.data.any { it.name == "安溪铁观音" } }
            // A goods without specs is picked with one tap and the picker closes, as the next line
            // checks.
            teaPicker.row(teas.data.indexOfFirst { it.name == "安溪铁观音" }).tap()
            assertEquals(tea, host.shown<com.cn.quatarel.ui.promotion.group.AddGroupFragment>())
            waitFor("tea shown") { texts(tea.binding.rlSelectGoods).contains("安溪铁观音") }
            assertEquals(listOf(true, false), priceRows(tea))
            // it pays no cross-border tax: no 税费 row
            assertEquals(View.GONE, (findText(tea.binding.root, "税费")!!.parent as View).visibility)
            tea.binding.etActivityName.setText("w8 铁观音两人团")
            tea.binding.etPeopleNum.setText("2")
            // Times and validity are written on the view model in place of the pickers: start
            // tomorrow, end three days out, one day of validity.
            tea.binding.viewModel!!.run { startTime = now() + day; endTime = now() + 3 * day; validityDays.value = "1" }
            tea.binding.tvSave.tap()
            // Without a group price the save stops with this toast and the form stays shown.
            assertEquals("请设置拼团价格", ShadowToast.getTextOfLatestToast())
            assertEquals(tea, host.shown<com.cn.quatarel.ui.promotion.group.AddGroupFragment>())
            tea.binding.etGroupPrice.setText("58")
            Thread.sleep(510) // 保存 drops taps within 500 ms of the last
            tea.binding.tvSave.tap()
            waitFor("tea saved: ${ShadowToast.getTextOfLatestToast()} $screen") { screen === tabs }
            val teaSaved = StandIn.server.records("groupActivities").single { it["activityName"]?.asString == "w8 铁观音两人团" }
            // The only SKU, d3-1, is saved with the typed price 58.
            assertEquals(listOf("d3-1" to "58"), teaSaved["productSpecificationsRespVOList"].asJsonArray.map { it.asJsonObject.let { s -> s["skuId"].asString to s["skuActivityPrice"].asString } })
            tabs.binding.titleView.tap()
            val form = host.shown<com.cn.quatarel.ui.promotion.group.AddGroupFragment>()
            // A second add opens a fresh form titled 新建拼团.
            assertEquals("新建拼团", form.binding.toolbar.title.toString())
            // 删除, 预览 and 确定, which do nothing on tap, are not shown; 保存 is
            assertTrue(listOf(form.binding.btnDelete, form.binding.btnPreview, form.binding.btnOther).none { it.isShown })
            // 凑团 on, 模拟成团 and 活动预热 off, as the view model starts them; 模拟成团 and 活动预热 are switched on
            fun switchBy(caption: String) = (findText(form.binding.root, caption)!!.parent as ViewGroup).getChildAt(1) as android.widget.CompoundButton
            assertEquals(listOf(true, false, false), listOf("凑团", "模拟成团", "活动预热").map { switchBy(it).isChecked })
            switchBy("模拟成团").performClick()
            switchBy("活动预热").performClick()
            form.binding.rlSelectGoods.tap()
            val picker = host.shown<SelectGoodsForPromotionFragment>()
            val prows = picker.binding.recyclerView
            val padapter = prows.adapter as SelectablePromotionAdapter
            waitFor("picker rows") { padapter.data.any { it.name == "赣南脐橙" } }
            // A goods with specs, here picked with one tap, returns straight to the form.
            prows.row(padapter.data.indexOfFirst { it.name == "赣南脐橙" }).tap() // one goods: picked at once
            assertEquals(form, host.shown<com.cn.quatarel.ui.promotion.group.AddGroupFragment>())
            val vm = form.binding.viewModel!!
            waitFor("goods shown") { texts(form.binding.rlSelectGoods).contains("赣南脐橙") }
            assertEquals(listOf(false, true), priceRows(form)) // with specs: only 多规格拼团价
            form.binding.etActivityName.setText("w8 橙子两人团")
            form.binding.etPeopleNum.setText("2")
            // per-SKU group prices
            form.binding.tvSetPrice.tap()
            val prices = host.shown<com.cn.quatarel.ui.promotion.group.GroupPriceFragment>()
            assertEquals("拼团价格", prices.binding.toolbar.title.toString())
            // Both the batch-set and save buttons must be on screen.
            assertTrue(listOf(prices.binding.tvBatchSet, prices.binding.tvSave).all { it.onScreen() })
            val rows = prices.binding.recyclerView
            // The chosen goods has two SKUs, so two price rows.
            waitFor("sku rows") { rows.adapter!!.itemCount == 2 }
            // 批量设置: a price not below 小份's 39.90 is refused; 28 fills every row's box
            fun batchSet(price: String) {
                Thread.sleep(510) // 批量设置 drops taps within 500 ms of the last
                prices.binding.tvBatchSet.tap()
                // Types the price into the dialog and taps labelTwo to apply it to every row.
                prices.dialogView().findViewById<TextView>(R.id.inputField).text = price
                prices.dialogView().findViewById<View>(R.id.labelTwo).tap()
            }
            fun boxes() = (0..1).map { rows.row(it).findViewById<TextView>(R.id.editText).text.toString() }
            batchSet("50")
            // 50 is refused with this toast and both boxes stay empty.
            assertEquals("拼团价格需小于售价" to listOf("", ""), ShadowToast.getTextOfLatestToast() to boxes())
            // labelOne is tapped on the dialog still open after the refused price, before the next
            // batch.
            prices.dialogView().findViewById<View>(R.id.labelOne).tap()
            batchSet("28")
            waitFor("batch shown: ${boxes()}") { boxes() == listOf("28", "28") }
            // Row 1 is then set on its own to 60, so the two SKUs differ.
            rows.row(1).findViewById<TextView>(R.id.editText).text = "60"
            prices.binding.tvSave.tap()
            assertEquals(form, host.shown<com.cn.quatarel.ui.promotion.group.AddGroupFragment>())
            // Back on the form, the per-SKU button reads 已设置 and the typed name is kept.
            waitFor("spec status") { form.binding.tvSetPrice.text.toString() == "已设置" }
            assertEquals("w8 橙子两人团", form.binding.etActivityName.text.toString())
            // the date-time wheels and the validity picker write these
            vm.startTime = now() + day
            vm.endTime = now() + 3 * day
            vm.validityDays.value = "1"
            form.binding.tvSave.tap()
            waitFor("saved: ${ShadowToast.getTextOfLatestToast()} $screen") { screen === tabs }
            val saved = StandIn.server.records("groupActivities").single { it["activityName"]?.asString == "w8 橙子两人团" }
            // The saved SKU prices follow row order: the batch 28 and the single 60.
            assertEquals(listOf("28", "60"), saved["productSpecificationsRespVOList"].asJsonArray.map { it.asJsonObject["skuActivityPrice"].asString })
            // 凑团 was on from the start and the other two were switched on above, so all three
            // flags are saved as "1".
            assertEquals(listOf("1", "1", "1"), listOf("gatherFlag", "simulateFlag", "preheatFlag").map { saved[it].asString })
            // The not-started tab is found by status 0.
            val notStarted = tabs.childFragmentManager.fragments.filterIsInstance<app.groupbuy.GroupListFragment>().single { it.viewModel.status == 0 }
            val list = findRecycler(notStarted.requireView())!!
            waitFor("listed") { (list.adapter as app.groupbuy.GroupListAdapter).data.any { it.id == saved["id"].asString } }
            val at = (list.adapter as app.groupbuy.GroupListAdapter).data.indexOfFirst { it.id == saved["id"].asString }
            // The listed price is the lower of 28 and 60, formatted with two decimals.
            assertEquals("28.00", list.row(at).findViewById<TextView>(R.id.tvPrice).text.toString()) // its lowest group price
            // a running one's data, its groups by state
            tabs.binding.viewPager.currentItem = 1
            idle()
            val ongoing = tabs.childFragmentManager.fragments.filterIsInstance<app.groupbuy.GroupListFragment>().single { it.viewModel.status == 1 }
            val list2 = findRecycler(ongoing.requireView())!!
            val rows2 = list2.adapter as app.groupbuy.GroupListAdapter
            waitFor("ga1 listed") { rows2.data.any { it.id == "ga1" } }
            list2.row(rows2.data.indexOfFirst { it.id == "ga1" }).findViewById<View>(R.id.tv_detail).tap()
            val data = host.shown<com.cn.quatarel.ui.promotion.group.GroupDataFragment>()
            // Each tab title carries its state's count in brackets.
            waitFor("counts") { texts(data.binding.tab).containsAll(listOf("待成团(1)", "已成团(1)", "成团失败(1)")) }
            // titled, the activity under its captions, the tabs above their pages
            assertEquals("拼团数据", data.binding.title.text.toString())
            assertTrue(texts(data.binding.blockActivity).containsAll(listOf("活动名称", "橙子三人团", "活动时间", "2026-01-01至2030-12-31", "商品", "赣南脐橙", "成团人数", "3人团", "拼团价（元）", "29.90")))
            // Global visible rectangles compare the tab strip with the pager in screen terms; a
            // zero-height strip would pass the order check, hence the height test.
            val (tabAt, pagesAt) = listOf(data.binding.tab, data.binding.vp).map { v -> android.graphics.Rect().also { v.getGlobalVisibleRect(it) } }
            assertTrue("$tabAt $pagesAt", tabAt.height() > 0 && tabAt.bottom <= pagesAt.top)
            val pages = { data.childFragmentManager.fragments.filterIsInstance<app.groupbuy.GroupDataFragment2>() }
            // one group per state: its head row, then a row per member
            for ((tab, who) in listOf("张三" to 3, "王五" to 4, "李四" to 2).withIndex()) {
                data.binding.vp.currentItem = tab
                idle()
                // The page for that tab is found by its status, which matches the tab index.
                val page = pages().single { it.viewModel.getStatus() == tab }
                val groups = findRecycler(page.requireView())!!
                waitFor("groups of state $tab") { groups.adapter!!.itemCount > 1 }
                groups.row(0)
                // Row 1 is the first member row; its first text starting with one of the three
                // surnames must be the expected name.
                assertEquals(who.first, texts(groups.row(1)).first { it.isNotEmpty() && it[0] in "张王李" })
                assertEquals(who.second, (groups.adapter as app.groupbuy.GroupDataAdapter).data.size)
            }
            // the one made here, which no buyer has joined: each state counts 0 and lists no group
            host.navController.popBackStack()
            idle()
            val back = host.shown<com.cn.quatarel.ui.promotion.group.GroupFragment>()
            back.binding.viewPager.currentItem = 0
            idle()
            val list3 = findRecycler(back.childFragmentManager.fragments.filterIsInstance<app.groupbuy.GroupListFragment>().single { it.viewModel.status == 0 }.requireView())!!
            val rows3 = list3.adapter as app.groupbuy.GroupListAdapter
            waitFor("listed again") { rows3.data.any { it.id == saved["id"].asString } }
            list3.row(rows3.data.indexOfFirst { it.id == saved["id"].asString }).findViewById<View>(R.id.tv_detail).tap()
            val fresh = host.shown<com.cn.quatarel.ui.promotion.group.GroupDataFragment>()
            // The activity made in this test has no buyers, so every count is 0.
            waitFor("zero counts") { texts(fresh.binding.tab).containsAll(listOf("待成团(0)", "已成团(0)", "成团失败(0)")) }
            val none = fresh.childFragmentManager.fragments.filterIsInstance<app.groupbuy.GroupDataFragment2>().single { it.viewModel.getStatus() == 0 }
            // Waits for the load to succeed so an empty list means no groups, not an unfinished
            // load.
            waitFor("no groups") { none.viewModel.getGroupsLiveData().value?.isSuccess() == true }
            assertEquals(0, (findRecycler(none.requireView())!!.adapter as app.groupbuy.GroupDataAdapter).data.size)
        }
    }

    @Test
    fun groupBuyBackFromThePickerOpensNoOverlayDialogUnasked() {
        fromGrid(1) {
            (screen as com.cn.quatarel.ui.promotion.group.GroupFragment).binding.titleView.tap()
            val form = host.shown<com.cn.quatarel.ui.promotion.group.AddGroupFragment>()
            // Counts only dialog fragments whose dialog is showing, so dismissed ones that linger
            // are ignored.
            fun dialogs() = form.childFragmentManager.fragments.filterIsInstance<androidx.fragment.app.DialogFragment>().filter { it.dialog?.isShowing == true }
            form.binding.tvOtherPromotion.tap()
            waitFor("overlay dialog") { dialogs().isNotEmpty() }
            form.dialogView().findViewById<View>(R.id.confirmText).tap()
            // Confirming the overlay dialog closes it.
            assertEquals(0, dialogs().size)
            form.binding.rlSelectGoods.tap()
            val picker = host.shown<SelectGoodsForPromotionFragment>().binding.recyclerView
            val goods = picker.adapter as SelectablePromotionAdapter
            waitFor("picker rows") { goods.data.any { it.name == "赣南脐橙" } }
            picker.row(goods.data.indexOfFirst { it.name == "赣南脐橙" }).tap() // one goods: picked at once
            assertEquals(form, host.shown<com.cn.quatarel.ui.promotion.group.AddGroupFragment>())
            waitFor("goods shown") { texts(form.binding.rlSelectGoods).contains("赣南脐橙") }
            // Returning from the picker must not reopen the overlay dialog.
            assertEquals(0, dialogs().size)
        }
    }

    @Test
    fun secKillAddedWithSkuSettingsIsListedAndShowsItsData() {
        // Type 6 opens SecKillFragment.
        fromGrid(6) {
            val tabs = screen as com.cn.quatarel.ui.promotion.seckill.SecKillFragment
            assertEquals("秒杀", tabs.requireView().barTitle())
            tabs.binding.tvAddSecKill.tap()
            val form = host.shown<com.cn.quatarel.ui.promotion.seckill.AddSecKillFragment>()
            form.binding.rlSelectGoods.tap()
            val picker = host.shown<SelectGoodsForPromotionFragment>()
            val prows = picker.binding.recyclerView
            val padapter = prows.adapter as SelectablePromotionAdapter
            waitFor("picker rows") { padapter.data.any { it.name == "土鸡蛋30枚" } }
            prows.row(padapter.data.indexOfFirst { it.name == "土鸡蛋30枚" }).tap()
            // a goods with specs: its specs are chosen in a dialog
            val specs = picker.dialogView()
            specs.findViewById<RecyclerView>(R.id.rv_goods_products).row(0).tap()
            specs.findViewById<View>(R.id.ensure).tap()
            assertEquals(form, host.shown<com.cn.quatarel.ui.promotion.seckill.AddSecKillFragment>())
            // The form shows the goods, its settings as not yet set, and a 5分钟 entry.
            waitFor("goods shown") { texts(form.binding.root).containsAll(listOf("土鸡蛋30枚", "未设置", "5分钟")) }
            form.binding.etActivityName.setText("w8 鸡蛋秒杀")
            // SKU settings: seckill price and stock
            form.binding.tvSettingStatus.tap()
            val setting = host.shown<com.cn.quatarel.ui.promotion.seckill.SecKillSettingFragment>()
            val rows = setting.binding.rvSpecs
            waitFor("sku rows") { (rows.adapter as app.promotion2.SeckillSkuAdapter).data.isNotEmpty() }
            // titled, with 保存 on screen at the foot
            assertEquals("秒杀设置", setting.binding.appBar.title.toString())
            assertTrue(setting.binding.tvSave.onScreen())
            val row = rows.row(1) // under the header
            // input_a takes the seckill price and input_b the stock, as the saved SKU checked
            // below shows.
            row.findViewById<TextView>(R.id.input_a).text = "20"
            row.findViewById<TextView>(R.id.input_b).text = "10"
            setting.binding.tvSave.tap()
            assertEquals(form, host.shown<com.cn.quatarel.ui.promotion.seckill.AddSecKillFragment>())
            assertEquals("w8 鸡蛋秒杀", form.binding.etActivityName.text.toString())
            val vm = form.binding.viewModel!!
            // the date-time wheels write these
            vm.startTime = now() + day
            vm.endTime = now() + 3 * day
            // Waits until the start time is shown formatted by DateUtils.formatTime and an end
            // time is shown.
            waitFor("times shown") { form.binding.tvStartTime.text.toString() == app.util.DateUtils.formatTime(vm.startTime) && form.binding.tvEndTime.text.isNotEmpty() }
            assertEquals("已设置", form.binding.tvSettingStatus.text.toString())
            form.binding.tvSave.tap()
            waitFor("saved: ${ShadowToast.getTextOfLatestToast()} $screen") { screen === tabs }
            val saved = StandIn.server.records("seckills").single { it["activityName"]?.asString == "w8 鸡蛋秒杀" }
            // Only the SKU given settings has a non-empty price; it holds 20 and 10.
            val sku = saved["skuList"].asJsonArray.first { it.asJsonObject["skuActivityPrice"].asString.isNotEmpty() }.asJsonObject
            assertEquals("20" to "10", sku["skuActivityPrice"].asString to sku["skuActivityStoreCount"].asString)
            val notStarted = tabs.childFragmentManager.fragments.filterIsInstance<app.promotion2.SecKillListFragment>().single { it.viewModel.status == 0 }
            val list = findRecycler(notStarted.requireView())!!
            val listed = list.adapter as app.promotion2.SeckillListAdapter
            waitFor("listed") { listed.data.any { it.id == saved["id"].asString } }
            val listedRow = list.row(listed.data.indexOfFirst { it.id == saved["id"].asString })
            // The listed price is the seckill price with ¥ and two decimals.
            assertEquals("¥20.00", listedRow.findViewById<TextView>(R.id.tv_spu_price).text.toString()) // its seckill price
            // its data
            listedRow.findViewById<View>(R.id.btn_edit).tap()
            val data = host.shown<com.cn.quatarel.ui.promotion.seckill.SecKillDataFragment>()
            waitFor("data rows") { data.binding.rvSecKillData.adapter!!.itemCount > 1 }
            // Row 0 of the data list carries the four metric captions.
            assertTrue(texts(data.binding.rvSecKillData.row(0)).containsAll(listOf("销量", "付款人数", "付款订单数", "付款金额")))
        }
    }
}
