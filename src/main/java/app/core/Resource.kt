package app.core

import com.tanis.baselib.ui.UiStatus

/**
 * The outcome of one request as the screens observe it: its status, the backend's message and
 * code ("0000" for success), and the data it returned.
 */
data class Resource<T>(
    val status: UiStatus,
    val message: String? = "",
    val data: T? = null,
    val code: String? = ""
) {
    fun isSuccess(): Boolean = status == UiStatus.SUCCESS

    fun isLoading(): Boolean = status == UiStatus.LOADING

    /** True once the request has ended, whether it succeeded or failed. */
    val isFinished: Boolean get() = status != UiStatus.LOADING

    val hasData: Boolean get() = data != null
}

/** ApiResult is the name some view models give a Resource. */
typealias ApiResult<T> = Resource<T>

/** The same result (status, message, code) carrying other data. */
fun <T, R> Resource<T>.map(data: R?): Resource<R> = Resource(status, message, data, code)

object ResultMapper {
    fun <T, R> map(resource: Resource<T>, data: R?): Resource<R> = resource.map(data)
}
