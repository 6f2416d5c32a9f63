/*
 * Acts as the type constructor for a captured projection: it wraps one VersionConstraint and
 * answers type-constructor queries from it. The supertype is the projection's own version when its
 * operator is 3, and otherwise the default supertype from the built-ins. It has no descriptor and
 * no parameters, and it is never denotable.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

import java.util.Collection;
import java.util.List;

public final class CapturedTypeConstructor implements ProjectionType {

    public final VersionConstraint projection;
    /**
     * Left for callers to fill; nothing in this class reads or writes it.
     */
    public TypeCache cachedType;

    public CapturedTypeConstructor(VersionConstraint typeProjection) {
        projection = typeProjection;
        typeProjection.getOperator();
    }

    @Override
    public final VersionedSource getDescriptor() {
        // There is no declaring descriptor, so callers must handle null.
        return null;
    }

    @Override
    public final Collection getSupertypes() {
        VersionConstraint p0 = projection;
        TypeBase type;
        // Each branch yields exactly one type, so the list always has one element.
        if (p0.getOperator() == 3) {
            type = p0.getVersion();
        } else {
            type = getBuiltIns().getDefaultSupertype();
        }
        return CollectionsKt.listOf(type);
    }

    @Override
    public final boolean isDenotable() {
        return false;
    }

    @Override
    public final BuiltIns getBuiltIns() {
        // Built-ins are reached through the projection's version and that version's classifier, so
        // both must be non-null.
        BuiltIns object = projection.getVersion().getClassifier().getBuiltIns();
        return object;
    }

    @Override
    public final VersionConstraint getProjection() {
        return projection;
    }

    @Override
    public final List getParameters() {
        // A captured type takes no type parameters.
        return EmptyList2.INSTANCE;
    }

    @Override
    public final String toString() {
        return "CapturedTypeConstructor(" + projection + ')';
    }
}
