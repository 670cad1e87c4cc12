/*
 * Hosts the vendor sign-up form: values passed in by navigation are copied into
 * ShopCreateViewModel on creation, and the view wires up region and category pickers, the save
 * action and two tappable agreement links. Both pickers are bottom dialogs built through
 * DialogBuilder, and each writes its choice back into view-model fields or LiveData. The view
 * model's LiveData drives the rest of the screen. A successful submitResult marks the user logged
 * in and opens the main screen, while a finished, successful createResult opens the category
 * picker. A height stream from the activity-scoped MainViewModel shrinks the scroll area by the
 * emitted amount.
 */
package com.cn.quatarel.ui.login

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import account.RegisterArgs
import account.ShopCreateViewModel
import account.SingleChoiceAdapter
import app.analytics.trackButtonClick
import app.base.BaseTrackedFragment
import store.AppStore
import app.core.AppContextHolder
import app.databinding.AreaSelectBinding
import dialog.DialogBuilder
import app.databinding.AppFragmentCreateVendorBinding
import dialog.DialogBinder
import dialog.DialogViewBinder
import account.NavDirectionsHolder
import app.shortcut.MainViewModel
import app.util.NavigationUtils
import app.util.ToastUtils
import com.cn.quatarel.R
import com.cn.quatarel.repository.entity.AreaEntity
import com.cn.quatarel.repository.entity.RegionEntity
import com.cn.quatarel.ui.common.WebActivity
import com.cn.quatarel.ui.main.MainActivity
import com.tanis.baselib.widget.recyclerview.MaxHeightRecyclerView

/**
 * 卖家基础信息填写页
 */
class CreateVendorFragment : BaseTrackedFragment<AppFragmentCreateVendorBinding, ShopCreateViewModel>() {

    override val layoutId: Int = R.layout.app_fragment_create_vendor
    override val viewModel: ShopCreateViewModel by viewModels()

    /**
     * Holds the email, mobile, password and verify code passed by navigateWithCredentials;
     * onCreate copies them into the view model.
     */
    private val navArgs: RegisterArgs by navArgs()

    override fun observeViewModel() {
        observeData()
        // 监听入驻提交结果
        viewModel.submitResult.observe(this) { result ->
            if (result.isSuccess()) {
                // If the host activity is already gone, nothing is done, not even setting the
                // logged-in flag.
                hostActivity()?.let {
                    AppStore.isLoggedIn = true
                    MainActivity.start(it)
                    it.finish()
                }
            }
        }
    }

    private fun observeData() {
        val view = binding.root
        // Posted so that the root and scrollView have been laid out before their heights are read;
        // the shared MainViewModel is fetched from the host activity so both screens see the same
        // eventTrigger.
        view.post {
            val hostActivity = hostActivity()
            if (hostActivity != null) {
                val keyboard = ViewModelProvider(
                    hostActivity,
                    SavedStateViewModelFactory(AppContextHolder.context, hostActivity)
                ).get(MainViewModel::class.java).eventTrigger
                keyboard?.observe(viewLifecycleOwner) { height ->
                    val lp = binding.scrollView.layoutParams
                    val lpView = lp as ViewGroup.LayoutParams
                    // The space below the scroll view's top, minus the emitted height. For
                    // example, a root of 2000 px, a top of 200 and a height of 800 gives a scroll
                    // view of 1000 px.
                    val displayHeight = binding.root.height - binding.scrollView.top
                    lpView.height = displayHeight - height
                    binding.scrollView.layoutParams = lpView
                }
            }
        }

        // Events that are unfinished or failed are ignored, so the picker opens only once the
        // result has arrived successfully.
        viewModel.createResult.observe(viewLifecycleOwner) { event ->
            if (!event.isFinished || !event.isSuccess()) return@observe
            val current = viewModel.selectedCategory.value
            val codes = viewModel.categories.map { it.code }
            // This is -1 when nothing is selected yet or the code is no longer listed; the picker
            // then marks no row and does not scroll.
            val index = codes.indexOf(current?.code)
            val names = viewModel.categories.map { it.name }
            showCategoryPicker(index, names) {
                // The picker returns a name, which is mapped back to the first category with that
                // name, so duplicate names always resolve to the earliest entry.
                viewModel.selectedCategory.postValue(viewModel.categories.firstOrNull { cat -> cat.name == it })
            }
        }
    }

