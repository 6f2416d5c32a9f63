/*
 * A Function0 whose id byte selects which of fifteen actions runs against the stored Context when
 * invoked. Cases 0 to 6 need the context to be a FragmentActivity. They show a guide dialog on a
 * chosen tab, an info sheet with string resource ids, or a closed-positions fragment. With any
 * other context they do nothing and return Unit. Cases 7, 10, 12, 13 and the default open support
 * pages, 8 and 9 return dp-to-pixel conversions, and 11 returns an inflated view. The return value
 * therefore differs by id.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import one.mixin.android.R;
import one.mixin.android.widget.ReplyView;
import one.mixin.android.widget.ToolView;

public final class DialogActionInvoker2 implements Function0 {

    /**
     * Values 0 to 13 have their own case, and every other value, negative ones included, falls
     * through to the default support-link branch.
     */
    public final byte id;
    /**
     * For cases 0 to 6 this must be a FragmentActivity or those cases are silent no-ops.
     */
    public final Context context;

    public DialogActionInvoker2(Context context, byte b) {
        this.id = b;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit result;
        byte id = this.id;
        Context context = this.context;
        switch (id) {
            case 0:
                // Cast-or-null: an application context or any non-activity yields null, and the
                // branch returns Unit without showing anything.
                FragmentActivity activity = context instanceof FragmentActivity ? (FragmentActivity) context : null;
                if (activity == null) {
                    result = Unit.INSTANCE;
                } else {
                    PerpetualGuideDialogFragment perpetualGuideDialogFragment = new PerpetualGuideDialogFragment();
                    Bundle bundle = new Bundle();
                    // Cases 0, 2, 3 and 5 build the same dialog and differ only in this tab value
                    // (7, 0, 4, 6).
                    bundle.putInt("args_initial_tab", 7);
                    perpetualGuideDialogFragment.setArguments(bundle);
                    // All four guide-dialog cases use the same tag, so a fragment lookup by tag
                    // cannot tell which tab was opened.
                    perpetualGuideDialogFragment.show(activity.getSupportFragmentManager(), "PerpetualGuideBottomSheetDialogFragment");
                    result = Unit.INSTANCE;
                }
                return result;
            case 1:
                FragmentActivity activity2 = context instanceof FragmentActivity ? (FragmentActivity) context : null;
                if (activity2 == null) {
                    result = Unit.INSTANCE;
                } else {
                    FragmentManager fragmentManager = activity2.getSupportFragmentManager();
                    AllPositionsFragment allPositionsFragment = new AllPositionsFragment();
                    Bundle bundle2 = new Bundle();
                    // These arguments select closed positions and record where the screen was
                    // opened from.
                    bundle2.putString("args_position_type", "type_closed");
                    bundle2.putString("args_source", "perps_market_detail");
                    allPositionsFragment.setArguments(bundle2);
                    // android.R.id.content is the activity's root content container, so the
                    // fragment is placed over the whole window.
                    UriHelper.addFragment(fragmentManager, allPositionsFragment, "AllPositionsFragment", android.R.id.content, false);
                    result = Unit.INSTANCE;
                }
                return result;
            case 2:
                // Tracking runs before the context check, so the referrer is recorded even when no
                // dialog can be shown.
                Mixpanel.trackPerpsReferrer("perps_detail_card");
                FragmentActivity activity3 = context instanceof FragmentActivity ? (FragmentActivity) context : null;
                if (activity3 == null) {
                    result = Unit.INSTANCE;
                } else {
                    PerpetualGuideDialogFragment perpetualGuideDialogFragment2 = new PerpetualGuideDialogFragment();
                    Bundle bundle3 = new Bundle();
                    bundle3.putInt("args_initial_tab", 0);
                    perpetualGuideDialogFragment2.setArguments(bundle3);
                    perpetualGuideDialogFragment2.show(activity3.getSupportFragmentManager(), "PerpetualGuideBottomSheetDialogFragment");
                    result = Unit.INSTANCE;
                }
                return result;
            case 3:
                FragmentActivity activity4 = context instanceof FragmentActivity ? (FragmentActivity) context : null;
                if (activity4 == null) {
                    result = Unit.INSTANCE;
                } else {
                    PerpetualGuideDialogFragment perpetualGuideDialogFragment3 = new PerpetualGuideDialogFragment();
                    Bundle bundle4 = new Bundle();
                    bundle4.putInt("args_initial_tab", 4);
                    perpetualGuideDialogFragment3.setArguments(bundle4);
                    perpetualGuideDialogFragment3.show(activity4.getSupportFragmentManager(), "PerpetualGuideBottomSheetDialogFragment");
                    result = Unit.INSTANCE;
                }
                return result;
            case 4:
                FragmentActivity activity5 = context instanceof FragmentActivity ? (FragmentActivity) context : null;
                if (activity5 == null) {
                    result = Unit.INSTANCE;
                } else {
                    PerpsInfoBottomSheetDialogFragment infoFragment = new PerpsInfoBottomSheetDialogFragment();
                    Bundle bundle5 = new Bundle();
                    // The info sheet receives resource ids, not resolved strings, so it resolves
                    // them itself.
                    bundle5.putInt("args_title", R.string.perps_profit_loss);
                    bundle5.putInt("args_description", R.string.perps_profit_loss_desc);
                    infoFragment.setArguments(bundle5);
                    infoFragment.show(activity5.getSupportFragmentManager(), "PerpsInfoBottomSheetDialogFragment");
                    result = Unit.INSTANCE;
                }
                return result;
            case 5:
                FragmentActivity activity6 = context instanceof FragmentActivity ? (FragmentActivity) context : null;
                if (activity6 == null) {
                    result = Unit.INSTANCE;
                } else {
                    PerpetualGuideDialogFragment perpetualGuideDialogFragment4 = new PerpetualGuideDialogFragment();
                    Bundle bundle6 = new Bundle();
                    bundle6.putInt("args_initial_tab", 6);
                    perpetualGuideDialogFragment4.setArguments(bundle6);
                    perpetualGuideDialogFragment4.show(activity6.getSupportFragmentManager(), "PerpetualGuideBottomSheetDialogFragment");
                    result = Unit.INSTANCE;
                }
                return result;
            case 6:
                FragmentActivity activity7 = context instanceof FragmentActivity ? (FragmentActivity) context : null;
                if (activity7 == null) {
                    result = Unit.INSTANCE;
                } else {
                    PerpsInfoBottomSheetDialogFragment infoFragment2 = new PerpsInfoBottomSheetDialogFragment();
                    Bundle bundle7 = new Bundle();
                    bundle7.putInt("args_title", R.string.perps_share_desc_1);
                    bundle7.putInt("args_description", R.string.perps_share_desc_2);
                    infoFragment2.setArguments(bundle7);
                    infoFragment2.show(activity7.getSupportFragmentManager(), "PerpsInfoBottomSheetDialogFragment");
                    result = Unit.INSTANCE;
                }
                return result;
            case 7:
                // Cases 7, 10 and 12 call the same helper with the same URL and differ only in the
                // third string.
                ActivityNavigator.openUrl(context, "https://help.example/support", "sign_up_pin_set_quiz", 4);
                return Unit.INSTANCE;
            case 8:
                // static read keeps the class initialized before use
                int stable = ReplyView.$stable;
                // The converted value becomes the function's result in place of Unit; case 9 does
                // the same for 12 dp.
                return ActivityNavigator.dpToPx(context, 72.0F);
            case 9:
                int stable2 = ReplyView.$stable;
                return ActivityNavigator.dpToPx(context, 12.0F);
            case 10:
                ActivityNavigator.openUrl(context, "https://help.example/support", "sign_up_pin_setting", 4);
                return Unit.INSTANCE;
            case 11:
                int stable3 = ToolView.$stable;
                // With a null root and attachToRoot false, the view is returned unattached, and
                // the layout_ attributes on its root tag are not applied until a caller adds it to
                // a parent.
                return LayoutInflater.from(context).inflate(R.layout.layout_maintaining, null, false);
            case 12:
                ActivityNavigator.openUrl(context, "https://help.example/support", "send_recipient", 4);
                return Unit.INSTANCE;
            case 13:
                // Unlike the URL cases, this one goes through SupportLinks with a source and a
                // "main" argument.
                SupportLinks.openSupport(context, "login_pin_verify", "main");
                return Unit.INSTANCE;
            default:
                // Reached by id 14 and by any id outside 0 to 13.
                ActivityNavigator.openUrlWithTag(context, "https://help.example/support", "asset_detail", "web3");
                return Unit.INSTANCE;
        }
    }
}
