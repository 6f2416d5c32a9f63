/*
 * Immutable value of five fields: uri, fid, refresh token, auth token info and an int response
 * code. equals and hashCode cover all five, and a null string or token matches only null. A zero
 * code counts as absent, while non-zero codes are compared and hashed by ServiceUrlProvider.
 * toString names code 1 as OK, code 2 as BAD_CONFIG and any other code as null.
 */
package unnamed;

public final class InstallationResponse {
    public final String uri;
    public final String fid;
    public final String refreshToken;
    public final AuthTokenInfo authToken;
    /**
     * Zero means no code in equals and hashCode; toString gives names only to 1 and 2.
     */
    public final int responseCode;

    public InstallationResponse(String uri, String fid, String refreshToken, AuthTokenInfo authToken, int responseCode) {
        this.uri = uri;
        this.fid = fid;
        this.refreshToken = refreshToken;
        this.authToken = authToken;
        this.responseCode = responseCode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof InstallationResponse) {
            InstallationResponse other = (InstallationResponse) obj;
            String uri = this.uri;
            if (uri != null ? uri.equals(other.uri) : other.uri == null) {
                String fid = this.fid;
                if (fid != null ? fid.equals(other.fid) : other.fid == null) {
                    String refreshToken = this.refreshToken;
                    if (refreshToken != null ? refreshToken.equals(other.refreshToken) : other.refreshToken == null) {
                        AuthTokenInfo authToken = this.authToken;
                        if (authToken != null ? authToken.equals(other.authToken) : other.authToken == null) {
                            int code = this.responseCode;
                            // If this code is 0 the other must also be 0; otherwise sameCode
                            // decides, so this 3 against another 0 still reaches sameCode(3, 0).
                            if (code == 0 ? other.responseCode == 0 : ServiceUrlProvider.sameCode(code, other.responseCode)) {
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String uri = this.uri;
        int codeHash;
        // Alternately XORs with a field hash and multiplies by 1000003, starting from the uri hash
        // XOR 1000003; each null field adds 0, so equal objects get equal field hashes.
        int fieldsHash = (((((((uri == null ? 0 : uri.hashCode()) ^ 1000003) * 1000003) ^ (this.fid == null ? 0 : this.fid.hashCode())) * 1000003) ^ (this.refreshToken == null ? 0 : this.refreshToken.hashCode())) * 1000003) ^ (this.authToken == null ? 0 : this.authToken.hashCode());
        int code = this.responseCode;
        // A zero code hashes to 0, matching equals, which treats two zero codes as equal without
        // asking ServiceUrlProvider.
        if (code != 0) {
            codeHash = ServiceUrlProvider.codeHash(code);
        } else {
            codeHash = 0;
        }
        // Multiplies the field hash by 1000003 once more before XOR with the code hash.
        return codeHash ^ (fieldsHash * 1000003);
    }

    @Override
    public final String toString() {
        String codeName;
        String prefix = "InstallationResponse{uri=";
        String uri = this.uri;
        String fid = this.fid;
        String refreshToken = this.refreshToken;
        // String.valueOf prints null for a missing token instead of throwing.
        String authToken = String.valueOf(this.authToken);
        int code = this.responseCode;
        // 1 gives OK, 2 gives BAD_CONFIG, and every other code, 0 included, gives the text null.
        if (code == 1) {
            codeName = "OK";
        } else if (code != 2) {
            codeName = "null";
        } else {
            codeName = "BAD_CONFIG";
        }
        StringBuilder sb = new StringBuilder();
        sb.append(prefix).append(uri).append(", fid=").append(fid).append(", refreshToken=").append(refreshToken).append(", authToken=").append(authToken).append(", responseCode=").append(codeName).append("}");
        return sb.toString();
    }
}
