/*
 * Listens for preference changes and, for one key, tells the owner whether a value is now stored.
 */
package unnamed;

import android.content.SharedPreferences;

/**
 * Updates the owner's session-id flag whenever the
 * {@code pref_extension_session_id} SharedPreferences entry changes.
 */
public final class SessionIdPrefListener implements SharedPreferences.OnSharedPreferenceChangeListener {

	public final ExtensionSessionOwner owner;

	public SessionIdPrefListener(ExtensionSessionOwner owner) {
		this.owner = owner;
	}

	@Override
	public final void onSharedPreferenceChanged(SharedPreferences pref, String key) {
		// A null key is ignored, and so are all other keys.
		if (key == null) {
			return;
		}
		if ("pref_extension_session_id".equals(key)) {
			String sid = pref.getString(key, null);
			// Only a null string counts as absent; any stored string sets the flag true.
			boolean present = sid != null;
			owner.setSessionIdPresent(present);
		}
	}
}
