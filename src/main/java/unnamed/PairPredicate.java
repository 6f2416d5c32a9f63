/*
 * The base handler is registered under Pair's KClass. Hashing and printing depend only on the
 * wrapped two-argument function.
 */
package unnamed;

import kotlin.reflect.KClass;

import android.util.Pair;

import kotlin.jvm.functions.Function2;

/**
 * Predicate over android.util.Pair. Each element is checked against its own KClass before the
 * two-argument function runs.
 */
public final class PairPredicate extends PredicateInvocationHandler {
    public final KClass firstClass;
    public final Function2 predicate2;
    public final KClass secondClass;

    public PairPredicate(KClass classKey, KClass classKey2, Function2 function2) {
        // The base class is given Pair's KClass rather than either element class.
        super(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Pair.class));
        // Null element classes throw here. The function is stored without a check.
        classKey.getClass();
        classKey2.getClass();
        this.firstClass = classKey;
        this.secondClass = classKey2;
        this.predicate2 = function2;
    }

    @Override
    public final boolean test(Object proxy, Object arg) {
        // A non-Pair argument fails this cast with a ClassCastException, and a null proxy throws
        // on the next line.
        Pair pair = (Pair) arg;
        proxy.getClass();
        Object first = pair.first;
        // The cast's return value is discarded, so the call only checks the type. The function
        // receives the original objects.
        kotlin.reflect.KClasses.cast(this.firstClass, first);
        Object second = pair.second;
        kotlin.reflect.KClasses.cast(this.secondClass, second);
        // The function must return a Boolean; a null result would throw when unboxed.
        return ((Boolean) this.predicate2.invoke(first, second)).booleanValue();
    }

    @Override
    public final int hashCode() {
        Function2 function2 = this.predicate2;
        // Two predicates wrapping the same function hash alike, even when their element classes
        // differ.
        return function2.hashCode();
    }

    @Override
    public final String toString() {
        Function2 function2 = this.predicate2;
        return function2.toString();
    }
}
