package one.mixin.android.ui.landing

import android.os.Bundle
import android.text.format.DateFormat
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import one.mixin.android.R
import one.mixin.android.util.backup.Result
import one.mixin.android.util.backup.backupDirectory
import one.mixin.android.util.backup.findBackupFile
import one.mixin.android.util.backup.restore
import unnamed.PreferenceStore

/**
 * The restore step of sign-in, opened when the signed-in account has no local database: it shows
 * whether a chat backup is there; restore copies it into the app's database file (util.backup's
 * restore) and goes on to [InitializeActivity]; skip goes there without it. Either way "pref_restore"
 * is set false, as the tree's skip does. The restore runs on over a recreation of the screen (e.g. a rotation),
 * which then follows it ([RestoreModel]).
 */
class RestoreActivity : AppCompatActivity() {
    private lateinit var infoTv: TextView
    private val model by lazy { ViewModelProvider(this)[RestoreModel::class.java] }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_restore)
        infoTv = ActivityCompat.requireViewById(this, R.id.restore_info_tv)
        val backup = findBackupFile(backupDirectory(this))
        infoTv.text = if (backup == null) getString(R.string.restore_not_found)
        else getString(R.string.restore_found, DateFormat.getDateFormat(this).format(backup.lastModified()))
        ActivityCompat.requireViewById<View>(this, R.id.restore_btn).apply {
            isVisible = backup != null
            setOnClickListener { restoreBackup() }
        }
        // Once: a second tap already dispatched finds the screen finishing.
        ActivityCompat.requireViewById<View>(this, R.id.skip_btn).setOnClickListener { if (!isFinishing) next() }
        if (model.running) showLoading(true)
        model.result.observe(this) { result ->
            // A restore tried again is running: the earlier one's result (handed to a recreated screen) is not its own.
            if (model.running) return@observe
            if (result == Result.SUCCESS) {
                next()
            } else {
                showLoading(false)
                infoTv.setText(if (result == Result.NOT_FOUND) R.string.restore_not_found else R.string.restore_failed)
            }
        }
    }

    private fun restoreBackup() {
        // A restore running or done (a second tap already dispatched; a quick restore can end, and the screen
        // finish, before it lands): no second restore.
        if (model.running || isFinishing) return
        showLoading(true)
        model.start(applicationContext)
    }

    private fun next() {
        InitializeActivity.show(6, this, "login")
        PreferenceStore.getPreferences(this).edit().putBoolean("pref_restore", false).apply()
        finish()
    }

    private fun showLoading(loading: Boolean) {
        ActivityCompat.requireViewById<View>(this, R.id.progress_bar).isVisible = loading
        ActivityCompat.requireViewById<View>(this, R.id.restore_btn).isEnabled = !loading
        ActivityCompat.requireViewById<View>(this, R.id.skip_btn).isEnabled = !loading
    }
}

/** The screen's restore, kept while the screen is recreated: [result] once it has run. */
class RestoreModel : ViewModel() {
    val result = MutableLiveData<Result?>()
    var running = false

    fun start(context: android.content.Context) {
        running = true
        viewModelScope.launch {
            var r: Result? = null
            withContext(Dispatchers.IO) { restore(context, { done: Result -> r = done }) }
            running = false
            result.value = r
        }
    }
}
