/*
 * Holds the two string arguments, groupId and groupName, that a navigation destination needs, and
 * rebuilds them from a Bundle. fromBundle requires both keys to be present with non-null values
 * and throws IllegalArgumentException otherwise. equals and hashCode compare both fields, so two
 * instances with the same id and name are equal.
 */
package app.goods.group

import android.os.Bundle
import androidx.navigation.NavArgs

class GoodsGroupRelatedGoodsListArgs(
        val groupId: String,
            val groupName: String) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as GoodsGroupRelatedGoodsListArgs

        if (groupId != other.groupId) return false
        if (groupName != other.groupName) return false

        return true
    }

    override fun hashCode(): Int {
        var result = groupId.hashCode()
        // Combines both fields with the multiplier 31, matching equals, which compares the same
        // two fields.
        result = 31 * result + groupName.hashCode()
        return result
    }

    override fun toString(): String {
        return "GoodsGroupRelatedGoodsListFragmentArgs(groupId=$groupId, groupName=$groupName)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GoodsGroupRelatedGoodsListArgs {
            // The bundle's class loader is set to this class's loader before any value is read
            // from it.
            bundle.classLoader = GoodsGroupRelatedGoodsListArgs::class.java.classLoader
            val __groupId : String?
            if (bundle.containsKey("groupId")) {
                // A key that is present but holds null is rejected separately from a missing key,
                // so the two error messages tell these cases apart.
                __groupId = bundle.getString("groupId")
                if (__groupId == null) {
                    throw IllegalArgumentException("Argument \"groupId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"groupId\" is missing and does not have an android:defaultValue")
            }
            val __groupName : String?
            if (bundle.containsKey("groupName")) {
                __groupName = bundle.getString("groupName")
                if (__groupName == null) {
                    throw IllegalArgumentException("Argument \"groupName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"groupName\" is missing and does not have an android:defaultValue")
            }
            return GoodsGroupRelatedGoodsListArgs(__groupId, __groupName)
        }
    }
}
