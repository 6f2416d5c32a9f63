/*
 * Packs many two-argument callbacks into one Function2: the variant byte picks a branch in invoke,
 * and the tag string is the value every branch acts on. Module branches pass the tag with a scope
 * and parameters to a module function and return its result. Compose branches draw the tag as text
 * and return Unit, and variant 15 builds a URL string from two strings and the tag. Both fields
 * are final, so an instance runs the same branch each time.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import com.valtatix.android.CoreProtocol;
import com.valtatix.android.internal.common.di.BaseStorageModuleKt;
import com.valtatix.android.internal.common.di.CoreNetworkModuleKt;
import com.valtatix.android.internal.common.di.KeyServerModuleKt;
import com.valtatix.android.internal.common.di.PulseModuleKt;
import com.valtatix.foundation.di.FoundationNetworkModuleKt;
import com.valtatix.sign.di.StorageModuleKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import one.mixin.android.ui.home.web3.trade.perps.PerpsText;

public final class DispatchFunction implements Function2 {
    public final byte variant;
    public final String tag;

    /**
     * Takes the tag first and the variant second, the reverse of the field order.
     */
    public DispatchFunction(String tag, byte variant) {
        this.variant = variant;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object param1, Object param2) {
        byte variant = this.variant;
        String tag = this.tag;
        // Argument types depend on variant. The module branches take DefinitionScope and
        // DefinitionParameters, variant 15 takes two Strings, and the rest take a Composer
        // and an Integer. A wrong pairing fails with ClassCastException. Variants 23 to 25 render
        // the same HintText. Any byte not listed, negative ones included, falls through to
        // NoteText.
        switch (variant) {
            case 0:
                return BaseStorageModuleKt.l(tag, (DefinitionScope) param1, (DefinitionParameters) param2);
            case 1:
                return BaseStorageModuleKt.q(tag, (DefinitionScope) param1, (DefinitionParameters) param2);
            case 2:
                Composer composer = (Composer) param1;
                int intValue = ((Integer) param2).intValue();
                // The flags' low bit goes in as the first argument, and (flags & 3) != 2 as the
                // second. For example, flags 2 gives 0 and false, and flags 5 gives 1 and true.
                // When shouldCompose returns false, skipGroup is called instead of drawing the
                // text.
                if (composer.shouldCompose(intValue & 1, (intValue & 3) != 2)) {
                    // Same call as variant 21: only the tag and the composer are supplied, with
                    // every other argument left at zero, null or false.
                    u6j.b(this.tag, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.skipGroup();
                }
                return Unit.INSTANCE;
            case 3:
                Composer composer2 = (Composer) param1;
                ((Integer) param2).intValue();
                // The Integer is unboxed only to force its cast and the result is discarded;
                // Flags.updateChanged(1) is passed instead of the caller's flags. The other
                // single-call text variants follow the same pattern.
                CaptionText.render(tag, composer2, Flags.updateChanged(1));
                return Unit.INSTANCE;
            case 4:
                Composer composer3 = (Composer) param1;
                ((Integer) param2).intValue();
                LabelText.render(tag, composer3, Flags.updateChanged(1));
                return Unit.INSTANCE;
            case 5:
                return CoreNetworkModuleKt.k(tag, (DefinitionScope) param1, (DefinitionParameters) param2);
            case 6:
                return CoreNetworkModuleKt.j(tag, (DefinitionScope) param1, (DefinitionParameters) param2);
            case 7:
                return CoreProtocol.i(tag, (DefinitionScope) param1, (DefinitionParameters) param2);
            case 8:
                return CoreProtocol.h(tag, (DefinitionScope) param1, (DefinitionParameters) param2);
            case 9:
                return FoundationNetworkModuleKt.f(tag, (DefinitionScope) param1, (DefinitionParameters) param2);
            case 10:
                Composer composer4 = (Composer) param1;
                ((Integer) param2).intValue();
                TagText.render(tag, composer4, Flags.updateChanged(1));
                return Unit.INSTANCE;
            case 11:
                Composer composer5 = (Composer) param1;
                int intValue2 = ((Integer) param2).intValue();
                if (composer5.shouldCompose(intValue2 & 1, (intValue2 & 3) != 2)) {
                    long fontSize = SpanUnitUtil.toSp(16);
                    // Unlike variants 2 and 21, this call supplies a color and a 16 sp font size
                    // and passes 3456 in the first flags slot.
                    long color = y1p.d(4288256409L);
                    u6j.b(this.tag, null, color, fontSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer5, 3456, 0, 131058);
                } else {
                    composer5.skipGroup();
                }
                return Unit.INSTANCE;
            case 12:
                return KeyServerModuleKt.c(tag, (DefinitionScope) param1, (DefinitionParameters) param2);
            case 13:
                return KeyServerModuleKt.d(tag, (DefinitionScope) param1, (DefinitionParameters) param2);
            case 14:
                Composer composer6 = (Composer) param1;
                ((Integer) param2).intValue();
                unknownTokenЗначок.render(tag, composer6, Flags.updateChanged(1));
                return Unit.INSTANCE;
            case 15:
                String input = (String) param1;
                String output = (String) param2;
                // getClass() throws NullPointerException on either null argument before any text
                // is built.
                input.getClass();
                output.getClass();
                // input is appended as given after the fixed prefix; the builder, output, the
                // referral key and the tag then go to TextConcat.finish, whose result is returned.
                return TextConcat.finish(new StringBuilder("https://exchange.example/swap?type=swap&input=").append(input)
                        .append("&output="), output, "&referral=", tag);
            case 16:
                Composer composer8 = (Composer) param1;
                ((Integer) param2).intValue();
                ChipText.render(tag, composer8, Flags.updateChanged(1));
                return Unit.INSTANCE;
            case 17:
                Composer composer9 = (Composer) param1;
                ((Integer) param2).intValue();
                BadgeText.render(tag, composer9, Flags.updateChanged(1));
                return Unit.INSTANCE;
            case 18:
                Composer composer10 = (Composer) param1;
                int intValue3 = ((Integer) param2).intValue();
                if (composer10.shouldCompose(intValue3 & 1, (intValue3 & 3) != 2)) {
                    long fontSize = SpanUnitUtil.toSp(12);
                    long lineHeight = SpanUnitUtil.toSp(16);
                    // The color comes from the ambient value read through composer10.consume, so
                    // it follows whatever the composition provides; the text is set at 12 sp with
                    // a 16 sp line height.
                    long color = ((ze0) composer10.consume(BooleanFactory.local)).d;
                    u6j.b(this.tag, null, color, fontSize, null, null, 0L, null, lineHeight, 2, false, 1, 0, null, null, composer10, 3072, 3126, 119794);
                } else {
                    composer10.skipGroup();
                }
                return Unit.INSTANCE;
            case 19:
                Composer composer11 = (Composer) param1;
                ((Integer) param2).intValue();
                PerpsText.render(tag, composer11, Flags.updateChanged(1));
                return Unit.INSTANCE;
            case 20:
                return PulseModuleKt.d(tag, (DefinitionScope) param1, (DefinitionParameters) param2);
            case 21:
                Composer composer12 = (Composer) param1;
                int intValue4 = ((Integer) param2).intValue();
                if (composer12.shouldCompose(intValue4 & 1, (intValue4 & 3) != 2)) {
                    u6j.b(this.tag, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer12, 0, 0, 131070);
                } else {
                    composer12.skipGroup();
                }
                return Unit.INSTANCE;
            case 22:
                return StorageModuleKt.c(tag, (DefinitionScope) param1, (DefinitionParameters) param2);
            case 23:
                Composer composer13 = (Composer) param1;
                ((Integer) param2).intValue();
                HintText.render(tag, composer13, Flags.updateChanged(1));
                return Unit.INSTANCE;
            case 24:
                Composer composer14 = (Composer) param1;
                ((Integer) param2).intValue();
                HintText.render(tag, composer14, Flags.updateChanged(1));
                return Unit.INSTANCE;
            case 25:
                Composer composer15 = (Composer) param1;
                ((Integer) param2).intValue();
                HintText.render(tag, composer15, Flags.updateChanged(1));
                return Unit.INSTANCE;
            default:
                Composer composer16 = (Composer) param1;
                ((Integer) param2).intValue();
                NoteText.render(tag, composer16, Flags.updateChanged(1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Ignores its int argument and sets the same two fields as the other constructor, so both give
     * identical instances for the same tag and byte.
     */
    public DispatchFunction(String str, int i, byte b) {
        this.variant = b;
        this.tag = str;
    }
}
