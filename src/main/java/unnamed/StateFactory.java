/*
 * mutableStateOf is the single place that builds a mutable state, and every alias forwards to it,
 * so all of them get the same equality policy. The two other methods forward to the runtime's
 * rememberUpdatedState and derivedStateOf. No state is held here, and the private constructor
 * leaves the class with no instances.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;

/**
 * Snapshot state holders of the Compose runtime (SnapshotStateKt), under the names callers use.
 * Every mutable state compares values structurally, as mutableStateOf(value) does by default.
 */
public final class StateFactory {
    private StateFactory() {
    }

    public static <T> MutableState<T> mutableStateOf(T value) {
        // Under the structural policy, writing a value that equals() the current one is not a
        // change, so readers are not invalidated.
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    /**
     * This and the seven aliases after it forward unchanged to mutableStateOf.
     */
    public static <T> MutableState<T> create(T value) {
        return mutableStateOf(value);
    }

    public static <T> MutableState<T> f(T value) {
        return mutableStateOf(value);
    }

    public static <T> MutableState<T> newState(T value) {
        return mutableStateOf(value);
    }

    public static <T> MutableState<T> stateOf(T value) {
        return mutableStateOf(value);
    }

    public static <T> MutableState<T> mutableState(T value) {
        return mutableStateOf(value);
    }

    public static <T> MutableState<T> mutable(T value) {
        return mutableStateOf(value);
    }

    public static <T> MutableState<T> createState(T value) {
        return mutableStateOf(value);
    }

    public static <T> MutableState<T> mutableOf(T value) {
        return mutableStateOf(value);
    }

    /** The compiled form of rememberUpdatedState(value) inside a composable. */
    public static <T> State<T> rememberUpdatedState(T value, Composer composer) {
        // Must run inside a composition with its composer; the trailing 0 passes no change
        // information, so the runtime compares value itself, and the returned state is updated to
        // value on each recomposition.
        return SnapshotStateKt.rememberUpdatedState(value, composer, 0);
    }

    /** derivedStateOf(calculation). */
    public static <T> State<T> derived(Function0<? extends T> calculation) {
        // The result is cached and recomputed only after a state read during calculation changes.
        return SnapshotStateKt.derivedStateOf(calculation);
    }
}
