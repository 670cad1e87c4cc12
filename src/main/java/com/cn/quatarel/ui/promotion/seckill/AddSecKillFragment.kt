/*
 * Drives the screen that creates or edits a seckill activity. Its state lives in a
 * SeckillEditViewModel scoped to the edit-promotion nav graph, so the goods picker and SKU setting
 * screens work on the same seckillEntity. onCreate copies the activity id from the arguments, and
 * loadData fetches the detail only for an existing activity. observeViewModel then wires the
 * detail result, the goods-changed result and the save result. A successful save sends an add or
 * edit result and pops back, and the detail's status decides whether the form stays editable.
 */
package com.cn.quatarel.ui.promotion.seckill

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import app.base.BaseTrackedFragment
import app.base.BaseViewModel
import com.cn.quatarel.R
import com.cn.quatarel.repository.entity.SecKillEntity
import com.cn.quatarel.ui.promotion.SelectGoodsForPromotionFragment
import app.core.AppContextHolder
import app.databinding.AppFragmentAddSecKillBinding
import app.image.load
import app.shortcut.MainViewModel
import app.cashout.model.SingleSelectEntity
import utils.showDateTimePickerDialog
import utils.showDateTimePickerDialogWithOffset
import utils.showSingleSelectDialog
import promotion.SecKillFragmentArgs
import app.promotion2.SeckillEditViewModel
import app.promotion2.SeckillNavDirections
import app.util.navigateSafely
import app.util.removeLoadingViews
import app.util.showLoadingView
import app.util.NumberUtils
import java.util.Calendar

class AddSecKillFragment : BaseTrackedFragment<AppFragmentAddSecKillBinding, BaseViewModel>() {
    override val layoutId: Int = R.layout.app_fragment_add_sec_kill
    override val viewModel: BaseViewModel by viewModels()
    /**
     * Graph-scoped, so the model survives while this fragment's view is destroyed and rebuilt
     * inside the graph, and the SKU settings screen edits the same entity.
     */
    val secKillViewModel: SeckillEditViewModel by navGraphViewModels(R.id.app_nav_graph_edit_promotion_sec_kill)

