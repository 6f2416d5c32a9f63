/*
 * An abstract base with no members, extended by FileOrgContent.
 */
package unnamed;

public abstract class FileOrgMessage {
}
