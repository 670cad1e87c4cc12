/*
 * Lists account settings rows whose data come from AppStore.userInfo, which replaces the adapter's
 * user on each emission. Tapping a row either opens the nickname editor or opens a photo picker
 * whose pick or photo is sent to cropImage. The crop result returns through onActivityResult and
 * is handed to updateAvatar. Every onResume flags AppStore to refresh, including a return from the
 * nickname editor or the crop screen. A nested decoration draws inset dividers under the visible
 * rows.
 */
package com.cn.quatarel.ui.mine

import android.content.Intent
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import account2.AvatarViewModel
import account2.SettingsAdapter
import app.base.BaseTrackedFragment
import com.cn.quatarel.R
import utils.showPhotoPickerDialog
import app.databinding.RecyclerScrollBinding
import app.navigation.AppNavDirections
import app.util.NavigationUtils
import util.cropImage
import util.getPickedUri
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cn.quatarel.repository.entity.UserEntity
import app.core.AppContextHolder
import store.AppStore

class UserAccountFragment : BaseTrackedFragment<RecyclerScrollBinding, AvatarViewModel>() {

    override val viewModel: AvatarViewModel by viewModels()

    override val layoutId: Int = R.layout.app_fragment_user_account

    /**
     * The adapter is a fragment property, so it outlives a destroyed view and is attached again to
     * the new RecyclerView in setupRecyclerView.
     */
    private val adapter: SettingsAdapter = SettingsAdapter()

    fun setupRecyclerView() {
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(context)
            // The label is required: inside run, a bare adapter would name the RecyclerView's own
            // property.
            adapter = this@UserAccountFragment.adapter
            addItemDecoration(DividerItemDecoration())
        }

        // The lambda's adapter parameter shadows the field, and onItemClick reads the field
        // explicitly through this.adapter.
        adapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int){
        // The item is matched by its exact text against the two labels below, and any other row
        // does nothing.
        val name = this.adapter.getItem(position)
        if(name == "昵称"){
            SetUserNickFragment.navigateToSetUserNick(navController())
        }else if(name == "头像"){
            // maxImageCount is 1, but the picked list is handled as a list and only its first
            // photo is used. A photo without a uri is ignored. The 1:1 aspect ratio forces a
            // square avatar. The picker dialog shows itself.
            showPhotoPickerDialog(
                fragment = this,
                maxImageCount = 1,
                onCameraPhoto = { photo ->
                    photo.uri?.let { uri ->
                        cropImage(uri, scale = floatArrayOf(1.0f, 1.0f))
                    }
                },
                onImageSelected = { photos ->
                    photos.firstOrNull()?.uri?.let { uri ->
                        cropImage(uri, scale = floatArrayOf(1.0f, 1.0f))
                    }
                }
            )
        }
    }

    private fun onUserEntityLoaded(data: UserEntity){
        adapter.setUser(data)
    }


    override fun initView(savedInstanceState: Bundle?) {
        setupRecyclerView()
    }

    override fun observeViewModel() {
        // The fragment itself is the lifecycle owner, so updates keep flowing while the fragment
        // is started, independent of the view's lifecycle.
        AppStore.userInfo.observe(this, Observer {
            onUserEntityLoaded(it)
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A null from getPickedUri, for example a cancelled or unrelated result, leaves the avatar
        // untouched.
        getPickedUri(requestCode, resultCode, data)?.let { resultUri ->
            viewModel.updateAvatar(resultUri)
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not just the first, so each return here sets the refresh flag
        // again.
        AppStore.setNeedRefresh(true)
    }

    companion object {
        fun navigateToUserAccount(controller: NavController?) {
            if (controller != null) {
                NavigationUtils.navigate(controller, AppNavDirections.userAccount())
            }
        }
    }

    /**
     * For each visible child it fills a 0.5 dp tall rectangle starting at child.bottom, inset 12
     * dp from x=0 and from child.width. At density 2 that is x from 24 to width−24 px and 1 px
     * tall. No offsets are reserved.
     */
    class DividerItemDecoration : RecyclerView.ItemDecoration() {
        /**
         * The paint is built once per decoration, with its color resolved through the application
         * context.
         */
        private val dividerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = ContextCompat.getColor(AppContextHolder.context, R.color.bg_color)
        }

        override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            parent.children.forEach { child ->
                canvas.drawRect(
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, AppContextHolder.context.resources.displayMetrics),
                    child.bottom.toFloat(),
                    child.width - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, AppContextHolder.context.resources.displayMetrics),
                    (child.bottom + TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.5f, AppContextHolder.context.resources.displayMetrics)),
                    dividerPaint
                )
            }
        }

    }
}
