/*
 * One selectable image; a number above zero marks it selected.
 */
package app.imageselect

data class ImageSelectEntity(
    val index: Int = 0,
    var url: String = "",
    var number: Int = 0
) {
}
