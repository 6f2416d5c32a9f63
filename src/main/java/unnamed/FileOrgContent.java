/*
 * Carries an untyped file list and an orgId; the list is stored by reference, not copied.
 */
package unnamed;

import java.util.List;

public final class FileOrgContent extends FileOrgMessage {
    public final List files;
    public final String orgId;

    public FileOrgContent(List files, String orgId) {
        this.files = files;
        this.orgId = orgId;
    }
}
