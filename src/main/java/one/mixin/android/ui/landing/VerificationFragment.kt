package one.mixin.android.ui.landing

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import kotlinx.coroutines.launch
import one.mixin.android.R
import one.mixin.android.api.NetworkModule
import one.mixin.android.api.request.AccountRequest
import one.mixin.android.ui.home.MainActivity

/**
 * The code step of sign-in: the code sent to the phone completes the verification; the account
 * it answers is stored as JSON under "pref_name_account" in the "pref_session" preferences (where
 * MainActivity and the rest of the app read it), and the app starts again from MainActivity.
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

    private val accountService by lazy { NetworkModule.accountService(NetworkModule.retrofit()) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        view.requireViewById<TextView>(R.id.verification_title_tv).text =
            getString(R.string.landing_verification_sent, args.getString(ARGS_PHONE_NUMBER))
        val codeEdit = view.requireViewById<EditText>(R.id.verification_code_edit)
        view.requireViewById<View>(R.id.verification_next_btn).setOnClickListener {
            val code = codeEdit.text.toString().trim()
            if (code.isEmpty()) return@setOnClickListener
            verify(args.getString(ARGS_ID)!!, code)
        }
    }

    private fun verify(id: String, code: String) {
        viewLifecycleOwner.lifecycleScope.launch {
            val account = requestWithProgress(R.id.verification_next_btn) {
                accountService.create(id, AccountRequest(code))
            } ?: return@launch
            val context = requireContext()
            context.getSharedPreferences("pref_session", 0).edit()
                .putString("pref_name_account", Gson().toJson(account))
                .commit()
            startActivity(Intent(context, MainActivity::class.java))
            requireActivity().finish()
        }
    }
}
