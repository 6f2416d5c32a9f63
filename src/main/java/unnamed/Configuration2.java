/*
 * Parcelable configuration made of a version, ConfigEntry values and optional names. The
 * constructor indexes the entries by key in a TreeMap and sorts the names; equals and toString
 * work from that map, while writeToParcel writes the entries array itself. Ordering uses the
 * version alone.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.TreeMap;

public final class Configuration2 extends BaseParcelable implements Comparable
{
    public static final Parcelable.Creator<Configuration2> CREATOR = new SwitchingCreator((byte) 19);
    public final int version;
    public final TreeMap entryMap;
    public final ConfigEntry[] entries;
    public final String[] names;

    public Configuration2(final int version, final ConfigEntry[] entries, final String[] array) {
        super(0);
        this.version = version;
        this.entries = entries;
        this.entryMap = new TreeMap();
        // With a duplicate key, only the last entry stays in entryMap, though entries still holds
        // both.
        for (final ConfigEntry value : entries) {
            this.entryMap.put(value.key, value);
        }
        this.names = array;
        if (array != null) {
            // The caller's array is sorted in place and stored without a copy, so ["b","a"]
            // becomes ["a","b"] for the caller too.
            Arrays.sort(array);
        }
    }

    @Override
    public final int compareTo(Object o) {
        final Configuration2 other = ((Configuration2)o);
        // Instances differing only in entries or names compare as 0, while equals returns false
        // for them.
        final int n = this.version - other.version;
        return n;
    }

    @Override
    public final boolean equals(final Object o) {
        if (o instanceof Configuration2) {
            final Configuration2 configuration2 = (Configuration2)o;
            if (this.version == configuration2.version && EqualityUtils.equal(this.entryMap, configuration2.entryMap) && Arrays.equals(this.names, configuration2.names)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("Configuration(");
        sb.append(this.version);
        sb.append(", (");
        final TreeMap entryMap = this.entryMap;
        // Values print in key order, each followed by ", ", as in Configuration(3, (e1, e2, ), (a,
        // )).
        for (final Object entry : entryMap.values()) {
            sb.append(entry);
            sb.append(", ");
        }
        sb.append("), (");
        final String[] names = this.names;
        if (names != null) {
            for (int index = 0; index < names.length; index++) {
                sb.append(names[index]);
                sb.append(", ");
            }
        }
        else {
            sb.append("null");
        }
        sb.append("))");
        return sb.toString();
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        // Field 2 is the version with an explicit 4-byte header, field 3 the entries and field 4
        // the names; finishObject closes the object using the position beginObject returned.
        final int x = ParcelWriter.beginObject(parcel, 20293);
        final int version = this.version;
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(version);
        ParcelWriter.writeTypedArray(parcel, 3, this.entries, n);
        ParcelWriter.writeStringArray(parcel, 4, this.names);
        ParcelWriter.finishObject(parcel, x);
    }
}
