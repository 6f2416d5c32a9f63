/*
 * Defers one of two composable list renderers until a Composer is supplied. Kind 0, set by the
 * items-first constructor, calls ComposeUtils2.SearchResults, and kind 1, set by the key-first
 * constructor, calls SectionComposables.itemsSection. Both pass the same key and items with mask
 * update(1), and neither reads the second argument or keeps the constructor's int n.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StringListInvoker implements Function2 {
    public final byte kind;
    public final String key;
    public final List items;

    public StringListInvoker(final String key, final List items, final int n) {
        super();
        this.kind = 1;
        this.key = key;
        this.items = items;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        final List items = this.items;
        switch (this.kind) {
            case 0:
                ComposeUtils2.SearchResults(ComposeFlags.update(1), composer, this.key, items);
                return Unit.INSTANCE;
            default:
                SectionComposables.itemsSection(ComposeFlags.update(1), composer, this.key, items);
                return Unit.INSTANCE;
        }
    }

    public StringListInvoker(final List items, final String key, final int n) {
        super();
        this.kind = 0;
        this.items = items;
        this.key = key;
    }
}
