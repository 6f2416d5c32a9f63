/*
 * Runs one of several menu actions for a bottom-sheet fragment, as a zero-argument callback whose
 * branch is fixed by the byte passed at construction. Every branch dismisses the sheet first or
 * early. Branch 0 opens a positions screen, branch 1 records an analytics event and opens an
 * in-app link, and branches 2 and 3 forward to the fragment's optional click callbacks. Every
 * branch returns Unit.
 */
package unnamed;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import one.mixin.android.R;

public final class ActionRunner implements Function0 {
    /**
     * Selects the branch in invoke: 0 opens closed positions, 1 opens the pro page, 2 and 3 run
     * the primary and secondary callbacks, and any other value only dismisses.
     */
    public final byte action;
    public final PerpsMoreBottomSheetFragment fragment;

    public ActionRunner(final PerpsMoreBottomSheetFragment fragment, final byte action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (action) {
            case 0: {
                // The fragment manager is fetched before dismiss, while the sheet is still
                // attached, because requireActivity throws once the fragment has no activity.
                final FragmentStackManager supportFragmentManager = fragment.requireActivity().M();
                fragment.dismiss();
                final AllPositionsFragment allPositionsFragment = new AllPositionsFragment();
                final Bundle arguments = new Bundle();
                // Asks the positions screen for closed positions and records the home menu as the
                // source.
                arguments.putString("args_position_type", "type_closed");
                arguments.putString("args_source", "perps_home_menu");
                allPositionsFragment.setArguments(arguments);
                UriHelper.addFragment(supportFragmentManager, allPositionsFragment, "AllPositionsFragment", R.id.container_root, true);
                return Unit.INSTANCE;
            }
            case 1: {
                final AnalyticsTracker default1 = Analytics.DEFAULT;
                final Bundle bundleOf = BundleFactory.bundleOf("source", "trade_more_menu");
                final Unit unit = Unit.INSTANCE;
                Analytics.track("trade_pro_click", bundleOf);
                // The activity is captured before dismiss for the same reason as in branch 0. It
                // then supplies the context, fragment manager and lifecycle scope used to open the
                // link.
                final androidx.fragment.app.v requireActivity = fragment.requireActivity();
                fragment.dismiss();
                MessageSharer.openUrl$default("mixin://apps/00000000-0000-0000-0000-000000000000?action=open&page=perps-pro", requireActivity, null, requireActivity.M(), LifecycleScopes.lifecycleScope(requireActivity.z()), null, null, 112);
                return Unit.INSTANCE;
            }
            case 2: {
                fragment.dismiss();
                final Function0 onPrimaryClick = fragment.onPrimaryClick;
                // The callbacks are nullable, so when one is unset the branch only dismisses.
                if (onPrimaryClick != null) {
                    onPrimaryClick.invoke();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                fragment.dismiss();
                final Function0 onSecondaryClick = fragment.onSecondaryClick;
                if (onSecondaryClick != null) {
                    onSecondaryClick.invoke();
                }
                return Unit.INSTANCE;
            }
            default: {
                fragment.dismiss();
                return Unit.INSTANCE;
            }
        }
    }
}
