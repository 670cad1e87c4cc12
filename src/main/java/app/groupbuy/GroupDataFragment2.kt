/*
 * Shows one activity's groups for one status in a load-more list backed by GroupDataViewModel.
 * newInstance packs the status and activity id into arguments, and onCreate passes them to the
 * view model before any load. Refresh restarts paging, and load-more asks for the next page. Each
 * result from the view model's LiveData goes to showListState, whose empty view retries by
 * refreshing.
 */
package app.groupbuy

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.cn.quatarel.R
import app.mvvm.BaseBindingFragment
import app.base.showListState
import app.databinding.AppFragmentGroupDataListBinding

class GroupDataFragment2 : BaseBindingFragment<AppFragmentGroupDataListBinding, GroupDataViewModel>() {

    override val viewModel by viewModels<GroupDataViewModel>()
    /**
     * The listener is attached when the fragment is built but only reaches viewModel when
     * load-more fires, after the lazy view model can resolve.
     */
    private val adapter = GroupDataAdapter().apply {
        loadMoreModule.setOnLoadMoreListener { viewModel.loadData() }
    }

    override val layoutId: Int = R.layout.app_fragment_group_data_list

    override fun initView(savedInstanceState: Bundle?) {
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.adapter = adapter
    }

    override fun observeViewModel() {
        viewModel.getGroupsLiveData().observe(this) {
            it.showListState(null, binding.recyclerView, adapter, View.OnClickListener {
                refresh()
            }, R.drawable.app_ic_empty, getString(R.string.app_empty_list))
        }
    }

    fun refresh() {
        viewModel.refresh()
    }

    /** The page's groups load when its view is made (nothing else asks for the first page). */
    override fun loadData() = refresh()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val myArgs = arguments
        // Without arguments the view model keeps its defaults; a missing activity id is read as an
        // empty string.
        if (myArgs != null) {
            viewModel.setStatus(myArgs.getInt("tag_status"))
            viewModel.setActivityId(myArgs.getString("tag_activity_id", ""))
        }
    }

    companion object {
        /**
         * These keys must match the ones read back in onCreate.
         */
        fun newInstance(status: Int, activityId: String) : GroupDataFragment2 {
            val fragment = GroupDataFragment2()
            val bundle = Bundle()
            bundle.putInt("tag_status", status)
            bundle.putString("tag_activity_id", activityId)
            fragment.arguments = bundle
            return fragment
        }
    }
}
