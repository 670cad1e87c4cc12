/*
 * Row data for single-select lists. toString repeats the format Kotlin generates for data classes.
 */
package app.cashout.model

data class SingleSelectEntity(
    val entityId: String = "",
    val title: String = "",
    val subTitle: String = "",
    var check: Boolean = false
) {
    override fun toString(): String =
        "SingleSelectEntity(entityId=$entityId, title=$title, subTitle=$subTitle, check=$check)"
}
