/*
 * Reads the required "content" string from a navigation argument bundle. The bundle's class loader
 * is set before reading.
 */
package app.edit

import android.os.Bundle
import androidx.navigation.NavArgs

data class EditWelcomeFragmentArgs(val content:String): NavArgs{
    companion object{
        @JvmStatic
        fun fromBundle(bundle: Bundle):EditWelcomeFragmentArgs{
            bundle.classLoader = EditWelcomeFragmentArgs::class.java.classLoader
            val content : String
            // A missing key and a key stored with a null value are rejected separately, each with
            // its own IllegalArgumentException message.
            if(bundle.containsKey("content")){
                content = bundle.getString("content")?:throw IllegalArgumentException("Argument \"content\" is marked as non-null but was passed a null value.")
            }else{
                throw IllegalArgumentException("Required argument \"content\" is missing and does not have an android:defaultValue")
            }
            return EditWelcomeFragmentArgs(content)
        }
    }
}
