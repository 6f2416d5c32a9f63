package one.mixin.android.ui.landing

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import one.mixin.android.R
import one.mixin.android.db.MixinDatabase
import one.mixin.android.ui.home.MainActivity

/**
 * The step between sign-in and home: opened once the account's chats are in place (a local database, a
 * restored backup, or none after skipping the restore), it opens the account's database off the main
 * thread (creating its file; the tree holds no migrations to upgrade one), then opens home and closes.
 * The tree's callers pass an int (always 6) before the context; it changes nothing here. The tree's
 * setup-name step (showSetupName, for an account with a blank name) is not written: the tree names no
 * call that saves the name.
 */
class InitializeActivity : AppCompatActivity() {
    companion object {
        const val ARGS_FROM = "args_from"

        fun show(flags: Int, context: Context, from: String) = showLoading(flags, context, from)

        fun showLoading(flags: Int, context: Context, from: String) {
            context.startActivity(Intent(context, InitializeActivity::class.java).putExtra(ARGS_FROM, from))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_initialize)
        lifecycleScope.launch {
            withContext(Dispatchers.IO) { MixinDatabase.getDatabase(applicationContext).openHelper.writableDatabase }
            startActivity(Intent(this@InitializeActivity, MainActivity::class.java))
            finish()
        }
    }
}
