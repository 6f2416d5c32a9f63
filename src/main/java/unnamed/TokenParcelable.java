/*
 * Parcelable wrapping token data, token info and an enabled flag, written as numbered fields and
 * read back through a shared creator.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class TokenParcelable extends BaseParcelable {
    public static final Parcelable.Creator<TokenParcelable> CREATOR = new ParcelCreatorFactory((byte) 24);
    public final TokenData first;
    public final TokenInfo second;
    public final boolean enabled;

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The value returned here must go back to finishObjectHeader, which closes the object
        // after all fields are written.
        int beginObjectHeader = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeParcelable(parcel, 1, first, i);
        ParcelWriter.writeParcelable(parcel, 2, second, i);
        // Field 3 is a four-byte int that is always written as 1 rather than taken from a field;
        // field 4 stores enabled as 1 or 0.
        ParcelWriter.writeFieldHeader(parcel, 3, 4);
        parcel.writeInt(1);
        ParcelWriter.writeFieldHeader(parcel, 4, 4);
        parcel.writeInt(enabled ? 1 : 0);
        ParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }

    public TokenParcelable(TokenData tokenItem, TokenInfo chain, boolean enabled) {
        super(0);
        this.first = tokenItem;
        this.second = chain;
        this.enabled = enabled;
    }
}
