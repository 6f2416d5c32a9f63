/*
 * Packs the arguments of one of four composable calls into a Function2 so they can be run later
 * with a Composer. Each constructor sets kind from 0 to 3 and fills the shared Object slots first,
 * second, third and callback with different types. invoke switches on kind, casts the slots back
 * to that constructor's types, and forwards them with the Composer taken from its first argument.
 * The second argument is ignored, and each branch returns Unit.INSTANCE.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import java.math.BigDecimal;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BoundAction implements Function2 {
    /**
     * Selects the branch in invoke, so it must match the constructor that filled the slots,
     * because the casts there assume that constructor's types.
     */
    public final byte kind;
    public final String name;
    public final Object first;
    public final boolean enabled;
    public final Object callback;
    public final Object second;
    public final Object third;
    /**
     * Its meaning depends on kind: for 0 and 1 it is a change mask passed on with its low bit set,
     * and for 2 and 3 it is a plain int argument forwarded unchanged.
     */
    public final int flags;

    @Override
    public final Object invoke(final Object o, final Object o2) {
        Object o3;
        switch (this.kind) {
            case 0: {
                final OptionRowState state = (OptionRowState)this.first;
                final Modifier modifier = (Modifier)this.second;
                final RowColors colors = (RowColors)this.third;
                final Function0 function0 = (Function0)this.callback;
                final Composer composer = (Composer)o;
                // OR with 1 sets the low bit of the mask before ComposeFlags.update; for example,
                // flags 6 becomes 7.
                OptionRows.optionRow(this.name, this.enabled, state, modifier, colors, function0, composer, ComposeFlags.update(this.flags | 1));
                o3 = Unit.INSTANCE;
                break;
            }
            case 1: {
                final String text = (String)this.first;
                final Function0 function0 = (Function0)this.callback;
                final ComposableSlot slot = (ComposableSlot)this.second;
                final ComposableSlot slot2 = (ComposableSlot)this.third;
                final Composer composer = (Composer)o;
                HeaderComposables.header(this.name, text, this.enabled, function0, slot, slot2, composer, ComposeFlags.update(this.flags | 1));
                o3 = Unit.INSTANCE;
                break;
            }
            case 2: {
                final List list = (List)this.first;
                final Function0 function0 = (Function0)this.callback;
                final Function0 function2 = (Function0)this.second;
                final Function1 function3 = (Function1)this.third;
                final Composer composer = (Composer)o;
                final int flags = this.flags;
                final String name = this.name;
                final boolean enabled = this.enabled;
                // Here flags is an ordinary argument of renderMarketSection, and the mask is the
                // constant update(1) rather than one built from flags.
                MarketListKt.renderMarketSection(name, list, flags, enabled, function0, function2, function3, composer, ComposeFlags.update(1));
                o3 = Unit.INSTANCE;
                break;
            }
            default: {
                final Function1 function1 = (Function1)this.first;
                final Function1 function2 = (Function1)this.second;
                final BigDecimal decimal = (BigDecimal)this.third;
                // In this branch the callback slot holds the second BigDecimal, not a function.
                final BigDecimal decimal2 = (BigDecimal)this.callback;
                final Composer composer = (Composer)o;
                // The mask is the fixed value 24961 and does not come from any constructor
                // argument.
                SectionComposables.amountInput(this.name, this.enabled, function1, this.flags, function2, decimal, decimal2, composer, ComposeFlags.update(24961));
                o3 = Unit.INSTANCE;
                break;
            }
        }
        return o3;
    }

    public BoundAction(final String name, final boolean enabled, final OptionRowState state, final Modifier modifier2, final RowColors colors, final Function0 function0, final int n) {
        super();
        this.kind = 0;
        this.name = name;
        this.enabled = enabled;
        this.first = state;
        this.second = modifier2;
        this.third = colors;
        this.callback = function0;
        this.flags = n;
    }

    public BoundAction(final String name, final String s, final boolean b, final Function0 function0, final ComposableSlot slot, final ComposableSlot slot2, final int n) {
        super();
        this.kind = 1;
        this.name = name;
        this.first = s;
        this.enabled = b;
        this.callback = function0;
        this.second = slot;
        this.third = slot2;
        this.flags = n;
    }

    /**
     * The trailing int n is not stored; flags takes the explicit flags argument instead.
     */
    public BoundAction(final String name, final List list, final int flags, final boolean enabled, final Function0 callback, final Function0 function0, final Function1 function2, final int n) {
        super();
        this.kind = 2;
        this.name = name;
        this.first = list;
        this.flags = flags;
        this.enabled = enabled;
        this.callback = callback;
        this.second = function0;
        this.third = function2;
    }

    /**
     * The trailing n is not stored here either, and the two BigDecimals go into third and callback
     * in that order, which is how the default branch of invoke reads them back.
     */
    public BoundAction(final String name, final boolean enabled, final Function1 function1, final int flags, final Function1 function2, final BigDecimal second, final BigDecimal callback, final int n) {
        super();
        this.kind = 3;
        this.name = name;
        this.enabled = enabled;
        this.first = function1;
        this.flags = flags;
        this.second = function2;
        this.third = second;
        this.callback = callback;
    }
}
