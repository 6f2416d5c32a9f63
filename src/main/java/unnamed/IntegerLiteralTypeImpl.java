/*
 * Type constructor for an integer literal whose exact type is still open; it holds the set of
 * candidate types. Supertypes are computed on the first getSupertypes call by a
 * SupertypesInitializer bound to this instance. It reports no classifier, is not denotable, and
 * prints its candidates comma-joined inside brackets.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class IntegerLiteralTypeImpl implements TypeConstructorContract {
    public final Lazy supertypes;
    public final LinkedHashSet possibleTypes;

    public IntegerLiteralTypeImpl(LinkedHashSet linkedHashSet) {
        TypeAttributeSet.Companion.getClass();
        TypeAttributeSet attributes = TypeAttributeSet.EMPTY;
        attributes.getClass();
        TypeFactory.createSimpleType(ErrorScopes.create(2, true, "unknown integer literal type"), attributes,
                this, f06.d, false);
        // The initializer runs only when supertypes is first read, after the constructor has
        // finished and possibleTypes is set.
        this.supertypes = LazyKt.lazy(new SupertypesInitializer(this));

        this.possibleTypes = linkedHashSet;
    }

    @Override
    public final Classifier getClassifier() {
        return null;
    }

    @Override
    public final Collection getSupertypes() {
        return (List) this.supertypes.getValue();
    }

    @Override
    public final boolean isDenotable() {
        return false;
    }

    @Override
    public final BuiltInTypes getBuiltIns() {
        throw null;
    }

    @Override
    public final List getParameters() {
        return f06.d;
    }

    @Override
    public final String toString() {
        Formatters formatter = Formatters.TYPE_NAME;

        // A limit of -1 means no limit, so every candidate is listed and the "..." marker is never
        // appended.
        return "IntegerLiteralType" + "[" + CollectionsKt.joinToString(this.possibleTypes, ",",
                "", "", -1, "...", formatter) + "]";
    }

}
