package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * The node-update steps of the compiled Layout code over the real runtime Composer.
 *
 * set (and the names other callers give it: update, e, setValue, applySetter, setNodeValue) is
 * Updater.set: when inserting, or when the value differs from the one remembered in this slot,
 * it remembers the new value and applies it to the current node with the setter. Every caller
 * uses these names in the same place of a Layout, after createNode/useNode, so all of them set.
 */
public final class ComposerHelper {
    private ComposerHelper() {
    }

    @SuppressWarnings("unchecked")
    public static void set(Composer composer, Object value, Function2 setter) {
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, setter);
        }
    }

    public static void update(Composer composer, Object value, Function2 setter) {
        set(composer, value, setter);
    }

    public static void e(Composer composer, Object value, Function2 setter) {
        set(composer, value, setter);
    }

    public static void setValue(Composer composer, Object value, Function2 setter) {
        set(composer, value, setter);
    }

    public static void applySetter(Composer composer, Object value, Function2 setter) {
        set(composer, value, setter);
    }

    public static void setNodeValue(Composer composer, Object value, Function2 setter) {
        set(composer, value, setter);
    }

    /**
     * Whether a restartable group must run its body: when a parameter changed, when bit 0 of the
     * changed flags forces it, or when the composer is not skipping. A caller that gets false
     * calls skipToGroupEnd itself. (Runtime 1.8 has Composer.shouldExecute; 1.7 compiled code
     * tests getSkipping directly, as here.)
     */
    public static boolean shouldExecute(Composer composer, int flags, boolean changed) {
        return changed || (flags & 1) != 0 || !composer.getSkipping();
    }

    /**
     * Callers run this step after setting the composite key hash and before the modifier. The
     * Compose UI 1.7 runtime on the class path has no node step there (its Layout goes straight
     * from the key hash to the modifier), so there is nothing to apply.
     */
    public static void syncKeyHash(Composer composer) {
    }

    public static void endNode(Composer composer) {
        syncKeyHash(composer);
    }

    public static void reconcile(Composer composer) {
        syncKeyHash(composer);
    }

    public static void d(Composer composer) {
        syncKeyHash(composer);
    }

    public static void initNode(Composer composer) {
        syncKeyHash(composer);
    }

    public static void applyKeyHash(Composer composer) {
        syncKeyHash(composer);
    }
}