    val args: SecKillFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so it is in place before loadData reads it; an empty id means a new
        // activity is being created.
        secKillViewModel.activityId = args.activityId
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.viewModel = secKillViewModel
        binding.toolbar.elevation = 0F
        bindViewModel(secKillViewModel)
        bindClickListeners()
    }

    override fun loadData() {
        // When creating, there is nothing to fetch, so no loading view is shown; an existing
        // activity loads once, so coming back from the SKU screens keeps what was set there.
        if (secKillViewModel.activityId.isNotEmpty() && secKillViewModel.detailResult.value == null) {
            binding.scrollView.showLoadingView(-1)
            secKillViewModel.loadDetail()
        }
    }

    private fun observeFlows() {
        binding.root.post {
            observeBottomMargin()
        }
        // Shows a goods image already held in the model without waiting for a fetch, as when the
        // view is rebuilt after returning from the goods picker.
        if (secKillViewModel.seckillEntity.spuImgUrl.isNotEmpty()) {
            binding.ivGoodsImg.load(
                secKillViewModel.seckillEntity.spuImgUrl,
                70F, 70F,
                R.drawable.ic_goods_default,
                R.drawable.ic_goods_default
            )
        }
        secKillViewModel.detailResult.observe(viewLifecycleOwner) {
            val view: View = binding.scrollView
            // The loading view is removed on every result, failed ones included; only a success
            // updates the image, title and editability.
            view.removeLoadingViews()
            if (it.isSuccess()) {
                binding.ivGoodsImg.load(
                    secKillViewModel.seckillEntity.spuImgUrl,
                    70F, 70F
                )
                // Status 2 gets the view title and read-only form, any other status the edit
                // title, but setEditable runs only for status 1 or 2, so other statuses keep the
                // layout's defaults.
                val text = if (secKillViewModel.seckillEntity.status == 2) "查看秒杀" else "编辑秒杀"
                bindingOrNull?.toolbar?.title = text
                if (secKillViewModel.seckillEntity.status == 2) {
                    setEditable(false)
                } else if (secKillViewModel.seckillEntity.status == 1) {
                    setEditable(true)
                }
            }
        }
    }

    private fun observeBottomMargin() {
        hostActivity()?.apply {
            // Fetched from the activity's scope, so this is the instance the activity shares; if
            // eventTrigger is null, no margin observer is attached.
            ViewModelProvider(
                this,
                SavedStateViewModelFactory(
                    AppContextHolder.context,
                    this
                )
            ).get(MainViewModel::class.java)
                .eventTrigger?.observe(viewLifecycleOwner, { bottomMargin ->
                    val params: ViewGroup.MarginLayoutParams =
                        this@AddSecKillFragment.binding.flBottom.layoutParams as ViewGroup.MarginLayoutParams
                    // The emitted Int becomes flBottom's bottom margin; assigning layoutParams
                    // back is what makes the view apply the changed margin.
                    params.bottomMargin = bottomMargin
                    this@AddSecKillFragment.binding.flBottom.layoutParams = params
                })
        }
    }

    override fun observeViewModel() {
        observeFlows()
        // Only a true result rebuilds the entity from the chosen goods; false leaves the current
        // selection untouched.
        listenForResult("TAG_SELECT_GOODS_CHANGED") { changed: Boolean ->
            if (changed) {
                applyPromotionGoods()
            }
        }
        // Observed per view: each view made again (back from the picker or the SKU settings) adds it anew.
        secKillViewModel.saveResult.observe(viewLifecycleOwner) {
            if (it.isSuccess()) {
                // An empty id means this save created the activity, so the saved entity's status
                // is sent, or null if the result has no data; an edit sends its activity id
                // instead.
                if (secKillViewModel.activityId.isEmpty()) {
                    val entity: SecKillEntity? = it.data

                    sendResult("tag_add_sec_kill", entity?.status)

                } else {
                    sendResult("tag_edit_sec_kill", secKillViewModel.activityId)
                }

                // Runs after sendResult, so the result is sent before this screen leaves the back
                // stack; with no controller the screen stays.
                navController()?.let {
                    it.popBackStack()
                }
            }
        }
    }


    override fun onResume() {
        super.onResume()
        // Recomputed on every resume, including the return from the SKU settings screen; a single
        // SKU with either an activity price or a stock count is enough for "已设置".
        val filter = secKillViewModel.seckillEntity.skuList.filter {
            it.skuActivityPrice.isNotEmpty() || it.skuActivityStoreCount.isNotEmpty()
        }
        secKillViewModel.limitSettingStatus.value = if (filter.isEmpty()) {
            "未设置"
        } else {
            "已设置"
        }
    }

    /**
     * Replaces the whole seckillEntity with one built from firstPromotion, then refreshes name,
     * price and image; nothing changes when firstPromotion is null.
     */
    fun applyPromotionGoods() {
        secKillViewModel.firstPromotion?.let {
            secKillViewModel.seckillEntity = SecKillEntity().transPromotionEntityToSecKillEntity(it)
            secKillViewModel.spuName.value = secKillViewModel.seckillEntity.spuName
            secKillViewModel.activityPrice.value =
                secKillViewModel.seckillEntity.activityPrice

            binding.ivGoodsImg.load(
                secKillViewModel.seckillEntity.spuImgUrl,
                70F, 70F
            )
        }
    }

    // Ignores clicks that follow the previous handled click within 500 ms.
    private fun View.setThrottledClickListener(action: () -> Unit) {
        setOnClickListener(object : View.OnClickListener {
            // Kept per listener, so each view throttles on its own; starting at 0 lets the first
            // click always pass.
            private var lastClickTime = 0L

            override fun onClick(v: View?) {
                val currentTimeMillis = System.currentTimeMillis()
                // Measured from the last handled click: a click at t is handled, one at t+300 is
                // dropped, and one at t+600 is handled.
                if (currentTimeMillis - lastClickTime > 500L) {
                    lastClickTime = currentTimeMillis
                    action()
                }
            }
        })
    }

    fun bindClickListeners() {
        binding.rlSelectGoods.setThrottledClickListener {
            SelectGoodsForPromotionFragment.navigateToType6(navController())
        }

        binding.tvSettingStatus.setThrottledClickListener {
            SecKillSettingFragment.navigate(navController(), secKillViewModel.seckillEntity)
        }

        binding.tvStartTime.setThrottledClickListener {
            showDateTimePicker(true)
        }

        binding.tvEndTime.setThrottledClickListener {
            showDateTimePicker(false)
        }

        binding.tvOrderCancelTime.setThrottledClickListener {
            showOrderCancelTimePicker()
        }

        binding.tvSave.setThrottledClickListener {
            secKillViewModel.save()
        }
    }

    fun showOrderCancelTimePicker() {
        val options: List<SingleSelectEntity> = secKillViewModel.options
        // Yields -1 when no option title equals the current holdMinutes value.
        val index = options.indexOfFirst {
            it.title == secKillViewModel.holdMinutes.value
        }

        showSingleSelectDialog(
            title = "订单取消时间",
            itemList = options, selectedIndex = index
        ) { option, _ ->

            secKillViewModel.holdMinutes.value = option.title

        }.show(childFragmentManager)
    }

    fun showDateTimePicker(isStartTime: Boolean) {
        val cal = Calendar.getInstance()
        // The picker starts from the current time; its fields then open the start or end dialog,
        // each writing the chosen millisecond value back to the model.
        NumberUtils.pickDateTime(cal) { year, month, day, hour, minute, _ ->
            if (isStartTime) {
                showDateTimePickerDialogWithOffset(
                    secKillViewModel.startTime, year, month, day, hour, minute,
                    5
                ) {
                    secKillViewModel.startTime = it
                }.show(childFragmentManager)
            } else {
                showDateTimePickerDialog(
                    secKillViewModel.endTime, year, month, day, hour, minute,
                    2120,1,1
                ) { time: Long ->
                    secKillViewModel.endTime = time
                }.show(childFragmentManager)
            }
        }
    }

    /**
     * Goods, start time, limited quantity, hold minutes and order cancel time are disabled
     * whatever the flag; only activity price and end time follow it, and Save is hidden when not
     * editable.
     */
    fun setEditable(editable: Boolean) {
        binding.rlSelectGoods.isEnabled = false
        binding.llHint.visibility = View.GONE

        binding.rlActivityPrice.isEnabled = editable

        binding.tvStartTime.isEnabled = false

        binding.tvEndTime.isEnabled = editable

        binding.rlLimitedQuantity.isEnabled = false
        binding.rlHoldMinutes.isEnabled = false
        binding.tvOrderCancelTime.isEnabled = false
        binding.tvSave.visibility = if (!editable) View.GONE else View.VISIBLE
    }

    companion object {
        /**
         * Enters the edit-promotion graph with the given activity id, which the fragment reads
         * back through its navArgs; a null controller makes this a no-op.
         */
        fun navigateToSecKill(navController: NavController?, activityId: String) {
            navController?.let {
                val direction = SeckillNavDirections
                    .toGraphEditPromotion(activityId)
                it.navigateSafely(
                    direction
                )
            }
        }
    }
}
