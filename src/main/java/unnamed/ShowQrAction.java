/*
 * A no-argument action that, depending on the constructor used, either shows a QR bottom sheet
 * fragment for the user's id or starts ReceiveQrActivity with that id.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import one.mixin.android.ui.common.ReceiveQrActivity;

public final class ShowQrAction implements Function0 {
    public final byte kind;
    public final ActionResult user;
    public final QrHostFragment fragmentActivity;

    /**
     * The two constructors differ only in argument order, and that order sets the kind: user first
     * gives 0, fragment first gives 1.
     */
    public ShowQrAction(final ActionResult user, final QrHostFragment fragmentActivity) {
        this.kind = 0;
        this.user = user;
        this.fragmentActivity = fragmentActivity;
    }

    public ShowQrAction(final QrHostFragment fragmentActivity, final ActionResult user) {
        this.kind = 1;
        this.fragmentActivity = fragmentActivity;
        this.user = user;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Kind 1, and any other value, starts ReceiveQrActivity from the fragment's U0()
            // context with the user id in args_user_id.
            default: {
                final int initMarker = ReceiveQrActivity.initMarker;
                final Context context = this.fragmentActivity.U0();
                String userId = this.user.getUserId();
                // A null user id throws NullPointerException before any intent or fragment is
                // created.
                if(userId == null) {
                    throw new NullPointerException();
                } else {
                    Intent intent = new Intent(context, ReceiveQrActivity.class);
                    intent.putExtra("args_user_id", userId);
                    context.startActivity(intent);
                    return Unit.INSTANCE;
                }
            }
            case 0: {
                final Pair[] array = new Pair[2];
                String content = this.user.getUserId();
                if(content == null) {
                    throw new NullPointerException();
                } else {
                    final ComponentHolder componentHolder = new ComponentHolder();
                    // The sheet's arguments carry the id as args_content and an args_type of 0.
                    array[0] = TuplesKt.to("args_content", content);
                    array[1] = TuplesKt.to("args_type", 0);
                    componentHolder.X0(BundleUtils.toBundle(array));
                    // The sheet is shown by passing the fragment's N() result and the tag
                    // "QrBottomSheetDialogFragment" to w1.
                    componentHolder.w1(this.fragmentActivity.N(), "QrBottomSheetDialogFragment");
                    return Unit.INSTANCE;
                }
            }
        }
    }

}
