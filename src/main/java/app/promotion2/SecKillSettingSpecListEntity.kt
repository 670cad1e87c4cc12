/*
 * Row model for one SKU in the seckill settings spec list. The original price and stock are plain
 * strings, while the activity price and stock are ObservableFields so that bound views follow
 * edits. fromSkuListEntity ignores its receiver's values and returns a new row. Spec values are
 * joined with " | ", so "Red" and "XL" become "Red | XL".
 */
package app.promotion2

import androidx.databinding.ObservableField
import com.cn.quatarel.repository.entity.SecKillEntity

data class SecKillSettingSpecListEntity(
    var skuId: String = "",
    var specName: String = "",
    var skuOriginalPrice: String = "",
    var skuOriginalStoreCount: String = "",
    val skuActivityPrice: ObservableField<String?> = ObservableField(),
    val skuActivityStoreCount: ObservableField<String?> = ObservableField()
) {
    fun fromSkuListEntity(e: SecKillEntity.SkuListEntity): SecKillSettingSpecListEntity {
        return SecKillSettingSpecListEntity(
            e.skuId,
            e.specValues.joinToString(" | ") { it.specValue },
            e.skuOriginalPrice,
            e.skuOriginalStoreCount,
            ObservableField(e.skuActivityPrice),
            ObservableField(e.skuActivityStoreCount),
        )
    }
}
