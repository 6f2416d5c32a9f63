/*
 * Supplies one shared constraint named "Boolean", built through FormattedConstraint's constructor
 * with KotlinTypeMapper.BOOLEAN_FLAG as the mapper.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class BooleanKind extends FormattedConstraint {
    public static final BooleanKind INSTANCE;

    public BooleanKind(String name, Function1 mapper) {
        super(name, mapper);
    }

    static {
        INSTANCE = new BooleanKind("Boolean", KotlinTypeMapper.BOOLEAN_FLAG);
    }
}
