package app.goods

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.core.BooleanLiveData
import app.core.Resource
import app.base.BaseViewModel

/*
 * 商品同步VM
 * */
class SyncViewModel(state: SavedStateHandle) : BaseViewModel(state) {
    //同步结果
    private val syncResult = MutableLiveData<Resource<Any>>()
    //同步开关
    private val _loading = BooleanLiveData()
    val loading: BooleanLiveData get() = _loading

    //构造
    init {
        // Status is fetched as soon as the model is created, so the switch shows the server value
        // before any sync.
        loadStatus()
    }

    //获取商品同步状态
    fun loadStatus() {
        launch {
            val result = request(ApiProvider.instance.getSyncStatus()
                )
            if (result.isSuccess()) {
                // A failed call or null data leaves the switch as it was.
                result.data?.let { loading.postValue(it) }
            }
        }
    }

    //商品同步
    fun sync() {
        launch {
            showLoading("正在保存")
            // Sends whatever the switch holds right now.
            val result = request(ApiProvider.instance.sync(mapOf("sync" to _loading.value))
                )
            syncResult.postValue(result)

            hideLoading()
        }
    }

    fun getSyncResult(): LiveData<Resource<Any>> = syncResult
}
