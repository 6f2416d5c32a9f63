package one.mixin.android.ui.web

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import one.mixin.android.vo.App
import unnamed.WebViewFragment

/**
 * The screen that hosts a bot's or mini app's page: the page at [show]'s URL opens in the web
 * sheet ([WebViewFragment]) over a translucent window, with the app and the conversation it was
 * opened from; the screen closes with the sheet.
 */
class WebActivity : AppCompatActivity() {
    companion object {
        const val URL = "url"
        const val CONVERSATION_ID = "conversation_id"
        const val ARGS_APP = "args_app"

        /** Opens [url] for [app] (null for a plain page), from [conversationId] (null from outside a chat). */
        fun show(context: Context, url: String, conversationId: String?, app: App? = null) {
            val intent = Intent(context, WebActivity::class.java)
                .putExtra(URL, url)
                .putExtra(CONVERSATION_ID, conversationId)
                .putExtra(ARGS_APP, app)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    /** The window's dim behind the page, black and clear at first (SlideInRunnable fades it in). */
    @JvmField
    val w: Lazy<ColorDrawable> = lazy { ColorDrawable(Color.BLACK).apply { alpha = 0 } }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setBackgroundDrawable(w.value)
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
                if (f is WebViewFragment && !isFinishing && !isChangingConfigurations) finish()
            }
        }, false)
        if (savedInstanceState != null) return
        val url = intent.getStringExtra(URL) ?: ""
        @Suppress("DEPRECATION")
        val app = intent.getParcelableExtra<App>(ARGS_APP)
        WebViewFragment().apply {
            arguments = Bundle().apply {
                putString("args_url", url)
                putString("args_title", app?.name ?: Uri.parse(url).host)
                putString("args_subtitle", null)
                putParcelable("args_app", app)
                putString("args_conversation_id", intent.getStringExtra(CONVERSATION_ID))
            }
        }.show(supportFragmentManager, "WebBottomSheetDialogFragment")
    }
}
