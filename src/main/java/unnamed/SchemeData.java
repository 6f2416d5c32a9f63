package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.media3.common.C;
import androidx.media3.common.MimeTypes;

import unnamed.drm.ParcelableCreator;

import java.util.Arrays;
import java.util.Objects;
import java.util.UUID;

/**
 * Scheme-specific data for DRM.
 */
public final class SchemeData implements Parcelable {
  /**
   * The {@link UUID} of the DRM scheme, or {@link SchemeUuids#COMMON} if the data is universal.
   */
  public final UUID uuid;

  /** Optional name of the scheme, may be {@code null}. */
  public final String name;

  /** The mime type. */
  public final String mimeType;

  /** Optional scheme-specific data. */
  public final byte[] data;

  /**
   * Caches the hash. 0 means "not computed yet", so an object whose hash really is 0 recomputes it
   * on every call.
   */
  public int hashCodeCache;

  public SchemeData(Parcel in) {
    // Fields must be read in the order writeToParcel writes them: UUID high bits, UUID low bits,
    // name, mime type, data.
    uuid = new UUID(in.readLong(), in.readLong());
    name = in.readString();
    mimeType = in.readString();
    data = in.createByteArray();
  }

  /**
   * Returns whether the scheme data is for the specified {@code uuid}.
   */
  public final boolean supportsUuid(UUID uuid) {
    // Data for the COMMON scheme matches any requested uuid. Otherwise the uuid must be equal.
    return C.UUID_NIL.equals(this.uuid) || uuid.equals(this.uuid);
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final boolean equals(Object obj) {
    if (!(obj instanceof SchemeData)) {
      return false;
    }
    if (obj == this) {
      return true;
    }
    SchemeData other = (SchemeData) obj;
    return Objects.equals(name, other.name) && Objects.equals(mimeType, other.mimeType)
        && Objects.equals(uuid, other.uuid) && Arrays.equals(data, other.data);
  }

  @Override
  public final int hashCode() {
    if (hashCodeCache == 0) {
      int result = uuid.hashCode();
      // A null name hashes as 0, so null names stay consistent with Objects.equals in equals.
      result = 31 * result + (name == null ? 0 : name.hashCode());
      result = 31 * result + mimeType.hashCode();
      result = 31 * result + Arrays.hashCode(data);
      hashCodeCache = result;
    }
    return hashCodeCache;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    dest.writeLong(uuid.getMostSignificantBits());
    dest.writeLong(uuid.getLeastSignificantBits());
    dest.writeString(name);
    dest.writeString(mimeType);
    dest.writeByteArray(data);
  }

  public static final Parcelable.Creator<SchemeData> CREATOR = new ParcelableCreator((byte) 0);

  /**
   * @param uuid The {@link UUID} of the DRM scheme, or {@link SchemeUuids#COMMON} if the data is
   *     universal.
   * @param name Optional name of the scheme.
   * @param mimeType The mime type, normalized on construction.
   * @param data Optional scheme-specific data.
   */
  public SchemeData(UUID uuid, String name, String mimeType, byte[] data) {
    this.uuid = Objects.requireNonNull(uuid);
    this.name = name;
    // The mime type is normalized once here, so equals and hashCode compare normalized values.
    this.mimeType = MimeTypes.normalizeMimeType(Objects.requireNonNull(mimeType));
    this.data = data;
  }
}
