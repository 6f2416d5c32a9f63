/*
 * Resets the wallet home banners: it removes the fixed closed-banner and add-wallet preference
 * keys, plus every key that starts with the dynamic-banner key followed by a colon, applies the
 * edit, emits a change for the dynamic-banner key and shows a long toast. On API 30 and above the
 * toast goes through PreferenceReader.showToast; below that, a plain Toast has its message view
 * centered.
 */
package unnamed

import android.os.Build
import android.widget.TextView
import android.widget.Toast
import kotlinx.coroutines.CoroutineScope
import one.mixin.android.extension.ToastDuration

public class WalletBannerResetCoroutine(
    public val fragment: HomeSheet
) {
    public suspend fun invoke(scope: CoroutineScope) {
        val sp = PreferenceStore.defaultSharedPreferences(fragment.requireContext())
        val editor = sp.edit()
        val allKeys = PreferenceStore.defaultSharedPreferences(fragment.requireContext()).all.keys
        val keysToRemove = KeySetBuilder()
        keysToRemove.add("pref_wallet_home_add_wallet_banner_closed")
        keysToRemove.add("pref_wallet_home_dynamic_banner_closed")
        keysToRemove.add("pref_wallet_home_referral_closed")
        keysToRemove.add("pref_wallet_home_cashback_banner_closed")
        keysToRemove.add("pref_has_used_add_wallet")
        val destination = ArrayList<String>()
        for (key in allKeys) {
            // The match is case-sensitive, so only per-banner keys with exactly this prefix are
            // removed.
            if (key.startsWith("pref_wallet_home_dynamic_banner_closed:", false)) {
                destination.add(key)
            }
        }
        for (key in destination) {
            keysToRemove.add(key)
        }
        for (key in SetUtil.orEmptyDefault(keysToRemove)) {
            editor.remove(key as String)
        }
        // apply writes to disk asynchronously, so the change event can fire before the write
        // reaches storage.
        editor.apply()
        PreferenceEvents.emitChanged("pref_wallet_home_dynamic_banner_closed")
        val duration = ToastDuration.Long
        val msg = StringResolver.getString(AppContext.get(), 2132018026)
        if (Build.VERSION.SDK_INT >= 30) {
            PreferenceReader.showToast(duration, AppContext.get(), msg)
        } else {
            val toast = Toast.makeText(AppContext.get(), msg, duration.value)
            val messageTextView = PreferenceReader.findViewById(toast, android.R.id.message) as TextView
            // 17 is Gravity.CENTER.
            messageTextView.setGravity(17)
            toast.show()
        }
    }
}
