package unnamed;

import java.security.cert.X509Certificate;
import okhttp3.internal.tls.TrustRootIndex;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

/**
 * class IssuerCertificateIndex
 * <p>Tìm chứng chỉ issuer trong một tập chứng chỉ cho trước, theo subject
 * và kiểm tra chữ ký.</p>
 *
 */
public final class IssuerCertificateIndex implements TrustRootIndex {
    /**
     * Keyed by subject principal. Each value is an insertion-ordered set, so lookups try
     * certificates in the order they were given, and equal certificates are stored once.
     */
    public final LinkedHashMap certsByIssuer = new LinkedHashMap();

    /**
     * Hàm khởi tạo cho IssuerCertificateIndex.
     * <p>Nhóm các chứng chỉ theo subject của chúng.</p>
     * @param certs các chứng chỉ X509Certificate.
     */
    public IssuerCertificateIndex(X509Certificate... certs) {
        // With no certificates the map stays empty, and a() then always returns null.
        for (X509Certificate cert : certs) {
            X500Principal subject = cert.getSubjectX500Principal();
            Object x;
            if (this.certsByIssuer.get(subject) == null) {
                x = new LinkedHashSet();
                this.certsByIssuer.put(subject, x);
            } else {
                x = this.certsByIssuer.get(subject);
            }
            ((Set)x).add(cert);
        }
    }

    /**
     * Trả về chứng chỉ có subject là issuer của cert và có khóa công khai xác minh được cert, hoặc null.
     * @param cert
     * @return X509Certificate
     */
    @Override
    public final X509Certificate findByIssuerAndSignature(X509Certificate cert) {
        // The certificate's issuer is looked up against the stored subjects.
        Set x = (Set) this.certsByIssuer.get(cert.getIssuerX500Principal());
        if (x == null) {
            return null;
        } else {
            for (Object x2 : x) {
                // Any exception from verify counts as a mismatch. The first certificate that
                // verifies, in insertion order, is returned.
                try {
                    cert.verify((((X509Certificate)x2)).getPublicKey());
                    return (X509Certificate)x2;
                } catch (Exception ignored) {
                    // Chữ ký không khớp, thử chứng chỉ tiếp theo.
                }
            }
            return null;
        }
    }

    @Override
    public final boolean equals(Object other) {
        // Map and set equality ignore order, so indexes built from the same certificates in a
        // different order are equal.
        return other == this || other instanceof IssuerCertificateIndex && ((IssuerCertificateIndex)other).certsByIssuer.equals(this.certsByIssuer);
    }

    @Override public final int hashCode() {
        return this.certsByIssuer.hashCode();
    }
}
