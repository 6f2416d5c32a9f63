/*
 * A click listener whose type byte selects what happens to the target object. Codes 0, 1 and 3 and
 * the default call D1 on their target types, while codes 2 and 6 run the host's action handler
 * when one exists. Code 4 shows a login verification sheet, code 5 clears a preference and then
 * calls D1, and code 7 forwards to an item listener. Each case casts without a check, so the
 * target must be the type its code expects.
 */
package unnamed;

import kotlin.reflect.KProperty;

import android.content.SharedPreferences;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import one.mixin.android.ui.wallet.Web3HiddenAssetsFragment;
import one.mixin.android.ui.wallet.Web3SnapshotLinearLayout;

public final class TypedClickListener implements View.OnClickListener {
    public final Object target;
    public final byte type;

	public TypedClickListener(byte b, Object object) {
		this.type = b;

		this.target = object;
	}

	@Override
	public final void onClick(View view){
		byte b = this.type;
		Object target = this.target;

		switch(b){
			case 0:
				DismissibleHost host = (DismissibleHost) target;
				host.D1();
				break;
			case 1:
				InfoBottomSheet infoBottomSheet = (InfoBottomSheet) target;
				infoBottomSheet.D1();
				break;
			case 2:
				LandingFragment fragment = (LandingFragment) target;
				LandingFragmentCompanion companion = LandingFragment.Companion;
				FragmentActivityHolder fragmentActivityHolder = fragment.E();
				// Either the holder from E or its action handler may be null, and the click then
				// does nothing.
				if (fragmentActivityHolder != null) {
					ActionHandler3 actionHandler = fragmentActivityHolder.getActionHandler();
					if (actionHandler != null) {
						actionHandler.handle();
						return;
					}
					break;
				}
				break;
			case 3:
				OpenBackupChip openBackupChip = (OpenBackupChip) target;
				openBackupChip.D1();
				break;
			case 4:
				MissingBtcAddressIntroFragment missingBtcAddressIntroFragment = (MissingBtcAddressIntroFragment) target;
				MissingBtcAddressIntroFragment.Companion companion2 = MissingBtcAddressIntroFragment.Companion;
				// The result of H on N is reused only when it is already a
				// LoginVerifyBottomSheetDialogFragment; otherwise the factory builds a new sheet.
				androidx.fragment.app.Fragment f = missingBtcAddressIntroFragment.N().H("LoginVerifyBottomSheetDialogFragment");
				LoginVerifyBottomSheetDialogFragment existing = null;
				if (f instanceof LoginVerifyBottomSheetDialogFragment) {
					existing = (LoginVerifyBottomSheetDialogFragment) f;
				}
				Function0 factory = new LoginVerifySheetFactory(LoginVerifyBottomSheetDialogFragment.Companion);
				Function1 setup = new LoginVerifySheetSetup(missingBtcAddressIntroFragment);

				Object sheet = existing;

				if (existing == null) {
					sheet = factory.invoke();
				}

				// Setup runs on both reused and new sheets, but only a new one goes to w1 with the
				// tag, so w1 is not called again for an existing sheet.
				setup.invoke(sheet);
				if (existing == null) {
					LoginVerifyBottomSheetDialogFragment created = (LoginVerifyBottomSheetDialogFragment) sheet;

					MissingBtcAddressIntroFragment.Companion companion3 = MissingBtcAddressIntroFragment.Companion;
					created.w1(missingBtcAddressIntroFragment.N(), "LoginVerifyBottomSheetDialogFragment");
					Unit unit = Unit.INSTANCE;
				}
				break;
			case 5:
				CountdownBottomSheet bottomSheet = (CountdownBottomSheet) target;
				Clock3 clock3 = bottomSheet.callback;
				// With no callback the preference is left as it is, but D1 still runs.
				if (clock3 != null) {
					SharedPreferences preferences = PreferenceStore.get(((HostFragment) clock3.owner).U0());
					preferences.getClass();
					// Stores false under db_debug_warning in the preferences taken from the
					// owner's U0 context.
					preferences.edit().putBoolean("db_debug_warning", false).apply();
				}
				bottomSheet.D1();
				break;
			case 6:
				Web3HiddenAssetsFragment web3HiddenAssetsFragment = (Web3HiddenAssetsFragment) target;
				KProperty[] marketEntryArray = Web3HiddenAssetsFragment.delegatedProperties;
				FragmentActivityHolder fragmentActivityHolder2 = web3HiddenAssetsFragment.E();
				if (fragmentActivityHolder2 != null) {
					ActionHandler3 actionHandler2 = fragmentActivityHolder2.getActionHandler();
					if (actionHandler2 != null) {
						actionHandler2.handle();
						break;
					}
				}
				break;
			case 7:
				Web3ItemListener web3ItemListener = ((Web3SnapshotLinearLayout) target).listener;
				// A null listener makes this click a no-op.
				if (web3ItemListener != null) {
					web3ItemListener.onItemClick();
				}
				break;
			default:
				WebViewFragment webViewFragment = (WebViewFragment) target;
				webViewFragment.D1();
				break;
		}
	}
}
