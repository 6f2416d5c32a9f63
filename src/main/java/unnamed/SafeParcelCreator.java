package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Creator shared by the safe-parcelable types below; type picks which one. Each reads the fields
 * that the type's writeToParcel writes under an object header, by field id, skipping unknown ones:
 * 3 is ParcelableRecord5 (1 label, 2 timestamp, 3 count), 24 is LatLng2 (1 latitude, 2 longitude).
 */
public final class SafeParcelCreator implements Parcelable.Creator {
    public final byte type;

    public SafeParcelCreator(byte type) {
        this.type = type;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        switch (this.type) {
            case 3: {
                String label = null;
                long timestamp = 0L;
                int count = 0;
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 1:
                            label = SafeParcelReader.createString(parcel, header);
                            break;
                        case 2:
                            timestamp = SafeParcelReader.readLong(parcel, header);
                            break;
                        case 3:
                            count = SafeParcelReader.readInt(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new ParcelableRecord5(timestamp, count, label);
            }
            default: {
                double latitude = 0.0;
                double longitude = 0.0;
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 1:
                            latitude = SafeParcelReader.readDouble(parcel, header);
                            break;
                        case 2:
                            longitude = SafeParcelReader.readDouble(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new LatLng2(latitude, longitude);
            }
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (this.type) {
            case 3:
                return new ParcelableRecord5[size];
            default:
                return new LatLng2[size];
        }
    }
}
