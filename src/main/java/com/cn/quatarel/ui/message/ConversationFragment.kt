/*
 * Runs a chat screen with one buyer on top of an IM group. onCreate checks the login and the
 * group. loadData then listens for IM messages and either loads history or asks the view model to
 * create the conversation; results come back through LiveData observers. Outgoing text, images and
 * goods are added to messageAdapter at once, before the view model sends them, while incoming
 * messages arrive through advancedMsgListener. Below the list, the keyboard, emotion panel and
 * function panel share one slot: vm.inputPanelStatus records which is open, and each change
 * animates the bottom margin of clMenu to that panel's height.
 */
package com.cn.quatarel.ui.message

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Instrumentation
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.view.inputmethod.EditorInfo
import android.widget.ImageView

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import app.core.AppContextHolder
import app.mvvm.BaseBindingFragment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope

import com.cn.quatarel.R
import com.cn.quatarel.repository.entity.ChatMsg
import com.cn.quatarel.ui.goods.GoodsPreviewFragment
import com.huantansheng.easyphotos.callback.SelectCallback
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.tanis.baselib.utils.loggger.LogKit
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMGroupInfoResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback

import app.message.ui.ConversationFragmentArgs
import app.message.ui.ConversationNavDirections
import app.message.ui.ChatMsgAdapter
import app.message.ui.StickerAdapter

import app.databinding.BasePostEditBinding

import decoration.header.SpacingItemDecoration

import dialog.DialogBuilder
import dialog.DialogViewBinder

import emoji.EmojiData

import app.util.ToastUtils
import ext.hideKeyboard
import ext.requestPermission
import app.util.navigateSafely
import ext.setDebounceClick
import ext.showKeyboard

import app.footprint.GoodsForSendEntity

import app.chat.ChatMessageNotifier
import app.chat.ForegroundMonitor

import app.image.GlideEngine

import java.io.File

import app.shortcut.MainViewModel

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import app.navigation.AppNavDirections

import imageviewer.ImageUploader

import app.core.Resource

import app.prefs.UserSession

import app.cashout.model.PermissionUtils.hasPermission
import app.cashout.model.NotificationHelper

class ConversationFragment : BaseBindingFragment<BasePostEditBinding, ConversationViewModel>() {

    override val layoutId: Int = R.layout.app_fragment_conversation

    /**
     * The view model outlives the view, so panel status, page count and the height kept in
     * vm.unreadCount survive a view rebuilt on the way back from the goods picker.
     */
    private val vm by viewModels<ConversationViewModel>()
    override val viewModel get() = vm

    private val args by navArgs<ConversationFragmentArgs>()

    /**
     * Created on first use; it shows images full screen over binding.root and gets the first
     * chance to handle the back press.
     */
    private val imagePreviewer by lazy { ImageUploader() }

    /**
     * Position of the tapped image among all image messages, or -1 before any tap; the preview's
     * view provider matches against it.
     */
    private var currentImageIndex = -1

    /**
     * 表情
     */
    private val quickReplyAdapter = StickerAdapter(EmojiData.emojis().toList().toMutableList())

    /**
     * 聊天消息
     */
    private val messageAdapter = ChatMsgAdapter()

