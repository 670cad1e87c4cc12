/*
 * Runs the add-own-goods-with-specs flow at two levels. At model level, SpecEditViewModel builds
 * specs and SKUs into a shared GoodsUploadViewModel, and GoodsEditViewModel then saves a new goods
 * to StandIn.server with them. At screen level, spec names, values and SKU fields are typed into
 * the real views inside the tab host. setUp signs in and gives the shadow ConnectivityManager an
 * internet capability before any test runs. colourSpecs supplies one spec with two values, so
 * generateSkus yields one SKU per value.
 */
package app.goodsedit

import app.core.AppContextHolder
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import android.view.View
import android.widget.EditText
import app.api.*
import app.cashout.model.PermissionUtils
import app.prefs.CacheStore
import app.shortcut.HomeFragment
import com.cn.quatarel.R
import com.cn.quatarel.ui.goods.editor.EditGoodsFragment
import com.cn.quatarel.ui.goods.editor.EditGoodsSpecFragment
import com.cn.quatarel.ui.goods.list.GoodsManageFragment
import com.cn.quatarel.ui.main.MainFragment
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
        // Gives the active network NET_CAPABILITY_INTERNET on the shadow manager, so connectivity
        // queries made by the code under test report a network with internet.
        val cm = AppContextHolder.context.getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    /**
     * Unlike the awaitNew helpers, this returns the first non-null value even if it was already
     * there before the call. It drives the looper 50 ms per try for up to 200 tries, then throws
     * AssertionError.
     */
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
            // Index 0 is the row fromGoodsSpecs gives for an empty saved-spec list; it is filled
            // in place, as typing into the screen would do.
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
        // One spec with two values gives two SKUs, each holding a single spec entry, in the order
        // the values were added.
        assertEquals(listOf("红", "蓝"), skus.map { it.specList.single().specValueName })
        // Every SKU gets a price and a stock count here; blankPriceStopsTheSpecSave shows that a
        // SKU without a price blocks the save.
        skus.forEach { it.price.set("9.90"); it.storeCount.set("5") }
        spec.saveGoods(upload, specs, skus)
        await(spec.saveLiveData)
        // A successful spec save writes into the shared upload model: specs are marked available
        // and one product is kept per SKU, hence 2.
        assertTrue(upload.specsAvailable.value)
        assertEquals(2, upload.products.size)

        val editor = GoodsEditViewModel(SavedStateHandle())
        // A null id makes the editor create a new goods rather than load one.
        editor.setGoodsId(null)
        editor.hasSpecs.value = false // 统一规格 unticked: the form's 商品规格 row, whose specs are saved
        editor.goodsName.value = "规格测试商品-n1"
        editor.imageUploads.add(ImageUploadEntity(imageHttpUrl = "http://127.0.0.1/a.jpg"))
        editor.setClassificationCode("1001")
        // The upload model that holds the saved specs and products is handed to the save, so the
        // stored goods carries the spec name and two goodsProducts.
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
        // Only the first SKU gets stock and no SKU gets a price, so saveGoods is refused with the
        // 请输入价格 toast and the upload model's products stay empty.
        skus[0].storeCount.set("5")
        spec.saveGoods(upload, specs, skus)
        // Idling the looper lets the toast be posted before it is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ShadowToast.showedToast("请输入价格"))
        assertTrue(upload.products.isEmpty())
    }

    /** 新建商品 from the goods hub, 统一规格 unticked, 商品规格 with 颜色 红 / 蓝 typed into its two SKU rows, then 上架. */
    @Test
    fun skusTypedOnTheSpecPageAreSavedWithTheGoods() {
        // Clears the first-open flag and loads the signed-in user's permission codes before the
        // tabs are opened.
        CacheStore.setFirstOpen(false)
        PermissionUtils.updatePermissions(ApiProvider.apiService.getUserCodes().execute().body()!!.data!!)
        onTabs { host ->
            val home = host.childFragmentManager.fragments.filterIsInstance<MainFragment>().single()
                .childFragmentManager.fragments.filterIsInstance<HomeFragment>().first()
            // Navigation starts from the home tab's own nav controller, reached through
            // MainFragment's children.
            GoodsManageFragment.navigate(home.navController())
            idle()
            host.shown<GoodsManageFragment>().binding.tvAddGoods.tap()
            val editor = host.shown<EditGoodsFragment>()
            editor.binding.selectCheckBox.tap() // 统一规格 off
            editor.binding.marriageFrame.tap() // 商品规格
            val page = host.shown<EditGoodsSpecFragment>()
            assertTrue(findText(page.requireView(), "商品规格") != null)
            val list = page.binding.rv
            list.row(0).findViewById<EditText>(R.id.etSpecName).setText("颜色")
            // Each tap on the add button adds a value box; the value is typed into the flex box
            // child second from the end, taken to be the box just added.
            listOf("红", "蓝").forEach { value ->
                list.row(0).findViewById<View>(R.id.tvAddSpecValue).tap()
                val flex = list.row(0).findViewById<android.view.ViewGroup>(R.id.flexBox)
                (flex.getChildAt(flex.childCount - 2).findViewById<EditText>(R.id.etSpecValue)).setText(value)
            }
            // Idling lets the list rebuild its SKU rows from the two typed values before they are
            // read.
            idle()
            // each SKU row under its spec name: 价格, 成本价, 库存, 重量, 商家编码 typed into the boxes under those captions
            fun type(position: Int, vararg values: String) {
                val row = list.row(position)
                listOf("价格", "成本价", "库存", "重量(kg)", "商家编码").zip(values).forEach { (caption, value) ->
                    val line = findText(row, caption)!!.parent as android.view.ViewGroup
                    (0 until line.childCount).map { line.getChildAt(it) }.filterIsInstance<EditText>().single().setText(value)
                }
            }
            // Row 0 is the spec editor; rows 1 and 2 are the SKU rows for 红 and 蓝, in that order.
            assertTrue(texts(list.row(1)).contains("颜色：红") && texts(list.row(2)).contains("颜色：蓝"))
            type(1, "12.50", "8", "20", "0.5", "A-1")
            // The second SKU's price is left blank on purpose so the first save is refused.
            type(2, "", "9", "30", "0.6", "B_2")
            page.binding.tvSave.tap()
            // The refusal is seen through the latest toast, and the spec page must still be the
            // primary navigation fragment afterwards.
            waitFor("refused") { ShadowToast.getTextOfLatestToast() == "请输入价格" }
            assertTrue(host.childFragmentManager.primaryNavigationFragment === page)
            type(2, "13.50")
            page.binding.tvSave.tap()

            // After a valid save the editor is shown again; the editor fragment captured earlier
            // is reused for the rest of the form.
            host.shown<EditGoodsFragment>()
            val name = "规格商品${System.nanoTime()}"
            editor.binding.cityInput.setText(name)
            // Image and classification go straight into the view model, skipping any picker; the
            // image is inserted at index 0.
            editor.viewModel.imageUploads.add(0, ImageUploadEntity(imageHttpUrl = "http://127.0.0.1/p.jpg"))
            editor.viewModel.setClassificationCode("c11")
            editor.binding.secondText.tap() // 上架
            waitFor("saved") { StandIn.server.records("goods").any { it.get("name").asString == name } }
            val products = StandIn.server.records("goods").single { it.get("name").asString == name }.getAsJsonArray("goodsProducts")
                .map { it.asJsonObject.let { p -> listOf("price", "supplyPrice", "storeCount", "weight", "supplierSkuCode").map { p.get(it).asString } } }
            // Each stored product keeps the typed strings in SKU row order, including the price
            // added after the refusal, so row 2 ends with 13.50.
            assertEquals(listOf(listOf("12.50", "8", "20", "0.5", "A-1"), listOf("13.50", "9", "30", "0.6", "B_2")), products)
        }
    }
}
