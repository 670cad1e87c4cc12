/*
 * Fetches the negotiation history for one refund. The caller must set refundSn first, and
 * consultResult receives the whole Resource, success or failure, for the screen to observe.
 */
package app.aftersale

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.base.BaseViewModel
import app.core.Resource
import com.cn.quatarel.repository.entity.ConsultDetailEntity

class ConsultDetailViewModel(
    state: SavedStateHandle
) : BaseViewModel(
    state
) {
    var refundSn = ""

    private val _consultResult = MutableLiveData<Resource<List<ConsultDetailEntity>>>()
    val consultResult: LiveData<Resource<List<ConsultDetailEntity>>> get() = _consultResult

    fun loadConsultDetails() {
        launch {
            val result = request(ApiProvider.apiService.listRefundNegotiations(mapOf("refundSn" to refundSn)))
            _consultResult.postValue(result)
        }
    }

}
