/*
 * Wraps a raw resource ID as a value type, with equality, hash and text based only on the ID.
 */
package unnamed;

public final class RawRes {
    public final int resId;

    public RawRes(int resId) {
        this.resId = resId;
    }

    /**
     * Null and other types return false. Two instances are equal exactly when their IDs match.
     */
    public boolean equals(Object obj) {
        if (obj instanceof RawRes) {
            RawRes rawRes = (RawRes) obj;
            if (this.resId == rawRes.resId) {
                return true;
            }
            return false;
        }
        return false;
    }

    public int hashCode() {
        return Integer.hashCode(this.resId);
    }

    public String toString() {
        return "RawRes(resId=" + this.resId + ")";
    }
}
