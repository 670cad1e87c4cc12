package app.cashout.model

/**
 * One row of the multi-select dialog; isChecked is a var and part of equals and hashCode, so
 * toggling it changes equality.
 */
data class MultipleSelectEntity(
    val entityId: String = "",
    val title: String = "",
    val subTitle: String = "",
    var isChecked: Boolean = false
)
