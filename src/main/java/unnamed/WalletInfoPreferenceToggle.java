/*
 * A no-argument action that updates a SharedPreferences flag and mirrors it into a Compose
 * MutableState, with the kind byte choosing the flag. Kind 0 toggles "log_and_debug" and sets the
 * state to the new value. Every other kind sets the state to true and stores true under one of the
 * "hide_..._wallet_info" keys. Writes go through apply(), so they are saved asynchronously while
 * the state changes at once.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import android.content.SharedPreferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WalletInfoPreferenceToggle implements Function0 {
    public final byte kind;
    public final SharedPreferences preferences;
    public final MutableState state;

    /**
     * This constructor fixes kind at 0, which makes the action the log-and-debug toggle.
     */
    public WalletInfoPreferenceToggle(SharedPreferences sharedPreferences, MutableState mutableState) {
        this.kind = 0;
        this.preferences = sharedPreferences;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        Boolean bool = Boolean.TRUE;
        SharedPreferences sharedPreferences = this.preferences;
        MutableState mutableState = this.state;
        switch (b) {
            case 0:
                // A missing key reads as false, so the first invoke turns the flag on.
                boolean z = sharedPreferences.getBoolean("log_and_debug", false);
                Boolean bool2 = Boolean.FALSE;
                // For example, a stored true becomes false in both the preference and the state,
                // and a stored false becomes true in both.
                if (z) {
                    sharedPreferences.edit().putBoolean("log_and_debug", false).apply();
                    mutableState.setValue(bool2);
                } else {
                    sharedPreferences.edit().putBoolean("log_and_debug", true).apply();
                    mutableState.setValue(bool);
                }
                return unit;
            case 1:
                // The state is set before the write and only ever becomes true, so repeated calls
                // leave both the state and the preference at true.
                mutableState.setValue(bool);
                // getClass() here and on the editor throws NullPointerException if either one is
                // null.
                sharedPreferences.getClass();
                SharedPreferences.Editor editorEdit = sharedPreferences.edit();
                editorEdit.getClass();
                editorEdit.putBoolean("hide_privacy_wallet_info", true);
                editorEdit.apply();
                return unit;
            case 2:
                mutableState.setValue(bool);
                sharedPreferences.getClass();
                SharedPreferences.Editor editorEdit2 = sharedPreferences.edit();
                editorEdit2.getClass();
                editorEdit2.putBoolean("hide_common_wallet_info", true);
                editorEdit2.apply();
                return unit;
            // Kinds 3 and 4 write the same safe-wallet key; likewise kinds 1 and 5 share the
            // privacy key, and kind 2 and any unlisted kind share the common key.
            case 3:
                mutableState.setValue(bool);
                sharedPreferences.getClass();
                SharedPreferences.Editor editorEdit3 = sharedPreferences.edit();
                editorEdit3.getClass();
                editorEdit3.putBoolean("hide_safe_wallet_info", true);
                editorEdit3.apply();
                return unit;
            case 4:
                mutableState.setValue(bool);
                sharedPreferences.getClass();
                SharedPreferences.Editor editorEdit4 = sharedPreferences.edit();
                editorEdit4.getClass();
                editorEdit4.putBoolean("hide_safe_wallet_info", true);
                editorEdit4.apply();
                return unit;
            case 5:
                mutableState.setValue(bool);
                sharedPreferences.getClass();
                SharedPreferences.Editor editorEdit5 = sharedPreferences.edit();
                editorEdit5.getClass();
                editorEdit5.putBoolean("hide_privacy_wallet_info", true);
                editorEdit5.apply();
                return unit;
            default:
                mutableState.setValue(bool);
                sharedPreferences.getClass();
                SharedPreferences.Editor editorEdit6 = sharedPreferences.edit();
                editorEdit6.getClass();
                editorEdit6.putBoolean("hide_common_wallet_info", true);
                editorEdit6.apply();
                return unit;
        }
    }

    /**
     * Takes the kind explicitly; any value outside 0 to 5 behaves like kind 2.
     */
    public WalletInfoPreferenceToggle(MutableState mutableState, SharedPreferences sharedPreferences, byte b) {
        this.kind = b;
        this.state = mutableState;
        this.preferences = sharedPreferences;
    }
}
