/*
 * Sends one request to a bound remote service and returns the resulting Bundle, turning failures
 * into error bundles instead of throwing. It reads the current service under the connection's
 * lock. If no service is bound, it answers with an error bundle coded 107. Otherwise it passes the
 * code, the app's package name, the action, the data and the extras to the service.
 */
package unnamed;

import android.os.BaseBundle;
import android.os.Bundle;
import android.os.DeadObjectException;

import java.util.concurrent.Callable;

public final class RemoteCallTask implements Callable {
    public final String action;
    public final byte code;
    public final String data;
    public final Bundle extras;
    public final ServiceConnectionHolder connection;

    public RemoteCallTask(final ServiceConnectionHolder connection, final int code, final String action, final String data, final ServiceRequest serviceRequest, final Bundle extras) {
        this.connection = connection;
        // The code is narrowed to a byte, so values outside -128 to 127 wrap around.
        this.code = (byte)code;
        this.action = action;
        this.data = data;
        this.extras = extras;
    }

    @Override
    public final Object call() {
        final ServiceConnectionHolder connection = this.connection;
        final byte code = this.code;
        final String action = this.action;
        final String data = this.data;
        final Bundle extras = this.extras;
        BaseBundle bundle;
        try {
            RemoteService service;
            // Only the read of the service is locked; the remote call itself runs outside the
            // lock.
            synchronized (connection.lock) {
                service = connection.service;
            }
            if (service == null) {
                return BundleFactory.errorBundle(107, ErrorCodes.serviceDisconnected);
            }
            final String packageName = connection.context.getPackageName();
            return ((RemoteServiceStub)service).sendRequest(code, packageName, action, data, extras);
        }
        catch (DeadObjectException ex) {
            final ds1 result = ErrorCodes.serviceDisconnected;
            final String details = ExceptionMessages.describe(ex);
            bundle = BundleFactory.errorBundle(5, result);
            if (details != null) {
                bundle.putString("ADDITIONAL_LOG_DETAILS", details);
            }
        }
        catch (Exception ex) {
            final ds1 result = ErrorCodes.internalError;
            final String details = ExceptionMessages.describe(ex);
            bundle = BundleFactory.errorBundle(5, result);
            if (details != null) {
                bundle.putString("ADDITIONAL_LOG_DETAILS", details);
            }
        }
        return bundle;
    }
}
