package one.mixin.android.ui.tip

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.google.gson.JsonParser
import dagger.hilt.internal.GeneratedComponentManager
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import one.mixin.android.R
import one.mixin.android.api.SessionKey
import one.mixin.android.ui.common.biometric.BiometricLayout
import one.mixin.android.widget.Keyboard
import unnamed.AccountService
import unnamed.BaseJobInjector
import unnamed.KeyboardListener
import unnamed.Logger3
import unnamed.PinRepository
import unnamed.PinRequest
import unnamed.PreferenceStore
import unnamed.SafeImportSource
import unnamed.TipBundle
import unnamed.TryConnectingState

/**
 * The PIN (TIP) setup screen, opened with a [TipBundle] under [ARGS_TIP_BUNDLE] (home's wallet tab for an
 * account without a PIN, [show]): a change first takes the current PIN; then the new PIN is entered twice,
 * the TIP key is made from it through the signer nodes ([SafeImportSource.createPriv], or updatePriv, which
 * keeps the current PIN's key), the PIN is registered with the backend (AccountService.updatePin), the account's has_pin
 * is stored and the screen closes, back to where the user came from.
 */
class TipActivity : AppCompatActivity() {
    private lateinit var tipBundle: TipBundle
    private lateinit var layout: BiometricLayout
    private lateinit var titleView: TextView
    private var step = 0
    private var newPin: String? = null
    /** The PIN setting running or whose error page is shown (its error, null once set); kept over a recreation (rotation) with the step, first entry and the mismatch line under the PIN, whose screen follows them. */
    private var setting: Deferred<String?>? = null

    @Suppress("OVERRIDE_DEPRECATION")
    override fun onRetainCustomNonConfigurationInstance(): Any? = Triple(setting?.takeIf { layout.displayedChild != 0 }, step, newPin to layout.pin.shownError())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        tipBundle = intent.getParcelableExtra(ARGS_TIP_BUNDLE) ?: Logger3.fail("required TipBundle can not be null")
        titleView = TextView(this).apply { gravity = Gravity.CENTER }
        layout = BiometricLayout(this)
        setContentView(
            LinearLayout(this).apply {
                orientation = LinearLayout.VERTICAL
                addView(titleView)
                addView(layout, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
            },
        )
        layout.keyboard.keyboardListener = object : KeyboardListener {
            override fun onKeyClick(position: Int, value: String) {
                // Off the PIN entry (the PIN being set): a key tapped meanwhile sets no PIN again.
                if (layout.displayedChild != 0) return
                if (value == Keyboard.DELETE) layout.pin.delete() else layout.pin.append(value)
                if (layout.pin.code().length == layout.pin.count) onPinEntered(layout.pin.code())
            }

            override fun onKeyLongClick(position: Int, value: String) {
                if (value == Keyboard.DELETE) layout.pin.clear()
            }
        }
        showStep(if (tipBundle.tipType == TipType.Change) STEP_OLD else STEP_NEW)
        @Suppress("DEPRECATION", "UNCHECKED_CAST")
        (lastCustomNonConfigurationInstance as Triple<Deferred<String?>?, Int, Pair<String?, String?>>?)?.let { (work, kept, entry) ->
            newPin = entry.first
            showStep(kept)
            layout.pin.error(entry.second)
            work?.let { follow(it) }
        }
    }

    private fun showStep(next: Int) {
        step = next
        titleView.setText(
            when (next) {
                STEP_OLD -> R.string.tip_enter_old_pin
                STEP_NEW -> R.string.tip_set_new_pin
                else -> R.string.tip_confirm_new_pin
            },
        )
        layout.showPin(true)
    }

    private fun onPinEntered(pin: String) {
        when (step) {
            STEP_OLD -> {
                tipBundle.oldPin = pin
                showStep(STEP_NEW)
            }
            STEP_NEW -> {
                newPin = pin
                showStep(STEP_CONFIRM)
            }
            else -> if (pin != newPin) {
                showStep(STEP_NEW)
                layout.pin.error(getString(R.string.tip_pin_mismatch))
            } else {
                tipBundle.pin = pin
                setPin(pin, tipBundle.oldPin)
            }
        }
    }

