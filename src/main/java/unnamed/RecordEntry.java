/*
 * Immutable record of an entry's id, name, path, type, MIME type, checksum, flags, size, hash, URI
 * and label, all set once by the constructor.
 */
package unnamed;

public final class RecordEntry {
    public final long id;
    public final String name;
    public final String path;
    public final RecordType type;
    public final String mimeType;
    public final String checksum;
    public final byte flags;
    public final int size;
    public final String hash;
    public final String uri;
    public final String label;

    public RecordEntry(long id,
                      String name,
                      String path,
                      RecordType type,
                      String mimeType,
                      String checksum,
                      int flags,
                      int size,
                      String hash,
                      String uri,
                      String label) {
        super();
        this.id = id;
        this.name = name;
        this.path = path;
        this.type = type;
        this.mimeType = mimeType;
        this.checksum = checksum;
        // flags arrives as an int but is stored as a byte, so only the low 8 bits remain; for
        // example, 300 becomes 44.
        this.flags = (byte) flags;
        this.size = size;
        this.hash = hash;
        this.uri = uri;
        this.label = label;
    }
}
