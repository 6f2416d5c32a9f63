/*
 * Handles a boolean answer for RestoreFragment. With action 0, true opens TransferActivity with
 * args_status 3; with any other action, true navigates to a new LocalRestoreFragment. False in
 * either case calls skipRestore with true and the fragment's S0 result.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import one.mixin.android.ui.landing.LocalRestoreFragment;
import one.mixin.android.ui.landing.RestoreFragment;
import one.mixin.android.ui.transfer.TransferActivity;

public final class LandingCallback implements Function1 {
	/**
	 * Only 0 selects the transfer path; every other value takes the local-restore path.
	 */
	public final byte action;
	public final RestoreFragment fragment;

	public LandingCallback(RestoreFragment fragment, byte action) {
		this.action = action;
		this.fragment = fragment;
	}

	@Override
	public final Object invoke(Object p) {
		byte action = this.action;
		androidx.fragment.app.Fragment fr = fragment;

		// p must be a non-null Boolean; anything else fails the cast or the unboxing.
		boolean b = (boolean)p;
		switch (action){
			case 0:
				RestoreFragment.Companion companion = RestoreFragment.Companion;
				if (b) {
					int classInit = TransferActivity.classInitField;
					Context context = fr.U0();
					Intent intent = new Intent(context, TransferActivity.class);
					// setFlags replaces any flags on the intent with this value.
					intent.setFlags(0x20000000);
					intent.putExtra("args_status", 3);
					context.startActivity(intent);
				} else {
					ActivityNavigator.skipRestore(true, fr.S0());
				}
				break;

			default:
				RestoreFragment.Companion companion1 = RestoreFragment.Companion;
				if (b) {
					LocalRestoreFragment.Companion.getClass();
					ActivityNavigator.navTo(fr, new LocalRestoreFragment(), "LocalRestoreFragment");
				} else {
					ActivityNavigator.skipRestore(true, fr.S0());
				}
				break;
		}

		Unit unit = Unit.INSTANCE;
		return unit;
	}
}
