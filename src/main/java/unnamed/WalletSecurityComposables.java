/*
 * Compose UI for a wallet security screen, driven by WalletSecurityActivity.Mode.
 * SecurityModeContent draws a title, a loading indicator, and then numbered rows whose texts
 * depend on the mode. SecurityActionButtons wraps a ModeActionsLambda in themed content. Both open
 * a restart group, build change flags from their inputs, redraw or skip, and then attach a restart
 * block holding the same arguments.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;

import one.mixin.android.R;
import one.mixin.android.ui.wallet.WalletSecurityActivity;

public abstract class WalletSecurityComposables {

    public static final void SecurityModeContent(WalletSecurityActivity.Mode mode, Composer composer, int changed) {
        composer.startRestartGroup(-460917299);
        // For mode, 4 means its ordinal differs from the last composition and 2 means it is the
        // same. With changed 0 and an unchanged mode, flags is 2, flags & 3 equals 2, and false is
        // passed. A changed mode gives 4, flags & 3 is 0, and true is passed.
        int flags = changed | (composer.changed(mode.ordinal()) ? 4 : 2);
        if (ComposerHelper.shouldExecute(composer, flags & 1, (flags & 3) != 2)) {
            TextComposables.text(
                StringResources.string(R.string.wallet_security, composer),
                null,
                ComposeEnumHelper.readLocalValue(composer).textPrimary,
                SpUnits.sp(18),
                FontStyles.TITLE,
                null,
                0L, new TextAlignment(3), 0L, 0, false, 0, 0, null, null, composer,
                199680, 0, 130514
            );
            
            // The same base Modifier is reused for every row below.
            androidx.compose.ui.Modifier m = Modifier.Companion;
            LoadingIndicator.render(composer, LayoutModifiers.paddingVertical(m, 16.0f));
            
            // Explanation string logic
            String explanation;
            // Only ADD and REMOVE produce an explanation, which is substituted into their first
            // three rows. Other modes get an empty string and an empty replace group of their own.
            switch (mode) {
                case ADD:
                   explanation = NullChecks.stringInGroup(composer, -559880203, R.string.wallet_security_add_words, composer, false);
                   break;
                case REMOVE:
                   explanation = NullChecks.stringInGroup(composer, -559877039, R.string.wallet_security_remove_words, composer, false);
                   break;
                default:
                   explanation = "";
                   composer.startReplaceGroup(-176267503);
                   composer.endReplaceGroup();
                   break;
            }

            // Each case opens and closes its own replace group with a distinct key, so switching
            // modes swaps the whole row block rather than reusing another mode's slots.
            switch (mode) {
                case ADD:
                    composer.startReplaceGroup(-174249711);
                    // The first row fills the full width, and each later row goes through
                    // BuilderAppender.spaceThenFill with 12.0f. In every mode, the first two rows
                    // use textAccent and the rest use textSecondary.
                    SecurityOptionRow.item(LayoutModifiers.fillMaxWidthFraction(m, 1.0f), "1", StringResources.formatString(R.string.wallet_security_add_first, new Object[]{explanation}, composer), ComposeEnumHelper.readLocalValue(composer).textAccent, composer, 54, 0);
                    
                    SecurityOptionRow.item(BuilderAppender.spaceThenFill(m, 12.0f, composer, m, 1.0f), "2", StringResources.formatString(R.string.wallet_security_add_second, new Object[]{explanation}, composer), ComposeEnumHelper.readLocalValue(composer).textAccent, composer, 54, 0);
                    
                    SecurityOptionRow.item(BuilderAppender.spaceThenFill(m, 12.0f, composer, m, 1.0f), "3", StringResources.formatString(R.string.wallet_security_add_third, new Object[]{explanation}, composer), ComposeEnumHelper.readLocalValue(composer).textSecondary, composer, 54, 0);
                    
                    // The fourth row uses a plain string with no explanation substituted.
                    SecurityOptionRow.item(BuilderAppender.spaceThenFill(m, 12.0f, composer, m, 1.0f), "4", StringResources.string(R.string.wallet_security_add_fourth, composer), ComposeEnumHelper.readLocalValue(composer).textSecondary, composer, 54, 0);
                    composer.endReplaceGroup();
                    break;
                    
                // Uses the same four resources as ADD, so the rows differ only through the
                // explanation string.
                case REMOVE:
                    composer.startReplaceGroup(-172948207);
                    SecurityOptionRow.item(LayoutModifiers.fillMaxWidthFraction(m, 1.0f), "1", StringResources.formatString(R.string.wallet_security_add_first, new Object[]{explanation}, composer), ComposeEnumHelper.readLocalValue(composer).textAccent, composer, 54, 0);
                    
                    SecurityOptionRow.item(BuilderAppender.spaceThenFill(m, 12.0f, composer, m, 1.0f), "2", StringResources.formatString(R.string.wallet_security_add_second, new Object[]{explanation}, composer), ComposeEnumHelper.readLocalValue(composer).textAccent, composer, 54, 0);
                    
                    SecurityOptionRow.item(BuilderAppender.spaceThenFill(m, 12.0f, composer, m, 1.0f), "3", StringResources.formatString(R.string.wallet_security_add_third, new Object[]{explanation}, composer), ComposeEnumHelper.readLocalValue(composer).textSecondary, composer, 54, 0);
                    
                    SecurityOptionRow.item(BuilderAppender.spaceThenFill(m, 12.0f, composer, m, 1.0f), "4", StringResources.string(R.string.wallet_security_add_fourth, composer), ComposeEnumHelper.readLocalValue(composer).textSecondary, composer, 54, 0);
                    composer.endReplaceGroup();
                    break;
                
                // DELETE and WEB3_DELETE each show three rows of fixed strings, with no
                // explanation substituted.
                case DELETE:
                    composer.startReplaceGroup(-176159342);
                    SecurityOptionRow.item(LayoutModifiers.fillMaxWidthFraction(m, 1.0f), "1", StringResources.string(R.string.wallet_security_delete_first, composer), ComposeEnumHelper.readLocalValue(composer).textAccent, composer, 54, 0);
                    SecurityOptionRow.item(BuilderAppender.spaceThenFill(m, 12.0f, composer, m, 1.0f), "2", StringResources.string(R.string.wallet_security_delete_second, composer), ComposeEnumHelper.readLocalValue(composer).textAccent, composer, 54, 0);
                    SecurityOptionRow.item(BuilderAppender.spaceThenFill(m, 12.0f, composer, m, 1.0f), "3", StringResources.string(R.string.wallet_security_delete_third, composer), ComposeEnumHelper.readLocalValue(composer).textSecondary, composer, 54, 0);
                    composer.endReplaceGroup();
                    break;
                
                case WEB3_DELETE:
                    composer.startReplaceGroup(-175209006);
                    SecurityOptionRow.item(LayoutModifiers.fillMaxWidthFraction(m, 1.0f), "1", StringResources.string(R.string.delete_web3_wallet_first, composer), ComposeEnumHelper.readLocalValue(composer).textAccent, composer, 54, 0);
                    SecurityOptionRow.item(BuilderAppender.spaceThenFill(m, 12.0f, composer, m, 1.0f), "2", StringResources.string(R.string.delete_web3_wallet_second, composer), ComposeEnumHelper.readLocalValue(composer).textAccent, composer, 54, 0);
                    SecurityOptionRow.item(BuilderAppender.spaceThenFill(m, 12.0f, composer, m, 1.0f), "3", StringResources.string(R.string.delete_web3_wallet_third, composer), ComposeEnumHelper.readLocalValue(composer).textSecondary, composer, 54, 0);
                    composer.endReplaceGroup();
                    break;
                
                default:
                    composer.startReplaceGroup(-171725071);
                    composer.endReplaceGroup();
                    break;
            }
        } else {
            // Reached when shouldExecute returns false; the content this group emitted before is
            // kept.
            composer.skipToGroupEnd();
        }
        // When the scope is non-null, its restart block becomes a ModeBoundLambda built from mode
        // and the original changed value.
        androidx.compose.runtime.ScopeUpdateScope r = composer.endRestartGroup();
        if (r != null) {
            r.restartBlock = new ModeBoundLambda(mode, changed, (byte) 9);
        }
    }

    public static final void SecurityActionButtons(WalletSecurityActivity.Mode mode, Function0 onBackClick, Function0 onContinueClick, Composer composer, int changed) {
        // A null argument throws NullPointerException here, before startRestartGroup opens a
        // group.
        mode.getClass();
        onBackClick.getClass();
        onContinueClick.getClass();
        composer.startRestartGroup(1455436024);
        // Each argument adds one of a pair of bits, the larger meaning changed: mode adds 4 or 2,
        // onBackClick 32 or 16, and onContinueClick 256 or 128. Masking with 0x93 keeps bit 0 plus
        // the bits worth 2, 16 and 128, which sum to 146. With changed 0 and nothing changed, the
        // mask gives 146 and false is passed. A changed onBackClick gives 162, which masks to 130,
        // so true is passed.
        int flags = changed | (composer.changed(mode.ordinal()) ? 4 : 2) | (composer.changedInstance(onBackClick) ? 32 : 16) | (composer.changedInstance(onContinueClick) ? 256 : 128);
        if (ComposerHelper.shouldExecute(composer, flags & 1, (flags & 0x93) != 146)) {
            // The content is a composable lambda created through the composer, capturing both
            // callbacks and mode.
            ThemeDefaults.ThemedContent(false, ComposableLambdas.create(2146832475, new ModeActionsLambda(onBackClick, mode, onContinueClick), composer), composer, 48, 1);
        } else {
            composer.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope r = composer.endRestartGroup();
        if (r != null) {
            // The restart block is a ModeActionsLambda built from the same three arguments and the
            // original changed value.
            r.restartBlock = new ModeActionsLambda(mode, onBackClick, onContinueClick, changed, (byte) 2);
        }
    }
}
