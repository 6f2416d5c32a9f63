/*
 * A Google Play services client bound to service id 44. It keeps the settings and extras it was
 * built with and always reports that sign-in is required. Before each request it can add the real
 * client package to the shared extras Bundle.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

public final class SignInServiceClient extends BaseGmsClient {
    public final CacheParams settings;
    public final Bundle extras;
    public final Integer clientId;
    public final boolean signInEnabled = true;

    public SignInServiceClient(Context context, Looper looper, CacheParams cacheParams, Bundle extras, ConnectionCallbacks connectionCallbacks, ConnectionFailedListener connectionFailedListener) {
        super(context, looper, 44, cacheParams, connectionCallbacks, connectionFailedListener);
        this.settings = cacheParams;
        this.extras = extras;
        // clientId is taken from the settings' sessionId and must hold an Integer, or the cast
        // fails.
        this.clientId = (Integer) cacheParams.sessionId;
    }

    @Override public final Bundle getServiceRequestExtras() {
        CacheParams cacheParams = this.settings;
        String clientName = (String) cacheParams.packageName;
        // The key is added only when the configured package differs from this context's package.
        // It tells the service which app is actually asking.
        if (!context.getPackageName().equals(clientName)) {
            this.extras.putString("com.google.android.gms.signin.internal.realClientPackageName", (String) cacheParams.packageName);
        }
        // The same Bundle is mutated and returned on each call, so the added key stays for later
        // requests.
        return this.extras;
    }

    @Override public final boolean requiresSignIn() {
        return this.signInEnabled;
    }
}
