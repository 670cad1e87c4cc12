package app.mvvm

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.view.WindowCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.tanis.baselib.ui.NActivity

/**
 * The app's screens: a fragment whose layout is inflated into its binding. After the view exists it
 * calls [initView], then [observeViewModel], then [loadData] and [reload]; the view model's loading state shows
 * a blocking dialog.
 */
abstract class BaseBindingFragment<D : ViewDataBinding, VM : BaseViewModel> : Fragment() {

    abstract val layoutId: Int
    abstract val viewModel: VM

    open val isAutoLoadEnabled = false
    open val isSwipeRefreshEnabled = false
    open val isLoadMoreEnabled = false

    private var _binding: D? = null

    /** The binding while the view exists. */
    val binding: D get() = _binding!!
    val bindingOrNull: D? get() = _binding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b: D = DataBindingUtil.inflate(inflater, layoutId, container, false)
        b.lifecycleOwner = viewLifecycleOwner
        _binding = b
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LoadingDialog.bind(requireContext(), viewLifecycleOwner, viewModel)
        initView(savedInstanceState)
        observeViewModel()
        loadData()
        if (isAutoLoadEnabled) reload()
        onViewReady()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    open fun initView(savedInstanceState: Bundle?) {}

    open fun observeViewModel() {}

    /** Runs last, once the view is set up, its observers registered and its first load started. */
    open fun onViewReady() {}

    open fun loadData() {}

    /** The screen's load (and its retry): run after [loadData] on each new view when [isAutoLoadEnabled]. */
    open fun reload() {}

    /** The navigation controller of the nearest nav host, or null outside one. */
    fun navController(): NavController? = try {
        NavHostFragment.findNavController(this)
    } catch (e: IllegalStateException) {
        null
    }

    fun hostActivity(): NActivity<*, *>? = activity as? NActivity<*, *>

    /** The window's status bar for this page: see-through when [transparent], dark icons (for a light page) when [darkIcons]. */
    fun setStatusBar(activity: Activity?, darkIcons: Boolean, transparent: Boolean) {
        val window = activity?.window ?: return
        if (transparent) window.statusBarColor = Color.TRANSPARENT
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = darkIcons
    }

    /** Runs [block] instead of going back, while the view exists. */
    fun setOnBackPressed(block: () -> Unit) {
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = block()
        })
    }

    /** Shows the loading dialog of another view model the screen uses, as for its own. */
    fun bindViewModel(vm: BaseViewModel) {
        LoadingDialog.bind(requireContext(), viewLifecycleOwner, vm)
    }

    /** Hands [value] under [key] to the screen below this one on the back stack (see [listenForResult]). */
    fun sendResult(key: String, value: Any?) {
        navController()?.previousBackStackEntry?.savedStateHandle?.set(key, value)
    }

    /**
     * Calls [block] with the value a screen above sends back under [key] ([sendResult]), once the view
     * is started; a value is taken once.
     */
    fun <T> listenForResult(key: String, block: (T) -> Unit) {
        val handle = navController()?.currentBackStackEntry?.savedStateHandle ?: return
        observeResult(handle, key, block)
    }

    private fun <T> observeResult(handle: SavedStateHandle, key: String, block: (T) -> Unit) {
        handle.getLiveData<T>(key).observe(viewLifecycleOwner) {
            // taken off the entry so that a view made again later doesn't get it twice
            handle.remove<T>(key)
            // the entry's live data for the key is new after the removal, so later values are watched there
            observeResult(handle, key, block)
            block(it)
        }
    }

    /** A touch on the page outside [inputs] (a field and its own icons) closes the keyboard and takes the focus off the field. */
    fun setupInputViews(vararg inputs: View) {
        binding.root.setOnTouchListener { _, event ->
            if (event.action == android.view.MotionEvent.ACTION_DOWN) {
                inputs.filter { it is android.widget.EditText && it.hasFocus() }.forEach {
                    app.util.ToastUtils.hideKeyboard(it)
                    it.clearFocus()
                }
            }
            false
        }
    }
}
