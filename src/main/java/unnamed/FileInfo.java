/*
 * Pairs a name with bytes; the array is stored by reference, not copied.
 */
package unnamed;

public final class FileInfo extends FileEntry {
    public final String name;
    public final byte[] bytes;

    public FileInfo(String name, byte[] bytes) {
        this.name = name;
        this.bytes = bytes;
    }
}
