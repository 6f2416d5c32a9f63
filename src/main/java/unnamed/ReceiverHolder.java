/*
 * Holds two IntStateHolder references; chainWithHolder appends a HolderElement wrapping secondary
 * to the given Modifier and does not read primary.
 */
package unnamed;

import androidx.compose.ui.Modifier;

public final class ReceiverHolder {
    public IntStateHolder primary;
    public IntStateHolder secondary;

    public static Modifier chainWithHolder(final ReceiverHolder receiverHolder, final Modifier modifier2) {
        final IntStateHolder secondary = receiverHolder.secondary;
        return modifier2.then(new HolderElement(secondary));
    }
}
