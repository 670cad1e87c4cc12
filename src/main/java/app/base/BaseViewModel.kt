package app.base

import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.cashout.model.showLoginPrompt
import app.mvvm.BaseViewModel as MvvmBaseViewModel
import app.network.NetworkManager
import app.util.ToastUtils
import com.tanis.baselib.net.ApiException
import java.util.concurrent.CancellationException
import store.AppStore

open class BaseViewModel(state: SavedStateHandle) : MvvmBaseViewModel(state) {

    /**
     * Codes in NetworkManager.errorCodes open the login prompt and take priority over the silent
     * ApiProvider.ids. Any other failure is toasted.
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

    companion object {
        /**
         * Drops what view models hold for the signed-in user: the shared user and shop details
         * load afresh on their next refresh.
         */
        fun clearCache() {
            AppStore.setNeedRefresh(true)
        }
    }
}
