package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * class ByteArrayParcelable extends v5
 *
 * <p>Parcelable chứa một mảng byte.</p>
 *
 * @param data Mảng byte được lưu trong ByteArrayParcelable.
 */
public final class ByteArrayParcelable extends v5
{

    /**
     * CREATOR must read back exactly the layout that writeToParcel writes.
     */
    public static final Parcelable.Creator<ByteArrayParcelable> CREATOR = new oen((byte) 21);

    public final byte data[];

    public ByteArrayParcelable(byte abyte0[])
    {
        super(0);
        data = abyte0;
    }

    /**
     * Ghi mảng byte vào parcel dưới dạng trường số 2 của một object header.
     */
    @Override
    public final void writeToParcel(Parcel parcel, int i)
    {
        // The value returned here must be passed to b5p.z after the last field. Any new field must
        // be written between the two calls.
        int header = b5p.x(parcel, 20293);
        b5p.m(parcel, 2, data);
        b5p.z(parcel, header);
    }

}
