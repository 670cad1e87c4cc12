/*
 * Builds the navigation action from the group list to the related-goods list. It packs groupId and
 * groupName into a Bundle under those same key names.
 */
package app.goods.group

import android.os.Bundle
import androidx.navigation.NavDirections
import com.cn.quatarel.R

class GoodsGroupFragmentDirections private constructor() {
    data class ActionToGoodsGroupRelatedGoodsListFragment(
        val groupId: String,
        val groupName: String,
    ) : NavDirections {
        override val actionId: Int = R.id.action_to_GoodsGroupRelatedGoodsListFragment

        /**
         * Each read of arguments builds a new Bundle from the current field values.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("groupId", this.groupId)
                result.putString("groupName", this.groupName)
                return result
            }
    }

    companion object {
        /**
         * Returns the action typed as NavDirections, so callers pass it straight to navigate.
         */
        fun actionToGoodsGroupRelatedGoodsList(groupId: String, groupName: String): NavDirections = ActionToGoodsGroupRelatedGoodsListFragment(groupId, groupName)
    }
}
