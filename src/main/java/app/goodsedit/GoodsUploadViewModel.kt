/*
 * Holds the editing state for a goods upload form: selected id, shipping template classes,
 * leave-message templates, specs, products and introduce entries, with LiveData flags for the UI.
 * On creation it launches one coroutine that loads shipping templates and then leave-message
 * templates. The upload methods run on the IO dispatcher, write the returned remote URLs back into
 * the given ImageUploadEntity, and report whether the main upload produced a non-empty URL.
 * specsAvailable only reflects specs after applyGoodsEntity has been called.
 */
package app.goodsedit

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.base.BaseViewModel
import app.cashout.model.SingleSelectEntity
import app.core.BooleanLiveData
import app.image.uploadResource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import com.cn.quatarel.repository.entity.ClassEntity
import com.cn.quatarel.repository.entity.GoodsForUploadEntity
import com.cn.quatarel.ui.adapter.ImageUploadEntity

class GoodsUploadViewModel(
    state: SavedStateHandle
) : BaseViewModel(state) {

    var selectedId: String? = null
        set(value) {
            field = value
            // postValue lets the setter run from any thread; both null and "" clear the flag.
            selectedFlag.postValue(!value.isNullOrEmpty())
        }
    val selectedFlag = BooleanLiveData()

    var classes: List<ClassEntity> = emptyList()
    val selectedClass = MutableLiveData<ClassEntity?>()

    var leaveMsgTemplates: List<SingleSelectEntity> = emptyList()
    /**
     * The empty-id default matches the entry that fetchLeaveMsgTemplates puts at index 0, so that
     * option starts out selected.
     */
    val leaveMsgSelected = MutableLiveData(SingleSelectEntity("", "不使用"))

    val params: MutableMap<String, String> = mutableMapOf()

    val specsAvailable = BooleanLiveData()
    var specs = listOf<GoodsForUploadEntity.GoodsSpec>()
    var products = listOf<GoodsForUploadEntity.GoodsProduct>()

    val introduces =
        MutableLiveData<List<GoodsForUploadEntity.GoodsIntroduceEntity>>(emptyList())

    init {
        // The two loads are sequential, so leave-message templates are not requested until the
        // shipping request has succeeded.
        launch {
            fetchShippingTemplates()
            fetchLeaveMsgTemplates()
        }
    }

    fun applyGoodsEntity(data: GoodsForUploadEntity) {
        specs = data.goodsSpecs
        products = data.goodsProducts
        specsAvailable.postValue(specs.isNotEmpty())
    }

    suspend fun uploadImage(imageEntity: ImageUploadEntity): Boolean {
        return withContext(Dispatchers.IO) {
            var success = false
            // A null local URI returns false without any network call.
            imageEntity.imageLocalUri?.let {
                // An empty returned URL counts as failure and leaves imageHttpUrl unchanged.
                uploadResource("1", true, it).takeIf { it.isNotEmpty() }?.let {
                    imageEntity.imageHttpUrl = it
                    success = true
                }
            }
            success
        }
    }

    suspend fun uploadMedia(media: ImageUploadEntity): Boolean {
        return if (media.isVideo) {
            uploadVideo(media)
        } else {
            uploadImage(media)
        }
    }

    suspend fun uploadVideo(media: ImageUploadEntity): Boolean {
        return withContext(Dispatchers.IO) {
            var result = false
            media.videoLocalUri?.let {
                val videoUrl = uploadResource("2", true, it)
                var imageUrl = ""
                // The cover image is uploaded after the video, and its result is not checked. An
                // empty cover URL is still stored when the video succeeds.
                media.imageLocalUri?.let {
                    imageUrl = uploadResource("1", false, it)
                }
                // The returned result depends only on the video URL.
                if (videoUrl.isNotEmpty()) {
                    media.videoHttpUrl = videoUrl
                    media.imageHttpUrl = imageUrl
                    result = true
                }
            }
            result
        }
    }

    // Retries every 500 ms until the request succeeds
    private suspend fun fetchLeaveMsgTemplates() {
        request(ApiProvider.apiService.getAllLeaveMessageTemplates()).let {
            if (it.isSuccess()) {
                leaveMsgTemplates = (it.data?.map {
                    SingleSelectEntity(it.id ?: "", it.name)
                } ?: emptyList()).toMutableList().apply {
                    // If data is null, the list holds only this placeholder.
                    add(0, SingleSelectEntity("", "不使用"))
                }
            } else {
                delay(500)
                fetchLeaveMsgTemplates()
            }
        }
    }

    // Retries every 500 ms until the request succeeds
    private suspend fun fetchShippingTemplates() {
        request(ApiProvider.apiService.listShippingTemplates()).let {
            if (it.isSuccess()) {
                classes = it.data?.map {
                    ClassEntity(
                        it.id, it.billingType,
                        it.name, defaultFlag = it.defaultFlag
                    )
                } ?: emptyList()
                // A selection that already exists is kept. If no class has defaultFlag set, null
                // is posted.
                if (selectedClass.value?.id.isNullOrEmpty()) {
                    selectedClass.postValue(classes.firstOrNull { it.defaultFlag })
                }
            } else {
                delay(500)
                fetchShippingTemplates()
            }
        }
    }
}
