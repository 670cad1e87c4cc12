package app.goodsedit

import app.core.AppContextHolder
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import app.api.StandIn
import com.cn.quatarel.ui.adapter.ImageUploadEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * Add own goods with specs: what EditGoodsSpecFragment calls (SpecEditViewModel into the graph's
 * GoodsUploadViewModel), then the editor's save (GoodsEditViewModel.onRightButtonClick) to the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class EditGoodsSpecJobTest {

    @Before
    fun setUp() {
        StandIn.signIn()
        val cm = AppContextHolder.context.getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    private fun <T> await(ld: LiveData<T>): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            ld.value?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no value")
    }

    /** The spec screen's starting rows: one empty spec, filled in as the user types. */
    private fun colourSpecs(spec: SpecEditViewModel, upload: GoodsUploadViewModel) =
        spec.fromGoodsSpecs(upload, emptyList()).toMutableList().also {
            it[0].specName = "颜色"
            it[0].valueList.add(EditableSpecEntity.EditableSpecValueEntity(specValueName = "红"))
            it[0].valueList.add(EditableSpecEntity.EditableSpecValueEntity(specValueName = "蓝"))
        }

    @Test
    fun specsSavedThenGoodsSavedOnSale() {
        val upload = GoodsUploadViewModel(SavedStateHandle())
        val spec = SpecEditViewModel(SavedStateHandle())
        val specs = colourSpecs(spec, upload)
        val skus = spec.generateSkus(specs, emptyList()).toMutableList()
        assertEquals(listOf("红", "蓝"), skus.map { it.specList.single().specValueName })
        skus.forEach { it.price.set("9.90"); it.storeCount.set("5") }
        spec.saveGoods(upload, specs, skus)
        await(spec.saveLiveData)
        assertTrue(upload.specsAvailable.value)
        assertEquals(2, upload.products.size)

        val editor = GoodsEditViewModel(SavedStateHandle())
        editor.setGoodsId(null)
        editor.hasSpecs.value = false // 统一规格 unticked: the form's 商品规格 row, whose specs are saved
        editor.goodsName.value = "规格测试商品-n1"
        editor.imageUploads.add(ImageUploadEntity(imageHttpUrl = "http://127.0.0.1/a.jpg"))
        editor.setClassificationCode("1001")
        editor.onRightButtonClick(upload)
        assertTrue(await(editor.saveResult).isSuccess())

        val saved = StandIn.server.records("goods").first { it.get("name").asString == "规格测试商品-n1" }
        assertEquals("颜色", saved.getAsJsonArray("goodsSpecs")[0].asJsonObject.get("specName").asString)
        assertEquals(2, saved.getAsJsonArray("goodsProducts").size())
    }

    @Test
    fun blankPriceStopsTheSpecSave() {
        val upload = GoodsUploadViewModel(SavedStateHandle())
        val spec = SpecEditViewModel(SavedStateHandle())
        val specs = colourSpecs(spec, upload)
        val skus = spec.generateSkus(specs, emptyList()).toMutableList()
        skus[0].storeCount.set("5")
        spec.saveGoods(upload, specs, skus)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ShadowToast.showedToast("请输入价格"))
        assertTrue(upload.products.isEmpty())
    }
}
