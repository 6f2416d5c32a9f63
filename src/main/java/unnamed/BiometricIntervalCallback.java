/*
 * Handles a switch in the biometric interval list. When a row is turned on, it saves that row's
 * interval, marks the row selected, refreshes the PIN settings fragment if one is found, and
 * navigates back.
 */
package unnamed;

import android.content.SharedPreferences;

public final class BiometricIntervalCallback extends SwitchCallback {
    /**
     * Row index into BiometricIntervalDialog.INTERVAL_HOURS and into the adapter's selection.
     */
    public final int one;
    public final BiometricIntervalDialog owner;

    public BiometricIntervalCallback(int index, BiometricIntervalDialog dialog) {
        this.one = index;
        this.owner = dialog;
    }

    @Override
    public final void onSwitchChanged(boolean isChecked) {
        // Turning a switch off does nothing; only a newly checked row changes the stored interval.
        if (isChecked) {
            BiometricIntervalDialog.Companion.getClass();
            // Interval table holds hours; stored value is milliseconds
            long intervalMs = (long) (BiometricIntervalDialog.INTERVAL_HOURS[this.one] * 3600000.0f);

            BiometricIntervalDialog dialog = this.owner;
            SharedPreferences prefs = PreferenceStore.defaultPreferences(dialog.U0());
            // Stored under biometric_interval, so an entry of 1.5 hours becomes 1.5 × 3,600,000 =
            // 5,400,000 ms. apply() writes the change asynchronously.
            prefs.edit().putLong("biometric_interval", intervalMs).apply();

            IntervalAdapter adapter = dialog.getIntervalAdapter();
            // The list is rebound only when the selection actually moves, so re-checking the
            // already selected row causes no redraw.
            if (this.one != adapter.selectedIndex) {
                adapter.selectedIndex = this.one;
                adapter.notifyDataSetChanged();
            }

            androidx.fragment.app.Fragment pinFragment = this.owner.N().H("PinSettingFragment");
            PinSettingFragment pinDialog;

            // The lookup by tag may return null or another fragment type, and both skip the
            // refresh.
            if (pinFragment instanceof PinSettingFragment) {
                pinDialog = (PinSettingFragment) pinFragment;
            } else {
                pinDialog = null;
            }

            if (pinDialog != null) {
                pinDialog.refreshSettings();
            }

            // Back navigation runs last, after the preference is saved and dependants are
            // refreshed; a missing host or navigator skips it.
            BottomSheetHost host = this.owner.getSheetHost();
            if (host != null) {
                BackNavigator navigator = host.getBackNavigator();
                if (navigator != null) {
                    navigator.navigateBack();
                }
            }
        }
    }
}
