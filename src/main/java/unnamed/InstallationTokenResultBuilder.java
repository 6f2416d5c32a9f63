/*
 * Collects token fields and builds an m71 only once the required values are present.
 */
package unnamed;

public final class InstallationTokenResultBuilder {
    public long expiresInSecs;
    public int registrationStatus;
    public String refreshToken;
    public byte initBits;
    public String authToken;
    public String fid;
    public String token;
    public long tokenCreationEpochInSecs;

    public final m71 build() {
        // initBits is a bit set: bit 1 marks expiresInSecs as set and bit 2 marks
        // tokenCreationEpochInSecs, so 3 means both are set. A registrationStatus of 0 counts as
        // unset.
        if (this.initBits == 3 && this.registrationStatus != 0) {
            return new m71(this.token, this.registrationStatus, this.authToken, this.fid, this.expiresInSecs, this.tokenCreationEpochInSecs, this.refreshToken);
        }
        // Lists each missing field. For example, initBits 1 with a nonzero status lists only
        // tokenCreationEpochInSecs. Null is returned after Logger3.fail.
        StringBuilder builder = new StringBuilder();
        if (this.registrationStatus == 0) {
            builder.append(" registrationStatus");
        }
        if ((this.initBits & 1) == 0) {
            builder.append(" expiresInSecs");
        }
        if ((this.initBits & 2) == 0) {
            builder.append(" tokenCreationEpochInSecs");
        }
        Logger3.fail(BuilderFinisher.concat("Missing required properties:", builder));
        return null;
    }
}
