package app.base

import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import utils.showLoginPrompt
import app.mvvm.FreeShippingListViewModel
import app.net.NetworkManager
import app.util.ToastUtils
import com.tanis.baselib.net.ApiException
import java.util.concurrent.CancellationException

abstract class BaseListViewModel(state: SavedStateHandle) : FreeShippingListViewModel(state) {

    /**
     * Login-prompt codes are checked before silent codes, so a code in both lists shows the
     * prompt. Cancellations show nothing.
     */
    override fun onError(t: Throwable) {
        when (t) {
            is ApiException -> {
                when {
                    NetworkManager.errorCodes.contains(t.code()) -> {
                        showLoginPrompt(t.message)
                    }
                    ApiProvider.ids.contains(t.code()) -> {
                        // these codes are not shown to the user
                    }
                    else -> {
                        ToastUtils.show(t.message)
                    }
                }
            }
            is CancellationException -> {
                // cancelled requests are not reported
            }
            else -> {
                ToastUtils.show(t.message)
            }
        }
    }

    /**
     * Every map starts with the current pageNum. The pairs are put after it, so a pageNum pair from
     * the caller overrides it; a pair whose value is null is left out, as the request body omits it.
     */
    fun buildRequestParams(vararg pair: Pair<String, Any?>): Map<String, Any> {
        return mutableMapOf<String, Any>(
            "pageNum" to pageNum
        ).apply {
            pair.forEach { (key, value) -> if (value != null) put(key, value) }
        }
    }

}
