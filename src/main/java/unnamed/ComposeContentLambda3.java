/*
 * Holds the lists, callbacks and modifier needed to draw a section list. When invoked with a
 * Composer and an Integer, it draws the list by passing them to SectionListComposables.sectionList
 * with flags from TypeCaptureUtils.mixBits, then returns Unit. This fits the two-argument Kotlin
 * function shape of a composable body that can be run again later.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeContentLambda3 implements Function2 {
    /**
     * Selects a branch in invoke, but both branches make the same call, so every value draws the
     * same list.
     */
    public final byte kind;
    public final List actions;
    public final List items;
    public final List keys;
    public final Modifier modifier;
    public final Function1 onChange;
    public final Function1 onSelect;
    public final List sections;

    public ComposeContentLambda3(List list, List list2, List list3, List list4, Function1 function1, Function1 function12, Modifier modifier2, int i, byte b) {
        this.kind = b;
        this.items = list;
        this.keys = list2;
        this.actions = list3;
        this.sections = list4;
        this.onChange = function1;
        this.onSelect = function12;
        this.modifier = modifier2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int flags = TypeCaptureUtils.mixBits(1572865);
                SectionListComposables.sectionList(this.items, this.keys, this.actions, this.sections, this.onChange, this.onSelect, this.modifier, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int flags = TypeCaptureUtils.mixBits(1572865);
                SectionListComposables.sectionList(this.items, this.keys, this.actions, this.sections, this.onChange, this.onSelect, this.modifier, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
