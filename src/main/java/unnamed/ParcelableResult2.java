/*
 * A Parcelable result holder. writeToParcel writes every field in one header-framed block, each
 * under its own numeric field id from 2 to 18. The CREATOR field holds the ResultCreator used for
 * the parcel-reading side, and the field ids used here are the ones that side sees. The fields are
 * public and filled in after construction with the no-argument constructor.
 */
package unnamed;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableResult2 extends BaseParcelable {
    public static final Parcelable.Creator<ParcelableResult2> CREATOR = new ResultCreator((byte) 11);
    public boolean enabled;
    public int version;
    public String label;
    public String name;
    public int count;
    public Point[] points;
    public BoundsInfo bounds;
    public PointInfo pointInfo;
    public SizeOriginInfo sizeOrigin;
    public SizeInfo sizeInfo;
    public ExtraAInfo extraA;
    public ExtraBInfo extraB;
    public ExtraCInfo extraC;
    public ExtraDInfo extraD;
    public ExtraEInfo extraE;
    public byte[] payload;
    public double ratio;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Parcel p = parcel;
        // The value returned here marks the start of the block and must be passed to finishHeader
        // at the end. Every write in between belongs to this block.
        int headerStart = SafeParcelWriter.beginHeader(p, 20293);
        int versionValue = this.version;
        // Primitive fields are written as an explicit field header (id 2, size 4) followed by the
        // raw int. Object fields use writer helpers that take only the id.
        SafeParcelWriter.writeHeader(p, 2, 4);
        p.writeInt(versionValue);
        String str = this.label;
        SafeParcelWriter.writeString(p, 3, str);
        String str2 = this.name;
        SafeParcelWriter.writeString(p, 4, str2);
        int countValue = this.count;
        SafeParcelWriter.writeHeader(p, 5, 4);
        p.writeInt(countValue);
        Point[] pointArr = this.points;
        SafeParcelWriter.writeTypedArray(p, 6, pointArr, flags);
        BoundsInfo boundsInfo = this.bounds;
        SafeParcelWriter.writeParcelable(p, 7, boundsInfo, flags);
        PointInfo pointInfo = this.pointInfo;
        SafeParcelWriter.writeParcelable(p, 8, pointInfo, flags);
        SizeOriginInfo sizeOriginInfo = this.sizeOrigin;
        SafeParcelWriter.writeParcelable(p, 9, sizeOriginInfo, flags);
        SizeInfo sizeInfo = this.sizeInfo;
        SafeParcelWriter.writeParcelable(p, 10, sizeInfo, flags);
        ExtraAInfo extraAInfo = this.extraA;
        SafeParcelWriter.writeParcelable(p, 11, extraAInfo, flags);
        ExtraBInfo extraBInfo = this.extraB;
        SafeParcelWriter.writeParcelable(p, 12, extraBInfo, flags);
        ExtraCInfo extraCInfo = this.extraC;
        SafeParcelWriter.writeParcelable(p, 13, extraCInfo, flags);
        ExtraDInfo extraDInfo = this.extraD;
        SafeParcelWriter.writeParcelable(p, 14, extraDInfo, flags);
        ExtraEInfo extraEInfo = this.extraE;
        SafeParcelWriter.writeParcelable(p, 15, extraEInfo, flags);
        byte[] bArr = this.payload;
        SafeParcelWriter.writeByteArray(p, 16, bArr);
        // The boolean is stored as int 0 or 1 under field id 17, with the same 4-byte header as
        // the other ints.
        int enabledValue = this.enabled ? 1 : 0;
        SafeParcelWriter.writeHeader(p, 17, 4);
        p.writeInt(enabledValue);
        double ratioValue = this.ratio;
        // The double under id 18 uses a size of Long.BYTES, which is 8 bytes, matching the width
        // written by writeDouble.
        SafeParcelWriter.writeHeader(p, 18, Long.BYTES);
        p.writeDouble(ratioValue);
        SafeParcelWriter.finishHeader(p, headerStart);
    }

    public ParcelableResult2() {
        super(0);
    }
}
