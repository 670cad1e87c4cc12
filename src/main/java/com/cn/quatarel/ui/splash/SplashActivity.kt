/*
 * Decides where a launch goes. On the first open it shows a non-cancelable privacy dialog whose
 * agree button moves on to PermissionNotifyActivity. Otherwise it loads the stored authority list
 * and opens the main screen for a logged-in user, or the login screen if not. The first-open flag
 * is cleared only later, by PermissionNotifyActivity, so declining or leaving the dialog brings it
 * back on the next launch. The dialog text carries two clickable ranges that open web pages.
 */
package com.cn.quatarel.ui.splash

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.cn.quatarel.R
import com.cn.quatarel.base.BaseActivity
import com.cn.quatarel.ui.common.WebActivity
import com.cn.quatarel.ui.login.LoginContainerActivity
import com.cn.quatarel.ui.main.MainActivity
import com.tanis.baselib.widget.scrollview.MaxHeightScrollView
import app.core.AppContextHolder
import app.databinding.BaseBinding
import dialog.DialogBuilder
import dialog.DialogViewBinder
import app.prefs.CacheStore
import app.prefs.UserSession
import app.settings2.StringListHolder
import app.util.ToastUtils
import app.util.NavigationUtils
import viewmodel.SplashViewModel

class SplashActivity : BaseActivity<BaseBinding, SplashViewModel>() {

    override val layoutId: Int = R.layout.app_activity_splash
    override val viewModel: SplashViewModel by viewModels()
    override val backgroundRes = R.drawable.ic_didonghuapin
    override val statusBarColor =
        ContextCompat.getColor(AppContextHolder.context, android.R.color.transparent)

    override fun initView(savedInstanceState: Bundle?) {
        // When the app's task already exists and this instance was started by a launcher MAIN
        // intent, it closes at once, so the existing task is shown instead of a fresh splash on
        // top of it.
        if (!isTaskRoot) {
            intent?.let {
                val action = it.action
                val hasCategory = it.hasCategory(Intent.CATEGORY_LAUNCHER)
                if (hasCategory && action == Intent.ACTION_MAIN) {
                    finish()
                    return
                }
            }
        }
        if (CacheStore.isFirstOpen()) {
            showPrivacyDialog()
        } else {
            // Filled from the session before navigating, so the next screen starts with the stored
            // authority list.
            StringListHolder.items = UserSession.getAuthorityList()
            when {
                UserSession.isLoggedIn() -> {
                    MainActivity.start(this)
                }
                else -> {
                    LoginContainerActivity.startForLogin(this)
                }
            }
        }
    }

    fun showPrivacyDialog() {
        val privacyDialogContentSpan = SpannableString(
            "感谢您选择青禾商家版APP!\n" +
                    "我们非常重视您的个人信息安全和隐私保护。依据最新法律要求，使用我们的产品前，请仔细阅读《青禾商家入驻协议》与《隐私政策》，以便我们向您提供更优质的服务！我们承诺将尽全力保护您个人信息及合法权益，再次感谢您的信任！\n" +
                    "青禾商家版App所采集的信息将用于为你优化服务体验、控制业务风险、保障你的个人信息和资金安全。为提供相应的服务，我们会申请获取你的系统权限。" +
                    "为管理商品图片，我们会申请相机/摄像头的权限；为对应用信息数据文件缓存、读取等，我们会申请读写手机存储权限；为保持帐号登录状态和帐号安全，我们会申请读取手机状态和身份权限。" +
                    "为方便你的查阅，可在新用户注册界面、登录App后\"我的-设置-隐私政策”中查看完整版隐私政策内容。\n" +
                    "若您同意隐私政策，请点击“同意”并开始使用我们的产品和服务。我们将严格按照最新监管要求保护您的个人信息。"
        )
        // Offsets 58 to 68 and 69 to 75 are character indexes into the text above, with the end
        // exclusive. Any edit to the text before them shifts what they cover, and they must be
        // changed to match.
        privacyDialogContentSpan.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebActivity.start(
                    this@SplashActivity,
                    "",
                    "https://mgr.vendor.example/appvendor/index.php?app=webview&mod=help_detail&id=78"
                )
            }

            // Only the colour is set and super is not called, so the link is drawn without
            // ClickableSpan's default underline.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = 0xFFF94048.toInt()
            }

        }, 58, 68, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        privacyDialogContentSpan.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebActivity.start(
                    this@SplashActivity,
                    "",
                    "https://mgr.vendor.example/appvendor/index.php?app=webview&mod=help_detail&id=99&hid_title=yes"
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = 0xFFF94048.toInt()
            }

        }, 69, 75, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Converts 38 dp to pixels, truncated: at density 3.0 this gives 114, which is passed as
        // the dialog margin.
        val bottomOffset = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            38f,
            AppContextHolder.context.resources.displayMetrics
        ).toInt()
        DialogBuilder(
            R.layout.a_dialog_privacy,
            binder = object : DialogViewBinder() {
                override fun bind(dialogView: View, dialog: DialogFragment) {
                    val height = dialogView.findViewById<MaxHeightScrollView>(R.id.scroll_root)
                    // Caps the scroll area at three fifths of the screen height using integer
                    // division, so a 2000 px screen gives 1200 px.
                    height.setMaxHeight((ToastUtils.getScreenHeight() * 3) / 5)
                    val tvContent = dialogView.findViewById<TextView>(R.id.tv_dialog_content)
                    // Without LinkMovementMethod the clickable spans would not receive taps.
                    tvContent.movementMethod = LinkMovementMethod.getInstance()
                    tvContent.text = privacyDialogContentSpan
                    val agree = dialogView.findViewById<TextView>(R.id.tv_dialog_confirm)
                    agree.setOnClickListener {
                        val bundle = arrayOf<Pair<*, *>>()
                        // No extras are passed, and finishing afterwards keeps the splash out of
                        // the back stack.
                        startActivity(NavigationUtils.withExtras(Intent(this@SplashActivity, PermissionNotifyActivity::class.java), *bundle))
                        finish()
                    }
                    val disAgree = dialogView.findViewById<TextView>(R.id.tv_dialog_cancel)
                    disAgree.setOnClickListener {
                        // Closes the splash without recording agreement.
                        finish()
                    }
                }
            },
            margin = bottomOffset,
            gravity = 17,
            cancelable = false
        ).show(supportFragmentManager)
    }

}
