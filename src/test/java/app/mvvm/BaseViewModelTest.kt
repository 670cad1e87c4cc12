/*
 * Checks the base view model rules directly, with no network. AnswerCall is a retrofit Call that
 * answers synchronously with a fixed body. ListViewModel extends FreeShippingListViewModel, counts
 * loadData calls, records whatever reaches onError, and loads by requesting a list with the
 * current answer. Each test therefore sets answer before calling refresh or loadMore. The tests
 * cover error codes reaching onError, how pageNum moves on success, failure and end of data, and
 * Resource.map.
 */
package app.mvvm

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.core.map
import com.tanis.baselib.net.ApiException
import com.tanis.baselib.net.entity.BaseEntity
import com.tanis.baselib.net.entity.BaseListEntity
import com.tanis.baselib.ui.UiStatus
import kotlinx.coroutines.runBlocking
import okhttp3.Request
import okio.Timeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** The rules the jobs rest on: failures reach onError, paging, and Resource mapping. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaseViewModelTest {

    /** A call that answers at once with [body]. */
    private class AnswerCall<T>(private val body: T) : Call<T> {
        override fun execute(): Response<T> = Response.success(body)
        /**
         * The callback runs on the calling thread before enqueue returns, so the whole request
         * completes inside the view model's call.
         */
        override fun enqueue(callback: Callback<T>) = callback.onResponse(this, execute())
        override fun isExecuted() = false
        override fun cancel() {}
        override fun isCanceled() = false
        override fun clone(): Call<T> = AnswerCall(body)
        override fun request(): Request = Request.Builder().url("http://localhost/").build()
        override fun timeout(): Timeout = Timeout.NONE
    }

    private class ListViewModel : FreeShippingListViewModel(SavedStateHandle()) {
        val errors = mutableListOf<Throwable>()
        var answer: BaseEntity<BaseListEntity<String>> = BaseEntity("0000")
        /**
         * Counts every loadData call, including the ones whose request fails.
         */
        var loads = 0
        override fun loadData() {
            loads++
            runBlocking { requestList(AnswerCall(answer)) }
        }
        override fun onError(t: Throwable) {
            errors.add(t)
        }
    }

    @Test
    fun failedRequestGoesToOnErrorWithItsCode() = runBlocking {
        val vm = ListViewModel()
        // 6001 is not the success code 0000, so the result is FAILED with the body's message and
        // code, and onError receives one ApiException carrying that code.
        val result = vm.request(AnswerCall(BaseEntity<String>("6001", "login expired")))
        assertEquals(UiStatus.FAILED, result.status)
        assertEquals("login expired", result.message)
        assertEquals("6001", result.code)
        assertEquals("6001", (vm.errors.single() as ApiException).code())

        val ok = vm.request(AnswerCall(BaseEntity("0000", "ok", "data")))
        assertTrue(ok.isSuccess())
        assertEquals("data", ok.data)
        // A successful request adds nothing to the error list, which stays at the one earlier
        // entry.
        assertEquals(1, vm.errors.size)
    }

    @Test
    fun pagingMovesOnSuccessKeepsOnFailureStopsAtTheEnd() {
        val vm = ListViewModel()
        vm.answer = BaseEntity("0000", data = BaseListEntity(mutableListOf("a", "b"), hasMore = true))
        vm.refresh()
        // refresh asks for page 1 and, on a success with hasMore, moves pageNum on to 2.
        assertEquals(2, vm.pageNum)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(vm.refreshing.value!!)

        vm.answer = BaseEntity("5000", "server down")
        vm.loadMore()
        // A failed load leaves pageNum at 2, so the next loadMore asks for the same page again.
        assertEquals(2, vm.pageNum)

        vm.answer = BaseEntity("0000", data = BaseListEntity(mutableListOf("c"), hasMore = false))
        vm.loadMore()
        assertEquals(3, vm.pageNum)
        vm.loadMore()
        // After a page with hasMore false, loadMore makes no request: loads stays 3, from the
        // refresh, the failed page and the last page.
        assertEquals(3, vm.loads)

        vm.refresh()
        // refresh starts again from page 1 even after the end, so pageNum is 2 again and loads
        // reaches 4.
        assertEquals(2, vm.pageNum)
        assertEquals(4, vm.loads)
    }

    @Test
    fun failedPageStillCarriesItsPageNumber() = runBlocking {
        val vm = ListViewModel()
        vm.pageNum = 3
        val result = vm.requestList(AnswerCall(BaseEntity<BaseListEntity<String>>("5000", "down")))
        assertEquals(UiStatus.FAILED, result.status)
        // A failed list result still has data, holding the current pageNum 3 and an empty list.
        assertEquals(3, result.data!!.pageNum)
        assertTrue(result.data!!.list.isEmpty())
    }

    @Test
    fun mappingKeepsStatusMessageAndCode() {
        val failed = app.core.Resource(UiStatus.FAILED, "no stock", 7, "4001")
        val mapped = failed.map("seven")
        assertEquals(UiStatus.FAILED, mapped.status)
        assertEquals("no stock", mapped.message)
        assertEquals("4001", mapped.code)
        assertEquals("seven", mapped.data)
        // Mapping a failed Resource to null data keeps everything else and leaves data null.
        assertNull(failed.map<Int, String>(null).data)
    }
}
