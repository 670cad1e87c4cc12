package util

/** A mainland mobile number grouped for reading as "138 0000 0000"; spaces already in it are dropped first. */
fun formatNumber(number: String): String {
    val digits = number.replace(" ", "")
    return listOf(digits.take(3), digits.drop(3).take(4), digits.drop(7)).filter { it.isNotEmpty() }.joinToString(" ")
}
