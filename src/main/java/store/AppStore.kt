package store

import androidx.lifecycle.MutableLiveData
import app.api.ApiProvider
import app.prefs.UserSession
import com.cn.quatarel.repository.entity.UserEntity
import com.cn.quatarel.repository.entity.VendorInfoEntity
import com.tanis.baselib.net.entity.BaseEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import retrofit2.Call

/**
 * The signed-in user's and shop's details that several screens show. [refresh] loads both from the
 * backend when they are marked stale ([setNeedRefresh]) or not loaded yet, and keeps the shop's
 * details in UserSession; a failed load keeps the last values and stays stale. Marking them stale
 * while a screen shows them loads them at once; entering a shop marks them stale.
 */
object AppStore {
    val userInfo = MutableLiveData<UserEntity>()
    val vendorInfo = MutableLiveData<VendorInfoEntity>()

    /** Set once the user has signed in to a shop (chosen or created): the details are then the new shop's. */
    var isLoggedIn = false
        set(value) {
            field = value
            if (value) setNeedRefresh(true)
        }

    @Volatile
    private var needRefresh = true
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun setNeedRefresh(needRefresh: Boolean) {
        this.needRefresh = needRefresh
        if (needRefresh && (userInfo.hasActiveObservers() || vendorInfo.hasActiveObservers())) refresh()
    }

    fun refresh() {
        if (!needRefresh && userInfo.value != null && vendorInfo.value != null) return
        needRefresh = false
        scope.launch {
            val user = fetch(ApiProvider.apiService.getBaseUserInfo())
            val vendor = fetch(ApiProvider.apiService.getVendorInfo())
            user?.let(userInfo::postValue)
            vendor?.let {
                UserSession.saveVendor(it)
                vendorInfo.postValue(it)
            }
            if (user == null || vendor == null) needRefresh = true
        }
    }

    private fun <T> fetch(call: Call<BaseEntity<T>>): T? = try {
        call.execute().body()?.takeIf { it.code == "0000" }?.data
    } catch (e: Exception) {
        null
    }
}
