/*
 * Handles clicks on the landing screen, with the type byte fixed at construction choosing the
 * action. 0 opens the mnemonic phrase screen, 1 shows the create-account sheet, 2 goes back, 3
 * opens help for the current phone step, 4 shows the country picker, and any other value confirms
 * the typed phone number.
 */
package unnamed

import android.view.View

import one.mixin.android.ui.landing.LandingActivity
import one.mixin.android.ui.landing.LandingFragment
import one.mixin.android.ui.landing.MnemonicPhraseFragment

class LandingClickListener2(
    val landingFragment: LandingFragment,
    val type: Byte
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type.toInt()) {
            0 -> {
                val activity = landingFragment.activity
                activity?.let {
                    // Skipped when the fragment has no activity; the new fragment is added under
                    // the tag MnemonicPhraseFragment.
                    ActivityNavigator.addFragment(it, landingFragment, MnemonicPhraseFragment.newInstance(), "MnemonicPhraseFragment", 0, null, 24)
                }
            }
            1 -> {
                Analytics.logEvent("login_start")
                val sheet = ContentSheetDialog()
                // All four sheet callbacks are LandingCallback on the same fragment, told apart
                // only by their numbers 1, 2, 4 and 5.
                sheet.onDismiss = LandingCallback(landingFragment, 1)
                sheet.onConfirm = LandingCallback(landingFragment, 2)
                sheet.onCancel = LandingCallback(landingFragment, 4)
                sheet.onAction = LandingCallback(landingFragment, 5)
                sheet.w1(landingFragment.N(), "CreateAccountConfirmBottomSheetDialogFragment")
            }
            2 -> {
                landingFragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            3 -> {
                // Add-phone wins over mode; otherwise modes 1, 2 and 4 each pick a topic, and any
                // other mode, e.g. 3, falls back to login_phone_numer.
                val phone = if (landingFragment.isAddPhone()) {
                    "add_phone_input_phone"
                } else {
                    when (landingFragment.mode()) {
                        1 -> "sign_up_phone_number"
                        2 -> "phone_number_change"
                        4 -> "phone_number_change_sms_verify"
                        else -> "login_phone_numer"
                    }
                }
                SupportLinks.open(2, landingFragment, phone)
            }
            4 -> {
                // Any exception while opening the picker is logged and reported instead of
                // escaping the click handler.
                try {
                    if (landingFragment.isAddPhone()) {
                        Analytics.logEventWithExtras("add_phone_input_phone_country", null)
                    }
                    // Keyboard and focus are cleared only when isViewReady() is true; otherwise
                    // the picker opens without touching the fields.
                    if (landingFragment.isViewReady()) {
                        ViewUtils2.hideKeyboard(landingFragment.binding().phoneEdit)
                        landingFragment.binding().phoneEdit.clearFocus()
                        landingFragment.binding().codeEdit.clearFocus()
                    }
                    landingFragment.activity?.let {
                        val manager = it.supportFragmentManager
                        val transaction = manager.beginTransaction()
                        transaction.setCustomAnimations(2130772040, 0, 0, 2130772044)
                        val picker = landingFragment.countryPicker
                        transaction.add(2131362341, picker, null)
                        transaction.addToBackStack(null)
                        // Allows the commit even after the activity saved its state, so it does
                        // not throw there; the back stack entry lets Back close the picker.
                        transaction.commitAllowingStateLoss()
                    }
                    if (landingFragment.activity is LandingActivity) {
                        val picker = landingFragment.countryPicker
                        val y = ActivityNavigator.bottomInset(landingFragment.binding().root)
                        if (y >= 0) {
                            picker.bottomHeight = y
                            val bottom = picker.bottomView
                            // A negative inset changes nothing, and zero sets bottomHeight only;
                            // e.g. y = 48 sets bottomHeight to 48 and resizes the bottom view to
                            // 48.
                            if (bottom != null && y > 0) {
                                val layoutParams = bottom.layoutParams
                                layoutParams.height = picker.bottomHeight
                                bottom.layoutParams = layoutParams
                            }
                        }
                    }
                } catch (e: Exception) {
                    val message = StringBuilderFactory.concat("open countryPicker ", ThrowableFormatter.format(e))
                    Logger4.instance.error(message)
                    BinaryFieldMath.reportException("MobileFragment show country picker", RuntimeException(message))
                }
            }
            else -> {
                // In mode 4 with a phone already loaded, proceed(null) runs at once without the
                // confirmation dialog.
                if (landingFragment.mode() == 4 && landingFragment.phoneLazy.value != null) {
                    landingFragment.proceed(null)
                } else {
                    val builder = DialogBuilders.alertBuilder(landingFragment)
                    // The message resource depends on whether existingAccount is set; both get the
                    // dial code and typed number joined by a space, e.g. "+1 5550100".
                    val resId = if (landingFragment.existingAccount != null) 2132019231 else 2132019235
                    val country = landingFragment.country?.dialCode
                    val text = landingFragment.getString(resId, "$country ${landingFragment.binding().phoneEdit.text}")
                    builder.setMessage(text)
                    builder.setNegativeButton(2132017312, DismissListener(8.toByte())).setPositiveButton(2132017375, ClickListener(15.toByte(), landingFragment)).i()
                }
            }
        }
    }
}
