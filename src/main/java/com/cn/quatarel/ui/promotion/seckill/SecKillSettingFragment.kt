/*
 * Lets the user set a flash-sale price and stock for each SKU of one product, then writes those
 * values back into the entity it was opened with. onCreate fills the view model's spec rows from
 * the navigation argument. initView then builds a header above the spec list, showing the goods
 * details, a notice and a batch-set button. Saving checks every row and copies the values into
 * args.entity before going back. Separately, a count from the activity's MainViewModel sets the
 * bottom margin of the footer.
 */
package com.cn.quatarel.ui.promotion.seckill

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import com.cn.quatarel.R
import com.cn.quatarel.repository.entity.SecKillEntity
import app.base.BaseTrackedFragment
import app.core.AppContextHolder
import app.databinding.PageBindingBase
import app.databinding.AppHeaderSecKillSettingBinding
import app.databinding.AppDialogBatchSetSecKillPriceBinding
import dialog.DialogBinder
import dialog.DialogBuilder
import app.image.load
import app.util.InputFilterFactory
import app.shortcut.MainViewModel
import utils.showMessageDialog
import app.promotion2.SecKillSettingFragmentArgs
import app.promotion2.PromotionNavDirections
import app.promotion2.SecKillSettingSpecListEntity
import app.promotion2.SecKillSettingViewModel
import app.promotion2.SeckillSkuAdapter
import android.text.style.ImageSpan
import app.util.NavigationUtils
import app.util.ToastUtils
import app.util.applySpanToCopy
import app.util.toDoubleOrDefault

class SecKillSettingFragment : BaseTrackedFragment<PageBindingBase, SecKillSettingViewModel>() {

    override val viewModel: SecKillSettingViewModel by viewModels()
    override val layoutId: Int = R.layout.app_fragment_sec_kill_setting
    private val args: SecKillSettingFragmentArgs by navArgs()
    /**
     * Inflated with rvSpecs as the layout parent but not attached to it, then added as the
     * adapter's header. This happens once, on first access, which is in initView.
     */
    private val headerBinding: AppHeaderSecKillSettingBinding by lazy {
        val b = DataBindingUtil.inflate<AppHeaderSecKillSettingBinding>(
            layoutInflater,
            R.layout.app_header_sec_kill_setting,
            binding.rvSpecs,
            false
        )
        specAdapter.addHeaderView(b.root)
        b
    }
    private val specAdapter = SeckillSkuAdapter()

    /**
     * Posting defers the lookup of the host activity's view model until the root view has been
     * laid out.
     */
    override fun loadData() {
        binding.root.post {
            observeUnreadCount()
        }
    }

    /**
     * Uses the activity as the ViewModelStoreOwner, so it gets the activity's MainViewModel
     * instance rather than a new one. If there is no host activity, or eventTrigger is null,
     * nothing is observed.
     */
    private fun observeUnreadCount() {
        val shortcutViewModel =
            hostActivity()?.run {
                ViewModelProvider(
                    this,
                    SavedStateViewModelFactory(
                        AppContextHolder.context,
                        this
                    )
                ).get(MainViewModel::class.java)
            } ?: return
        shortcutViewModel.eventTrigger?.observe(viewLifecycleOwner, Observer { count ->
            updateBottomMargin(count)
        })
    }

    /**
     * Takes the emitted value as the footer's bottom margin without converting units. Reassigning
     * layoutParams makes the view request a new layout.
     */
    private fun updateBottomMargin(baseOffset: Int) {
        val container = binding.flBottom
        val layoutParams = container.layoutParams as ViewGroup.MarginLayoutParams

        val newParams = layoutParams.apply {
            bottomMargin = baseOffset
        }
        container.layoutParams = newParams
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.appBar.elevation = 0f
        headerBinding.lifecycleOwner = viewLifecycleOwner
        headerBinding.viewModel = viewModel
        binding.viewModel = viewModel

        bindButtons()
        bindGoodsHeader()
        bindSpecNotice()
        bindSpecList()

    }

