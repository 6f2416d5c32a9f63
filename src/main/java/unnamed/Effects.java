package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Compose's effects (EffectsKt: LaunchedEffect, DisposableEffect, SideEffect) as the compiled
 * composables call them with their composer, in the argument orders they use (the remembered
 * coroutine scope is EffectCalls.rememberedScope). A Function2 block is a LaunchedEffect, a Function1 one a
 * DisposableEffect, both restarted when a key changes.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class Effects {
    private Effects() {
    }

    // ---- LaunchedEffect ----

    public static void launched(Object key, Function2 block, Composer composer) {
        EffectsKt.LaunchedEffect(key, block, composer, 0);
    }

    public static void launched(Object[] keys, Function2 block, Composer composer) {
        EffectsKt.LaunchedEffect(keys, block, composer, 0);
    }

    public static void launched(Composer composer, Object key, Function2 block) {
        launched(key, block, composer);
    }

    public static void launched(Object key1, Object key2, Function2 block, Composer composer) {
        EffectsKt.LaunchedEffect(key1, key2, block, composer, 0);
    }

    public static void launched(Object key1, Object key2, Object key3, Function2 block, Composer composer) {
        EffectsKt.LaunchedEffect(key1, key2, key3, block, composer, 0);
    }

    // ---- DisposableEffect ----

    public static void disposable(Object key, Function1 effect, Composer composer) {
        EffectsKt.DisposableEffect(key, effect, composer, 0);
    }

    public static void disposable(Object key1, Object key2, Function1 effect, Composer composer) {
        EffectsKt.DisposableEffect(key1, key2, effect, composer, 0);
    }

    // ---- SideEffect ----

    public static void sideEffect(Composer composer, Function0 effect) {
        EffectsKt.SideEffect(effect, composer, 0);
    }
}
