package unnamed;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CollectingConsumer extends kotlin.jvm.internal.FunctionReferenceImpl implements Function1 {
    public final byte tag;

    public CollectingConsumer(final int arity, final Object receiver, final Class owner, final String name, final String signature, final int flags, final byte tag) {
        super(arity, receiver, owner, name, signature, flags);
        this.tag = tag;
    }

    @Override
    public final Object invoke(final Object o) {
        // Tag 0 adds any object and tag 1 adds a String. Other tags add a ListItem to an
        // ObjectArrayBuffer (any element: its scroll-candidate type is not in the tree). A mismatched receiver or argument throws ClassCastException.
        switch (this.tag) {
            default: {
                ((ObjectArrayBuffer) this.receiver).add(o);
                return Unit.INSTANCE;
            }
            case 1: {
                ((ArrayList) this.receiver).add((String)o);
                return Unit.INSTANCE;
            }
            case 0: {
                ((ArrayList) this.receiver).add(o);
                return Unit.INSTANCE;
            }
        }
    }
}