    private fun bindButtons() {
        headerBinding.tvBatchSet.setOnClickListener(object : View.OnClickListener {
            // Each listener keeps its own timestamp, so the debounce on the batch button and the
            // one on the save button are independent.
            private var lastClickTime = 0L

            override fun onClick(v: View) {
                val now = System.currentTimeMillis()
                // ignore repeated clicks within 500 ms
                if (now - lastClickTime > 500L) {
                    lastClickTime = now
                    showSpecEditDialog()
                }
            }
        })
        binding.tvSave.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(v: View) {
                val now = System.currentTimeMillis()
                // ignore repeated clicks within 500 ms
                if (now - lastClickTime <= 500L) return
                lastClickTime = now
                // The return inside the when exits onClick itself, not just the any lambda. So the
                // first row with an empty price or an empty stock shows its message and stops the
                // save, and later rows are not checked.
                if (specAdapter.data.any { item ->
                        when {
                            item.skuActivityPrice.get()
                                .isNullOrEmpty() -> {
                                ToastUtils.show("秒杀价格不能为空")
                                return
                            }
                            item.skuActivityStoreCount.get()
                                .isNullOrEmpty() -> {
                                ToastUtils.show("秒杀库存不能为空")
                                return
                            }
                            else -> item.skuActivityPrice.get().toDoubleOrDefault() >
                                    item.skuOriginalPrice.toDoubleOrDefault()
                        }
                    }) {
                    ToastUtils.show("秒杀价格应小于等于当前价格")
                    return
                }
                // Each SKU is matched to an edited row by skuId. A SKU with no matching row gets
                // empty strings for price and stock. If args.entity is null, nothing is written
                // and the screen still closes.
                args.entity?.apply {
                    this.skuList.forEach {
                        var sku=specAdapter.data.find { inner->
                            it.skuId==inner.skuId
                        }
                        it.skuActivityPrice=sku?.skuActivityPrice?.get()?:""
                        it.skuActivityStoreCount=sku?.skuActivityStoreCount?.get()?:""
                    }
                }
                navController()?.popBackStack()
            }
        })
    }

    private fun bindGoodsHeader() {
        args.entity?.let {
            headerBinding.ivGoodsImg.load(it.spuImgUrl, 70f, 70f)
            headerBinding.tvGoodsName.text = it.spuName
            headerBinding.tvPrice.text = it.activityPrice
            // Statuses 1 and 2 turn spec editing off. bindSpecList reads this value, so
            // bindGoodsHeader has to run before it in initView.
            viewModel.specSelection.value = !(it.status == 1 || it.status == 2)
        }

    }

    /**
     * The offsets index into the notice text. Characters 21 to 25 are the four-character term that
     * gets the gray color. Index 26 is the second of two spaces, which the ImageSpan replaces with
     * the help icon. The clickable range 21 to 27 covers both the term and the icon.
     */
    private fun bindSpecNotice() {
        headerBinding.tvNotice.apply {
            val sp =
                SpannableString("为避免活动商品超卖，参与秒杀的商品库存属于独立库存  ，与原商品库存不同步。")
            sp.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        AppContextHolder.context,
                        R.color.txt_Gray1
                    )
                ),
                21,
                25,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            sp.setSpan(
                ImageSpan(
                    requireContext(),
                    R.drawable.ic_faq
                ), 26, 27, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // Removing the underline keeps the link looking like the gray term instead of a
            // default hyperlink.
            sp.setSpan(object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }

                override fun onClick(widget: View) {
                    // The dialog repeats the notice with a worked stock example and colors the
                    // same term. Confirming only dismisses it.
                    showMessageDialog(
                        confirmText = "我知道了",
                        title = "说明",
                        content = SpannableString(
                            "为避免活动商品超卖，参与秒杀的商品库存属于独立库存，与原商品库存不同步。\n举例：商品库存10件，秒杀库存5件，则您需要准备15件商品。如果只有10件货，可以提前修改商品库存或者等秒杀活动创建后修改。"
                        ).applySpanToCopy(
                            span = ForegroundColorSpan(
                                ContextCompat.getColor(
                                    AppContextHolder.context,
                                    R.color.txt_Gray1
                                )
                            ),
                            target = "独立库存"
                        ),
                        onConfirm = { _, dialog -> dialog.dismiss() },
                    ).show(childFragmentManager)
                }

            }, 21, 27, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            text = sp
            // Without LinkMovementMethod, taps on the ClickableSpan would not be dispatched.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    private fun bindSpecList() {
        binding.rvSpecs.adapter = specAdapter
        // The editable flag is read once, here, so later changes to specSelection do not reach the
        // adapter through this method.
        specAdapter.editable = viewModel.specSelection.value
        specAdapter.setList(viewModel.specItems)
    }

    /**
     * 38 dp is converted to pixels for the current display and passed to the dialog as its margin.
     */
    private fun showSpecEditDialog() {
        val maxHeight =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                38f,
                AppContextHolder.context.resources.displayMetrics
            ).toInt()
        DialogBuilder(
            R.layout.app_dialog_batch_set_sec_kill_price,
            object : DialogBinder<AppDialogBatchSetSecKillPriceBinding>() {
                override fun bind(
                    dialogView: View,
                    dialogBinding: AppDialogBatchSetSecKillPriceBinding,
                    dialog: DialogFragment
                ) {
                    dialogBinding.etPrice.filters = arrayOf(InputFilterFactory.create())
                    dialogBinding.tvCancel.setOnClickListener {
                        dialog.dismiss()
                    }
                    dialogBinding.tvConfirm.setOnClickListener {
                        val price = dialogBinding.etPrice.text.toString().trim()
                        val stock = dialogBinding.etStock.text.toString().trim()
                        // A blank field leaves that column unchanged. For example, price 9.9 with
                        // an empty stock sets every row's price to 9.9 and keeps each row's own
                        // stock.
                        specAdapter.data.forEach{item->
                            if (price.isNotEmpty())
                                item.skuActivityPrice.set(price)
                            if (stock.isNotEmpty())
                                item.skuActivityStoreCount.set(stock)
                        }
                        // A full refresh redraws every row, because every row may have changed.
                        specAdapter.notifyDataSetChanged()
                        dialog.dismiss()
                    }
                }

            },
            margin = maxHeight,
            dimAmount = 0.5f
        ).show(childFragmentManager)
    }

    companion object {
        /**
         * Does nothing when navController is null. The entity is passed as the argument that this
         * fragment later reads through args.
         */
        fun navigate(navController: NavController?,
                     e: SecKillEntity
        ) {
            if (navController != null) {
                NavigationUtils.navigate(navController, PromotionNavDirections.actionToSecKillSetting(entity = e))
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model can outlive the fragment's recreation, so the rows are built only while
        // the list is empty; this avoids adding each SKU again.
        if (viewModel.specItems.isEmpty()) args.entity?.apply {
            this.skuList.forEach { sku ->
                viewModel.specItems.add(
                    SecKillSettingSpecListEntity().fromSkuListEntity(sku)
                )
            }
        }
    }

}
