/*
 * Routes a view click to one of eleven actions chosen by kind, casting target to the type that
 * action expects. Most kinds dismiss or close a sheet, or navigate back. Kind 1 toggles a mode on
 * a transcript media pager and shows a tip, and kind 6 shows or reconfigures a login verify sheet.
 * Kind 7 clears a preference before dismissing, and kind 9 forwards the click to a layout's
 * listener. Kinds 0 to 9 each have a branch, and every other value falls through to the alert
 * sheet branch.
 */
package unnamed

import android.view.View
import android.widget.TextView
import one.mixin.android.ui.media.pager.transcript.TranscriptMediaPagerActivity
import one.mixin.android.ui.wallet.Web3HiddenAssetsFragment
import one.mixin.android.ui.wallet.Web3SnapshotLinearLayout

class ClickDispatcher(val kind: Byte, val target: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0.toByte() -> {
                target as CloseableSheetFragment
                target.close()
            }
            1.toByte() -> {
                target as TranscriptMediaPagerActivity
                // The text, the colour and the rotation check all follow the new state, which is
                // the negation of prev.
                val prev = target.isToggled
                val showTooltip = target.hideTipRunnable
                target.isToggled = !prev
                // After the text is set, any pending hide is removed before it is posted again, so
                // repeated taps restart the 3000 ms delay instead of stacking hides.
                if (!prev) {
                    (target.binding.tipView as TextView).text = target.getString(2132017351)
                    (target.binding.tipView as TextView).setTextColor(target.getColor(2131099788))
                } else {
                    (target.binding.tipView as TextView).text = target.getString(2132017349)
                    (target.binding.tipView as TextView).setTextColor(target.getColor(2131100873))
                }
                (target.binding.tipView as TextView).removeCallbacks(showTooltip)
                (target.binding.tipView as TextView).postDelayed(showTooltip, 3000)
                // Re-apply the media rotation when its orientation no longer matches the screen
                if (ContextUtils.isAutoRotate(target) && !target.isToggled) {
                    val rotation = MediaRotation.degrees
                    // 90 or 270 degrees counts as sideways media; for example, 90 on a portrait
                    // screen is a mismatch and calls applyRotation(90).
                    if ((rotation.toInt() == 90 || rotation.toInt() == 270) != ContextUtils.isLandscape(target)) {
                        target.applyRotation(MediaRotation.degrees.toInt())
                    }
                }
            }
            2.toByte() -> {
                target as NoticeSheetFragment
                target.dismiss()
            }
            3.toByte() -> {
                target as PromptSheetFragment
                target.dismiss()
            }
            4.toByte() -> {
                target as BackNavigationFragment
                // Nothing happens when either call in the chain returns null.
                target.E()?.backDispatcher()?.navigateBack()
            }
            5.toByte() -> {
                target as TipSheetFragment
                target.dismiss()
            }
            6.toByte() -> {
                target as LoginVerifyHostFragment
                // Looks up an existing sheet by tag; a fragment of another type found under that
                // tag becomes null through as?.
                val existing = target.N().H("LoginVerifyBottomSheetDialogFragment") as? LoginVerifyBottomSheetDialogFragment
                val factory = LoginVerifySheetFactory(LoginVerifyBottomSheetDialogFragment.Companion)
                val setup = LoginVerifySheetSetup(target)
                val sheet = existing ?: factory.invoke()
                // Setup runs on both reused and newly created sheets.
                setup.invoke(sheet)
                // Only a newly created sheet needs to be shown
                if (existing == null) {
                    (sheet as LoginVerifyBottomSheetDialogFragment).show(target.N(), "LoginVerifyBottomSheetDialogFragment")
                }
            }
            7.toByte() -> {
                target as DbDebugWarningSheet
                val listener = target.listener
                // Without a listener the preference is left untouched, but the sheet is still
                // dismissed.
                if (listener != null) {
                    PrefUtils
                        .defaultSharedPreferences((listener.host as WarningHost).requireContext())
                        .edit()
                        .putBoolean("db_debug_warning", false)
                        .apply()
                }
                target.dismiss()
            }
            8.toByte() -> {
                target as Web3HiddenAssetsFragment
                // Nothing happens when either call in the chain returns null.
                target.E()?.backDispatcher()?.navigateBack()
            }
            9.toByte() -> {
                target as Web3SnapshotLinearLayout
                // A null listener makes the click do nothing.
                target.listener?.onAction()
            }
            else -> {
                // Any kind outside 0 to 9 lands here.
                target as AlertSheetFragment
                target.dismiss()
            }
        }
    }

}
