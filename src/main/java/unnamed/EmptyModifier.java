/*
 * A modifier with no elements: folds give back their initial value, and chaining hands back the
 * other modifier.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** The empty modifier (what Modifier.Companion is) under the name and fields callers use. */
public final class EmptyModifier implements Modifier {
    public static final EmptyModifier INSTANCE = new EmptyModifier();

    private EmptyModifier() {
    }

    @Override
    public <R> R foldIn(R initial, Function2<? super R, ? super Modifier.Element, ? extends R> operation) {
        // The operation is never called.
        return initial;
    }

    @Override
    public <R> R foldOut(R initial, Function2<? super Modifier.Element, ? super R, ? extends R> operation) {
        return initial;
    }

    @Override
    public boolean any(Function1<? super Modifier.Element, Boolean> predicate) {
        return false;
    }

    @Override
    public boolean all(Function1<? super Modifier.Element, Boolean> predicate) {
        // Vacuously true over no elements, while any is false.
        return true;
    }

    @Override
    public Modifier then(Modifier other) {
        // Identity for chaining: EmptyModifier.then(m) is m itself, so no wrapper builds up.
        return other;
    }

    @Override
    public String toString() {
        return "Modifier";
    }
}
