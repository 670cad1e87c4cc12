/*
 * One editable SKU row. Its input fields are ObservableFields for data binding, alongside its spec
 * and value pairs. The displayed specName is rebuilt from specList after a spec is renamed or a
 * value is edited.
 */
package app.goodsedit

import androidx.databinding.ObservableField

data class EditableSkuEntity(
    var skuId: String = "",
    val specList: List<SpecValueEntity> = emptyList(),
    var specValueLocalIds: List<String> = emptyList(),

    val specName: ObservableField<String> = ObservableField(),
    val price: ObservableField<String> = ObservableField(),
    val storeCount: ObservableField<String> = ObservableField(),
    val weight: ObservableField<String> = ObservableField(),
    val merchantCode: ObservableField<String> = ObservableField(),
    val costPrice: ObservableField<String> = ObservableField()
) {
    data class SpecValueEntity(
        val localSpecId: String = "",
        val localValueId: String = "",
        var specName: String = "",
        var specValueName: String = ""
    )

    /**
     * Renames every entry with that spec id, then refreshes even if no entry matched.
     */
    fun renameSpec(specLocalId: String, specName: String) {
        specList.forEach {
            if (it.localSpecId == specLocalId) {
                it.specName = specName
            }
        }
        refreshSpecName()
    }

    /**
     * Changes only the first entry with that value id, and refreshes only if one was found.
     */
    fun updateSpecValue(valueLocalId: String, value: String) {
        specList.firstOrNull { it.localValueId == valueLocalId }?.let {
            it.specValueName = value
            refreshSpecName()
        }
    }

    fun refreshSpecName() {
        // For example, Color/Red and Size/L give "Color：Red | Size：L", with a full-width colon.
        specName.set(specList.joinToString(" | ") { "${it.specName}：${it.specValueName}" })
    }
}
