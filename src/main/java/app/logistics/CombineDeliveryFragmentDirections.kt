/*
 * Describes the navigation step to the combine-delivery confirm screen with four string arguments.
 * actionToConfirm is the factory; the navigation framework reads actionId for the destination and
 * arguments for the Bundle it hands over. equals, hashCode and toString cover all four fields.
 */
package app.logistics

import android.os.Bundle
import androidx.navigation.NavDirections

import com.cn.quatarel.R

class CombineDeliveryFragmentDirections {
    class ActionToCombineDeliveryConfirmFragment(val orderSnList: String, val receiverName: String, val receiverMobile: String, val receiverAddress: String) : NavDirections {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToCombineDeliveryConfirmFragment) return false
            if (this.orderSnList != other.orderSnList) return false
            if (this.receiverName != other.receiverName) return false
            if (this.receiverMobile != other.receiverMobile) return false
            if (this.receiverAddress != other.receiverAddress) return false

            return true
        }

        override fun hashCode(): Int {
            // Uses the same field order as equals, so equal actions hash equally.
            var result = orderSnList.hashCode()
            result = 31 * result + receiverName.hashCode()
            result = 31 * result + receiverMobile.hashCode()
            result = 31 * result + receiverAddress.hashCode()
            return result
        }

        override fun toString(): String {
            return "ActionToCombineDeliveryConfirmFragment(orderSnList=${this.orderSnList}, receiverName=${this.receiverName}, receiverMobile=${this.receiverMobile}, receiverAddress=${this.receiverAddress})"
        }

        override val actionId: Int
            get() = R.id.action_to_CombineDeliveryConfirmFragment

        override val arguments: Bundle
            get() {
                // A new Bundle is built on each read; the keys equal the property names, and the
                // receiving side must read the same keys.
                val result = Bundle()
                result.putString("orderSnList", this.orderSnList)
                result.putString("receiverName", this.receiverName)
                result.putString("receiverMobile", this.receiverMobile)
                result.putString("receiverAddress", this.receiverAddress)
                return result
            }
    }

    companion object {
        /**
         * Returns the NavDirections interface type, so callers only see actionId and arguments.
         */
        fun actionToConfirm(orderSnList: String, receiverName: String, receiverMobile: String, receiverAddress: String): NavDirections {
            return ActionToCombineDeliveryConfirmFragment(orderSnList, receiverName, receiverMobile, receiverAddress)
        }
    }
}
