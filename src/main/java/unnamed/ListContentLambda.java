/*
 * Registers list entries with the mz9 builder passed to invoke: one entry for each element of
 * items. Each entry is rendered by a ContentLambda5 that shares the same context, both states and
 * the action. kind picks one of two content variants, and each variant is wrapped in a yj3 with
 * its own fixed key.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import android.content.Context;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ListContentLambda implements Function1 {
    public final byte kind;
    public final List items;
    public final Context context;
    public final MutableState firstState;
    public final Function0 action;
    public final MutableState secondState;

    public ListContentLambda(byte kind, MutableState firstState, MutableState secondState, Context context, List items, Function0 action) {
        this.kind = kind;
        this.items = items;
        this.context = context;
        this.firstState = firstState;
        this.action = action;
        this.secondState = secondState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p0) {
        byte b = this.kind;
        mz9 dslBuilder = (mz9) p0;
        // kind 0 uses variant 0 of ContentLambda5. Any other kind uses variant 1, so kinds 1, 2
        // and higher all behave alike.
        switch (b) {
            case 0:
                // getClass() throws NullPointerException on a null builder before anything is
                // added.
                dslBuilder.getClass();
                List list = this.items;
                int size = list.size();
                final Context context = this.context;
                final MutableState mutableState = this.firstState;
                final Function0 function0 = this.action;
                yj3 composable = new yj3(1039129361, true, new ContentLambda5((byte) 0, mutableState, this.secondState, context, list, function0));
                // The entry count is read from items.size() at invoke time, so an empty list adds
                // no entries.
                mz9.l(dslBuilder, size, composable);
                break;
            default:
                dslBuilder.getClass();
                List list2 = this.items;
                int size2 = list2.size();
                final Context context2 = this.context;
                final MutableState mutableState2 = this.firstState;
                final Function0 function02 = this.action;
                yj3 composable2 = new yj3(606062178, true, new ContentLambda5((byte) 1, mutableState2, this.secondState, context2, list2, function02));
                mz9.l(dslBuilder, size2, composable2);
                break;
        }
        return Unit.INSTANCE;
    }
}
