/*
 * Builds the arguments for the invitation code screen from a Bundle. fromBundle reads both string
 * keys and throws IllegalArgumentException when either key is absent or holds null, so a returned
 * instance always has two non-null values.
 */
package app.settings

import android.os.Bundle
import androidx.navigation.NavArgs

data class SetInvitationCodeFragmentArgs(
        public val invitationCode: String,
        public val cantModifyReason: String
) : NavArgs {
    public companion object {
        /**
         * Makes fromBundle static for Java callers too, so they can call
         * SetInvitationCodeFragmentArgs.fromBundle without going through Companion.
         */
        @JvmStatic
        public fun fromBundle(bundle: Bundle): SetInvitationCodeFragmentArgs {
            bundle.setClassLoader(SetInvitationCodeFragmentArgs::class.java.classLoader)
            val __invitationCode : String?
            if (bundle.containsKey("invitationCode")) {
                __invitationCode = bundle.getString("invitationCode")
                if (__invitationCode == null) {
                    throw IllegalArgumentException("Argument \"invitationCode\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"invitationCode\" is missing and does not have an android:defaultValue")
            }
            // Checked only after invitationCode passes, so a bundle missing both keys reports
            // invitationCode first.
            val __cantModifyReason : String?
            if (bundle.containsKey("cantModifyReason")) {
                __cantModifyReason = bundle.getString("cantModifyReason")
                if (__cantModifyReason == null) {
                    throw IllegalArgumentException("Argument \"cantModifyReason\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"cantModifyReason\" is missing and does not have an android:defaultValue")
            }
            return SetInvitationCodeFragmentArgs(__invitationCode, __cantModifyReason)
        }
    }
}
