/*
 * Pairs a KClass key, handed to PredicateInvocationHandler, with a predicate. test requires a
 * non-null first argument, then returns the predicate applied to the second. hashCode and toString
 * come straight from the predicate, so two instances holding the same predicate hash alike.
 */
package unnamed;

import kotlin.reflect.KClass;

import kotlin.jvm.functions.Function1;

public final class PredicateEquivalence extends PredicateInvocationHandler {
    public final Function1 predicate3;

    public PredicateEquivalence(KClass classKey, Function1 function1) {
        super(classKey);
        classKey.getClass();
        this.predicate3 = function1;
    }

    @Override // unnamed.PredicateInvocationHandler
    public final boolean test(Object obj, Object obj2) {
        obj.getClass();
        return ((Boolean) this.predicate3.invoke(obj2)).booleanValue();
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.predicate3.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return this.predicate3.toString();
    }
}
