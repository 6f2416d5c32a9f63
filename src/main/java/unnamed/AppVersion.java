/*
 * Holds an app's name, version code, version number and fully-rolled-out flag as a Parcelable.
 * getVersion picks the effective version: versionNumber, unless it is -1, in which case
 * versionCode. equals, hashCode, toString and writeToParcel all go through getVersion, so two
 * objects that store the same effective version in different fields behave as the same value.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class AppVersion extends BaseParcelable {
    public final String name;
    public final int versionCode;
    public final long versionNumber;
    public final boolean fullyRolledOut;
    /**
     * Instances are rebuilt from a Parcel by this shared creator, which the field header ids
     * written in writeToParcel must match.
     */
    public static final Parcelable.Creator<AppVersion> CREATOR = new ParcelCreatorFactory((byte) 22);

    public AppVersion(String name, int versionCode, long versionNumber, boolean fullyRolledOut) {
        super(0);
        this.name = name;
        this.versionCode = versionCode;
        this.versionNumber = versionNumber;
        this.fullyRolledOut = fullyRolledOut;
    }

    public AppVersion(String name, long versionNumber) {
        // Fills versionCode with -1 and the flag with false, so getVersion returns the given
        // versionNumber unless that is also -1.
        this(name, -1, versionNumber, false);
    }

    public final long getVersion() {
        long versionNumber = this.versionNumber;
        // For example, (name, 5, -1L, false) yields 5 and (name, 5, 7L, false) yields 7;
        // versionCode is read only when versionNumber is -1.
        return versionNumber == -1L ? this.versionCode : versionNumber;
    }

    @Override
    public final boolean equals(Object objectToCompare) {
        if (!(objectToCompare instanceof AppVersion)) {
            return false;
        } else {
            AppVersion appVersion = (AppVersion) objectToCompare;
            // Compares effective versions, not raw fields: ("a", 5, -1L, false) equals ("a", -1,
            // 5L, false), because both getVersion calls return 5.
            return com.google.android.gms.common.internal.Objects.equal(this.name, appVersion.name) && this.getVersion() == appVersion.getVersion() && this.fullyRolledOut == appVersion.fullyRolledOut;
        }
    }

    @Override
    public final int hashCode() {
        // Hashes the same three values that equals compares, so objects that are equal also hash
        // equally.
        return Arrays.hashCode(new Object[]{this.name, this.getVersion(), this.fullyRolledOut});
    }

    @Override
    public final String toString() {
        com.google.android.gms.common.internal.Objects.ToStringHelper stringBuilder = com.google.android.gms.common.internal.Objects.toStringHelper(this);
        stringBuilder.add("name", this.name);
        stringBuilder.add("version", this.getVersion());
        stringBuilder.add("is_fully_rolled_out", this.fullyRolledOut);
        return stringBuilder.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The value returned here must be handed back to finishObjectHeader at the end so the
        // object's total length can be completed.
        int x = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, this.name);
        // Each field gets a header with its id and byte size (4 for an int, 8 for a long) before
        // the raw value.
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.versionCode);
        // Field 3 carries the effective version, not the raw versionNumber, so a versionNumber of
        // -1 is written as versionCode.
        long version = this.getVersion();
        ParcelWriter.writeHeader(parcel, 3, 8);
        parcel.writeLong(version);
        ParcelWriter.writeHeader(parcel, 4, 4);
        // The boolean travels as an int, 1 for true and 0 for false, to fit the 4-byte header
        // above.
        parcel.writeInt(this.fullyRolledOut ? 1 : 0);
        ParcelWriter.finishObjectHeader(parcel, x);
    }
}
