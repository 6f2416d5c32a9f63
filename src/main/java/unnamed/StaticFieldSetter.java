/*
 * Writes a reflected static field: call checks the arguments, stores the value
 * ByteArrayFormatter.last picks from them using a null receiver, then returns Unit.
 */
package unnamed;

import java.lang.reflect.Field;

import kotlin.Unit;

public final class StaticFieldSetter extends FieldAccessor implements CallableMember {

    public StaticFieldSetter(Field field, boolean isStatic, boolean isFinal) {
        super(field, isStatic, isFinal);
    }

    @Override
    public final Object call(Object[] args) throws IllegalAccessException {
        args.getClass();
        checkArguments(args);
        ((Field) member).set(null, ByteArrayFormatter.last(args));
        return Unit.INSTANCE;
    }
}
