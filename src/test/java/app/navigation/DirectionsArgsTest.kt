/*
 * Round-trips navigation arguments. Each Directions factory builds an action whose actionId is
 * checked against its R.id, and its arguments Bundle is read back through the destination's
 * Args.fromBundle. This shows both sides agree on the keys. For the label-usage and customer-info
 * directions only the arguments are checked.
 */
package app.navigation

import app.customer.ui.EditCustomerInfoDirections
import app.label.LabelFragmentDirections
import app.role.AddRoleArgs
import app.role.RoleFragmentDirections
import app.verify2.VerifyDirections
import app.verify2.VerifyRightsDetailArgs
import com.cn.quatarel.R
import customer.EditCustomerInfoFragmentArgs
import label.AddLabelFragmentArgs
import label.FilterOption
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import staff.AddWorkersArgs
import staff.WorkersAddDirections

/** What a Directions class writes, the destination's Args class reads back under the same keys. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DirectionsArgsTest {

    @Test
    fun argumentsWrittenByDirectionsAreReadBackByArgs() {
        val role = RoleFragmentDirections.actionToEdit("r1")
        assertEquals(R.id.action_to_AddRoleFragment, role.actionId)
        assertEquals("r1", AddRoleArgs.fromBundle(role.arguments).roleId)

        val label = LabelFragmentDirections.toLabelEdit("l1")
        assertEquals(R.id.action_to_GraphAddLabelFragment, label.actionId)
        assertEquals("l1", AddLabelFragmentArgs.fromBundle(label.arguments).labelId)

        // The two arguments of labelUsage come back as customerId and title, so its first
        // parameter is stored under the customerId key.
        val usage = FilterOption.fromBundle(LabelFragmentDirections.labelUsage("l2", "VIP").arguments)
        assertEquals("l2", usage.customerId)
        assertEquals("VIP", usage.title)

        val info = EditCustomerInfoFragmentArgs.fromBundle(
            EditCustomerInfoDirections.createEditCustomerInfo("b1", "remark", "hello").arguments
        )
        // The three arguments come back as buyerId, keyName and content, in the order they were
        // passed.
        assertEquals(listOf("b1", "remark", "hello"), listOf(info.buyerId, info.keyName, info.content))

        val worker = WorkersAddDirections.actionAddWorkers("u1")
        assertEquals(R.id.action_to_AddWorkersFragment, worker.actionId)
        assertEquals("u1", AddWorkersArgs.fromBundle(worker.arguments).userId)

        val rights = VerifyDirections.verifyRightsDetail("o1")
        assertEquals(R.id.action_to_VerifyRightsDetailFragment, rights.actionId)
        assertEquals("o1", VerifyRightsDetailArgs.fromBundle(rights.arguments).orderId)
    }
}
