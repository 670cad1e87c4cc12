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
import com.cn.quatarel.R
import com.cn.quatarel.ui.promotion.reduction.ReductionDataFragment
import com.cn.quatarel.ui.promotion.reduction.AddReductionFragment
import com.cn.quatarel.ui.promotion.reduction.SelectGiftFragment
import com.cn.quatarel.ui.promotion.reduction.SelectCouponFragment
import android.widget.TextView
import app.api.StandIn
import app.api.dialogView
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

    @Before
    fun setUp() {
        signInOnline()
    }

    /** On the reduction tabs, taps [child] on rd9's row of the not-started tab. */
    private fun NavHostFragment.tapRd9(child: Int) {
        openTool(2)
        val tabs = shown<ReductionFragment>()
        val notStarted = tabs.childFragmentManager.fragments.filterIsInstance<promotion.FullReductionFragment>().single { it.viewModel.status == 0 }
        val list = findRecycler(notStarted.requireView())!!
        val listed = list.adapter as promotion.ReductionListAdapter
        waitFor("rd9 listed") { listed.data.any { it.id == "rd9" } }
        val row = list.row(listed.data.indexOfFirst { it.id == "rd9" })
        (if (child == 0) row else row.findViewById<View>(child)).tap()
    }

    @Test
    fun listedReductionShowsItsFiguresAndGoodsImages() = onTabs { host ->
        host.tapRd9(R.id.tv_data)
        val data = host.shown<ReductionDataFragment>()
        waitFor("figures: ${texts(data.requireView())}") { texts(data.requireView()).contains("465.00") }
        val shown = texts(data.requireView())
        for (t in listOf("w10 满300减60", "2029-01-01至2029-12-31", "满额减", "部分自营商品", "77.50", "6")) assertTrue("$t in $shown", t in shown)
        assertEquals(2, data.binding.rvGoodsImg.adapter!!.itemCount)
    }

    @Test
    fun listedReductionOpensFilledForEditAndSavesATierGift() = onTabs { host ->
        host.tapRd9(0)
        val form = host.shown<AddReductionFragment>()
        waitFor("filled") { form.binding.activityNameInput.text.toString() == "w10 满300减60" }
        val rows = form.binding.recyclerView
        assertEquals("300", rows.row(0).findViewById<TextView>(R.id.consume_edit).text.toString())
        rows.row(0).findViewById<View>(R.id.gift_status).tap()
        val picker = host.shown<SelectGiftFragment>()
        val gifts = picker.binding.list
        val listed = gifts.adapter as promotion.GiftListAdapter
        waitFor("gifts") { listed.data.isNotEmpty() }
        val gift = listed.data[0].id
        gifts.row(0).tap()
        picker.binding.countView.tap()
        picker.dialogView().findViewById<View>(R.id.titleText).tap()
        picker.dialogView().findViewById<View>(R.id.confirmBtn).tap()
        assertEquals(form, host.shown<AddReductionFragment>())
        form.binding.tvSave.tap()
        waitFor("saved: ${ShadowToast.getTextOfLatestToast()}") { host.childFragmentManager.primaryNavigationFragment is ReductionFragment }
        val tier = StandIn.server.records("reductions").single { it["id"].asString == "rd9" }["discountList"].asJsonArray[0].asJsonObject
        assertEquals("300" to gift, tier["consumeAmount"].asString to tier["giftList"].asJsonArray[0].asJsonObject["id"].asString)
    }

    @Test
    fun listedReductionSavesATierCouponPickedWithItsCount() = onTabs { host ->
        host.tapRd9(0)
        val form = host.shown<AddReductionFragment>()
        waitFor("filled") { form.binding.activityNameInput.text.toString() == "w10 满300减60" }
        form.binding.recyclerView.row(0).findViewById<View>(R.id.coupon_status).tap()
        val picker = host.shown<SelectCouponFragment>()
        val listed = picker.binding.list.adapter as promotion.CouponListAdapter
        waitFor("coupons") { listed.data.isNotEmpty() }
        val coupon = listed.data[0].id
        picker.binding.list.row(0).tap()
        picker.binding.tvNext.tap()
        val counts = picker.dialogView()
        (counts.findViewById<RecyclerView>(R.id.list)).row(0).findViewById<View>(R.id.add).tap()
        counts.findViewById<View>(R.id.titleText).tap()
        waitFor("confirm: ${ShadowToast.getTextOfLatestToast()}") { picker.childFragmentManager.fragments.size == 2 }
        picker.dialogView().findViewById<View>(R.id.confirmText).tap()
        assertEquals(form, host.shown<AddReductionFragment>())
        form.binding.tvSave.tap()
        waitFor("saved: ${ShadowToast.getTextOfLatestToast()}") { host.childFragmentManager.primaryNavigationFragment is ReductionFragment }
        val tier = StandIn.server.records("reductions").single { it["id"].asString == "rd9" }["discountList"].asJsonArray[0].asJsonObject
        val stored = tier["couponList"].asJsonArray[0].asJsonObject
        assertEquals(coupon to 2, stored["id"].asString to stored["count"].asInt)
    }
}
