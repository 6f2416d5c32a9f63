/*
 * Adapts a ContentFactory, an AndroidViewsHost and a ComposableLambda into a composable function
 * of a Composer and an Integer of changed flags. The constructor that is used fixes kind. The
 * three-argument constructor gives kind 0, which shows the factory's state through
 * ModifierKeys.show inside a replace group. The four-argument constructor gives kind 1, which
 * calls render with the flags from TypeCaptureUtils.forceFlags(1). Both kinds return
 * Unit.INSTANCE.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambda13 implements Function2 {
    public final byte kind;
    public final ContentFactory content;
    public final AndroidViewsHost modifier;
    public final ComposableLambda colors;

    public ContentLambda13(AndroidViewsHost androidViewsHost, ContentFactory contentFactory, ComposableLambda colorScheme3) {
        this.kind = 0;
        this.modifier = androidViewsHost;
        this.content = contentFactory;
        this.colors = colorScheme3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.kind;
        ComposableLambda colorScheme3 = this.colors;
        AndroidViewsHost androidViewsHost = this.modifier;
        ContentFactory contentFactory = this.content;
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        switch (b) {
            case 0:
                int dirty1 = num.intValue();
                // Bit 0 of the flags, and whether the low two bits differ from 2, go to
                // ComposerHelper.shouldExecute. When it returns false, skipToGroupEnd keeps the
                // previous composition's content instead of emitting it again.
                if (ComposerHelper.shouldExecute(composer, dirty1 & 1, (dirty1 & 3) != 2)) {
                    composer.startReplaceGroup(866651995);
                    ModifierKeys.show(androidViewsHost, contentFactory.state, colorScheme3, composer, 0);
                    composer.endReplaceGroup();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                // The incoming flags are only null-checked; render always receives the forced
                // value.
                num.getClass();
                contentFactory.render(androidViewsHost, colorScheme3, composer, TypeCaptureUtils.forceFlags(1));
                return Unit.INSTANCE;
        }
    }

    public ContentLambda13(ContentFactory contentFactory, AndroidViewsHost androidViewsHost, ComposableLambda colorScheme3, int i) {
        this.kind = 1;
        this.content = contentFactory;
        this.modifier = androidViewsHost;
        this.colors = colorScheme3;
    }
}
