/*
 * Starts SwapActivity with the given swap values as intent extras. Bits of mask reset parameters
 * first: 2, 4, 8 and 16 null the input, output, amount and referral, 32 forces inMixin to true,
 * and 64, 128, 256 and 512 null the wallet id, entry source, entry type and initial tab. A null
 * value is left out of the intent rather than put as null, while args_in_mixin is always put.
 */
package unnamed.swap;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import one.mixin.android.ui.home.web3.trade.SwapActivity;

/** The swap screen's opener of the multi-role AppHelper (unnamed, left out): its openSwap piece, built here under the same name. */
public final class AppHelper {
    private AppHelper() {
    }

    /**
     * Bit 1 of mask is never read; mask 6, for example, clears only input and output.
     */
    public static void openSwap(Context context, String input, String output, String amount, String referral, boolean inMixin, String walletId, String entrySource, String entryType, Integer initialTab, int mask) {
        int marker = SwapActivity.$stable;
        if ((mask & 2) != 0) {
            input = null;
        }
        if ((mask & 4) != 0) {
            output = null;
        }
        if ((mask & 8) != 0) {
            amount = null;
        }
        if ((mask & 16) != 0) {
            referral = null;
        }
        if ((mask & 32) != 0) {
            inMixin = true;
        }
        if ((mask & 64) != 0) {
            walletId = null;
        }
        if ((mask & 128) != 0) {
            entrySource = null;
        }
        if ((mask & 256) != 0) {
            entryType = null;
        }
        if ((mask & 512) != 0) {
            initialTab = null;
        }
        // Throws NullPointerException on a null context before any intent is built.
        context.getClass();
        Intent intent = new Intent(context, (Class<?>) SwapActivity.class);
        // A context that is not an Activity has no task to start into, so FLAG_ACTIVITY_NEW_TASK
        // (268435456) is added.
        if (!(context instanceof Activity)) {
            intent.addFlags(268435456);
        }
        if (input != null) {
            intent.putExtra("args_input", input);
        }
        if (output != null) {
            intent.putExtra("args_output", output);
        }
        if (amount != null) {
            intent.putExtra("args_amount", amount);
        }
        if (referral != null) {
            intent.putExtra("args_referral", referral);
        }
        intent.putExtra("args_in_mixin", inMixin);
        if (walletId != null) {
            intent.putExtra("args_wallet_id", walletId);
        }
        if (entrySource != null) {
            intent.putExtra("args_entry_source", entrySource);
        }
        if (entryType != null) {
            intent.putExtra("args_entry_type", entryType);
        }
        if (initialTab != null) {
            intent.putExtra("args_initial_tab", initialTab.intValue());
        }
        // 603979776 is FLAG_ACTIVITY_CLEAR_TOP plus FLAG_ACTIVITY_SINGLE_TOP, so a SwapActivity
        // already in the task is brought forward and receives this intent instead of a second one
        // being stacked.
        intent.addFlags(603979776);
        context.startActivity(intent);
    }
}
