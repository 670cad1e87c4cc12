package app.shortcut

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.cn.quatarel.R

/** The main graph's global action to the chat search (app_nav_graph_main's action_to_SearchConversationFragment). */
object NavGraphDirections {
    fun toSearchConversation(): NavDirections = ActionOnlyNavDirections(R.id.action_to_SearchConversationFragment)
}
