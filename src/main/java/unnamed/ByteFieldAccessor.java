/*
 * Field accessor for byte fields whose mode picks the argument handling: mode 1 also formats and
 * stores the arguments, while every other mode only defers to the parent.
 */
package unnamed;

import java.lang.reflect.Field;

public final class ByteFieldAccessor extends FieldAccessor {
    public final byte mode;

    public ByteFieldAccessor(Field field, boolean firstFlag, boolean secondFlag, byte mode) {
        super(field, firstFlag, secondFlag);
        this.mode = mode;
    }

    @Override
    public final void appendArgs(Object[] args) {
        byte mode = this.mode;
        if (mode != 0) {
            if (mode != 1) {
                super.appendArgs(args);
            } else {
                super.appendArgs(args);
                // Formats the arguments only after the parent has appended to them, so the stored
                // value includes what super.appendArgs added.
                this.store(ByteArrayFormatter.format(args));
            }
        } else {
            super.appendArgs(args);
        }
    }
}
