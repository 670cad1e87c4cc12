/*
 * Hosts an edit screen for a leave-message template as a list of fields, in either create or edit
 * mode depending on whether a template ID came in the navigation arguments. In edit mode, loadData
 * asks the view model for the template. The view model's templateDetail result is then mapped into
 * LeaveMsgFieldItem rows for LeaveMsgFieldAdapter. Users add, remove and retype rows through the
 * adapter and click handlers, and the save button hands the adapter's live list to saveTemplate. A
 * successful saveResult publishes a result and pops the back stack. Keyboard height comes from a
 * MainViewModel shared with the host activity and is applied as the bottom button area's margin.
 */
package com.cn.quatarel.ui.vendor.leavemsg

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.OverScroller
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import app.base.BaseTrackedFragment
import com.cn.quatarel.R
import com.cn.quatarel.repository.entity.LeaveMsgTemplateEntity
import app.core.AppContextHolder
import app.databinding.AppFragmentEditLeaveMsgTemplateBinding
import app.shortcut.MainViewModel
import utils.showSingleSelectDialog
import app.core.Resource
import leavemsg.template.EditLeaveMsgTemplateFragmentArgs
import leavemsg.template.EditLeaveMsgTemplateFragmentDirections
import leavemsg.template.EditLeaveMsgTemplateViewModel
import leavemsg.template.LeaveMsgFieldAdapter
import leavemsg.template.LeaveMsgFieldItem
import app.util.ToastUtils
import app.util.navigateSafely
import app.util.removeLoadingViews
import app.util.showLoadingView
import app.util.toIntOrDefault

/**
 * The binding and view model types are fixed by the base class, which supplies layoutId-driven
 * inflation and the initView, loadData and observeViewModel hooks.
 */
class EditLeaveMsgTemplateFragment : BaseTrackedFragment<AppFragmentEditLeaveMsgTemplateBinding, EditLeaveMsgTemplateViewModel>() {

    // region ViewModel 注入
    override val viewModel: EditLeaveMsgTemplateViewModel by viewModels()
    // endregion

    // region 属性
    override val layoutId: Int = R.layout.app_fragment_edit_leave_msg_template
    /**
     * templateId here is nullable; navigate passes null for a new template.
     */
    private val mArgs: EditLeaveMsgTemplateFragmentArgs by navArgs()
    /**
     * Built once per fragment instance, so the same adapter and its rows survive view recreation;
     * child clicks inside any row are routed to onItemChildClick with the row's position.
     */
    private val adapter = LeaveMsgFieldAdapter().apply {
        setOnItemChildClickListener { _, view, position -> onItemChildClick(view, position) }
    }
    // endregion

    // region 重写方法
    override fun onCreate(savedInstanceState: Bundle?) {
        // onCreate runs before the view exists, so templateId is already on the view model by the
        // time loadData decides between edit and create mode.
        super.onCreate(savedInstanceState)
        // 读取传入的模板 ID（编辑已有模板时存在）
        viewModel.templateId = mArgs.templateId
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.viewModel = viewModel
        // Only edit mode overrides the toolbar title; create mode keeps whatever title the layout
        // sets.
        if (viewModel.isEdit.value) {
            binding.toolbar.title = "编辑留言模板"
        }
        bindClickListeners()
        bindAdapter()
    }

    override fun loadData() {
        // A non-null ID means edit mode; the rows arrive later through the templateDetail
        // observer, not from this call.
        if (viewModel.templateId != null) {
            // 编辑模式：显示加载动画并拉取模板详情
            binding.scrollView.showLoadingView(
                ContextCompat.getColor(AppContextHolder.context, R.color.bg_page)
            )
            viewModel.loadTemplate()
        } else {
            // 新建模式：直接关闭加载状态，并预填一条空白字段
            viewModel.refreshing.postValue(false)
            // Create mode starts with exactly one blank row so the form is never empty.
            adapter.addData(LeaveMsgFieldItem())
        }
    }

