package format

/** The user id as the reporters show it: the seller app's users apart from the buyer app's. */
object UserIdFormatter {
    fun format(userId: String): String = "seller_$userId"
}
