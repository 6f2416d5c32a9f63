/*
 * Adapts a plain string into the Play Integrity IntegrityTokenResponse type; token() returns the
 * stored string unchanged.
 */
package unnamed;

import com.google.android.play.core.integrity.IntegrityTokenResponse;

public final class IntegrityTokenWrapper extends IntegrityTokenResponse {
    public final String token;

    public IntegrityTokenWrapper(String str) {
        super(0);
        this.token = str;
    }

    @Override // com.google.android.play.core.integrity.IntegrityTokenResponse
    public final String token() {
        return this.token;
    }
}
