package one.mixin.android.ui.landing

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.google.i18n.phonenumbers.PhoneNumberUtil
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import one.mixin.android.R
import one.mixin.android.api.NetworkModule
import one.mixin.android.api.request.VerificationRequest
import unnamed.ActivityNavigator
import unnamed.ApiResponse
import unnamed.VerificationResponse

/**
 * The phone number step of sign-in: the dial code and the number are sent for a verification code,
 * then the code step (VerificationFragment) opens for that verification.
 * The request runs on over a recreation of the page (e.g. a rotation), which then follows it ([MobileModel]).
 */
class MobileFragment : Fragment(R.layout.fragment_mobile) {
    companion object {
        const val TAG = "MobileFragment"
        const val ARGS_PIN = "args_pin"
        const val ARGS_FROM = "args_from"
        const val ARGS_PHONE_NUMBER = "args_phone_number"
        const val ARGS_ADD_PHONE_SOURCE = "args_add_phone_source"

        fun newInstance(
            pin: String? = null,
            from: Int = 0,
            phoneNumber: String? = null,
            addPhoneSource: String? = null,
        ): MobileFragment =
            MobileFragment().apply {
                arguments = bundleOf(
                    ARGS_PIN to pin,
                    ARGS_FROM to from,
                    ARGS_PHONE_NUMBER to phoneNumber,
                    ARGS_ADD_PHONE_SOURCE to addPhoneSource,
                )
            }

        /** newInstance with its defaults: bit 1 of defaults drops pin, 2 from, 4 the phone, 8 the source. */
        fun newInstanceWithDefaults(
            companion: Companion,
            pin: String?,
            from: Int,
            phoneNumber: String?,
            addPhoneSource: String?,
            defaults: Int,
        ): MobileFragment =
            companion.newInstance(
                if (defaults and 1 != 0) null else pin,
                if (defaults and 2 != 0) 0 else from,
                if (defaults and 4 != 0) null else phoneNumber,
                if (defaults and 8 != 0) null else addPhoneSource,
            )
    }

    private val accountService by lazy { NetworkModule.accountService(NetworkModule.retrofit(NetworkModule.client(requireContext()))) }
    private val model by lazy { ViewModelProvider(this)[MobileModel::class.java] }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val codeEdit = ViewCompat.requireViewById<EditText>(view, R.id.code_edit)
        val phoneEdit = ViewCompat.requireViewById<EditText>(view, R.id.phone_edit)
        arguments?.getString(ARGS_PHONE_NUMBER)?.let { phoneEdit.setText(it) }
        ViewCompat.requireViewById<View>(view, R.id.continue_btn).setOnClickListener {
            val number = phoneEdit.text.toString().filter { it.isDigit() }
            // A request running (a second tap already dispatched): no second code is sent.
            if (number.isEmpty() || model.request != null) return@setOnClickListener
            val dialCode = codeEdit.text.toString().trim().let { if (it.startsWith("+")) it else "+$it" }
            // In E.164, as the backend takes it: a national leading 0 is dropped, a pasted "+" number keeps its own code.
            val typed = phoneEdit.text.toString().trim().let { if (it.startsWith("+")) "+$number" else dialCode + number }
            val util = PhoneNumberUtil.getInstance()
            requestCode(runCatching { util.format(util.parse(typed, null), PhoneNumberUtil.PhoneNumberFormat.E164) }.getOrDefault(typed))
        }
        model.request?.let { follow(it.first, it.second) }
    }

    private fun requestCode(phone: String) {
        val service = accountService
        follow(model.viewModelScope.async { service.verification(VerificationRequest(phone)) }, phone)
    }

    private fun follow(request: Deferred<ApiResponse<VerificationResponse>>, phone: String) {
        model.request = request to phone
        viewLifecycleOwner.lifecycleScope.launch {
            val verification = requestWithProgress(R.id.continue_btn) { request.await() }
            model.request = null
            if (verification == null) return@launch
            val pin = arguments?.getString(ARGS_PIN)
            ActivityNavigator.addFragment(
                requireActivity(),
                this@MobileFragment,
                VerificationFragment.newInstance(verification.id, phone, pin, verification.isActive),
                VerificationFragment.TAG,
                R.id.container,
                null,
                0,
            )
        }
    }
}

/** The page's code request and the phone number it was sent for, kept while the page is recreated. */
class MobileModel : ViewModel() {
    var request: Pair<Deferred<ApiResponse<VerificationResponse>>, String>? = null
}

/**
 * Runs one sign-in request with the step's progress bar shown and its button off. Returns the
 * answer's data; on a failed call or an error answer, shows the backend's error (or the network
 * error) and returns null.
 */
internal suspend fun <T> Fragment.requestWithProgress(buttonId: Int, call: suspend () -> ApiResponse<T>): T? {
    val progress = ViewCompat.requireViewById<View>(requireView(), R.id.progress_bar)
    val button = ViewCompat.requireViewById<View>(requireView(), buttonId)
    progress.visibility = View.VISIBLE
    button.isEnabled = false
    val response = try {
        call()
    } catch (e: kotlinx.coroutines.CancellationException) {
        throw e
    } catch (e: Exception) {
        null
    }
    progress.visibility = View.GONE
    button.isEnabled = true
    val data = response?.data
    if (response == null || !response.isSuccess || data == null) {
        val message = response?.errorDescription?.takeIf { it.isNotBlank() } ?: getString(R.string.landing_network_error)
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
        return null
    }
    return data
}
