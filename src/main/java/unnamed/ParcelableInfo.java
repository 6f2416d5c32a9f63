/*
 * Immutable value object that passes its nine constructor values to ModelBase and also keeps them
 * in its own fields, returning them from the overridden getters. writeToParcel writes them in the
 * fixed order keys, values, type, options, name, arg, description, tag, extra. Anything that reads
 * the parcel back must consume them in that same order. CREATOR is the Android hook that rebuilds
 * instances from a parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableInfo extends ModelBase
{
    public static final Parcelable.Creator<ParcelableInfo> CREATOR;
    public final String arg;
    public final String description;
    public final String extra;
    public final String[] keys;
    public final String name;
    public final ParcelPayload2 options;
    public final String tag;
    public final int type;
    public final String[] values;

    static {
        CREATOR = new ParcelCreator((byte)3);
    }

    public ParcelableInfo(final String[] keys, final String[] values, final int type, final ParcelPayload2 options, final String name, final String arg, final String description, final String tag, final String extra) {
        super(keys, values, type, options, name, arg, description, tag, extra);
        this.keys = keys;
        this.values = values;
        this.type = type;
        this.options = options;
        this.name = name;
        this.arg = arg;
        this.description = description;
        this.tag = tag;
        this.extra = extra;
    }

    @Override
    public final int describeContents() {
        // Zero tells Android that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public final String getDescription() {
        return this.description;
    }

    @Override
    public final String getExtra() {
        return this.extra;
    }

    @Override
    public final String[] getKeys() {
        return this.keys;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final ParcelPayload2 getOptions() {
        return this.options;
    }

    @Override
    public final String getTag() {
        return this.tag;
    }

    @Override
    public final int getType() {
        return this.type;
    }

    @Override
    public final String[] getValues() {
        return this.values;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        parcel.writeStringArray(this.keys);
        parcel.writeStringArray(this.values);
        parcel.writeInt(this.type);
        this.options.writeToParcel(parcel, n);
        parcel.writeString(this.name);
        parcel.writeString(this.arg);
        parcel.writeString(this.description);
        parcel.writeString(this.tag);
        parcel.writeString(this.extra);
    }
}
