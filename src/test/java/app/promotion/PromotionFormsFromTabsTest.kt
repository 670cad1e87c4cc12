/*
 * Creates promotions through each tool's add form in the signed-in app, then checks what the
 * StandIn server stores and what the lists show. Clicks call performClick and then idle(). Rows
 * are reached by first measuring and laying out the recycler at a fixed 1080 by 4000, so their
 * view holders exist. pickGoods drives the shared goods picker that the coupon and reduction forms
 * open, while newReduction and tier build a reduction form step by step. Dialogs are taken as the
 * last DialogFragment among a fragment's children. A save counts as done when screen returns to
 * the tool's tab fragment.
 */
package app.promotion

import app.api.waitFor
import app.api.onTabs
import app.api.idle
import app.api.texts
import app.api.findText
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.api.StandIn
import com.cn.quatarel.R
import com.cn.quatarel.ui.promotion.SelectGoodsForPromotionFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** From the signed-in app: the promotions grid -> each tool's add form, goods from the shared picker, saved and listed. */
@RunWith(RobolectricTestRunner::class)
class PromotionFormsFromTabsTest : FromPromotionGrid() {

    private fun layout(v: View) {
        // Exact 1080 by 4000 specs force a full layout pass even when no window has sized the
        // view. A recycler therefore binds the rows that fit in that height.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        v.layout(0, 0, 1080, 4000)
    }

    private fun tapRow(rows: RecyclerView, position: Int, child: Int = 0) {
        layout(rows)
        // The failure message carries the layout manager, child count and item count, so a missing
        // row can be told apart from an empty adapter.
        val item = rows.findViewHolderForAdapterPosition(position)?.itemView ?: throw AssertionError("row $position lm=${rows.layoutManager} children=${rows.childCount} n=${rows.adapter?.itemCount}")
        (if (child == 0) item else item.findViewById(child)).performClick()
        idle()
    }

    private fun click(v: View) { v.performClick(); idle() }

    private fun dialogIn(f: Fragment): View =
        f.childFragmentManager.fragments.filterIsInstance<DialogFragment>().last().dialog!!.window!!.decorView

    /** In the shared goods picker: ticks the goods named [names] and confirms. */
    private fun pickGoods(vararg names: String) {
        val picker = screen as SelectGoodsForPromotionFragment
        val rows = picker.binding.recyclerView
        val adapter = rows.adapter as SelectablePromotionAdapter
        waitFor("picker rows") { adapter.data.isNotEmpty() }
        // Every name is checked before any tap. A missing goods therefore fails with the picker's
        // names in the message, instead of through indexOfFirst returning -1.
        for (name in names) assertTrue("$name in ${adapter.data.map { it.name }} lm=${rows.layoutManager}", adapter.data.any { it.name == name })
        for (name in names) tapRow(rows, adapter.data.indexOfFirst { it.name == name })
        click(picker.binding.tvSelectGoodsConfirm)
        // The picker's confirm opens a second confirm dialog, and its confirmText must also be
        // clicked before the picker closes.
        click(dialogIn(picker).findViewById(R.id.confirmText))
        assertTrue(screen !is SelectGoodsForPromotionFragment)
    }

