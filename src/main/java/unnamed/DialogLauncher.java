/*
 * Runs one of three dismissal flows for a dialog host fragment, chosen by the action byte. Case 0
 * simply dismisses. Case 1 dismisses and then shows a member upgrade sheet. Any other value
 * dismisses and then opens a plan renewal target through MessageSharer. The upgrade path reads the
 * session cached in DebugFlags, loading it from preferences and caching it when absent, so the
 * sheet can preselect the current plan.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import one.mixin.android.vo.MembershipInfo;
import one.mixin.android.vo.Plan;

public final class DialogLauncher implements Function0 {
    public final byte action;
    public final DialogHostFragment fragment;

    public DialogLauncher(DialogHostFragment dialogHostFragment, byte b) {
        this.action = b;
        this.fragment = dialogHostFragment;
    }

    @Override
    public final Object invoke() {
        byte b = this.action;
        DialogHostFragment dialogHostFragment = this.fragment;
        switch (b) {
            case 0:
                dialogHostFragment.dismiss();
                return Unit.INSTANCE;
            case 1: {
                // The manager is read while the dialog is still attached and is then reused after
                // dismiss to show the sheet.
                androidx.fragment.app.b0 requireFragmentManager = dialogHostFragment.requireFragmentManager();
                dialogHostFragment.dismiss();
                ActionResult actionResult = DebugFlags.session;
                Plan plan = null;
                // An empty cache triggers a read of the stored account JSON. A null or blank
                // string leaves the session null, so no plan is preset.
                if (actionResult == null) {
                    Context context = AppContext.instance;
                    String json = BundleFactory.readPreference("pref_session", 0, "pref_name_account", "");
                    if (json != null && !StringsKt.isBlank(json)) {
                        actionResult = (ActionResult) BundleFactory.parseJson(new JsonAdapter2(), json);
                        DebugFlags.session = actionResult;
                    } else {
                        actionResult = null;
                    }
                }
                if (actionResult != null) {
                    MembershipInfo membership = actionResult.getMembership();
                    if (membership != null) {
                        plan = membership.getPlan();
                    }
                }
                MemberUpgradeSheet memberUpgradeSheet = new MemberUpgradeSheet();
                Bundle bundle = new Bundle();
                // With no plan, the bundle stays empty and the sheet receives no default plan
                // argument.
                if (plan != null) {
                    bundle.putString("arg_default_plan", plan.name());
                }
                memberUpgradeSheet.setArguments(bundle);
                memberUpgradeSheet.show(requireFragmentManager, "MixinMemberUpgradeBottomSheetDialogFragment");
                return Unit.INSTANCE;
            }
            default: {
                // The activity holder and the fragment manager are both read before dismiss. They
                // are then passed, together with the activity's lifecycle scope, to
                // MessageSharer.open.
                FragmentActivityHolder activityHolder = dialogHostFragment.getActivityHolder();
                androidx.fragment.app.b0 requireFragmentManager2 = dialogHostFragment.requireFragmentManager();
                dialogHostFragment.dismiss();
                MessageSharer.open("mixin://apps/YOUR_APP_ID?action=open&modal=plan&plan=renew", activityHolder, null, requireFragmentManager2, LifecycleScopes.scopeOf(activityHolder.getActivity()), null, null, 112);
                return Unit.INSTANCE;
            }
        }
    }
}
