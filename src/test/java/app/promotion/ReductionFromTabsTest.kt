/*
 * Drives the signed-in app through Robolectric from the reduction tabs to the listed activity rd9,
 * its data screen and its edit form with the gift and coupon pickers. rd9Row opens tool 2, takes
 * the not-started list, waits until rd9 is in its adapter and returns that row. tapRd9 taps that
 * row or one view inside it, and every test but the last starts there. The save tests read rd9's
 * first discount tier from StandIn.server.records, then reopen the form to see the saved choices
 * come back. setUp signs in before each test, and each test body runs inside onTabs with its
 * NavHostFragment as host.
 */
package app.promotion

import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.api.onTabs
import app.api.row
import app.api.shown
import app.api.tap
import app.api.texts
import app.api.waitFor
import app.api.idle
import com.cn.quatarel.R
import com.cn.quatarel.ui.promotion.reduction.ReductionDataFragment
import com.cn.quatarel.ui.promotion.reduction.AddReductionFragment
import com.cn.quatarel.ui.promotion.reduction.SelectGiftFragment
import com.cn.quatarel.ui.promotion.reduction.SelectCouponFragment
import android.widget.TextView
import app.api.StandIn
import androidx.databinding.DataBindingUtil
import app.databinding.CouponBindingBase
import app.databinding.CouponItemBinding
import app.api.dialogView
import app.api.findText
import org.robolectric.shadows.ShadowToast
import com.cn.quatarel.ui.promotion.reduction.ReductionFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** From the signed-in app: the full-reduction tool's listed activity (seed rd9) -> its data, and its edit form. */
@RunWith(RobolectricTestRunner::class)
class ReductionFromTabsTest {

    /**
     * Runs before every test, so each onTabs block starts after signInOnline.
     */
    @Before
    fun setUp() {
        signInOnline()
    }

    /** On the reduction tabs, taps [child] on rd9's row of the not-started tab. */
    private fun NavHostFragment.tapRd9(child: Int) {
        // A child of 0 stands for the row itself, and any other value is taken as a view id inside
        // it; an id missing from the row makes findViewById return null and the tap fails.
        val row = rd9Row()
        (if (child == 0) row else row.findViewById<View>(child)).tap()
    }

    /** rd9's row on the not-started tab of the reduction tabs. */
    private fun NavHostFragment.rd9Row(): View {
        // The tabs page must be the shown fragment and carry the 满减 text before its lists are
        // searched.
        openTool(2)
        val tabs = shown<ReductionFragment>()
        assertTrue(texts(tabs.requireView()).contains("满减"))
        // The tabs hold several FullReductionFragment children; single keeps the one whose view
        // model status is 0 and fails the test if none or more than one match.
        val notStarted = tabs.childFragmentManager.fragments.filterIsInstance<promotion.FullReductionFragment>().single { it.viewModel.status == 0 }
        val list = findRecycler(notStarted.requireView())!!
        val listed = list.adapter as promotion.ReductionListAdapter
        // The list fills asynchronously, so the index is looked up only after rd9 arrives; looked
        // up earlier, indexOfFirst would give -1.
        waitFor("rd9 listed") { listed.data.any { it.id == "rd9" } }
        val row = list.row(listed.data.indexOfFirst { it.id == "rd9" })
        // one 编辑 per row (the row's own tap opens the editor)
        assertEquals(listOf("编辑"), texts(row).filter { it == "编辑" })
        return row
    }

    /**
     * Scrolling the row's nested goods images to their end must bring up the editor with no tap on
     * the row. Eight images are added and the scroll aims at index 9, the tenth, matching the ten
     * in the name.
     */
    @Test
    fun tenGoodsImagesScrolledToTheirEndOpenTheEditorTheFirstTime() = onTabs { host ->
        val list = host.rd9Row().parent as RecyclerView
        // The row's position in the outer list, needed to find its view holder again after the
        // scroll below.
        val at = (list.adapter as promotion.ReductionListAdapter).data.indexOfFirst { it.id == "rd9" }
        // the screen's own layout, with rd9 in view, before its images are scrolled
        repeat(20) { idle() }
        // findViewHolderForAdapterPosition finds a holder only for a row that is laid out, so rd9
        // is scrolled into view and idled first; otherwise the !! fails.
        list.scrollToPosition(at); idle()
        val images = list.findViewHolderForAdapterPosition(at)!!.itemView.findViewById<RecyclerView>(R.id.rv_product_list)
        (images.adapter as promotion.LimitedImageAdapter).addData((1..8).map { "https://img.example/rd9-$it.png" })
        idle()
        // A smooth scroll runs over several frames, so the editor check polls with waitFor instead
        // of asserting at once.
        images.smoothScrollToPosition(9)
        waitFor("editor opened") { host.childFragmentManager.primaryNavigationFragment is AddReductionFragment }
    }

