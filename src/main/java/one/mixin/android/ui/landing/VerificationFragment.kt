package one.mixin.android.ui.landing

import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.text.method.DigitsKeyListener
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.JsonObject
import ed25519.Ed25519
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import one.mixin.android.R
import one.mixin.android.api.NetworkModule
import one.mixin.android.api.SessionKey
import one.mixin.android.api.request.AccountRequest
import org.bitcoinj.base.Base58
import unnamed.ApiResponse

/**
 * The code step of sign-in: the code sent to the phone completes the verification; the account
 * it answers is stored as JSON under "pref_name_account" in the "pref_session" preferences (where
 * MainActivity and the rest of the app read it), with the key of the session it opens (its public
 * key goes with the code), and sign-in goes on to the restore step (or InitializeActivity, then home).
 * The check runs on over a recreation of the page (e.g. a rotation), which then follows it ([VerificationModel]).
 */
class VerificationFragment : Fragment(R.layout.fragment_verification) {
    companion object {
        const val TAG = "VerificationFragment"
        const val ARGS_ID = "args_verification_id"
        const val ARGS_PHONE_NUMBER = "args_phone_number"
        const val ARGS_PIN = "args_pin"
        const val ARGS_IS_ACTIVE = "args_is_active"

        fun newInstance(id: String, phoneNumber: String, pin: String?, isActive: Boolean): VerificationFragment =
            VerificationFragment().apply {
                arguments = bundleOf(
                    ARGS_ID to id,
                    ARGS_PHONE_NUMBER to phoneNumber,
                    ARGS_PIN to pin,
                    ARGS_IS_ACTIVE to isActive,
                )
            }
    }

    private val accountService by lazy { NetworkModule.accountService(NetworkModule.retrofit(NetworkModule.client(requireContext()))) }
    private val model by lazy { ViewModelProvider(this)[VerificationModel::class.java] }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        ViewCompat.requireViewById<TextView>(view, R.id.verification_title_tv).text =
            getString(R.string.landing_verification_sent, args.getString(ARGS_PHONE_NUMBER))
        val codeEdit = ViewCompat.requireViewById<EditText>(view, R.id.verification_code_edit)
        // Non-digits go before the length cap counts: a code pasted as "123 456" keeps its six digits.
        codeEdit.filters = arrayOf<InputFilter>(DigitsKeyListener.getInstance("0123456789")) + codeEdit.filters
        ViewCompat.requireViewById<View>(view, R.id.verification_next_btn).setOnClickListener {
            val code = codeEdit.text.toString().trim()
            // A check running (a second tap already dispatched): no second account session is made.
            if (code.isEmpty() || model.check != null) return@setOnClickListener
            verify(args.getString(ARGS_ID)!!, code)
        }
        model.check?.let { follow(it.first, it.second) }
    }

    private fun verify(id: String, code: String) {
        val sessionKey = Ed25519.generateKey()
        val sessionSecret = java.util.Base64.getEncoder().encodeToString(sessionKey.copyOfRange(32, 64))
        val service = accountService
        follow(model.viewModelScope.async { service.create(id, AccountRequest(code, sessionSecret)) }, sessionKey)
    }

    private fun follow(check: Deferred<ApiResponse<JsonObject>>, sessionKey: ByteArray) {
        model.check = check to sessionKey
        viewLifecycleOwner.lifecycleScope.launch {
            val account = requestWithProgress(R.id.verification_next_btn) { check.await() }
            model.check = null
            if (account == null) return@launch
            val context = requireContext()
            context.getSharedPreferences(SessionKey.PREF_SESSION, 0).edit()
                .putString(SessionKey.PREF_ACCOUNT, Gson().toJson(account))
                .putString(SessionKey.PREF_PRIVATE_KEY, Base58.encode(sessionKey))
                .commit()
            // The device's id, as the code's sign-in keeps it (the TIP flow's ephemeral seed is the device's), and
            // "pref_login_from" 1, on which home's first start refreshes the account's own user (PostLoginTask).
            unnamed.PreferenceStore.defaultPreferences(context).edit().putString("device_id", unnamed.ContextUtil.deviceId(context.contentResolver)).putInt("pref_login_from", 1).apply()
            // The tree's route after sign-in (LoginRouteCoroutine): with the app's database file in place the
            // account goes on through InitializeActivity, else to the restore step (its name step is absent).
            val localDb = unnamed.DatabaseFiles.getDefaultDatabasePath(context)
            if (localDb.exists() && localDb.length() > 0) {
                unnamed.PreferenceStore.defaultPreferences(context).edit().putBoolean("pref_restore", false).apply()
                InitializeActivity.showLoading(6, context, "login")
            } else {
                // Until the restore step is passed (restored or skipped: it sets it false), home's start opens it again.
                unnamed.PreferenceStore.defaultPreferences(context).edit().putBoolean("pref_restore", true).apply()
                startActivity(Intent(context, RestoreActivity::class.java))
            }
            requireActivity().finish()
        }
    }
}

/** The page's code check and its session key, kept while the page is recreated. */
class VerificationModel : ViewModel() {
    var check: Pair<Deferred<ApiResponse<JsonObject>>, ByteArray>? = null
}
