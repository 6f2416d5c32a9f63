/*
 * Wraps a single LayoutWeightElement and forwards Modifier's fold and predicate methods to it. A
 * Row or Column parent then finds that element among the child's modifiers and sizes the child by
 * its weight.
 */
package unnamed;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The weight a Row/Column child takes (RowScope/ColumnScope.weight builds Foundation's
 * LayoutWeightElement): a modifier made of that one element.
 */
public final class WeightModifier implements Modifier {
    /**
     * Built once in the constructor; every override below delegates to it, so this modifier always
     * reports exactly one element.
     */
    private final Modifier element;

    public WeightModifier(float weight, boolean fill) {
        // With fill true the child fills the space its weight gives it; with false it may be
        // smaller.
        this.element = new LayoutWeightElement(weight, fill);
    }

    @Override
    public <R> R foldIn(R initial, Function2<? super R, ? super Modifier.Element, ? extends R> operation) {
        return element.foldIn(initial, operation);
    }

    @Override
    public <R> R foldOut(R initial, Function2<? super Modifier.Element, ? super R, ? extends R> operation) {
        return element.foldOut(initial, operation);
    }

    @Override
    public boolean any(Function1<? super Modifier.Element, Boolean> predicate) {
        return element.any(predicate);
    }

    @Override
    public boolean all(Function1<? super Modifier.Element, Boolean> predicate) {
        return element.all(predicate);
    }
}
