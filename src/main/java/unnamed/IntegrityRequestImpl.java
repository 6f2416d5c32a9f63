/*
 * A value object for an integrity token request that carries a nonce and an optional cloud project
 * number. Equality and hashing cover both fields, so any IntegrityTokenRequest with the same nonce
 * and project number compares equal to this one.
 */
package unnamed;

import com.google.android.play.core.integrity.IntegrityTokenRequest;

public final class IntegrityRequestImpl extends IntegrityTokenRequest {
    public final String nonce;
    public final Long cloudProjectNumber;

    public IntegrityRequestImpl(String str, Long l) {
        super();
        this.nonce = str;
        this.cloudProjectNumber = l;
    }

    @Override // com.google.android.play.core.integrity.IntegrityTokenRequest
    public final Long cloudProjectNumber() {
        return this.cloudProjectNumber;
    }

    @Override // com.google.android.play.core.integrity.IntegrityTokenRequest
    public final String nonce() {
        return this.nonce;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        boolean result = false;
        boolean sameProject = false;
        if (obj instanceof IntegrityTokenRequest) {
            // Dereferences this nonce, so a null nonce throws here, and in hashCode too.
            if (this.nonce.equals(((IntegrityTokenRequest) obj).nonce())) {
                Long l = this.cloudProjectNumber;
                // A null project number matches only another null project number.
                if (l == null) {
                    if (((IntegrityTokenRequest) obj).cloudProjectNumber() == null) {
                        sameProject = true;
                    }
                } else {
                    sameProject = l.equals(((IntegrityTokenRequest) obj).cloudProjectNumber());
                }
                if (sameProject) {
                    result = true;
                }
            }
        }
        return result;
    }

    public final int hashCode() {
        // Mixes each field with the multiplier 1000003; a null project number contributes 0, so
        // the result is ((nonce.hashCode() ^ 1000003) * 1000003 ^ 0) * 1000003.
        int hash = (this.nonce.hashCode() ^ 1000003) * 1000003;
        Long l = this.cloudProjectNumber;
        return (hash ^ (l == null ? 0 : l.hashCode())) * 1000003;
    }

    public final String toString() {
        // The network part is always printed as null, because this class holds no network value.
        return ("IntegrityTokenRequest{nonce=" + this.nonce + ", cloudProjectNumber=" + this.cloudProjectNumber).concat(", network=null").concat("}");
    }
}
