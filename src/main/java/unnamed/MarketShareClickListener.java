/*
 * Click handler for a market details fragment that branches on kind: 0 sends a back press through
 * the activity's dispatcher, and any other value either shows a long warning toast, when sharing
 * is blocked and the market identifier is not blank, or opens the share sheet with the market and
 * the selected type.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import kotlin.text.StringsKt;

import one.mixin.android.extension.ToastDuration;
import one.mixin.android.ui.wallet.MarketDetailsFragment;
import one.mixin.android.vo.market.MarketItem;

public final class MarketShareClickListener implements View.OnClickListener
{
    public final byte kind;
    public final MarketDetailsFragment fragment;

    public MarketShareClickListener(final MarketDetailsFragment fragment, final byte kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View f) {
        switch (this.kind) {
            case 0: {
                final ShareAgainActivity shareAgainActivity = this.fragment.getActivity();
                // Without an attached activity the click does nothing.
                if (shareAgainActivity != null) {
                    final Window dispatcher = shareAgainActivity.getOnBackPressedDispatcher();
                    if (dispatcher != null) {
                        dispatcher.onBackPressed();
                    }
                    return;
                }
                return;
            }
            default: {
                final MarketDetailsFragment fragment = this.fragment;
                // A blank identifier skips the block and still opens the sheet.
                if (fragment.shareBlocked && !StringsKt.isBlank(fragment.getMarketItem().getIdentifier())) {
                    final ToastDuration duration = ToastDuration.Long;
                    final Context context = AppState.appContext;
                    final String text = ResourceUtils.getLocalizedString(AppContextProvider.getAppContext(), 2132017899);
                    // From API 30 a helper shows the toast; below that, the message view is
                    // centred (gravity 17 is CENTER) before showing.
                    if (Build.VERSION.SDK_INT >= 30) {
                        ToastHelper.showToast(duration, AppContextProvider.getAppContext(), text);
                    } else {
                        final Toast toast = Toast.makeText(AppContextProvider.getAppContext(), text, duration.getValue());
                        ((TextView) ToastHelper.findToastView(toast, android.R.id.message)).setGravity(17);
                        toast.show();
                    }
                    return;
                }
                // The market and type travel as fragment arguments under "market" and "type", and
                // the sheet is added to the parent fragment manager under its tag.
                final MarketItem market = fragment.getMarketItem();
                final String type = (String) fragment.type.getValue();
                final MarketShareSheet sheet = new MarketShareSheet();
                final Bundle bundle = new Bundle();
                bundle.putParcelable("market", market);
                bundle.putString("type", type);
                sheet.setArguments(bundle);
                sheet.show(fragment.getParentFragmentManager(), "MarketShareBottomFragment");
                return;
            }
        }
    }
}
