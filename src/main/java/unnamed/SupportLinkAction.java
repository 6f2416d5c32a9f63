/*
 * Click action for a Compose view that opens the same help page through ActivityNavigator.openUrl,
 * using the view's Context. Mode 0 passes one string argument and requires a Context. Modes 1, 2
 * and any other value pass a different string and do nothing when the Context is null. Every mode
 * returns Unit.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SupportLinkAction implements Function0 {

    public final byte mode;
    public final ComposeView view;

    public SupportLinkAction(ComposeView composeView, byte b) {
        this.mode = b;
        this.view = composeView;
    }

    @Override
    public final Object invoke() {
        byte b = this.mode;
        View rootView = this.view;
        switch (b) {
            case 0: {
                Context context = rootView.getContext();
                // Unlike the other modes, a view with no Context makes getClass throw
                // NullPointerException here.
                context.getClass();
                ActivityNavigator.openUrl(context, "https://help.example/support", "perps_all_positions", "web3");
                break;
            }
            case 1: {
                Context context = rootView.getContext();
                if (context != null) {
                    ActivityNavigator.openUrl(context, "https://help.example/support", "perps_activity_detail", "web3");
                    break;
                }
                break;
            }
            case 2: {
                Context context = rootView.getContext();
                if (context != null) {
                    ActivityNavigator.openUrl(context, "https://help.example/support", "perps_activity_detail", "web3");
                    break;
                }
                break;
            }
            default: {
                Context context = rootView.getContext();
                if (context != null) {
                    ActivityNavigator.openUrl(context, "https://help.example/support", "perps_activity_detail", "web3");
                    break;
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
