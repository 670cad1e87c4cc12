/*
 * Wraps the one required buyerId navigation argument. fromBundle reads it back from a Bundle and
 * fails fast when the key is absent or holds null. Equality, hashing and the text form all depend
 * on buyerId alone.
 */
package app.message.ui

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

class ConversationFragmentArgs(
    val buyerId: String
) : NavArgs {

    companion object ArgsFactory {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConversationFragmentArgs {
            // The class loader is set before reading so that values in the bundle unparcel with
            // this class's loader.
            bundle.classLoader = ConversationFragmentArgs::class.java.classLoader
            // A missing key and a key holding null are checked separately, so each case gets its
            // own error message.
            if (!bundle.containsKey("buyerId")) {
                throw IllegalArgumentException("Required argument \"buyerId\" is missing and does not have an android:defaultValue")
            }
            val buyerId = bundle.getString("buyerId")
                ?: throw IllegalArgumentException("Argument \"buyerId\" is marked as non-null but was passed a null value.")
            return ConversationFragmentArgs(buyerId)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConversationFragmentArgs) return false
        if (buyerId != other.buyerId) return false
        return true
    }

    override fun hashCode(): Int = buyerId.hashCode()

    override fun toString(): String = "ConversationFragmentArgs(buyerId=$buyerId)"

}
