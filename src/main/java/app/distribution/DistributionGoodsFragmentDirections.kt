/*
 * Supplies the navigation action that leads from the distribution goods screen to the goods search
 * list.
 */
package app.distribution

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.cn.quatarel.R

class DistributionGoodsFragmentDirections {
    companion object {
        fun actionToSearch(): NavDirections = ActionOnlyNavDirections(R.id.action_to_SearchDistributionGoodsListFragment)
    }
}
