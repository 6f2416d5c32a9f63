/*
 * Stores the biometric re-check interval chosen in a settings list and refreshes the screens that
 * show it. When an item becomes checked, the hours for its index are turned into milliseconds and
 * saved under "biometric_interval". The list adapter then moves its selection, the
 * "PinSettingFragment" found by tag is refreshed, and the hosting activity's action handler is
 * dispatched.
 */
package unnamed;

import android.content.SharedPreferences;

public final class BiometricIntervalListener extends AmountFormatter {
    public final int intervalIndex;
    public final BiometricSettingFragment fragment;

    public BiometricIntervalListener(int i, BiometricSettingFragment biometricSettingFragment) {
        this.intervalIndex = i;
        this.fragment = biometricSettingFragment;
    }

    @Override
    public final void onCheckedChanged(boolean checked) {
        PinSettingFragment pinSettingFragment;
        // Unchecking does nothing, since every change is driven by the newly checked item.
        if (checked) {
            // The hours are scaled to milliseconds, so 0.5 hours becomes 1800000; the float
            // product is truncated by the long cast.
            long j = (long) (BiometricSettingFragment.intervalHours[this.intervalIndex] * 3600000.0f);
            BiometricSettingFragment biometricSettingFragment2 = this.fragment;
            SharedPreferences d = PreferenceStore.getDefault(biometricSettingFragment2.U0());
            d.edit().putLong("biometric_interval", j).apply();
            IntervalAdapter adapter = biometricSettingFragment2.getIntervalAdapter();
            int i = this.intervalIndex;
            // The adapter is only redrawn when the selection really changes.
            if (i != adapter.selectedIndex) {
                adapter.selectedIndex = i;
                adapter.notifyDataSetChanged();
            }
            // The tag lookup can return nothing, or a fragment of another type, so the result is
            // narrowed to PinSettingFragment or null before refresh.
            androidx.fragment.app.Fragment found = biometricSettingFragment2.N().H("PinSettingFragment");
            if (found instanceof PinSettingFragment) {
                pinSettingFragment = (PinSettingFragment) found;
            } else {
                pinSettingFragment = null;
            }
            if (pinSettingFragment != null) {
                pinSettingFragment.refresh();
            }
            FragmentActivityHolder activity = biometricSettingFragment2.E();
            if (activity != null) {
                ActionHandler3 handler = activity.getActionHandler();
                if (handler != null) {
                    handler.dispatch();
                }
            }
        }
    }
}