    private fun focusVendorName() {
        // Posted so focus is requested and the keyboard shown only after the field is attached.
        binding.etVendorName.post {
            binding.etVendorName.requestFocusFromTouch()
            ToastUtils.showKeyboard(binding.etVendorName)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.viewModel = viewModel
        setupClickListeners()
        focusVendorName()
    }

    private fun setupClickListeners() {
        // Every button uses a 500 ms guard, so rapid double taps cannot pop twice or submit twice.
        binding.ivBack.setOnSingleClickListener(500L) {
            navController()?.popBackStack()
        }
        binding.tvRegion.setOnSingleClickListener(500L) {
            showRegionPicker(viewModel.regions)
        }
        binding.tvCategory.setOnSingleClickListener(500L) {
            // Only loads the list; the dialog itself is opened by the createResult observer in
            // observeData.
            viewModel.loadCategories()
        }
        binding.tvSave.setOnSingleClickListener(500L) {
            trackButtonClick(it, binding.tvSave.text)
            viewModel.createStore()
        }
        var content = "我已阅读并同意《星帆商家入驻协议》和《隐私政策》"
        val ssb = SpannableString(content)
        //设置《星帆商家入驻协议》的点击事件，在这里也可以更改文字颜色
        val clickableSpan1: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebActivity.start(
                        activity, "星帆商家入驻协议",
                        "https://mgr.vendor.example/appvendor/index.php?app=webview&mod=help_detail&id=78")
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = -442296
            }
        }
        // The offsets are tied to the literal text: index 7 is the first 《 and end 17 is
        // exclusive, so the span covers through the 》 at 16. Editing the text requires updating
        // these numbers.
        ssb.setSpan(clickableSpan1, 7, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        //设置《隐私政策》的点击事件，在这里也可以更改文字颜色
        val clickableSpan2: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebActivity.start(
                        activity, "隐私政策",
                        "https://mgr.vendor.example/appvendor/index.php?app=webview&mod=help_detail&id=99&hid_title=yes"
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = -442296
            }
        }
        // Covers 《隐私政策》 at indices 18 to 23. The 和 at 17 stays unclickable.
        ssb.setSpan(clickableSpan2, 18, 24, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        //需要设置textview的movementMethod，不然点击虽然有反馈，但是实际并不触发
        binding.tvAgreement.movementMethod = LinkMovementMethod.getInstance()
        binding.tvAgreement.text = ssb
    }

    private fun showRegionPicker(regions: List<RegionEntity>) {
        // Regions are wrapped as AreaEntity so the picker can show their nested areaTree.
        val areas = mutableListOf<AreaEntity>()
        for (region in regions) {
            areas.add(AreaEntity(region.id, region.name, region.areaTree))
        }
        val binder = object : DialogBinder<AreaSelectBinding>() {
            override fun bind(dialogView: View, dialogBinding: AreaSelectBinding, dialog: DialogFragment) {
                dialogBinding.cityText.text = "选择地区"
                val picker = dialogBinding.areaPicker
                picker.setArea(areas, "", "", "")
                dialogBinding.provinceText.setOnClickListener {
                    // Joins the chosen level names with no separator; a null entry adds nothing.
                    viewModel.addressDetail.postValue(picker.result.joinToString("") { area -> area?.name ?: "" })
                    // Matching is by name, one level at a time: region gives region and countryId,
                    // the second level gives provinceId, and the third gives cityId. The lookup
                    // stops at the first level with no match, leaving deeper fields unchanged.
                    val province = regions.firstOrNull { picker.result.getOrNull(0)?.name == it.name }
                    if (province != null) {
                        viewModel.region = province.code
                        viewModel.countryId = province.id
                        val city = province.areaTree.firstOrNull { it.name == picker.result.getOrNull(1)?.name }
                        if (city != null) {
                            viewModel.provinceId = city.id
                            val area = city.children.firstOrNull { it.name == picker.result.getOrNull(2)?.name }
                            if (area != null) {
                                viewModel.cityId = area.id
                            }
                        }
                    }
                    dialog.dismiss()
                }
                dialogBinding.arrowIcon.setOnClickListener {
                    dialog.dismiss()
                }
            }
        }
        DialogBuilder(layoutId = R.layout.app_dialog_area_picker, binder = binder, dimAmount = 0.5f,
            gravity = Gravity.BOTTOM).show(childFragmentManager)
    }