    override fun observeViewModel() {
        // 键盘弹起时动态调整底部按钮区的 bottomMargin
        binding.root.post {
            // Posting defers the lookup of the activity-scoped view model until the root view has
            // processed its current work.
            observeKeyboardHeight()
        }
        // 模板详情加载成功后填充列表
        viewModel.templateDetail.observe(viewLifecycleOwner, ::onTemplatesLoaded)
        // 保存结果：成功后发布结果并返回
        viewModel.saveResult.observe(viewLifecycleOwner, ::onSaveResult)
    }
    // endregion

    // region 点击方法
    private fun bindClickListeners() {
        binding.blockAddMsg.setOnClickListener(object : View.OnClickListener {
            // Each listener object keeps its own timestamp, so the add and save buttons debounce
            // independently.
            private var lastClickTime: Long = 0
            override fun onClick(v: View) {
                val currentClickTime = System.currentTimeMillis()
                // A click counts only if more than 500 ms passed since the last accepted one;
                // clicks at 1000 and 1300 ms accept only the first.
                if (currentClickTime - lastClickTime > 500) {
                    lastClickTime = currentClickTime
                    // The limit is checked after the timestamp is updated, so a rejected eleventh
                    // click still starts a new 500 ms window.
                    if (adapter.data.size >= 10) {
                        ToastUtils.show("最多只能添加10条")
                        return
                    }
                    // Focus is dropped from the field being edited before the list grows.
                    binding.root.findFocus()?.clearFocus()
                    // 追加一条空白字段
                    adapter.addData(LeaveMsgFieldItem())
                }
            }
        })

        binding.tvSave.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime: Long = 0
            override fun onClick(v: View) {
                val currentClickTime = System.currentTimeMillis()
                if (currentClickTime - lastClickTime > 500) {
                    lastClickTime = currentClickTime
                    // 将当前列表数据提交保存
                    viewModel.saveTemplate(adapter.data)
                }
            }
        })
    }
    // endregion

    // region 逻辑方法
    /**
     * 将列表 RecyclerView 绑定到适配器
     */
    private fun bindAdapter() {
        binding.recyclerView.adapter = adapter
    }

    /**
     * 模板详情加载完成回调
     * 将接口返回的数据映射为 [LeaveMsgFieldItem] 并填充列表
     */
    private fun onTemplatesLoaded(entity: Resource<LeaveMsgTemplateEntity>) {
        when {
            entity.isSuccess() -> {
                // Rows are filled and the loading overlay removed only once a successful result is
                // finished; every other state is ignored.
                if (entity.isFinished) {
                    binding.scrollView.removeLoadingViews()
                    entity.data?.let {
                        // 将 API 响应 entity 映射为可编辑的 UI Model
                        val items = it.list.map { field ->
                            LeaveMsgFieldItem().apply {
                                this.fieldKey = field.id
                                this.content.set(field.title)
                                this.formatType.set(field.type)
                                this.showFlag.set(field.require)
                                // The optional multiline and withDate flags default to false when
                                // the response omits them.
                                this.enabledFlag.set(field.multiline ?: false)
                                this.extraFlag.set(field.withDate ?: false)
                            }
                        }
                        // Replaces the whole list rather than appending to it.
                        adapter.setNewData(items.toMutableList())
                    }
                }
            }

            else -> {

            }
        }
    }

    /**
     * 保存结果回调
     * 成功后发布保存结果并返回上一层
     */
    private fun onSaveResult(entity: Resource<Any>) {
        when {
            entity.isSuccess() -> {
                if (entity.isFinished) {
                    // The ID is null after creating a new template, so listeners receive null in
                    // that case.
                    sendResult("TAG_SAVE_SUCCESS", viewModel.templateId)
                    navController()?.popBackStack()
                }
            }

            else -> {

            }
        }
    }

    /**
     * 监听键盘弹起事件，动态上移底部按钮区
     */
    private fun observeKeyboardHeight() {
        val mViewModel: MainViewModel? = hostActivity()?.let {
            // Scoping to the host activity shares one MainViewModel instance with other screens of
            // that activity, which is where eventTrigger's keyboard height comes from.
            ViewModelProvider(it, SavedStateViewModelFactory(AppContextHolder.context, it))
                .get(MainViewModel::class.java)
        }
        mViewModel?.eventTrigger?.observe(viewLifecycleOwner) {
            applyBottomMargin(it)
        }
    }

    /**
     * 设置底部区域的 bottomMargin 为键盘高度
     * 之后调用 scrollToFocusedField 将焦点字段滚动到可见区域。
     */
    private fun applyBottomMargin(keyboardHeight: Int) {
        binding.blockBottom.let { mView ->
            val layoutParams = mView.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.bottomMargin = keyboardHeight
            // Reassigning the params is what makes the view pick up the new margin and lay out
            // again.
            mView.layoutParams = layoutParams;
            // Scrolling is posted so it measures positions after the margin change has been laid
            // out.
            binding.root.post {
                scrollToFocusedField()
            }
        }
    }

    private fun scrollToFocusedField() {
        val focusedView = binding.root.findFocus()
        if (focusedView is EditText) {
            //标题输入框不需要滚动
            if (focusedView.tag == "title") {
                // Fields tagged "title" are left where they are.
                return
            }
            // 先停止正在进行的平滑滚动动画，再直接滚动
            try {
                // Reads NestedScrollView's private mScroller by reflection to stop any fling in
                // progress; if this throws, the direct scroll below still happens.
                val scrollerField = androidx.core.widget.NestedScrollView::class.java.getDeclaredField("mScroller")
                scrollerField.isAccessible = true
                val scroller = scrollerField.get(binding.scrollView) as OverScroller
                scroller.abortAnimation()
            } catch (e: Exception) {
                // 忽略反射异常
            }
            // Takes the focused field's ancestor three levels up and adds the RecyclerView's
            // offset within its parent; an ancestor at y=300 in a list at y=120 scrolls to 420.
            val y = (focusedView.parent.parent.parent as View).y + binding.recyclerView.y
            binding.scrollView.scrollTo(0, y.toInt())
        }
    }

    /**
     * 列表项子控件点击回调
     * - btn_select : 打开格式选择单选弹窗
     * - iv_close : 从列表中移除该字段
     */
    private fun onItemChildClick(view: View, position: Int) {
        when (view.id) {
            R.id.btn_select -> {
                val item = adapter.getItem(position)
                // 在弹窗列表中找到当前已选格式的索引，用于高亮初始选项
                val fieldTypes = viewModel.fieldTypes
                // indexOfFirst yields -1 when no type matches; format 2 is compared as the string
                // "2".
                val selectedIndex = viewModel.fieldTypes.indexOfFirst {
                    // entityId 为 String，格式编号转为 String 后比较
                    it.entityId == "${item.formatType.get()}"
                }
                // 展示单选弹窗；选中后回写格式编号
                showSingleSelectDialog(
                    title = "请选择留言格式",
                    itemList = fieldTypes,
                    selectedIndex = selectedIndex
                ) { select, _ ->
                    item.formatType.set(select.entityId.toIntOrDefault())
                }.show(childFragmentManager)
            }

            // Removal has no lower bound, so the list can be left with no rows.
            R.id.iv_close -> {
                // 从列表中移除该字段
                adapter.removeAt(position)
            }

            else -> {}

        }
    }
    // endregion

    // region 伴生方法
    companion object NavigationHelper {
        /**
         * 跳转到留言模板编辑/新建页面
         * @param navController NavController 实例
         * @param templateId 编辑已有模板时传入模板 ID，新建时传 null
         */
        fun navigate(
            navController: NavController?,
            templateId: String? = null
        ) {
            // A null controller makes this a no-op; templateId null opens create mode.
            navController?.navigateSafely(EditLeaveMsgTemplateFragmentDirections.actionEditLeaveMsgTemplate(templateId))
        }
    }
    // endregion
}