    /**
     * vm.buyerId must be set before vm.groupId is read below. popBackStack only leaves the screen,
     * so the method returns right after it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!UserSession.isLoggedIn()) {
            navController()?.popBackStack()
            return
        }
        vm.buyerId = args.buyerId
        // The group is checked only after buyerId is set; an invalid group leaves with a toast and
        // skips the observers below.
        if (!ForegroundMonitor.isValidGroup(vm.groupId)) {
            ToastUtils.show("会话错误")
            navController()?.popBackStack()
            return
        }
        // Reached only when both checks pass, so a screen that is leaving never reacts to view
        // model results.
        observeResults()
    }

    override fun onDestroy() {
        // Undoes the listener added in loadData and marks the group read again on leaving, as
        // loadData did on entering.
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(advancedMsgListener)
        ForegroundMonitor.markRead(vm.groupId)
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Saves the open panel so onResume can reopen it; a keyboard state is saved too but falls
        // into the empty else branch on resume.
        vm.lastPanelStatus = vm.inputPanelStatus
    }

    override fun onResume() {
        super.onResume()
        NotificationHelper.cancelConversationNotification(vm.groupId)
        // Posted so the views are laid out and the panel heights are measured; the With(false)
        // calls set the margin at once instead of animating.
        binding.root.post {
            // 恢复离开前打开的面板
            when (vm.lastPanelStatus) {
                ConversationViewModel.PanelStatus.FUNCTION -> {
                    vm.inputPanelStatus = vm.lastPanelStatus
                    showFunctionPanelWith(false)
                }
                ConversationViewModel.PanelStatus.EMOTION -> {
                    vm.inputPanelStatus = vm.lastPanelStatus
                    showEmotionPanelWith(false)
                }
                else -> {
                }
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initView(savedInstanceState: Bundle?) {
        initMessageList()
        initInputListeners()
        initEmotionRecycler()
        initFunctionButtons()
        // Posted so panelEmotion has a measured height before it is compared with vm.unreadCount.
        binding.panelEmotion.post {
            updatePanelHeight()
        }
        // Back press order: an open image preview consumes it first, then an open emotion or
        // function panel is closed, and otherwise the screen pops; the KEYBOARD state falls
        // through to popping.
        setOnBackPressed {
            if (imagePreviewer.onBackPressed()) {
                return@setOnBackPressed
            } else if (vm.inputPanelStatus == ConversationViewModel.PanelStatus.EMOTION || vm.inputPanelStatus == ConversationViewModel.PanelStatus.FUNCTION) {
                hideEmotionPanel()
            } else {
                navController()?.popBackStack()
            }
        }
        // Any touch on the list closes the open panel; returning false lets the list still scroll.
        binding.rvMsg.setOnTouchListener { _, _ ->
            hideEmotionPanel()
            false
        }
    }

    override fun observeViewModel() {
        observeViewData()
        // The goods picker reached from btnSendGoods returns its pick under this key, and the pick
        // is shown and sent as a goods message.
        listenForResult<GoodsForSendEntity>("TAG_GOODS_FOR_SEND") {
            sendGoodsMessage(it)
        }
    }

    /**
     * Observed once for the screen, not per view: a view made again on the way back from the goods
     * picker neither adds the history a second time nor reopens the quick-reply dialog.
     */
    private fun observeResults() {
        vm.initResultLiveData.observe(this, Observer {
            onCreateConversationResult(it)
        })
        vm.messagesLiveData.observe(this, Observer {
            onHistoryLoaded(it)
        })
        vm.quickRepliesLiveData.observe(this) {
            if (it.isSuccess() && it.data != null) {
                // The dialog is 350 dp tall, converted to pixels; at density 3.0 that is 1050 px.
                // It opens only for a successful result that carries data.
                val height = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    350f,
                    AppContextHolder.context.resources.displayMetrics
                ).toInt()
                DialogBuilder(
                    R.layout.dialog_quick_reply, QuickReplyDialogCallback(this), height = height, dimAmount = 0.5f
                ).show(childFragmentManager)
            }
        }
    }

    private fun observeViewData() {
        // MainViewModel is scoped to the host activity, so every fragment in it shares
        // eventTrigger. With no host activity nothing is observed. Values go to
        // onPanelStatusChanged.
        binding.root.post {
            hostActivity()?.let {
                ViewModelProvider(it, SavedStateViewModelFactory(it.application, it))
                    .get(MainViewModel::class.java)
            }?.eventTrigger?.observe(viewLifecycleOwner, Observer {
                onPanelStatusChanged(it)
            })
        }

        // Registered on the view lifecycle, so a rebuilt view gets the current nickname again as
        // its title.
        vm.nicknameLiveData.observe(viewLifecycleOwner, Observer {
            onTitleChanged(it)
        })
    }

    /**
     * Receives every new IM message, not only this group's. Messages for this group go into the
     * list; all others go to ChatMessageNotifier. The list scrolls to the end in both cases.
     */
    private val advancedMsgListener = object : V2TIMAdvancedMsgListener() {
        override fun onRecvNewMessage(msg: V2TIMMessage?) {
            if (msg == null) return
            if (msg.groupID == vm.groupId) {
                // The sender is compared with the buyer's IM id: any sender other than the buyer
                // is shown with my own avatar and nickname.
                val isSelf = msg.sender != ForegroundMonitor.getImUserId(vm.buyerId)
                val avatar = if (isSelf) vm.myAvatar else msg.faceUrl
                val name = if (isSelf) vm.myNickname else msg.nickName
                // The IM timestamp is in seconds and is multiplied by 1000 for milliseconds; if
                // conversion returns null the message is dropped.
                ChatMsg.convertTIMMessage(msg, isSelf, avatar, name, msg.timestamp * 1000)?.let {
                    messageAdapter.addData(it)
                }
            } else {
                ChatMessageNotifier.handleNewMessage(msg)
            }
            LogKit.d("IM：${msg}")
            // bindingOrNull is used because the listener stays registered until onDestroy, after
            // the view may already be gone.
            if (messageAdapter.itemCount > 0) {
                bindingOrNull?.rvMsg?.scrollToPosition(messageAdapter.itemCount - 1)
            }
        }
    }

    /**
     * 消息
     */
    private fun initMessageList() {
        binding.rvMsg.run {
            // 7.5 dp converted to pixels is added above and below every message.
            val space = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                7.5f,
                AppContextHolder.context.resources.displayMetrics
            ).toInt()
            addItemDecoration(SpacingItemDecoration(0, space, 0, space))
            layoutManager = LinearLayoutManager(context)
            adapter = messageAdapter
        }.also {
            // Older history is fetched when the list reaches position 2 from the top; fetched
            // pages are put at the front in onHistoryLoaded.
            messageAdapter.upFetchModule.startUpFetchPosition = 2
            messageAdapter.upFetchModule.setOnUpFetchListener {
                loadMessages()
            }
            // Clicks are told apart by view id, and the item is cast to the message type that owns
            // that view.
            messageAdapter.setOnItemChildClickListener { adapter, view, position ->
                when (view.id) {
                    R.id.ivChatImage -> onImageMessageClick(view, adapter.getItem(position) as ChatMsg.ImageMsg)
                    R.id.layoutAutoReplyGoodsMsg -> {
                        val item = messageAdapter.getItem(position) as ChatMsg.GoodsMsg
                        GoodsPreviewFragment.navigate(navController(), item.vendorSpuId, item.vendorSkuId, item.goodName)
                    }
                }
            }
        }
    }

    /**
     * 监听
     */
    private fun initInputListeners() {
        // btnEmotion runs onInputButtonClick and btnFunction runs onEmotionToggleClick; both use a
        // 500 ms debounce.
        binding.btnEmotion.setDebounceClick(500L) {
            onInputButtonClick()
        }
        binding.btnFunction.setDebounceClick(500L) {
            onEmotionToggleClick()
        }
        binding.etInput.run {
            // Wraps up to 4 lines instead of scrolling sideways.
            maxLines = 4
            setHorizontallyScrolling(false)
            // Only the IME send action is handled here; returning false for the others keeps their
            // default behaviour.
            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    sendInputText()
                    true
                } else {
                    false
                }
            }
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) {
                }

                override fun onTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) {
                    // Empty text shows btnFunction and hides btnSend; any text does the opposite.
                    if (p0.isNullOrEmpty()) {
                        binding.btnFunction.visibility = View.VISIBLE
                        binding.btnSend.visibility = View.GONE
                    } else {
                        binding.btnFunction.visibility = View.GONE
                        binding.btnSend.visibility = View.VISIBLE
                    }
                }

                override fun afterTextChanged(p0: Editable?) {

                }
            })
            // Losing focus closes whatever panel is open, including the keyboard state.
            setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    hideEmotionPanel()
                }
            }
        }
        binding.btnSend.setDebounceClick(500L) {
            sendInputText()
        }
        binding.ivQuickReply.setDebounceClick(500L) {
            loadQuickReplies()
        }
        binding.ivCustomCenter.setDebounceClick(500L) {
            // Opens the customer detail page for this conversation's buyer.
            navController()?.navigateSafely(AppNavDirections.actionToCustomerDetail(vm.buyerId))
        }
    }

    /**
     * 监听
     */
    private fun initEmotionRecycler() {
        binding.rvEmotion.run {
            // Emojis are shown in a grid of 7 columns.
            layoutManager = GridLayoutManager(hostActivity(), 7)
            adapter = quickReplyAdapter
        }.also {
            // Inserts the Pair's first element at the cursor's selectionStart instead of appending
            // it at the end.
            quickReplyAdapter.setOnItemClickListener { _, _, position ->
                binding.etInput.editableText.insert(
                    binding.etInput.selectionStart,
                    (quickReplyAdapter.getItem(position) as Pair<*, *>).first as CharSequence
                )
            }
        }
        binding.tvSend.setDebounceClick(500L) {
            sendInputText()
        }
        binding.btnDelete.setOnClickListener {
            // 模拟删除键，Instrumentation 不能在主线程调用
            lifecycleScope.launch(Dispatchers.IO) {
                Instrumentation().sendKeyDownUpSync(KeyEvent.KEYCODE_DEL)
            }
        }
    }

    /**
     * 加好物、照片
     */
    private fun initFunctionButtons() {
        // Picker and navigation buttons use a 2000 ms debounce, against 500 ms for the input row
        // buttons.
        binding.btnTakePhoto.setDebounceClick(2000L) {
            openCameraOrAlbum(true)
        }
        binding.btnSelectPhoto.setDebounceClick(2000L) {
            openCameraOrAlbum(false)
        }
        binding.btnSendGoods.setDebounceClick(2000L) {
            // The picked goods come back through the TAG_GOODS_FOR_SEND listener in
            // observeViewModel.
            navController()?.navigateSafely(ConversationNavDirections.actionGoodsSelect(vm.buyerId))
        }
        // Visible only when Build.BRAND or Build.MANUFACTURER equals one of the two listed names,
        // ignoring case; on other devices it is GONE.
        binding.btnReport.visibility =
            if (Build.BRAND.equals("honor", true) ||
                Build.BRAND.equals("huawei", true) ||
                Build.MANUFACTURER.equals("honor", true) ||
                Build.MANUFACTURER.equals("huawei", true)
            ) {
                View.VISIBLE
            } else {
                View.GONE
            }
        binding.btnReport.setDebounceClick(2000L) {
            showMoreDialog()
        }
    }

    /**
     * 相机或相册
     */
    @SuppressLint("CheckResult")
    private fun openCameraOrAlbum(isCamera: Boolean) {
        // Camera needs CAMERA permission and the album needs READ_EXTERNAL_STORAGE. Both pickers
        // pass results to onImagesPicked with start index 0.
        if (isCamera) {// 打开相机
            requestPermission(Manifest.permission.CAMERA) { granted ->
                if (granted) {
                    // Opens the library camera with this app's FileProvider authority; a cancel
                    // does nothing.
                    com.huantansheng.easyphotos.EasyPhotos.createCamera(this, true)
                        .setFileProviderAuthority("com.cn.quatarel.provider")
                        .start(object : SelectCallback() {
                            override fun onResult(photos: ArrayList<Photo>?, isOriginal: Boolean) {
                                onImagesPicked(0, photos)
                            }

                            override fun onCancel() {
                            }
                        })
                } else {
                    ToastUtils.show("您拒绝了拍照权限，无法进行拍照")
                }
            }
        } else {// 打开相册
            requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE) { granted ->
                if (granted) {
                    // Album picking allows up to 9 photos, with no video, puzzle or clean menu; a
                    // cancel does nothing.
                    com.huantansheng.easyphotos.EasyPhotos.createAlbum(this, false, true, GlideEngine)
                        .setFileProviderAuthority("com.cn.quatarel.provider")
                        .setCount(9)
                        .enableSingleCheckedBack(false)
                        .setVideo(false)
                        .setPuzzleMenu(false)
                        .setCleanMenu(false)
                        .start(object : SelectCallback() {
                            override fun onResult(photos: ArrayList<Photo>?, isOriginal: Boolean) {
                                onImagesPicked(0, photos)
                            }

                            override fun onCancel() {
                            }
                        })
                } else {
                    ToastUtils.show("您拒绝了存储权限，无法选择图片")
                }
            }
        }
    }

    /**
     * Also public. position offsets the index stored in each ImageMsg: with position 0 and three
     * photos the indices are 0, 1 and 2. A null list does nothing.
     */
    fun onImagesPicked(position: Int, photos: List<Photo>?) {
        photos ?: return
        MainScope().launch {
            // Each photo is shown in picked order as soon as its message is built, before any
            // upload starts.
            val chatMsgs = photos.mapIndexed { index, photo ->
                ChatMsg.ImageMsg(
                    true,
                    vm.myAvatar,
                    vm.myNickname,
                    System.currentTimeMillis(),
                    index + position,
                    File(photo.path)
                ).also {
                    appendMessage(it)
                }
            }.reversed()
            // Uploads run from the last picked photo to the first, 50 ms apart, with an empty
            // completion callback.
            chatMsgs.forEach {
                vm.sendImage(it.largeUrl) {}
                delay(50)
            }
        }
    }

    /**
     * 加载历史数据
     */
    private fun loadMessages() {
        // Marked as fetching before the request, so scrolling up does not start another fetch
        // until onHistoryLoaded clears the flag.
        messageAdapter.upFetchModule.isUpFetching = true
        vm.loadHistoryMessages()
    }

    /**
     * 已创建或已回调创建
     */
    private fun onCreateConversationResult(result: Resource<*>) {
        // Called when vm.initConversation finishes. Success loads the first history page; failure
        // shows a toast and leaves the screen.
        if (result.isSuccess()) {
            loadMessages()
        } else {
            ToastUtils.show("开启对话失败，请重试")
            navController()?.popBackStack()
        }
    }

    /**
     * 加载历史数据
     */
    private fun onHistoryLoaded(result: Resource<List<ChatMsg>>) {
        // Results that are still loading are ignored; only a finished result changes the list.
        if (!result.isFinished) {
            return
        }
        if (result.isSuccess()) {
            result.data?.let {
                // History holds older messages, so it goes in front of the ones already shown.
                messageAdapter.addData(0, it)
                // vm.page is 1 before the first load, and loadData skips any later call once it is
                // above 1, so 2 here marks the first page: only then does the list jump to the
                // newest message.
                if (vm.page == 2) {
                    binding.rvMsg.scrollToPosition(messageAdapter.itemCount - 1)
                }
                messageAdapter.upFetchModule.isUpFetching = false
                // Once the view model reports no more pages, fetching older history is turned off.
                if (!vm.hasMore) {
                    messageAdapter.upFetchModule.isUpFetchEnable = false
                }
            }
        } else {
            // A failed load only clears the fetching flag, so scrolling up again retries.
            messageAdapter.upFetchModule.isUpFetching = false
        }
    }

    /**
     * 插入消息
     */
    private fun appendMessage(c: ChatMsg) {
        messageAdapter.addData(c)
        binding.rvMsg.scrollToPosition(messageAdapter.itemCount - 1)
    }

    /**
     * 加入群聊
     */
    override fun loadData() {
        // once for the screen: a view made again (back from the goods picker) keeps the history it shows
        if (vm.page > 1) return
        ForegroundMonitor.markRead(vm.groupId)
        V2TIMManager.getMessageManager().addAdvancedMsgListener(advancedMsgListener)
        // The group counts as existing when the list is not empty and its first result code is
        // neither of the two listed codes; then history loads. Otherwise vm.initConversation
        // creates it, and its result goes to onCreateConversationResult.
        V2TIMManager.getGroupManager().getGroupsInfo(
            listOf(vm.groupId),
            object : V2TIMValueCallback<List<V2TIMGroupInfoResult>> {
                override fun onSuccess(resultList: List<V2TIMGroupInfoResult>?) {
                    if (!resultList.isNullOrEmpty()
                        && resultList.firstOrNull()?.resultCode != 10015
                        && resultList.firstOrNull()?.resultCode != 10010
                    ) {
                        loadMessages()
                        return
                    }
                    LogKit.d("该群不存在，创建他：${vm.groupId}")
                    vm.initConversation()
                }

                // On a request error, history is loaded as if the group existed.
                override fun onError(code: Int, desc: String?) {
                    LogKit.d("获取群信息：$code***$desc")
                    loadMessages()
                }
            }
        )
    }

    /**
     * 表情按钮点击
     */
    private fun onInputButtonClick() {
        // From FUNCTION it switches to the emotion panel, from EMOTION to the keyboard, from NONE
        // it opens emotions with animation, and from KEYBOARD it hides the keyboard and opens
        // emotions. Focus always returns to the input.
        when (vm.inputPanelStatus) {
            ConversationViewModel.PanelStatus.FUNCTION -> showEmotionPanel()
            ConversationViewModel.PanelStatus.EMOTION -> showKeyboardPanel()
            ConversationViewModel.PanelStatus.NONE -> showEmotionPanelWith()
            ConversationViewModel.PanelStatus.KEYBOARD -> showEmotionPanelAction()
        }
        binding.etInput.requestFocus()
    }

    /**
     * 加号按钮点击
     */
    private fun onEmotionToggleClick() {
        // Mirrors onInputButtonClick for the function panel, but does not request focus.
        when (vm.inputPanelStatus) {
            ConversationViewModel.PanelStatus.FUNCTION -> showKeyboardPanel()
            ConversationViewModel.PanelStatus.EMOTION -> showFunctionPanel()
            ConversationViewModel.PanelStatus.NONE -> showFunctionPanelWith()
            ConversationViewModel.PanelStatus.KEYBOARD -> showFunctionPanelAction()
        }
    }

    /**
     * 显示加号面板
     */
    private fun showFunctionPanel() {
        // Switching panels keeps panelEmotionFunction visible and only swaps its two children,
        // then animates the margin to the function container's height.
        binding.panelEmotionFunction.visibility = View.VISIBLE
        binding.panelEmotion.visibility = View.INVISIBLE
        binding.panelFunctionContainer.visibility = View.VISIBLE
        binding.btnEmotion.setImageResource(R.drawable.ic_conversation_emotion)
        // The 45 degree rotation marks the function panel as open; every other state sets it back
        // to 0.
        binding.btnFunction.rotation = 45f
        vm.inputPanelStatus = ConversationViewModel.PanelStatus.FUNCTION
        animatePanelHeight(binding.panelFunctionContainer.height)
    }

    /**
     * 显示表情面板
     */
    private fun showEmotionPanel() {
        binding.panelEmotionFunction.visibility = View.VISIBLE
        binding.panelFunctionContainer.visibility = View.INVISIBLE
        binding.panelEmotion.visibility = View.VISIBLE
        binding.btnEmotion.setImageResource(R.drawable.ic_conversation_keyboard)
        binding.btnFunction.rotation = 0f
        vm.inputPanelStatus = ConversationViewModel.PanelStatus.EMOTION
        animatePanelHeight(binding.panelEmotion.height)
    }

    /**
     * 隐藏面板
     */
    private fun hideEmotionPanel() {
        // Nothing happens when no panel is open; otherwise the keyboard is hidden and the margin
        // animates down to 0.
        if (vm.inputPanelStatus == ConversationViewModel.PanelStatus.NONE) return
        binding.etInput.hideKeyboard()
        // The panels become invisible only when the animation ends, and bindingOrNull guards
        // against a view destroyed by then.
        animatePanelHeight(0) {
            bindingOrNull?.run {
                panelEmotionFunction.visibility = View.INVISIBLE
                panelEmotion.visibility = View.INVISIBLE
                panelFunctionContainer.visibility = View.INVISIBLE
            }
        }
        binding.btnEmotion.setImageResource(R.drawable.ic_conversation_emotion)
        binding.btnFunction.rotation = 0f

        vm.inputPanelStatus = ConversationViewModel.PanelStatus.NONE
    }

    /**
     * 显示键盘
     */
    private fun showKeyboardPanel() {
        binding.etInput.showKeyboard()
        binding.etInput.requestFocus()
        // The margin animates to vm.unreadCount, the last nonzero value from eventTrigger, so the
        // input row takes the height that value gives.
        animatePanelHeight(vm.unreadCount) {
            bindingOrNull?.panelEmotionFunction?.visibility = View.INVISIBLE
        }
        binding.btnEmotion.setImageResource(R.drawable.ic_conversation_emotion)
        binding.btnFunction.rotation = 0f
        vm.inputPanelStatus = ConversationViewModel.PanelStatus.KEYBOARD
    }

    /**
     * 键盘上的表情按钮点击
     */
    private fun showEmotionPanelAction() {
        // Same as showEmotionPanel except that the keyboard is hidden first, for a switch made
        // while it is open.
        binding.etInput.hideKeyboard()
        binding.panelEmotionFunction.visibility = View.VISIBLE
        binding.panelFunctionContainer.visibility = View.INVISIBLE
        binding.panelEmotion.visibility = View.VISIBLE
        binding.btnEmotion.setImageResource(R.drawable.ic_conversation_keyboard)
        binding.btnFunction.rotation = 0f
        vm.inputPanelStatus = ConversationViewModel.PanelStatus.EMOTION
        animatePanelHeight(binding.panelEmotion.height)
    }

    /**
     * 键盘上的加号按钮点击
     */
    private fun showFunctionPanelAction() {
        binding.etInput.hideKeyboard()
        binding.panelEmotionFunction.visibility = View.VISIBLE
        binding.panelEmotion.visibility = View.INVISIBLE
        binding.panelFunctionContainer.visibility = View.VISIBLE
        binding.btnEmotion.setImageResource(R.drawable.ic_conversation_emotion)
        binding.btnFunction.rotation = 45f
        vm.inputPanelStatus = ConversationViewModel.PanelStatus.FUNCTION
        animatePanelHeight(binding.panelFunctionContainer.height)
    }

    /**
     * 显示表情面板
     */
    private fun showEmotionPanelWith(animation: Boolean = true) {
        binding.panelEmotionFunction.visibility = View.VISIBLE
        binding.panelFunctionContainer.visibility = View.INVISIBLE
        binding.panelEmotion.visibility = View.VISIBLE
        binding.btnEmotion.setImageResource(R.drawable.ic_conversation_keyboard)
        binding.btnFunction.rotation = 0f
        vm.inputPanelStatus = ConversationViewModel.PanelStatus.EMOTION
        if (animation) {
            animatePanelHeight(binding.panelEmotion.height)
        } else {
            // Without animation the margin is set at once to vm.unreadCount and the list jumps to
            // the newest message.
            val lp = binding.clMenu.layoutParams as ViewGroup.MarginLayoutParams
            lp.bottomMargin = vm.unreadCount
            binding.rvMsg.scrollToPosition(messageAdapter.data.size - 1)
            binding.clMenu.layoutParams = lp
        }
    }

    /**
     * 显示加号面板
     */
    private fun showFunctionPanelWith(animation: Boolean = true) {
        binding.panelEmotionFunction.visibility = View.VISIBLE
        binding.panelEmotion.visibility = View.INVISIBLE
        binding.panelFunctionContainer.visibility = View.VISIBLE
        binding.btnEmotion.setImageResource(R.drawable.ic_conversation_emotion)
        binding.btnFunction.rotation = 45f
        vm.inputPanelStatus = ConversationViewModel.PanelStatus.FUNCTION
        if (animation) {
            animatePanelHeight(binding.panelFunctionContainer.height)
        } else {
            val lp = binding.clMenu.layoutParams as ViewGroup.MarginLayoutParams
            lp.bottomMargin = binding.panelFunctionContainer.height
            binding.rvMsg.scrollToPosition(messageAdapter.data.size - 1)
            binding.clMenu.layoutParams = lp
        }
    }

    /**
     * 发送输入框内的消息
     */
    private fun sendInputText() {
        sendText(binding.etInput.text?.toString())
    }

    /**
     * 发送文案消息
     */
    fun sendText(text: String?) {
        // Null or blank text, such as "   ", shows a toast and keeps the input. Otherwise the
        // input is cleared and the text is sent untrimmed.
        if (text == null || text.isBlank()) {
            ToastUtils.show("不能发送空白信息哦")
            return
        } else {
            binding.etInput.setText(null)
        }

        appendMessage(
            ChatMsg.TextMsg(
                true,
                vm.myAvatar,
                vm.myNickname,
                System.currentTimeMillis(),
                text
            )
        )
        // The message is already shown locally; this method does not check the send result.
        vm.sendText(text)
    }

    /**
     * 发送好物
     */
    private fun sendGoodsMessage(
        goods: GoodsForSendEntity
    ) {
        ChatMsg.GoodsMsg(
            true,
            vm.myAvatar,
            vm.myNickname,
            System.currentTimeMillis(),
            goods.vendorSpuId,
            goods.vendorSkuId,
            goods.goodsName,
            goods.imageUrl,
            goods.priceStr
        ).let {
            // Like text and images, the goods message is shown before it is sent.
            appendMessage(it)
            vm.sendGoods(it)
        }
    }

    /**
     * 图片消息点击
     */
    private fun onImageMessageClick(view: View, msg: ChatMsg.ImageMsg) {
        // The previewer gets the tapped view only for currentImageIndex; it gets null for any
        // other index.
        imagePreviewer.setImageViewProvider { index ->
            if (index == currentImageIndex) view as ImageView else null
        }
        // Sources are every image message's largeUrl, in list order. For a list of text, image A,
        // goods and image B, tapping B gives [A, B] and index 1. indexOf returns the first match,
        // so a repeated URL maps to its first place.
        val sources = messageAdapter.data.filterIsInstance<ChatMsg.ImageMsg>().map { it.largeUrl }
        currentImageIndex = sources.indexOf(msg.largeUrl)
        imagePreviewer.show(binding.root as ViewGroup, sources, currentImageIndex)
    }

    /**
     * 键盘高度变化
     */
    private fun onPanelStatusChanged(status: Int?) {
        // 0 means the keyboard closed; the panel is closed only if the keyboard state was showing,
        // so an open emotion or function panel stays.
        if (status == 0) {
            if (vm.inputPanelStatus == ConversationViewModel.PanelStatus.KEYBOARD) {
                hideEmotionPanel()
            }
        } else {
            // Any other value is kept as a height, applied to panelEmotion, and the keyboard state
            // is shown.
            vm.unreadCount = status!!
            updatePanelHeight()
            showKeyboardPanel()
        }
    }

    /**
     * 面板高度更新
     */
    private fun updatePanelHeight() {
        // The layout params are reset only when the height differs, which avoids an extra layout
        // pass.
        if (binding.panelEmotion.height != vm.unreadCount) {
            val lp = binding.panelEmotion.layoutParams
            lp.height = vm.unreadCount
            binding.panelEmotion.layoutParams = lp
        }
    }

    /**
     * 面板高度调整动画
     */
    private fun animatePanelHeight(targetHeight: Int, action: (() -> Unit)? = null) {
        // The animation starts from clMenu's current bottom margin, or from 0 if its params are
        // not margin params.
        val currentHeight = (binding.clMenu.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
        // When the margin already equals the target, nothing animates and the end action is not
        // run either.
        if (currentHeight == targetHeight) return

        val heightAnimator = ValueAnimator.ofInt(currentHeight, targetHeight)
        // Takes 200 ms and slows down near the end.
        heightAnimator.duration = 200
        heightAnimator.interpolator = DecelerateInterpolator()
        heightAnimator.addUpdateListener { animation ->
            onPanelAnimationUpdate(animation)
        }
        action?.let { ac ->
            heightAnimator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    ac()
                }
            })
        }
        heightAnimator.start()
    }

    /**
     * 更新面板高度
     */
    private fun onPanelAnimationUpdate(animation: ValueAnimator) {
        // Every frame sets the margin and keeps the newest message in view; bindingOrNull skips
        // frames that arrive after the view is gone.
        bindingOrNull?.run {
            val params = clMenu.layoutParams as ViewGroup.MarginLayoutParams
            params.bottomMargin = animation.animatedValue as Int
            rvMsg.scrollToPosition(messageAdapter.data.size - 1)
            clMenu.layoutParams = params
        }
    }

    /**
     * 标题
     */
    private fun onTitleChanged(title: String) {
        // An empty nickname keeps the current title.
        if (title.isNotEmpty()) {
            binding.toolbar.setTitle(title)
        }
    }

    private fun loadQuickReplies() {
        vm.loadQuickReplies()
    }

    /**
     * 更多
     */
    private fun showMoreDialog() {
        // 38 dp is converted to pixels and passed to the dialog as its third argument; the binder
        // leaves the report layout as it is.
        val h = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            38f,
            AppContextHolder.context.resources.displayMetrics
        ).toInt()
        DialogBuilder(
            R.layout.dialog_report, object : DialogViewBinder() {
                override fun bind(view: View, dialog: DialogFragment) {
                }
            }, h, dimAmount = 0.5f
        ).show(childFragmentManager)
    }

    companion object {

        fun navigateToConversation(
            navController: NavController?,
            buyerId: String
        ) {
            // Navigates only when hasPermission("0312") is true and a controller is given;
            // otherwise the call does nothing.
            if (hasPermission("0312") && navController != null) {
                navController.navigateSafely(AppNavDirections.conversation(buyerId))
            }
        }

    }

}
