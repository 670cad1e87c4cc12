/*
 * Checks entity rules without starting the app. AreaIdEntity joins each level's ids for transfer.
 * BankCardEntity and AreaIdEntity survive a Bundle that is parcelled and read back, and Gson reads
 * the deleted flag in several forms. RawOrderEntity builds labelled, coloured strings and splits
 * into list rows, and GoodsGroupEntity's checked flag cascades to its children and is derived back
 * from them. Every test builds entities directly and asserts on their derived values.
 */
package com.cn.quatarel.repository.entity

import android.app.Application
import android.os.Bundle
import android.os.Parcel
import android.text.style.ForegroundColorSpan
import androidx.test.core.app.ApplicationProvider
import app.core.AppContextHolder
import com.google.gson.Gson
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// Plain entities need no app start: the bare Application stands in for the manifest's App.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EntityRulesTest {

    @Test
    fun areaIdsJoinPerLevelForTransfer() {
        val ids = AreaIdEntity(listOf("1", "2"), listOf(), listOf("7"))
        // Each level's list is joined with commas, an empty list gives an empty string, and the
        // level order is kept: [1,2], [], [7] becomes "1,2", "", "7".
        assertArrayEquals(arrayOf("1,2", "", "7"), ids.getArrayForTransfer())
    }

    /** The bank card travels to the edit screens as the "bandCardInfo" argument. */
    @Test
    fun parcelableEntitiesSurviveNavigationArguments() {
        val card = BankCardEntity(id = "9", type = "0", name = "招商银行", account = "6225 88", defaultFlag = true)
        val args = Bundle().apply {
            putParcelable("bandCardInfo", card)
            putParcelable("areaId", AreaIdEntity(listOf("1"), listOf("11"), listOf("111")))
        }
        // Writing the bundle to a parcel and reading it back forces real parcelling; a bundle that
        // was never parcelled can hand back the very same objects.
        val parcel = Parcel.obtain()
        args.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        // The class loader must be set before getParcelable, or unparcelling cannot find the
        // entity classes.
        val read = Bundle.CREATOR.createFromParcel(parcel).apply { classLoader = javaClass.classLoader }
        parcel.recycle()

        assertEquals(card, read.getParcelable<BankCardEntity>("bandCardInfo"))
        assertEquals(listOf("111"), read.getParcelable<AreaIdEntity>("areaId")!!.areaIdList)
    }

    @Test
    fun deletedReadsTheBackendsBooleanForms() {
        // The string "1", the number 0 and the boolean true are all read; the first two go through
        // GoodsForUploadEntity, the last through GoodsDetailEntity.
        assertTrue(Gson().fromJson("""{"deleted":"1"}""", GoodsForUploadEntity::class.java).deleted)
        assertTrue(!Gson().fromJson("""{"deleted":0}""", GoodsForUploadEntity::class.java).deleted)
        assertTrue(Gson().fromJson("""{"deleted":true}""", GoodsDetailEntity::class.java).deleted)
    }

    // --- Order: the list's label strings, the presell flag, and one order split into rows ---

    /** 2024-03-05 12:00 UTC: the same calendar day in any zone from UTC-12 to UTC+11. */
    private val noonMarch5 = "1709640000000"

    @Test
    fun orderPayAndTimeStringsColourOnlyTheLabel() {
        // Set before any label string is built; the other tests in this class do not set it.
        AppContextHolder.context = ApplicationProvider.getApplicationContext<Application>()
        val order = RawOrderEntity(payWay = "微信支付", payTime = noonMarch5, finishTime = noonMarch5)

        val pay = order.getPayTimeStr()
        // payTime is text in milliseconds and is formatted as a date only, so noon gives that
        // calendar day with no time part.
        assertEquals("付款时间：2024-03-05", pay.toString())
        assertEquals("支付方式：微信支付", order.getPayWayStr().toString())
        // Pickup time is read from finishTime.
        assertEquals("提货时间：2024-03-05", order.getPickUpTimeStr().toString())
        // Text that is no number reads as time 0.
        assertEquals("发货时间：" + app.util.DateUtils.formatDate(0), order.getShippingTimeStr().toString())

        // Exactly one colour span, covering characters 0 to 5: the four-character label plus its
        // full-width colon, and none of the date.
        val span = pay.getSpans(0, pay.length, ForegroundColorSpan::class.java).single()
        assertEquals(0xFFF5384E.toInt(), span.foregroundColor)
        assertEquals(0, pay.getSpanStart(span))
        assertEquals(5, pay.getSpanEnd(span))
    }

    @Test
    fun orderIsPresellWhenItHasAnyPresaleState() {
        assertFalse(RawOrderEntity().isPresell())
        // A single default presale state is enough; an empty or absent list is not presell.
        assertTrue(RawOrderEntity(preSaleStateList = listOf(RawOrderEntity.PreSellStateEntity())).isPresell())
    }

    @Test
    fun orderSplitsIntoInfoGoodsAndOperateRows() {
        val order = RawOrderEntity(
            orderSn = "A1", goodsCount = "2",
            goodsList = listOf(
                RawOrderEntity.GoodsListEntity(
                    orderGoodsType = "1", validTimeStr = "30天",
                    specs = listOf(RawOrderEntity.SpecEntity("颜色", "Red"), RawOrderEntity.SpecEntity("尺码", "XL"))
                ),
                RawOrderEntity.GoodsListEntity(orderGoodsType = "2", validTimeStr = "30天")
            )
        )
        // Rows are built in list order: one info row, one goods row per goods entry, then one
        // operate row, so two goods give four rows.
        val rows = listOf(OrderItemEntity.InfoEntity(order)) +
            order.goodsList.map { OrderItemEntity.GoodsEntity(order, it) } +
            OrderItemEntity.OperateEntity(order)

        assertEquals(
            listOf(OrderItemEntity.TYPE_ORDER_INFO, OrderItemEntity.TYPE_GOODS, OrderItemEntity.TYPE_GOODS, OrderItemEntity.TYPE_OPERATE),
            rows.map { it.itemType }
        )
        assertTrue(rows.all { it.orderSn == "A1" })
        // Destructuring takes the first two goods rows: the type "1" row, then the type "2" row.
        val (spec, voucher) = rows.filterIsInstance<OrderItemEntity.GoodsEntity>()
        // Physical goods show their spec values and can jump; types "2"/"3" show the validity period.
        assertEquals("Red;XL", spec.specDesc)
        assertTrue(spec.canJump)
        assertEquals("30天", voucher.specDesc)
        assertFalse(voucher.canJump)
        // The operate row carries the order's goodsCount string unchanged.
        assertEquals("2", (rows.last() as OrderItemEntity.OperateEntity).goodsCount)
    }

    // --- Goods group: checked cascades down and is read back from the children ---

    @Test
    fun groupCheckedCascadesToChildrenAndFollowsThem() {
        val a = GoodsGroupEntity(id = "a")
        val b = GoodsGroupEntity(id = "b")
        val group = GoodsGroupEntity(id = "g", children = mutableListOf(a, b))

        // Setting the parent pushes true to each child. From then on the parent's checked is read
        // from the children, so clearing one child clears it and restoring that child restores it.
        group.checked = true
        assertTrue(a.checked && b.checked && group.checked)

        b.checked = false
        assertFalse(group.checked)
        b.checked = true
        assertTrue(group.checked)
    }
}
