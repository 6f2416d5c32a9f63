/*
 * Adapts a seven-argument composable call to IconButtonContent.render. It first works out the
 * change flags for each argument, so the composer can skip the body when nothing has changed.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FlaggedComposable implements ComposableBlock {
    @Override
    public final Object invoke(String str, Boolean bool, LayoutScope boxScopeInstance, Object obj, Object obj2, NodeComposer composer, Integer num) {
        int i;
        ComposableLambda content = (ComposableLambda) obj;
        Function0 onClick = (Function0) obj2;
        int intValue = ((Number) num).intValue();
        int i2 = intValue & 6;
        IconButtonScope this_IconButton = IconButtonScope.INSTANCE;
        // Each argument gets a bit pair recording whether it changed since the last pass.
        if (i2 == 0) {
            i = intValue | (composer.changed(this_IconButton) ? 4 : 2);
        } else {
            i = intValue;
        }
        if ((intValue & 48) == 0) {
            i |= composer.changed(str) ? 32 : 16;
        }
        if ((intValue & 384) == 0) {
            i |= composer.changed(bool.booleanValue()) ? 256 : 128;
        }
        if ((intValue & 3072) == 0) {
            i |= composer.changed(boxScopeInstance) ? 2048 : 1024;
        }
        if ((intValue & 24576) == 0) {
            i |= composer.changedInstance(content) ? 16384 : 8192;
        }
        if ((intValue & 196608) == 0) {
            i |= composer.changedInstance(onClick) ? 131072 : 65536;
        }
        // The body is skipped only when bit 0 is clear and bits 1, 4, 7, 10, 13, 16 and 19 are all
        // set, meaning every slot reported unchanged. 599187 masks exactly those bits plus bit 0.
        if (ComposerHelper.shouldExecute(composer, i & 1, (599187 & i) != 599186)) {
            // The flags are reordered to match render's parameters. Shifting right by 3 moves the
            // str, bool and scope slots to the first three positions, and shifting left by 9 puts
            // the IconButtonScope slot fourth. The content and onClick slots stay where they are.
            IconButtonContent.render(str, bool.booleanValue(), boxScopeInstance, this_IconButton, content, onClick, composer, ((i >> 3) & 1022) | ((i << 9) & 7168) | (57344 & i) | (458752 & i));
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
