/*
 * Builds a vendor management screen around a RecyclerView menu whose items come from the view
 * model's menuResult, plus a separate settings row. A custom item decoration reads
 * viewModel.groupSizes to choose, per adapter position, between a tall gap above the item and a
 * thin inset divider. Tapping a menu item switches on the item's code string and navigates through
 * navController() to the matching page. Vendor info from AppStore is copied into the view model's
 * cachedRemark and cachedIdentity, and each resume sets the AppStore refresh flag.
 */
package com.cn.quatarel.ui.vendor

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseTrackedFragment
import app.cashout.model.PermissionUtils
import app.core.Resource
import store.AppStore
import app.core.AppContextHolder
import app.databinding.ScrollListBinding
import app.notifyset.VendorMenuAdapter
import app.notifyset.VendorManageViewModel
import app.prefs.UserSession
import app.navigation.AppNavDirections
import app.util.NavigationUtils
import app.util.ToastUtils
import com.cn.quatarel.R
import com.cn.quatarel.repository.entity.VendorInfoEntity
import com.cn.quatarel.repository.entity.VendorManageMenuEntity
import com.cn.quatarel.ui.vendor.announcement.VendorAnnouncementListFragment
import com.cn.quatarel.ui.vendor.leavemsg.LeaveMsgTemplateListFragment
import com.cn.quatarel.ui.vendor.page.VendorPageFragment
import com.cn.quatarel.ui.vendor.pickup.PickupSettingFragment
import com.cn.quatarel.ui.vendor.refundaddress.RefundAddressListFragment
import com.cn.quatarel.ui.vendor.role.RoleManageFragment
import com.cn.quatarel.ui.vendor.setting.VendorSettingFragment
import com.cn.quatarel.ui.vendor.shipping.ShippingTemplateListFragment
import com.cn.quatarel.ui.vendor.status.BusinessStatusFragment
import com.cn.quatarel.ui.vendor.verification.VendorVerificationListFragment
import com.cn.quatarel.ui.vendor.verification.VendorVerifyResultFragment
import com.cn.quatarel.ui.vendor.workers.WorkersManageFragment

class VendorManageFragment : BaseTrackedFragment<ScrollListBinding, VendorManageViewModel>() {

  /**
   * The adapter is built once with the fragment; inside apply, this is the adapter itself, so the
   * click handler reads the tapped item from the same adapter that shows the list.
   */
  private val adapter: VendorMenuAdapter = VendorMenuAdapter().apply {
    setOnItemClickListener { _, view, position ->
      onMenuItemClick(this, view, position)
    }
  }

  override val layoutId: Int = R.layout.app_fragment_vendor_manage

