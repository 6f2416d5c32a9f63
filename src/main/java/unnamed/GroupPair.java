/*
 * Pairs a pending and a downloaded FileGroup, either of which may be null, as an immutable value.
 * equals and hashCode both use the two fields with null-aware checks, so equal pairs hash alike,
 * and toString prints a null field as "null".
 */
package unnamed;

public final class GroupPair {
    public final FileGroup pendingGroup;
    public final FileGroup downloadedGroup;

    public GroupPair(FileGroup pendingGroup, FileGroup downloadedGroup) {
        this.pendingGroup = pendingGroup;
        this.downloadedGroup = downloadedGroup;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof GroupPair) {
            GroupPair groupPair = (GroupPair) object;
            FileGroup otherPending = groupPair.pendingGroup;
            FileGroup pending = this.pendingGroup;
            // Two null pending groups count as equal; otherwise FileGroup.equals decides, and the
            // downloaded groups are compared only if this passes.
            if (pending == null ? otherPending == null : pending.equals(otherPending)) {
                FileGroup otherDownloaded = groupPair.downloadedGroup;
                FileGroup downloaded = this.downloadedGroup;
                if (downloaded == null ? otherDownloaded == null : downloaded.equals(otherDownloaded)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int n;
        FileGroup pending = this.pendingGroup;
        // n2 is 0 and seeds n3, so a null downloaded group contributes 0 to the hash.
        int n2 = 0;
        if (pending == null) {
            n = 0;
        } else {
            n = pending.hashCode();
        }
        FileGroup downloaded = this.downloadedGroup;
        int n3 = n2;
        if (downloaded != null) {
            n3 = downloaded.hashCode();
        }
        // The pending hash is mixed with the 1000003 multiplier before the downloaded hash is
        // XORed in, so the two fields do not affect the hash symmetrically.
        return (n ^ 1000003) * 1000003 ^ n3;
    }

    @Override
    public final String toString() {
        return "GroupPair{pendingGroup=" + String.valueOf(this.pendingGroup) + ", downloadedGroup=" + String.valueOf(this.downloadedGroup) + "}";
    }
}
