/*
 * A function reference that forwards each WindowLayoutInfo to the MulticastConsumer held as its
 * bound receiver and returns Unit.
 */
package unnamed;

import androidx.window.extensions.layout.WindowLayoutInfo;
import androidx.window.layout.adapter.extensions.MulticastConsumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class WindowLayoutInfoConsumer
extends FunctionReference2
implements Function1 {
    public WindowLayoutInfoConsumer(int n, Object object, Class clazz, String string, String string2, int n2) {
        super(n, object, clazz, string, string2, n2);
    }

    @Override
    public final Object invoke(Object object) {
        WindowLayoutInfo windowLayoutInfo = (WindowLayoutInfo) object;
        // Dereferences the argument so a null layout info fails here, before it is forwarded to
        // the consumer.
        windowLayoutInfo.getClass();
        ((MulticastConsumer) this.receiver).accept(windowLayoutInfo);
        return Unit.INSTANCE;
    }
}
