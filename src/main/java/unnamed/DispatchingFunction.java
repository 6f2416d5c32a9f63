/*
 * Two-argument function that, given a Composer and an Integer, renders one of two composables
 * chosen by mode. The first constructor sets mode 1 and keeps six composable parts for
 * SlotLayouts.layout. The second sets mode 0 and keeps lists, an action, a text and a callback for
 * IntRange0.show. The modes share the fields, and invoke casts them back.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DispatchingFunction implements Function2
{
    public final byte mode;
    public final byte flags;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Function2 action;
    public final Object text;
    public final ContentHolder target;
    
    public DispatchingFunction(final int n, final ComposableLambda first, final ComposableLambda second, final ComposableLambda third, final ComposableLambda action, final MeasureResult2 text, final ComposableLambda target, final int n2) {
        this.mode = 1;
        // Only the low 8 bits of n survive, so n = 200 is stored as -56; n2 is not read here.
        this.flags = ((byte)n);
        this.first = first;
        this.second = second;
        this.third = third;
        this.action = action;
        this.text = text;
        this.target = target;
    }
    
    public DispatchingFunction(final List first, final List second, final Function2 action, final List third, final String text, final Function1 target, final int n, final int n2) {
        this.mode = 0;
        this.first = first;
        this.second = second;
        this.action = action;
        this.third = third;
        this.text = text;
        this.target = target;
        // In this constructor flags comes from n2, and n is not read.
        this.flags = ((byte)n2);
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.mode) {
            case 1: {
                final ComposableLambda cs6 = (ComposableLambda)this.first;
                final ComposableLambda cs7 = (ComposableLambda)this.second;
                final ComposableLambda cs8 = (ComposableLambda)this.third;
                final ComposableLambda cs9 = (ComposableLambda)this.action;
                final MeasureResult2 measureResult20 = (MeasureResult2)this.text;
                final ComposableLambda cs10 = (ComposableLambda)this.target;
                // The Integer argument is only cast and checked for null; its value is never used.
                final Composer composer = (Composer)o;
                ((Integer)o2).getClass();
                final int mixBits = TypeCaptureUtils.mixBits(24577);
                SlotLayouts.layout(this.flags, cs6, cs7, cs8, cs9, measureResult20, cs10, composer, mixBits);
                return Unit.INSTANCE;
            }
            // Any mode other than 1 lands here, and only the second constructor sets it, to 0.
            default: {
                final Composer composer = (Composer)o;
                ((Integer)o2).getClass();
                IntRange0.show((List)this.first, (List)this.second, this.action, (List)this.third, (String)this.text, (Function1)this.target, composer, TypeCaptureUtils.mixBits(1), this.flags);
                return Unit.INSTANCE;
            }
        }
    }
}
