/*
 * Value object that decides, per quirk class, whether a quirk is enabled. It uses a global switch
 * and two override sets, both copied at construction. Equality and hashing cover all three fields,
 * so instances with the same settings compare equal.
 */
package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

public final class QuirkSettings {

    public final boolean enabledWhenDeviceHasQuirk;
    public final Set forceEnabledQuirks;
    public final Set forceDisabledQuirks;

    public QuirkSettings(boolean enabledWhenDeviceHasQuirk, HashSet forceEnabledQuirks, HashSet forceDisabledQuirks) {
        this.enabledWhenDeviceHasQuirk = enabledWhenDeviceHasQuirk;
        // A null set becomes the shared empty set, and a non-null one is copied, so later changes
        // to the caller's sets have no effect.
        this.forceEnabledQuirks = forceEnabledQuirks == null ? Collections.EMPTY_SET : new HashSet<>(forceEnabledQuirks);
        this.forceDisabledQuirks = forceDisabledQuirks == null ? Collections.EMPTY_SET : new HashSet<>(forceDisabledQuirks);
    }

    /**
     * Force-enable wins over everything, even when the class is also in the disabled set.
     * Otherwise the quirk is on only when it is not force-disabled, the global switch is on and
     * the device default is true. For example, a class in neither set with the switch on and a
     * device default of false gives false.
     */
    public final boolean isQuirkEnabled(Class cls, boolean deviceDefaultValue) {
        if (this.forceEnabledQuirks.contains(cls)) {
            return true;
        }
        if (!this.forceDisabledQuirks.contains(cls) && this.enabledWhenDeviceHasQuirk && deviceDefaultValue) {
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (!(obj instanceof QuirkSettings)) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        QuirkSettings quirkSettings = (QuirkSettings) obj;
        if (this.enabledWhenDeviceHasQuirk != quirkSettings.enabledWhenDeviceHasQuirk) {
            return false;
        }
        // The sets compare by contents, so settings built from equal sets are equal even though
        // each holds its own copy.
        if (Objects.equals(this.forceEnabledQuirks, quirkSettings.forceEnabledQuirks) && Objects.equals(this.forceDisabledQuirks, quirkSettings.forceDisabledQuirks)) {
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Objects.hash(Boolean.valueOf(this.enabledWhenDeviceHasQuirk), this.forceEnabledQuirks, this.forceDisabledQuirks);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "QuirkSettings{enabledWhenDeviceHasQuirk=" + this.enabledWhenDeviceHasQuirk + ", forceEnabledQuirks=" + this.forceEnabledQuirks + ", forceDisabledQuirks=" + this.forceDisabledQuirks + '}';
    }
}
