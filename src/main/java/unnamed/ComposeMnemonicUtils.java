/*
 * Holds a composable that shows the mnemonic input in import mode, plus two small helpers: a close
 * that swallows IOException and a near-zero float test. The composable folds change flags for its
 * three arguments into one mask, skips its body when nothing changed, and registers a restart
 * block that recomposes with the same arguments.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import java.io.Closeable;
import java.io.IOException;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import one.mixin.android.ui.landing.components.MnemonicState;

public abstract class ComposeMnemonicUtils {
    public static final int DEFAULT_MODE = 0;

    public static final void MnemonicImportContent(List words, Function1 onWordsChanged, Function0 onDone, Composer composer, int flags) {
        int i;
        composer.startRestartGroup(-1960339172);
        // Each argument gets its own bit slot: 4, 32 or 256 when it changed, and 2, 16 or 128 when
        // it did not.
        int i2 = flags | (composer.changed(words) ? 4 : 2);
        if (composer.changedInstance(onWordsChanged)) {
            i = 32;
        } else {
            i = 16;
        }
        int i3 = i2 | i;
        int i4 = 256;
        if (!composer.changedInstance(onDone)) {
            i4 = 128;
        }
        int i5 = i3 | i4;
        // The body is skipped only when the masked flags equal 146, which is 2 + 16 + 128 with bit
        // 0 clear, meaning every slot reports unchanged.
        if (ComposerHelper.shouldExecute(composer, i5 & 1, (i5 & 147) != 146)) {
            MnemonicState mnemonicState = MnemonicState.Import;
            // Shifting left by 3 moves the words and callback flags into the slots of the callee's
            // second and third parameters. Shifting by 18 moves onDone's flag to the slot of its
            // ninth parameter.
            int i6 = i5 << 3;
            MnemonicComposablesKt.mnemonicInput(mnemonicState, words, onWordsChanged, null, null, null, null, null, onDone, null, false, null, null, null, composer, (i6 & 112) | 6 | (i6 & 896) | ((i5 << 18) & 234881024), 0, 16120);
        } else {
            composer.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope u = composer.endRestartGroup();
        if (u != null) {
            u.block = new RecomposeCallback(words, onWordsChanged, onDone, flags, (byte) 2);
        }
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                // An IOException is printed, not rethrown; other exceptions still propagate.
                e.printStackTrace();
            }
        }
    }

    public static final boolean isNearZero(float f) {
        // NaN counts as near zero. For example, 0.4f and -0.49f are near zero, while 0.5f is not.
        return Float.isNaN(f) || Math.abs(f) < 0.5f;
    }
}
