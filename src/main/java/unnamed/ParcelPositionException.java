/*
 * Runtime exception whose message adds the parcel's current data position and total size to the
 * given text.
 */
package unnamed;

import android.os.Parcel;

public final class ParcelPositionException extends RuntimeException {
    public ParcelPositionException(String str, Parcel parcel) {
        super(buildMessage(str, parcel));
    }

    private static String buildMessage(String str, Parcel parcel) {
        int dataPosition = parcel.dataPosition();
        int dataSize = parcel.dataSize();
        // Capacity is the exact total: str, 13 chars of " Parcel: pos=", the position digits, 6
        // chars of " size=", and the size digits. For example, a 3-char str with position 12 and
        // size 40 gives 3+13+2+6+2 = 26.
        StringBuilder sb = new StringBuilder(str.length() + 13 + String.valueOf(dataPosition).length() + 6 + String.valueOf(dataSize).length());
        BuilderAppender.appendParts(dataPosition, str, " Parcel: pos=", " size=", sb);
        sb.append(dataSize);
        return sb.toString();
    }
}
