/*
 * Receives incoming Parcel transactions, Binder-style, and forwards event reports to a wrapped
 * handler. Code 1 unpacks one event from the request and passes it through b0 to the handler. Code
 * 2 replies with the handler's identity hash, the same number e() returns. Any other code is
 * declined by returning false.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;

public final class EventHandlerProxy extends zgn implements hwn {
    public final goo handler;

    public EventHandlerProxy(goo handler) {
        super("com.google.android.gms.measurement.api.internal.IEventHandlerProxy");
        this.handler = handler;
    }

    @Override
    public final boolean d(int code, Parcel data, Parcel reply) {
        if (code != 1) {
            if (code != 2) {
                return false;
            }

            int identityHashCode = System.identityHashCode(this.handler);
            reply.writeNoException();
            reply.writeInt(identityHashCode);
            return true;
        }

        // These reads must follow the sender's write order exactly: two strings, an optional
        // Bundle, then a long. A different order would misread every later field.
        String name = data.readString();
        String origin = data.readString();
        Bundle extras = (Bundle) shn.a(data, Bundle.CREATOR);
        long timestamp = data.readLong();
        shn.d(data);

        b0(timestamp, extras, name, origin);

        reply.writeNoException();
        return true;
    }

    @Override
    public final void b0(long timestamp, Bundle extras, String name, String origin) {
        this.handler.a(timestamp, extras, name, origin);
    }

    @Override
    public final int e() {
        return System.identityHashCode(this.handler);
    }
}