    @Test
    fun couponAddedForTwoPickedGoodsIsStoredNotStarted() {
        // Grid position 3 must lead to the coupon tabs.
        fromGrid(3) {
            val tabs = screen as com.cn.quatarel.ui.promotion.coupon.CouponFragment
            click(tabs.binding.tvAddCoupon)
            val form = screen as com.cn.quatarel.ui.promotion.coupon.AddCouponFragment
            val b = form.binding as app.databinding.EditFormBinding2
            b.nameInput.setText("w7 满减券")
            // Going by the captions asserted in the last test, phoneInput is 发放总量, emailInput is
            // 面额 and addressInput is 每人限领.
            b.phoneInput.setText("20")
            b.emailInput.setText("8")
            b.addressInput.setText("2")
            idle()
            assertEquals("w7 满减券", b.viewModel!!.couponName.value)
            // Going by the caption test, option1 is 无门槛 and option4 is 指定商品. label4 is the goods
            // row that option4 shows, and it opens the picker.
            click(b.option1)
            click(b.option4)
            click(b.label4)
            // Picks the first two goods whose status is "0" on the server, by name.
            val goods = StandIn.server.records("goods").filter { it["status"].asString == "0" }.take(2).map { it["name"].asString }
            pickGoods(*goods.toTypedArray())
            assertEquals(form, screen)
            val vm = (form.binding as app.databinding.EditFormBinding2).viewModel!!
            waitFor("count shown") { texts(form.binding.root).contains("已选2件商品") }
            // the two date-time wheels write these
            vm.effectiveStartTime = now() + day
            // Ends five days after the start. The form is saved through label6 on the next line.
            vm.effectiveEndTime = vm.effectiveStartTime + 5 * day
            click((form.binding as app.databinding.EditFormBinding2).label6)
            waitFor("back on the tabs: ${host.navController.currentDestination} $screen") { screen === tabs }
            val saved = StandIn.server.records("coupons").single { it["name"]?.asString == "w7 满减券" }
            // Only the count of stored goods ids is compared, not the ids themselves.
            assertEquals(goods.size, saved["spuIdList"].asJsonArray.size())
            // stored as not started (未开始): its span starts tomorrow
            assertEquals(0, saved["status"].asInt)
            // its list row's texts follow its threshold, goods and fixed time span
            assertEquals(listOf("无门槛", "指定商品", "20"), listOf(saved["thresholdTxt"].asString, saved["useTypeTxt"].asString, saved["remainingCount"].asString))
            // timeTxt must be two dates in yyyy-MM-dd form joined by 至, and it is passed as the
            // message on failure.
            assertTrue(saved["timeTxt"].asString, saved["timeTxt"].asString.matches(Regex("\\d{4}-\\d{2}-\\d{2}至\\d{4}-\\d{2}-\\d{2}")))
        }
    }


    @Test
    fun fullReductionWithTwoTiersAndPointsIsCheckedSavedAndListed() {
        // Grid position 2 must lead to the reduction tabs.
        fromGrid(2) {
            val tabs = screen as com.cn.quatarel.ui.promotion.reduction.ReductionFragment
            val form = newReduction(tabs, "w7 满100减10", goodsNames(2))
            // goodsNames(2) supplies two names, so the view model must hold two promotions.
            assertEquals(2, form.binding.viewModel!!.promotions.size)
            // back from the picker, the add button keeps its word
            assertEquals("添加二级优惠", form.binding.tvAddPreferentialWay.text.toString())
            click(form.binding.tvAddPreferentialWay) // a second tier under the first
            // Tier 0 is 满100减10 and tier 1 is 满200减25.
            tier(form, 0, "100", "10")
            tier(form, 1, "200", "25")
            // integral_edit on tier 1 is stored as integralNum on the second discountList entry,
            // checked below.
            row(form.binding.recyclerView, 1).findViewById<TextView>(R.id.integral_edit).text = "50"
            // 优惠叠加: 优惠券
            click(form.binding.tvOtherPromotion)
            val overlay = dialogIn(form).findViewById<RecyclerView>(R.id.recyclerView)
            // The overlay choice is found by its 优惠券 text, not by position.
            tapRow(overlay, (0 until overlay.adapter!!.itemCount).first { texts(row(overlay, it)).contains("优惠券") })
            click(dialogIn(form).findViewById(R.id.confirmText))
            click(form.binding.tvSave)
            waitFor("saved: ${org.robolectric.shadows.ShadowToast.getTextOfLatestToast()}") { screen === tabs }
            val saved = StandIn.server.records("reductions").single { it["activityName"]?.asString == "w7 满100减10" }
            assertEquals(2, saved["discountList"].asJsonArray.size())
            assertEquals("50", saved["discountList"].asJsonArray[1].asJsonObject["integralNum"].asString)
            // The first FullReductionFragment among the tabs' children is the page searched for
            // the new reduction.
            val notStarted = tabs.childFragmentManager.fragments.filterIsInstance<promotion.FullReductionFragment>().first()
            val list = findRecycler(notStarted.view!!)!!
            waitFor("listed") { (list.adapter as promotion.ReductionListAdapter).data.any { it.id == saved["id"].asString } }
            // with its time range and type
            val row = (list.adapter as promotion.ReductionListAdapter).data.single { it.id == saved["id"].asString }
            assertEquals("满额减", row.fullReductionActivityTypeStr)
            assertTrue(row.activityTime.contains("至"))
            // reopened from its row: its goods count and 优惠叠加 as saved
            tapRow(list, (list.adapter as promotion.ReductionListAdapter).data.indexOf(row))
            val again = screen as com.cn.quatarel.ui.promotion.reduction.AddReductionFragment
            // Polled because the reopened form fills from the stored detail after it loads.
            waitFor("reopened") { again.binding.overlayTextView.text.toString() == "优惠券" }
            assertEquals("2件商品", again.binding.productCountView.text.toString())
        }
    }

