/*
 * The constructor copies its seven arguments, in order, into public final fields. Nothing is
 * computed or validated, so null strings and any numbers are kept exactly as given.
 */
package unnamed;

/**
 * The installation entry InstallationTokenResultBuilder builds: its tokens, registration status and
 * token times, fixed at construction.
 */
public final class m71 {
    public final String token;
    public final int registrationStatus;
    public final String authToken;
    public final String fid;
    public final long expiresInSecs;
    public final long tokenCreationEpochInSecs;
    public final String refreshToken;

    /**
     * The parameter order matches the field order; swapping the two long arguments would still
     * compile and silently store wrong values.
     */
    public m71(String token, int registrationStatus, String authToken, String fid, long expiresInSecs, long tokenCreationEpochInSecs, String refreshToken) {
        this.token = token;
        this.registrationStatus = registrationStatus;
        this.authToken = authToken;
        this.fid = fid;
        this.expiresInSecs = expiresInSecs;
        this.tokenCreationEpochInSecs = tokenCreationEpochInSecs;
        this.refreshToken = refreshToken;
    }
}
