/*
 * One CompoundButton listener class serving four toggles, chosen by kind. Kind 0 and any value
 * other than 0, 1 or 2 save the checked state to shared preferences under different keys. Kind 1
 * updates a toggle group and forwards the event, and kind 2 enables or disables playback. target
 * must have the type its kind casts to, or a ClassCastException follows.
 */
package unnamed;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

public final class PreferenceToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final byte kind;
    public final Object target;

    public PreferenceToggleListener(byte kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        byte kind = this.kind;
        Object target = this.target;
        switch(kind) {
            case 0:
                androidx.fragment.app.Fragment fragment = (Binder2) target;
                button.getClass();
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background, so nothing blocks the UI thread here.
                SharedPreferences prefs = PreferenceStore.getPreferences(fragment.U0());
                SharedPreferences.Editor editor = prefs.edit();
                editor.putBoolean("pref_glass_bottom_nav", checked).apply();
                return;
            case 1:
                ToggleHost host = (ToggleHost) target;
                ToggleHolder holder = host.toggleHolder;
                // With no holder the group step is skipped, but the host's own listener is still
                // called below.
                if (holder != null) {
                    HolderWrapper holderWrapper = (HolderWrapper) holder;
                    ToggleController controller = (ToggleController) holderWrapper.delegate;
                    boolean changed;
                    if (checked) {
                        changed = controller.check(host);
                    } else {
                        changed = controller.uncheck(host, controller.selectionRequired);
                    }

                    // notifyCheckedChanged runs only when check or uncheck reports a change.
                    if (changed) {
                        controller.notifyCheckedChanged();
                    }
                }

                CompoundButton.OnCheckedChangeListener listener = host.onCheckedChangeListener;
                if (listener != null) {
                    listener.onCheckedChanged(button, checked);
                }

                return;
            case 2:
                PlaybackHost playbackHost = (PlaybackHost) target;
                button.getClass();
                Playback playback = playbackHost.playback;
                // With no playback attached, the toggle has no effect in either direction.
                if (checked) {
                    if (playback != null) {
                        playback.enable();
                    }
                } else if (playback != null) {
                    playback.disable();
                }

                return;
            default:
                androidx.fragment.app.Fragment keyboardFragment = (KeyboardSettingsFragment) target;
                button.getClass();
                SharedPreferences keyboardPrefs = PreferenceStore.getPreferences(keyboardFragment.U0());
                SharedPreferences.Editor keyboardEditor = keyboardPrefs.edit();
                keyboardEditor.putBoolean("pref_incognito_keyboard", checked).apply();
        }
    }
}
