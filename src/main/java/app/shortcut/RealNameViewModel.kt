package app.shortcut

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.mvvm.BaseViewModel
import app.core.BooleanLiveData
import app.core.StringLiveData

/**
 * MainFragment's model, shared with its pages (home, vendor centre): the signed-in user's and the
 * shop's details as AppStore last loaded them, the real-name status and the page shown.
 */
class RealNameViewModel(state: SavedStateHandle) : BaseViewModel(state) {
    /** The pager's current page. */
    val eventTrigger = MutableLiveData<Int>(0)

    // The user: nick name, account, role
    val balanceMoney = StringLiveData()
    val avatarState = StringLiveData()
    val vipLevel = StringLiveData()

    // The shop: name, logo, code, team invitation code, status text, withdrawal flag, watermark
    val userName = StringLiveData()
    val phoneNumber = StringLiveData()
    val copyableText = StringLiveData()
    val shareText = StringLiveData()
    val verifyState = StringLiveData()
    val progressLoader = BooleanLiveData()
    val errorMessage = StringLiveData()

    /** The real-name status code ("1" none, "2" under review, "3" failed, "4" verified) and its text. */
    val authStatus = StringLiveData()
    val authStatusText = StringLiveData()

    /** The shop's status code. */
    var currentId = ""
        private set

    fun updateAuthCode(code: String) {
        authStatus.postValue(code)
        authStatusText.postValue(
            when (code) {
                "1" -> "未认证"
                "2" -> "实名审核中"
                "3" -> "实名失败"
                "4" -> "已认证"
                else -> ""
            }
        )
    }

    fun setCurrentId(id: String) {
        currentId = id
    }

    companion object {
        /** A page asked for from elsewhere (MainFragment.navigateToPage), applied once. */
        var sharedId: Int? = null
    }
}
