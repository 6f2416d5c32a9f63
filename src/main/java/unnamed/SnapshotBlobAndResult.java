/*
 * An immutable pair of a nullable SnapshotBlob and a SnapshotResult, with value-style equals,
 * hashCode and toString. equals compares both fields with ==, so distinct but equal blobs make the
 * pairs unequal. hashCode and toString call methods on snapshotResult directly, so it must not be
 * null.
 */
package unnamed;

public final class SnapshotBlobAndResult {
    public final SnapshotBlob snapshotBlob;
    public final SnapshotResult snapshotResult;

    public SnapshotBlobAndResult(SnapshotBlob snapshotBlob, SnapshotResult snapshotResult) {
        this.snapshotBlob = snapshotBlob;
        this.snapshotResult = snapshotResult;
    }

    @Override
    public final boolean equals(Object obj) {
        SnapshotBlob snapshotBlob = this.snapshotBlob;
        if (obj == this) {
            return true;
        }
        if (obj instanceof SnapshotBlobAndResult) {
            SnapshotBlobAndResult snapshotBlobAndResult = (SnapshotBlobAndResult) obj;
            // The null branch gives the same result as ==, so this is a pure identity test.
            if ((snapshotBlob == null ? snapshotBlobAndResult.snapshotBlob == null : snapshotBlob == snapshotBlobAndResult.snapshotBlob) && this.snapshotResult == snapshotBlobAndResult.snapshotResult) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        SnapshotBlob snapshotBlob = this.snapshotBlob;
        // With a null blob and a result hash h, this is (1000003 ^ 0) * 1000003 ^ h. The
        // multiplication wraps on int overflow.
        return ((1000003 ^ (snapshotBlob == null ? 0 : snapshotBlob.hashCode())) * 1000003) ^ this.snapshotResult.hashCode();
    }

    @Override
    public final String toString() {
        // String.valueOf prints "null" for a missing blob.
        String valueOf = String.valueOf(this.snapshotBlob);
        String snapshotResult = this.snapshotResult.toString();
        // 52 counts the two literal prefixes, 35 and 17 characters, and the final 1 is for the
        // closing brace.
        StringBuilder sb2 = new StringBuilder(valueOf.length() + 52 + snapshotResult.length() + 1);
        Helpers.appendAll("SnapshotBlobAndResult{snapshotBlob=", valueOf, ", snapshotResult=", snapshotResult, sb2);
        sb2.append("}");
        return sb2.toString();
    }
}
