/*
 * Rebuilds the group-buy screen's argument from a Bundle. fromBundle reads the string under key
 * "id" into activityId. It throws IllegalArgumentException when the key is missing or its value is
 * null.
 */
package groupbuy

import android.os.Bundle
import androidx.navigation.NavArgs

data class GroupFragmentArgs(
    val activityId: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GroupFragmentArgs {
            bundle.setClassLoader(GroupFragmentArgs::class.java.classLoader)
            val __activityId: String?
            if (bundle.containsKey("id")) {
                __activityId = bundle.getString("id")
                if (__activityId == null) {
                    throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            return GroupFragmentArgs(activityId = __activityId)
        }
    }
}
