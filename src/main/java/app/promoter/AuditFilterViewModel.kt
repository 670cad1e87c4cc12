/*
 * Supplies audit-status filter options as two parallel lists whose entries pair by index.
 */
package app.promoter

import androidx.lifecycle.SavedStateHandle
import app.base.BaseViewModel

class AuditFilterViewModel(state: SavedStateHandle) : BaseViewModel(state) {
    companion object {

    }

    // 审核状态选项
    val statusValues = listOf("0", "1", "2")
    val statusLabels = listOf("待审核", "审核通过", "审核不通过")

}
