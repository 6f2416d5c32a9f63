/*
 * An abstract base with no members; FileInfo extends it.
 */
package unnamed;

public abstract class FileEntry {
}
