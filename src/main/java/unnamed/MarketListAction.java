/*
 * Composable content lambda whose constructor picks what invoke renders. The four-argument form
 * sets kind 0, a PageScaffold screen titled from a string resource whose body is built from items
 * and the two callbacks. The form with flags sets kind 1, which renders the items through
 * FieldElement. In both cases the composer arrives as the first argument.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MarketListAction implements Function2 {
    public final byte kind;
    public final List items;
    public final Function0 title;
    public final Function1 onItemSelected;
    public final Function1 onItemChanged;

    public MarketListAction(List items, final Function0 title, final Function1 onItemSelected,
                     final Function1 onItemChanged, int flags) {
        this.kind = 1;
        this.items = items;
        this.title = title;
        this.onItemSelected = onItemSelected;
        this.onItemChanged = onItemChanged;
    }

    @Override
    public final Object invoke(Object arg, Object arg0) {
        switch (this.kind) {
            case 0:
                {
                    Composer com = (Composer) arg;
                    // arg0 carries the composition change bits, and shouldExecute decides from its
                    // low bits whether to emit content or skip the group.
                    int num = (Integer) arg0;
                    if (com.shouldExecute(num & 1, (num & 3) != 2)) {
                        String res = StringResources.get(2132017726, com);
                        // The body lambda is remembered through the composer under a fixed key and
                        // wraps items and both callbacks.
                        ComposableContent content = ComposableLambdas.remember(
                                -596434750,
                                new ContentBuilder2(items, this.onItemSelected, onItemChanged, (byte) 4),
                                com);
                        PageScaffold.show(res, null,
                                           false, title,
                                           null, null,
                                           0, null,
                                           content,
                                           com, 100663680,
                                             242);
                    } else {
                        com.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer com = (Composer) arg;
                    // The second argument is ignored here; the change bits come from
                    // TypeCaptureUtils.mixBits(1) instead.
                    int changed = TypeCaptureUtils.mixBits(1);
                    FieldElement.render(items, title, this.onItemSelected, onItemChanged, com, changed);
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * The parameter order differs from the other constructor, with title before items.
     */
    public MarketListAction(final Function0 title, final List items, final Function1 onItemSelected,
                     final Function1 onItemChanged) {
        this.kind = 0;
        this.title = title;
        this.items = items;
        this.onItemSelected = onItemSelected;
        this.onItemChanged = onItemChanged;
    }
}
