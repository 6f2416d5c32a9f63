/*
 * Base for a client built on zk1 that records the scopes requested in its ClientOptions. The
 * constructor passes both listeners through ypo.i, wraps them for the superclass together with the
 * calling package, and then stores the requested scope set. k returns that set, while e and g
 * return null.
 */
package unnamed;

import android.accounts.Account;
import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Scope;

import java.util.Set;
import java.util.concurrent.Executor;

public abstract class ScopedClient extends zk1 {
    public final Set scopes;

    public ScopedClient(final Context context, final Looper looper, final int n, final ClientOptions clientOptions, final ConnectionListener connectionListener, final FailureListener failureListener) {
        // The account provider and default feature are resolved before the super call because both
        // are passed to the superclass.
        final AccountProvider accountProvider = AccountProvider.forContext(context);
        final DefaultFeature defaultFeature = DefaultFeature.DEFAULT;
        ypo.i(connectionListener);
        ypo.i(failureListener);
        super(context, looper, accountProvider, defaultFeature, n, new MultiRoleHost((byte)22, connectionListener), new TypedDelegate((byte)19, failureListener), (String)clientOptions.callingPackage);
        final Set requestedScopes = (Set)clientOptions.requestedScopes;
        for (final Scope scope : (Set<Scope>)requestedScopes) {
            if (!requestedScopes.contains(scope)) {
                Logger3.warn("Expanding scopes is not permitted, use implied scopes instead");
                throw null;
            }
        }
        // The set is stored as given, with no copy, so k returns the same set object found in the
        // client options.
        this.scopes = requestedScopes;
    }

    @Override
    public final Account e() {
        return null;
    }

    @Override
    public final Executor g() {
        return null;
    }

    @Override
    public final Set k() {
        return this.scopes;
    }
}
