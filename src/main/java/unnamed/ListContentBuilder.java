/*
 * Adds one items block to a LazyListScope, with one entry per element of items and keys, content
 * types and selectable content built from the captured list and key set. Both modes build the same
 * structure and differ only in the byte tags given to the helper lambdas: mode 0 uses 10, 11, 6, 7
 * and content tag 0, and every other mode uses 12, 13, 8, 9 and content tag 1.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListScope;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ListContentBuilder implements Function1 {
    public final List items;
    public final Set keys;
    public final byte mode;

    public ListContentBuilder(List items, Set keys, byte mode) {
        this.mode = mode;
        this.items = items;
        this.keys = keys;
    }

    @Override
    public final Object invoke(Object receiver$0) {
        byte currentMode = this.mode;
        Set keys = this.keys;
        List items = this.items;
        LazyListScope lazyListScope = (LazyListScope) receiver$0;

        switch (currentMode) {
            case 0:
                lazyListScope.getClass();
                EmptyPlacement placementLambda = new EmptyPlacement((byte) 10);
                EmptyPlacement keyProviderLambda = new EmptyPlacement((byte) 11);

                // The count is read once per invocation; keys, content types and content are then
                // computed from the same list by index.
                int itemCount = items.size();
                ItemKeyProvider keyProvider1 = new ItemKeyProvider(placementLambda, items, (byte) 6);
                ItemKeyProvider keyProvider2 = new ItemKeyProvider(keyProviderLambda, items, (byte) 7);

                SelectableListContent contentLambda = new SelectableListContent(items, keys, (byte) 0);
                // LazyListScope.items takes the count, a key function, a content-type function and
                // the item content, so keyProvider1 supplies keys and keyProvider2 content types;
                // both branches use the same composable key 802480018.
                lazyListScope.items(itemCount, keyProvider1, keyProvider2,
                        new ComposableLambdaImpl(802480018, true, contentLambda));
                return Unit.INSTANCE;

            default:
                lazyListScope.getClass();
                EmptyPlacement secondPlacementLambda = new EmptyPlacement((byte) 12);
                EmptyPlacement secondKeyProvider = new EmptyPlacement((byte) 13);

                int secondItemCount = items.size();
                ItemKeyProvider secondKeyProvider1 = new ItemKeyProvider(secondPlacementLambda, items, (byte) 8);
                ItemKeyProvider secondKeyProvider2 = new ItemKeyProvider(secondKeyProvider, items, (byte) 9);

                SelectableListContent secondContentLambda = new SelectableListContent(items, keys, (byte) 1);
                lazyListScope.items(secondItemCount, secondKeyProvider1, secondKeyProvider2,
                        new ComposableLambdaImpl(802480018, true, secondContentLambda));
                return Unit.INSTANCE;
        }
    }
}
