/*
 * Reads the group argument for the group data screen from a navigation Bundle under key "e", and
 * fails when that key is absent.
 */
package app.groupbuy

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.cn.quatarel.repository.entity.GroupListEntity
import java.io.Serializable

data class GroupDataFragmentArgs(
    val group: GroupListEntity?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GroupDataFragmentArgs {
            // Setting the class loader lets the Bundle unmarshal the stored GroupListEntity.
            bundle.classLoader = GroupDataFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("e")) {
                throw IllegalArgumentException("Required argument \"e\" is missing and does not have an android:defaultValue")
            }
            // The check depends only on the GroupListEntity type, so either every call reads the
            // value or every call throws; a stored null yields a null group.
            val group = if (Parcelable::class.java.isAssignableFrom(GroupListEntity::class.java) || Serializable::class.java.isAssignableFrom(GroupListEntity::class.java)) {
                bundle.get("e") as GroupListEntity?
            } else {
                throw UnsupportedOperationException(GroupListEntity::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return GroupDataFragmentArgs(group)
        }
    }
}
