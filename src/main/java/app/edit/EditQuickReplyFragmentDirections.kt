/*
 * Builds the navigation action that opens the quick-reply edit screen, passing an optional
 * QuickReplyEntity under the bundle key "e". The arguments getter builds a fresh Bundle on every
 * read and prefers Parcelable storage over Serializable.
 */
package app.edit

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.cn.quatarel.R
import com.cn.quatarel.repository.entity.QuickReplyEntity
import java.io.Serializable

class EditQuickReplyFragmentDirections private constructor() {
    companion object{
        fun actionEdit(e:QuickReplyEntity?):NavDirections = ActionToEditQuickReplyFragment(e)
    }
    data class ActionToEditQuickReplyFragment(val e:QuickReplyEntity?):NavDirections{
        override val actionId: Int get() = R.id.action_to_EditQuickReplyFragment

        override val arguments: Bundle get() = Bundle().apply{
            // The check is on the entity class, not the value, so a null entity still goes into
            // whichever branch the type allows.
            if(Parcelable::class.java.isAssignableFrom(QuickReplyEntity::class.java)){
                putParcelable("e",e)
            }else if(Serializable::class.java.isAssignableFrom(QuickReplyEntity::class.java)){
                putSerializable("e",e as Serializable?)
            }else{
                throw UnsupportedOperationException(QuickReplyEntity::class.java.name+" must implement Parcelable or Serializable or must be an Enum.")
            }
        }

    }
}