  override fun initView(savedInstanceState: Bundle?) {
    binding.setViewModel(viewModel)
    binding.list.adapter = adapter
    // Group starts get a 10dp gap above them, other items an inset 0.5dp divider
    binding.list.addItemDecoration(object : RecyclerView.ItemDecoration() {
      // One paint, with its color resolved once when the decoration is created, is shared by the
      // group gaps and the thin dividers.
      val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(AppContextHolder.context, R.color.divider_kt)
      }

      override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
      ) {
        // The code treats the entries of groupSizes as adapter positions; a view being removed can
        // report NO_POSITION (-1), which gets no offset unless groupSizes holds -1.
        val position = parent.getChildAdapterPosition(view)
        if (viewModel.groupSizes.contains(position)) {
          // At density 3.0 the 10dp gap is 30px of top offset; other items keep a zero offset, so
          // their divider is drawn inside the item's own top 0.5dp.
          outRect.set(
            0,
            TypedValue.applyDimension(
              TypedValue.COMPLEX_UNIT_DIP,
              10f,
              AppContextHolder.context.resources.displayMetrics
            ).toInt(),
            0,
            0
          )
        }
      }

      override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Runs on every redraw over the attached children only, recomputing the dp sizes each
        // time.
        for (view in parent.children) {
          if (viewModel.groupSizes.contains(parent.getChildAdapterPosition(view))) {
            c.drawRect(
              0f,
              view.top.toFloat(),
              view.width.toFloat(),
              view.top - TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                10f,
                AppContextHolder.context.resources.displayMetrics
              ),
              paint
            )
          } else {
            // Inset 12dp on both sides: on a 1080px-wide row at density 3.0 the divider spans x 36
            // to 1044 and is 1.5px tall.
            c.drawRect(
              TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                12f,
                AppContextHolder.context.resources.displayMetrics
              ),
              view.top.toFloat(),
              view.width - TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                12f,
                AppContextHolder.context.resources.displayMetrics
              ),
              view.top + TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                0.5f,
                AppContextHolder.context.resources.displayMetrics
              ),
              paint
            )
          }
        }
      }
    })
    // lastClickTime lives in this listener object, so the debounce applies to this row only.
    binding.llVendorSetting.setOnClickListener(object : View.OnClickListener {
      var lastClickTime = 0L
      override fun onClick(v: View) {
        val now = System.currentTimeMillis()
        // A click is accepted only more than 500ms after the last accepted one: accepted at 1000,
        // ignored at 1300, accepted at 1600.
        if (now - lastClickTime > 500) {
          lastClickTime = now
          VendorSettingFragment.start(navController())
        }
      }
    })
    // Only the visibility changes when the permission check fails; the click listener stays
    // attached.
    if (!PermissionUtils.hasPermission("031001")) {
      binding.llVendorSetting.visibility = View.GONE
    }
  }

  override fun observeViewModel() {
    // The fragment is the lifecycle owner for both observers.
    viewModel.menuResult.observe(this, this::handleVendorLevel)
    AppStore.vendorInfo.observe(this, this::onVendorChanged)
  }

  private fun onVendorChanged(vendorInfo: VendorInfoEntity) {
    // postValue hands the values to the main thread, and if several posts arrive before delivery,
    // observers get only the last one.
    viewModel.cachedRemark.postValue(vendorInfo.name)
    viewModel.cachedIdentity.postValue(vendorInfo.logo)
  }

  private fun handleVendorLevel(vendorLevelList: Resource<List<VendorManageMenuEntity>>) {
    // A failed or empty result leaves the list as it was.
    if (vendorLevelList.isSuccess() && vendorLevelList.hasData) {
      vendorLevelList.data?.let {
        adapter.setList(it)
      }
    }
  }

  override fun onResume() {
    super.onResume()
    AppStore.setNeedRefresh(true)
  }

  override val viewModel: VendorManageViewModel by viewModels()

  /**
   * A code not listed below does nothing.
   */
  private fun onMenuItemClick(adapter: VendorMenuAdapter, view: View, position: Int) {
    when (adapter.getItem(position).code) {
      "1" -> {
        // The verification status decides between the application list and the result page
        when (UserSession.getRealNameStatus()) {
          "1" -> {
            VendorVerificationListFragment.start(navController())
          }
          "2", "3", "4" -> {
            VendorVerifyResultFragment.start(navController())
          }
        }
      }
      "2" -> {
        // The region must equal "CN" exactly; any other value, null included, shows the toast.
        if (UserSession.getVendorRegion() == "CN") {
          VendorVerificationListFragment.start(navController())
        } else {
          ToastUtils.show("\u6d77\u5916\u5e97\u94fa\u4e0d\u652f\u6301\u5347\u7ea7")
        }
      }
      "3" -> {
        VendorAnnouncementListFragment.navigateTo(navController())
      }
      "4" -> {
        BusinessStatusFragment.navigateTo(navController())
      }
      "5" -> {
        TransactionSettingFragment.navigateTo(navController())
      }
      "6" -> {
        GoodsSettingFragment.navigateTo(navController())
      }
      "7" -> {
        AddGoodsNotifyFragment.navigateTo(navController())
      }
      "8" -> {
        ShippingTemplateListFragment.navigateTo(navController())
      }
      "9" -> {
        PickupSettingFragment.navigateTo(navController())
      }
      "10" -> {
        RefundAddressListFragment.navigateTo(navController())
      }
      "11" -> {
        VendorPageFragment.navigateTo(navController())
      }
      "12" -> {
        RoleManageFragment.navigateTo(navController())
      }
      "13" -> {
        WorkersManageFragment.navigateTo(navController())
      }
      "14" -> {
        LeaveMsgTemplateListFragment.navigateTo(navController())
      }
    }
  }


  companion object {
    /**
     * A null controller makes this a no-op.
     */
    fun navigateTo(controller: NavController?) {
      if (controller != null) {
        NavigationUtils.navigate(controller, AppNavDirections.vendorManage())
      }
    }
  }
}
