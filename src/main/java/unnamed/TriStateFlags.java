/*
 * Records for each JsonFormat.Feature whether it is enabled, disabled or unset, as two bit masks
 * indexed by the feature's ordinal. of builds the masks from an annotation's with and without
 * lists, and stateOf reads one feature back. merge lays another set over this one so that the
 * other set's explicit settings win. Instances never change, so merge returns an existing object
 * whenever nothing differs.
 */
package unnamed;

import com.fasterxml.jackson.annotation.JsonFormat;

public final class TriStateFlags {
    private static final TriStateFlags EMPTY = new TriStateFlags(0, 0);
    private final int enabledMask;
    private final int disabledMask;

    private TriStateFlags(int enabledMask, int disabledMask) {
        this.enabledMask = enabledMask;
        this.disabledMask = disabledMask;
    }

    public static TriStateFlags of(JsonFormat onlyIf) {
        JsonFormat.Feature[] enabledFlags = onlyIf.with();
        JsonFormat.Feature[] disabledFlags = onlyIf.without();
        int enabledMask = 0;
        for (JsonFormat.Feature enabledFlag : enabledFlags) {
            // Bits stay distinct only for ordinals below 32, because an int shift uses the count
            // mod 32.
            enabledMask |= (1 << enabledFlag.ordinal());
        }
        int disabledMask = 0;
        for (JsonFormat.Feature disabledFlag : disabledFlags) {
            disabledMask |= (1 << disabledFlag.ordinal());
        }
        return new TriStateFlags(enabledMask, disabledMask);
    }

    public static TriStateFlags empty() {
        return EMPTY;
    }

    public final Boolean stateOf(JsonFormat.Feature flag) {
        int i = 1 << flag.ordinal();
        // Disabled is checked first, so a feature found in both masks reads as false. Null means
        // neither list named it.
        if ((this.disabledMask & i) != 0) {
            return false;
        }
        if ((this.enabledMask & i) != 0) {
            return true;
        }
        return null;
    }

    public final TriStateFlags merge(TriStateFlags other) {
        if (other != null && (other.disabledMask != 0 || other.enabledMask != 0)) {
            int enabledMask = this.enabledMask;
            int disabledMask2 = this.disabledMask;
            if (enabledMask == 0 && disabledMask2 == 0) {
                return other;
            }
            int disabledMask3 = other.disabledMask;
            // The other set's bits win. For example, this enabled 0b01 merged with other enabled
            // 0b10 and disabled 0b01 gives enabled 0b10 and disabled 0b01.
            int enabledMask2 = (other.enabledMask | ((~disabledMask3) & enabledMask));
            int disabledMask4 = (disabledMask3 | (disabledMask2 & (~other.enabledMask)));
            if (enabledMask2 != enabledMask || disabledMask4 != disabledMask2) {
                return new TriStateFlags(enabledMask2, disabledMask4);
            }
        }
        return this;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (other.getClass() != TriStateFlags.class) {
            return false;
        }
        return (((TriStateFlags) other).enabledMask == this.enabledMask) & (((TriStateFlags) other).disabledMask == this.disabledMask);
    }

    @Override
    public final int hashCode() {
        return this.disabledMask + this.enabledMask;
    }

    @Override
    public final String toString() {
        // Only the shared EMPTY prints this; an all-zero instance returned by of prints its masks
        // instead.
        if (this == EMPTY) {
            return "EMPTY";
        }
        return String.format("(enabled=0x%x,disabled=0x%x)", new Object[]{Integer.valueOf(this.enabledMask), Integer.valueOf(this.disabledMask)});
    }
}
