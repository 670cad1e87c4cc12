package app.message.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.viewpager.widget.ViewPager
import app.base.BaseTrackedFragment
import app.databinding.TabPagerBinding4
import app.pager.FragmentListPagerAdapter
import app.ui.tabs.BadgeTabAdapter
import com.cn.quatarel.R

/**
 * The system notices' host: one tab per message type (the message tab's type row), opened on the tapped type;
 * a type whose notices are shown is marked read, so its unread badge clears.
 */
class SystemMsgTabsFragment : BaseTrackedFragment<TabPagerBinding4, MsgTypeViewModel>() {
    override val viewModel: MsgTypeViewModel by viewModels()
    override val layoutId: Int = R.layout.tab_pager4

    private val args by navArgs<SystemMsgFragmentArgs>()

    override fun initView(savedInstanceState: Bundle?) {
        val types = args.msgTypeList
        viewModel.getMsgTypes().apply { clear(); addAll(types) }
        // the layout's own title names the customer's coupons; the binding keeps no toolbar field
        binding.root.findViewById<com.cn.quatarel.widget.NToolbar>(R.id.toolbar).title = "系统消息"
        binding.container.visibility = View.GONE
        binding.tab.apply {
            setTabMode(2)
            setContentAdapter(BadgeTabAdapter(this, types.map { it.name }, 20f) { _, position -> binding.vp.currentItem = position })
        }
        binding.vp.apply {
            adapter = object : FragmentListPagerAdapter<SystemMsgFragment>(childFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                override fun getItem(position: Int) = SystemMsgFragment.newInstance(types[position].type, types[position].name)
                override fun getCount(): Int = types.size
            }
            binding.tab.setViewPager(this)
            currentItem = types.indexOfFirst { it.type == args.type }.coerceAtLeast(0)
            addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) = viewModel.markTypeRead(types[position].type)
            })
            if (types.isNotEmpty()) viewModel.markTypeRead(types[currentItem].type)
        }
    }
}
