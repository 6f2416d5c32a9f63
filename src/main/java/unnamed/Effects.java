package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Compose's effects (EffectsKt: LaunchedEffect, DisposableEffect, SideEffect and the scope behind
 * rememberCoroutineScope) as the compiled composables call them with their composer, under the
 * names and argument orders they use. A Function2 block is a LaunchedEffect, a Function1 one a
 * DisposableEffect, both restarted when a key changes.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class Effects {
    private Effects() {
    }

    // ---- the coroutine scope of rememberCoroutineScope (callers remember it themselves) ----

    public static CoroutineScope createScope(CoroutineContext context, Composer composer) {
        return EffectsKt.createCompositionCoroutineScope(context, composer);
    }

    public static CoroutineScope createCoroutineScope(CoroutineContext context, Composer composer) {
        return createScope(context, composer);
    }

    public static CoroutineScope rememberScope(CoroutineContext context, Composer composer) {
        return createScope(context, composer);
    }

    public static CoroutineScope rememberCoroutineScope(CoroutineContext context, Composer composer) {
        return createScope(context, composer);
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

    public static void launchedEffect(Composer composer, Object key, Function2 block) {
        launched(key, block, composer);
    }

    public static void launchedEffect(Object[] keys, Function2 block, Composer composer) {
        launched(keys, block, composer);
    }

    public static void launchedEffect(Object key1, Object key2, Function2 block, Composer composer) {
        launched(key1, key2, block, composer);
    }

    public static void launch(Composer composer, Object key, Function2 block) {
        launched(key, block, composer);
    }

    public static void launchedEffectKeys(Object key1, Object key2, Function2 block, Composer composer) {
        launched(key1, key2, block, composer);
    }

    public static void launchedKeyed(Object key1, Object key2, Function2 block, Composer composer) {
        launched(key1, key2, block, composer);
    }

    public static void launchedPair(Object key1, Object key2, Function2 block, Composer composer) {
        launched(key1, key2, block, composer);
    }

    public static void launchedEffectPair(Object key1, Object key2, Function2 block, Composer composer) {
        launched(key1, key2, block, composer);
    }

    public static void keyedEffect(Object key1, Object key2, Function2 block, Composer composer) {
        launched(key1, key2, block, composer);
    }

    // ---- DisposableEffect ----

    public static void disposable(Object key, Function1 effect, Composer composer) {
        EffectsKt.DisposableEffect(key, effect, composer, 0);
    }

    public static void disposable(Object key1, Object key2, Function1 effect, Composer composer) {
        EffectsKt.DisposableEffect(key1, key2, effect, composer, 0);
    }

    public static void disposableEffect(Object key, Function1 effect, Composer composer) {
        disposable(key, effect, composer);
    }

    public static void singleKeyEffect(Object key, Function1 effect, Composer composer) {
        disposable(key, effect, composer);
    }

    public static void runEffect(Object key, Function1 effect, Composer composer) {
        disposable(key, effect, composer);
    }

    public static void keyedEffect(Object key1, Object key2, Function1 effect, Composer composer) {
        disposable(key1, key2, effect, composer);
    }

    // ---- SideEffect ----

    public static void sideEffect(Composer composer, Function0 effect) {
        EffectsKt.SideEffect(effect, composer, 0);
    }
}
