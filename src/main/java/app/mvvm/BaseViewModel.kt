package app.mvvm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.PageData
import app.core.Resource
import com.tanis.baselib.net.ApiException
import com.tanis.baselib.net.entity.BaseEntity
import com.tanis.baselib.net.entity.BaseListEntity
import com.tanis.baselib.ui.UiStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Call
import kotlin.coroutines.cancellation.CancellationException

/**
 * The base of every view model: runs its work in the view model's scope, turns a backend call into
 * a [Resource] and hands every failure to [onError].
 */
open class BaseViewModel(val state: SavedStateHandle) : ViewModel() {

    /** True while the screen's data loads (list screens show their refresh spinner by it). */
    val refreshing = MutableLiveData<Boolean>()

    /** The text of the blocking loading dialog while it shows; null when none shows. */
    val loadingMessage = MutableLiveData<String?>()

    /** Runs [block] on the main thread; anything it throws goes to [onError]. */
    fun launch(block: suspend CoroutineScope.() -> Unit): Job = viewModelScope.launch {
        try {
            block()
        } catch (t: Throwable) {
            onError(t)
        }
    }

    /**
     * Runs the call off the main thread. A body with code "0000" gives a SUCCESS Resource with its
     * data; another code becomes an [ApiException], and every failure goes to [onError] and gives a
     * FAILED Resource with the message and code.
     */
    suspend fun <T> request(call: Call<BaseEntity<T>>): Resource<T> {
        return try {
            val body = withContext(Dispatchers.IO) {
                val response = call.execute()
                response.body() ?: throw ApiException(response.code().toString(), response.message())
            }
            if (body.code != SUCCESS_CODE) {
                throw ApiException(body.code, body.msg)
            }
            Resource(UiStatus.SUCCESS, body.msg, body.data, body.code)
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            onError(t)
            Resource(UiStatus.FAILED, t.message, null, (t as? ApiException)?.code() ?: "")
        }
    }

    /** A list call as one page: its items and whether more follow. */
    open suspend fun <T> requestList(call: Call<BaseEntity<BaseListEntity<T>>>): Resource<PageData<T>> {
        val result = request(call)
        val entity = result.data
        val page = PageData(1, entity?.hasMore ?: false, entity?.list ?: mutableListOf())
        return Resource(result.status, result.message, page, result.code)
    }

    fun showLoading(message: String = "") {
        loadingMessage.postValue(message)
    }

    fun hideLoading() {
        loadingMessage.postValue(null)
    }

    /** Failures of [launch] and [request] end here; the app's view models report them. */
    open fun onError(t: Throwable) {
        t.printStackTrace()
    }

    companion object {
        const val SUCCESS_CODE = "0000"
    }
}
