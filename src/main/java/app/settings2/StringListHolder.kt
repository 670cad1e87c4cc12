/*
 * A mutable string list shared process-wide, empty until assigned.
 */
package app.settings2

object StringListHolder {
    var items: List<String> = emptyList()
}
