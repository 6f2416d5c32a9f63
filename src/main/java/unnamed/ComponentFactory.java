/*
 * Supplies an object for its owner on invoke, chosen by the kind byte: kind 0 creates an
 * EmptyStub, attaches it to the owner's host and returns it, and every other kind returns a new
 * ActionHandler3.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ComponentFactory implements Function0 {
    public final byte kind;
    public final ComponentOwner owner;

    public ComponentFactory(ComponentOwner owner, byte type) {
        this.kind = type;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        ComponentOwner owner = this.owner;
        switch (kind) {
            case 0:
                EmptyStub stub = new EmptyStub();
                owner.host().attach(stub);
                return stub;
            default:
                return new ActionHandler3(new RunnableDispatcher2((byte) 3, owner));
        }
    }
}
