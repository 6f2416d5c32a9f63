package unnamed;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.SnapshotStateKt;

import kotlin.jvm.functions.Function0;

/**
 * The compiled form of a composition local declaration (the callers' `new CompositionLocalKey(
 * defaultFactory, kind)`): kind 1 is staticCompositionLocalOf(defaultFactory), kind 0
 * compositionLocalOf(defaultFactory) under structural equality. The default factory gives the
 * value read where no provider is.
 */
public final class CompositionLocalKeys {
    private CompositionLocalKeys() {
    }

    public static ProvidableCompositionLocal create(Function0 defaultFactory, byte kind) {
        if (kind == 1) {
            return CompositionLocalKt.staticCompositionLocalOf(defaultFactory);
        }
        return CompositionLocalKt.compositionLocalOf(SnapshotStateKt.structuralEqualityPolicy(), defaultFactory);
    }
}
