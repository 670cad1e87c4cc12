/*
 * A spec being edited, together with its values. Specs and values get a fresh random UUID as
 * localId unless one is passed, so entries with the same name stay distinct.
 */
package app.goodsedit

import com.cn.quatarel.ui.adapter.ImageUploadEntity
import java.util.UUID

data class EditableSpecEntity(
    var specId: String = "",
    var hasImage: Boolean = false,
    var specName: String = "",
    val valueList: MutableList<EditableSpecValueEntity> = mutableListOf(),
    var localId: String = UUID.randomUUID().toString()
) {
    data class EditableSpecValueEntity(
        val localId: String = UUID.randomUUID().toString(),
        var specValueName: String = "",
        var imageEntity: ImageUploadEntity? = null
    )
}
