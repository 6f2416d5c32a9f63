/*
 * Cache key built from a request plus a package name and signature.
 */
package unnamed;

import java.util.Objects;
import unnamed.requests.RequestSpecBuilder;

public final class RequestCacheKey {
    public final RequestSpec mRequest;
    public final String packageName;
    public final String signature;

    public RequestCacheKey(RequestSpec requestSpec, String str, String str2) {
        // The request is rebuilt with sourceId and sourceLabel cleared, so two requests that
        // differ only in those fields yield equal keys.
        RequestSpecBuilder builder = requestSpec.toBuilder();
        builder.sourceId = null;
        builder.sourceLabel = null;
        this.mRequest = new RequestSpec(builder);
        this.packageName = str;
        this.signature = str2;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RequestCacheKey)) {
            return false;
        }
        RequestCacheKey requestCacheKey = (RequestCacheKey) obj;
        // Package name and signature go through Objects.equals, so either may be null.
        return this.mRequest.equals(requestCacheKey.mRequest) && Objects.equals(this.packageName, requestCacheKey.packageName) && Objects.equals(this.signature, requestCacheKey.signature);
    }

    public int hashCode() {
        return Objects.hash(this.mRequest, this.packageName, this.signature);
    }
}
