/*
 * Supplies composable bodies that Compose calls with a scope, the Composer and a changed-bits
 * integer, and each body returns Unit. The first constructor stores a MutableState with a kind
 * chosen by the caller. The second stores a ComposableLambda with kind 2. The stored kind picks
 * the switch branch in invoke, and content is cast to match that branch.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;

import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.MutableState;
import one.mixin.android.R;

import androidx.compose.runtime.Composer;
import kotlin.Unit;

/**
 * Three composable bodies share this class and kind picks one. Kinds 0 and 1 draw a numbered
 * mnemonic entry tinted by the FlowState flag: kind 0 uses the active color when the flag is
 * false, kind 1 when it is true. Any other kind forwards the item scope and value to a
 * ComposableLambda.
 */
public final class ContentLambda implements Function3 {
    /**
     * Selects the branch in invoke. Values other than 0 and 1 fall to the default branch, which
     * casts content to ComposableLambda.
     */
    public final byte kind;
    /**
     * Must be a MutableState for kinds 0 and 1 and a ComposableLambda for the default branch, or
     * the cast in invoke throws ClassCastException.
     */
    public final Object content;
    /**
     * Number formatted into the mnemonic entry string in kinds 0 and 1. In the default branch it
     * is the boxed second argument passed to the wrapped lambda.
     */
    public final int value;

    public ContentLambda(int value, MutableState flowState, byte kind) {
        this.kind = kind;
        this.value = value;
        this.content = flowState;
    }

    public ContentLambda(ComposableLambda content, int value) {
        this.kind = 2;
        this.content = content;
        this.value = value;
    }

    @Override // unnamed.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        byte b = this.kind;
        // Bits OR'd into the flags when the caller left the scope's state unset: 2 when the scope
        // is not reported changed, replaced by 4 when composer.changed reports a change.
        int intValue = 2;
        int value = this.value;
        Object content = this.content;
        switch (b) {
            case 0:
                ContentScope ContentScope = (ContentScope) obj;
                Composer composer = (Composer) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                // getClass() throws NullPointerException at once if the scope is null.
                ContentScope.getClass();
                // Passes the force bit (bit 0) and whether bits 0 and 4 differ from the pattern
                // 16. When it returns false, the else branch skips the group.
                if (ComposerHelper.shouldExecute(composer, intValue2 & 1, (intValue2 & 17) != 16)) {
                    String string = StringResources.formatString(R.string.mnemonic_entry_item, new Object[]{Integer.valueOf(value)}, composer);
                    long j;
                    // Each color path opens its own replace group with a distinct key, so the
                    // composer can tell which branch ran last time.
                    if (!MnemonicComposablesKt.readFlag((MutableState) content)) {
                        composer.startReplaceGroup(-821783731);
                        j = ((ColorScheme) composer.consume(ThemeDefaults.defaultTheme)).activeColor;
                    } else {
                        composer.startReplaceGroup(-821782671);
                        j = ((ColorScheme) composer.consume(ThemeDefaults.defaultTheme)).inactiveColor;
                    }
                    // A single end call closes whichever of the two groups was started.
                    composer.endReplaceGroup();
                    // Only the formatted string, the chosen color and the composer are supplied;
                    // the other arguments stay zero or null.
                    TextComposables.text(string, null, j, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
                } else {
                    // Keeps the previous output of this group when execution is not needed.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Mirrors case 0 with the flag test inverted and its own group keys.
            case 1:
                ContentScope ContentScope2 = (ContentScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue3 = ((Integer) obj3).intValue();
                ContentScope2.getClass();
                if (ComposerHelper.shouldExecute(composer2, intValue3 & 1, (intValue3 & 17) != 16)) {
                    String string2 = StringResources.formatString(R.string.mnemonic_entry_item, new Object[]{Integer.valueOf(value)}, composer2);
                    long j2;
                    if (MnemonicComposablesKt.readFlag((MutableState) content)) {
                        composer2.startReplaceGroup(-1563399356);
                        j2 = ((ColorScheme) composer2.consume(ThemeDefaults.defaultTheme)).activeColor;
                    } else {
                        composer2.startReplaceGroup(-1563398296);
                        j2 = ((ColorScheme) composer2.consume(ThemeDefaults.defaultTheme)).inactiveColor;
                    }
                    composer2.endReplaceGroup();
                    TextComposables.text(string2, null, j2, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131066);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                LazyItemScope lazyGridItemScope = (LazyItemScope) obj;
                Composer composer3 = (Composer) obj2;
                int intValue4 = ((Integer) obj3).intValue();
                // When bits 1 and 2 are both clear the scope's state is unknown, so it is checked
                // here and the result is recorded before the skip test.
                if ((intValue4 & 6) == 0) {
                    if (composer3.changed(lazyGridItemScope)) {
                        intValue = 4;
                    }
                    intValue4 |= intValue;
                }
                // Mask 19 also covers the scope bits just filled in, so pattern 18 means a scope
                // reported unchanged with no force bit. Only bits 14, the scope's state, are
                // forwarded to the wrapped lambda.
                if (ComposerHelper.shouldExecute(composer3, intValue4 & 1, (intValue4 & 19) != 18)) {
                    ((ComposableLambda) content).invoke(lazyGridItemScope, Integer.valueOf(value), composer3, Integer.valueOf(intValue4 & 14));
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
