/*
 * List item content block: reads the entry at the given index from items and renders it with
 * EntryRow, flagging index 0 as the first entry and passing onClick through.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ItemsContent implements ComposableBlock {
    public final List items;
    public final Function1 onClick;

    public ItemsContent(List items, Function1 onClick) {
        this.items = items;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        ItemScope scope = (ItemScope) obj;
        int index = ((Number) obj2).intValue();
        Composer $composer = (Composer) obj3;
        int dirty = ((Number) obj4).intValue();
        // Bits 6 track the scope and bits 48 the index; unknown bits are filled in by asking the
        // composer whether each value changed.
        if ((dirty & 6) == 0) {
            dirty |= $composer.changed(scope) ? 4 : 2;
        }
        if ((dirty & 48) == 0) {
            dirty |= $composer.changed(index) ? 32 : 16;
        }
        // Skipping is possible only when the bits in 147 equal 146.
        if (!ComposerHelper.shouldExecute($composer, dirty & 1, (dirty & 147) != 146)) {
            $composer.skipToGroupEnd();
        } else {
            ListEntry entry = (ListEntry) this.items.get(index);
            $composer.startReplaceGroup(-1395841003);
            EntryRow.render(entry, index == 0, this.onClick, $composer, 0);
            $composer.endReplaceGroup();
        }
        return Unit.INSTANCE;
    }
}
