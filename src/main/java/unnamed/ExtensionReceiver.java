/*
 * Receiver value that pairs a callable descriptor with the Kotlin type handed to the base class,
 * and rejects a null type.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.AbstractReceiverValue;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

public final class ExtensionReceiver extends AbstractReceiverValue {
    public final CallableDescriptor receiver;


    public ExtensionReceiver(CallableDescriptor receiverParameterDescriptor, KotlinType type) {
        super(type, null);
        // The check runs after super has already received the type, so a null type reaches the
        // base constructor before this throws.
        if (type == null) {
            String format = String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", "receiverType",
                    "kotlin/reflect/jvm/internal/impl/resolve/scopes/receivers/ExtensionReceiver", "<init>");
            throw new IllegalArgumentException(format);
        }
        this.receiver = receiverParameterDescriptor;
    }

    @Override
    public final String toString() {
        // Joins the type's string and the receiver's string with nothing between them, followed by
        // a closing brace.
        String str = getType() + "" + this.receiver + "}";
        return str;
    }
}
