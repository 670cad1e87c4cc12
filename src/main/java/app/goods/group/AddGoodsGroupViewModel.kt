/*
 * Holds the form state for creating or updating a second-level goods group and submits it.
 * Assigning currentGroup copies its ids and fields into the input LiveData. saveGroup then
 * validates the name and the image and uploads a local image. It calls update when currentGroup is
 * set and add otherwise, and posts the Resource to resultLiveData for the screen to observe.
 * loadImageUrl queries by the current id and posts any returned data into uploadedImageUrl.
 */
package app.goods.group

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.base.BaseViewModel
import app.core.Resource
import app.core.StringLiveData
import app.image.uploadResource
import app.util.ToastUtils
import com.cn.quatarel.repository.entity.GoodsGroupEntity

class AddGoodsGroupViewModel(savedStateHandle: SavedStateHandle) :
    BaseViewModel(savedStateHandle) {
    var parentId = ""
    var id = ""
    /**
     * Setting null leaves the previous ids and inputs unchanged. The inputs are filled with
     * postValue, so their value changes only after the main thread handles the post.
     */
    var currentGroup:GoodsGroupEntity? = null
        set(value) {
            field = value
            value?.let {
                parentId = value.parentId
                id = value.id
                nameInput.postValue(value.name)
                imageInput.postValue(value.imageUrl)
                uploadedImageUrl.postValue(value.goodsCount)
            }
        }

    val goodsCountInput = StringLiveData()
    val nameInput = StringLiveData()
    val imageInput = StringLiveData()
    val uploadedImageUrl = StringLiveData()

    private val resultLiveData = MutableLiveData<Resource<GoodsGroupEntity>>()
    val resultLiveDataObservable:LiveData<Resource<GoodsGroupEntity>>
        get() = resultLiveData

    fun loadImageUrl(){
        launch {
            // A failed result, or success with null data, leaves uploadedImageUrl as it was.
            val result = request(ApiProvider.apiService.getGoodsGroupCount(mapOf("id" to id)))
            if (result.isSuccess()) {
                val url = result.data
                url?.let { uploadedImageUrl.postValue(it) }
            }
        }
    }

    fun saveGroup(){
        launch {
            // The checks run in order and only the first failure shows a toast. For example, ""
            // stops here and a one-character name stops at the length check.
            if(nameInput.value.isEmpty()){
                ToastUtils.show("请输入二级分组名称")
                return@launch
            }
            if(nameInput.value.length < 2){
                ToastUtils.show("二级分组名称须在2-10字符之间")
                return@launch
            }
            if(imageInput.value.isEmpty()){
                ToastUtils.show("请上传图片")
                return@launch
            }
            showLoading()
            // Local images are uploaded first; remote URLs are used as they are
            val url = if (imageInput.value.startsWith("http")){
                imageInput.value
            }else{
                uploadResource("1",true,Uri.parse(imageInput.value))
            }
            // An empty url from uploadResource ends the save after hiding the loading state, and
            // no result is posted.
            if (url.isEmpty()){
                hideLoading()
                return@launch
            }
            // Both calls send the same map, so a new group sends id as "" unless id was set by
            // hand.
            val result = if (currentGroup!=null){
                request(ApiProvider.apiService.updateGoodsGroup(mapOf("parentId" to parentId, "id" to id, "name" to nameInput.value, "imageUrl" to url)))
            }else{
                request(ApiProvider.apiService.addGoodsGroup(mapOf("parentId" to parentId, "id" to id, "name" to nameInput.value, "imageUrl" to url)))
            }
            hideLoading()
            // The result is posted whether or not the request succeeded; observers must check the
            // Resource themselves.
            resultLiveData.postValue(result)
        }
    }
}
