/*
 * Compose item content for a list. For each index it draws a divider above every item but the
 * first, then renders the AlertGroupState at that index with a first-item flag and the shared
 * itemContent callback. Dirty bits record whether the scope and the index changed, and the body is
 * skipped when neither did and the composer allows skipping.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ListItemContent implements QuadFunction {

    public  final List items;
    public  final Function1 itemContent;
    public ListItemContent(final List items,  final Function1 function1) {
        this.items = items;
        this.itemContent = function1;
    }

    @Override
    public final Object invoke(final Object receiver, final Object indexArg, final Object composerArg, final Object changedArg) {
        final ReceiverHolder scope = (ReceiverHolder) receiver;
        final int index = ((Number) indexArg).intValue();
        final Composer composer = (Composer) composerArg;
        final int $changed = ((Number) changedArg).intValue();
        var $dirty = $changed;
        // The bits under mask 6 describe the scope; when the caller left them unset, 4 marks it
        // changed and 2 marks it unchanged.
        if ((($dirty & 6) == 0)) {
            $dirty |= (composer.changed(scope) ? 4 : 2);
        }
        // The bits under mask 48 do the same for the index: 32 means changed and 16 means
        // unchanged.
        if (((($dirty & 48) == 0))) {
            $dirty |= (composer.changed(index) ? 32 : 16);
        }
        final int forceFlag = $dirty & 1;
        boolean isFirst = true;
        // Mask 147 is 128+16+2+1. With 128 set, scope unchanged (2) and index unchanged (16),
        // dirty&147 is 146 and the body may be skipped. If the index changed (32 instead of 16),
        // it is 130 and the body runs.
        if (ComposerHelper.shouldExecute(composer, forceFlag, ($dirty & 147) != 146)) {
            final AlertGroupState item = (AlertGroupState)this.items.get(index);
            composer.startReplaceGroup(-1168501550);
            // isFirst stays true only at index 0; every later item gets a 2-unit divider above it.
            if ((index != 0)) {
                composer.startReplaceGroup(-1168488376);
                Helpers.divider(Modifier.Companion, 2.0F, composer, false);
                isFirst = false;
            } else {
                composer.startReplaceGroup(-1168403808);
                composer.endReplaceGroup();
            }
            FieldArithmetic.alertGroupItem(
                    item,isFirst,
                    this.itemContent,composer,0);
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }


}
