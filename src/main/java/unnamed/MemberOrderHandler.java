/*
 * Handles two callbacks for a MembershipFragment, chosen by mode. Mode 0 refreshes the fragment's
 * membershipState from the cached account and loads the account from stored JSON when the cache is
 * empty. Any other mode opens the detail screen for a MembershipOrder. Both return Unit.INSTANCE.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import one.mixin.android.vo.Plan;

public final class MemberOrderHandler implements Function1 {
    public final byte mode;
    public final MembershipFragment host;

    public MemberOrderHandler(MembershipFragment fragment, byte b) {
        this.mode = b;
        this.host = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.mode;
        MembershipFragment fragment = this.host;
        switch (b) {
            case 0:
                MembershipUpdate update = (MembershipUpdate) obj;
                // SessionCache.account is read first. Only when it is null is the JSON stored
                // under "pref_session" and "pref_name_account" parsed and cached, so later calls
                // skip the parse. A blank or absent value leaves the account null.
                ActionResult b2 = SessionCache.account;
                if (b2 == null) {
                    Context context = AppContext.context;
                    String json = StorageUtil.getString("pref_session", 0, "pref_name_account", "");
                    if (json != null && !StringsKt.isBlank(json)) {
                        b2 = (ActionResult) StorageUtil.fromJson(new JsonCodec(), json);
                        SessionCache.account = b2;
                    } else {
                        b2 = null;
                    }
                }
                one.mixin.android.vo.MembershipInfo n;
                // With no account, or no membership on it, a Plan.None placeholder is published,
                // so observers always receive a value.
                if (b2 == null || (n = b2.getMembership()) == null) {
                    n = new one.mixin.android.vo.MembershipInfo(Plan.None, "0000-00-00T00:00:00.0000Z");
                }
                fragment.membershipState.setValue((Object)n);
                return Unit.INSTANCE;
            default:
                MembershipOrder membershipOrder = (MembershipOrder) obj;
                MemberOrderDetailFragment detailFragment = new MemberOrderDetailFragment();
                Bundle bundle = new Bundle();
                // The order travels in the bundle under "arg_invoice", and the screen is opened
                // with the tag "MixinMemberOrderDetailFragment".
                bundle.putParcelable("arg_invoice", membershipOrder);
                detailFragment.X0(bundle);
                ActivityNavigator.navigateTo(fragment, detailFragment, "MixinMemberOrderDetailFragment");
                return Unit.INSTANCE;
        }
    }
}
