/*
 * Writes the single call argument into a reflected field on a fixed receiver. It returns Unit so
 * that it fits the same call interface as the other member callers.
 */
package unnamed;

import java.lang.reflect.Field;

import kotlin.Unit;

public final class FieldSetter extends ReflectionCaller implements MemberCaller {
    public final Object receiver;

    public FieldSetter(Field field, Object receiver, boolean flag) {
        super(field, flag, false);
        this.receiver = receiver;
    }

    @Override // unnamed.MemberCaller
    public final Object call(Object[] args) throws IllegalAccessException {
        // Throws NullPointerException for a null array before the argument count is checked.
        args.getClass();
        checkArguments(args);
        ((Field) this.member).set(this.receiver, ByteArrayFormatter.first(args));
        return Unit.INSTANCE;
    }
}
