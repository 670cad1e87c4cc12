/*
 * Builds the navigation action that opens the refund address editor. It packs the count and the
 * optional address into a Bundle under the same keys that EditRefundAddressArgs.fromBundle
 * requires. The private constructor leaves the companion factory as the way to create it.
 */
package app.refund2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.cn.quatarel.R
import com.cn.quatarel.repository.entity.RefundAddressEntity
import java.io.Serializable

class EditRefundAddressDirections private constructor() {
    data class ActionToEditRefundAddress(
            val currentAddressCount: Int,
            val address: RefundAddressEntity?
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_to_EditRefundAddressFragment

        /**
         * A new Bundle is built on each access. The key names must stay in step with
         * EditRefundAddressArgs, or the editor throws for a missing argument.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("currentAddressCount", this.currentAddressCount)
                // Parcelable is checked first, so an entity that implements both is stored with
                // putParcelable. A null address is still written under the key, which keeps the
                // key present for the reading side.
                if (Parcelable::class.java.isAssignableFrom(RefundAddressEntity::class.java)) {
                    result.putParcelable("address", this.address as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(RefundAddressEntity::class.java)) {
                    result.putSerializable("address", this.address as Serializable?)
                } else {
                    throw UnsupportedOperationException(RefundAddressEntity::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override fun toString(): String =
                "ActionToEditRefundAddressFragment(currentAddressCount=$currentAddressCount, address=$address)"
    }

    companion object {
        fun actionToEditRefundAddress(
            currentAddressCount: Int,
            address: RefundAddressEntity?
        ): NavDirections = ActionToEditRefundAddress(currentAddressCount, address)
    }
}