    /** Makes the PIN's TIP key, registers the PIN with the backend and stores the account's has_pin. */
    private fun setPin(pin: String, oldPin: String?) {
        val component = (applicationContext as GeneratedComponentManager<*>).generatedComponent() as BaseJobInjector
        val tip = component.safeImportSourceProvider.get() as SafeImportSource
        val accountService = component.accountServiceProvider.get() as AccountService
        val deviceId = tipBundle.deviceId
        follow(lifecycleScope.async(NonCancellable) {
            try {
                withContext(Dispatchers.IO) {
                    suspendCoroutineUninterceptedOrReturn<Any?> {
                        if (oldPin == null) {
                            tip.createPriv(this@TipActivity, deviceId, pin, null, null, null, null, false, it)
                        } else {
                            tip.updatePriv(this@TipActivity, deviceId, oldPin, pin, null, null, null, null, it)
                        }
                    }
                    var response = accountService.updatePin(PinRequest(PinRepository.encodePin(pin), oldPin?.let { PinRepository.encodePin(it) }))
                    // Refused (PIN incorrect): a retry with the new PIN, which the backend holds when it took this PIN before but its answer was lost.
                    if (response.errorCode == 20119) response = accountService.updatePin(PinRequest(PinRepository.encodePin(pin), PinRepository.encodePin(pin)))
                    if (response.isSuccess) storeHasPin(response.data?.hasPin == true)
                    response.error?.description
                }
            } catch (e: Exception) {
                e.message ?: e.toString()
            }
        })
    }

    /** Waits (progress shown) for the PIN [work], then closes with RESULT_OK or shows its error. */
    private fun follow(work: Deferred<String?>) {
        setting = work
        layout.displayedChild = 1
        lifecycleScope.launch {
            val error = work.await()
            if (error == null) {
                setResult(Activity.RESULT_OK)
                finish()
            } else {
                layout.showErrorInfo(error, BiometricLayout.ErrorAction.RetryPin)
                showStepAfterError()
            }
        }
    }

    private fun showStepAfterError() {
        step = if (tipBundle.tipType == TipType.Change) STEP_OLD else STEP_NEW
        titleView.setText(if (step == STEP_OLD) R.string.tip_enter_old_pin else R.string.tip_set_new_pin)
    }

    /** The stored account (sign-in's JSON under "pref_name_account") gets the backend's has_pin. */
    private fun storeHasPin(hasPin: Boolean) {
        val prefs = getSharedPreferences(SessionKey.PREF_SESSION, 0)
        val account = JsonParser.parseString(prefs.getString(SessionKey.PREF_ACCOUNT, null) ?: return).asJsonObject
        account.addProperty("has_pin", hasPin)
        prefs.edit().putString(SessionKey.PREF_ACCOUNT, account.toString()).commit()
    }

    companion object {
        const val ARGS_TIP_BUNDLE = "args_tip_bundle"
        const val ARGS_SHOULD_WATCH = "args_should_watch"
        private const val STEP_OLD = 0
        private const val STEP_NEW = 1
        private const val STEP_CONFIRM = 2

        /**
         * Opens the PIN flow of [tipType] for this device (the id sign-in stored under "device_id"), on top
         * of [activity], reusing one already on top (as AppHelper.openTip).
         */
        @JvmStatic
        fun show(activity: Activity, tipType: TipType, animate: Boolean = false, shouldWatch: Boolean = true) {
            val deviceId = PreferenceStore.defaultPreferences(activity).getString("device_id", null)
                ?: Logger3.fail("required deviceId can not be null")
            val intent = Intent(activity, TipActivity::class.java)
                .putExtra(ARGS_TIP_BUNDLE, TipBundle(tipType, deviceId, TryConnectingState.INSTANCE))
                .putExtra(ARGS_SHOULD_WATCH, shouldWatch)
                .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            activity.startActivity(intent)
            if (animate) activity.overridePendingTransition(R.anim.push_bottom_in, R.anim.slide_out)
        }
    }
}
