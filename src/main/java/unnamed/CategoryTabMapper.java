/*
 * Maps an index to a fixed tab label: invoke reads the FilterChip at that index from items and
 * returns "category_tab" whatever the chip holds.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class CategoryTabMapper implements Function1
{
    public final List items;

    public CategoryTabMapper(final List items) {
        this.items = items;
    }

    @Override
    public final Object invoke(final Object o) {
        // The lookup still throws for an index outside items or for an element that is not a
        // FilterChip.
        final int n = ((Number)o).intValue();
        final FilterChip filterChip = (FilterChip)this.items.get(n);
        return "category_tab";
    }
}
