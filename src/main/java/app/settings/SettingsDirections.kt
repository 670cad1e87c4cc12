/*
 * Builds the NavDirections used to leave the settings screen. Companion factory functions return
 * either an ActionOnlyNavDirections for destinations that need no input, or one of the nested
 * action classes. Each nested class pairs a fixed R.id action with string arguments. Every read of
 * arguments builds a fresh Bundle, keyed by names the receiving destination must read back. Each
 * class also implements value equality, so two directions carrying the same strings compare equal
 * and hash alike.
 */
package app.settings

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.cn.quatarel.R

class SettingsDirections {
    companion object {
        /**
         * Takes no arguments, so the generic ActionOnlyNavDirections carries only the action id
         * and an empty argument set.
         */
        fun toModifyEmail(): NavDirections = ActionOnlyNavDirections(R.id.action_to_ModifyEmailFragment)
        /**
         * Both strings reach the destination under the keys "invitationCode" and
         * "cantModifyReason", in the same order as the action's constructor.
         */
        fun toSetInvitationCode(invitationCode: String, cantModifyReason: String): NavDirections =
                SetInvitationCodeAction(invitationCode, cantModifyReason)

        fun toSetShareTitle(shareTitle: String): NavDirections =
                SetShareTitleAction(shareTitle)

        fun toSetVendorName(vendorName: String): NavDirections =
                SetVendorNameAction(vendorName)

        /**
         * Like toModifyEmail, passes no data: the target destination gets only the action id.
         */
        fun actionWithoutArgsTwo(): NavDirections = ActionOnlyNavDirections(R.id.action_to_SetTeamInvitationCodeFragment)
        fun actionToVerifyMobile(mobile: String): NavDirections =
                VerifyMobileForModifyAction(mobile)
    }

    class SetInvitationCodeAction(
        val invitationCode: String,
        val cantModifyReason: String
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_to_SetInvitationCodeFragment

        /**
         * A new Bundle is built on each access, so a caller that changes the returned Bundle does
         * not alter this object; the key strings must match what the destination reads.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("invitationCode", this.invitationCode)
            result.putString("cantModifyReason", this.cantModifyReason)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SetInvitationCodeAction) return false

            if (invitationCode != other.invitationCode) return false
            if (cantModifyReason != other.cantModifyReason) return false

            return true
        }

        /**
         * Combines the two hashes as 31 * hash(invitationCode) + hash(cantModifyReason), so
         * swapping the two values usually gives a different hash; it agrees with equals because
         * both use the same two fields.
         */
        override fun hashCode(): Int {
            var result = invitationCode.hashCode()
            result = 31 * result + cantModifyReason.hashCode()
            return result
        }

        override fun toString() =
                "ActionToSetInvitationCodeFragment(" +
                        "invitationCode=$invitationCode, " +
                        "cantModifyReason=$cantModifyReason)"
    }

    class SetShareTitleAction(val shareTitle: String) : NavDirections {
        override val actionId: Int get() = R.id.action_to_SetShareTitleFragment

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("shareTitle", this.shareTitle)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SetShareTitleAction) return false

            if (shareTitle != other.shareTitle) return false

            return true
        }

        /**
         * Hashes the only field compared in equals, so equal instances always produce equal
         * hashes.
         */
        override fun hashCode(): Int = shareTitle.hashCode()

        override fun toString() =
                "ActionToSetShareTitleFragment(shareTitle=$shareTitle)"
    }

    class SetVendorNameAction(val vendorName: String) : NavDirections {
        override val actionId: Int get() = R.id.action_to_SetVendorNameFragment

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("vendorName", this.vendorName)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SetVendorNameAction) return false

            if (vendorName != other.vendorName) return false

            return true
        }

        override fun hashCode(): Int = vendorName.hashCode()

        override fun toString() =
                "ActionToSetVendorNameFragment(vendorName=$vendorName)"
    }

    /**
     * Carries the mobile number to the verification destination under the key "mobile", the single
     * argument that destination receives from here.
     */
    class VerifyMobileForModifyAction(val mobile: String) : NavDirections {
        override val actionId: Int get() = R.id.action_to_VerifyMobileForModifyFragment

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("mobile", this.mobile)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is VerifyMobileForModifyAction) return false

            if (mobile != other.mobile) return false

            return true
        }

        override fun hashCode(): Int = mobile.hashCode()

        override fun toString() =
                "ActionToVerifyMobileForModifyFragment(mobile=$mobile)"
    }
}
