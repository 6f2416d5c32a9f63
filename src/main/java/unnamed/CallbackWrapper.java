/*
 * Holds a shared atomic id counter and a static helper that chains a semantics element, built from
 * a flag and a callback, onto a Compose modifier.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.AppendedSemanticsElement;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.functions.Function1;

public abstract class CallbackWrapper {
    public static final AtomicInteger idCounter = new AtomicInteger(0);

    public static final Modifier wrapWith(Modifier modifier2, boolean callInitially, Function1 callback) {
        return modifier2.then(new AppendedSemanticsElement(callInitially, callback));
    }
}
