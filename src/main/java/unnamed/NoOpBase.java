/*
 * Base class whose default hooks do nothing: nothing is sampled or dropped, annotations and types
 * come back as given, and no projection is resolved. Each hook that takes an argument rejects null
 * through getClass.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.TypeProjection;
import unnamed.substitution.NoOp;

public abstract class NoOpBase {
    public static final NoOp NOOP = new NoOp();

    public boolean isSampled() {
        return false;
    }

    public boolean isDropped() {
        return false;
    }

    public Annotations wrap(Annotations frame) {
        frame.getClass();
        return frame;
    }

    public TypeProjection resolve(KotlinType surrogate) {
        surrogate.getClass();
        return null;
    }

    public boolean isNoOp() {
        return this instanceof NoOp;
    }

    public KotlinType select(int preference, KotlinType span) {
        span.getClass();
        // A preference of 0 is refused with NullPointerException; any other value returns span
        // unchanged.
        if (preference == 0) {
            throw new NullPointerException();
        }
        return span;
    }
}