    @Test
    fun fullReductionWithGoodsInARunningOneDropsThemOnConfirmingTheConflict() {
        fromGrid(2) {
            val tabs = screen as com.cn.quatarel.ui.promotion.reduction.ReductionFragment
            // 红富士苹果 (g1001) is in the running reduction fr1
            val form = newReduction(tabs, "w10 冲突满减", listOf("红富士苹果", "赣南脐橙"))
            tier(form, 0, "100", "10")
            click(form.binding.tvSave)
            // A conflicting save opens a dialog instead of returning to the tabs. The wait looks
            // for any DialogFragment among the form's children.
            waitFor("conflict") { form.childFragmentManager.fragments.any { it is DialogFragment } }
            assertTrue(texts(dialogIn(form)).contains("部分商品已参加其他活动"))
            click(dialogIn(form).findViewById(R.id.confirmText))
            waitFor("saved: ${org.robolectric.shadows.ShadowToast.getTextOfLatestToast()}") { screen === tabs }
            val saved = StandIn.server.records("reductions").single { it["activityName"]?.asString == "w10 冲突满减" }
            // After the conflict is confirmed, only g1002 is stored, so the goods already in fr1
            // was dropped.
            assertEquals(listOf("g1002"), saved["productList"].asJsonArray.map { it.asJsonObject["spuId"].asString })
        }
    }

    @Test
    fun fullReductionBackFromThePickerOpensOneOverlayDialogThatClosesOnConfirm() {
        fromGrid(2) {
            val form = newReduction(screen as com.cn.quatarel.ui.promotion.reduction.ReductionFragment, "w36 叠加", goodsNames(1))
            // Counts only dialogs that are showing, so a dismissed one still held by the fragment
            // manager is not counted.
            fun dialogs() = form.childFragmentManager.fragments.filterIsInstance<DialogFragment>().filter { it.dialog?.isShowing == true }
            click(form.binding.tvOtherPromotion)
            waitFor("overlay dialog") { dialogs().isNotEmpty() }
            assertEquals(1, dialogs().size)
            click(dialogIn(form).findViewById(R.id.confirmText))
            assertEquals(0, dialogs().size)
        }
    }

    /** From the reduction tabs: a new amount-off reduction named [name] for the chosen [goods], from tomorrow for two days. */
    private fun newReduction(tabs: com.cn.quatarel.ui.promotion.reduction.ReductionFragment, name: String, goods: List<String>): com.cn.quatarel.ui.promotion.reduction.AddReductionFragment {
        click(tabs.binding.tvAddReduction)
        // The add button opens a type dialog, and blockReductionAsAmount chooses the amount-off
        // form.
        click(dialogIn(tabs).findViewById(R.id.blockReductionAsAmount))
        val form = screen as com.cn.quatarel.ui.promotion.reduction.AddReductionFragment
        form.binding.activityNameInput.setText(name)
        click(form.binding.noProductFlagView)
        // productCountView opens the shared goods picker that pickGoods then drives.
        click(form.binding.productCountView)
        pickGoods(*goods.toTypedArray())
        // the date-time wheels write these
        form.binding.viewModel!!.apply { startTime = now() + day; endTime = now() + 3 * day }
        return form
    }

