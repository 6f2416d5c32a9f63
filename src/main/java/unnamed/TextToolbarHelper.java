/*
 * Text-toolbar helpers for Compose. A static CompositionLocal supplies a coroutine context.
 * showToolbar uses a PlatformTextToolbar on API 28 and later and otherwise calls onCopy directly,
 * updating the clipboard in both cases when text and range are present. rememberTextToolbar builds
 * a PlatformTextToolbar once and keeps it in the composition until an input changes.
 */
package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.Composer;
import android.content.Context;
import android.os.Build;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

public abstract class TextToolbarHelper {

    /**
     * rememberTextToolbar reads this local as a CoroutineContext.
     */
    public static final ProvidableCompositionLocal toolbarState;

    public static final ToolbarFactory toolbarFactory;

    static {
        KTypeParameter typeParameter = new KTypeParameter((byte) 17);
        toolbarState = CompositionLocalKeys.create(typeParameter, (byte) 1);
        toolbarFactory = new ToolbarFactory((byte) 28);
    }

    public static final void showToolbar(
            ToolbarTarget sourceFragment,
            Context context,
            boolean isDarkMode,
            CharSequence text,
            TextRange textRange,
            TextToolbar textToolbar,
            final Function1 onCopy) {
        // All five conditions must hold. API 28+ with a toolbar of another type, or with missing
        // text or range, takes the fallback branch.
        if (Build.VERSION.SDK_INT >= 28
                && text != null
                && textRange != null
                && textToolbar != null
                && (textToolbar instanceof PlatformTextToolbar)) {
            ((PlatformTextToolbar) textToolbar)
                    .show(sourceFragment, text, textRange.packedRange, onCopy);
            ClipboardHelper.updateClipboard(
                    sourceFragment, context, isDarkMode, text, textRange.packedRange);
        } else {
            // onCopy always runs here. The clipboard is updated only when both text and range are
            // present. For example, on API 27 with both present, onCopy runs first and then the
            // clipboard is updated.
            onCopy.invoke(sourceFragment);
            if (text != null && textRange != null) {
                ClipboardHelper.updateClipboard(
                        sourceFragment, context, isDarkMode, text, textRange.packedRange);
            }
        }
    }

    public static final TextToolbar rememberTextToolbar(
            final TextType callback,
            final ToolbarCallbacks selectAllActionLabel,
            Composer composer,
            int i) {
        // Every return path below must call endReplaceGroup to match this start.
        composer.startReplaceGroup(430530635);
        // Below API 28 nothing is consumed or remembered, and null is returned.
        if (!(Build.VERSION.SDK_INT >= 28)) {
            composer.endReplaceGroup();
            return null;
        }
        Context context = (Context) composer.consume(AlignmentHolder.localContext);
        CoroutineContext coroutineContext = (CoroutineContext) composer.consume(toolbarState);
        boolean z1 = composer.changed(coroutineContext);
        boolean z2 = composer.changed(context);
        // Bits 4 to 6 of i describe selectAllActionLabel. If i & 0x70 is 0x20, it is treated as
        // changed without calling changed. If it is 0x30, it is treated as unchanged. If it is 0,
        // the XOR gives 48 > 32, so changed is called.
        boolean z3 =
                ((i & 0x70 ^ 0x30) > 32 && composer.changed(selectAllActionLabel))
                        || (i & 48) == 32;
        Object object = composer.rememberedValue();
        // The cached toolbar is reused only when none of the three inputs changed and a value has
        // already been remembered.
        if (!z1 && !z2 && !z3 && object != ComposerConstants.EMPTY) {
            composer.endReplaceGroup();
            return (TextToolbar) object;
        }

        toolbarFactory.getClass();
        PlatformTextToolbar toolbar =
                new PlatformTextToolbar(coroutineContext, context, callback, selectAllActionLabel);

        // The new toolbar is stored so later compositions with unchanged inputs return it.
        composer.updateRememberedValue(toolbar);
        composer.endReplaceGroup();
        return (TextToolbar) toolbar;
    }
}
