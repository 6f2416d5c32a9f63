/*
 * Adapts one Consumer2 to two list receivers: kind 0 passes each accepted value to a ListReceiver
 * and kind 1 to a CollectorWrapper's invoke. The value is cast to List, so any other type fails
 * with ClassCastException.
 */
package unnamed;

import androidx.window.reflection.Consumer2;

import java.util.List;

public final class ListConsumer implements Consumer2 {

    public final byte kind;
    public final Object callback;

    public ListConsumer(MultiRoleHolder2 holder, ListReceiver receiver) {
        this.kind = (byte) 0;
        this.callback = receiver;
    }

    public ListConsumer(CollectorWrapper collectorWrapper) {
        this.kind = (byte) 1;
        this.callback = collectorWrapper;
    }

    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                List value = (List) obj;
                ((ListReceiver) this.callback).receive(value);
                break;
            default:
                List value2 = (List) obj;
                ((CollectorWrapper) this.callback).invoke(value2);
                break;
        }
    }
}
