package unnamed

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import dagger.hilt.internal.GeneratedComponentManager
import one.mixin.android.R
import one.mixin.android.ui.common.biometric.BiometricDialog
import one.mixin.android.ui.common.biometric.BiometricLayout

/**
 * The base of the PIN sheets whose content holds a [BiometricLayout] (id biometric_layout): the
 * subclass hands its content over with [setCustomView] and wires it with [setupBiometricLayout];
 * a full PIN is checked with the backend ([verifyPin], [BiometricPinCheckAction]) and an accepted
 * one goes to [onPinComplete], whose true closes the sheet.
 */
abstract class BiometricBottomSheetFragment : BiometricDialog() {
    /** What to do with the accepted [pin]; false keeps the sheet open. */
    abstract fun onPinComplete(actionScope: ActionScope, pin: String): Boolean

    /** What a biometric prompt of this sheet shows. */
    abstract fun getBiometricInfo(): PinState

    override fun handleResponse(response: ApiResponse<*>, pin: String): Boolean = onPinComplete(response, pin)

    override fun biometricLayout(): BiometricLayout = requireNotNull(requireNotNull(contentView).findViewById<BiometricLayout>(R.id.biometric_layout))

    /** The sheet's content: the dialog shows it and sizes it. */
    fun setCustomView(view: View) {
        contentView = view
        (dialog as? BottomSheet)?.setCustomView(view)
    }

    /** The tallest the content may be: the window's height. */
    fun getMaxCustomViewHeight(): Int = resources.displayMetrics.heightPixels

    /** Wires the content's keyboard to its PIN view and the PIN check (its view model taken here, on the main thread). */
    fun setupBiometricLayout() {
        bindKeyboard(biometricLayout())
        pinViewModel()
    }

    /** The PIN could not be kept with the biometric key: the PIN entry comes back. */
    fun onBiometricFailed() {
        biometricLayout().showPin(true)
    }

    private var pinViewModel: PinViewModel? = null

    /** The view model whose repository checks the PIN, on the account's API of the application's singleton graph; kept, as the check's IO part asks for it also while a rotation has the sheet between screens (no context, no view model store). */
    fun pinViewModel(): PinViewModel {
        pinViewModel?.let { return it }
        val component = (requireContext().applicationContext as GeneratedComponentManager<*>).generatedComponent() as BaseJobInjector
        val factory = viewModelFactory {
            initializer { PinViewModel(PinRepository(component.accountServiceProvider.get() as AccountService)) }
        }
        return ViewModelProvider(this, factory)[PinViewModel::class.java].also { pinViewModel = it }
    }
}