    private fun showCategoryPicker(index: Int, categoryList: List<String>,
                                   listener: (result: String) -> Unit) {
        val binder = object : DialogViewBinder() {
            override fun bind(dialogView: View, dialog: DialogFragment) {
                val recyclerView = dialogView.findViewById<MaxHeightRecyclerView>(R.id.recyclerView)
                // 250 dp converted to pixels for the current display; at a density of 3 this caps
                // the list at 750 px.
                recyclerView.maxHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    250f, AppContextHolder.context.resources.displayMetrics).toInt()
                recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
                val adapter = SingleChoiceAdapter(index, categoryList.toMutableList())
                adapter.setOnItemClickListener { _, _, position ->
                    listener.invoke(categoryList[position])
                    dialog.dismiss()
                }
                recyclerView.adapter = adapter
                recyclerView.post {
                    // Index 0 is already at the top and -1 is no selection, so only later rows
                    // need scrolling.
                    if (index > 0) {
                        recyclerView.scrollToPosition(index)
                    }
                }
            }
        }
        DialogBuilder(layoutId = R.layout.dialog_single_choice, binder = binder, dimAmount = 0.5f,
            gravity = Gravity.BOTTOM).show(childFragmentManager)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs when the fragment is created, so the view model holds these values before any
        // submission.
        viewModel.password = navArgs.password
        viewModel.verifyCode = navArgs.verifyCode
        viewModel.email = navArgs.email
        viewModel.mobile = navArgs.mobile
        // The agreement starts as read only when a non-empty verify code was passed in.
        viewModel.agreementRead.postValue(viewModel.verifyCode.length > 0)
    }

    companion object Navigator {
        /**
         * A null controller makes both navigators do nothing.
         */
        fun navigateToDefault(navController: NavController?) {
            navController?.let {
                NavigationUtils.navigate(it, NavDirectionsHolder.actionToCreateVendor())
            }
        }

        fun navigateWithCredentials(
            navController: NavController?,
            email: String,
            mobile: String,
            password: String,
            verifyCode: String
        ) {
            navController?.let {
                val action = NavDirectionsHolder.actionToCreateVendor(email, mobile, password, verifyCode)
                NavigationUtils.navigate(it, action)
            }
        }
    }
}

// 在 interval 毫秒内的重复点击将被忽略
private fun View.setOnSingleClickListener(interval: Long, action: (View) -> Unit) {
    setOnClickListener(object : View.OnClickListener {
        // Starts at 0, so the first click always passes. Each view gets its own listener and
        // therefore its own timestamp.
        private var lastClickTime = 0L

        override fun onClick(v: View) {
            val currentTimeMillis = System.currentTimeMillis()
            // The comparison is strict, and ignored clicks don't reset the timer. With an interval
            // of 500, clicks at t, t+300 and t+600 fire at t and t+600, and a click exactly 500 ms
            // later is ignored.
            if (currentTimeMillis - lastClickTime > interval) {
                lastClickTime = currentTimeMillis
                action(v)
            }
        }
    })
}
