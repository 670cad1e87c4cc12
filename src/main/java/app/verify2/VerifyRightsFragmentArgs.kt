/*
 * Parses the verification-rights screen's arguments from a Bundle. Both string keys must be
 * present and non-null, otherwise it throws IllegalArgumentException.
 */
package app.verify2

import android.os.Bundle
import androidx.navigation.NavArgs

data class VerifyRightsFragmentArgs(
    val id: String,
    val furtherType: String
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): VerifyRightsFragmentArgs {
            bundle.setClassLoader(VerifyRightsFragmentArgs::class.java.classLoader)
            // A key that is present with a null value and a key that is missing fail with
            // different messages, so callers can tell which case happened.
            val __id : String?
            if (bundle.containsKey("id")) {
                __id = bundle.getString("id")
                if (__id == null) {
                    throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            val __furtherType : String?
            if (bundle.containsKey("furtherType")) {
                __furtherType = bundle.getString("furtherType")
                if (__furtherType == null) {
                    throw IllegalArgumentException("Argument \"furtherType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"furtherType\" is missing and does not have an android:defaultValue")
            }
            // This line is only reached when both values are non-null, so the nullable locals pass
            // as String through smart casts.
            return VerifyRightsFragmentArgs(__id, __furtherType)
        }
    }
}
