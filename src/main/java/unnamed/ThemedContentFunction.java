/*
 * Content lambda for a backdrop scaffold layer that shows one 14sp medium-weight label in
 * ColorUtils.TEXT_COLOR, choosing between two string resources by the dark flag.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class ThemedContentFunction implements TriFunction {
    public final boolean dark;

    public ThemedContentFunction(boolean dark) {
        this.dark = dark;
    }

    @Override
    public final Object invoke(Object $this$BackdropScaffold, Object $composer, Object $changed) {
        String string;
        ContentScope scope = (ContentScope) $this$BackdropScaffold;
        Composer $composer2 = (Composer) $composer;
        int it = (Integer) $changed;
        // getClass() only throws NullPointerException for a null scope; the scope is not read
        // otherwise.
        scope.getClass();
        // The helper receives bit 0 of the changed mask and whether bits 0 and 4 differ from 16;
        // when it returns false, skipToGroupEnd keeps the earlier output.
        if ($ComposerHelper.shouldExecute(composer2, it & 1, (it & 17) != 16)) {
            if (this.dark) {
                string = StringResources.string(2132017594, $composer2);
            } else {
                string = StringResources.string(2132018300, $composer2);
            }
            TextComposables.Text(string, null, ColorUtils.TEXT_COLOR, SpUnits.sp(14), FontWeight.MEDIUM, null, 0L, null, 0L, 0, false, 0, 0, null, null, $composer2, 200064, 0, 131026);
        } else {
            $composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
