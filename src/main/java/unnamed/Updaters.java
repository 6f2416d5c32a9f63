/*
 * Shared reflective atomic updaters for FutureStateBase: one for its Set field y and one for its
 * int field C. newUpdater needs both fields to exist with matching types and be volatile, or class
 * initialization fails.
 */
package unnamed;

import java.util.Set;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class Updaters extends AtomicHelperBase {
    public static final AtomicReferenceFieldUpdater setUpdater = AtomicReferenceFieldUpdater.newUpdater(FutureStateBase.class, Set.class, "y");
    public static final AtomicIntegerFieldUpdater countUpdater = AtomicIntegerFieldUpdater.newUpdater(FutureStateBase.class, "C");
}
