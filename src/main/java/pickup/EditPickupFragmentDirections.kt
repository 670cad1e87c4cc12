/*
 * Builds the navigation action to the pickup-point editor, carrying pickupPointId in its arguments
 * bundle under the key "pickupPointId".
 */
package pickup

import android.os.Bundle
import androidx.navigation.NavDirections
import com.cn.quatarel.R

class EditPickupFragmentDirections private constructor() {

    /** Opens the pickup-point editor; a null id adds a new point. */
    data class ActionEditPickup(val pickupPointId: String?) : NavDirections {
        override val actionId: Int get() = R.id.action_to_EditPickupFragment

        /**
         * A fresh Bundle is built on each read, and a null id is stored as a null string.
         */
        override val arguments: Bundle get() = Bundle().apply {
            putString("pickupPointId", this@ActionEditPickup.pickupPointId)
        }
    }

    companion object {
        fun actionEditPickup(pickupPointId: String?): NavDirections = ActionEditPickup(pickupPointId)
    }
}
