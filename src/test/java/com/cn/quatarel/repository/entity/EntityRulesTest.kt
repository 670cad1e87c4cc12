package com.cn.quatarel.repository.entity

import android.os.Bundle
import android.os.Parcel
import com.google.gson.Gson
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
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
        val parcel = Parcel.obtain()
        args.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val read = Bundle.CREATOR.createFromParcel(parcel).apply { classLoader = javaClass.classLoader }
        parcel.recycle()

        assertEquals(card, read.getParcelable<BankCardEntity>("bandCardInfo"))
        assertEquals(listOf("111"), read.getParcelable<AreaIdEntity>("areaId")!!.areaIdList)
    }

    @Test
    fun deletedReadsTheBackendsBooleanForms() {
        assertTrue(Gson().fromJson("""{"deleted":"1"}""", GoodsForUploadEntity::class.java).deleted)
        assertTrue(!Gson().fromJson("""{"deleted":0}""", GoodsForUploadEntity::class.java).deleted)
        assertTrue(Gson().fromJson("""{"deleted":true}""", GoodsDetailEntity::class.java).deleted)
    }
}
