/*
 * Holds a GEOB frame's MIME type, file name, description and binary payload, passing the id "GEOB"
 * to Id3Frame, and gives the frame value equality over all four fields.
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;

public final class GeobFrame extends Id3Frame {

    public final String mimeType;
    public final String filename;
    public final String description;
    public final byte[] data;
    public GeobFrame(String mimeType, String filename, String description, byte[] data) {
        super("GEOB");
        this.mimeType = mimeType;
        this.filename = filename;
        this.description = description;
        this.data = data;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GeobFrame other = (GeobFrame) obj;
        // mimeType may be null here; filename and description are compared with equals on this
        // frame's values, and data by content rather than by reference.
        return Objects.equals(mimeType, other.mimeType)
                && filename.equals(other.filename)
                && description.equals(other.description)
                && Arrays.equals(data, other.data);
    }

    @Override
    public int hashCode() {
        // Uses the same four fields as equals, with data hashed by content, so equal frames get
        // equal hashes; a null mimeType adds 0.
        int result = HashUtil.add(HashUtil.add((527 + (mimeType != null ? mimeType.hashCode() : 0)) * 31, filename, 31),
                description, 31);
        return Arrays.hashCode(data) + result;
    }

    @Override
    public String toString() {
        // Leaves out the payload bytes.
        return id + ": mimeType=" + mimeType + ", filename=" + filename
                + ", description=" + description;
    }
}
