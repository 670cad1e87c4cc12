/*
 * Rebuilds the usual-question edit argument from a navigation Bundle. The entity must be stored
 * under "e", and its type is checked at runtime to be Parcelable or Serializable before the value
 * is cast. A stored null gives args whose entity is null, while a missing key fails at once.
 */
package app.edit

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.cn.quatarel.repository.entity.UsualQuestionEntity
import java.io.Serializable

data class EditUsualQuestionFragmentArgs(
    val entity: UsualQuestionEntity?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditUsualQuestionFragmentArgs {
            // Set before get so a parcelled app class can be unmarshalled.
            bundle.classLoader = EditUsualQuestionFragmentArgs::class.java.classLoader
            val __entity: UsualQuestionEntity?
            if (!bundle.containsKey("e")) {
                throw IllegalArgumentException("Required argument \"e\" is missing and does not have an android:defaultValue")
            } else if (!Parcelable::class.java.isAssignableFrom(UsualQuestionEntity::class.java) &&
                !Serializable::class.java.isAssignableFrom(UsualQuestionEntity::class.java)
            ) {
                // Thrown only when UsualQuestionEntity implements neither interface.
                throw UnsupportedOperationException(UsualQuestionEntity::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            } else {
                __entity = bundle.get("e") as UsualQuestionEntity?
            }
            return EditUsualQuestionFragmentArgs(__entity)
        }
    }
}
