/*
 * Supplies the navigation action to the add-announcement screen. The action carries no arguments,
 * so its bundle is empty.
 */
package notice

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.cn.quatarel.R

class AnnouncementDirections private constructor() {
    companion object {
        fun actionToAddAnnouncement(): NavDirections = ActionOnlyNavDirections(R.id.action_to_AddAnnouncementFragment)
    }
}