    /** Tier [i] of [form]: 满 [consume] 减 [reduce]. */
    private fun tier(form: com.cn.quatarel.ui.promotion.reduction.AddReductionFragment, i: Int, consume: String, reduce: String) {
        // amount_icon in the tier row is tapped before that row's two edits are written.
        tapRow(form.binding.recyclerView, i, R.id.amount_icon)
        row(form.binding.recyclerView, i).findViewById<TextView>(R.id.consume_edit).text = consume
        row(form.binding.recyclerView, i).findViewById<TextView>(R.id.reduce_amount_edit).text = reduce
    }

    /**
     * Lays the list out again before each lookup. !! throws when the position is not bound within
     * the 1080 by 4000 layout.
     */
    private fun row(rows: RecyclerView, i: Int): View { layout(rows); return rows.findViewHolderForAdapterPosition(i)!!.itemView }

    @Test
    fun couponFormCaptionsEachRowAndShowsTheRowsItsChoicesCallFor() {
        fromGrid(3) {
            val tabs = screen as com.cn.quatarel.ui.promotion.coupon.CouponFragment
            click(tabs.binding.tvAddCoupon)
            val form = screen as com.cn.quatarel.ui.promotion.coupon.AddCouponFragment
            val b = form.binding
            // Laid out once, so the blank-text check below runs over a measured tree.
            val root = form.requireView().also(::layout)
            // each input under its caption; no row shown without a word
            assertEquals(listOf("优惠券名称", "发放总量", "面额", "门槛金额", "每人限领"), listOf(b.nameInput, b.phoneInput, b.emailInput, b.remarkInput, b.addressInput).map { ((it.parent as ViewGroup).getChildAt(0) as TextView).text.toString() })
            // Recurses through the view tree and collects shown TextViews that have neither text
            // nor hint. Views that are not groups contribute nothing.
            fun blanks(v: View): List<View> = if (v is TextView) listOf(v).filter { it.isShown && it.text.isBlank() && it.hint.isNullOrBlank() } else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { blanks(g.getChildAt(it)) } }.orEmpty()
            assertEquals(emptyList<View>(), blanks(root))
            // 无门槛 drops the threshold row; 指定商品 brings the goods row, 全部商品 takes it away
            click(b.option1)
            assertTrue(b.option1.isChecked && !b.option2.isChecked && !b.remarkInput.isShown)
            click(b.option4)
            assertTrue(b.option4.isChecked && b.label4.isShown)
            click(b.option3)
            assertTrue(b.option3.isChecked && !b.label4.isShown)
            // a finger on 用券时间 opens its choice; 领券次日生效 puts the valid-days row in the start and end rows' place
            root.fingerTap(findText(root, "用券时间")!!)
            val choices = dialogIn(form).findViewById<RecyclerView>(R.id.recyclerView)
            tapRow(choices, (0 until choices.adapter!!.itemCount).first { texts(row(choices, it)).contains("领券次日生效") })
            // label1 shows the chosen time type, label2 is hidden and extraInput takes its place.
            assertTrue(b.label1.text.toString() == "领券次日生效" && !b.label2.isShown && b.extraInput.isShown)
            b.nameInput.setText("w12 次日券")
            b.phoneInput.setText("30")
            b.emailInput.setText("5")
            // extraInput holds the valid-days count, stored below as effectiveDays 7.
            b.extraInput.setText("7")
            click(b.label6)
            waitFor("saved: ${org.robolectric.shadows.ShadowToast.getTextOfLatestToast()}") { screen === tabs }
            val saved = StandIn.server.records("coupons").single { it["name"]?.asString == "w12 次日券" }
            // option1 (无门槛) and option3 (全部商品) were the last choices clicked, and both
            // useThreshold and useType are stored as 0.
            assertEquals(listOf("2", "7", "0", "0"), listOf("validityType", "effectiveDays", "useThreshold", "useType").map { saved[it].asString })
        }
    }
}
