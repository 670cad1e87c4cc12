package app.promotion2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.base.BaseViewModel
import app.core.Resource
import com.cn.quatarel.repository.entity.SecKillDataEntity

class SeckillDataViewModel(state: SavedStateHandle) : BaseViewModel(state) {


    //活动ID
    var activityId: String = "";

    var seckillData = MutableLiveData<SecKillDataEntity>()
    val loadResult = MutableLiveData<Resource<SecKillDataEntity>>()

    fun loadData() {
        launch {
            // activityId must be set before this call, because it is the only request parameter.
            val res = request(ApiProvider.instance.getSeckillData(mapOf("activityId" to activityId)))
            // seckillData changes only on success with non-null data. loadResult is posted in
            // every case.
            if (res.isSuccess()) {
                res.data?.apply {
                    seckillData.postValue(this)
                }
            }
            loadResult.postValue(res)
        }
    }

}
