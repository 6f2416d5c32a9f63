package one.mixin.android.ui.call

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import one.mixin.android.R
import unnamed.CallFragment

/**
 * The call screen: shows the current call ([CallFragment]) over the lock screen. Opened by the call
 * services when a call rings or is dialed, and by the call notification (CommonHelper
 * .startCallActivity opens it the same way, with [EXTRA_JOIN] for joining a group call).
 */
class CallActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(
            WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON or
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
        )
        setContentView(R.layout.activity_call)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, CallFragment.newInstance(intent.getBooleanExtra(EXTRA_JOIN, false)), CallFragment.TAG)
                .commitNow()
        }
    }

    companion object {
        const val EXTRA_JOIN = "extra_join"

        /** Opens the call screen from any context, on a cleared new task (as CommonHelper.startCallActivity). */
        @JvmStatic
        fun show(context: Context, join: Boolean = false) {
            context.startActivity(
                Intent(context, CallActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    .putExtra(EXTRA_JOIN, join),
            )
        }
    }
}
