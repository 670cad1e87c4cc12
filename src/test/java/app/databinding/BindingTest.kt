/*
 * Inflates layouts through DataBindingUtil into an activity built by Robolectric, with the
 * activity as lifecycle owner, and binds real view models to them. One test sets a LiveData value
 * and reads it back from the bound text view; the other clicks a bound view and reads the view
 * model's state. executePendingBindings is called before each check.
 */
package app.databinding

import android.view.LayoutInflater
import androidx.activity.ComponentActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.SavedStateHandle
import app.account.verify.VerifyEmailForModifyViewModel
import com.cn.quatarel.R
import moneytransfer.PaymentViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Layouts inflated through DataBindingUtil and the app's mapper, bound to real view models. */
@RunWith(RobolectricTestRunner::class)
class BindingTest {

    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    private fun <B : androidx.databinding.ViewDataBinding> inflate(layout: Int): B =
        DataBindingUtil.inflate<B>(LayoutInflater.from(activity), layout, null, false).also {
            // LiveData in binding expressions is observed only when a lifecycle owner is set;
            // without it, value changes never reach the views.
            it.lifecycleOwner = activity
        }

    @Test
    fun liveDataChangesReachTheBoundView() {
        val binding: ActionBarBinding = inflate(R.layout.app_fragment_vendor_profession_buy)
        val vm = PaymentViewModel(SavedStateHandle())
        binding.setViewModel(vm)
        vm.priceText.value = "¥99.00"
        // Applies pending bindings at once instead of waiting for the next frame, so the text can
        // be read right away.
        binding.executePendingBindings()
        assertEquals("¥99.00", binding.titleText.text.toString())
    }

    @Test
    fun aBoundClickReachesTheViewModel() {
        val binding: EditFormBinding = inflate(R.layout.app_fragment_modify_email)
        val vm = VerifyEmailForModifyViewModel(SavedStateHandle())
        vm.email.value = "shop@example.com"
        binding.setViewModel(vm)
        binding.executePendingBindings()
        binding.emailClear.performClick()
        // Clicking the clear view must set the bound email to an empty string.
        assertEquals("", vm.email.value)
    }
}
