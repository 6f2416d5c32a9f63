/*
 * Immutable value holding an installation token with its creation and expiration timestamps,
 * compared and hashed over all three fields.
 */
package unnamed;

public final class InstallationTokenResult {
    public final String token;
    public final long tokenCreationTimestamp;
    public final long tokenExpirationTimestamp;

    /**
     * Expiration comes before the token and creation after it, unlike the field order.
     */
    public InstallationTokenResult(long tokenExpirationTimestamp, String token, long tokenCreationTimestamp) {
        this.token = token;
        this.tokenExpirationTimestamp = tokenExpirationTimestamp;
        this.tokenCreationTimestamp = tokenCreationTimestamp;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof InstallationTokenResult) {
            InstallationTokenResult installationTokenResult = (InstallationTokenResult) obj;
            // token must be non-null here and in hashCode, or a NullPointerException is thrown.
            if (this.token.equals(installationTokenResult.token)
                    && this.tokenExpirationTimestamp == installationTokenResult.tokenExpirationTimestamp
                    && this.tokenCreationTimestamp == installationTokenResult.tokenCreationTimestamp) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.token.hashCode();
        long expiration = this.tokenExpirationTimestamp;
        long creation = this.tokenCreationTimestamp;
        // Each long is folded to an int by XOR of its high and low halves, and the parts are mixed
        // with the multiplier 1000003; an expiration of 5 folds to 5, since its high half is 0.
        return ((((hashCode ^ 1000003) * 1000003) ^ ((int) ((expiration >>> 32) ^ expiration))) * 1000003) ^ ((int) ((creation >>> 32) ^ creation));
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("InstallationTokenResult{token=");
        sb.append(this.token);
        sb.append(", tokenExpirationTimestamp=");
        sb.append(this.tokenExpirationTimestamp);
        sb.append(", tokenCreationTimestamp=");
        return BundleFactory.appendAndBuild(sb, this.tokenCreationTimestamp, "}");
    }
}