    @Test
    fun listedReductionShowsItsFiguresAndGoodsImages() = onTabs { host ->
        host.tapRd9(R.id.tv_data)
        val data = host.shown<ReductionDataFragment>()
        // The figures come after the screen; 465.00 is the signal, and the failure message carries
        // the texts seen at the time.
        waitFor("figures: ${texts(data.requireView())}") { texts(data.requireView()).contains("465.00") }
        val shown = texts(data.requireView())
        // Each expected string is checked against one snapshot of the screen's texts, with a
        // message naming it and the whole snapshot.
        for (t in listOf("w10 满300减60", "2029-01-01至2029-12-31", "满额减", "部分自营商品", "77.50", "6", "客单价（元）", "付款订单数", "付款金额（元）")) assertTrue("$t in $shown", t in shown)
        assertEquals(2, data.binding.rvGoodsImg.adapter!!.itemCount)
        // no picture at the URL: each image shows its placeholder
        assertTrue(data.binding.rvGoodsImg.row(0).findViewById<View>(R.id.iv_image).background != null)
    }

    @Test
    fun listedReductionOpensFilledForEditAndSavesATierGift() = onTabs { host ->
        host.tapRd9(0)
        val form = host.shown<AddReductionFragment>()
        // The form fills after a load, so the activity name is awaited before any field is read.
        waitFor("filled") { form.binding.activityNameInput.text.toString() == "w10 满300减60" }
        val rows = form.binding.recyclerView
        assertEquals("300", rows.row(0).findViewById<TextView>(R.id.consume_edit).text.toString())
        // gift_status on the first tier opens SelectGiftFragment for that tier.
        rows.row(0).findViewById<View>(R.id.gift_status).tap()
        val picker = host.shown<SelectGiftFragment>()
        val gifts = picker.binding.list
        val listed = gifts.adapter as promotion.GiftListAdapter
        // At least two gifts are needed because rows 0 and 1 are ticked below.
        waitFor("gifts") { listed.data.size >= 2 }
        assertEquals("选择赠品", picker.binding.toolbar.title.toString())
        // nothing ticked yet: the count sheet opens on its empty state
        picker.binding.countView.tap()
        assertTrue(texts(picker.dialogView()).contains("未选择赠品"))
        picker.dialogView().findViewById<View>(R.id.imageView).tap()
        // Both gifts are kept here because the search below narrows listed.data to one entry,
        // after which index 1 no longer exists.
        val (first, second) = listed.data[0] to listed.data[1]
        gifts.row(0).tap()
        gifts.row(1).tap()
        assertEquals("已选择(2)", picker.binding.hintView.text.toString())
        // a typed search reaches the list; the clear icon shows while the box has focus
        picker.binding.searchInput.requestFocus(); picker.binding.searchInput.setText(first.activityName)
        // Sends the keyboard's search action as the search key would; setText alone is not relied
        // on to search.
        picker.binding.searchInput.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)
        // The list must hold exactly the first gift, while the second stays ticked, as the count
        // sheet below still shows both.
        waitFor("searched") { listed.data.map { it.id } == listOf(first.id) }
        idle(); assertTrue(picker.binding.clearIcon.isShown)
        Thread.sleep(510) // 设置赠送数量 drops taps within 500 ms of the last
        picker.binding.countView.tap()
        // each ticked gift (the last ticked on top) with its stock and count; one over its stock is refused
        val counts = picker.dialogView().findViewById<RecyclerView>(R.id.list)
        // Rows are expected as second then first; each row's texts are the name, 库存 with the
        // stock, −, the count, + and 删除, in that order.
        assertEquals(listOf(second, first).map { listOf(it.activityName, "库存:${it.skuStoreCount}", "−", "${it.count}", "+", "删除") }, (0..1).map { texts(counts.row(it)) })
        // Taps + on the top row until its count is one over stock: from count c and stock s this
        // takes s − c + 1 taps, so c = 1 and s = 5 take 5 taps and reach 6.
        repeat(second.skuStoreCount - second.count + 1) { counts.row(0).findViewById<View>(R.id.addCountImage).tap() }
        // titleText acts as the confirm; with a count over stock it is refused with the toast
        // checked next.
        picker.dialogView().findViewById<View>(R.id.titleText).tap()
        assertEquals("赠品数不能大于库存", ShadowToast.getTextOfLatestToast())
        // One − brings the count back to exactly the stock; index 3 of the row's texts is the
        // count, as laid out above.
        counts.row(0).findViewById<View>(R.id.minusCountImage).tap()
        waitFor("count shown") { texts(counts.row(0))[3] == "${second.skuStoreCount}" }
        // Now within stock, the same tap is accepted and the confirm dialog opens.
        picker.dialogView().findViewById<View>(R.id.titleText).tap()
        // the gift confirm's own views only: no close, agreement box or 立即购买 of the purchase sheet
        assertTrue(listOf(R.id.iv_close, R.id.cb_agreement, R.id.tv_buy).all { picker.dialogView().findViewById<View>(it) == null })
        assertTrue(texts(picker.dialogView()).containsAll(listOf("确定选择这2件赠品吗？", "取消", "确定")))
        // confirmBtn returns to the same form instance, not a new one.
        picker.dialogView().findViewById<View>(R.id.confirmBtn).tap()
        assertEquals(form, host.shown<AddReductionFragment>())
        form.binding.tvSave.tap()
        // Saving returns to ReductionFragment; the latest toast goes in the message for when it
        // does not.
        waitFor("saved: ${ShadowToast.getTextOfLatestToast()}") { host.childFragmentManager.primaryNavigationFragment is ReductionFragment }
        // single fails unless exactly one record has id rd9; the first entry of its discountList
        // is the tier edited above.
        val tier = StandIn.server.records("reductions").single { it["id"].asString == "rd9" }["discountList"].asJsonArray[0].asJsonObject
        assertEquals("300", tier["consumeAmount"].asString)
        // giftList keeps the sheet's order, second gift first; its count is its stock, reached by
        // the taps above, and the first gift keeps the count it was listed with.
        assertEquals(listOf(second.id to second.skuStoreCount, first.id to first.count), tier["giftList"].asJsonArray.map { it.asJsonObject.let { g -> g["id"].asString to g["count"].asInt } })
        // reopened: the tier's gifts show their names, stock and saved counts, and 确定 takes them
        host.tapRd9(0)
        val again = host.shown<AddReductionFragment>()
        waitFor("refilled") { again.binding.activityNameInput.text.toString() == "w10 满300减60" }
        again.binding.recyclerView.row(0).findViewById<View>(R.id.gift_status).tap()
        val reopened = host.shown<SelectGiftFragment>()
        reopened.binding.countView.tap()
        val saved = reopened.dialogView().findViewById<RecyclerView>(R.id.list)
        assertEquals(listOf(second, first).map { listOf(it.activityName, "库存:${it.skuStoreCount}", "−", "${it.count}", "+", "删除") }, (0..1).map { texts(saved.row(it)) })
        reopened.dialogView().findViewById<View>(R.id.titleText).tap()
        // Confirming again asks about 2 gifts, so the saved pair counts as selected on reopening.
        assertTrue(texts(reopened.dialogView()).contains("确定选择这2件赠品吗？"))
    }

    @Test
    fun listedReductionSavesATierCouponPickedWithItsCount() = onTabs { host ->
        host.tapRd9(0)
        val form = host.shown<AddReductionFragment>()
        waitFor("filled") { form.binding.activityNameInput.text.toString() == "w10 满300减60" }
        form.binding.recyclerView.row(0).findViewById<View>(R.id.coupon_status).tap()
        val picker = host.shown<SelectCouponFragment>()
        val listed = picker.binding.list.adapter as promotion.CouponListAdapter
        // Waits for both cp1 and cp4, since both rows are tapped below.
        waitFor("coupons") { listed.data.map { it.id }.containsAll(listOf("cp1", "cp4")) }
        // titled; 下一步 a worded button on screen
        assertEquals("选择优惠券", picker.binding.toolbar.title.toString())
        assertTrue(picker.binding.tvNext.isShown)
        // two tapped rows show their ticks, and 已选择(2) stands beside 下一步
        val list = picker.binding.list
        // Indices are taken after the load; cp1 is the one kept and cp4 the one with too few left,
        // as the checks below bear out.
        val (kept, soldOut) = listOf("cp1", "cp4").map { id -> listed.data.indexOfFirst { it.id == id } }
        listOf(kept, soldOut).forEach { list.row(it).tap() }
        // getBinding gives each tapped row's CouponItemBinding, whose checkedText must be checked.
        assertTrue(listOf(kept, soldOut).all { DataBindingUtil.getBinding<CouponItemBinding>(list.row(it))!!.checkedText.isChecked })
        assertEquals("已选择(2)", picker.binding.secondLabel.text.toString())
        picker.binding.tvNext.tap()
        val counts = picker.dialogView()
        val rows = counts.findViewById<RecyclerView>(R.id.list)
        // the last picked on top; − and + change the count shown between them
        fun row(i: Int) = DataBindingUtil.getBinding<CouponBindingBase>(rows.row(i))!!
        // Row 1 is cp1, the first picked, since the last picked sits on top; its count starts at
        // 1, so two + give 3.
        row(1).plusImage.tap(); row(1).plusImage.tap()
        assertEquals("3", row(1).countText.text.toString())
        row(1).minusImage.tap()
        assertEquals("2", row(1).countText.text.toString())
        // − stops at 1
        repeat(2) { row(1).minusImage.tap() }
        assertEquals("1", row(1).countText.text.toString())
        // Back to 2, the count saved for cp1 below.
        row(1).plusImage.tap()
        // the sold-out coupon's one is more than remains: refused, until its row is deleted
        counts.findViewById<View>(R.id.titleText).tap()
        // The refused confirm shows the toast and opens no dialog, so the picker still has 1 child
        // fragment; the pair makes one assertion report both.
        assertEquals("赠券数不能大于剩余数量" to 1, ShadowToast.getTextOfLatestToast() to picker.childFragmentManager.fragments.size)
        // Row 0 is cp4; deleting it leaves cp1 alone and the label drops to 已选择(1).
        row(0).ivDeleteCoupon.tap()
        assertEquals(1, rows.adapter!!.itemCount)
        assertEquals("已选择(1)", picker.binding.secondLabel.text.toString())
        counts.findViewById<View>(R.id.titleText).tap()
        // The confirm dialog adds a second child fragment to the picker.
        waitFor("confirm: ${ShadowToast.getTextOfLatestToast()}") { picker.childFragmentManager.fragments.size == 2 }
        picker.dialogView().findViewById<View>(R.id.confirmText).tap()
        assertEquals(form, host.shown<AddReductionFragment>())
        form.binding.tvSave.tap()
        waitFor("saved: ${ShadowToast.getTextOfLatestToast()}") { host.childFragmentManager.primaryNavigationFragment is ReductionFragment }
        val tier = StandIn.server.records("reductions").single { it["id"].asString == "rd9" }["discountList"].asJsonArray[0].asJsonObject
        // Only cp1 is saved, with count 2; the deleted cp4 is absent.
        assertEquals(listOf("cp1" to 2), tier["couponList"].asJsonArray.map { it.asJsonObject.let { c -> c["id"].asString to c["count"].asInt } })
        // reopened, the tier's coupon comes back whole with its count; one more is confirmed, saved and reopens as 3
        for (count in listOf("2", "3")) {
            host.tapRd9(0)
            val again = host.shown<AddReductionFragment>()
            waitFor("refilled") { again.binding.activityNameInput.text.toString() == "w10 满300减60" }
            again.binding.recyclerView.row(0).findViewById<View>(R.id.coupon_status).tap()
            val reopened = host.shown<SelectCouponFragment>()
            assertEquals("已选择(1)", reopened.binding.secondLabel.text.toString())
            reopened.binding.tvNext.tap()
            val sheet = reopened.dialogView()
            val saved = DataBindingUtil.getBinding<CouponBindingBase>(sheet.findViewById<RecyclerView>(R.id.list).row(0))!!
            // The row shows the coupon's full entry, its title, condition and remaining count, not
            // just its id.
            assertTrue(texts(saved.root).toString(), texts(saved.root).containsAll(listOf("满100减10", "满100可用", "剩余：95张")))
            assertEquals(count, saved.countText.text.toString())
            if (count == "3") break
            saved.plusImage.tap()
            sheet.findViewById<View>(R.id.titleText).tap()
            waitFor("confirm: ${ShadowToast.getTextOfLatestToast()}") { reopened.childFragmentManager.fragments.size == 2 }
            reopened.dialogView().findViewById<View>(R.id.confirmText).tap()
            again.binding.tvSave.tap()
            waitFor("saved: ${ShadowToast.getTextOfLatestToast()}") { host.childFragmentManager.primaryNavigationFragment is ReductionFragment }
        }
    }

    @Test
    fun newReductionFormReadsTopDownFromItsToolbarToAWordedSave() = onTabs { host ->
        host.openTool(2)
        val tabs = host.shown<ReductionFragment>()
        tabs.binding.tvAddReduction.tap()
        tabs.dialogView().findViewById<View>(R.id.blockReductionAsAmount).tap()
        val form = host.shown<AddReductionFragment>()
        val b = form.binding
        b.tvAddPreferentialWay.tap() // a second tier
        val root = form.requireView()
        // The view is measured and laid out by hand at 1080 by 4000 so positions, heights and
        // isShown come from a real layout.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 4000)
        fun y(v: View) = IntArray(2).also(v::getLocationInWindow)[1]
        // the toolbar on top, the fields, the tiers and their add button in order, the bottom bar at the foot
        val order = listOf(b.toolbar, b.activityNameInput, b.tvStartTime, b.tvEndTime, b.productFlagView, b.productCountView, b.tvOtherPromotion, b.reductionTypeZeroView, b.recyclerView, b.tvAddPreferentialWay, b.tvSave)
        // The views must already be in top-down order; sortedBy is stable, so two views at the
        // same y still keep the expected order.
        assertEquals(order, order.sortedBy(::y))
        // The bottom bar's lower edge must meet the root's lower edge.
        assertEquals(y(root) + root.height, y(b.flBottom) + b.flBottom.height)
        // findText may find nothing, and ?.isShown == true turns that into a failure named by the
        // caption.
        for (caption in listOf("活动名称", "开始时间", "结束时间", "活动商品", "选择商品", "优惠叠加", "满减方式", "二级优惠", "送赠品", "送优惠券", "送积分")) assertTrue(caption, findText(root, caption)?.isShown == true)
        assertEquals(listOf("请输入活动名称", "请选择开始时间", "请选择结束时间"), listOf(b.activityNameInput, b.startTimeView, b.endTimeView).map { it.hint.toString() })
        // With two tiers present, the add button offers the third.
        assertEquals("添加三级优惠" to "保存", b.tvAddPreferentialWay.text.toString() to b.tvSave.text.toString())
        // the second tier's worded 删除 takes it away
        val remove = b.recyclerView.row(1).findViewById<TextView>(R.id.removeButton)
        assertTrue(remove.isShown && remove.text.toString() == "删除")
        remove.tap()
        assertEquals(1, b.recyclerView.adapter!!.itemCount)
        // a finger on the start row's value opens the picker, whose 确定 shows the picked time there
        root.fingerTap(b.startTimeView)
        findText(form.dialogView(), "确定")!!.tap()
        // The picked time appears after the dialog's 确定, so the field is polled.
        waitFor("start shown") { b.startTimeView.text.isNotEmpty() }
    }
}
